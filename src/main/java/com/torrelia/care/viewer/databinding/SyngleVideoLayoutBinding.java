/*
 * Binds the syngle_video_layout layout, a ConstraintLayout root, to fifteen typed views and two
 * nested bindings for included prompt layouts. bind looks the ids up one at a time in field order
 * and breaks out at the first absent view. It wraps each included view with the bind method of
 * that view's own binding class before continuing. The inflate overloads inflate the layout,
 * attach it to the parent only when asked, and finish in bind. Because the constructor is private,
 * every route to an instance passes the same checks.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class SyngleVideoLayoutBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot, which returns it typed as ConstraintLayout
   * rather than plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView awakenDeviceTv;

  @NonNull
  public final LinearLayout connectFailView;

  @NonNull
  public final TextView currentQualityTv;

  @NonNull
  public final TextView decoderTv;

  @NonNull
  public final LinearLayout deviceCloseRl;

  @NonNull
  public final SwitchCompat deviceSwitch;

  /**
   * Wraps the view at land_record_capture_prompt_layout; that view's children are reached through
   * this nested binding, not through fields here.
   */
  @NonNull
  public final LandRecordOrCapturePromptLiveLayoutBinding landRecordCapturePromptLayout;

  @NonNull
  public final ImageView lastImageIv;

  @NonNull
  public final ProgressBar loadingProgressbar;

  @NonNull
  public final TextView openDeviceTv;

  @NonNull
  public final LinearLayout qualityBtnLl;

  /**
   * Same arrangement as landRecordCapturePromptLayout, for the view at
   * record_capture_prompt_layout.
   */
  @NonNull
  public final RecordOrCapturePromptLiveLayoutBinding recordCapturePromptLayout;

  @NonNull
  public final ImageView recordingRedIv;

  @NonNull
  public final RelativeLayout recordingRl;

  @NonNull
  public final TextView recordingTimeTv;

  @NonNull
  public final ProgressBar soundProgress;

  @NonNull
  public final RelativeLayout videoBgRl;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; arguments arrive
   * in the same order as the fields.
   */
  private SyngleVideoLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView awakenDeviceTv, @NonNull LinearLayout connectFailView,
      @NonNull TextView currentQualityTv, @NonNull TextView decoderTv,
      @NonNull LinearLayout deviceCloseRl, @NonNull SwitchCompat deviceSwitch,
      @NonNull LandRecordOrCapturePromptLiveLayoutBinding landRecordCapturePromptLayout,
      @NonNull ImageView lastImageIv, @NonNull ProgressBar loadingProgressbar,
      @NonNull TextView openDeviceTv, @NonNull LinearLayout qualityBtnLl,
      @NonNull RecordOrCapturePromptLiveLayoutBinding recordCapturePromptLayout,
      @NonNull ImageView recordingRedIv, @NonNull RelativeLayout recordingRl,
      @NonNull TextView recordingTimeTv, @NonNull ProgressBar soundProgress,
      @NonNull RelativeLayout videoBgRl) {
    this.rootView = rootView;
    this.awakenDeviceTv = awakenDeviceTv;
    this.connectFailView = connectFailView;
    this.currentQualityTv = currentQualityTv;
    this.decoderTv = decoderTv;
    this.deviceCloseRl = deviceCloseRl;
    this.deviceSwitch = deviceSwitch;
    this.landRecordCapturePromptLayout = landRecordCapturePromptLayout;
    this.lastImageIv = lastImageIv;
    this.loadingProgressbar = loadingProgressbar;
    this.openDeviceTv = openDeviceTv;
    this.qualityBtnLl = qualityBtnLl;
    this.recordCapturePromptLayout = recordCapturePromptLayout;
    this.recordingRedIv = recordingRedIv;
    this.recordingRl = recordingRl;
    this.recordingTimeTv = recordingTimeTv;
    this.soundProgress = soundProgress;
    this.videoBgRl = videoBgRl;
  }

  /**
   * Returns the ConstraintLayout passed to the constructor, the same view that inflate attached
   * when attachToParent was true.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SyngleVideoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach; the caller must add getRoot() to a
    // view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SyngleVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives the root layout params from parent
    // without adding it. The explicit addView then attaches it exactly once.
    View root = inflater.inflate(R.layout.syngle_video_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SyngleVideoLayoutBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be named in the exception.
    int id;
    // Exit point for every null lookup: id still holds the failing resource id when control
    // reaches the throw after the block.
    missingId: {
      id = R.id.awaken_device_tv;
      // Each lookup's generic result is cast to the declared widget type on assignment. A view of
      // another class under that id throws ClassCastException instead of breaking out.
      TextView awakenDeviceTv = ViewBindings.findChildViewById(rootView, id);
      if (awakenDeviceTv == null) {
        break missingId;
      }

      id = R.id.connect_fail_view;
      LinearLayout connectFailView = ViewBindings.findChildViewById(rootView, id);
      if (connectFailView == null) {
        break missingId;
      }

      id = R.id.current_quality_tv;
      TextView currentQualityTv = ViewBindings.findChildViewById(rootView, id);
      if (currentQualityTv == null) {
        break missingId;
      }

      id = R.id.decoder_tv;
      TextView decoderTv = ViewBindings.findChildViewById(rootView, id);
      if (decoderTv == null) {
        break missingId;
      }

      id = R.id.device_close_rl;
      LinearLayout deviceCloseRl = ViewBindings.findChildViewById(rootView, id);
      if (deviceCloseRl == null) {
        break missingId;
      }

      id = R.id.device_switch;
      SwitchCompat deviceSwitch = ViewBindings.findChildViewById(rootView, id);
      if (deviceSwitch == null) {
        break missingId;
      }

      id = R.id.land_record_capture_prompt_layout;
      // Looked up as a plain View and then handed to
      // LandRecordOrCapturePromptLiveLayoutBinding.bind, whose checks run immediately, before
      // last_image_iv is looked up.
      View landRecordCapturePromptLayout = ViewBindings.findChildViewById(rootView, id);
      if (landRecordCapturePromptLayout == null) {
        break missingId;
      }
      LandRecordOrCapturePromptLiveLayoutBinding binding_landRecordCapturePromptLayout = LandRecordOrCapturePromptLiveLayoutBinding.bind(landRecordCapturePromptLayout);

      id = R.id.last_image_iv;
      ImageView lastImageIv = ViewBindings.findChildViewById(rootView, id);
      if (lastImageIv == null) {
        break missingId;
      }

      id = R.id.loading_progressbar;
      ProgressBar loadingProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressbar == null) {
        break missingId;
      }

      id = R.id.open_device_tv;
      TextView openDeviceTv = ViewBindings.findChildViewById(rootView, id);
      if (openDeviceTv == null) {
        break missingId;
      }

      id = R.id.quality_btn_ll;
      LinearLayout qualityBtnLl = ViewBindings.findChildViewById(rootView, id);
      if (qualityBtnLl == null) {
        break missingId;
      }

      id = R.id.record_capture_prompt_layout;
      // Handled like the land prompt: an exception from
      // RecordOrCapturePromptLiveLayoutBinding.bind would stop the remaining lookups from
      // recording_red_iv onward.
      View recordCapturePromptLayout = ViewBindings.findChildViewById(rootView, id);
      if (recordCapturePromptLayout == null) {
        break missingId;
      }
      RecordOrCapturePromptLiveLayoutBinding binding_recordCapturePromptLayout = RecordOrCapturePromptLiveLayoutBinding.bind(recordCapturePromptLayout);

      id = R.id.recording_red_iv;
      ImageView recordingRedIv = ViewBindings.findChildViewById(rootView, id);
      if (recordingRedIv == null) {
        break missingId;
      }

      id = R.id.recording_rl;
      RelativeLayout recordingRl = ViewBindings.findChildViewById(rootView, id);
      if (recordingRl == null) {
        break missingId;
      }

      id = R.id.recording_time_tv;
      TextView recordingTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (recordingTimeTv == null) {
        break missingId;
      }

      id = R.id.sound_progress;
      ProgressBar soundProgress = ViewBindings.findChildViewById(rootView, id);
      if (soundProgress == null) {
        break missingId;
      }

      id = R.id.video_bg_rl;
      RelativeLayout videoBgRl = ViewBindings.findChildViewById(rootView, id);
      if (videoBgRl == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout. The nested bindings are
      // stored, not the raw included views.
      return new SyngleVideoLayoutBinding((ConstraintLayout) rootView, awakenDeviceTv,
          connectFailView, currentQualityTv, decoderTv, deviceCloseRl, deviceSwitch,
          binding_landRecordCapturePromptLayout, lastImageIv, loadingProgressbar, openDeviceTv,
          qualityBtnLl, binding_recordCapturePromptLayout, recordingRedIv, recordingRl,
          recordingTimeTv, soundProgress, videoBgRl);
    }
    // getResourceName turns the id into its package:type/entry name for the message. For example,
    // a missing sound_progress is reported only if all earlier lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the twelve required child views of the real_time_layout layout, whose
 * root is a RelativeLayout. Among them are an HMMediaRenderView and its background container, the
 * capture, mute, talk and detection icons, a chronometer and a loading progress bar. The inflate
 * overloads inflate the layout and pass the root to bind, and bind can also be called directly on
 * a root inflated elsewhere. bind resolves the children one at a time and returns a binding only
 * if every one exists. The first absent ID ends the search with a NullPointerException carrying
 * that ID's resource name.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvevan.client.business.HMMediaRenderView;
import com.torrelia.care.viewer.R;

public final class RealTimeLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView captureIv;

  @NonNull
  public final Chronometer chronometer;

  @NonNull
  public final TextView deviceNameTv;

  /**
   * Looked up by its layout ID like the other children; bind does not configure the renderer, and
   * a view of another type under this ID fails with ClassCastException rather than the
   * missing-view exception.
   */
  @NonNull
  public final HMMediaRenderView hmMediaRenderView;

  @NonNull
  public final RelativeLayout hmMediaRenderViewBg;

  @NonNull
  public final ImageView humanDetectIv;

  @NonNull
  public final ProgressBar loadingProgressbar;

  @NonNull
  public final ImageView muteIv;

  @NonNull
  public final RelativeLayout stopStreamView;

  @NonNull
  public final ImageView talkIv;

  @NonNull
  public final TextView textView34;

  @NonNull
  public final TextView textView36;

  private RealTimeLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView captureIv,
      @NonNull Chronometer chronometer, @NonNull TextView deviceNameTv,
      @NonNull HMMediaRenderView hmMediaRenderView, @NonNull RelativeLayout hmMediaRenderViewBg,
      @NonNull ImageView humanDetectIv, @NonNull ProgressBar loadingProgressbar,
      @NonNull ImageView muteIv, @NonNull RelativeLayout stopStreamView,
      @NonNull ImageView talkIv, @NonNull TextView textView34, @NonNull TextView textView36) {
    this.rootView = rootView;
    this.captureIv = captureIv;
    this.chronometer = chronometer;
    this.deviceNameTv = deviceNameTv;
    this.hmMediaRenderView = hmMediaRenderView;
    this.hmMediaRenderViewBg = hmMediaRenderViewBg;
    this.humanDetectIv = humanDetectIv;
    this.loadingProgressbar = loadingProgressbar;
    this.muteIv = muteIv;
    this.stopStreamView = stopStreamView;
    this.talkIv = talkIv;
    this.textView34 = textView34;
    this.textView36 = textView36;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RealTimeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent, so the root gets no layout params from a parent and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RealTimeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that bind receives the layout's own root; if the
    // inflater attached it, the returned view would be the parent instead.
    View root = inflater.inflate(R.layout.real_time_layout, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RealTimeLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and a break leaves id at the failing lookup. For example, if
    // mute_iv is absent, the first seven lookups succeed and the message names mute_iv.
    missingId: {
      id = R.id.capture_iv;
      ImageView captureIv = ViewBindings.findChildViewById(rootView, id);
      if (captureIv == null) {
        break missingId;
      }

      id = R.id.chronometer;
      Chronometer chronometer = ViewBindings.findChildViewById(rootView, id);
      if (chronometer == null) {
        break missingId;
      }

      id = R.id.device_name_tv;
      TextView deviceNameTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceNameTv == null) {
        break missingId;
      }

      id = R.id.hmMediaRenderView;
      HMMediaRenderView hmMediaRenderView = ViewBindings.findChildViewById(rootView, id);
      if (hmMediaRenderView == null) {
        break missingId;
      }

      id = R.id.hmMediaRenderView_bg;
      RelativeLayout hmMediaRenderViewBg = ViewBindings.findChildViewById(rootView, id);
      if (hmMediaRenderViewBg == null) {
        break missingId;
      }

      id = R.id.human_detect_iv;
      ImageView humanDetectIv = ViewBindings.findChildViewById(rootView, id);
      if (humanDetectIv == null) {
        break missingId;
      }

      id = R.id.loading_progressbar;
      ProgressBar loadingProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressbar == null) {
        break missingId;
      }

      id = R.id.mute_iv;
      ImageView muteIv = ViewBindings.findChildViewById(rootView, id);
      if (muteIv == null) {
        break missingId;
      }

      id = R.id.stop_stream_view;
      RelativeLayout stopStreamView = ViewBindings.findChildViewById(rootView, id);
      if (stopStreamView == null) {
        break missingId;
      }

      id = R.id.talk_iv;
      ImageView talkIv = ViewBindings.findChildViewById(rootView, id);
      if (talkIv == null) {
        break missingId;
      }

      id = R.id.textView34;
      TextView textView34 = ViewBindings.findChildViewById(rootView, id);
      if (textView34 == null) {
        break missingId;
      }

      id = R.id.textView36;
      TextView textView36 = ViewBindings.findChildViewById(rootView, id);
      if (textView36 == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other root type fails with ClassCastException
      // here, after all children were found.
      return new RealTimeLayoutBinding((RelativeLayout) rootView, captureIv, chronometer,
          deviceNameTv, hmMediaRenderView, hmMediaRenderViewBg, humanDetectIv, loadingProgressbar,
          muteIv, stopStreamView, talkIv, textView34, textView36);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

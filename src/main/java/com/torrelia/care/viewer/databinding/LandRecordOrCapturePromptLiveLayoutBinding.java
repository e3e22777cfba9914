/*
 * Wraps the prompt's inflated views so callers reach them as typed fields instead of by lookup.
 * Both inflate overloads end in bind. bind finds each child by id under the given root and either
 * builds the holder or throws a NullPointerException naming the first id it could not find.
 * Instances exist only through bind, since the constructor is private.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

/**
 * View binding for land_record_or_capture_prompt_live_layout, the landscape prompt shown after a
 * snapshot or recording: a label and the look, share and close buttons. The root is the
 * LinearLayout land_record_capture_prompt_layout.
 */
public final class LandRecordOrCapturePromptLiveLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout landRecordCapturePromptClose;

  @NonNull
  public final TextView landRecordCapturePromptLabel;

  /**
   * Always the same object as the root view, because bind reuses the root for this field instead
   * of looking it up.
   */
  @NonNull
  public final LinearLayout landRecordCapturePromptLayout;

  @NonNull
  public final LinearLayout landRecordCapturePromptLook;

  @NonNull
  public final LinearLayout landRecordCapturePromptShare;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument is null.
   */
  private LandRecordOrCapturePromptLiveLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout landRecordCapturePromptClose,
      @NonNull TextView landRecordCapturePromptLabel,
      @NonNull LinearLayout landRecordCapturePromptLayout,
      @NonNull LinearLayout landRecordCapturePromptLook,
      @NonNull LinearLayout landRecordCapturePromptShare) {
    this.rootView = rootView;
    this.landRecordCapturePromptClose = landRecordCapturePromptClose;
    this.landRecordCapturePromptLabel = landRecordCapturePromptLabel;
    this.landRecordCapturePromptLayout = landRecordCapturePromptLayout;
    this.landRecordCapturePromptLook = landRecordCapturePromptLook;
    this.landRecordCapturePromptShare = landRecordCapturePromptShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LandRecordOrCapturePromptLiveLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller must add the returned root to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LandRecordOrCapturePromptLiveLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for its layout parameters, and attaching is done by hand below, so
    // the returned view is always the layout's own root and never the parent.
    View root = inflater.inflate(R.layout.land_record_or_capture_prompt_live_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LandRecordOrCapturePromptLiveLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The first view that is missing ends the lookups; its id names it in the exception.
    missingId: {
      // Lookups run in a fixed order (close, label, look, share), so if both close and share are
      // missing, only close is reported.
      id = R.id.land_record_capture_prompt_close;
      LinearLayout landRecordCapturePromptClose = ViewBindings.findChildViewById(rootView, id);
      if (landRecordCapturePromptClose == null) {
        break missingId;
      }

      id = R.id.land_record_capture_prompt_label;
      TextView landRecordCapturePromptLabel = ViewBindings.findChildViewById(rootView, id);
      if (landRecordCapturePromptLabel == null) {
        break missingId;
      }

      // The root itself carries this id.
      LinearLayout landRecordCapturePromptLayout = (LinearLayout) rootView;

      id = R.id.land_record_capture_prompt_look;
      LinearLayout landRecordCapturePromptLook = ViewBindings.findChildViewById(rootView, id);
      if (landRecordCapturePromptLook == null) {
        break missingId;
      }

      id = R.id.land_record_capture_prompt_share;
      LinearLayout landRecordCapturePromptShare = ViewBindings.findChildViewById(rootView, id);
      if (landRecordCapturePromptShare == null) {
        break missingId;
      }

      // The cast succeeds only if the layout's root element is a LinearLayout; reaching this line
      // means all four children were found.
      return new LandRecordOrCapturePromptLiveLayoutBinding((LinearLayout) rootView,
          landRecordCapturePromptClose, landRecordCapturePromptLabel, landRecordCapturePromptLayout,
          landRecordCapturePromptLook, landRecordCapturePromptShare);
    }
    // getResourceName turns the int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a small prompt layout with a ConstraintLayout root to its five TextViews, including the
 * cancel and OK buttons. The inflate methods inflate the layout and pass the root to bind. bind
 * checks each view in turn and throws on the first one it cannot find.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class MotionDetectionPromptLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView idContent;

  @NonNull
  public final TextView noLonger;

  @NonNull
  public final TextView okBtn;

  @NonNull
  public final TextView titleView;

  /**
   * Private, and reached only from bind after all five views have been found.
   */
  private MotionDetectionPromptLayoutBinding(@NonNull ConstraintLayout rootView,
                                             @NonNull TextView cancelBtn, @NonNull TextView idContent, @NonNull TextView noLonger,
                                             @NonNull TextView okBtn, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.idContent = idContent;
    this.noLonger = noLonger;
    this.okBtn = okBtn;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MotionDetectionPromptLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MotionDetectionPromptLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false gives the root LayoutParams suited to the
    // parent, without attaching it yet.
    View root = inflater.inflate(R.layout.motion_detection_prompt_layout, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MotionDetectionPromptLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.cancel_btn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.id_content;
      TextView idContent = ViewBindings.findChildViewById(rootView, id);
      if (idContent == null) {
        break missingId;
      }

      id = R.id.no_longer;
      TextView noLonger = ViewBindings.findChildViewById(rootView, id);
      if (noLonger == null) {
        break missingId;
      }

      id = R.id.ok_btn;
      TextView okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      // The title view is looked up by the ID R.id.title and stored as titleView.
      id = R.id.title;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a ConstraintLayout.
      return new MotionDetectionPromptLayoutBinding((ConstraintLayout) rootView, cancelBtn,
          idContent, noLonger, okBtn, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

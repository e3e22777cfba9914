/*
 * Wraps the learn-more screen's layout: inflate creates the ConstraintLayout-rooted tree and bind
 * collects five required children (three text views, an icon and a LinearLayout) into final
 * fields. A missing child aborts bind with an exception naming its id, so the constructor is
 * reached only with every view present.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class AddDeviceLearnMoreActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView contentText;

  /**
   * Bound as a LinearLayout container; its own children are not exposed individually.
   */
  @NonNull
  public final LinearLayout feedbackLayout;

  @NonNull
  public final ImageView imagIcon;

  @NonNull
  public final TextView promptTitle;

  @NonNull
  public final TextView tips;

  private AddDeviceLearnMoreActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView contentText, @NonNull LinearLayout feedbackLayout,
      @NonNull ImageView imagIcon, @NonNull TextView promptTitle, @NonNull TextView tips) {
    this.rootView = rootView;
    this.contentText = contentText;
    this.feedbackLayout = feedbackLayout;
    this.imagIcon = imagIcon;
    this.promptTitle = promptTitle;
    this.tips = tips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddDeviceLearnMoreActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflate, returning a detached root for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddDeviceLearnMoreActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater use the parent's layout params while still
    // returning the root itself; attaching happens only below, and requires a non-null parent.
    View root = inflater.inflate(R.layout.add_device_learn_more_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddDeviceLearnMoreActivityBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block with its id still in "id".
    int id;
    missingId: {
      // Order matters only for reporting: with several views absent, the first one checked here is
      // the one named.
      id = R.id.content_text;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.feedback_layout;
      LinearLayout feedbackLayout = ViewBindings.findChildViewById(rootView, id);
      if (feedbackLayout == null) {
        break missingId;
      }

      id = R.id.imag_icon;
      ImageView imagIcon = ViewBindings.findChildViewById(rootView, id);
      if (imagIcon == null) {
        break missingId;
      }

      id = R.id.prompt_title;
      TextView promptTitle = ViewBindings.findChildViewById(rootView, id);
      if (promptTitle == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      // The cast holds only while the layout root is a ConstraintLayout.
      return new AddDeviceLearnMoreActivityBinding((ConstraintLayout) rootView, contentText,
          feedbackLayout, imagIcon, promptTitle, tips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix with the resolved name; if tips were absent, the
    // package-qualified tips id would follow the prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

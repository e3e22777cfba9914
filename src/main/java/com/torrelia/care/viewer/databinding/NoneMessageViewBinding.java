/*
 * Binds the none_message_view layout, exposing its root ConstraintLayout plus an image child and a
 * text child that must both exist. inflate builds the view tree and hands its root to bind, which
 * finds each child by ID and throws an exception naming the first absent one.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class NoneMessageViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView noneMessageText;

  /**
   * Reachable only through bind, after both children were found.
   */
  private NoneMessageViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull TextView noneMessageText) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.noneMessageText = noneMessageText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoneMessageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoneMessageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so root is this layout's own root view
    // while still getting the parent's layout parameters.
    View root = inflater.inflate(R.layout.none_message_view, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoneMessageViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A null lookup breaks here with id left at the failing ID; if imageView12 is absent,
    // none_message_tv is never searched and the message names imageView12.
    missingId: {
      id = R.id.imageView12;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.none_message_tv;
      TextView noneMessageText = ViewBindings.findChildViewById(rootView, id);
      if (noneMessageText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new NoneMessageViewBinding((ConstraintLayout) rootView, imageView, noneMessageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

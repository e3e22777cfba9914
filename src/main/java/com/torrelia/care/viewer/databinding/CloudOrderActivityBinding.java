/*
 * Wraps only the root ConstraintLayout of cloud_order_activity, since this binding declares no
 * child views to look up; its inflate overloads and bind just create and cast that root.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrelia.care.viewer.R;

public final class CloudOrderActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private CloudOrderActivityBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CloudOrderActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloudOrderActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false; when attachToParent is true the root is added through
    // addView, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.cloud_order_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloudOrderActivityBinding bind(@NonNull View rootView) {
    // The explicit check throws a NullPointerException naming rootView before the cast; a non-null
    // view that is not a ConstraintLayout fails the cast with a ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CloudOrderActivityBinding((ConstraintLayout) rootView);
  }
}

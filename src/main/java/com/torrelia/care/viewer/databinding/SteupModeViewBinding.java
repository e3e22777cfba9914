/*
 * Binds the steup_mode_view layout to typed fields. Either inflate overload inflates the layout
 * and passes the root to bind, which finds the two ImageButtons by id and wraps them with the
 * LinearLayout root. The one-argument inflate uses no parent and does not attach.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class SteupModeViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton headModeBtn;

  @NonNull
  public final ImageButton wallModeBtn;

  private SteupModeViewBinding(@NonNull LinearLayout rootView, @NonNull ImageButton headModeBtn,
      @NonNull ImageButton wallModeBtn) {
    this.rootView = rootView;
    this.headModeBtn = headModeBtn;
    this.wallModeBtn = wallModeBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SteupModeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SteupModeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. Attaching is done below, so the view is added at
    // most once.
    View root = inflater.inflate(R.layout.steup_mode_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SteupModeViewBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be named in the exception.
    int id;
    // A break skips the return and lands on the throw, with id naming the lookup that failed. If
    // both buttons are absent, only headModeBtn is reported.
    missingId: {
      id = R.id.headModeBtn;
      ImageButton headModeBtn = ViewBindings.findChildViewById(rootView, id);
      if (headModeBtn == null) {
        break missingId;
      }

      id = R.id.wallModeBtn;
      ImageButton wallModeBtn = ViewBindings.findChildViewById(rootView, id);
      if (wallModeBtn == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new SteupModeViewBinding((LinearLayout) rootView, headModeBtn, wallModeBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

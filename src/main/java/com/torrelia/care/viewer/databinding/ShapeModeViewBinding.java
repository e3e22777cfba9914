/*
 * Gives typed access to the shape_mode_view layout: a LinearLayout root with two LinearLayout
 * groups, headMode and wallMode, and six ImageButtons. Inflating a new tree and binding an
 * existing one both end in bind. bind checks every child in declaration order and constructs the
 * object only when none is missing; otherwise it throws a NullPointerException naming the first
 * absent id. All references are final and stay tied to the single tree held as rootView.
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

public final class ShapeModeViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton cylinderBtn;

  @NonNull
  public final ImageButton fourOriginalBtn;

  /**
   * headMode and wallMode are looked up the same way as the buttons. bind does not check which
   * buttons sit inside which group, only that each id exists somewhere under the root.
   */
  @NonNull
  public final LinearLayout headMode;

  @NonNull
  public final ImageButton originalBtn;

  @NonNull
  public final ImageButton twoPlaneBtn;

  @NonNull
  public final LinearLayout wallMode;

  @NonNull
  public final ImageButton wallOriginalBtn;

  @NonNull
  public final ImageButton wallPlaneBtn;

  private ShapeModeViewBinding(@NonNull LinearLayout rootView, @NonNull ImageButton cylinderBtn,
      @NonNull ImageButton fourOriginalBtn, @NonNull LinearLayout headMode,
      @NonNull ImageButton originalBtn, @NonNull ImageButton twoPlaneBtn,
      @NonNull LinearLayout wallMode, @NonNull ImageButton wallOriginalBtn,
      @NonNull ImageButton wallPlaneBtn) {
    this.rootView = rootView;
    this.cylinderBtn = cylinderBtn;
    this.fourOriginalBtn = fourOriginalBtn;
    this.headMode = headMode;
    this.originalBtn = originalBtn;
    this.twoPlaneBtn = twoPlaneBtn;
    this.wallMode = wallMode;
    this.wallOriginalBtn = wallOriginalBtn;
    this.wallPlaneBtn = wallPlaneBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShapeModeViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent-derived layout params and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShapeModeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.shape_mode_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShapeModeViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the return, so a partly bound
    // object is never created.
    missingId: {
      // The order here fixes which id is reported when several are missing: if both cylinderBtn
      // and wallPlaneBtn are absent, only cylinderBtn appears in the message.
      id = R.id.cylinderBtn;
      ImageButton cylinderBtn = ViewBindings.findChildViewById(rootView, id);
      if (cylinderBtn == null) {
        break missingId;
      }

      id = R.id.fourOriginalBtn;
      ImageButton fourOriginalBtn = ViewBindings.findChildViewById(rootView, id);
      if (fourOriginalBtn == null) {
        break missingId;
      }

      id = R.id.headMode;
      // The declared type sets the cast from the generic lookup, so a view with this id that is
      // not a LinearLayout fails with ClassCastException instead of returning null.
      LinearLayout headMode = ViewBindings.findChildViewById(rootView, id);
      if (headMode == null) {
        break missingId;
      }

      id = R.id.originalBtn;
      ImageButton originalBtn = ViewBindings.findChildViewById(rootView, id);
      if (originalBtn == null) {
        break missingId;
      }

      id = R.id.twoPlaneBtn;
      ImageButton twoPlaneBtn = ViewBindings.findChildViewById(rootView, id);
      if (twoPlaneBtn == null) {
        break missingId;
      }

      id = R.id.wallMode;
      LinearLayout wallMode = ViewBindings.findChildViewById(rootView, id);
      if (wallMode == null) {
        break missingId;
      }

      id = R.id.wallOriginalBtn;
      ImageButton wallOriginalBtn = ViewBindings.findChildViewById(rootView, id);
      if (wallOriginalBtn == null) {
        break missingId;
      }

      id = R.id.wallPlaneBtn;
      ImageButton wallPlaneBtn = ViewBindings.findChildViewById(rootView, id);
      if (wallPlaneBtn == null) {
        break missingId;
      }

      // The root itself is never looked up by id; it is cast directly, which requires the layout's
      // top element to be a LinearLayout.
      return new ShapeModeViewBinding((LinearLayout) rootView, cylinderBtn, fourOriginalBtn,
          headMode, originalBtn, twoPlaneBtn, wallMode, wallOriginalBtn, wallPlaneBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the wifi_requirement layout: four text views and one divider view, each found by id
 * beneath a ConstraintLayout root. Inflation always goes through bind. bind returns a binding only
 * when all five are present, and otherwise throws an exception naming the first id it lacked.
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

public final class WifiRequirementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final TextView textView23;

  @NonNull
  public final TextView textView29;

  /**
   * Typed as a plain View, so any view type carrying the id view13 in the layout satisfies the
   * lookup.
   */
  @NonNull
  public final View divider;

  private WifiRequirementBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textView18, @NonNull TextView textView21, @NonNull TextView textView23,
      @NonNull TextView textView29, @NonNull View divider) {
    this.rootView = rootView;
    this.textView18 = textView18;
    this.textView21 = textView21;
    this.textView23 = textView23;
    this.textView29 = textView29;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WifiRequirementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WifiRequirementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below, not by the inflater; attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.wifi_requirement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WifiRequirementBinding bind(@NonNull View rootView) {
    // Track the id being looked up so a missing view can be named in the exception.
    int id;
    // Five lookups run in order: textView18, textView21, textView23, textView29, view13. If
    // textView23 is the first one absent, id holds R.id.textView23 when the block is left, and
    // textView29 and view13 are never checked.
    missingId: {
      id = R.id.textView18;
      TextView textView18 = ViewBindings.findChildViewById(rootView, id);
      if (textView18 == null) {
        break missingId;
      }

      id = R.id.textView21;
      TextView textView21 = ViewBindings.findChildViewById(rootView, id);
      if (textView21 == null) {
        break missingId;
      }

      id = R.id.textView23;
      TextView textView23 = ViewBindings.findChildViewById(rootView, id);
      if (textView23 == null) {
        break missingId;
      }

      id = R.id.textView29;
      TextView textView29 = ViewBindings.findChildViewById(rootView, id);
      if (textView29 == null) {
        break missingId;
      }

      // The divider field is filled from the id view13, not from an id named divider, so the
      // layout must keep view13 for binding to succeed.
      id = R.id.view13;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root is cast unchecked to ConstraintLayout; any other root type throws
      // ClassCastException after all five lookups have passed.
      return new WifiRequirementBinding((ConstraintLayout) rootView, textView18, textView21,
          textView23, textView29, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

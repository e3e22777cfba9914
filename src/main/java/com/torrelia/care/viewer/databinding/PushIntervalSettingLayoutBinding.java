/*
 * Binds the push_interval_setting_layout layout, a LinearLayout with three rows named high, middle
 * and low, each a RelativeLayout paired with a ToggleButton, and exposes all six as typed fields.
 * Both inflate overloads inflate the layout and pass its root to bind. bind looks up the six
 * children by id and either constructs the binding or throws. The fields are final and set once,
 * so the binding reflects the tree it was bound to.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class PushIntervalSettingLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout highLayout;

  @NonNull
  public final ToggleButton highToggle;

  @NonNull
  public final RelativeLayout lowLayout;

  @NonNull
  public final ToggleButton lowToggle;

  @NonNull
  public final RelativeLayout middleLayout;

  @NonNull
  public final ToggleButton middleToggle;

  private PushIntervalSettingLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout highLayout, @NonNull ToggleButton highToggle,
      @NonNull RelativeLayout lowLayout, @NonNull ToggleButton lowToggle,
      @NonNull RelativeLayout middleLayout, @NonNull ToggleButton middleToggle) {
    this.rootView = rootView;
    this.highLayout = highLayout;
    this.highToggle = highToggle;
    this.lowLayout = lowLayout;
    this.lowToggle = lowToggle;
    this.middleLayout = middleLayout;
    this.middleToggle = middleToggle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PushIntervalSettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching, so the root keeps only the layout
    // params it declares itself and none that a container would supply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PushIntervalSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.push_interval_setting_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PushIntervalSettingLayoutBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last value survives the break and names the
    // missing view.
    int id;
    // Lookups run high, then low, then middle, each layout before its toggle. The first null jumps
    // past the constructor to the throw, so later ids are never checked. If several views are
    // absent, only one is reported.
    missingId: {
      id = R.id.interval_high_layout;
      RelativeLayout highLayout = ViewBindings.findChildViewById(rootView, id);
      if (highLayout == null) {
        break missingId;
      }

      id = R.id.interval_high_toggle;
      ToggleButton highToggle = ViewBindings.findChildViewById(rootView, id);
      if (highToggle == null) {
        break missingId;
      }

      id = R.id.interval_low_layout;
      RelativeLayout lowLayout = ViewBindings.findChildViewById(rootView, id);
      if (lowLayout == null) {
        break missingId;
      }

      id = R.id.interval_low_toggle;
      ToggleButton lowToggle = ViewBindings.findChildViewById(rootView, id);
      if (lowToggle == null) {
        break missingId;
      }

      id = R.id.interval_middle_layout;
      RelativeLayout middleLayout = ViewBindings.findChildViewById(rootView, id);
      if (middleLayout == null) {
        break missingId;
      }

      id = R.id.interval_middle_toggle;
      ToggleButton middleToggle = ViewBindings.findChildViewById(rootView, id);
      if (middleToggle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout. A root of another type fails here with
      // ClassCastException, not with the missing-id error.
      return new PushIntervalSettingLayoutBinding((LinearLayout) rootView, highLayout, highToggle,
          lowLayout, lowToggle, middleLayout, middleToggle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the sensitivity settings layout, giving direct fields for the high, middle and low toggle
 * buttons and the container around each. inflate builds the view tree and passes it to bind. bind
 * resolves all six children once before the private constructor stores them, so the fields stay
 * fixed for the binding's lifetime. Nothing here links the toggles to one another; how the three
 * levels interact is left to the code using these fields.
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

public final class SensitivitySettingLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToggleButton highToggle;

  @NonNull
  public final ToggleButton lowToggle;

  @NonNull
  public final ToggleButton middleToggle;

  @NonNull
  public final RelativeLayout sensitivityHighLayout;

  @NonNull
  public final RelativeLayout sensitivityLowLayout;

  @NonNull
  public final RelativeLayout sensitivityMiddleLayout;

  private SensitivitySettingLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ToggleButton highToggle, @NonNull ToggleButton lowToggle,
      @NonNull ToggleButton middleToggle, @NonNull RelativeLayout sensitivityHighLayout,
      @NonNull RelativeLayout sensitivityLowLayout, @NonNull RelativeLayout sensitivityMiddleLayout) {
    this.rootView = rootView;
    this.highToggle = highToggle;
    this.lowToggle = lowToggle;
    this.middleToggle = middleToggle;
    this.sensitivityHighLayout = sensitivityHighLayout;
    this.sensitivityLowLayout = sensitivityLowLayout;
    this.sensitivityMiddleLayout = sensitivityMiddleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SensitivitySettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the caller adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SensitivitySettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the layout root. A true attachToParent with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.sensitivity_setting_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SensitivitySettingLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The checks run over the toggles first and then the layouts. When several views are absent,
      // the one earliest in this order is reported.
      id = R.id.high_toggle;
      ToggleButton highToggle = ViewBindings.findChildViewById(rootView, id);
      if (highToggle == null) {
        break missingId;
      }

      id = R.id.low_toggle;
      ToggleButton lowToggle = ViewBindings.findChildViewById(rootView, id);
      if (lowToggle == null) {
        break missingId;
      }

      id = R.id.middle_toggle;
      ToggleButton middleToggle = ViewBindings.findChildViewById(rootView, id);
      if (middleToggle == null) {
        break missingId;
      }

      id = R.id.sensitivity_high_layout;
      RelativeLayout sensitivityHighLayout = ViewBindings.findChildViewById(rootView, id);
      if (sensitivityHighLayout == null) {
        break missingId;
      }

      id = R.id.sensitivity_low_layout;
      RelativeLayout sensitivityLowLayout = ViewBindings.findChildViewById(rootView, id);
      if (sensitivityLowLayout == null) {
        break missingId;
      }

      id = R.id.sensitivity_middle_layout;
      RelativeLayout sensitivityMiddleLayout = ViewBindings.findChildViewById(rootView, id);
      if (sensitivityMiddleLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException here.
      return new SensitivitySettingLayoutBinding((LinearLayout) rootView, highToggle, lowToggle,
          middleToggle, sensitivityHighLayout, sensitivityLowLayout, sensitivityMiddleLayout);
    }
    // id still holds the failed lookup, and getResourceName turns it into the full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

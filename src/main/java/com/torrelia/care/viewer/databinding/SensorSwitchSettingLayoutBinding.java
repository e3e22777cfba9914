/*
 * Wraps the sensor switch setting layout, exposing a container and toggle pair for each of the on,
 * off and no-change choices. inflate creates the tree and passes it to bind, which finds all six
 * children once and hands them to the private constructor. The fields then stay fixed for the
 * binding's lifetime. The binding sets no listeners or state, so how the toggles interact is left
 * to the code that uses it.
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

public final class SensorSwitchSettingLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout switchNoChangeRl;

  @NonNull
  public final ToggleButton switchNoChangeToggle;

  @NonNull
  public final RelativeLayout switchOffRl;

  @NonNull
  public final ToggleButton switchOffToggle;

  @NonNull
  public final RelativeLayout switchOnRl;

  @NonNull
  public final ToggleButton switchOnToggle;

  private SensorSwitchSettingLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout switchNoChangeRl, @NonNull ToggleButton switchNoChangeToggle,
      @NonNull RelativeLayout switchOffRl, @NonNull ToggleButton switchOffToggle,
      @NonNull RelativeLayout switchOnRl, @NonNull ToggleButton switchOnToggle) {
    this.rootView = rootView;
    this.switchNoChangeRl = switchNoChangeRl;
    this.switchNoChangeToggle = switchNoChangeToggle;
    this.switchOffRl = switchOffRl;
    this.switchOffToggle = switchOffToggle;
    this.switchOnRl = switchOnRl;
    this.switchOnToggle = switchOnToggle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SensorSwitchSettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the returned root is detached and lacks parent-specific layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SensorSwitchSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root, so this returns the layout root itself. An
    // attachToParent of true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.sensor_switch_setting_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SensorSwitchSettingLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Lookups go container then toggle for no-change, then off, then on. A missing view is
      // reported in that order, so a layout lacking both off views names switch_off_rl.
      id = R.id.switch_no_change_rl;
      RelativeLayout switchNoChangeRl = ViewBindings.findChildViewById(rootView, id);
      if (switchNoChangeRl == null) {
        break missingId;
      }

      id = R.id.switch_no_change_toggle;
      ToggleButton switchNoChangeToggle = ViewBindings.findChildViewById(rootView, id);
      if (switchNoChangeToggle == null) {
        break missingId;
      }

      id = R.id.switch_off_rl;
      RelativeLayout switchOffRl = ViewBindings.findChildViewById(rootView, id);
      if (switchOffRl == null) {
        break missingId;
      }

      id = R.id.switch_off_toggle;
      ToggleButton switchOffToggle = ViewBindings.findChildViewById(rootView, id);
      if (switchOffToggle == null) {
        break missingId;
      }

      id = R.id.switch_on_rl;
      RelativeLayout switchOnRl = ViewBindings.findChildViewById(rootView, id);
      if (switchOnRl == null) {
        break missingId;
      }

      id = R.id.switch_on_toggle;
      ToggleButton switchOnToggle = ViewBindings.findChildViewById(rootView, id);
      if (switchOnToggle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all six children
      // were found.
      return new SensorSwitchSettingLayoutBinding((LinearLayout) rootView, switchNoChangeRl,
          switchNoChangeToggle, switchOffRl, switchOffToggle, switchOnRl, switchOnToggle);
    }
    // Only reached by a break, so id names the first view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

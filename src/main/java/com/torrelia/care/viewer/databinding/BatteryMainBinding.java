/*
 * Binds the battery_main layout, an icon and a level text inside a ConstraintLayout root. bind
 * looks up battery_iv and then battery_level, throwing a NullPointerException that names the first
 * one absent. Otherwise it builds the binding with the root cast once. That root fills both the
 * private rootView and the public container field, so getRoot() and container return the same
 * object.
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

public final class BatteryMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView batteryIv;

  @NonNull
  public final TextView batteryLevel;

  /**
   * Not looked up by id; bind sets it to the root view itself.
   */
  @NonNull
  public final ConstraintLayout container;

  private BatteryMainBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView batteryIv,
      @NonNull TextView batteryLevel, @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.batteryIv = batteryIv;
    this.batteryLevel = batteryLevel;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BatteryMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BatteryMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by addView only when attachToParent is true, which then needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.battery_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BatteryMainBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.battery_iv;
      ImageView batteryIv = ViewBindings.findChildViewById(rootView, id);
      if (batteryIv == null) {
        break missingId;
      }

      id = R.id.battery_level;
      TextView batteryLevel = ViewBindings.findChildViewById(rootView, id);
      if (batteryLevel == null) {
        break missingId;
      }

      // The root is cast only after both lookups, so a missing child is reported before a root of
      // the wrong type could throw ClassCastException.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      return new BatteryMainBinding(constraintLayout, batteryIv, batteryLevel,
          constraintLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

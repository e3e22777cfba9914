/*
 * Binds the three TextViews of select_add_device_way under a ConstraintLayout root, so code can
 * reach add4gDevice, addWifiDevice and currentDeviceType directly. inflate builds the tree and
 * passes its root to bind. bind checks the three ids in order and throws a NullPointerException
 * naming the first one that is missing. The private constructor is reached only when all three are
 * found.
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

public final class SelectAddDeviceWayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView add4gDevice;

  @NonNull
  public final TextView addWifiDevice;

  @NonNull
  public final TextView currentDeviceType;

  private SelectAddDeviceWayBinding(@NonNull ConstraintLayout root, @NonNull TextView add4gDevice,
      @NonNull TextView addWifiDevice, @NonNull TextView currentDeviceType) {
    this.root = root;
    this.add4gDevice = add4gDevice;
    this.addWifiDevice = addWifiDevice;
    this.currentDeviceType = currentDeviceType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static SelectAddDeviceWayBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectAddDeviceWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed here only for layout params; when attachToParent is true it must be
    // non-null for the addView call.
    View root = inflater.inflate(R.layout.select_add_device_way, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectAddDeviceWayBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Lookups run in this order, so if add_4g_device and current_device_type are both missing,
      // the message names add_4g_device only.
      id = R.id.add_4g_device;
      TextView add4gDevice = ViewBindings.findChildViewById(rootView, id);
      if (add4gDevice == null) {
        break missingId;
      }

      id = R.id.add_wifi_device;
      TextView addWifiDevice = ViewBindings.findChildViewById(rootView, id);
      if (addWifiDevice == null) {
        break missingId;
      }

      id = R.id.current_device_type;
      TextView currentDeviceType = ViewBindings.findChildViewById(rootView, id);
      if (currentDeviceType == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout; any other root type throws ClassCastException here.
      return new SelectAddDeviceWayBinding((ConstraintLayout) rootView, add4gDevice, addWifiDevice,
          currentDeviceType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

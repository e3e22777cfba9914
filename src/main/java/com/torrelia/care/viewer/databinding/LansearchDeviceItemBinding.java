/*
 * View-binding holder for one row of the LAN-search device list, with an add button, a device icon
 * and text views for id, IP and type. inflate builds the row detached, adds it to the parent when
 * attachToParent is set, and passes it to bind. bind checks the five child ids in order and throws
 * on the first one it cannot find.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class LansearchDeviceItemBinding implements ViewBinding {
  /**
   * The row's root, returned by getRoot. bind casts the view it is given to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button addDeviceBtn;

  @NonNull
  public final ImageView deviceIconIv;

  @NonNull
  public final TextView deviceIdTv;

  @NonNull
  public final TextView deviceIpTv;

  @NonNull
  public final TextView deviceTypeTv;

  private LansearchDeviceItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button addDeviceBtn, @NonNull ImageView deviceIconIv, @NonNull TextView deviceIdTv,
      @NonNull TextView deviceIpTv, @NonNull TextView deviceTypeTv) {
    this.rootView = rootView;
    this.addDeviceBtn = addDeviceBtn;
    this.deviceIconIv = deviceIconIv;
    this.deviceIdTv = deviceIdTv;
    this.deviceIpTv = deviceIpTv;
    this.deviceTypeTv = deviceTypeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LansearchDeviceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A parent of null and attachToParent of false leave the returned row unattached, ready for a
    // list adapter to use.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LansearchDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is never attached by the inflater itself. attachToParent is handled below with
    // addView, so it needs a non-null parent.
    View root = inflater.inflate(R.layout.lansearch_device_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LansearchDeviceItemBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // A break jumps past the return to the exception code at the end, and id still names the
    // failing lookup.
    missingId: {
      id = R.id.add_device_btn;
      // The five lookups run in declaration order. For example, a layout missing both
      // add_device_btn and device_ip_tv reports add_device_btn.
      Button addDeviceBtn = ViewBindings.findChildViewById(rootView, id);
      if (addDeviceBtn == null) {
        break missingId;
      }

      id = R.id.device_icon_iv;
      ImageView deviceIconIv = ViewBindings.findChildViewById(rootView, id);
      if (deviceIconIv == null) {
        break missingId;
      }

      id = R.id.device_id_tv;
      TextView deviceIdTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceIdTv == null) {
        break missingId;
      }

      id = R.id.device_ip_tv;
      TextView deviceIpTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceIpTv == null) {
        break missingId;
      }

      id = R.id.device_type_tv;
      TextView deviceTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceTypeTv == null) {
        break missingId;
      }

      // Runs only when every lookup returned a view, so every field of the holder is non-null.
      return new LansearchDeviceItemBinding((ConstraintLayout) rootView, addDeviceBtn,
          deviceIconIv, deviceIdTv, deviceIpTv, deviceTypeTv);
    }
    // Resolves the failing numeric id to its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the eleven child views of the network_info_main_old layout, under a
 * LinearLayout root. Both inflate methods build the tree and call bind. bind checks each id in
 * turn and throws a NullPointerException naming the first absent one, so only a complete set
 * reaches the private constructor.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class NetworkInfoMainOldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * ipAddressTv and the wifi_signal and wifi_ssid fields use the same R.id constants as
   * NetworkInfoMainBinding. Each bind searches only beneath its own root, so the shared ids never
   * mix the two trees.
   */
  @NonNull
  public final TextView ipAddressTv;

  @NonNull
  public final TextView macAddressTv;

  @NonNull
  public final TextView networkTypeTv;

  @NonNull
  public final ImageView wifiSignalLine;

  @NonNull
  public final RelativeLayout wifiSignalRl;

  @NonNull
  public final TextView wifiSignalTv;

  @NonNull
  public final ImageView wifiSsidLine;

  @NonNull
  public final RelativeLayout wifiSsidRl;

  @NonNull
  public final TextView wifiSsidTv;

  /**
   * wiredLine and wiredRl come from wired_line and wired_rl, ids that NetworkInfoMainBinding does
   * not look up.
   */
  @NonNull
  public final ImageView wiredLine;

  @NonNull
  public final RelativeLayout wiredRl;

  /**
   * Only stores its arguments. The call in bind must keep this order, because several neighbouring
   * parameters share a type and a swap would still compile.
   */
  private NetworkInfoMainOldBinding(@NonNull LinearLayout rootView, @NonNull TextView ipAddressTv,
      @NonNull TextView macAddressTv, @NonNull TextView networkTypeTv,
      @NonNull ImageView wifiSignalLine, @NonNull RelativeLayout wifiSignalRl,
      @NonNull TextView wifiSignalTv, @NonNull ImageView wifiSsidLine,
      @NonNull RelativeLayout wifiSsidRl, @NonNull TextView wifiSsidTv, @NonNull ImageView wiredLine,
      @NonNull RelativeLayout wiredRl) {
    this.rootView = rootView;
    this.ipAddressTv = ipAddressTv;
    this.macAddressTv = macAddressTv;
    this.networkTypeTv = networkTypeTv;
    this.wifiSignalLine = wifiSignalLine;
    this.wifiSignalRl = wifiSignalRl;
    this.wifiSignalTv = wifiSignalTv;
    this.wifiSsidLine = wifiSsidLine;
    this.wifiSsidRl = wifiSsidRl;
    this.wifiSsidTv = wifiSsidTv;
    this.wiredLine = wiredLine;
    this.wiredRl = wiredRl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NetworkInfoMainOldBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the caller must add getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NetworkInfoMainOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for building the root's layout params. When attachToParent is
    // true, parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.network_info_main_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NetworkInfoMainOldBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The order decides the reported id. If both wired_line and wired_rl are absent, the error
    // names wired_line because it is checked first.
    missingId: {
      id = R.id.ip_address_tv;
      TextView ipAddressTv = ViewBindings.findChildViewById(rootView, id);
      if (ipAddressTv == null) {
        break missingId;
      }

      id = R.id.mac_address_tv;
      TextView macAddressTv = ViewBindings.findChildViewById(rootView, id);
      if (macAddressTv == null) {
        break missingId;
      }

      id = R.id.network_type_tv;
      TextView networkTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (networkTypeTv == null) {
        break missingId;
      }

      id = R.id.wifi_signal_line;
      ImageView wifiSignalLine = ViewBindings.findChildViewById(rootView, id);
      if (wifiSignalLine == null) {
        break missingId;
      }

      id = R.id.wifi_signal_rl;
      RelativeLayout wifiSignalRl = ViewBindings.findChildViewById(rootView, id);
      if (wifiSignalRl == null) {
        break missingId;
      }

      id = R.id.wifi_signal_tv;
      TextView wifiSignalTv = ViewBindings.findChildViewById(rootView, id);
      if (wifiSignalTv == null) {
        break missingId;
      }

      id = R.id.wifi_ssid_line;
      ImageView wifiSsidLine = ViewBindings.findChildViewById(rootView, id);
      if (wifiSsidLine == null) {
        break missingId;
      }

      id = R.id.wifi_ssid_rl;
      RelativeLayout wifiSsidRl = ViewBindings.findChildViewById(rootView, id);
      if (wifiSsidRl == null) {
        break missingId;
      }

      id = R.id.wifi_ssid_tv;
      TextView wifiSsidTv = ViewBindings.findChildViewById(rootView, id);
      if (wifiSsidTv == null) {
        break missingId;
      }

      id = R.id.wired_line;
      ImageView wiredLine = ViewBindings.findChildViewById(rootView, id);
      if (wiredLine == null) {
        break missingId;
      }

      id = R.id.wired_rl;
      RelativeLayout wiredRl = ViewBindings.findChildViewById(rootView, id);
      if (wiredRl == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed. The cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new NetworkInfoMainOldBinding((LinearLayout) rootView, ipAddressTv, macAddressTv,
          networkTypeTv, wifiSignalLine, wifiSignalRl, wifiSignalTv, wifiSsidLine, wifiSsidRl,
          wifiSsidTv, wiredLine, wiredRl);
    }
    // Runs only after a break. The resource name of the first absent id completes the message, so
    // no partially filled binding is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

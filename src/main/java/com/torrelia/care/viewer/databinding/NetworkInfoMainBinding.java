/*
 * Binds the views of the network_info_main layout into one object with a typed field for each
 * child, rooted at a LinearLayout. Both inflate methods build the tree and delegate to bind. bind
 * fetches nineteen children by id in the same order as the fields are declared, and the first null
 * lookup aborts with a NullPointerException naming that resource. On success the private
 * constructor stores every reference, so callers can use the fields without null checks.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class NetworkInfoMainBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout gprsDeviceLayout;

  @NonNull
  public final TextView gprsMacTv;

  @NonNull
  public final TextView ipAddressTv;

  /**
   * scrollView is a separate child found by id, not the root; bind casts the root to LinearLayout,
   * so the ScrollView sits somewhere beneath it.
   */
  @NonNull
  public final ScrollView scrollView;

  /**
   * selectWifiBtn is the only Button here, and bind attaches no listener to it, so any click
   * handling must be set by the caller.
   */
  @NonNull
  public final Button selectWifiBtn;

  @NonNull
  public final TextView signalStrengthTv;

  @NonNull
  public final TextView signalTypeTv;

  @NonNull
  public final TextView wifiIpTv;

  @NonNull
  public final TextView wifiMacTv;

  /**
   * wifiSignalLine and wifiSsidLine are looked up as ImageView. If a view under such an id has
   * another class, bind fails with ClassCastException at the assignment, not with the missing-view
   * message.
   */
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

  @NonNull
  public final TextView wifiStatusTv;

  @NonNull
  public final TextView wiredIpTv;

  @NonNull
  public final TextView wiredMacTv;

  @NonNull
  public final TextView wiredStatusTv;

  /**
   * Only stores its arguments. Most parameters are TextViews, so the argument order in bind's call
   * must match this list exactly, or views would be bound to the wrong fields without any compile
   * error.
   */
  private NetworkInfoMainBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout gprsDeviceLayout, @NonNull TextView gprsMacTv,
      @NonNull TextView ipAddressTv, @NonNull ScrollView scrollView, @NonNull Button selectWifiBtn,
      @NonNull TextView signalStrengthTv, @NonNull TextView signalTypeTv, @NonNull TextView wifiIpTv,
      @NonNull TextView wifiMacTv, @NonNull ImageView wifiSignalLine,
      @NonNull RelativeLayout wifiSignalRl, @NonNull TextView wifiSignalTv,
      @NonNull ImageView wifiSsidLine, @NonNull RelativeLayout wifiSsidRl,
      @NonNull TextView wifiSsidTv, @NonNull TextView wifiStatusTv, @NonNull TextView wiredIpTv,
      @NonNull TextView wiredMacTv, @NonNull TextView wiredStatusTv) {
    this.rootView = rootView;
    this.gprsDeviceLayout = gprsDeviceLayout;
    this.gprsMacTv = gprsMacTv;
    this.ipAddressTv = ipAddressTv;
    this.scrollView = scrollView;
    this.selectWifiBtn = selectWifiBtn;
    this.signalStrengthTv = signalStrengthTv;
    this.signalTypeTv = signalTypeTv;
    this.wifiIpTv = wifiIpTv;
    this.wifiMacTv = wifiMacTv;
    this.wifiSignalLine = wifiSignalLine;
    this.wifiSignalRl = wifiSignalRl;
    this.wifiSignalTv = wifiSignalTv;
    this.wifiSsidLine = wifiSsidLine;
    this.wifiSsidRl = wifiSsidRl;
    this.wifiSsidTv = wifiSsidTv;
    this.wifiStatusTv = wifiStatusTv;
    this.wiredIpTv = wiredIpTv;
    this.wiredMacTv = wiredMacTv;
    this.wiredStatusTv = wiredStatusTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NetworkInfoMainBinding inflate(@NonNull LayoutInflater inflater) {
    // The root gets no parent for layout params and is not attached, so the caller must add
    // getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NetworkInfoMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params; attaching is
    // done by addView below. With attachToParent true, parent must be non-null, since addView is
    // called on it directly.
    View root = inflater.inflate(R.layout.network_info_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NetworkInfoMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The lookups search beneath rootView, and their order decides the reported id. If both
    // wifi_ip_tv and wired_ip_tv are absent, the error names wifi_ip_tv because it is checked
    // first.
    missingId: {
      id = R.id.gprs_device_layout;
      LinearLayout gprsDeviceLayout = ViewBindings.findChildViewById(rootView, id);
      if (gprsDeviceLayout == null) {
        break missingId;
      }

      id = R.id.gprs_mac_tv;
      TextView gprsMacTv = ViewBindings.findChildViewById(rootView, id);
      if (gprsMacTv == null) {
        break missingId;
      }

      id = R.id.ip_address_tv;
      TextView ipAddressTv = ViewBindings.findChildViewById(rootView, id);
      if (ipAddressTv == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.select_wifi_btn;
      Button selectWifiBtn = ViewBindings.findChildViewById(rootView, id);
      if (selectWifiBtn == null) {
        break missingId;
      }

      id = R.id.signal_strength_tv;
      TextView signalStrengthTv = ViewBindings.findChildViewById(rootView, id);
      if (signalStrengthTv == null) {
        break missingId;
      }

      id = R.id.signal_type_tv;
      TextView signalTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (signalTypeTv == null) {
        break missingId;
      }

      id = R.id.wifi_ip_tv;
      TextView wifiIpTv = ViewBindings.findChildViewById(rootView, id);
      if (wifiIpTv == null) {
        break missingId;
      }

      id = R.id.wifi_mac_tv;
      TextView wifiMacTv = ViewBindings.findChildViewById(rootView, id);
      if (wifiMacTv == null) {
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

      id = R.id.wifi_status_tv;
      TextView wifiStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (wifiStatusTv == null) {
        break missingId;
      }

      id = R.id.wired_ip_tv;
      TextView wiredIpTv = ViewBindings.findChildViewById(rootView, id);
      if (wiredIpTv == null) {
        break missingId;
      }

      id = R.id.wired_mac_tv;
      TextView wiredMacTv = ViewBindings.findChildViewById(rootView, id);
      if (wiredMacTv == null) {
        break missingId;
      }

      id = R.id.wired_status_tv;
      TextView wiredStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (wiredStatusTv == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeed. The cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new NetworkInfoMainBinding((LinearLayout) rootView, gprsDeviceLayout, gprsMacTv,
          ipAddressTv, scrollView, selectWifiBtn, signalStrengthTv, signalTypeTv, wifiIpTv,
          wifiMacTv, wifiSignalLine, wifiSignalRl, wifiSignalTv, wifiSsidLine, wifiSsidRl,
          wifiSsidTv, wifiStatusTv, wiredIpTv, wiredMacTv, wiredStatusTv);
    }
    // Runs only after a break. The message is the fixed prefix plus the package:type/entry name of
    // the first absent id, so the caller never receives a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the qrcode_network_configuration layout to typed fields so callers can reach
 * them without repeated lookups. Callers either inflate the layout through an inflate overload,
 * which hands the new root to bind, or call bind on a root inflated elsewhere. bind looks up each
 * required child by ID in a fixed order and builds the binding only when all of them are found.
 * Otherwise it throws, naming the first missing ID. The root must be a ConstraintLayout, and the
 * layout field refers to that same root object.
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

public final class QrcodeNetworkConfigurationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView connectFailTips;

  @NonNull
  public final TextView connectingDevice;

  @NonNull
  public final TextView countdown;

  @NonNull
  public final TextView deviceConnectStatus;

  /**
   * This field is not filled by a child lookup: bind assigns the root view itself here, so layout
   * and getRoot() return the same object.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final Button retryBtn;

  @NonNull
  public final ImageView searchWifiIv;

  @NonNull
  public final TextView selectOtherTv;

  private QrcodeNetworkConfigurationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView connectFailTips, @NonNull TextView connectingDevice,
      @NonNull TextView countdown, @NonNull TextView deviceConnectStatus,
      @NonNull ConstraintLayout layout, @NonNull Button retryBtn, @NonNull ImageView searchWifiIv,
      @NonNull TextView selectOtherTv) {
    this.rootView = rootView;
    this.connectFailTips = connectFailTips;
    this.connectingDevice = connectingDevice;
    this.countdown = countdown;
    this.deviceConnectStatus = deviceConnectStatus;
    this.layout = layout;
    this.retryBtn = retryBtn;
    this.searchWifiIv = searchWifiIv;
    this.selectOtherTv = selectOtherTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QrcodeNetworkConfigurationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QrcodeNetworkConfigurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attaching is left to the next step, so the parent must be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.qrcode_network_configuration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QrcodeNetworkConfigurationBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the ID just
    // searched for, so the exception below reports the first missing view in lookup order.
    missingId: {
      id = R.id.connect_fail_tips;
      TextView connectFailTips = ViewBindings.findChildViewById(rootView, id);
      if (connectFailTips == null) {
        break missingId;
      }

      id = R.id.connecting_device;
      TextView connectingDevice = ViewBindings.findChildViewById(rootView, id);
      if (connectingDevice == null) {
        break missingId;
      }

      id = R.id.countdown;
      TextView countdown = ViewBindings.findChildViewById(rootView, id);
      if (countdown == null) {
        break missingId;
      }

      id = R.id.device_connect_status;
      TextView deviceConnectStatus = ViewBindings.findChildViewById(rootView, id);
      if (deviceConnectStatus == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.retry_btn;
      Button retryBtn = ViewBindings.findChildViewById(rootView, id);
      if (retryBtn == null) {
        break missingId;
      }

      id = R.id.search_wifi_iv;
      ImageView searchWifiIv = ViewBindings.findChildViewById(rootView, id);
      if (searchWifiIv == null) {
        break missingId;
      }

      id = R.id.select_other_tv;
      TextView selectOtherTv = ViewBindings.findChildViewById(rootView, id);
      if (selectOtherTv == null) {
        break missingId;
      }

      return new QrcodeNetworkConfigurationBinding((ConstraintLayout) rootView, connectFailTips,
          connectingDevice, countdown, deviceConnectStatus, layout, retryBtn, searchWifiIv,
          selectOtherTv);
    }
    // Turns the numeric ID into its resource name so the message names the view rather than a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the device_list_item layout, one row with a LinearLayout root and twenty required child
 * views held in typed public fields. Either inflate overload builds the tree and forwards it to
 * bind. bind resolves each child by ID into a local in a fixed order and only then constructs the
 * binding, so no instance is created with a null field. A single missing child aborts the whole
 * bind with a NullPointerException naming that child's resource, and a child of the wrong class
 * fails with ClassCastException at its assignment.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class DeviceListItemBinding implements ViewBinding {
  /**
   * Root of the row, returned by getRoot as the single view to place in a container.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout batteryLayout;

  @NonNull
  public final ImageView cloudServiceIcon;

  @NonNull
  public final TextView deviceNameText;

  /**
   * Typed as RoundedImageView, so the view under device_screenshot must be that class or a
   * subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final RoundedImageView deviceScreenshot;

  @NonNull
  public final LinearLayout deviceStateLayout;

  @NonNull
  public final TextView deviceStateText;

  @NonNull
  public final ImageView deviceStatusImage;

  @NonNull
  public final TextView dividerText;

  @NonNull
  public final ImageView netIcon;

  @NonNull
  public final TextView networkTypeText;

  @NonNull
  public final TextView noSimText;

  @NonNull
  public final RelativeLayout relativeVideoLayout;

  @NonNull
  public final TextView shareBySomeoneText;

  @NonNull
  public final ImageButton shareDeviceButton;

  @NonNull
  public final ImageView sleepModeIcon;

  @NonNull
  public final ImageView statusSensorIcon;

  @NonNull
  public final Button toRechargeButton;

  @NonNull
  public final ConstraintLayout topStatusLayout;

  @NonNull
  public final LinearLayout trafficAndSignalsLayout;

  @NonNull
  public final TextView trafficText;

  /**
   * Private, so the only way to obtain an instance is through bind, which ensures every argument
   * was found. The arguments are stored as given, with no further checks.
   */
  private DeviceListItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout batteryLayout, @NonNull ImageView cloudServiceIcon,
      @NonNull TextView deviceNameText, @NonNull RoundedImageView deviceScreenshot,
      @NonNull LinearLayout deviceStateLayout, @NonNull TextView deviceStateText,
      @NonNull ImageView deviceStatusImage, @NonNull TextView dividerText, @NonNull ImageView netIcon,
      @NonNull TextView networkTypeText, @NonNull TextView noSimText,
      @NonNull RelativeLayout relativeVideoLayout, @NonNull TextView shareBySomeoneText,
      @NonNull ImageButton shareDeviceButton, @NonNull ImageView sleepModeIcon,
      @NonNull ImageView statusSensorIcon, @NonNull Button toRechargeButton,
      @NonNull ConstraintLayout topStatusLayout,
      @NonNull LinearLayout trafficAndSignalsLayout, @NonNull TextView trafficText) {
    this.rootView = rootView;
    this.batteryLayout = batteryLayout;
    this.cloudServiceIcon = cloudServiceIcon;
    this.deviceNameText = deviceNameText;
    this.deviceScreenshot = deviceScreenshot;
    this.deviceStateLayout = deviceStateLayout;
    this.deviceStateText = deviceStateText;
    this.deviceStatusImage = deviceStatusImage;
    this.dividerText = dividerText;
    this.netIcon = netIcon;
    this.networkTypeText = networkTypeText;
    this.noSimText = noSimText;
    this.relativeVideoLayout = relativeVideoLayout;
    this.shareBySomeoneText = shareBySomeoneText;
    this.shareDeviceButton = shareDeviceButton;
    this.sleepModeIcon = sleepModeIcon;
    this.statusSensorIcon = statusSensorIcon;
    this.toRechargeButton = toRechargeButton;
    this.topStatusLayout = topStatusLayout;
    this.trafficAndSignalsLayout = trafficAndSignalsLayout;
    this.trafficText = trafficText;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers get the concrete root type
   * without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent: the root gets no container layout params and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the inflater returns the row's own root rather than the
    // parent. When attaching is requested, the root is added by hand, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.device_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceListItemBinding bind(@NonNull View rootView) {
    // id always holds the ID of the view being looked up, so an early exit from the labeled block
    // leaves the failing ID here for the error message.
    int id;
    missingId: {
      id = R.id.battery_layout;
      LinearLayout batteryLayout = ViewBindings.findChildViewById(rootView, id);
      if (batteryLayout == null) {
        break missingId;
      }

      id = R.id.cloud_service_iv;
      ImageView cloudServiceIcon = ViewBindings.findChildViewById(rootView, id);
      if (cloudServiceIcon == null) {
        break missingId;
      }

      id = R.id.device_name_tv;
      TextView deviceNameText = ViewBindings.findChildViewById(rootView, id);
      if (deviceNameText == null) {
        break missingId;
      }

      id = R.id.device_screenshot;
      RoundedImageView deviceScreenshot = ViewBindings.findChildViewById(rootView, id);
      if (deviceScreenshot == null) {
        break missingId;
      }

      id = R.id.device_state_ll;
      LinearLayout deviceStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (deviceStateLayout == null) {
        break missingId;
      }

      id = R.id.device_state_tv;
      TextView deviceStateText = ViewBindings.findChildViewById(rootView, id);
      if (deviceStateText == null) {
        break missingId;
      }

      id = R.id.device_status_img;
      ImageView deviceStatusImage = ViewBindings.findChildViewById(rootView, id);
      if (deviceStatusImage == null) {
        break missingId;
      }

      // divider_tv is also looked up by the ad row binding. Lookups are made under the given root,
      // so the same ID in both layouts resolves to each layout's own view.
      id = R.id.divider_tv;
      TextView dividerText = ViewBindings.findChildViewById(rootView, id);
      if (dividerText == null) {
        break missingId;
      }

      id = R.id.net_icon;
      ImageView netIcon = ViewBindings.findChildViewById(rootView, id);
      if (netIcon == null) {
        break missingId;
      }

      id = R.id.network_type;
      TextView networkTypeText = ViewBindings.findChildViewById(rootView, id);
      if (networkTypeText == null) {
        break missingId;
      }

      id = R.id.no_sim_tv;
      TextView noSimText = ViewBindings.findChildViewById(rootView, id);
      if (noSimText == null) {
        break missingId;
      }

      id = R.id.relative_video;
      RelativeLayout relativeVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeVideoLayout == null) {
        break missingId;
      }

      id = R.id.share_by_someone_tv;
      TextView shareBySomeoneText = ViewBindings.findChildViewById(rootView, id);
      if (shareBySomeoneText == null) {
        break missingId;
      }

      id = R.id.share_device_img;
      // Declared as ImageButton; if the view under share_device_img is a plain ImageView, the
      // assignment fails with ClassCastException rather than the missing-view error.
      ImageButton shareDeviceButton = ViewBindings.findChildViewById(rootView, id);
      if (shareDeviceButton == null) {
        break missingId;
      }

      id = R.id.sleep_mode_iv;
      ImageView sleepModeIcon = ViewBindings.findChildViewById(rootView, id);
      if (sleepModeIcon == null) {
        break missingId;
      }

      id = R.id.status_sensor_iv;
      ImageView statusSensorIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusSensorIcon == null) {
        break missingId;
      }

      id = R.id.to_recharge_btn;
      Button toRechargeButton = ViewBindings.findChildViewById(rootView, id);
      if (toRechargeButton == null) {
        break missingId;
      }

      id = R.id.top_status_layout;
      // topStatusLayout must be a ConstraintLayout from the AndroidX constraint library, since the
      // found view is assigned to that type.
      ConstraintLayout topStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (topStatusLayout == null) {
        break missingId;
      }

      id = R.id.traffic_and_signals;
      LinearLayout trafficAndSignalsLayout = ViewBindings.findChildViewById(rootView, id);
      if (trafficAndSignalsLayout == null) {
        break missingId;
      }

      id = R.id.traffic_tv;
      TextView trafficText = ViewBindings.findChildViewById(rootView, id);
      if (trafficText == null) {
        break missingId;
      }

      // Reached only after all twenty lookups succeed; the cast also requires the root itself to
      // be a LinearLayout.
      return new DeviceListItemBinding((LinearLayout) rootView, batteryLayout, cloudServiceIcon,
          deviceNameText, deviceScreenshot, deviceStateLayout, deviceStateText, deviceStatusImage,
          dividerText, netIcon, networkTypeText, noSimText, relativeVideoLayout, shareBySomeoneText,
          shareDeviceButton, sleepModeIcon, statusSensorIcon, toRechargeButton, topStatusLayout,
          trafficAndSignalsLayout, trafficText);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so an absent
    // traffic_tv, for example, is reported by name rather than as a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the device_setting_base_info layout's views to typed final fields, so callers need no id
 * lookups of their own. Both inflate overloads inflate the layout detached, add it to the parent
 * only when asked, and then pass the root to bind. bind looks up each required child in a fixed
 * order and either returns a fully filled instance or throws at the first id it cannot find, so a
 * built instance never holds a null field.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class DeviceSettingBaseInfoBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which returns the same RelativeLayout object that
   * bind was given.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout deviceEditInfo;

  @NonNull
  public final ImageView deviceIconIv;

  @NonNull
  public final TextView deviceIdTv;

  @NonNull
  public final LinearLayout deviceInfoLl;

  @NonNull
  public final TextView deviceNameTv;

  @NonNull
  public final TextView deviceVersionTv;

  @NonNull
  public final LinearLayout iconLayout;

  @NonNull
  public final View line;

  @NonNull
  public final Button updateBtn;

  /**
   * Private, so an instance exists only after bind has found every view.
   */
  private DeviceSettingBaseInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout deviceEditInfo, @NonNull ImageView deviceIconIv,
      @NonNull TextView deviceIdTv, @NonNull LinearLayout deviceInfoLl,
      @NonNull TextView deviceNameTv, @NonNull TextView deviceVersionTv,
      @NonNull LinearLayout iconLayout, @NonNull View line, @NonNull Button updateBtn) {
    this.rootView = rootView;
    this.deviceEditInfo = deviceEditInfo;
    this.deviceIconIv = deviceIconIv;
    this.deviceIdTv = deviceIdTv;
    this.deviceInfoLl = deviceInfoLl;
    this.deviceNameTv = deviceNameTv;
    this.deviceVersionTv = deviceVersionTv;
    this.iconLayout = iconLayout;
    this.line = line;
    this.updateBtn = updateBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceSettingBaseInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceSettingBaseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater only uses the parent for layout params,
    // and the same root View goes to bind. When attachToParent is true, parent must not be null,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.device_setting_base_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceSettingBaseInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is set before each search, so a break leaves id naming the view that failed. For example,
    // if the icon view is absent, id holds R.id.device_icon_iv and the later lookups never run.
    missingId: {
      id = R.id.device_edit_info;
      RelativeLayout deviceEditInfo = ViewBindings.findChildViewById(rootView, id);
      if (deviceEditInfo == null) {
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

      id = R.id.device_info_ll;
      LinearLayout deviceInfoLl = ViewBindings.findChildViewById(rootView, id);
      if (deviceInfoLl == null) {
        break missingId;
      }

      id = R.id.device_name_tv;
      TextView deviceNameTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceNameTv == null) {
        break missingId;
      }

      id = R.id.device_version_tv;
      TextView deviceVersionTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceVersionTv == null) {
        break missingId;
      }

      id = R.id.icon_layout;
      LinearLayout iconLayout = ViewBindings.findChildViewById(rootView, id);
      if (iconLayout == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.update_btn;
      Button updateBtn = ViewBindings.findChildViewById(rootView, id);
      if (updateBtn == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout.
      return new DeviceSettingBaseInfoBinding((RelativeLayout) rootView, deviceEditInfo,
          deviceIconIv, deviceIdTv, deviceInfoLl, deviceNameTv, deviceVersionTv, iconLayout, line,
          updateBtn);
    }
    // Reached only by a break. getResourceName turns the integer id into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

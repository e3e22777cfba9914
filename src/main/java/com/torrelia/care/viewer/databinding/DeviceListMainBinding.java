/*
 * View binding for the device_list_main layout. Both inflate overloads inflate the layout and pass
 * the root to bind. bind looks up each of the fourteen required children by id, in order, and
 * stops at the first one that is missing. The none-device child is wrapped in its own
 * NoneDeviceLayoutBinding before the binding is built.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class DeviceListMainBinding implements ViewBinding {
  /**
   * bind casts the root it receives to RelativeLayout, so a layout with a different root type
   * fails with a ClassCastException there.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout apSettingRl;

  @NonNull
  public final ListView deviceListView;

  @NonNull
  public final RelativeLayout messageRl;

  @NonNull
  public final TextView networkInfoTxt;

  /**
   * Holds the binding of the included layout, not a view; its own views are reached through it.
   */
  @NonNull
  public final NoneDeviceLayoutBinding noneDeviceView;

  @NonNull
  public final TextView noticeBody;

  @NonNull
  public final RelativeLayout noticeClose;

  @NonNull
  public final ImageView noticeIcon;

  @NonNull
  public final ImageView noticeIv;

  @NonNull
  public final RelativeLayout noticeRl;

  @NonNull
  public final RelativeLayout relayoutOpt;

  @NonNull
  public final RelativeLayout relayoutQrcode;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final RelativeLayout titleLayout;

  private DeviceListMainBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout apSettingRl,
      @NonNull ListView deviceListView, @NonNull RelativeLayout messageRl,
      @NonNull TextView networkInfoTxt, @NonNull NoneDeviceLayoutBinding noneDeviceView,
      @NonNull TextView noticeBody, @NonNull RelativeLayout noticeClose,
      @NonNull ImageView noticeIcon, @NonNull ImageView noticeIv, @NonNull RelativeLayout noticeRl,
      @NonNull RelativeLayout relayoutOpt, @NonNull RelativeLayout relayoutQrcode,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull RelativeLayout titleLayout) {
    this.rootView = rootView;
    this.apSettingRl = apSettingRl;
    this.deviceListView = deviceListView;
    this.messageRl = messageRl;
    this.networkInfoTxt = networkInfoTxt;
    this.noneDeviceView = noneDeviceView;
    this.noticeBody = noticeBody;
    this.noticeClose = noticeClose;
    this.noticeIcon = noticeIcon;
    this.noticeIv = noticeIv;
    this.noticeRl = noticeRl;
    this.relayoutOpt = relayoutOpt;
    this.relayoutQrcode = relayoutQrcode;
    this.smartRefreshLayout = smartRefreshLayout;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceListMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceListMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false so that the root itself, not the parent, is
    // returned and passed to bind. The view is added by hand afterward, so passing true with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.device_list_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceListMainBinding bind(@NonNull View rootView) {
    // Holds the id of the latest lookup, so when one fails the error can name that view.
    int id;
    // Any null lookup breaks out of this labeled block to the throw below; the return inside is
    // reached only when all fourteen lookups succeed.
    missingId: {
      id = R.id.ap_setting_rl;
      RelativeLayout apSettingRl = ViewBindings.findChildViewById(rootView, id);
      if (apSettingRl == null) {
        break missingId;
      }

      id = R.id.device_listView;
      ListView deviceListView = ViewBindings.findChildViewById(rootView, id);
      if (deviceListView == null) {
        break missingId;
      }

      id = R.id.message_rl;
      RelativeLayout messageRl = ViewBindings.findChildViewById(rootView, id);
      if (messageRl == null) {
        break missingId;
      }

      id = R.id.network_info_txt;
      TextView networkInfoTxt = ViewBindings.findChildViewById(rootView, id);
      if (networkInfoTxt == null) {
        break missingId;
      }

      id = R.id.none_device_view;
      View noneDeviceView = ViewBindings.findChildViewById(rootView, id);
      if (noneDeviceView == null) {
        break missingId;
      }
      // Binds the included layout as soon as it is found, so a child missing inside it fails
      // within NoneDeviceLayoutBinding.bind before the remaining lookups run.
      NoneDeviceLayoutBinding binding_noneDeviceView = NoneDeviceLayoutBinding.bind(noneDeviceView);

      id = R.id.notice_body;
      TextView noticeBody = ViewBindings.findChildViewById(rootView, id);
      if (noticeBody == null) {
        break missingId;
      }

      id = R.id.notice_close;
      RelativeLayout noticeClose = ViewBindings.findChildViewById(rootView, id);
      if (noticeClose == null) {
        break missingId;
      }

      id = R.id.notice_icon;
      ImageView noticeIcon = ViewBindings.findChildViewById(rootView, id);
      if (noticeIcon == null) {
        break missingId;
      }

      id = R.id.notice_iv;
      ImageView noticeIv = ViewBindings.findChildViewById(rootView, id);
      if (noticeIv == null) {
        break missingId;
      }

      id = R.id.notice_rl;
      RelativeLayout noticeRl = ViewBindings.findChildViewById(rootView, id);
      if (noticeRl == null) {
        break missingId;
      }

      id = R.id.relayout_opt;
      RelativeLayout relayoutOpt = ViewBindings.findChildViewById(rootView, id);
      if (relayoutOpt == null) {
        break missingId;
      }

      id = R.id.relayout_qrcode;
      RelativeLayout relayoutQrcode = ViewBindings.findChildViewById(rootView, id);
      if (relayoutQrcode == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      return new DeviceListMainBinding((RelativeLayout) rootView, apSettingRl, deviceListView,
          messageRl, networkInfoTxt, binding_noneDeviceView, noticeBody, noticeClose, noticeIcon,
          noticeIv, noticeRl, relayoutOpt, relayoutQrcode, smartRefreshLayout, titleLayout);
    }
    // Turns the numeric id into its resource name for the message. The failure is raised as a
    // NullPointerException, not returned as null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the R.layout.device_setting_main tree, so callers can
 * reach them without their own findViewById calls or casts. The inflate overloads build that tree
 * and pass its root to bind. bind looks up each required child id in a fixed order, wraps the
 * base_info_rl subtree in its own DeviceSettingBaseInfoBinding, and hands everything to the
 * private constructor. An object is built only after every lookup has succeeded, so each public
 * field is set once and is non-null. If an id is absent, bind throws a NullPointerException naming
 * the first missing id instead of returning a partial binding.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.view.ExpireDateListview;
import com.torrelia.care.viewer.R;

/**
 * Implementing ViewBinding lets generic code reach the root through getRoot. The constructor is
 * private, so instances come only from inflate or bind. The binding sets no text, listeners or
 * adapters; it only holds references.
 */
public final class DeviceSettingMainBinding implements ViewBinding {
  /**
   * The layout root, typed as RelativeLayout because bind casts the view it receives to that type.
   * It is private and reached only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootLayout;

  /**
   * Every public field from here on is final and assigned only in the constructor. The references
   * stay tied to the tree that bind searched, so a freshly inflated copy of the layout needs a new
   * binding.
   */
  @NonNull
  public final RelativeLayout addSensorRl;

  @NonNull
  public final ImageView alarmNoticeImg;

  @NonNull
  public final ImageView alarmNoticeLine;

  @NonNull
  public final RelativeLayout alarmNoticeRl;

  @NonNull
  public final ImageView alarmSettingImg;

  @NonNull
  public final RelativeLayout alarmSettingsLayout;

  /**
   * Unlike the other fields, this is not a View but the binding built from the base_info_rl
   * subtree. The views inside that subtree are reached through that object's own fields.
   */
  @NonNull
  public final DeviceSettingBaseInfoBinding baseInfoRl;

  @NonNull
  public final ImageView bitstreamArrowIv;

  @NonNull
  public final ImageView bitstreamImg;

  @NonNull
  public final RelativeLayout bitstreamLayout;

  @NonNull
  public final ImageView bitstreamLayoutLine;

  @NonNull
  public final TextView bitstreamTv;

  @NonNull
  public final TextView cardNumber;

  @NonNull
  public final TextView cloudBaseExpiredateText;

  @NonNull
  public final TextView cloudProExpiredateText;

  @NonNull
  public final LinearLayout cloudRootLayout;

  /**
   * Buttons such as this one get no click listener from the binding; the code holding the binding
   * must attach any behaviour.
   */
  @NonNull
  public final Button cloudServiceBuyBtn;

  @NonNull
  public final Button cloudServiceExtendBtn;

  @NonNull
  public final RelativeLayout cloudServiceLayout;

  @NonNull
  public final TextView cloudServiceTxt;

  @NonNull
  public final TextView cloudStandardExpiredateText;

  @NonNull
  public final ListView dacListView;

  @NonNull
  public final TextView daclistTitleTv;

  @NonNull
  public final ImageView dateSettingImg;

  @NonNull
  public final RelativeLayout dateSettingLayout;

  @NonNull
  public final LinearLayout deviceAllSettingLl;

  @NonNull
  public final ImageView deviceOwnerImg;

  @NonNull
  public final RelativeLayout deviceOwnerRl;

  /**
   * Typed as SwitchCompat, so the view under device_switch must be a SwitchCompat or a subclass.
   * Any other class makes bind fail with a ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final SwitchCompat deviceSwitch;

  @NonNull
  public final ImageView deviceSwitchImg;

  @NonNull
  public final RelativeLayout deviceSwitchRl;

  @NonNull
  public final Button exitShareBtn;

  /**
   * Declared with the project's own ExpireDateListview class. The lookup in bind casts to this
   * type, so changing the element's class in the layout means changing this declaration as well.
   */
  @NonNull
  public final ExpireDateListview expireDateListview;

  /**
   * Typed as TextView, not Button, so only the TextView API is available through this field.
   */
  @NonNull
  public final TextView gprsDeviceBtn;

  @NonNull
  public final ImageView gprsDeviceRemainingFlowIcon;

  @NonNull
  public final RelativeLayout gprsDeviceRemainingFlowLayotu;

  @NonNull
  public final ImageView infraredLightIv;

  @NonNull
  public final TextView infraredLightTv;

  @NonNull
  public final ImageView infraredLine;

  @NonNull
  public final ImageView infraredSwitchImg;

  @NonNull
  public final RelativeLayout infraredSwitchRl;

  @NonNull
  public final ImageView lampLine;

  /**
   * Like deviceSwitch, this needs a SwitchCompat or a subclass under lamp_switch, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final SwitchCompat lampSwitch;

  @NonNull
  public final ImageView lampSwitchImg;

  @NonNull
  public final RelativeLayout lampSwitchRl;

  @NonNull
  public final TextView mainTitleTv;

  @NonNull
  public final Button offlineDeleteDeviceBtn;

  @NonNull
  public final Button onlineDeviceBtn;

  @NonNull
  public final ImageView qrSetwifiIv;

  @NonNull
  public final RelativeLayout qrSetwifiRl;

  @NonNull
  public final RelativeLayout restartTheCamera;

  @NonNull
  public final ImageView restartTheCameraImg;

  @NonNull
  public final ImageView restartTheCameraLine;

  @NonNull
  public final RelativeLayout sceneLayout;

  @NonNull
  public final RelativeLayout sdCardLayout;

  @NonNull
  public final ImageView sdcardSettingImg;

  @NonNull
  public final RelativeLayout sendLayout;

  @NonNull
  public final ImageView sendLayoutImg;

  @NonNull
  public final ImageView sensorSettingImg;

  /**
   * A ScrollView found among the root's descendants. It is never the root itself, which is always
   * the RelativeLayout held in rootLayout.
   */
  @NonNull
  public final ScrollView setScrollview;

  @NonNull
  public final TextView settingGprsDeviceItem;

  @NonNull
  public final ImageView tcloudServiceImg;

  @NonNull
  public final LinearLayout thirdSignaling;

  @NonNull
  public final ImageView timingRecordImg;

  @NonNull
  public final RelativeLayout timingRecordRl;

  @NonNull
  public final ImageView voiceImageIv;

  @NonNull
  public final RelativeLayout voiceImageRl;

  @NonNull
  public final ImageView wifiInfoIv;

  @NonNull
  public final ImageView wifiInfoLine;

  @NonNull
  public final RelativeLayout wifiInfoRl;

  /**
   * Fields run in alphabetical order of their ids, and bind follows the same order. A new view
   * needs four matching edits: a field, a constructor parameter, an assignment and a lookup.
   */
  @NonNull
  public final ImageView workModeImg;

  private DeviceSettingMainBinding(@NonNull RelativeLayout rootLayout,
      @NonNull RelativeLayout addSensorRl, @NonNull ImageView alarmNoticeImg,
      @NonNull ImageView alarmNoticeLine, @NonNull RelativeLayout alarmNoticeRl,
      @NonNull ImageView alarmSettingImg, @NonNull RelativeLayout alarmSettingsLayout,
      @NonNull DeviceSettingBaseInfoBinding baseInfoRl, @NonNull ImageView bitstreamArrowIv,
      @NonNull ImageView bitstreamImg, @NonNull RelativeLayout bitstreamLayout,
      @NonNull ImageView bitstreamLayoutLine, @NonNull TextView bitstreamTv,
      @NonNull TextView cardNumber, @NonNull TextView cloudBaseExpiredateText,
      @NonNull TextView cloudProExpiredateText, @NonNull LinearLayout cloudRootLayout,
      @NonNull Button cloudServiceBuyBtn, @NonNull Button cloudServiceExtendBtn,
      @NonNull RelativeLayout cloudServiceLayout, @NonNull TextView cloudServiceTxt,
      @NonNull TextView cloudStandardExpiredateText, @NonNull ListView dacListView,
      @NonNull TextView daclistTitleTv, @NonNull ImageView dateSettingImg,
      @NonNull RelativeLayout dateSettingLayout, @NonNull LinearLayout deviceAllSettingLl,
      @NonNull ImageView deviceOwnerImg, @NonNull RelativeLayout deviceOwnerRl,
      @NonNull SwitchCompat deviceSwitch, @NonNull ImageView deviceSwitchImg,
      @NonNull RelativeLayout deviceSwitchRl, @NonNull Button exitShareBtn,
      @NonNull ExpireDateListview expireDateListview, @NonNull TextView gprsDeviceBtn,
      @NonNull ImageView gprsDeviceRemainingFlowIcon,
      @NonNull RelativeLayout gprsDeviceRemainingFlowLayotu, @NonNull ImageView infraredLightIv,
      @NonNull TextView infraredLightTv, @NonNull ImageView infraredLine,
      @NonNull ImageView infraredSwitchImg, @NonNull RelativeLayout infraredSwitchRl,
      @NonNull ImageView lampLine, @NonNull SwitchCompat lampSwitch,
      @NonNull ImageView lampSwitchImg, @NonNull RelativeLayout lampSwitchRl,
      @NonNull TextView mainTitleTv, @NonNull Button offlineDeleteDeviceBtn,
      @NonNull Button onlineDeviceBtn, @NonNull ImageView qrSetwifiIv,
      @NonNull RelativeLayout qrSetwifiRl, @NonNull RelativeLayout restartTheCamera,
      @NonNull ImageView restartTheCameraImg, @NonNull ImageView restartTheCameraLine,
      @NonNull RelativeLayout sceneLayout, @NonNull RelativeLayout sdCardLayout,
      @NonNull ImageView sdcardSettingImg, @NonNull RelativeLayout sendLayout,
      @NonNull ImageView sendLayoutImg, @NonNull ImageView sensorSettingImg,
      @NonNull ScrollView setScrollview, @NonNull TextView settingGprsDeviceItem,
      @NonNull ImageView tcloudServiceImg, @NonNull LinearLayout thirdSignaling,
      @NonNull ImageView timingRecordImg, @NonNull RelativeLayout timingRecordRl,
      @NonNull ImageView voiceImageIv, @NonNull RelativeLayout voiceImageRl,
      @NonNull ImageView wifiInfoIv, @NonNull ImageView wifiInfoLine,
      @NonNull RelativeLayout wifiInfoRl, @NonNull ImageView workModeImg) {
    // This is the same object bind received as rootView, cast to RelativeLayout.
    this.rootLayout = rootLayout;
    this.addSensorRl = addSensorRl;
    this.alarmNoticeImg = alarmNoticeImg;
    this.alarmNoticeLine = alarmNoticeLine;
    this.alarmNoticeRl = alarmNoticeRl;
    this.alarmSettingImg = alarmSettingImg;
    this.alarmSettingsLayout = alarmSettingsLayout;
    // Stores the nested binding, not the raw View found under base_info_rl.
    this.baseInfoRl = baseInfoRl;
    this.bitstreamArrowIv = bitstreamArrowIv;
    this.bitstreamImg = bitstreamImg;
    this.bitstreamLayout = bitstreamLayout;
    this.bitstreamLayoutLine = bitstreamLayoutLine;
    this.bitstreamTv = bitstreamTv;
    this.cardNumber = cardNumber;
    this.cloudBaseExpiredateText = cloudBaseExpiredateText;
    this.cloudProExpiredateText = cloudProExpiredateText;
    this.cloudRootLayout = cloudRootLayout;
    this.cloudServiceBuyBtn = cloudServiceBuyBtn;
    this.cloudServiceExtendBtn = cloudServiceExtendBtn;
    this.cloudServiceLayout = cloudServiceLayout;
    this.cloudServiceTxt = cloudServiceTxt;
    this.cloudStandardExpiredateText = cloudStandardExpiredateText;
    this.dacListView = dacListView;
    this.daclistTitleTv = daclistTitleTv;
    this.dateSettingImg = dateSettingImg;
    this.dateSettingLayout = dateSettingLayout;
    this.deviceAllSettingLl = deviceAllSettingLl;
    this.deviceOwnerImg = deviceOwnerImg;
    this.deviceOwnerRl = deviceOwnerRl;
    this.deviceSwitch = deviceSwitch;
    this.deviceSwitchImg = deviceSwitchImg;
    this.deviceSwitchRl = deviceSwitchRl;
    this.exitShareBtn = exitShareBtn;
    this.expireDateListview = expireDateListview;
    this.gprsDeviceBtn = gprsDeviceBtn;
    this.gprsDeviceRemainingFlowIcon = gprsDeviceRemainingFlowIcon;
    this.gprsDeviceRemainingFlowLayotu = gprsDeviceRemainingFlowLayotu;
    this.infraredLightIv = infraredLightIv;
    this.infraredLightTv = infraredLightTv;
    this.infraredLine = infraredLine;
    this.infraredSwitchImg = infraredSwitchImg;
    this.infraredSwitchRl = infraredSwitchRl;
    this.lampLine = lampLine;
    this.lampSwitch = lampSwitch;
    this.lampSwitchImg = lampSwitchImg;
    this.lampSwitchRl = lampSwitchRl;
    this.mainTitleTv = mainTitleTv;
    this.offlineDeleteDeviceBtn = offlineDeleteDeviceBtn;
    this.onlineDeviceBtn = onlineDeviceBtn;
    this.qrSetwifiIv = qrSetwifiIv;
    this.qrSetwifiRl = qrSetwifiRl;
    this.restartTheCamera = restartTheCamera;
    this.restartTheCameraImg = restartTheCameraImg;
    this.restartTheCameraLine = restartTheCameraLine;
    this.sceneLayout = sceneLayout;
    this.sdCardLayout = sdCardLayout;
    this.sdcardSettingImg = sdcardSettingImg;
    this.sendLayout = sendLayout;
    this.sendLayoutImg = sendLayoutImg;
    this.sensorSettingImg = sensorSettingImg;
    this.setScrollview = setScrollview;
    this.settingGprsDeviceItem = settingGprsDeviceItem;
    this.tcloudServiceImg = tcloudServiceImg;
    this.thirdSignaling = thirdSignaling;
    this.timingRecordImg = timingRecordImg;
    this.timingRecordRl = timingRecordRl;
    this.voiceImageIv = voiceImageIv;
    this.voiceImageRl = voiceImageRl;
    this.wifiInfoIv = wifiInfoIv;
    this.wifiInfoLine = wifiInfoLine;
    this.wifiInfoRl = wifiInfoRl;
    // Each final field is written exactly once, in this sequence.
    this.workModeImg = workModeImg;
  }

  /**
   * Returns the view bind was given. For inflate callers this is the freshly inflated tree; for
   * direct bind callers it is their own view. It is the view to pass to setContentView or return
   * from onCreateView.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  /**
   * Inflates with no parent and without attaching. No parent supplies LayoutParams, so the root's
   * layout_ attributes from the XML are not turned into params, and the caller must add the root
   * to a container itself.
   */
  @NonNull
  public static DeviceSettingMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes parent null with attachToParent false, the one combination that can never reach the
    // addView branch.
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent. With true and null, parent.addView throws a
   * NullPointerException after the tree has already been inflated.
   */
  @NonNull
  public static DeviceSettingMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attaching. The inflater then returns the
    // inflated root rather than the parent, and a non-null parent still supplies LayoutParams for
    // that root.
    View root = inflater.inflate(R.layout.device_setting_main, parent, false);
    if (attachToParent) {
      // Attaching by hand keeps root pointing at the inflated view that bind needs. addView uses
      // the LayoutParams the inflater derived from parent.
      parent.addView(root);
    }
    // bind runs after the optional attach, so if a view is missing the exception is thrown with
    // the root already added to parent.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds all the listed ids, not only on views produced by
   * inflate. rootView must be a RelativeLayout, because it is cast to one when the binding is
   * built.
   */
  @NonNull
  public static DeviceSettingMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path below with a
    // single break. Its last statement returns, so control never falls off its end. The label
    // shares its name with the String declared after the block; Java allows this because labels
    // and variables live in separate namespaces.
    missingId: {
      // Only the first missing id is reported. If both bitstream_tv and wifi_info_rl were absent,
      // the lookups would stop at bitstream_tv, the message would name it, and the later lookups
      // would never run.
      id = R.id.add_sensor_rl;
      // findChildViewById searches only the children of rootView and their subtrees, and returns
      // null when none has the id. A rootView that is not a ViewGroup therefore gets null here. If
      // two descendants share an id, the earlier child's subtree wins. The result type is inferred
      // from the local, so a view of another class fails the cast here instead of returning null.
      RelativeLayout addSensorRl = ViewBindings.findChildViewById(rootView, id);
      if (addSensorRl == null) {
        break missingId;
      }

      id = R.id.alarm_notice_img;
      ImageView alarmNoticeImg = ViewBindings.findChildViewById(rootView, id);
      if (alarmNoticeImg == null) {
        break missingId;
      }

      id = R.id.alarm_notice_line;
      ImageView alarmNoticeLine = ViewBindings.findChildViewById(rootView, id);
      if (alarmNoticeLine == null) {
        break missingId;
      }

      id = R.id.alarm_notice_rl;
      RelativeLayout alarmNoticeRl = ViewBindings.findChildViewById(rootView, id);
      if (alarmNoticeRl == null) {
        break missingId;
      }

      id = R.id.alarm_setting_img;
      ImageView alarmSettingImg = ViewBindings.findChildViewById(rootView, id);
      if (alarmSettingImg == null) {
        break missingId;
      }

      id = R.id.alarm_settings_layout;
      RelativeLayout alarmSettingsLayout = ViewBindings.findChildViewById(rootView, id);
      if (alarmSettingsLayout == null) {
        break missingId;
      }

      id = R.id.base_info_rl;
      // Looked up as a plain View, because what is kept is the binding built from it, not the view
      // itself.
      View baseInfoRl = ViewBindings.findChildViewById(rootView, id);
      if (baseInfoRl == null) {
        break missingId;
      }
      // Hands the subtree to DeviceSettingBaseInfoBinding.bind, which resolves that layout's own
      // views. Any exception it throws leaves this method directly, skipping the missing-id path
      // below. Because it runs before the remaining lookups, a failure inside it hides any ids
      // missing further down the list.
      DeviceSettingBaseInfoBinding binding_baseInfoRl = DeviceSettingBaseInfoBinding.bind(baseInfoRl);

      id = R.id.bitstream_arrow_iv;
      ImageView bitstreamArrowIv = ViewBindings.findChildViewById(rootView, id);
      if (bitstreamArrowIv == null) {
        break missingId;
      }

      id = R.id.bitstream_img;
      ImageView bitstreamImg = ViewBindings.findChildViewById(rootView, id);
      if (bitstreamImg == null) {
        break missingId;
      }

      id = R.id.bitstream_layout;
      RelativeLayout bitstreamLayout = ViewBindings.findChildViewById(rootView, id);
      if (bitstreamLayout == null) {
        break missingId;
      }

      id = R.id.bitstream_layout_line;
      ImageView bitstreamLayoutLine = ViewBindings.findChildViewById(rootView, id);
      if (bitstreamLayoutLine == null) {
        break missingId;
      }

      id = R.id.bitstream_tv;
      TextView bitstreamTv = ViewBindings.findChildViewById(rootView, id);
      if (bitstreamTv == null) {
        break missingId;
      }

      id = R.id.card_number;
      TextView cardNumber = ViewBindings.findChildViewById(rootView, id);
      if (cardNumber == null) {
        break missingId;
      }

      id = R.id.cloud_base_expiredate_text;
      TextView cloudBaseExpiredateText = ViewBindings.findChildViewById(rootView, id);
      if (cloudBaseExpiredateText == null) {
        break missingId;
      }

      id = R.id.cloud_pro_expiredate_text;
      TextView cloudProExpiredateText = ViewBindings.findChildViewById(rootView, id);
      if (cloudProExpiredateText == null) {
        break missingId;
      }

      id = R.id.cloud_root_layout;
      LinearLayout cloudRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (cloudRootLayout == null) {
        break missingId;
      }

      id = R.id.cloud_service_buy_btn;
      Button cloudServiceBuyBtn = ViewBindings.findChildViewById(rootView, id);
      if (cloudServiceBuyBtn == null) {
        break missingId;
      }

      id = R.id.cloud_service_extend_btn;
      Button cloudServiceExtendBtn = ViewBindings.findChildViewById(rootView, id);
      if (cloudServiceExtendBtn == null) {
        break missingId;
      }

      id = R.id.cloud_service_layout;
      RelativeLayout cloudServiceLayout = ViewBindings.findChildViewById(rootView, id);
      if (cloudServiceLayout == null) {
        break missingId;
      }

      id = R.id.cloud_service_txt;
      TextView cloudServiceTxt = ViewBindings.findChildViewById(rootView, id);
      if (cloudServiceTxt == null) {
        break missingId;
      }

      id = R.id.cloud_standard_expiredate_text;
      TextView cloudStandardExpiredateText = ViewBindings.findChildViewById(rootView, id);
      if (cloudStandardExpiredateText == null) {
        break missingId;
      }

      id = R.id.dac_list_view;
      ListView dacListView = ViewBindings.findChildViewById(rootView, id);
      if (dacListView == null) {
        break missingId;
      }

      id = R.id.daclist_title_tv;
      TextView daclistTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (daclistTitleTv == null) {
        break missingId;
      }

      id = R.id.date_setting_img;
      ImageView dateSettingImg = ViewBindings.findChildViewById(rootView, id);
      if (dateSettingImg == null) {
        break missingId;
      }

      id = R.id.date_setting_layout;
      RelativeLayout dateSettingLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateSettingLayout == null) {
        break missingId;
      }

      id = R.id.device_all_setting_ll;
      LinearLayout deviceAllSettingLl = ViewBindings.findChildViewById(rootView, id);
      if (deviceAllSettingLl == null) {
        break missingId;
      }

      id = R.id.device_owner_img;
      ImageView deviceOwnerImg = ViewBindings.findChildViewById(rootView, id);
      if (deviceOwnerImg == null) {
        break missingId;
      }

      id = R.id.device_owner_rl;
      RelativeLayout deviceOwnerRl = ViewBindings.findChildViewById(rootView, id);
      if (deviceOwnerRl == null) {
        break missingId;
      }

      id = R.id.device_switch;
      // The inferred SwitchCompat cast happens on this assignment. A plain Switch or another view
      // under device_switch would throw ClassCastException here.
      SwitchCompat deviceSwitch = ViewBindings.findChildViewById(rootView, id);
      if (deviceSwitch == null) {
        break missingId;
      }

      id = R.id.device_switch_img;
      ImageView deviceSwitchImg = ViewBindings.findChildViewById(rootView, id);
      if (deviceSwitchImg == null) {
        break missingId;
      }

      id = R.id.device_switch_rl;
      RelativeLayout deviceSwitchRl = ViewBindings.findChildViewById(rootView, id);
      if (deviceSwitchRl == null) {
        break missingId;
      }

      id = R.id.exit_share_btn;
      Button exitShareBtn = ViewBindings.findChildViewById(rootView, id);
      if (exitShareBtn == null) {
        break missingId;
      }

      id = R.id.expire_date_listview;
      // The layout must declare this exact class, or a subclass of it, under expire_date_listview
      // for this cast to succeed.
      ExpireDateListview expireDateListview = ViewBindings.findChildViewById(rootView, id);
      if (expireDateListview == null) {
        break missingId;
      }

      id = R.id.gprs_device_btn;
      // Read as a TextView, so a Button under this id also satisfies the cast, since Button
      // extends TextView.
      TextView gprsDeviceBtn = ViewBindings.findChildViewById(rootView, id);
      if (gprsDeviceBtn == null) {
        break missingId;
      }

      id = R.id.gprs_device_remaining_flow_icon;
      ImageView gprsDeviceRemainingFlowIcon = ViewBindings.findChildViewById(rootView, id);
      if (gprsDeviceRemainingFlowIcon == null) {
        break missingId;
      }

      id = R.id.gprs_device_remaining_flow_layotu;
      RelativeLayout gprsDeviceRemainingFlowLayotu = ViewBindings.findChildViewById(rootView, id);
      if (gprsDeviceRemainingFlowLayotu == null) {
        break missingId;
      }

      id = R.id.infrared_light_iv;
      ImageView infraredLightIv = ViewBindings.findChildViewById(rootView, id);
      if (infraredLightIv == null) {
        break missingId;
      }

      id = R.id.infrared_light_tv;
      TextView infraredLightTv = ViewBindings.findChildViewById(rootView, id);
      if (infraredLightTv == null) {
        break missingId;
      }

      id = R.id.infrared_line;
      ImageView infraredLine = ViewBindings.findChildViewById(rootView, id);
      if (infraredLine == null) {
        break missingId;
      }

      id = R.id.infrared_switch_img;
      ImageView infraredSwitchImg = ViewBindings.findChildViewById(rootView, id);
      if (infraredSwitchImg == null) {
        break missingId;
      }

      id = R.id.infrared_switch_rl;
      RelativeLayout infraredSwitchRl = ViewBindings.findChildViewById(rootView, id);
      if (infraredSwitchRl == null) {
        break missingId;
      }

      id = R.id.lamp_line;
      ImageView lampLine = ViewBindings.findChildViewById(rootView, id);
      if (lampLine == null) {
        break missingId;
      }

      id = R.id.lamp_switch;
      SwitchCompat lampSwitch = ViewBindings.findChildViewById(rootView, id);
      if (lampSwitch == null) {
        break missingId;
      }

      id = R.id.lamp_switch_img;
      ImageView lampSwitchImg = ViewBindings.findChildViewById(rootView, id);
      if (lampSwitchImg == null) {
        break missingId;
      }

      id = R.id.lamp_switch_rl;
      RelativeLayout lampSwitchRl = ViewBindings.findChildViewById(rootView, id);
      if (lampSwitchRl == null) {
        break missingId;
      }

      id = R.id.main_title_tv;
      TextView mainTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (mainTitleTv == null) {
        break missingId;
      }

      id = R.id.offline_delete_device_btn;
      Button offlineDeleteDeviceBtn = ViewBindings.findChildViewById(rootView, id);
      if (offlineDeleteDeviceBtn == null) {
        break missingId;
      }

      id = R.id.online_device_btn;
      Button onlineDeviceBtn = ViewBindings.findChildViewById(rootView, id);
      if (onlineDeviceBtn == null) {
        break missingId;
      }

      id = R.id.qr_setwifi_iv;
      ImageView qrSetwifiIv = ViewBindings.findChildViewById(rootView, id);
      if (qrSetwifiIv == null) {
        break missingId;
      }

      id = R.id.qr_setwifi_rl;
      RelativeLayout qrSetwifiRl = ViewBindings.findChildViewById(rootView, id);
      if (qrSetwifiRl == null) {
        break missingId;
      }

      id = R.id.restart_the_camera;
      RelativeLayout restartTheCamera = ViewBindings.findChildViewById(rootView, id);
      if (restartTheCamera == null) {
        break missingId;
      }

      id = R.id.restart_the_camera_img;
      ImageView restartTheCameraImg = ViewBindings.findChildViewById(rootView, id);
      if (restartTheCameraImg == null) {
        break missingId;
      }

      id = R.id.restart_the_camera_line;
      ImageView restartTheCameraLine = ViewBindings.findChildViewById(rootView, id);
      if (restartTheCameraLine == null) {
        break missingId;
      }

      id = R.id.scene_layout;
      RelativeLayout sceneLayout = ViewBindings.findChildViewById(rootView, id);
      if (sceneLayout == null) {
        break missingId;
      }

      id = R.id.sd_card_layout;
      RelativeLayout sdCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (sdCardLayout == null) {
        break missingId;
      }

      id = R.id.sdcard_setting_img;
      ImageView sdcardSettingImg = ViewBindings.findChildViewById(rootView, id);
      if (sdcardSettingImg == null) {
        break missingId;
      }

      id = R.id.send_layout;
      RelativeLayout sendLayout = ViewBindings.findChildViewById(rootView, id);
      if (sendLayout == null) {
        break missingId;
      }

      id = R.id.send_layout_img;
      ImageView sendLayoutImg = ViewBindings.findChildViewById(rootView, id);
      if (sendLayoutImg == null) {
        break missingId;
      }

      id = R.id.sensor_setting_img;
      ImageView sensorSettingImg = ViewBindings.findChildViewById(rootView, id);
      if (sensorSettingImg == null) {
        break missingId;
      }

      id = R.id.set_scrollview;
      // Same pattern as the others: a missing set_scrollview stops the lookups here and becomes
      // the reported id.
      ScrollView setScrollview = ViewBindings.findChildViewById(rootView, id);
      if (setScrollview == null) {
        break missingId;
      }

      id = R.id.setting_gprs_device_item;
      TextView settingGprsDeviceItem = ViewBindings.findChildViewById(rootView, id);
      if (settingGprsDeviceItem == null) {
        break missingId;
      }

      id = R.id.tcloud_service_img;
      ImageView tcloudServiceImg = ViewBindings.findChildViewById(rootView, id);
      if (tcloudServiceImg == null) {
        break missingId;
      }

      id = R.id.third_signaling;
      LinearLayout thirdSignaling = ViewBindings.findChildViewById(rootView, id);
      if (thirdSignaling == null) {
        break missingId;
      }

      id = R.id.timing_record_img;
      ImageView timingRecordImg = ViewBindings.findChildViewById(rootView, id);
      if (timingRecordImg == null) {
        break missingId;
      }

      id = R.id.timing_record_rl;
      RelativeLayout timingRecordRl = ViewBindings.findChildViewById(rootView, id);
      if (timingRecordRl == null) {
        break missingId;
      }

      id = R.id.voice_image_iv;
      ImageView voiceImageIv = ViewBindings.findChildViewById(rootView, id);
      if (voiceImageIv == null) {
        break missingId;
      }

      id = R.id.voice_image_rl;
      RelativeLayout voiceImageRl = ViewBindings.findChildViewById(rootView, id);
      if (voiceImageRl == null) {
        break missingId;
      }

      id = R.id.wifi_info_iv;
      ImageView wifiInfoIv = ViewBindings.findChildViewById(rootView, id);
      if (wifiInfoIv == null) {
        break missingId;
      }

      id = R.id.wifi_info_line;
      ImageView wifiInfoLine = ViewBindings.findChildViewById(rootView, id);
      if (wifiInfoLine == null) {
        break missingId;
      }

      id = R.id.wifi_info_rl;
      RelativeLayout wifiInfoRl = ViewBindings.findChildViewById(rootView, id);
      if (wifiInfoRl == null) {
        break missingId;
      }

      // Last lookup. A new view goes in as a block like this one, in id order, with its local
      // added to the constructor call at the matching position.
      id = R.id.work_mode_img;
      ImageView workModeImg = ViewBindings.findChildViewById(rootView, id);
      if (workModeImg == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded. The RelativeLayout cast on rootView comes
      // last, so a root of another ViewGroup class that does hold all the ids fails here with
      // ClassCastException. A root that is not a ViewGroup never gets this far: its first lookup
      // returns null and add_sensor_rl is reported missing.
      return new DeviceSettingMainBinding((RelativeLayout) rootView, addSensorRl, alarmNoticeImg,
          alarmNoticeLine, alarmNoticeRl, alarmSettingImg, alarmSettingsLayout, binding_baseInfoRl,
          bitstreamArrowIv, bitstreamImg, bitstreamLayout, bitstreamLayoutLine, bitstreamTv,
          cardNumber, cloudBaseExpiredateText, cloudProExpiredateText, cloudRootLayout,
          cloudServiceBuyBtn, cloudServiceExtendBtn, cloudServiceLayout, cloudServiceTxt,
          cloudStandardExpiredateText, dacListView, daclistTitleTv, dateSettingImg,
          dateSettingLayout, deviceAllSettingLl, deviceOwnerImg, deviceOwnerRl, deviceSwitch,
          deviceSwitchImg, deviceSwitchRl, exitShareBtn, expireDateListview, gprsDeviceBtn,
          gprsDeviceRemainingFlowIcon, gprsDeviceRemainingFlowLayotu, infraredLightIv,
          infraredLightTv, infraredLine, infraredSwitchImg, infraredSwitchRl, lampLine, lampSwitch,
          lampSwitchImg, lampSwitchRl, mainTitleTv, offlineDeleteDeviceBtn, onlineDeviceBtn,
          qrSetwifiIv, qrSetwifiRl, restartTheCamera, restartTheCameraImg, restartTheCameraLine,
          sceneLayout, sdCardLayout, sdcardSettingImg, sendLayout, sendLayoutImg, sensorSettingImg,
          setScrollview, settingGprsDeviceItem, tcloudServiceImg, thirdSignaling, timingRecordImg,
          timingRecordRl, voiceImageIv, voiceImageRl, wifiInfoIv, wifiInfoLine, wifiInfoRl,
          workModeImg);
    }
    // Reached only through a break, so id still holds the constant whose lookup returned null.
    // getResourceName turns it into the package:type/entry form; a missing lamp_switch, for
    // example, yields a name ending in id/lamp_switch.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers of inflate and bind never receive a binding
    // with absent views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

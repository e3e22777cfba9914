/*
 * Turns a root view inflated from one of the app's 31 data-bound layouts into its generated
 * binding object, and converts between layout tags and layout resource ids and from
 * binding-variable ids to names. getDataBinder first maps the resource id to a local code from 1
 * to 31 through INTERNAL_LAYOUT_ID_LOOKUP, then checks the root view's tag against the expected
 * "layout/<name>_0" string before it builds the matching binding class. getLayoutId and
 * convertBrIdToString read the two nested tables, which static blocks fill once and which are only
 * read afterwards. An unknown resource id, tag or variable id gives null, 0 or null, not an
 * exception.
 */
package com.torrelia.care.viewer;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torrelia.care.viewer.databinding.ActivityAddedDeviceLayoutBindingImpl;
import com.torrelia.care.viewer.databinding.ActivityBlankLayoutBindingImpl;
import com.torrelia.care.viewer.databinding.AddDevBuyCloudDialogLayoutBindingImpl;
import com.torrelia.care.viewer.databinding.AddedGroupImage1LayoutBindingImpl;
import com.torrelia.care.viewer.databinding.AddedGroupImage2LayoutBindingImpl;
import com.torrelia.care.viewer.databinding.AddedGroupImage3LayoutBindingImpl;
import com.torrelia.care.viewer.databinding.AddedGroupImage4LayoutBindingImpl;
import com.torrelia.care.viewer.databinding.BindPhoneNumberDialogBindingImpl;
import com.torrelia.care.viewer.databinding.CreateNameFragmentBindingImpl;
import com.torrelia.care.viewer.databinding.DeleteAccountActivityBindingImpl;
import com.torrelia.care.viewer.databinding.DeleteGroupPromptBindingImpl;
import com.torrelia.care.viewer.databinding.DeviceItemMoveselectBindingImpl;
import com.torrelia.care.viewer.databinding.DeviceListItemLayoutBindingImpl;
import com.torrelia.care.viewer.databinding.FourVideoLayoutBindingImpl;
import com.torrelia.care.viewer.databinding.GroupLiveVideoMainBindingImpl;
import com.torrelia.care.viewer.databinding.GroupLiveVideoMiddleCtrlPanelBindingImpl;
import com.torrelia.care.viewer.databinding.HelpAndFeedbackFragmentBindingImpl;
import com.torrelia.care.viewer.databinding.InfraredSettingBindingImpl;
import com.torrelia.care.viewer.databinding.LandscapelivevideocontrolBindingImpl;
import com.torrelia.care.viewer.databinding.LightSettingBindingImpl;
import com.torrelia.care.viewer.databinding.LiveVideoBottomMediaCtrlPanelBindingImpl;
import com.torrelia.care.viewer.databinding.LiveVideoBottomPtzCtrlPanelBindingImpl;
import com.torrelia.care.viewer.databinding.LiveVideoMainBindingImpl;
import com.torrelia.care.viewer.databinding.LiveVideoMiddleCtrlPanelBindingImpl;
import com.torrelia.care.viewer.databinding.OneVideoLayoutBindingImpl;
import com.torrelia.care.viewer.databinding.RecordOrCapturePromptLiveLayoutBindingImpl;
import com.torrelia.care.viewer.databinding.SendLogFragmentBindingImpl;
import com.torrelia.care.viewer.databinding.SendLogItemLayoutBindingImpl;
import com.torrelia.care.viewer.databinding.ThreeVideoLayoutBindingImpl;
import com.torrelia.care.viewer.databinding.TwoVideoLayoutBindingImpl;
import com.torrelia.care.viewer.databinding.WeakAlarmMainBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the app's data-bound layouts to their generated binding classes. Layouts of the framwork
 * and hm.base modules go through the mappers from collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes run from 1 to 31 with no gaps, one per layout, and 0 is left free because the
   * lookup returns 0 for a missing key. Adding a layout means taking code 32 and adding its put,
   * its switch case and its entry in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACTIVITY_ADDED_DEVICE_LAYOUT = 1;

  private static final int LAYOUT_ACTIVITY_BLANK_LAYOUT = 2;

  private static final int LAYOUT_ADD_DEV_BUY_CLOUD_DIALOG_LAYOUT = 3;

  private static final int LAYOUT_ADDED_GROUP_IMAGE1_LAYOUT = 4;

  private static final int LAYOUT_ADDED_GROUP_IMAGE2_LAYOUT = 5;

  private static final int LAYOUT_ADDED_GROUP_IMAGE3_LAYOUT = 6;

  private static final int LAYOUT_ADDED_GROUP_IMAGE4_LAYOUT = 7;

  private static final int LAYOUT_BIND_PHONE_NUMBER_DIALOG = 8;

  private static final int LAYOUT_CREATE_NAME_FRAGMENT = 9;

  private static final int LAYOUT_DELETE_ACCOUNT_ACTIVITY = 10;

  private static final int LAYOUT_DELETE_GROUP_PROMPT = 11;

  private static final int LAYOUT_DEVICE_ITEM_MOVESELECT = 12;

  private static final int LAYOUT_DEVICE_LIST_ITEM_LAYOUT = 13;

  private static final int LAYOUT_FOUR_VIDEO_LAYOUT = 14;

  private static final int LAYOUT_GROUP_LIVE_VIDEO_MAIN = 15;

  private static final int LAYOUT_GROUP_LIVE_VIDEO_MIDDLE_CTRL_PANEL = 16;

  private static final int LAYOUT_HELP_AND_FEEDBACK_FRAGMENT = 17;

  private static final int LAYOUT_INFRARED_SETTING = 18;

  private static final int LAYOUT_LANDSCAPELIVEVIDEOCONTROL = 19;

  private static final int LAYOUT_LIGHT_SETTING = 20;

  private static final int LAYOUT_LIVE_VIDEO_BOTTOM_MEDIA_CTRL_PANEL = 21;

  private static final int LAYOUT_LIVE_VIDEO_BOTTOM_PTZ_CTRL_PANEL = 22;

  private static final int LAYOUT_LIVE_VIDEO_MAIN = 23;

  private static final int LAYOUT_LIVE_VIDEO_MIDDLE_CTRL_PANEL = 24;

  private static final int LAYOUT_ONE_VIDEO_LAYOUT = 25;

  private static final int LAYOUT_RECORD_OR_CAPTURE_PROMPT_LIVE_LAYOUT = 26;

  private static final int LAYOUT_SEND_LOG_FRAGMENT = 27;

  private static final int LAYOUT_SEND_LOG_ITEM_LAYOUT = 28;

  private static final int LAYOUT_THREE_VIDEO_LAYOUT = 29;

  private static final int LAYOUT_TWO_VIDEO_LAYOUT = 30;

  /**
   * The highest code, 31, which is also the size the lookup table below is created with.
   */
  private static final int LAYOUT_WEAK_ALARM_MAIN = 31;

  /**
   * Layout resource id to local code. SparseIntArray.get returns 0 for unknown ids, so 0 means
   * "not a layout of the app".
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(31);

  static {
    // Each put pairs an R.layout id with its local code. The static block runs once, when the
    // class is initialized, so the table is complete before any getDataBinder call reads it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torrelia.care.viewer.R.layout.activity_added_device_layout, LAYOUT_ACTIVITY_ADDED_DEVICE_LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torrelia.care.viewer.R.layout.activity_blank_layout, LAYOUT_ACTIVITY_BLANK_LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torrelia.care.viewer.R.layout.add_dev_buy_cloud_dialog_layout, LAYOUT_ADD_DEV_BUY_CLOUD_DIALOG_LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torrelia.care.viewer.R.layout.added_group_image1_layout, LAYOUT_ADDED_GROUP_IMAGE1_LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torrelia.care.viewer.R.layout.added_group_image2_layout, LAYOUT_ADDED_GROUP_IMAGE2_LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torrelia.care.viewer.R.layout.added_group_image3_layout, LAYOUT_ADDED_GROUP_IMAGE3_LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torrelia.care.viewer.R.layout.added_group_image4_layout, LAYOUT_ADDED_GROUP_IMAGE4_LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torrelia.care.viewer.R.layout.bind_phone_number_dialog, LAYOUT_BIND_PHONE_NUMBER_DIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torrelia.care.viewer.R.layout.create_name_fragment, LAYOUT_CREATE_NAME_FRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torrelia.care.viewer.R.layout.delete_account_activity, LAYOUT_DELETE_ACCOUNT_ACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torrelia.care.viewer.R.layout.delete_group_prompt, LAYOUT_DELETE_GROUP_PROMPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torrelia.care.viewer.R.layout.device_item_moveselect, LAYOUT_DEVICE_ITEM_MOVESELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torrelia.care.viewer.R.layout.device_list_item_layout, LAYOUT_DEVICE_LIST_ITEM_LAYOUT);
    // Codes follow the alphabetical order of the layout names rather than their meaning. That is
    // why the video-count layouts are spread out: four is 14, one is 25, three is 29 and two is
    // 30.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torrelia.care.viewer.R.layout.four_video_layout, LAYOUT_FOUR_VIDEO_LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torrelia.care.viewer.R.layout.group_live_video_main, LAYOUT_GROUP_LIVE_VIDEO_MAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torrelia.care.viewer.R.layout.group_live_video_middle_ctrl_panel, LAYOUT_GROUP_LIVE_VIDEO_MIDDLE_CTRL_PANEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torrelia.care.viewer.R.layout.help_and_feedback_fragment, LAYOUT_HELP_AND_FEEDBACK_FRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torrelia.care.viewer.R.layout.infrared_setting, LAYOUT_INFRARED_SETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torrelia.care.viewer.R.layout.landscapelivevideocontrol, LAYOUT_LANDSCAPELIVEVIDEOCONTROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torrelia.care.viewer.R.layout.light_setting, LAYOUT_LIGHT_SETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torrelia.care.viewer.R.layout.live_video_bottom_media_ctrl_panel, LAYOUT_LIVE_VIDEO_BOTTOM_MEDIA_CTRL_PANEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torrelia.care.viewer.R.layout.live_video_bottom_ptz_ctrl_panel, LAYOUT_LIVE_VIDEO_BOTTOM_PTZ_CTRL_PANEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torrelia.care.viewer.R.layout.live_video_main, LAYOUT_LIVE_VIDEO_MAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torrelia.care.viewer.R.layout.live_video_middle_ctrl_panel, LAYOUT_LIVE_VIDEO_MIDDLE_CTRL_PANEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torrelia.care.viewer.R.layout.one_video_layout, LAYOUT_ONE_VIDEO_LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torrelia.care.viewer.R.layout.record_or_capture_prompt_live_layout, LAYOUT_RECORD_OR_CAPTURE_PROMPT_LIVE_LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torrelia.care.viewer.R.layout.send_log_fragment, LAYOUT_SEND_LOG_FRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torrelia.care.viewer.R.layout.send_log_item_layout, LAYOUT_SEND_LOG_ITEM_LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torrelia.care.viewer.R.layout.three_video_layout, LAYOUT_THREE_VIDEO_LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torrelia.care.viewer.R.layout.two_video_layout, LAYOUT_TWO_VIDEO_LAYOUT);
    // The 31st and last put. The puts must match the constants above one for one: a layout left
    // out here looks up as 0, and getDataBinder then returns null for it instead of a binding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torrelia.care.viewer.R.layout.weak_alarm_main, LAYOUT_WEAK_ALARM_MAIN);
  }

  /**
   * Builds the binding for a single root view. Example: layoutId R.layout.light_setting looks up
   * code 20, the root's tag must equal "layout/light_setting_0", and the result is a new
   * LightSettingBindingImpl on that view. A layout from another module looks up 0 and falls
   * through to the final return null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The tag is read only after the code is known to be positive, so the roots of other modules'
    // layouts are not required to carry a tag here.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The root view's tag names the layout it was inflated from, version 0.
      if(tag == null) {
        // A known layout with an untagged root is an error rather than a null result, so a caller
        // never takes it for a layout this mapper does not handle.
        throw new RuntimeException("view must have a tag");
      }
      // There is no default: the table holds only codes 1 to 31 and each has a case, so every
      // positive code either returns a binding or throws.
      switch(localizedLayoutId) {
        // The tag is compared with equals against a string constant, so a tag that is not a
        // String, or that names another layout or version, fails the check and reaches the throw.
        case  LAYOUT_ACTIVITY_ADDED_DEVICE_LAYOUT: {
          if ("layout/activity_added_device_layout_0".equals(tag)) {
            return new ActivityAddedDeviceLayoutBindingImpl(component, view);
          }
          // The received tag goes into the message, so the log shows what the view actually
          // carried.
          throw new IllegalArgumentException("The tag for activity_added_device_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_BLANK_LAYOUT: {
          if ("layout/activity_blank_layout_0".equals(tag)) {
            return new ActivityBlankLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_blank_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ADD_DEV_BUY_CLOUD_DIALOG_LAYOUT: {
          if ("layout/add_dev_buy_cloud_dialog_layout_0".equals(tag)) {
            return new AddDevBuyCloudDialogLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for add_dev_buy_cloud_dialog_layout is invalid. Received: " + tag);
        }
        // The four added_group_image layouts differ only in the digit, and each has its own code
        // (4 to 7), tag and binding class. A root inflated from image2 but passed with the image1
        // id fails this check.
        case  LAYOUT_ADDED_GROUP_IMAGE1_LAYOUT: {
          if ("layout/added_group_image1_layout_0".equals(tag)) {
            return new AddedGroupImage1LayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for added_group_image1_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ADDED_GROUP_IMAGE2_LAYOUT: {
          if ("layout/added_group_image2_layout_0".equals(tag)) {
            return new AddedGroupImage2LayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for added_group_image2_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ADDED_GROUP_IMAGE3_LAYOUT: {
          if ("layout/added_group_image3_layout_0".equals(tag)) {
            return new AddedGroupImage3LayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for added_group_image3_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ADDED_GROUP_IMAGE4_LAYOUT: {
          if ("layout/added_group_image4_layout_0".equals(tag)) {
            return new AddedGroupImage4LayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for added_group_image4_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_BIND_PHONE_NUMBER_DIALOG: {
          if ("layout/bind_phone_number_dialog_0".equals(tag)) {
            return new BindPhoneNumberDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bind_phone_number_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_CREATE_NAME_FRAGMENT: {
          if ("layout/create_name_fragment_0".equals(tag)) {
            return new CreateNameFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for create_name_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_DELETE_ACCOUNT_ACTIVITY: {
          if ("layout/delete_account_activity_0".equals(tag)) {
            return new DeleteAccountActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for delete_account_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_DELETE_GROUP_PROMPT: {
          if ("layout/delete_group_prompt_0".equals(tag)) {
            return new DeleteGroupPromptBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for delete_group_prompt is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICE_ITEM_MOVESELECT: {
          if ("layout/device_item_moveselect_0".equals(tag)) {
            return new DeviceItemMoveselectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_item_moveselect is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICE_LIST_ITEM_LAYOUT: {
          if ("layout/device_list_item_layout_0".equals(tag)) {
            return new DeviceListItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_list_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FOUR_VIDEO_LAYOUT: {
          if ("layout/four_video_layout_0".equals(tag)) {
            return new FourVideoLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for four_video_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_GROUP_LIVE_VIDEO_MAIN: {
          if ("layout/group_live_video_main_0".equals(tag)) {
            return new GroupLiveVideoMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for group_live_video_main is invalid. Received: " + tag);
        }
        case  LAYOUT_GROUP_LIVE_VIDEO_MIDDLE_CTRL_PANEL: {
          if ("layout/group_live_video_middle_ctrl_panel_0".equals(tag)) {
            return new GroupLiveVideoMiddleCtrlPanelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for group_live_video_middle_ctrl_panel is invalid. Received: " + tag);
        }
        case  LAYOUT_HELP_AND_FEEDBACK_FRAGMENT: {
          if ("layout/help_and_feedback_fragment_0".equals(tag)) {
            return new HelpAndFeedbackFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for help_and_feedback_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_INFRARED_SETTING: {
          if ("layout/infrared_setting_0".equals(tag)) {
            return new InfraredSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for infrared_setting is invalid. Received: " + tag);
        }
        // This layout name has no underscores, so its tag is one unbroken word before "_0", and
        // its binding class capitalizes only the first letter.
        case  LAYOUT_LANDSCAPELIVEVIDEOCONTROL: {
          if ("layout/landscapelivevideocontrol_0".equals(tag)) {
            return new LandscapelivevideocontrolBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for landscapelivevideocontrol is invalid. Received: " + tag);
        }
        case  LAYOUT_LIGHT_SETTING: {
          if ("layout/light_setting_0".equals(tag)) {
            return new LightSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for light_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVE_VIDEO_BOTTOM_MEDIA_CTRL_PANEL: {
          if ("layout/live_video_bottom_media_ctrl_panel_0".equals(tag)) {
            return new LiveVideoBottomMediaCtrlPanelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for live_video_bottom_media_ctrl_panel is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVE_VIDEO_BOTTOM_PTZ_CTRL_PANEL: {
          if ("layout/live_video_bottom_ptz_ctrl_panel_0".equals(tag)) {
            return new LiveVideoBottomPtzCtrlPanelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for live_video_bottom_ptz_ctrl_panel is invalid. Received: " + tag);
        }
        // live_video_main (code 23) and group_live_video_main (code 15) are separate layouts whose
        // tags differ only by the "group_" prefix; equals tells them apart.
        case  LAYOUT_LIVE_VIDEO_MAIN: {
          if ("layout/live_video_main_0".equals(tag)) {
            return new LiveVideoMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for live_video_main is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVE_VIDEO_MIDDLE_CTRL_PANEL: {
          if ("layout/live_video_middle_ctrl_panel_0".equals(tag)) {
            return new LiveVideoMiddleCtrlPanelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for live_video_middle_ctrl_panel is invalid. Received: " + tag);
        }
        case  LAYOUT_ONE_VIDEO_LAYOUT: {
          if ("layout/one_video_layout_0".equals(tag)) {
            return new OneVideoLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for one_video_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_RECORD_OR_CAPTURE_PROMPT_LIVE_LAYOUT: {
          if ("layout/record_or_capture_prompt_live_layout_0".equals(tag)) {
            return new RecordOrCapturePromptLiveLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for record_or_capture_prompt_live_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SEND_LOG_FRAGMENT: {
          if ("layout/send_log_fragment_0".equals(tag)) {
            return new SendLogFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for send_log_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SEND_LOG_ITEM_LAYOUT: {
          if ("layout/send_log_item_layout_0".equals(tag)) {
            return new SendLogItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for send_log_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_THREE_VIDEO_LAYOUT: {
          if ("layout/three_video_layout_0".equals(tag)) {
            return new ThreeVideoLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for three_video_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_TWO_VIDEO_LAYOUT: {
          if ("layout/two_video_layout_0".equals(tag)) {
            return new TwoVideoLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for two_video_layout is invalid. Received: " + tag);
        }
        // Code 31, the last case. A new case must compare against the same tag text that
        // InnerLayoutIdLookup stores for its layout, or getLayoutId and this check would disagree.
        case  LAYOUT_WEAK_ALARM_MAIN: {
          if ("layout/weak_alarm_main_0".equals(tag)) {
            return new WeakAlarmMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for weak_alarm_main is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gave 0, since every case in the switch either returns or
    // throws.
    return null;
  }

  /**
   * Variant for layouts with several roots. It never builds a binding: after its checks it returns
   * null for known and unknown layouts alike.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No layout of the app has a merge root, so this only checks that the first view has a tag.
    if(views == null || views.length == 0) {
      // Null or empty input returns here, before views[0] is read.
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // As in the single-view method, only a layout code above 0 leads to a tag being read.
    if(localizedLayoutId > 0) {
      // Only the first view's tag is looked at; any other roots are ignored.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // An untagged first view of a known layout is the one outcome here other than null.
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * The reverse of the tag checks: it turns a tag string into its R.layout id. Example:
   * "layout/light_setting_0" gives R.layout.light_setting, while null or a tag not in the map,
   * such as "layout/light_setting_1", gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The first read of InnerLayoutIdLookup.sKeys loads that nested class and runs its static
    // block, so the map is built on the first call rather than when this mapper is created.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only after the null test, because a missing key returns null and
    // unboxing it would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Gives the name for a BR id, or null when the id has no entry, because SparseArray.get returns
   * null for a missing key. Example: 47 gives "viewModel", while 1, 2 or 46 give null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list of three new mappers on every call: first the androidx baseAdapters mapper,
   * then the hm.base mapper, then the framwork mapper. The capacity of 3 matches that count.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.hm.base.DataBinderMapperImpl());
    result.add(new com.torrelia.framwork.DataBinderMapperImpl());
    return result;
  }

  /**
   * Kept in a nested class so its table is built only when convertBrIdToString first reads it.
   */
  private static class InnerBrLookup {
    /**
     * BR id to name. Where BR gives one id to several names, the first of them in BR's order.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(28);

    static {
      // Keys are the 28 distinct id values that BR uses, which matches the capacity passed to the
      // SparseArray.
      sKeys.put(0, "_all");
      // 3 is shared by connected and online; only connected is stored.
      sKeys.put(3, "connected");
      sKeys.put(4, "fragment");
      sKeys.put(5, "deviceVideoStatus");
      sKeys.put(6, "model");
      // 8 also stands for title.
      sKeys.put(8, "deviceName");
      sKeys.put(9, "controlsVisible");
      sKeys.put(12, "videoState");
      sKeys.put(13, "videoStatus");
      // 14 also stands for logId.
      sKeys.put(14, "cameraName");
      sKeys.put(15, "ready");
      sKeys.put(16, "uid");
      sKeys.put(18, "detail");
      sKeys.put(19, "selected");
      sKeys.put(20, "sending");
      sKeys.put(23, "time");
      sKeys.put(27, "showControls");
      sKeys.put(29, "name");
      sKeys.put(32, "ptzController");
      sKeys.put(33, "loading");
      sKeys.put(37, "checked");
      // 38 covers both mute and muted, and only "mute" is stored, so convertBrIdToString(38) never
      // gives "muted".
      sKeys.put(38, "mute");
      sKeys.put(39, "listener");
      // 40 is the most shared id, used by activity, layoutHelper, liveVideoActivity and uiHelper;
      // only activity is stored.
      sKeys.put(40, "activity");
      sKeys.put(41, "audioOn");
      // 44 also stands for landscape.
      sKeys.put(44, "contentVisible");
      sKeys.put(45, "statusText");
      sKeys.put(47, "viewModel");
    }
  }

  /**
   * Maps each tag to its resource id, with 31 entries, one per local code. Each key must be
   * exactly the string getDataBinder compares the root's tag with.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(31);

    static {
      // Keys use the same "layout/<name>_0" form and the same alphabetical order as the codes, so
      // the nth entry here and code n above name the same layout.
      sKeys.put("layout/activity_added_device_layout_0", com.torrelia.care.viewer.R.layout.activity_added_device_layout);
      sKeys.put("layout/activity_blank_layout_0", com.torrelia.care.viewer.R.layout.activity_blank_layout);
      sKeys.put("layout/add_dev_buy_cloud_dialog_layout_0", com.torrelia.care.viewer.R.layout.add_dev_buy_cloud_dialog_layout);
      sKeys.put("layout/added_group_image1_layout_0", com.torrelia.care.viewer.R.layout.added_group_image1_layout);
      sKeys.put("layout/added_group_image2_layout_0", com.torrelia.care.viewer.R.layout.added_group_image2_layout);
      sKeys.put("layout/added_group_image3_layout_0", com.torrelia.care.viewer.R.layout.added_group_image3_layout);
      sKeys.put("layout/added_group_image4_layout_0", com.torrelia.care.viewer.R.layout.added_group_image4_layout);
      sKeys.put("layout/bind_phone_number_dialog_0", com.torrelia.care.viewer.R.layout.bind_phone_number_dialog);
      sKeys.put("layout/create_name_fragment_0", com.torrelia.care.viewer.R.layout.create_name_fragment);
      sKeys.put("layout/delete_account_activity_0", com.torrelia.care.viewer.R.layout.delete_account_activity);
      sKeys.put("layout/delete_group_prompt_0", com.torrelia.care.viewer.R.layout.delete_group_prompt);
      sKeys.put("layout/device_item_moveselect_0", com.torrelia.care.viewer.R.layout.device_item_moveselect);
      sKeys.put("layout/device_list_item_layout_0", com.torrelia.care.viewer.R.layout.device_list_item_layout);
      sKeys.put("layout/four_video_layout_0", com.torrelia.care.viewer.R.layout.four_video_layout);
      sKeys.put("layout/group_live_video_main_0", com.torrelia.care.viewer.R.layout.group_live_video_main);
      sKeys.put("layout/group_live_video_middle_ctrl_panel_0", com.torrelia.care.viewer.R.layout.group_live_video_middle_ctrl_panel);
      sKeys.put("layout/help_and_feedback_fragment_0", com.torrelia.care.viewer.R.layout.help_and_feedback_fragment);
      sKeys.put("layout/infrared_setting_0", com.torrelia.care.viewer.R.layout.infrared_setting);
      sKeys.put("layout/landscapelivevideocontrol_0", com.torrelia.care.viewer.R.layout.landscapelivevideocontrol);
      sKeys.put("layout/light_setting_0", com.torrelia.care.viewer.R.layout.light_setting);
      sKeys.put("layout/live_video_bottom_media_ctrl_panel_0", com.torrelia.care.viewer.R.layout.live_video_bottom_media_ctrl_panel);
      sKeys.put("layout/live_video_bottom_ptz_ctrl_panel_0", com.torrelia.care.viewer.R.layout.live_video_bottom_ptz_ctrl_panel);
      sKeys.put("layout/live_video_main_0", com.torrelia.care.viewer.R.layout.live_video_main);
      sKeys.put("layout/live_video_middle_ctrl_panel_0", com.torrelia.care.viewer.R.layout.live_video_middle_ctrl_panel);
      sKeys.put("layout/one_video_layout_0", com.torrelia.care.viewer.R.layout.one_video_layout);
      sKeys.put("layout/record_or_capture_prompt_live_layout_0", com.torrelia.care.viewer.R.layout.record_or_capture_prompt_live_layout);
      sKeys.put("layout/send_log_fragment_0", com.torrelia.care.viewer.R.layout.send_log_fragment);
      sKeys.put("layout/send_log_item_layout_0", com.torrelia.care.viewer.R.layout.send_log_item_layout);
      sKeys.put("layout/three_video_layout_0", com.torrelia.care.viewer.R.layout.three_video_layout);
      sKeys.put("layout/two_video_layout_0", com.torrelia.care.viewer.R.layout.two_video_layout);
      // weak_alarm_main closes the map, just as code 31 closes the list of codes.
      sKeys.put("layout/weak_alarm_main_0", com.torrelia.care.viewer.R.layout.weak_alarm_main);
    }
  }
}

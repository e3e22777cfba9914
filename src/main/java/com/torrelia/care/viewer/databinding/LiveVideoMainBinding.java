/*
 * Declares the typed fields of the live video screen's layout and the static entry points that
 * inflate or bind that layout through the data binding runtime. A concrete subclass such as
 * LiveVideoMainBindingImpl fills every field through the protected constructor, and inflate and
 * bind hand back whatever binding the runtime maps to R.layout.live_video_main. Most fields are
 * plain views. The rest are bindings of included layouts, some of them data bindings and some
 * plain view bindings, which let callers reach into the control panels, prompts and settings
 * sheets.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvevan.client.business.HMMediaRenderView;
import com.torrelia.care.viewer.R;

public abstract class LiveVideoMainBinding extends ViewDataBinding {
  @NonNull
  public final TextView awakenDeviceTv;

  @NonNull
  public final LinearLayout backLl;

  @NonNull
  public final LinearLayout bottomLl;

  @NonNull
  public final TextView cameraName;

  @NonNull
  public final LinearLayout connectFailView;

  @NonNull
  public final TextView currentQualityTv;

  @NonNull
  public final ImageButton dacImgBtn;

  /**
   * Plain view binding for the DAC list include. It is built by its own bind call rather than by
   * the data binding runtime, so it has no pending bindings to run.
   */
  @NonNull
  public final LiveVideoDacListLayoutBinding dacLayout;

  @NonNull
  public final TextView decoderTv;

  @NonNull
  public final LinearLayout deviceCloseRl;

  @NonNull
  public final SwitchCompat deviceSwitch;

  /**
   * Plain view binding of the traffic tips include, bound the same way as dacLayout.
   */
  @NonNull
  public final DeviceTrafficTipsLayoutBinding deviceTrafficTips;

  @NonNull
  public final View disableView;

  @NonNull
  public final HMMediaRenderView hmMediaRenderView;

  @NonNull
  public final InfraredSettingBinding infraredSetting;

  /**
   * Plain view binding of the landscape record prompt include. By contrast,
   * recordOrCapturePromptLive is a data binding and takes part in rebinds.
   */
  @NonNull
  public final LandRecordOrCapturePromptLiveLayoutBinding landRecordCapturePrompt;

  @NonNull
  public final ImageView lastImageIv;

  @NonNull
  public final LightSettingBinding lightSetting;

  @NonNull
  public final ProgressBar loadingProgressbar;

  @NonNull
  public final ImageButton micImgBtn;

  @NonNull
  public final LiveVideoBottomMediaCtrlPanelBinding liveVideoBottomMediaCtrlPanel;

  @NonNull
  public final LiveVideoMiddleCtrlPanelBinding liveVideoMiddleCtrlPanel;

  @NonNull
  public final TextView openDeviceTv;

  @NonNull
  public final ImageButton ptzImgBtn;

  /**
   * Included PTZ arrow panel. Its arrow visibility is driven by the controller set on this child
   * binding, not by anything in this class.
   */
  @NonNull
  public final LiveVideoBottomPtzCtrlPanelBinding liveVideoBottomPtzCtrlPanel;

  @NonNull
  public final LinearLayout qualityBtnLl;

  @NonNull
  public final RecordOrCapturePromptLiveLayoutBinding recordOrCapturePromptLive;

  @NonNull
  public final ImageView recordingRedIv;

  @NonNull
  public final RelativeLayout recordingRl;

  @NonNull
  public final TextView recordingTimeTv;

  @NonNull
  public final RelativeLayout settingRl;

  @NonNull
  public final ProgressBar soundProgress;

  @NonNull
  public final RelativeLayout titleRl;

  /**
   * Container view that holds the record-or-capture prompt include.
   */
  @NonNull
  public final RelativeLayout overlayRl;

  @NonNull
  public final WeakAlarmMainBinding weakAlarmMain;

  /**
   * _localFieldCount is the number of observable local fields the subclass tracks.
   * LiveVideoMainBindingImpl passes 7, one for each included data binding it listens to.
   */
  protected LiveVideoMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView awakenDeviceTv, LinearLayout backLl, LinearLayout bottomLl, TextView cameraName,
      LinearLayout connectFailView, TextView currentQualityTv, ImageButton dacImgBtn,
      LiveVideoDacListLayoutBinding dacLayout, TextView decoderTv, LinearLayout deviceCloseRl,
      SwitchCompat deviceSwitch, DeviceTrafficTipsLayoutBinding deviceTrafficTips, View disableView,
      HMMediaRenderView hmMediaRenderView, InfraredSettingBinding infraredSetting,
      LandRecordOrCapturePromptLiveLayoutBinding landRecordCapturePrompt, ImageView lastImageIv,
      LightSettingBinding lightSetting, ProgressBar loadingProgressbar, ImageButton micImgBtn,
      LiveVideoBottomMediaCtrlPanelBinding liveVideoBottomMediaCtrlPanel,
      LiveVideoMiddleCtrlPanelBinding liveVideoMiddleCtrlPanel, TextView openDeviceTv,
      ImageButton ptzImgBtn,
      LiveVideoBottomPtzCtrlPanelBinding liveVideoBottomPtzCtrlPanel,
      LinearLayout qualityBtnLl,
      RecordOrCapturePromptLiveLayoutBinding recordOrCapturePromptLive,
      ImageView recordingRedIv, RelativeLayout recordingRl, TextView recordingTimeTv,
      RelativeLayout settingRl, ProgressBar soundProgress, RelativeLayout titleRl,
      RelativeLayout overlayRl, WeakAlarmMainBinding weakAlarmMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.awakenDeviceTv = awakenDeviceTv;
    this.backLl = backLl;
    this.bottomLl = bottomLl;
    this.cameraName = cameraName;
    this.connectFailView = connectFailView;
    this.currentQualityTv = currentQualityTv;
    this.dacImgBtn = dacImgBtn;
    this.dacLayout = dacLayout;
    this.decoderTv = decoderTv;
    this.deviceCloseRl = deviceCloseRl;
    this.deviceSwitch = deviceSwitch;
    this.deviceTrafficTips = deviceTrafficTips;
    this.disableView = disableView;
    this.hmMediaRenderView = hmMediaRenderView;
    this.infraredSetting = infraredSetting;
    this.landRecordCapturePrompt = landRecordCapturePrompt;
    this.lastImageIv = lastImageIv;
    this.lightSetting = lightSetting;
    this.loadingProgressbar = loadingProgressbar;
    this.micImgBtn = micImgBtn;
    this.liveVideoBottomMediaCtrlPanel = liveVideoBottomMediaCtrlPanel;
    this.liveVideoMiddleCtrlPanel = liveVideoMiddleCtrlPanel;
    this.openDeviceTv = openDeviceTv;
    this.ptzImgBtn = ptzImgBtn;
    this.liveVideoBottomPtzCtrlPanel = liveVideoBottomPtzCtrlPanel;
    this.qualityBtnLl = qualityBtnLl;
    this.recordOrCapturePromptLive = recordOrCapturePromptLive;
    this.recordingRedIv = recordingRedIv;
    this.recordingRl = recordingRl;
    this.recordingTimeTv = recordingTimeTv;
    this.settingRl = settingRl;
    this.soundProgress = soundProgress;
    this.titleRl = titleRl;
    this.overlayRl = overlayRl;
    this.weakAlarmMain = weakAlarmMain;
  }

  @NonNull
  public static LiveVideoMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default DataBindingComponent with no parent, so the returned root is not attached
    // to anything.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LiveVideoMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component. When attachToRoot is true,
    // the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiveVideoMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.live_video_main and produces the binding the runtime maps
    // to that layout id, handing it component.
    return ViewDataBinding.<LiveVideoMainBinding>inflateInternal(inflater, R.layout.live_video_main, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LiveVideoMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the root's layout parameters are not
    // resolved against any parent.
    return ViewDataBinding.<LiveVideoMainBinding>inflateInternal(inflater, R.layout.live_video_main, null, false, component);
  }

  public static LiveVideoMainBinding bind(@NonNull View view) {
    // Binds a view of this layout that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LiveVideoMainBinding bind(@NonNull View view, @Nullable Object component) {
    // view is expected to be the root of live_video_main. The layout id tells the runtime which
    // binding class to build, and the result is cast to this type.
    return (LiveVideoMainBinding)bind(component, view, R.layout.live_video_main);
  }
}

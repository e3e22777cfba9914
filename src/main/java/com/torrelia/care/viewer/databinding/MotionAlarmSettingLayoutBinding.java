/*
 * Binds the motion alarm settings layout, whose root is a ScrollView, to typed references for its
 * 31 named child views. Both inflate methods end in bind, and a caller that already holds an
 * inflated root can call bind directly. bind looks up every view before it calls the private
 * constructor, so an instance is only ever built once all 31 lookups have succeeded. Because every
 * field is final and set once, a binding stays tied to the single view tree it was built from.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class MotionAlarmSettingLayoutBinding implements ViewBinding {
  /**
   * Private, and exposed only through getRoot, which keeps the ScrollView type instead of plain
   * View.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView alarmDurationArrowIv;

  @NonNull
  public final RelativeLayout alarmDurationRl;

  @NonNull
  public final TextView alarmDurationTv;

  @NonNull
  public final ImageView alarmIntervalArrowIv;

  @NonNull
  public final RelativeLayout alarmIntervalRl;

  @NonNull
  public final TextView alarmIntervalTv;

  @NonNull
  public final ImageView alarmTimeArrowIv;

  @NonNull
  public final RelativeLayout alarmTimeSettingRl;

  @NonNull
  public final TextView alarmTimeTv;

  @NonNull
  public final TextView alarmWeekTv;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final ImageView backImg2;

  @NonNull
  public final RelativeLayout buzzerRl;

  @NonNull
  public final SwitchCompat buzzerSwitch;

  @NonNull
  public final TextView cycleNum;

  @NonNull
  public final RelativeLayout gotoVideo;

  @NonNull
  public final RelativeLayout humanDetectRl;

  @NonNull
  public final SwitchCompat humanDetectSwitch;

  /**
   * Filled from the view with ID R.id.human_trace_arrow, which lacks the _iv suffix that the other
   * arrow IDs carry.
   */
  @NonNull
  public final ImageView humanTraceArrowIv;

  @NonNull
  public final RelativeLayout humanTraceRl;

  @NonNull
  public final TextView humanTraceTv;

  @NonNull
  public final RelativeLayout lightingAlarmRl;

  @NonNull
  public final SwitchCompat lightingAlarmSwitch;

  @NonNull
  public final RelativeLayout motionDetectRl;

  @NonNull
  public final SwitchCompat motionDetectSwitch;

  /**
   * Filled from the view with ID R.id.select_cycle_num; the Rl suffix appears only in the field
   * name.
   */
  @NonNull
  public final RelativeLayout selectCycleNumRl;

  @NonNull
  public final ImageView sensitivityArrowIv;

  @NonNull
  public final RelativeLayout sensitivityRl;

  @NonNull
  public final TextView sensitivityTv;

  @NonNull
  public final TextView videoName;

  @NonNull
  public final TextView videoNameTitle;

  /**
   * Only bind calls this, and only after each argument has been checked against null. The
   * constructor itself stores the references without checking them.
   */
  private MotionAlarmSettingLayoutBinding(@NonNull ScrollView rootView,
      @NonNull ImageView alarmDurationArrowIv, @NonNull RelativeLayout alarmDurationRl,
      @NonNull TextView alarmDurationTv, @NonNull ImageView alarmIntervalArrowIv,
      @NonNull RelativeLayout alarmIntervalRl, @NonNull TextView alarmIntervalTv,
      @NonNull ImageView alarmTimeArrowIv, @NonNull RelativeLayout alarmTimeSettingRl,
      @NonNull TextView alarmTimeTv, @NonNull TextView alarmWeekTv, @NonNull ImageView backImg,
      @NonNull ImageView backImg2, @NonNull RelativeLayout buzzerRl,
      @NonNull SwitchCompat buzzerSwitch, @NonNull TextView cycleNum,
      @NonNull RelativeLayout gotoVideo, @NonNull RelativeLayout humanDetectRl,
      @NonNull SwitchCompat humanDetectSwitch, @NonNull ImageView humanTraceArrowIv,
      @NonNull RelativeLayout humanTraceRl, @NonNull TextView humanTraceTv,
      @NonNull RelativeLayout lightingAlarmRl, @NonNull SwitchCompat lightingAlarmSwitch,
      @NonNull RelativeLayout motionDetectRl, @NonNull SwitchCompat motionDetectSwitch,
      @NonNull RelativeLayout selectCycleNumRl, @NonNull ImageView sensitivityArrowIv,
      @NonNull RelativeLayout sensitivityRl, @NonNull TextView sensitivityTv,
      @NonNull TextView videoName, @NonNull TextView videoNameTitle) {
    this.rootView = rootView;
    this.alarmDurationArrowIv = alarmDurationArrowIv;
    this.alarmDurationRl = alarmDurationRl;
    this.alarmDurationTv = alarmDurationTv;
    this.alarmIntervalArrowIv = alarmIntervalArrowIv;
    this.alarmIntervalRl = alarmIntervalRl;
    this.alarmIntervalTv = alarmIntervalTv;
    this.alarmTimeArrowIv = alarmTimeArrowIv;
    this.alarmTimeSettingRl = alarmTimeSettingRl;
    this.alarmTimeTv = alarmTimeTv;
    this.alarmWeekTv = alarmWeekTv;
    this.backImg = backImg;
    this.backImg2 = backImg2;
    this.buzzerRl = buzzerRl;
    this.buzzerSwitch = buzzerSwitch;
    this.cycleNum = cycleNum;
    this.gotoVideo = gotoVideo;
    this.humanDetectRl = humanDetectRl;
    this.humanDetectSwitch = humanDetectSwitch;
    this.humanTraceArrowIv = humanTraceArrowIv;
    this.humanTraceRl = humanTraceRl;
    this.humanTraceTv = humanTraceTv;
    this.lightingAlarmRl = lightingAlarmRl;
    this.lightingAlarmSwitch = lightingAlarmSwitch;
    this.motionDetectRl = motionDetectRl;
    this.motionDetectSwitch = motionDetectSwitch;
    this.selectCycleNumRl = selectCycleNumRl;
    this.sensitivityArrowIv = sensitivityArrowIv;
    this.sensitivityRl = sensitivityRl;
    this.sensitivityTv = sensitivityTv;
    this.videoName = videoName;
    this.videoNameTitle = videoNameTitle;
  }

  /**
   * Narrows the ViewBinding return type to ScrollView, so callers can use scroll methods without a
   * cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes no parent. The inflater then has no ViewGroup from which to build LayoutParams, so the
   * root's layout_ attributes take effect only once the root is added to a container.
   */
  @NonNull
  public static MotionAlarmSettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MotionAlarmSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent, when given, is used only to create matching
    // LayoutParams for the root, and attaching is left to the step below.
    View root = inflater.inflate(R.layout.motion_alarm_setting_layout, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it. The
    // root is added before bind runs, so if bind throws, the root is already inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root inflated anywhere. That root must be a ScrollView, as the cast in the return
   * statement requires, and it must contain every ID looked up below.
   */
  @NonNull
  public static MotionAlarmSettingLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    // Each failed check breaks out of this labeled block, skipping the return and landing on the
    // error lines after the block, with id still holding the ID just tried. For example, if
    // back_img is absent, the ten lookups before it succeed, id equals R.id.back_img at the break,
    // and the exception names that resource.
    missingId: {
      id = R.id.alarm_duration_arrow_iv;
      // findChildViewById searches the views below rootView and returns null rather than throwing
      // when no view has the ID.
      ImageView alarmDurationArrowIv = ViewBindings.findChildViewById(rootView, id);
      if (alarmDurationArrowIv == null) {
        break missingId;
      }

      id = R.id.alarm_duration_rl;
      RelativeLayout alarmDurationRl = ViewBindings.findChildViewById(rootView, id);
      if (alarmDurationRl == null) {
        break missingId;
      }

      id = R.id.alarm_duration_tv;
      TextView alarmDurationTv = ViewBindings.findChildViewById(rootView, id);
      if (alarmDurationTv == null) {
        break missingId;
      }

      id = R.id.alarm_interval_arrow_iv;
      ImageView alarmIntervalArrowIv = ViewBindings.findChildViewById(rootView, id);
      if (alarmIntervalArrowIv == null) {
        break missingId;
      }

      id = R.id.alarm_interval_rl;
      RelativeLayout alarmIntervalRl = ViewBindings.findChildViewById(rootView, id);
      if (alarmIntervalRl == null) {
        break missingId;
      }

      id = R.id.alarm_interval_tv;
      TextView alarmIntervalTv = ViewBindings.findChildViewById(rootView, id);
      if (alarmIntervalTv == null) {
        break missingId;
      }

      id = R.id.alarm_time_arrow_iv;
      ImageView alarmTimeArrowIv = ViewBindings.findChildViewById(rootView, id);
      if (alarmTimeArrowIv == null) {
        break missingId;
      }

      id = R.id.alarm_time_setting_rl;
      RelativeLayout alarmTimeSettingRl = ViewBindings.findChildViewById(rootView, id);
      if (alarmTimeSettingRl == null) {
        break missingId;
      }

      id = R.id.alarm_time_tv;
      TextView alarmTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (alarmTimeTv == null) {
        break missingId;
      }

      id = R.id.alarm_week_tv;
      TextView alarmWeekTv = ViewBindings.findChildViewById(rootView, id);
      if (alarmWeekTv == null) {
        break missingId;
      }

      id = R.id.back_img;
      ImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.back_img_2;
      ImageView backImg2 = ViewBindings.findChildViewById(rootView, id);
      if (backImg2 == null) {
        break missingId;
      }

      id = R.id.buzzer_rl;
      RelativeLayout buzzerRl = ViewBindings.findChildViewById(rootView, id);
      if (buzzerRl == null) {
        break missingId;
      }

      id = R.id.buzzer_switch;
      SwitchCompat buzzerSwitch = ViewBindings.findChildViewById(rootView, id);
      if (buzzerSwitch == null) {
        break missingId;
      }

      id = R.id.cycle_num;
      TextView cycleNum = ViewBindings.findChildViewById(rootView, id);
      if (cycleNum == null) {
        break missingId;
      }

      id = R.id.goto_video;
      RelativeLayout gotoVideo = ViewBindings.findChildViewById(rootView, id);
      if (gotoVideo == null) {
        break missingId;
      }

      id = R.id.human_detect_rl;
      RelativeLayout humanDetectRl = ViewBindings.findChildViewById(rootView, id);
      if (humanDetectRl == null) {
        break missingId;
      }

      id = R.id.human_detect_switch;
      SwitchCompat humanDetectSwitch = ViewBindings.findChildViewById(rootView, id);
      if (humanDetectSwitch == null) {
        break missingId;
      }

      id = R.id.human_trace_arrow;
      ImageView humanTraceArrowIv = ViewBindings.findChildViewById(rootView, id);
      if (humanTraceArrowIv == null) {
        break missingId;
      }

      id = R.id.human_trace_rl;
      RelativeLayout humanTraceRl = ViewBindings.findChildViewById(rootView, id);
      if (humanTraceRl == null) {
        break missingId;
      }

      id = R.id.human_trace_tv;
      TextView humanTraceTv = ViewBindings.findChildViewById(rootView, id);
      if (humanTraceTv == null) {
        break missingId;
      }

      id = R.id.lightingAlarm_rl;
      RelativeLayout lightingAlarmRl = ViewBindings.findChildViewById(rootView, id);
      if (lightingAlarmRl == null) {
        break missingId;
      }

      id = R.id.lightingAlarm_switch;
      SwitchCompat lightingAlarmSwitch = ViewBindings.findChildViewById(rootView, id);
      if (lightingAlarmSwitch == null) {
        break missingId;
      }

      id = R.id.motion_detect_rl;
      RelativeLayout motionDetectRl = ViewBindings.findChildViewById(rootView, id);
      if (motionDetectRl == null) {
        break missingId;
      }

      id = R.id.motion_detect_switch;
      SwitchCompat motionDetectSwitch = ViewBindings.findChildViewById(rootView, id);
      if (motionDetectSwitch == null) {
        break missingId;
      }

      id = R.id.select_cycle_num;
      RelativeLayout selectCycleNumRl = ViewBindings.findChildViewById(rootView, id);
      if (selectCycleNumRl == null) {
        break missingId;
      }

      id = R.id.sensitivity_arrow_iv;
      ImageView sensitivityArrowIv = ViewBindings.findChildViewById(rootView, id);
      if (sensitivityArrowIv == null) {
        break missingId;
      }

      id = R.id.sensitivity_rl;
      RelativeLayout sensitivityRl = ViewBindings.findChildViewById(rootView, id);
      if (sensitivityRl == null) {
        break missingId;
      }

      id = R.id.sensitivity_tv;
      TextView sensitivityTv = ViewBindings.findChildViewById(rootView, id);
      if (sensitivityTv == null) {
        break missingId;
      }

      id = R.id.video_name;
      TextView videoName = ViewBindings.findChildViewById(rootView, id);
      if (videoName == null) {
        break missingId;
      }

      id = R.id.video_name_title;
      TextView videoNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoNameTitle == null) {
        break missingId;
      }

      // All 31 locals are non-null at this point. The cast throws ClassCastException if the root
      // is not a ScrollView, and it runs only after every lookup has succeeded.
      return new MotionAlarmSettingLayoutBinding((ScrollView) rootView, alarmDurationArrowIv,
          alarmDurationRl, alarmDurationTv, alarmIntervalArrowIv, alarmIntervalRl, alarmIntervalTv,
          alarmTimeArrowIv, alarmTimeSettingRl, alarmTimeTv, alarmWeekTv, backImg, backImg2,
          buzzerRl, buzzerSwitch, cycleNum, gotoVideo, humanDetectRl, humanDetectSwitch,
          humanTraceArrowIv, humanTraceRl, humanTraceTv, lightingAlarmRl, lightingAlarmSwitch,
          motionDetectRl, motionDetectSwitch, selectCycleNumRl, sensitivityArrowIv, sensitivityRl,
          sensitivityTv, videoName, videoNameTitle);
    }
    // getResourceName returns the full package:type/entry form of the ID, so the message
    // identifies the exact missing view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so it propagates from bind through either inflate overload to
    // their caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

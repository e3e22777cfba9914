/*
 * Holds the views of the timing_record_main layout: two numbered sets of a period layout, an arrow
 * image, a time text view and a switch, plus the root container. inflate creates the layout and
 * passes it to bind, which checks eight child ids in a fixed order and throws a
 * NullPointerException naming the first one it cannot find. The root is stored twice, as rootView
 * for getRoot and as rootContainer.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class TimingRecordMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout recordTimerPeriod1;

  @NonNull
  public final RelativeLayout recordTimerPeriod2;

  @NonNull
  public final ImageView tabSettingCellArrowTrigger1;

  @NonNull
  public final ImageView tabSettingCellArrowTrigger2;

  /**
   * Same object as rootView, taken from the root itself rather than searched for, so it can never
   * be reported missing.
   */
  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final TextView time1Tv;

  @NonNull
  public final TextView time2Tv;

  @NonNull
  public final SwitchCompat timer1Switch;

  @NonNull
  public final SwitchCompat timer2Switch;

  private TimingRecordMainBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout recordTimerPeriod1, @NonNull RelativeLayout recordTimerPeriod2,
      @NonNull ImageView tabSettingCellArrowTrigger1,
      @NonNull ImageView tabSettingCellArrowTrigger2, @NonNull LinearLayout rootContainer,
      @NonNull TextView time1Tv, @NonNull TextView time2Tv, @NonNull SwitchCompat timer1Switch,
      @NonNull SwitchCompat timer2Switch) {
    this.rootView = rootView;
    this.recordTimerPeriod1 = recordTimerPeriod1;
    this.recordTimerPeriod2 = recordTimerPeriod2;
    this.tabSettingCellArrowTrigger1 = tabSettingCellArrowTrigger1;
    this.tabSettingCellArrowTrigger2 = tabSettingCellArrowTrigger2;
    this.rootContainer = rootContainer;
    this.time1Tv = time1Tv;
    this.time2Tv = time2Tv;
    this.timer1Switch = timer1Switch;
    this.timer2Switch = timer2Switch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimingRecordMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimingRecordMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view only when asked, so a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.timing_record_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimingRecordMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order matters only for the error message: the first missing id in this sequence is the one
      // reported.
      id = R.id.record_timer_period1;
      RelativeLayout recordTimerPeriod1 = ViewBindings.findChildViewById(rootView, id);
      if (recordTimerPeriod1 == null) {
        break missingId;
      }

      id = R.id.record_timer_period2;
      RelativeLayout recordTimerPeriod2 = ViewBindings.findChildViewById(rootView, id);
      if (recordTimerPeriod2 == null) {
        break missingId;
      }

      id = R.id.tab_setting_cell_arrow_trigger1;
      ImageView tabSettingCellArrowTrigger1 = ViewBindings.findChildViewById(rootView, id);
      if (tabSettingCellArrowTrigger1 == null) {
        break missingId;
      }

      id = R.id.tab_setting_cell_arrow_trigger2;
      ImageView tabSettingCellArrowTrigger2 = ViewBindings.findChildViewById(rootView, id);
      if (tabSettingCellArrowTrigger2 == null) {
        break missingId;
      }

      // findChildViewById does not check the root itself, so the root container is assigned by
      // cast instead of lookup; the cast throws ClassCastException if the root is not a
      // LinearLayout.
      LinearLayout rootContainer = (LinearLayout) rootView;

      id = R.id.time_1_tv;
      TextView time1Tv = ViewBindings.findChildViewById(rootView, id);
      if (time1Tv == null) {
        break missingId;
      }

      id = R.id.time_2_tv;
      TextView time2Tv = ViewBindings.findChildViewById(rootView, id);
      if (time2Tv == null) {
        break missingId;
      }

      id = R.id.timer_1_switch;
      // The view with this id must be a SwitchCompat, or the assignment of the generic lookup
      // result throws ClassCastException.
      SwitchCompat timer1Switch = ViewBindings.findChildViewById(rootView, id);
      if (timer1Switch == null) {
        break missingId;
      }

      id = R.id.timer_2_switch;
      SwitchCompat timer2Switch = ViewBindings.findChildViewById(rootView, id);
      if (timer2Switch == null) {
        break missingId;
      }

      // The same root object is passed twice, once as rootView and once as rootContainer.
      return new TimingRecordMainBinding((LinearLayout) rootView, recordTimerPeriod1,
          recordTimerPeriod2, tabSettingCellArrowTrigger1, tabSettingCellArrowTrigger2,
          rootContainer, time1Tv, time2Tv, timer1Switch, timer2Switch);
    }
    // Reached only by a break, with id holding the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the edit_dac_layout layout, so callers use fields instead
 * of repeated id lookups. An instance comes from one of the inflate methods or, for a tree that is
 * already inflated, from bind. Both paths end in bind, which looks up twenty-seven child views by
 * id and passes them to the private constructor. The instance keeps only those final references,
 * each tied to the tree it was bound from, so binding a second tree yields a separate instance.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class EditDacLayoutBinding implements ViewBinding {
  /**
   * Root view of the layout. It is the same object that was passed to bind, cast to ScrollView,
   * and it is kept private so callers reach it only through getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Every public field below is non-null once construction finishes, because bind throws before
   * calling the constructor if any lookup fails.
   */
  @NonNull
  public final TextView alarmStatusLabelTv;

  @NonNull
  public final TextView alarmStatusTv;

  @NonNull
  public final SwitchCompat alarmSwitch;

  @NonNull
  public final TextView alarmSwitchTv;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ImageView arrowIv;

  @NonNull
  public final EditText dacNameEt;

  @NonNull
  public final SwitchCompat dacSwitch;

  @NonNull
  public final Button deleteDacBtn;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final TextView deviceNameTv;

  @NonNull
  public final TextView electricityLabelTv;

  @NonNull
  public final TextView electricityTv;

  @NonNull
  public final LinearLayout notOutletLl;

  @NonNull
  public final LinearLayout outletLl;

  @NonNull
  public final TextView outletTypeLabelTv;

  @NonNull
  public final RelativeLayout outletTypeRl;

  @NonNull
  public final TextView outletTypeTv;

  @NonNull
  public final TextView outletUsedLabelTv;

  @NonNull
  public final TextView outletUsedTv;

  @NonNull
  public final TextView pairDescTv;

  @NonNull
  public final RelativeLayout pairDeviceRl;

  @NonNull
  public final ImageView pairLine;

  @NonNull
  public final TextView sensorNameTv;

  @NonNull
  public final TextView sensorSwitchTv;

  @NonNull
  public final ImageView sensorTypeIv;

  @NonNull
  public final LinearLayout textContentLayout;

  private EditDacLayoutBinding(@NonNull ScrollView rootView, @NonNull TextView alarmStatusLabelTv,
      @NonNull TextView alarmStatusTv, @NonNull SwitchCompat alarmSwitch,
      @NonNull TextView alarmSwitchTv, @NonNull ImageView arrow, @NonNull ImageView arrowIv,
      @NonNull EditText dacNameEt, @NonNull SwitchCompat dacSwitch, @NonNull Button deleteDacBtn,
      @NonNull TextView descTv, @NonNull TextView deviceNameTv,
      @NonNull TextView electricityLabelTv, @NonNull TextView electricityTv,
      @NonNull LinearLayout notOutletLl, @NonNull LinearLayout outletLl,
      @NonNull TextView outletTypeLabelTv, @NonNull RelativeLayout outletTypeRl,
      @NonNull TextView outletTypeTv, @NonNull TextView outletUsedLabelTv,
      @NonNull TextView outletUsedTv, @NonNull TextView pairDescTv,
      @NonNull RelativeLayout pairDeviceRl, @NonNull ImageView pairLine,
      @NonNull TextView sensorNameTv, @NonNull TextView sensorSwitchTv,
      @NonNull ImageView sensorTypeIv, @NonNull LinearLayout textContentLayout) {
    this.rootView = rootView;
    this.alarmStatusLabelTv = alarmStatusLabelTv;
    this.alarmStatusTv = alarmStatusTv;
    this.alarmSwitch = alarmSwitch;
    this.alarmSwitchTv = alarmSwitchTv;
    this.arrow = arrow;
    this.arrowIv = arrowIv;
    this.dacNameEt = dacNameEt;
    this.dacSwitch = dacSwitch;
    this.deleteDacBtn = deleteDacBtn;
    this.descTv = descTv;
    this.deviceNameTv = deviceNameTv;
    this.electricityLabelTv = electricityLabelTv;
    this.electricityTv = electricityTv;
    this.notOutletLl = notOutletLl;
    this.outletLl = outletLl;
    this.outletTypeLabelTv = outletTypeLabelTv;
    this.outletTypeRl = outletTypeRl;
    this.outletTypeTv = outletTypeTv;
    this.outletUsedLabelTv = outletUsedLabelTv;
    this.outletUsedTv = outletUsedTv;
    this.pairDescTv = pairDescTv;
    this.pairDeviceRl = pairDeviceRl;
    this.pairLine = pairLine;
    this.sensorNameTv = sensorNameTv;
    this.sensorSwitchTv = sensorSwitchTv;
    this.sensorTypeIv = sensorTypeIv;
    this.textContentLayout = textContentLayout;
  }

  /**
   * Narrows the ViewBinding return type to ScrollView, so callers get the concrete root without a
   * cast. This is the view to place on screen; the field references are views inside it.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * container. The caller must add getRoot to a container itself.
   */
  @NonNull
  public static EditDacLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, or parent.addView throws
   * NullPointerException. When it is false, parent may be null and is only used to build layout
   * params.
   */
  @NonNull
  public static EditDacLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here. With true, the inflater would return parent instead of the layout
    // root, and bind would search and cast the wrong view, so attaching is done by hand below.
    View root = inflater.inflate(R.layout.edit_dac_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view under rootView in a fixed order. It builds the binding only if all
   * twenty-seven are found; otherwise it throws NullPointerException naming the first missing id.
   * rootView must be the root of this layout.
   */
  @NonNull
  public static EditDacLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported. If both alarm_status_tv and arrow
      // are missing, the block exits at alarm_status_tv and arrow is never checked.
      id = R.id.alarm_status_label_tv;
      TextView alarmStatusLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (alarmStatusLabelTv == null) {
        break missingId;
      }

      id = R.id.alarm_status_tv;
      TextView alarmStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (alarmStatusTv == null) {
        break missingId;
      }

      id = R.id.alarm_switch;
      SwitchCompat alarmSwitch = ViewBindings.findChildViewById(rootView, id);
      if (alarmSwitch == null) {
        break missingId;
      }

      id = R.id.alarm_switch_tv;
      TextView alarmSwitchTv = ViewBindings.findChildViewById(rootView, id);
      if (alarmSwitchTv == null) {
        break missingId;
      }

      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.arrow_iv;
      ImageView arrowIv = ViewBindings.findChildViewById(rootView, id);
      if (arrowIv == null) {
        break missingId;
      }

      id = R.id.dac_name_et;
      EditText dacNameEt = ViewBindings.findChildViewById(rootView, id);
      if (dacNameEt == null) {
        break missingId;
      }

      id = R.id.dac_switch;
      SwitchCompat dacSwitch = ViewBindings.findChildViewById(rootView, id);
      if (dacSwitch == null) {
        break missingId;
      }

      id = R.id.delete_dac_btn;
      Button deleteDacBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteDacBtn == null) {
        break missingId;
      }

      id = R.id.desc_tv;
      TextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.device_name_tv;
      TextView deviceNameTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceNameTv == null) {
        break missingId;
      }

      id = R.id.electricity_label_tv;
      TextView electricityLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (electricityLabelTv == null) {
        break missingId;
      }

      id = R.id.electricity_tv;
      TextView electricityTv = ViewBindings.findChildViewById(rootView, id);
      if (electricityTv == null) {
        break missingId;
      }

      // Layouts are looked up and required the same way as plain widgets, so a container with this
      // id must be present even if a caller only toggles its visibility.
      id = R.id.not_outlet_ll;
      LinearLayout notOutletLl = ViewBindings.findChildViewById(rootView, id);
      if (notOutletLl == null) {
        break missingId;
      }

      id = R.id.outlet_ll;
      LinearLayout outletLl = ViewBindings.findChildViewById(rootView, id);
      if (outletLl == null) {
        break missingId;
      }

      id = R.id.outlet_type_label_tv;
      TextView outletTypeLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (outletTypeLabelTv == null) {
        break missingId;
      }

      id = R.id.outlet_type_rl;
      RelativeLayout outletTypeRl = ViewBindings.findChildViewById(rootView, id);
      if (outletTypeRl == null) {
        break missingId;
      }

      id = R.id.outlet_type_tv;
      TextView outletTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (outletTypeTv == null) {
        break missingId;
      }

      id = R.id.outlet_used_label_tv;
      TextView outletUsedLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (outletUsedLabelTv == null) {
        break missingId;
      }

      id = R.id.outlet_used_tv;
      TextView outletUsedTv = ViewBindings.findChildViewById(rootView, id);
      if (outletUsedTv == null) {
        break missingId;
      }

      id = R.id.pair_desc_tv;
      TextView pairDescTv = ViewBindings.findChildViewById(rootView, id);
      if (pairDescTv == null) {
        break missingId;
      }

      id = R.id.pair_device_rl;
      RelativeLayout pairDeviceRl = ViewBindings.findChildViewById(rootView, id);
      if (pairDeviceRl == null) {
        break missingId;
      }

      id = R.id.pair_line;
      ImageView pairLine = ViewBindings.findChildViewById(rootView, id);
      if (pairLine == null) {
        break missingId;
      }

      id = R.id.sensor_name_tv;
      TextView sensorNameTv = ViewBindings.findChildViewById(rootView, id);
      if (sensorNameTv == null) {
        break missingId;
      }

      id = R.id.sensor_switch_tv;
      TextView sensorSwitchTv = ViewBindings.findChildViewById(rootView, id);
      if (sensorSwitchTv == null) {
        break missingId;
      }

      id = R.id.sensor_type_iv;
      ImageView sensorTypeIv = ViewBindings.findChildViewById(rootView, id);
      if (sensorTypeIv == null) {
        break missingId;
      }

      id = R.id.text_content_layout;
      LinearLayout textContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (textContentLayout == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The cast throws ClassCastException if
      // the view passed in is not a ScrollView.
      return new EditDacLayoutBinding((ScrollView) rootView, alarmStatusLabelTv, alarmStatusTv,
          alarmSwitch, alarmSwitchTv, arrow, arrowIv, dacNameEt, dacSwitch, deleteDacBtn, descTv,
          deviceNameTv, electricityLabelTv, electricityTv, notOutletLl, outletLl, outletTypeLabelTv,
          outletTypeRl, outletTypeTv, outletUsedLabelTv, outletUsedTv, pairDescTv, pairDeviceRl,
          pairLine, sensorNameTv, sensorSwitchTv, sensorTypeIv, textContentLayout);
    }
    // Runs only after a break, with id holding the failed lookup. getResourceName turns it into
    // package:type/entry form, for example com.torrelia.care.viewer:id/arrow, and throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no caller ever receives a binding with absent fields. The message is the
    // fixed prefix followed by the resource name from the line above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the scene_mode_setting_layout resource to typed final fields, so callers
 * reach them without doing their own lookups. Either inflate method builds the view tree and
 * passes its root to bind. bind looks up each of nineteen required children by id and only then
 * calls the private constructor, so every instance comes from bind. If any child is absent, bind
 * throws a NullPointerException naming that id and returns no binding. The fields are final and
 * never reassigned, so they keep pointing at the views found when the binding was made.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

/**
 * Holds one reference per required child plus the root, and no other state.
 */
public final class SceneModeSettingLayoutBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final TextView addExternalSensorIntroTv;

  @NonNull
  public final ImageView addExternalSensorIv;

  @NonNull
  public final TextView addSensorTv;

  @NonNull
  public final TextView alarmStatusTv;

  @NonNull
  public final ImageView awayIconIv;

  /**
   * Typed as plain View, so the binding puts no widget type on this child; any view with the
   * center_point id passes the lookup.
   */
  @NonNull
  public final View centerPoint;

  @NonNull
  public final RelativeLayout dacListRl;

  /**
   * Only the reference is held; the binding sets no adapter, so filling the list is left to the
   * caller.
   */
  @NonNull
  public final ListView dacListView;

  @NonNull
  public final ImageView deviceStatusIv;

  @NonNull
  public final ImageView homeIconIv;

  @NonNull
  public final RelativeLayout modeAwayRl;

  @NonNull
  public final TextView modeDescriptionTv;

  @NonNull
  public final RelativeLayout modeHomeRl;

  @NonNull
  public final RelativeLayout modeSelectRl;

  /**
   * The view found for mode_switch must be a SwitchCompat or a subclass; otherwise the assignment
   * in bind throws ClassCastException instead of reporting the view as missing.
   */
  @NonNull
  public final SwitchCompat modeSwitch;

  @NonNull
  public final TextView modeTv;

  @NonNull
  public final Button restoreFactoryBtn;

  @NonNull
  public final RelativeLayout restoreFactoryRl;

  @NonNull
  public final RelativeLayout topLayout;

  /**
   * Private so that only bind creates instances, after it has checked that none of the view
   * arguments is null.
   */
  private SceneModeSettingLayoutBinding(@NonNull RelativeLayout root,
      @NonNull TextView addExternalSensorIntroTv, @NonNull ImageView addExternalSensorIv,
      @NonNull TextView addSensorTv, @NonNull TextView alarmStatusTv, @NonNull ImageView awayIconIv,
      @NonNull View centerPoint, @NonNull RelativeLayout dacListRl, @NonNull ListView dacListView,
      @NonNull ImageView deviceStatusIv, @NonNull ImageView homeIconIv,
      @NonNull RelativeLayout modeAwayRl, @NonNull TextView modeDescriptionTv,
      @NonNull RelativeLayout modeHomeRl, @NonNull RelativeLayout modeSelectRl,
      @NonNull SwitchCompat modeSwitch, @NonNull TextView modeTv, @NonNull Button restoreFactoryBtn,
      @NonNull RelativeLayout restoreFactoryRl, @NonNull RelativeLayout topLayout) {
    this.root = root;
    this.addExternalSensorIntroTv = addExternalSensorIntroTv;
    this.addExternalSensorIv = addExternalSensorIv;
    this.addSensorTv = addSensorTv;
    this.alarmStatusTv = alarmStatusTv;
    this.awayIconIv = awayIconIv;
    this.centerPoint = centerPoint;
    this.dacListRl = dacListRl;
    this.dacListView = dacListView;
    this.deviceStatusIv = deviceStatusIv;
    this.homeIconIv = homeIconIv;
    this.modeAwayRl = modeAwayRl;
    this.modeDescriptionTv = modeDescriptionTv;
    this.modeHomeRl = modeHomeRl;
    this.modeSelectRl = modeSelectRl;
    this.modeSwitch = modeSwitch;
    this.modeTv = modeTv;
    this.restoreFactoryBtn = restoreFactoryBtn;
    this.restoreFactoryRl = restoreFactoryRl;
    this.topLayout = topLayout;
  }

  /**
   * Returns the same RelativeLayout on each call; this is the view a caller attaches in order to
   * show the layout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * Shorthand for inflating with no parent and no attachment, so the returned root has no parent
   * and gets no layout params from one.
   */
  @NonNull
  public static SceneModeSettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because parent.addView is
   * called on it directly.
   */
  @NonNull
  public static SceneModeSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, so the inflater returns the layout's own root rather than
    // the parent; parent is still passed so the root's layout params are built for that container.
    View root = inflater.inflate(R.layout.scene_mode_setting_layout, parent, false);
    // Attaching here, after inflation, keeps the returned root and the attached view the same
    // object.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the root whether or not it was attached, so a missing child throws after the
    // root may already have been added to parent.
    return bind(root);
  }

  /**
   * Also usable on a tree inflated elsewhere, as long as that tree holds every id below and its
   * root is a RelativeLayout.
   */
  @NonNull
  public static SceneModeSettingLayoutBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // Each failed check breaks out of this labelled block to the error path below; reaching the
    // return means all nineteen views were found.
    missingId: {
      // id is reassigned before each lookup, so after a break it holds exactly the id that failed;
      // for example, if both mode_tv and top_layout are missing, only mode_tv is reported because
      // it is checked first.
      id = R.id.add_external_sensor_intro_tv;
      TextView addExternalSensorIntroTv = ViewBindings.findChildViewById(rootView, id);
      if (addExternalSensorIntroTv == null) {
        break missingId;
      }

      id = R.id.add_external_sensor_iv;
      ImageView addExternalSensorIv = ViewBindings.findChildViewById(rootView, id);
      if (addExternalSensorIv == null) {
        break missingId;
      }

      id = R.id.add_sensor_tv;
      TextView addSensorTv = ViewBindings.findChildViewById(rootView, id);
      if (addSensorTv == null) {
        break missingId;
      }

      id = R.id.alarm_status_tv;
      TextView alarmStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (alarmStatusTv == null) {
        break missingId;
      }

      id = R.id.away_icon_iv;
      ImageView awayIconIv = ViewBindings.findChildViewById(rootView, id);
      if (awayIconIv == null) {
        break missingId;
      }

      id = R.id.center_point;
      View centerPoint = ViewBindings.findChildViewById(rootView, id);
      if (centerPoint == null) {
        break missingId;
      }

      id = R.id.dac_list_rl;
      RelativeLayout dacListRl = ViewBindings.findChildViewById(rootView, id);
      if (dacListRl == null) {
        break missingId;
      }

      id = R.id.dac_list_view;
      ListView dacListView = ViewBindings.findChildViewById(rootView, id);
      if (dacListView == null) {
        break missingId;
      }

      id = R.id.device_status_iv;
      ImageView deviceStatusIv = ViewBindings.findChildViewById(rootView, id);
      if (deviceStatusIv == null) {
        break missingId;
      }

      id = R.id.home_icon_iv;
      ImageView homeIconIv = ViewBindings.findChildViewById(rootView, id);
      if (homeIconIv == null) {
        break missingId;
      }

      id = R.id.mode_away_rl;
      RelativeLayout modeAwayRl = ViewBindings.findChildViewById(rootView, id);
      if (modeAwayRl == null) {
        break missingId;
      }

      id = R.id.mode_description_tv;
      TextView modeDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (modeDescriptionTv == null) {
        break missingId;
      }

      id = R.id.mode_home_rl;
      RelativeLayout modeHomeRl = ViewBindings.findChildViewById(rootView, id);
      if (modeHomeRl == null) {
        break missingId;
      }

      id = R.id.mode_select_rl;
      RelativeLayout modeSelectRl = ViewBindings.findChildViewById(rootView, id);
      if (modeSelectRl == null) {
        break missingId;
      }

      id = R.id.mode_switch;
      SwitchCompat modeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (modeSwitch == null) {
        break missingId;
      }

      id = R.id.mode_tv;
      TextView modeTv = ViewBindings.findChildViewById(rootView, id);
      if (modeTv == null) {
        break missingId;
      }

      id = R.id.restore_factory_btn;
      Button restoreFactoryBtn = ViewBindings.findChildViewById(rootView, id);
      if (restoreFactoryBtn == null) {
        break missingId;
      }

      id = R.id.restore_factory_rl;
      RelativeLayout restoreFactoryRl = ViewBindings.findChildViewById(rootView, id);
      if (restoreFactoryRl == null) {
        break missingId;
      }

      id = R.id.top_layout;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // The root cast is the last check, so a root of another type gets through every lookup and
      // then throws ClassCastException here instead of the missing-view error.
      return new SceneModeSettingLayoutBinding((RelativeLayout) rootView, addExternalSensorIntroTv,
          addExternalSensorIv, addSensorTv, alarmStatusTv, awayIconIv, centerPoint, dacListRl,
          dacListView, deviceStatusIv, homeIconIv, modeAwayRl, modeDescriptionTv, modeHomeRl,
          modeSelectRl, modeSwitch, modeTv, restoreFactoryBtn, restoreFactoryRl, topLayout);
    }
    // getResourceName returns the full name in package:type/entry form, for example one ending in
    // id/mode_tv, so the message names the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix plus that name; the views already found are dropped and no
    // binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

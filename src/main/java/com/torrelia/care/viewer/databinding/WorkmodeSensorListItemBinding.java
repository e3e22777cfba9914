/*
 * Binds one workmode_sensor_list_item row under a RelativeLayout root: an arrow image, a sensor
 * image and three text views for name, switch state text and type. Either inflate path hands the
 * new tree to bind. bind looks up the five children in a fixed order and builds the binding only
 * if all are found, throwing with the first missing id otherwise.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class WorkmodeSensorListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final ImageView sensorImage;

  @NonNull
  public final TextView sensorNameText;

  @NonNull
  public final TextView sensorSwitchText;

  @NonNull
  public final TextView sensorTypeText;

  private WorkmodeSensorListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView arrowImage, @NonNull ImageView sensorImage,
      @NonNull TextView sensorNameText, @NonNull TextView sensorSwitchText,
      @NonNull TextView sensorTypeText) {
    this.rootView = rootView;
    this.arrowImage = arrowImage;
    this.sensorImage = sensorImage;
    this.sensorNameText = sensorNameText;
    this.sensorSwitchText = sensorSwitchText;
    this.sensorTypeText = sensorTypeText;
  }

  /**
   * Returns the RelativeLayout root, which is the view to add to a hierarchy when inflate was
   * called without attaching.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkmodeSensorListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row gets no container-based layout params and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkmodeSensorListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; when attachToParent is true the addView call below does
    // it, and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.workmode_sensor_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkmodeSensorListItemBinding bind(@NonNull View rootView) {
    // Track the id being looked up so a missing view can be named in the exception.
    int id;
    // Order is arrow_iv, sensor_img, sensor_name_tv, sensor_switch_tv, sensor_type_tv. With
    // sensor_name_tv missing, id holds R.id.sensor_name_tv when the block is left, so the message
    // names it and the last two are never looked up.
    missingId: {
      id = R.id.arrow_iv;
      ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.sensor_img;
      ImageView sensorImage = ViewBindings.findChildViewById(rootView, id);
      if (sensorImage == null) {
        break missingId;
      }

      id = R.id.sensor_name_tv;
      TextView sensorNameText = ViewBindings.findChildViewById(rootView, id);
      if (sensorNameText == null) {
        break missingId;
      }

      id = R.id.sensor_switch_tv;
      TextView sensorSwitchText = ViewBindings.findChildViewById(rootView, id);
      if (sensorSwitchText == null) {
        break missingId;
      }

      id = R.id.sensor_type_tv;
      TextView sensorTypeText = ViewBindings.findChildViewById(rootView, id);
      if (sensorTypeText == null) {
        break missingId;
      }

      // The unchecked cast means a root other than RelativeLayout throws ClassCastException after
      // all children are found.
      return new WorkmodeSensorListItemBinding((RelativeLayout) rootView, arrowImage, sensorImage,
          sensorNameText, sensorSwitchText, sensorTypeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

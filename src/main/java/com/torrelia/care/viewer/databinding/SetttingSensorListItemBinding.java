/*
 * Turns the settting_sensor_list_item layout, a RelativeLayout holding two ImageViews and two
 * TextViews, into one object with a typed field per child. Both inflate overloads build the view
 * tree and pass it to bind. bind resolves each child in a fixed order and only then calls the
 * private constructor; it also works on a tree inflated elsewhere. After construction the fields
 * never change, and all of them point into the tree that getRoot returns.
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

public final class SetttingSensorListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrowIv;

  @NonNull
  public final TextView sensorNameTv;

  @NonNull
  public final ImageView sensorTypeIv;

  @NonNull
  public final TextView sensorTypeTv;

  /**
   * Private, so every instance comes from bind after all four children were found non-null.
   */
  private SetttingSensorListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView arrowIv, @NonNull TextView sensorNameTv, @NonNull ImageView sensorTypeIv,
      @NonNull TextView sensorTypeTv) {
    this.rootView = rootView;
    this.arrowIv = arrowIv;
    this.sensorNameTv = sensorNameTv;
    this.sensorTypeIv = sensorTypeIv;
    this.sensorTypeTv = sensorTypeTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SetttingSensorListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetttingSensorListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is handed to the inflater only so the root gets layout params from it.
    // attachToRoot stays false and attaching is done below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.settting_sensor_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetttingSensorListItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.arrow_iv;
      ImageView arrowIv = ViewBindings.findChildViewById(rootView, id);
      if (arrowIv == null) {
        break missingId;
      }

      id = R.id.sensor_name_tv;
      TextView sensorNameTv = ViewBindings.findChildViewById(rootView, id);
      if (sensorNameTv == null) {
        break missingId;
      }

      id = R.id.sensor_type_iv;
      ImageView sensorTypeIv = ViewBindings.findChildViewById(rootView, id);
      if (sensorTypeIv == null) {
        break missingId;
      }

      id = R.id.sensor_type_tv;
      TextView sensorTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (sensorTypeTv == null) {
        break missingId;
      }

      return new SetttingSensorListItemBinding((RelativeLayout) rootView, arrowIv, sensorNameTv,
          sensorTypeIv, sensorTypeTv);
    }
    // Only reached through a break, so id still holds the child that was not found: with arrow_iv
    // and sensor_name_tv present but sensor_type_iv absent, the message names sensor_type_iv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

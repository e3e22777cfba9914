/*
 * Holds typed references to the four views of one pair_device_item row, a device name, a
 * screenshot, a state text and a selection icon, under a ConstraintLayout root. inflate always
 * inflates unattached and adds the root to the parent only on request. bind then finds each child
 * by id in a fixed order, and throws a NullPointerException naming the first id that is absent.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class PairDeviceItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView deviceNameText;

  @NonNull
  public final ImageView deviceScreenshot;

  @NonNull
  public final TextView deviceStateText;

  @NonNull
  public final ImageView selectIcon;

  private PairDeviceItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView deviceNameText, @NonNull ImageView deviceScreenshot,
      @NonNull TextView deviceStateText, @NonNull ImageView selectIcon) {
    this.rootView = rootView;
    this.deviceNameText = deviceNameText;
    this.deviceScreenshot = deviceScreenshot;
    this.deviceStateText = deviceStateText;
    this.selectIcon = selectIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PairDeviceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PairDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets bind work on the row root. A true attachToParent with a
    // null parent throws on addView.
    View root = inflater.inflate(R.layout.pair_device_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PairDeviceItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block keeps the last id tried in id, so the error message names the exact view
    // that is absent.
    missingId: {
      id = R.id.device_name_tv;
      TextView deviceNameText = ViewBindings.findChildViewById(rootView, id);
      if (deviceNameText == null) {
        break missingId;
      }

      id = R.id.device_screenshot_iv;
      ImageView deviceScreenshot = ViewBindings.findChildViewById(rootView, id);
      if (deviceScreenshot == null) {
        break missingId;
      }

      id = R.id.device_state_tv;
      TextView deviceStateText = ViewBindings.findChildViewById(rootView, id);
      if (deviceStateText == null) {
        break missingId;
      }

      id = R.id.select_iv;
      ImageView selectIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectIcon == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a different root type throws ClassCastException.
      return new PairDeviceItemBinding((ConstraintLayout) rootView, deviceNameText, deviceScreenshot,
          deviceStateText, selectIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

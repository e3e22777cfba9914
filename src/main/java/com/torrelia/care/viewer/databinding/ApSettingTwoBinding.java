/*
 * Gives typed access to the ap_setting_two layout: two text views, an image, a system_wifi_btn
 * button, and the ConstraintLayout root, also exposed as rootLayout. inflate creates the tree and
 * hands it to bind, which finds four children in order and throws, naming the first one that is
 * absent.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class ApSettingTwoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView apSettingTv;

  @NonNull
  public final TextView deviceApTv;

  @NonNull
  public final ImageView imageView;

  /**
   * Refers to the same view as rootView; bind fills it from the root, not by id.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final Button systemWifiBtn;

  private ApSettingTwoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView apSettingTv,
      @NonNull TextView deviceApTv, @NonNull ImageView imageView,
      @NonNull ConstraintLayout rootLayout, @NonNull Button systemWifiBtn) {
    this.rootView = rootView;
    this.apSettingTv = apSettingTv;
    this.deviceApTv = deviceApTv;
    this.imageView = imageView;
    this.rootLayout = rootLayout;
    this.systemWifiBtn = systemWifiBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApSettingTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApSettingTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent only by the addView below, which requires parent to be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.ap_setting_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApSettingTwoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ap_setting_tv;
      TextView apSettingTv = ViewBindings.findChildViewById(rootView, id);
      if (apSettingTv == null) {
        break missingId;
      }

      id = R.id.device_ap_tv;
      TextView deviceApTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceApTv == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The root cast happens after three lookups; a root that is not a ConstraintLayout throws
      // ClassCastException here, before system_wifi_btn is checked.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.system_wifi_btn;
      Button systemWifiBtn = ViewBindings.findChildViewById(rootView, id);
      if (systemWifiBtn == null) {
        break missingId;
      }

      return new ApSettingTwoBinding((ConstraintLayout) rootView, apSettingTv, deviceApTv,
          imageView, rootLayout, systemWifiBtn);
    }
    // Only reached after a break; id then holds the lookup that came back null, for instance
    // R.id.system_wifi_btn when just that button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the associated_camera_layout views, including an included title bar that gets its own
 * CustomTitleBarMainBinding. inflate hands the root to bind, which looks up seven views and then
 * title_layout, in that order. The first missing id is reported in a NullPointerException. Only
 * after title_layout is found is it passed to CustomTitleBarMainBinding.bind, and the nested
 * binding, not the raw view, is stored as titleLayout.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class AssociatedCameraLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ImageView dacTypeIv;

  @NonNull
  public final TextView deviceNameTv;

  @NonNull
  public final RelativeLayout imgIcon;

  @NonNull
  public final TextView pairDescTv;

  @NonNull
  public final RelativeLayout pairDeviceRl;

  @NonNull
  public final Button resetNextBtn;

  /**
   * A binding rather than a view; it is built from the view found under title_layout, and callers
   * reach the title bar's children through it.
   */
  @NonNull
  public final CustomTitleBarMainBinding titleLayout;

  /**
   * Private, so every instance comes from bind after all of its checks have passed.
   */
  private AssociatedCameraLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrow, @NonNull ImageView dacTypeIv, @NonNull TextView deviceNameTv,
      @NonNull RelativeLayout imgIcon, @NonNull TextView pairDescTv,
      @NonNull RelativeLayout pairDeviceRl, @NonNull Button resetNextBtn,
      @NonNull CustomTitleBarMainBinding titleLayout) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.dacTypeIv = dacTypeIv;
    this.deviceNameTv = deviceNameTv;
    this.imgIcon = imgIcon;
    this.pairDescTv = pairDescTv;
    this.pairDeviceRl = pairDeviceRl;
    this.resetNextBtn = resetNextBtn;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssociatedCameraLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssociatedCameraLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the root is attached afterward by addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.associated_camera_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssociatedCameraLayoutBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // id is set before each lookup, so a break leaves it at the first view that was not found, and
    // later lookups are skipped.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.dac_type_iv;
      ImageView dacTypeIv = ViewBindings.findChildViewById(rootView, id);
      if (dacTypeIv == null) {
        break missingId;
      }

      id = R.id.device_name_tv;
      TextView deviceNameTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceNameTv == null) {
        break missingId;
      }

      id = R.id.img_icon;
      RelativeLayout imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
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

      id = R.id.reset_next_btn;
      Button resetNextBtn = ViewBindings.findChildViewById(rootView, id);
      if (resetNextBtn == null) {
        break missingId;
      }

      id = R.id.title_layout;
      // Kept as a plain View, because only the nested binding below uses it.
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // Runs only after all eight lookups in this method succeeded; any exception from the nested
      // bind comes from that class rather than from the missing-id exit below.
      CustomTitleBarMainBinding binding_titleLayout = CustomTitleBarMainBinding.bind(titleLayout);

      return new AssociatedCameraLayoutBinding((ConstraintLayout) rootView, arrow, dacTypeIv,
          deviceNameTv, imgIcon, pairDescTv, pairDeviceRl, resetNextBtn, binding_titleLayout);
    }
    // Resolves the missing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

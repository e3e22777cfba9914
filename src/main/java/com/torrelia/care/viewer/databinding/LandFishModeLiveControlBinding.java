/*
 * Wraps the landscape fisheye control bar. inflate never lets the inflater attach; it adds the
 * root to the parent only when asked, then hands the root to bind. bind looks up the three buttons
 * under the root by id and takes the root itself as the bar's LinearLayout. It builds the binding
 * only when every lookup succeeds; otherwise it throws a NullPointerException naming the first
 * missing id. The binding holds direct references to those views and no other state.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

/**
 * View binding for land_fish_mode_live_control, the landscape fisheye bar with the mount (setup),
 * projection (show) and cruise mode buttons. The root is the LinearLayout land_fish_mode_control.
 */
public final class LandFishModeLiveControlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton landCruiseModeImage;

  @NonNull
  public final LinearLayout landFishModeControl;

  @NonNull
  public final ImageButton landSetupModeImage;

  @NonNull
  public final ImageButton landShowModeImage;

  private LandFishModeLiveControlBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton landCruiseModeImage, @NonNull LinearLayout landFishModeControl,
      @NonNull ImageButton landSetupModeImage, @NonNull ImageButton landShowModeImage) {
    this.rootView = rootView;
    this.landCruiseModeImage = landCruiseModeImage;
    this.landFishModeControl = landFishModeControl;
    this.landSetupModeImage = landSetupModeImage;
    this.landShowModeImage = landShowModeImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LandFishModeLiveControlBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and stays detached until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LandFishModeLiveControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns the layout root rather than the parent.
    // Adding the root by hand afterwards keeps bind working on that root.
    View root = inflater.inflate(R.layout.land_fish_mode_live_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LandFishModeLiveControlBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so after a break it is the id of the view that was not
    // found.
    int id;
    // The first view that is missing ends the lookups; its id names it in the exception.
    missingId: {
      id = R.id.land_cruise_mode_image;
      ImageButton landCruiseModeImage = ViewBindings.findChildViewById(rootView, id);
      if (landCruiseModeImage == null) {
        break missingId;
      }

      // The root itself carries this id.
      LinearLayout landFishModeControl = (LinearLayout) rootView;

      id = R.id.land_setup_mode_image;
      ImageButton landSetupModeImage = ViewBindings.findChildViewById(rootView, id);
      if (landSetupModeImage == null) {
        break missingId;
      }

      id = R.id.land_show_mode_image;
      ImageButton landShowModeImage = ViewBindings.findChildViewById(rootView, id);
      if (landShowModeImage == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as landFishModeControl.
      return new LandFishModeLiveControlBinding((LinearLayout) rootView, landCruiseModeImage,
          landFishModeControl, landSetupModeImage, landShowModeImage);
    }
    // For example, if land_show_mode_image is absent, id equals R.id.land_show_mode_image here,
    // and getResourceName gives its package:type/entry name, which ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

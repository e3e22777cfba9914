/*
 * Binds the light mode chooser layout, whose root is a LinearLayout, to three row containers and
 * three tick images. The rows are auto, full colour and infra-red, and each pairs with its own
 * tick ImageView. Callers either inflate the layout, which then calls bind, or pass an existing
 * root to bind. An instance exists only after all six views have been found.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class MultiLightModeMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout autoModeRl;

  @NonNull
  public final ImageView autoTickIv;

  @NonNull
  public final RelativeLayout fullColorModeRl;

  @NonNull
  public final ImageView fullColorTickIv;

  @NonNull
  public final RelativeLayout infraRedModeRl;

  @NonNull
  public final ImageView infraRedTickIv;

  /**
   * Private, and called only by bind once all six lookups have returned non-null views.
   */
  private MultiLightModeMainBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout autoModeRl, @NonNull ImageView autoTickIv,
      @NonNull RelativeLayout fullColorModeRl, @NonNull ImageView fullColorTickIv,
      @NonNull RelativeLayout infraRedModeRl, @NonNull ImageView infraRedTickIv) {
    this.rootView = rootView;
    this.autoModeRl = autoModeRl;
    this.autoTickIv = autoTickIv;
    this.fullColorModeRl = fullColorModeRl;
    this.fullColorTickIv = fullColorTickIv;
    this.infraRedModeRl = infraRedModeRl;
    this.infraRedTickIv = infraRedTickIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultiLightModeMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultiLightModeMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only shapes the root's LayoutParams. Attaching is
    // left to the explicit addView step that follows.
    View root = inflater.inflate(R.layout.multi_light_mode_main, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultiLightModeMainBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    // The lookups run in field order and stop at the first gap. For example, if full_color_tick_iv
    // is missing, the first three lookups succeed, id holds R.id.full_color_tick_iv, and the
    // exception names that ID even if later views are also absent.
    missingId: {
      id = R.id.auto_mode_rl;
      RelativeLayout autoModeRl = ViewBindings.findChildViewById(rootView, id);
      if (autoModeRl == null) {
        break missingId;
      }

      id = R.id.auto_tick_iv;
      ImageView autoTickIv = ViewBindings.findChildViewById(rootView, id);
      if (autoTickIv == null) {
        break missingId;
      }

      id = R.id.full_color_mode_rl;
      RelativeLayout fullColorModeRl = ViewBindings.findChildViewById(rootView, id);
      if (fullColorModeRl == null) {
        break missingId;
      }

      id = R.id.full_color_tick_iv;
      ImageView fullColorTickIv = ViewBindings.findChildViewById(rootView, id);
      if (fullColorTickIv == null) {
        break missingId;
      }

      id = R.id.infra_red_mode_rl;
      RelativeLayout infraRedModeRl = ViewBindings.findChildViewById(rootView, id);
      if (infraRedModeRl == null) {
        break missingId;
      }

      id = R.id.infra_red_tick_iv;
      ImageView infraRedTickIv = ViewBindings.findChildViewById(rootView, id);
      if (infraRedTickIv == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after every lookup has succeeded, and it throws
      // ClassCastException for any other root type.
      return new MultiLightModeMainBinding((LinearLayout) rootView, autoModeRl, autoTickIv,
          fullColorModeRl, fullColorTickIv, infraRedModeRl, infraRedTickIv);
    }
    // Converts the numeric ID into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds five views of select_device_activity (backLl, cameraName, optionTv, recyclerView and
 * titleRl) under a ConstraintLayout root. inflate produces the root, and bind looks up the five
 * ids in order. bind then either constructs the binding or throws a NullPointerException carrying
 * the resource name of the first missing id. The binding sets nothing on the views, so adapters,
 * layout managers and listeners are left to the caller.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class SelectDeviceActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * The view found for back_ll must be a LinearLayout or a subclass; otherwise the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout backLl;

  @NonNull
  public final TextView cameraName;

  @NonNull
  public final TextView optionTv;

  /**
   * The binding assigns no layout manager or adapter, so the RecyclerView shows nothing until the
   * caller sets both.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout titleRl;

  private SelectDeviceActivityBinding(@NonNull ConstraintLayout root, @NonNull LinearLayout backLl,
      @NonNull TextView cameraName, @NonNull TextView optionTv,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout titleRl) {
    this.root = root;
    this.backLl = backLl;
    this.cameraName = cameraName;
    this.optionTv = optionTv;
    this.recyclerView = recyclerView;
    this.titleRl = titleRl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static SelectDeviceActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectDeviceActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.select_device_activity, parent, false);
    // attachToParent true with a null parent fails here, since addView is called without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectDeviceActivityBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.back_ll;
      LinearLayout backLl = ViewBindings.findChildViewById(rootView, id);
      if (backLl == null) {
        break missingId;
      }

      id = R.id.camera_name;
      TextView cameraName = ViewBindings.findChildViewById(rootView, id);
      if (cameraName == null) {
        break missingId;
      }

      id = R.id.option_tv;
      TextView optionTv = ViewBindings.findChildViewById(rootView, id);
      if (optionTv == null) {
        break missingId;
      }

      // A missing recycler_view is reported only if back_ll, camera_name and option_tv were all
      // found first.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_rl;
      RelativeLayout titleRl = ViewBindings.findChildViewById(rootView, id);
      if (titleRl == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the root cast requires a ConstraintLayout.
      return new SelectDeviceActivityBinding((ConstraintLayout) rootView, backLl, cameraName,
          optionTv, recyclerView, titleRl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

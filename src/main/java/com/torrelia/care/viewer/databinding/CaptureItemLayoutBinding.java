/*
 * Binds capture_item_layout, a ConstraintLayout holding a text view and an image view, to typed
 * fields. inflate creates the layout unattached and hands its root to bind. bind looks up
 * distribution_net_name and then icon, and throws a NullPointerException naming the first id not
 * found.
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

public final class CaptureItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView distributionNetName;

  @NonNull
  public final ImageView icon;

  private CaptureItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView distributionNetName, @NonNull ImageView icon) {
    this.rootView = rootView;
    this.distributionNetName = distributionNetName;
    this.icon = icon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaptureItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaptureItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned view is the layout root, not the parent. Attaching happens through addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.capture_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaptureItemLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; its id is then reported.
    int id;
    missingId: {
      id = R.id.distribution_net_name;
      TextView distributionNetName = ViewBindings.findChildViewById(rootView, id);
      if (distributionNetName == null) {
        break missingId;
      }

      // If both views are missing, only distribution_net_name is reported because it is looked up
      // first.
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new CaptureItemLayoutBinding((ConstraintLayout) rootView, distributionNetName, icon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the device_list_ad_item layout so callers reach its root RelativeLayout and three required
 * child views through typed fields instead of repeated lookups. The inflate overloads create the
 * view tree and hand it to bind. bind resolves every child and fails fast if one is absent, so a
 * binding exists only once all its fields are non-null.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class DeviceListAdItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adItemContent;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView dividerText;

  private DeviceListAdItemBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout adItemContent, @NonNull ImageView closeButton,
      @NonNull TextView dividerText) {
    this.rootView = rootView;
    this.adItemContent = adItemContent;
    this.closeButton = closeButton;
    this.dividerText = dividerText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceListAdItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceListAdItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater size the root from the parent's
    // layout params, and the explicit addView below does the attaching. parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.device_list_ad_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceListAdItemBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so when the block is left early it still holds the ID that
    // failed, which the message below turns into a resource name.
    int id;
    missingId: {
      id = R.id.ad_item_content;
      FrameLayout adItemContent = ViewBindings.findChildViewById(rootView, id);
      if (adItemContent == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.divider_tv;
      TextView dividerText = ViewBindings.findChildViewById(rootView, id);
      if (dividerText == null) {
        break missingId;
      }

      return new DeviceListAdItemBinding((RelativeLayout) rootView, adItemContent, closeButton,
          dividerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds titleTv and wifiListView of select_device_ap under a RelativeLayout root. inflate produces
 * the root, and bind looks up title_tv and then wifi_list_view, throwing a NullPointerException
 * with the resource name of the first one missing.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class SelectDeviceApBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final TextView titleTv;

  /**
   * Only the reference is held; the list's adapter and item clicks are left to the caller.
   */
  @NonNull
  public final ListView wifiListView;

  private SelectDeviceApBinding(@NonNull RelativeLayout root, @NonNull TextView titleTv,
      @NonNull ListView wifiListView) {
    this.root = root;
    this.titleTv = titleTv;
    this.wifiListView = wifiListView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static SelectDeviceApBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectDeviceApBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false here makes the inflater return the layout root; attaching on the next lines
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.select_device_ap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectDeviceApBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only after title_tv was found, so when both are missing the message names
      // title_tv.
      id = R.id.wifi_list_view;
      ListView wifiListView = ViewBindings.findChildViewById(rootView, id);
      if (wifiListView == null) {
        break missingId;
      }

      // The root cast requires a RelativeLayout; any other root type throws ClassCastException.
      return new SelectDeviceApBinding((RelativeLayout) rootView, titleTv, wifiListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

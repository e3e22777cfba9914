/*
 * Binds the cloudservice_transfer_list_no_data_view layout, a LinearLayout with two TextViews, to
 * typed fields. It is used standalone through inflate, and also as the nested binding that
 * CloudservicetransferlistBinding builds from its included view. In both cases bind requires both
 * text views and throws, naming the first one missing.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class CloudserviceTransferListNoDataViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView noTransferDeviceLable;

  @NonNull
  public final TextView noTransferDeviceTitle;

  /**
   * Private, reached only from bind once both text views were found.
   */
  private CloudserviceTransferListNoDataViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView noTransferDeviceLable, @NonNull TextView noTransferDeviceTitle) {
    this.rootView = rootView;
    this.noTransferDeviceLable = noTransferDeviceLable;
    this.noTransferDeviceTitle = noTransferDeviceTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CloudserviceTransferListNoDataViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloudserviceTransferListNoDataViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cloudservice_transfer_list_no_data_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * When called for a nested layout, rootView is the included layout's root, so it must be a
   * LinearLayout and contain both IDs below; otherwise the outer bind fails with this method's
   * exception.
   */
  @NonNull
  public static CloudserviceTransferListNoDataViewBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    missingId: {
      // no_transfer_device_lable is checked first, so if both IDs are missing only this one
      // appears in the message.
      id = R.id.no_transfer_device_lable;
      TextView noTransferDeviceLable = ViewBindings.findChildViewById(rootView, id);
      if (noTransferDeviceLable == null) {
        break missingId;
      }

      id = R.id.no_transfer_device_title;
      TextView noTransferDeviceTitle = ViewBindings.findChildViewById(rootView, id);
      if (noTransferDeviceTitle == null) {
        break missingId;
      }

      return new CloudserviceTransferListNoDataViewBinding((LinearLayout) rootView,
          noTransferDeviceLable, noTransferDeviceTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the cloudservicetransferlist layout: a ListView, an inner LinearLayout and an included
 * no-data view, the last wrapped in its own CloudserviceTransferListNoDataViewBinding. bind
 * resolves the two plain children by ID, then finds the included view's root and delegates to the
 * nested class's bind. The outer binding therefore exists only when the nested one was built too.
 * A failure at either level surfaces as a NullPointerException naming the ID that was not found.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class CloudservicetransferlistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView cloudserviceTransferList;

  @NonNull
  public final LinearLayout cloudserviceTransferListLayout;

  /**
   * Nested binding for the included no-data view; its own fields reach the two text views inside
   * it.
   */
  @NonNull
  public final CloudserviceTransferListNoDataViewBinding noCloudserviceBinding;

  private CloudservicetransferlistBinding(@NonNull LinearLayout rootView,
      @NonNull ListView cloudserviceTransferList,
      @NonNull LinearLayout cloudserviceTransferListLayout,
      @NonNull CloudserviceTransferListNoDataViewBinding noCloudserviceBinding) {
    this.rootView = rootView;
    this.cloudserviceTransferList = cloudserviceTransferList;
    this.cloudserviceTransferListLayout = cloudserviceTransferListLayout;
    this.noCloudserviceBinding = noCloudserviceBinding;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CloudservicetransferlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloudservicetransferlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cloudservicetransferlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloudservicetransferlistBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.cloudservice_transfer_list;
      ListView cloudserviceTransferList = ViewBindings.findChildViewById(rootView, id);
      if (cloudserviceTransferList == null) {
        break missingId;
      }

      id = R.id.cloudservice_transfer_list_layout;
      LinearLayout cloudserviceTransferListLayout = ViewBindings.findChildViewById(rootView, id);
      if (cloudserviceTransferListLayout == null) {
        break missingId;
      }

      // The include is found by the ID the including layout gives it, no_cloudservice_layout, not
      // by any ID inside the included file.
      id = R.id.no_cloudservice_layout;
      View noCloudserviceLayout = ViewBindings.findChildViewById(rootView, id);
      if (noCloudserviceLayout == null) {
        break missingId;
      }
      // If the included view lacks one of its text views, this call throws with that inner ID, so
      // the message may name an ID from the nested layout rather than from this one.
      CloudserviceTransferListNoDataViewBinding noCloudserviceBinding = CloudserviceTransferListNoDataViewBinding.bind(noCloudserviceLayout);

      return new CloudservicetransferlistBinding((LinearLayout) rootView, cloudserviceTransferList,
          cloudserviceTransferListLayout, noCloudserviceBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

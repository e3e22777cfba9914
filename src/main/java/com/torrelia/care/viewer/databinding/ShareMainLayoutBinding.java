/*
 * Gives typed access to the share_main_layout tree: a LinearLayout root holding two
 * RelativeLayouts, an ImageView and a ListView. bind finds each child in turn and constructs the
 * object only when all four exist. The inflate overloads create the tree first and then defer to
 * bind.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class ShareMainLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout noneShareRl;

  @NonNull
  public final RelativeLayout shareDeviceRl;

  @NonNull
  public final ImageView shareUserIv;

  /**
   * bind only locates the ListView; it sets no adapter and adds no rows.
   */
  @NonNull
  public final ListView shareUserListview;

  private ShareMainLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout noneShareRl, @NonNull RelativeLayout shareDeviceRl,
      @NonNull ImageView shareUserIv, @NonNull ListView shareUserListview) {
    this.rootView = rootView;
    this.noneShareRl = noneShareRl;
    this.shareDeviceRl = shareDeviceRl;
    this.shareUserIv = shareUserIv;
    this.shareUserListview = shareUserListview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareMainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the root take layout params from it without
    // being added. addView below adds it only when asked, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.share_main_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareMainLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // break jumps past the return to the throw, so no instance is built from a partial set of
    // views.
    missingId: {
      id = R.id.none_share_rl;
      RelativeLayout noneShareRl = ViewBindings.findChildViewById(rootView, id);
      if (noneShareRl == null) {
        break missingId;
      }

      id = R.id.share_device_rl;
      RelativeLayout shareDeviceRl = ViewBindings.findChildViewById(rootView, id);
      if (shareDeviceRl == null) {
        break missingId;
      }

      id = R.id.share_user_iv;
      ImageView shareUserIv = ViewBindings.findChildViewById(rootView, id);
      if (shareUserIv == null) {
        break missingId;
      }

      id = R.id.share_user_listview;
      ListView shareUserListview = ViewBindings.findChildViewById(rootView, id);
      if (shareUserListview == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; any other type raises
      // ClassCastException.
      return new ShareMainLayoutBinding((LinearLayout) rootView, noneShareRl, shareDeviceRl,
          shareUserIv, shareUserListview);
    }
    // With none_share_rl and share_device_rl present but share_user_iv missing, id is still
    // R.id.share_user_iv here, and the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the ap_setting_wifi_list layout, whose root is a RelativeLayout, to typed
 * final fields. The inflate overloads inflate the layout and pass its root to bind. bind looks up
 * seven children by id in declared order and constructs the binding only if all are present.
 * Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class ApSettingWifiListBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to RelativeLayout only after all lookups pass,
   * so a root of another type throws ClassCastException at that point.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView refreshIv;

  @NonNull
  public final ImageView searchWifiIv;

  @NonNull
  public final LinearLayout searchWifiLl;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ListView wifiListView;

  /**
   * The field name differs from its id, wifilist_none_layout, and bind looks it up under that id.
   */
  @NonNull
  public final LinearLayout wifiListNoneLayout;

  private ApSettingWifiListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView refreshIv,
      @NonNull ImageView searchWifiIv, @NonNull LinearLayout searchWifiLl,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView titleTv,
      @NonNull ListView wifiListView, @NonNull LinearLayout wifiListNoneLayout) {
    this.rootView = rootView;
    this.refreshIv = refreshIv;
    this.searchWifiIv = searchWifiIv;
    this.searchWifiLl = searchWifiLl;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.titleTv = titleTv;
    this.wifiListView = wifiListView;
    this.wifiListNoneLayout = wifiListNoneLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApSettingWifiListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no container layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApSettingWifiListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params during inflation; attaching is a separate addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.ap_setting_wifi_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApSettingWifiListBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // Each lookup sets id first, so a break always leaves id at the view that was not found; for
    // example, with no refresh_iv the first check breaks and refresh_iv is the name reported.
    missingId: {
      id = R.id.refresh_iv;
      ImageView refreshIv = ViewBindings.findChildViewById(rootView, id);
      if (refreshIv == null) {
        break missingId;
      }

      id = R.id.search_wifi_iv;
      ImageView searchWifiIv = ViewBindings.findChildViewById(rootView, id);
      if (searchWifiIv == null) {
        break missingId;
      }

      id = R.id.search_wifi_ll;
      LinearLayout searchWifiLl = ViewBindings.findChildViewById(rootView, id);
      if (searchWifiLl == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.wifi_list_view;
      ListView wifiListView = ViewBindings.findChildViewById(rootView, id);
      if (wifiListView == null) {
        break missingId;
      }

      id = R.id.wifilist_none_layout;
      LinearLayout wifiListNoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (wifiListNoneLayout == null) {
        break missingId;
      }

      return new ApSettingWifiListBinding((RelativeLayout) rootView, refreshIv, searchWifiIv,
          searchWifiLl, swipeRefreshLayout, titleTv, wifiListView, wifiListNoneLayout);
    }
    // Resolves the id to its resource name so the exception message names the view instead of a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

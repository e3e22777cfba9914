/*
 * Gives typed access to the share_ways_layout tree, a RelativeLayout root with three
 * LinearLayouts. bind looks up the three children in order and constructs the object only when all
 * are present. The inflate overloads create the tree before delegating to bind.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class ShareWaysLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout shareByAccountLl;

  @NonNull
  public final LinearLayout shareByQrcodeLl;

  @NonNull
  public final LinearLayout topLl;

  /**
   * Private: instances exist only after bind has confirmed all three children.
   */
  private ShareWaysLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout shareByAccountLl, @NonNull LinearLayout shareByQrcodeLl,
      @NonNull LinearLayout topLl) {
    this.rootView = rootView;
    this.shareByAccountLl = shareByAccountLl;
    this.shareByQrcodeLl = shareByQrcodeLl;
    this.topLl = topLl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareWaysLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareWaysLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the inflater itself never attaches the
    // root. addView below does so only when attachToParent is true, and then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.share_ways_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareWaysLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // If share_by_account_ll is missing, the later two are not checked at all, so the message
      // names only this first id.
      id = R.id.share_by_account_ll;
      LinearLayout shareByAccountLl = ViewBindings.findChildViewById(rootView, id);
      if (shareByAccountLl == null) {
        break missingId;
      }

      id = R.id.share_by_qrcode_ll;
      LinearLayout shareByQrcodeLl = ViewBindings.findChildViewById(rootView, id);
      if (shareByQrcodeLl == null) {
        break missingId;
      }

      id = R.id.top_ll;
      LinearLayout topLl = ViewBindings.findChildViewById(rootView, id);
      if (topLl == null) {
        break missingId;
      }

      // The cast needs the layout's top element to be a RelativeLayout.
      return new ShareWaysLayoutBinding((RelativeLayout) rootView, shareByAccountLl,
          shareByQrcodeLl, topLl);
    }
    // id is left on the failed lookup, for example R.id.top_ll when both share_by ids are found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the share_account_layout tree: a RelativeLayout root with an EditText,
 * layouts, TextViews, a Button, an ImageView and one nested section bound through
 * ShareAccountDialogBinding. bind resolves the direct children one at a time. At
 * share_confirm_layout it hands that subtree to the nested class's bind, then continues. The
 * resulting object holds only references into the one tree returned by getRoot, including the
 * nested binding's own root.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class ShareAccountLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText accountEt;

  @NonNull
  public final RelativeLayout accountRl;

  @NonNull
  public final LinearLayout areaCedeLayout;

  @NonNull
  public final TextView areaCedeTv;

  @NonNull
  public final Button getAccountInfoBtn;

  @NonNull
  public final ImageView shareCloudIv;

  @NonNull
  public final RelativeLayout shareConfirmBg;

  /**
   * A binding rather than a View: its getRoot gives the share_confirm_layout view, and its fields
   * reach the dialog's children.
   */
  @NonNull
  public final ShareAccountDialogBinding shareConfirmLayout;

  @NonNull
  public final TextView shareTipsTv;

  private ShareAccountLayoutBinding(@NonNull RelativeLayout rootView, @NonNull EditText accountEt,
      @NonNull RelativeLayout accountRl, @NonNull LinearLayout areaCedeLayout,
      @NonNull TextView areaCedeTv, @NonNull Button getAccountInfoBtn,
      @NonNull ImageView shareCloudIv, @NonNull RelativeLayout shareConfirmBg,
      @NonNull ShareAccountDialogBinding shareConfirmLayout, @NonNull TextView shareTipsTv) {
    this.rootView = rootView;
    this.accountEt = accountEt;
    this.accountRl = accountRl;
    this.areaCedeLayout = areaCedeLayout;
    this.areaCedeTv = areaCedeTv;
    this.getAccountInfoBtn = getAccountInfoBtn;
    this.shareCloudIv = shareCloudIv;
    this.shareConfirmBg = shareConfirmBg;
    this.shareConfirmLayout = shareConfirmLayout;
    this.shareTipsTv = shareTipsTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareAccountLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareAccountLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; a non-null parent only lends layout params. attachToParent
    // set to true requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.share_account_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareAccountLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // A null from any lookup leaves this block via break, so the constructor runs only when all
    // nine references exist.
    missingId: {
      id = R.id.account_et;
      EditText accountEt = ViewBindings.findChildViewById(rootView, id);
      if (accountEt == null) {
        break missingId;
      }

      id = R.id.account_rl;
      RelativeLayout accountRl = ViewBindings.findChildViewById(rootView, id);
      if (accountRl == null) {
        break missingId;
      }

      id = R.id.area_cede_layout;
      LinearLayout areaCedeLayout = ViewBindings.findChildViewById(rootView, id);
      if (areaCedeLayout == null) {
        break missingId;
      }

      id = R.id.area_cede_tv;
      TextView areaCedeTv = ViewBindings.findChildViewById(rootView, id);
      if (areaCedeTv == null) {
        break missingId;
      }

      id = R.id.get_accountInfo_btn;
      Button getAccountInfoBtn = ViewBindings.findChildViewById(rootView, id);
      if (getAccountInfoBtn == null) {
        break missingId;
      }

      id = R.id.share_cloud_iv;
      ImageView shareCloudIv = ViewBindings.findChildViewById(rootView, id);
      if (shareCloudIv == null) {
        break missingId;
      }

      id = R.id.share_confirm_bg;
      RelativeLayout shareConfirmBg = ViewBindings.findChildViewById(rootView, id);
      if (shareConfirmBg == null) {
        break missingId;
      }

      id = R.id.share_confirm_layout;
      // Held as a plain View because its concrete type is checked by the nested bind, which casts
      // it to ConstraintLayout.
      View shareConfirmLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareConfirmLayout == null) {
        break missingId;
      }
      // If a child of the nested section is missing, the nested bind throws its own exception
      // naming, for example, mobile_tv. That happens before share_tips_tv is checked, so in that
      // case a missing share_tips_tv goes unreported.
      ShareAccountDialogBinding binding_shareConfirmLayout = ShareAccountDialogBinding.bind(shareConfirmLayout);

      id = R.id.share_tips_tv;
      TextView shareTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (shareTipsTv == null) {
        break missingId;
      }

      // Casting the root requires the layout's top element to be a RelativeLayout.
      return new ShareAccountLayoutBinding((RelativeLayout) rootView, accountEt, accountRl,
          areaCedeLayout, areaCedeTv, getAccountInfoBtn, shareCloudIv, shareConfirmBg,
          binding_shareConfirmLayout, shareTipsTv);
    }
    // For outer lookups only, id names the failed child: account_rl when account_et exists but
    // account_rl does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

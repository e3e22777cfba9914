/*
 * Wraps one inflated recent_invited_item view in an object whose final fields point at its
 * children. The root is a RelativeLayout holding a nickname row, two text views, an invite button
 * and a share image. An instance comes either from inflating the layout, optionally adding it to a
 * parent, or from binding an existing root; either way the work ends in bind. bind finds each
 * child by ID and throws if any is missing, so a returned binding never holds a null field.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class RecentInvitedItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout nicknameLl;

  @NonNull
  public final TextView recentDidTv;

  @NonNull
  public final Button recentInviteBtn;

  @NonNull
  public final TextView recentNicknameTv;

  @NonNull
  public final ImageView shareInvitedIv;

  /**
   * Private so instances come only from bind, which has already checked every argument for null.
   */
  private RecentInvitedItemBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout nicknameLl, @NonNull TextView recentDidTv,
      @NonNull Button recentInviteBtn, @NonNull TextView recentNicknameTv,
      @NonNull ImageView shareInvitedIv) {
    this.rootView = rootView;
    this.nicknameLl = nicknameLl;
    this.recentDidTv = recentDidTv;
    this.recentInviteBtn = recentInviteBtn;
    this.recentNicknameTv = recentNicknameTv;
    this.shareInvitedIv = shareInvitedIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecentInvitedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecentInvitedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout attributes be resolved against it even though the root
    // is not attached yet.
    View root = inflater.inflate(R.layout.recent_invited_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecentInvitedItemBinding bind(@NonNull View rootView) {
    int id;
    // The five lookups stop at the first null, and because id is updated before each search, it
    // names the view that was not found when control reaches the throw.
    missingId: {
      id = R.id.nickname_ll;
      LinearLayout nicknameLl = ViewBindings.findChildViewById(rootView, id);
      if (nicknameLl == null) {
        break missingId;
      }

      id = R.id.recent_did_tv;
      TextView recentDidTv = ViewBindings.findChildViewById(rootView, id);
      if (recentDidTv == null) {
        break missingId;
      }

      id = R.id.recent_invite_btn;
      Button recentInviteBtn = ViewBindings.findChildViewById(rootView, id);
      if (recentInviteBtn == null) {
        break missingId;
      }

      id = R.id.recent_nickname_tv;
      TextView recentNicknameTv = ViewBindings.findChildViewById(rootView, id);
      if (recentNicknameTv == null) {
        break missingId;
      }

      id = R.id.share_invited_iv;
      ImageView shareInvitedIv = ViewBindings.findChildViewById(rootView, id);
      if (shareInvitedIv == null) {
        break missingId;
      }

      // Reached only after all five children were found; the root is cast here, so a root that is
      // not a RelativeLayout fails at this point.
      return new RecentInvitedItemBinding((RelativeLayout) rootView, nicknameLl, recentDidTv,
          recentInviteBtn, recentNicknameTv, shareInvitedIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the share_account_dialog layout, a ConstraintLayout root with two
 * TextViews, a Button and a RelativeLayout. bind finds the four children in order, then casts the
 * root and builds the instance; the inflate overloads just create the tree first.
 * ShareAccountLayoutBinding also calls bind on a subtree of its own layout, so this class serves
 * both as a standalone binding and as a nested one.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class ShareAccountDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView mobileTv;

  @NonNull
  public final TextView nicknameTv;

  @NonNull
  public final Button shareBtn;

  @NonNull
  public final RelativeLayout shareCloseRl;

  private ShareAccountDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView mobileTv,
      @NonNull TextView nicknameTv, @NonNull Button shareBtn,
      @NonNull RelativeLayout shareCloseRl) {
    this.rootView = rootView;
    this.mobileTv = mobileTv;
    this.nicknameTv = nicknameTv;
    this.shareBtn = shareBtn;
    this.shareCloseRl = shareCloseRl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareAccountDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareAccountDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false. A supplied parent only provides layout params here, and the
    // explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.share_account_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view passed in need not be a freshly inflated root. Any ConstraintLayout containing these
   * four ids is accepted, which is how the nested share_confirm_layout view is bound.
   */
  @NonNull
  public static ShareAccountDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.mobile_tv;
      TextView mobileTv = ViewBindings.findChildViewById(rootView, id);
      if (mobileTv == null) {
        break missingId;
      }

      id = R.id.nickname_tv;
      TextView nicknameTv = ViewBindings.findChildViewById(rootView, id);
      if (nicknameTv == null) {
        break missingId;
      }

      id = R.id.share_btn;
      Button shareBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareBtn == null) {
        break missingId;
      }

      id = R.id.share_close_rl;
      RelativeLayout shareCloseRl = ViewBindings.findChildViewById(rootView, id);
      if (shareCloseRl == null) {
        break missingId;
      }

      return new ShareAccountDialogBinding((ConstraintLayout) rootView, mobileTv, nicknameTv,
          shareBtn, shareCloseRl);
    }
    // id holds the lookup that failed, which is always the first failure because each null ends
    // the block at once.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

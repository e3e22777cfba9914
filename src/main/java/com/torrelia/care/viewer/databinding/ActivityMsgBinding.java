/*
 * Binds the activity_msg layout, a RelativeLayout root holding three ImageViews and a TextView.
 * inflate builds the tree and calls bind with its root. bind finds each child by id, stopping at
 * the first one missing and throwing NullPointerException with that view's resource name. Only
 * when all four are present does it build an instance whose final public fields give direct access
 * to the views.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class ActivityMsgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final ImageView msgTypeAvatar;

  @NonNull
  public final TextView msgTypeText;

  @NonNull
  public final ImageView skip;

  private ActivityMsgBinding(@NonNull RelativeLayout rootView, @NonNull ImageView cancel,
      @NonNull ImageView msgTypeAvatar, @NonNull TextView msgTypeText, @NonNull ImageView skip) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.msgTypeAvatar = msgTypeAvatar;
    this.msgTypeText = msgTypeText;
    this.skip = skip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root is returned rather than the parent because attachToRoot is false; attaching
    // afterward needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMsgBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Example: if msg_type_text is missing, cancel and msg_type_avatar are found, id is
    // R.id.msg_type_text when the block is left, and skip is not looked up.
    missingId: {
      id = R.id.cancel;
      ImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.msg_type_avatar;
      ImageView msgTypeAvatar = ViewBindings.findChildViewById(rootView, id);
      if (msgTypeAvatar == null) {
        break missingId;
      }

      id = R.id.msg_type_text;
      TextView msgTypeText = ViewBindings.findChildViewById(rootView, id);
      if (msgTypeText == null) {
        break missingId;
      }

      id = R.id.skip;
      ImageView skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a RelativeLayout.
      return new ActivityMsgBinding((RelativeLayout) rootView, cancel, msgTypeAvatar, msgTypeText,
          skip);
    }
    // Only reached through a break, so id always names a view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

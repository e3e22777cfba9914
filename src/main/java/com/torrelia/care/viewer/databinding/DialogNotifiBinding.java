/*
 * Binds the four required views of dialog_notifi to final fields under a RelativeLayout root.
 * inflate builds the layout detached, attaches it on request, and then calls bind. bind either
 * fills every field or throws, naming the first id it could not find.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class DialogNotifiBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Filled from the view with id dialog_positive, so the field name and the layout id differ.
   */
  @NonNull
  public final Button positiveButton;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tip01;

  @NonNull
  public final TextView tip02;

  private DialogNotifiBinding(@NonNull RelativeLayout rootView, @NonNull Button positiveButton,
      @NonNull ImageView ivAvatar, @NonNull TextView tip01, @NonNull TextView tip02) {
    this.rootView = rootView;
    this.positiveButton = positiveButton;
    this.ivAvatar = ivAvatar;
    this.tip01 = tip01;
    this.tip02 = tip02;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNotifiBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNotifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done separately below, and that
    // step needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_notifi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNotifiBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The local dialogPositive is what ends up in the positiveButton field through the
      // constructor call below. If it is missing, id stays at R.id.dialog_positive and none of the
      // other views are searched.
      id = R.id.dialog_positive;
      Button dialogPositive = ViewBindings.findChildViewById(rootView, id);
      if (dialogPositive == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tip01;
      TextView tip01 = ViewBindings.findChildViewById(rootView, id);
      if (tip01 == null) {
        break missingId;
      }

      id = R.id.tip02;
      TextView tip02 = ViewBindings.findChildViewById(rootView, id);
      if (tip02 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout. The argument order matches the
      // constructor's parameter order.
      return new DialogNotifiBinding((RelativeLayout) rootView, dialogPositive, ivAvatar, tip01,
          tip02);
    }
    // The failing id from the break is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

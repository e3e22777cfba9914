/*
 * Gives typed access to the six child views of the user_top_layout layout and to its
 * ConstraintLayout root. The inflate overloads create the tree and pass its root to bind, which
 * resolves the children by id in a fixed order. The first missing id aborts with a
 * NullPointerException naming that resource; otherwise the private constructor stores every
 * reference once.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.view.RoundImageView;
import com.torrelia.care.viewer.R;

public final class UserTopLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView5;

  /**
   * This field uses the same id, profile_photo_iv, as the matching UserInfoMainBinding field; each
   * bind looks it up only under its own root.
   */
  @NonNull
  public final RoundImageView profilePhotoIv;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final ImageView titleImg;

  @NonNull
  public final TextView username;

  @NonNull
  public final View view3;

  private UserTopLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView5,
      @NonNull RoundImageView profilePhotoIv, @NonNull TextView textView12,
      @NonNull ImageView titleImg, @NonNull TextView username, @NonNull View view3) {
    this.rootView = rootView;
    this.imageView5 = imageView5;
    this.profilePhotoIv = profilePhotoIv;
    this.textView12 = textView12;
    this.titleImg = titleImg;
    this.username = username;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserTopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container LayoutParams and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so this method holds the layout root itself. When
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.user_top_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserTopLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // Each failed lookup breaks out with id naming the missing view. For example, a layout without
    // title_img gets past imageView5, profile_photo_iv and textView12, then reports title_img.
    missingId: {
      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.profile_photo_iv;
      RoundImageView profilePhotoIv = ViewBindings.findChildViewById(rootView, id);
      if (profilePhotoIv == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.title_img;
      ImageView titleImg = ViewBindings.findChildViewById(rootView, id);
      if (titleImg == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout.
      return new UserTopLayoutBinding((ConstraintLayout) rootView, imageView5, profilePhotoIv,
          textView12, titleImg, username, view3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

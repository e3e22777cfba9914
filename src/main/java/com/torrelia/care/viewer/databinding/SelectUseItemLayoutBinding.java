/*
 * Wraps the select-use-item layout so callers reach its close button, edit text, image, name text
 * and item container as typed fields instead of repeated lookups. Callers get an instance from
 * inflate, which builds the view tree and hands it to bind, or they call bind directly on a tree
 * inflated elsewhere. bind resolves every child once and the constructor stores them, so each
 * field refers to the same view for the life of the binding.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class SelectUseItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText customInputNameEt;

  @NonNull
  public final ImageButton imageButtonClose;

  @NonNull
  public final RelativeLayout itemLayout;

  @NonNull
  public final AppCompatImageView useItemImgIv;

  @NonNull
  public final AppCompatTextView useNameTv;

  private SelectUseItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText customInputNameEt, @NonNull ImageButton imageButtonClose,
      @NonNull RelativeLayout itemLayout, @NonNull AppCompatImageView useItemImgIv,
      @NonNull AppCompatTextView useNameTv) {
    this.rootView = rootView;
    this.customInputNameEt = customInputNameEt;
    this.imageButtonClose = imageButtonClose;
    this.itemLayout = itemLayout;
    this.useItemImgIv = useItemImgIv;
    this.useNameTv = useNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectUseItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no parent layout params are applied and the root is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectUseItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout root itself rather than the
    // parent, and attaching happens on the next line. When attachToParent is true, parent must be
    // non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.select_use_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectUseItemLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.custom_input_name_et;
      AppCompatEditText customInputNameEt = ViewBindings.findChildViewById(rootView, id);
      if (customInputNameEt == null) {
        break missingId;
      }

      id = R.id.imageButtonClose;
      ImageButton imageButtonClose = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonClose == null) {
        break missingId;
      }

      id = R.id.item_layout;
      RelativeLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.use_item_img_iv;
      AppCompatImageView useItemImgIv = ViewBindings.findChildViewById(rootView, id);
      if (useItemImgIv == null) {
        break missingId;
      }

      id = R.id.use_name_tv;
      AppCompatTextView useNameTv = ViewBindings.findChildViewById(rootView, id);
      if (useNameTv == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout. Any other root type fails here
      // with a ClassCastException, even when all children were found.
      return new SelectUseItemLayoutBinding((ConstraintLayout) rootView, customInputNameEt,
          imageButtonClose, itemLayout, useItemImgIv, useNameTv);
    }
    // Reached only through a break, with id still holding the lookup that failed. If only
    // use_name_tv is absent, for example, the message carries that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the share_qrcode_layout tree, a LinearLayout root with one ImageView and
 * one Button. inflate builds the tree and calls bind, which checks both children before
 * constructing the object.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class ShareQrcodeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView qrcodeIv;

  @NonNull
  public final Button refreshQrcodeBtn;

  private ShareQrcodeLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView qrcodeIv,
      @NonNull Button refreshQrcodeBtn) {
    this.rootView = rootView;
    this.qrcodeIv = qrcodeIv;
    this.refreshQrcodeBtn = refreshQrcodeBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareQrcodeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareQrcodeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false. A given parent only provides layout params, and attaching happens
    // through addView below.
    View root = inflater.inflate(R.layout.share_qrcode_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareQrcodeLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.qrcode_iv;
      ImageView qrcodeIv = ViewBindings.findChildViewById(rootView, id);
      if (qrcodeIv == null) {
        break missingId;
      }

      // Checked second, so it is reported only when qrcode_iv was found; if both are missing, the
      // message names qrcode_iv.
      id = R.id.refresh_qrcode_btn;
      Button refreshQrcodeBtn = ViewBindings.findChildViewById(rootView, id);
      if (refreshQrcodeBtn == null) {
        break missingId;
      }

      // The root is cast, not looked up, and must be a LinearLayout.
      return new ShareQrcodeLayoutBinding((LinearLayout) rootView, qrcodeIv, refreshQrcodeBtn);
    }
    // getResourceName gives a name of the form package:id/entry, so a missing button yields a
    // message ending in id/refresh_qrcode_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

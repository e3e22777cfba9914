/*
 * Wraps the activity_device_owner layout, a LinearLayout root holding an ImageView and a Button
 * found by id. inflate builds the tree from the layout and passes its root to bind. bind returns a
 * new instance only when both views exist; otherwise it throws NullPointerException carrying the
 * resource name of the first id not found.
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

public final class ActivityDeviceOwnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView qrcodeIv;

  @NonNull
  public final Button refreshQrcodeBtn;

  private ActivityDeviceOwnerBinding(@NonNull LinearLayout rootView, @NonNull ImageView qrcodeIv,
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
  public static ActivityDeviceOwnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceOwnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind expects; when
    // attachToParent is true, parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.activity_device_owner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceOwnerBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups run in field order. If only refresh_qrcode_btn is missing, qrcodeIv is found, id is
    // left at R.id.refresh_qrcode_btn, and that name ends up in the exception message.
    missingId: {
      id = R.id.qrcode_iv;
      ImageView qrcodeIv = ViewBindings.findChildViewById(rootView, id);
      if (qrcodeIv == null) {
        break missingId;
      }

      id = R.id.refresh_qrcode_btn;
      Button refreshQrcodeBtn = ViewBindings.findChildViewById(rootView, id);
      if (refreshQrcodeBtn == null) {
        break missingId;
      }

      // Casting fails with ClassCastException when the given root is not a LinearLayout.
      return new ActivityDeviceOwnerBinding((LinearLayout) rootView, qrcodeIv, refreshQrcodeBtn);
    }
    // Converts the id left by the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

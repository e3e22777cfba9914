/*
 * Binds the activity_capture_one layout's seven views with ids to final fields, among them a
 * SurfaceView and a ViewfinderView, with the root RelativeLayout reachable through getRoot.
 * inflate always inflates detached and attaches to the parent itself only when asked. It then
 * hands off to bind, which finds each view by id in a fixed order. bind builds the binding only if
 * all seven exist; otherwise it throws a NullPointerException naming the first id not found.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;
import com.torrelia.care.zxing.view.ViewfinderView;

public final class ActivityCaptureOneBinding implements ViewBinding {
  /**
   * Private root, exposed only through getRoot, which narrows the return type to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final ImageView demoQrcodeIv;

  @NonNull
  public final TextView imageQrcodeTv;

  @NonNull
  public final LinearLayout optionLayout;

  @NonNull
  public final SurfaceView previewView;

  @NonNull
  public final RelativeLayout scanBottomRl;

  @NonNull
  public final TextView scanTitleTv;

  @NonNull
  public final ViewfinderView viewfinderView;

  private ActivityCaptureOneBinding(@NonNull RelativeLayout rootLayout,
      @NonNull ImageView demoQrcodeIv, @NonNull TextView imageQrcodeTv,
      @NonNull LinearLayout optionLayout, @NonNull SurfaceView previewView,
      @NonNull RelativeLayout scanBottomRl, @NonNull TextView scanTitleTv,
      @NonNull ViewfinderView viewfinderView) {
    this.rootLayout = rootLayout;
    this.demoQrcodeIv = demoQrcodeIv;
    this.imageQrcodeTv = imageQrcodeTv;
    this.optionLayout = optionLayout;
    this.previewView = previewView;
    this.scanBottomRl = scanBottomRl;
    this.scanTitleTv = scanTitleTv;
    this.viewfinderView = viewfinderView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityCaptureOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCaptureOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the parent's layout params still apply without adding the
    // view. The manual addView that follows needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_capture_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCaptureOneBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and id is updated before each one, so the first miss decides the
    // message. For example, if preview_view is absent, the break happens with id equal to
    // R.id.preview_view, and scan_bottom_rl onward are never searched.
    missingId: {
      id = R.id.demo_qrcode_iv;
      ImageView demoQrcodeIv = ViewBindings.findChildViewById(rootView, id);
      if (demoQrcodeIv == null) {
        break missingId;
      }

      id = R.id.image_qrcode_tv;
      TextView imageQrcodeTv = ViewBindings.findChildViewById(rootView, id);
      if (imageQrcodeTv == null) {
        break missingId;
      }

      id = R.id.option_layout;
      LinearLayout optionLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionLayout == null) {
        break missingId;
      }

      id = R.id.preview_view;
      SurfaceView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.scan_bottom_rl;
      RelativeLayout scanBottomRl = ViewBindings.findChildViewById(rootView, id);
      if (scanBottomRl == null) {
        break missingId;
      }

      id = R.id.scan_title_tv;
      TextView scanTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (scanTitleTv == null) {
        break missingId;
      }

      id = R.id.viewfinder_view;
      ViewfinderView viewfinderView = ViewBindings.findChildViewById(rootView, id);
      if (viewfinderView == null) {
        break missingId;
      }

      // The cast assumes the view passed to bind is a RelativeLayout, the type this layout's root
      // is expected to have.
      return new ActivityCaptureOneBinding((RelativeLayout) rootView, demoQrcodeIv, imageQrcodeTv,
          optionLayout, previewView, scanBottomRl, scanTitleTv, viewfinderView);
    }
    // Converts the failing id into its resource name so the exception text identifies the missing
    // view by name, not by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

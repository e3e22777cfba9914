/*
 * Wraps the none_device_layout view tree in an object whose final fields hold its root
 * ConstraintLayout and five required children, so callers reach them without repeated lookups.
 * Either inflate overload builds the tree and passes its root to bind. bind finds every child by
 * ID and constructs the binding only once all five are present; otherwise it throws an exception
 * naming the missing ID.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class NoneDeviceLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addDeviceImg;

  @NonNull
  public final ImageView playRtmpImage;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final ImageView serverCellCamera;

  @NonNull
  public final TextView textView;

  /**
   * Private, so instances come only from bind, after every argument was found non-null.
   */
  private NoneDeviceLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView addDeviceImg, @NonNull ImageView playRtmpImage,
      @NonNull RelativeLayout relativeLayout, @NonNull ImageView serverCellCamera,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.addDeviceImg = addDeviceImg;
    this.playRtmpImage = playRtmpImage;
    this.relativeLayout = relativeLayout;
    this.serverCellCamera = serverCellCamera;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoneDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoneDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false with the parent lets the inflater apply the parent's layout parameters without
    // attaching, so the returned view is this layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.none_device_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoneDeviceLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A null lookup breaks out of this labeled block with id still holding the ID that failed;
    // reaching the return means all five lookups succeeded.
    missingId: {
      id = R.id.add_device_img;
      ImageView addDeviceImg = ViewBindings.findChildViewById(rootView, id);
      if (addDeviceImg == null) {
        break missingId;
      }

      id = R.id.play_rtmp_image;
      ImageView playRtmpImage = ViewBindings.findChildViewById(rootView, id);
      if (playRtmpImage == null) {
        break missingId;
      }

      id = R.id.relativeLayout5;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.server_cell_camera;
      ImageView serverCellCamera = ViewBindings.findChildViewById(rootView, id);
      if (serverCellCamera == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; a root of any other type throws
      // ClassCastException here.
      return new NoneDeviceLayoutBinding((ConstraintLayout) rootView, addDeviceImg, playRtmpImage,
          relativeLayout, serverCellCamera, textView);
    }
    // getResourceName turns the numeric ID into its resource name for the message; e.g. a tree
    // lacking only play_rtmp_image passes the first lookup, stops at the second and reports that
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

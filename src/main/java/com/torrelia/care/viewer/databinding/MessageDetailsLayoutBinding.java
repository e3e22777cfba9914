/*
 * Wraps the message_details_layout resource in typed, final view references for device and event
 * details. These are two text fields and a status image for the device, a time text and an image
 * for the event, and a button. inflate loads the layout and hands its root to bind. bind resolves
 * the six children in declaration order and stops at the first one that is absent.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class MessageDetailsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView deviceIdTv;

  @NonNull
  public final TextView deviceNameTv;

  @NonNull
  public final ImageView deviceStatusIv;

  @NonNull
  public final TextView eventCreatetimeTv;

  @NonNull
  public final ImageView eventImageIv;

  @NonNull
  public final Button viewEventBtn;

  private MessageDetailsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView deviceIdTv, @NonNull TextView deviceNameTv,
      @NonNull ImageView deviceStatusIv, @NonNull TextView eventCreatetimeTv,
      @NonNull ImageView eventImageIv, @NonNull Button viewEventBtn) {
    this.rootView = rootView;
    this.deviceIdTv = deviceIdTv;
    this.deviceNameTv = deviceNameTv;
    this.deviceStatusIv = deviceStatusIv;
    this.eventCreatetimeTv = eventCreatetimeTv;
    this.eventImageIv = eventImageIv;
    this.viewEventBtn = viewEventBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root keeps default layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so parent only supplies layout params. The explicit addView below does the
    // attaching, and the unattached root is what bind checks.
    View root = inflater.inflate(R.layout.message_details_layout, parent, false);
    if (attachToParent) {
      // attachToParent=true with a null parent throws NullPointerException here, before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageDetailsLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Each step writes id before the lookup, so a break leaves id naming exactly the view that
    // failed. For example, if device_status_iv is absent, the first two lookups pass and the third
    // breaks with id set to that view's id.
    missingId: {
      id = R.id.device_id_tv;
      TextView deviceIdTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceIdTv == null) {
        break missingId;
      }

      id = R.id.device_name_tv;
      TextView deviceNameTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceNameTv == null) {
        break missingId;
      }

      id = R.id.device_status_iv;
      ImageView deviceStatusIv = ViewBindings.findChildViewById(rootView, id);
      if (deviceStatusIv == null) {
        break missingId;
      }

      id = R.id.event_createtime_tv;
      TextView eventCreatetimeTv = ViewBindings.findChildViewById(rootView, id);
      if (eventCreatetimeTv == null) {
        break missingId;
      }

      id = R.id.event_image_iv;
      ImageView eventImageIv = ViewBindings.findChildViewById(rootView, id);
      if (eventImageIv == null) {
        break missingId;
      }

      id = R.id.view_event_btn;
      Button viewEventBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewEventBtn == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout whose root has a different type throws
      // ClassCastException here.
      return new MessageDetailsLayoutBinding((LinearLayout) rootView, deviceIdTv, deviceNameTv,
          deviceStatusIv, eventCreatetimeTv, eventImageIv, viewEventBtn);
    }
    // Converts the failing numeric id into its resource name so the NullPointerException message
    // identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

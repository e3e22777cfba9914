/*
 * View binding for the device_sdcard_setting layout, with a LinearLayout root. inflate inflates
 * without attaching, adds the view on request, and then calls bind. bind looks up four required
 * children by id and throws, naming the first missing one.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class DeviceSdcardSettingBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so a layout with another root type fails with a
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout available;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button sdFormat;

  @NonNull
  public final TextView sdFree;

  private DeviceSdcardSettingBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout available, @NonNull ProgressBar progressBar,
      @NonNull Button sdFormat, @NonNull TextView sdFree) {
    this.rootView = rootView;
    this.available = available;
    this.progressBar = progressBar;
    this.sdFormat = sdFormat;
    this.sdFree = sdFree;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceSdcardSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceSdcardSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never lets the inflater attach the view, so the returned view is the layout root. With
    // attachToParent true and a null parent, addView throws.
    View root = inflater.inflate(R.layout.device_sdcard_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceSdcardSettingBinding bind(@NonNull View rootView) {
    // Keeps the last id tried, so the error after the block names the missing view.
    int id;
    // Breaking out of this block on a null lookup skips the constructor and reaches the throw.
    missingId: {
      id = R.id.available;
      RelativeLayout available = ViewBindings.findChildViewById(rootView, id);
      if (available == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.sd_format;
      Button sdFormat = ViewBindings.findChildViewById(rootView, id);
      if (sdFormat == null) {
        break missingId;
      }

      id = R.id.sd_free;
      TextView sdFree = ViewBindings.findChildViewById(rootView, id);
      if (sdFree == null) {
        break missingId;
      }

      return new DeviceSdcardSettingBinding((LinearLayout) rootView, available, progressBar,
          sdFormat, sdFree);
    }
    // Resolves the id to its resource name for the message. The failure is raised as a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

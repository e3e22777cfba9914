/*
 * View binding for the device_position_select_layout layout, with a ConstraintLayout root. inflate
 * inflates without attaching, adds the view to the parent only on request, and then calls bind.
 * bind looks up nine required children by id in a fixed order and throws, naming the first id it
 * cannot find.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class DevicePositionSelectLayoutBinding implements ViewBinding {
  /**
   * The root passed to bind is cast to ConstraintLayout, so a different root type fails with a
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton closeSelectImgBtn;

  @NonNull
  public final ImageView positionDownIv;

  @NonNull
  public final TextView positionDownTv;

  /**
   * A plain View, presumably a tap area or a separator, since its class is not narrowed further.
   */
  @NonNull
  public final View positionDownView;

  @NonNull
  public final ImageView positionUpIv;

  @NonNull
  public final TextView positionUpTv;

  @NonNull
  public final View positionUpView;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView8;

  private DevicePositionSelectLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton closeSelectImgBtn, @NonNull ImageView positionDownIv,
      @NonNull TextView positionDownTv, @NonNull View positionDownView,
      @NonNull ImageView positionUpIv, @NonNull TextView positionUpTv,
      @NonNull View positionUpView, @NonNull TextView textView4, @NonNull TextView textView8) {
    this.rootView = rootView;
    this.closeSelectImgBtn = closeSelectImgBtn;
    this.positionDownIv = positionDownIv;
    this.positionDownTv = positionDownTv;
    this.positionDownView = positionDownView;
    this.positionUpIv = positionUpIv;
    this.positionUpTv = positionUpTv;
    this.positionUpView = positionUpView;
    this.textView4 = textView4;
    this.textView8 = textView8;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DevicePositionSelectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DevicePositionSelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so that the root itself is returned. It is added by hand
    // below, so passing true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.device_position_select_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DevicePositionSelectLayoutBinding bind(@NonNull View rootView) {
    // Records the id of each attempted lookup, so the error after the block names the view that
    // failed.
    int id;
    // A null lookup breaks out of the labeled block; only a complete set of nine children reaches
    // the constructor call.
    missingId: {
      id = R.id.close_select_imgBtn;
      ImageButton closeSelectImgBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeSelectImgBtn == null) {
        break missingId;
      }

      id = R.id.position_down_iv;
      ImageView positionDownIv = ViewBindings.findChildViewById(rootView, id);
      if (positionDownIv == null) {
        break missingId;
      }

      id = R.id.position_down_tv;
      TextView positionDownTv = ViewBindings.findChildViewById(rootView, id);
      if (positionDownTv == null) {
        break missingId;
      }

      id = R.id.position_down_view;
      View positionDownView = ViewBindings.findChildViewById(rootView, id);
      if (positionDownView == null) {
        break missingId;
      }

      id = R.id.position_up_iv;
      ImageView positionUpIv = ViewBindings.findChildViewById(rootView, id);
      if (positionUpIv == null) {
        break missingId;
      }

      id = R.id.position_up_tv;
      TextView positionUpTv = ViewBindings.findChildViewById(rootView, id);
      if (positionUpTv == null) {
        break missingId;
      }

      id = R.id.position_up_view;
      View positionUpView = ViewBindings.findChildViewById(rootView, id);
      if (positionUpView == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      return new DevicePositionSelectLayoutBinding((ConstraintLayout) rootView, closeSelectImgBtn,
          positionDownIv, positionDownTv, positionDownView, positionUpIv, positionUpTv,
          positionUpView, textView4, textView8);
    }
    // Converts the id to its resource name for the message. Missing views are reported as a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the push_mode_setting_layout layout, a LinearLayout with a gif row and a txt row, each a
 * RelativeLayout with its own ToggleButton. The inflate overloads inflate the layout and call
 * bind. bind requires all four children and returns a binding that holds them. Otherwise it throws
 * NullPointerException with the resource name of the first missing one.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class PushModeSettingLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToggleButton gifToggle;

  @NonNull
  public final RelativeLayout pushGifLayout;

  @NonNull
  public final RelativeLayout pushTxtLayout;

  @NonNull
  public final ToggleButton txtToggle;

  private PushModeSettingLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ToggleButton gifToggle, @NonNull RelativeLayout pushGifLayout,
      @NonNull RelativeLayout pushTxtLayout, @NonNull ToggleButton txtToggle) {
    this.rootView = rootView;
    this.gifToggle = gifToggle;
    this.pushGifLayout = pushGifLayout;
    this.pushTxtLayout = pushTxtLayout;
    this.txtToggle = txtToggle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PushModeSettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PushModeSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root itself rather than the parent, and bind
    // must receive that root. addView then attaches it when asked.
    View root = inflater.inflate(R.layout.push_mode_setting_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PushModeSettingLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checks run gif_toggle, push_gif_layout, push_txt_layout, txt_toggle. If push_txt_layout is
      // absent, id is left as R.id.push_txt_layout and txt_toggle is never looked up. The thrown
      // message then names push_txt_layout.
      id = R.id.gif_toggle;
      ToggleButton gifToggle = ViewBindings.findChildViewById(rootView, id);
      if (gifToggle == null) {
        break missingId;
      }

      id = R.id.push_gif_layout;
      RelativeLayout pushGifLayout = ViewBindings.findChildViewById(rootView, id);
      if (pushGifLayout == null) {
        break missingId;
      }

      id = R.id.push_txt_layout;
      RelativeLayout pushTxtLayout = ViewBindings.findChildViewById(rootView, id);
      if (pushTxtLayout == null) {
        break missingId;
      }

      id = R.id.txt_toggle;
      ToggleButton txtToggle = ViewBindings.findChildViewById(rootView, id);
      if (txtToggle == null) {
        break missingId;
      }

      return new PushModeSettingLayoutBinding((LinearLayout) rootView, gifToggle, pushGifLayout,
          pushTxtLayout, txtToggle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the ap_setting_main layout to typed fields: a checkbox, two images, a next button, two
 * text views, and the root RelativeLayout exposed again as rootLayout. inflate creates the tree
 * and passes it to bind, which checks six children in order and throws, naming the first absent
 * one. rootLayout is not looked up; it is the root cast to RelativeLayout, so it is the same
 * object getRoot returns.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class ApSettingMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final Button nextBtn;

  /**
   * Same instance as rootView; bind takes it from the root, not from an id lookup.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ImageView settingWifiSketchIv;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  private ApSettingMainBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox checkbox,
      @NonNull ImageView imageView4, @NonNull Button nextBtn, @NonNull RelativeLayout rootLayout,
      @NonNull ImageView settingWifiSketchIv, @NonNull TextView textView,
      @NonNull TextView textView2) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.imageView4 = imageView4;
    this.nextBtn = nextBtn;
    this.rootLayout = rootLayout;
    this.settingWifiSketchIv = settingWifiSketchIv;
    this.textView = textView;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApSettingMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApSettingMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, then added below only if asked; a null parent with attachToParent true
    // throws in addView.
    View root = inflater.inflate(R.layout.ap_setting_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApSettingMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.next_btn;
      Button nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      // No lookup and no id update happen here; the root itself stands for rootLayout, and if it
      // is not a RelativeLayout this throws ClassCastException before the last three views are
      // checked.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.setting_wifi_sketch_iv;
      ImageView settingWifiSketchIv = ViewBindings.findChildViewById(rootView, id);
      if (settingWifiSketchIv == null) {
        break missingId;
      }

      // If textView is the first absent view, id is R.id.textView at the break and textView2 is
      // never searched.
      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // rootView is cast again here; by this point the earlier cast has already succeeded on the
      // same object.
      return new ApSettingMainBinding((RelativeLayout) rootView, checkbox, imageView4, nextBtn,
          rootLayout, settingWifiSketchIv, textView, textView2);
    }
    // Builds the message from the id's full resource name; an unknown id would make
    // getResourceName throw NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * View binding for infrared_light_mode_setting. It holds the ConstraintLayout root plus ten public
 * fields: two RelativeLayout options with their ImageViews, a divider, four TextViews, and root.
 * inflate inflates without attaching, adds the root to the parent when asked, then calls bind.
 * bind resolves each required child by id and throws a NullPointerException naming the first id
 * that is not found.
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

public final class InfraredLightModeSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout irAuto;

  @NonNull
  public final ImageView irAutoIv;

  @NonNull
  public final RelativeLayout irClose10;

  @NonNull
  public final ImageView irClose10Iv;

  @NonNull
  public final View line;

  /**
   * Same object as rootView, because bind casts the bound view itself instead of looking up a
   * child. This field and getRoot therefore return one instance.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textView17;

  private InfraredLightModeSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout irAuto, @NonNull ImageView irAutoIv,
      @NonNull RelativeLayout irClose10, @NonNull ImageView irClose10Iv, @NonNull View line,
      @NonNull ConstraintLayout root, @NonNull TextView textView10, @NonNull TextView textView11,
      @NonNull TextView textView16, @NonNull TextView textView17) {
    this.rootView = rootView;
    this.irAuto = irAuto;
    this.irAutoIv = irAutoIv;
    this.irClose10 = irClose10;
    this.irClose10Iv = irClose10Iv;
    this.line = line;
    this.root = root;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView16 = textView16;
    this.textView17 = textView17;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfraredLightModeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfraredLightModeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so bind gets the inflated root. A parent is required when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.infrared_light_mode_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfraredLightModeSettingBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block exits with id left at the failed lookup's id. For example, if
    // ir_close_10_iv is missing, ir_auto, ir_auto_iv and ir_close_10 are found first and the
    // message names ir_close_10_iv.
    missingId: {
      id = R.id.ir_auto;
      RelativeLayout irAuto = ViewBindings.findChildViewById(rootView, id);
      if (irAuto == null) {
        break missingId;
      }

      id = R.id.ir_auto_iv;
      ImageView irAutoIv = ViewBindings.findChildViewById(rootView, id);
      if (irAutoIv == null) {
        break missingId;
      }

      id = R.id.ir_close_10;
      RelativeLayout irClose10 = ViewBindings.findChildViewById(rootView, id);
      if (irClose10 == null) {
        break missingId;
      }

      id = R.id.ir_close_10_iv;
      ImageView irClose10Iv = ViewBindings.findChildViewById(rootView, id);
      if (irClose10Iv == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // No lookup is done for root: it is the bound view cast to ConstraintLayout. A root of
      // another type throws ClassCastException here, before the text views are checked.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView16;
      TextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.textView17;
      TextView textView17 = ViewBindings.findChildViewById(rootView, id);
      if (textView17 == null) {
        break missingId;
      }

      // rootView and root are passed as the same view.
      return new InfraredLightModeSettingBinding((ConstraintLayout) rootView, irAuto, irAutoIv,
          irClose10, irClose10Iv, line, root, textView10, textView11, textView16, textView17);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of outlet_type_select_layout: a LinearLayout root with three
 * layout and toggle pairs, for base, fan and light. inflate builds the view tree and hands its
 * root to bind, which finds each required child by id in a fixed order. All fields are final and
 * set once by the private constructor, so a binding exists only when every view was found.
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

public final class OutletTypeSelectLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout baseTypeLayout;

  @NonNull
  public final ToggleButton baseTypeToggle;

  @NonNull
  public final RelativeLayout fanTypeLayout;

  @NonNull
  public final ToggleButton fanTypeToggle;

  @NonNull
  public final RelativeLayout lightTypeLayout;

  @NonNull
  public final ToggleButton lightTypeToggle;

  private OutletTypeSelectLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout baseTypeLayout, @NonNull ToggleButton baseTypeToggle,
      @NonNull RelativeLayout fanTypeLayout, @NonNull ToggleButton fanTypeToggle,
      @NonNull RelativeLayout lightTypeLayout, @NonNull ToggleButton lightTypeToggle) {
    this.rootView = rootView;
    this.baseTypeLayout = baseTypeLayout;
    this.baseTypeToggle = baseTypeToggle;
    this.fanTypeLayout = fanTypeLayout;
    this.fanTypeToggle = fanTypeToggle;
    this.lightTypeLayout = lightTypeLayout;
    this.lightTypeToggle = lightTypeToggle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OutletTypeSelectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OutletTypeSelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached so that bind receives the inflated root itself
    // rather than the parent. If attachToParent is true, parent must not be null, or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.outlet_type_select_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OutletTypeSelectLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves the block with id still holding the id that was not found, and execution
    // falls through to the throw. A successful run returns from inside the block.
    missingId: {
      id = R.id.base_type_layout;
      RelativeLayout baseTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (baseTypeLayout == null) {
        break missingId;
      }

      id = R.id.base_type_toggle;
      ToggleButton baseTypeToggle = ViewBindings.findChildViewById(rootView, id);
      if (baseTypeToggle == null) {
        break missingId;
      }

      id = R.id.fan_type_layout;
      RelativeLayout fanTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (fanTypeLayout == null) {
        break missingId;
      }

      id = R.id.fan_type_toggle;
      ToggleButton fanTypeToggle = ViewBindings.findChildViewById(rootView, id);
      if (fanTypeToggle == null) {
        break missingId;
      }

      id = R.id.light_type_layout;
      RelativeLayout lightTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (lightTypeLayout == null) {
        break missingId;
      }

      id = R.id.light_type_toggle;
      ToggleButton lightTypeToggle = ViewBindings.findChildViewById(rootView, id);
      if (lightTypeToggle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a root of another type throws
      // ClassCastException.
      return new OutletTypeSelectLayoutBinding((LinearLayout) rootView, baseTypeLayout,
          baseTypeToggle, fanTypeLayout, fanTypeToggle, lightTypeLayout, lightTypeToggle);
    }
    // getResourceName turns the failing numeric id into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

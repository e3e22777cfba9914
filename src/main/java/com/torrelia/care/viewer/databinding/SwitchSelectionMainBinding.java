/*
 * Binds the switch_selection_main layout: a LinearLayout root with two RelativeLayout rows, close
 * and open, each holding a ToggleButton. bind looks up close_layout, close_toggle, open_layout and
 * open_toggle in that order and builds the binding only when all four are found. Otherwise it
 * throws, naming the first id that was absent. Both inflate overloads end in bind.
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

public final class SwitchSelectionMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout closeLayout;

  @NonNull
  public final ToggleButton closeToggle;

  @NonNull
  public final RelativeLayout openLayout;

  @NonNull
  public final ToggleButton openToggle;

  private SwitchSelectionMainBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout closeLayout, @NonNull ToggleButton closeToggle,
      @NonNull RelativeLayout openLayout, @NonNull ToggleButton openToggle) {
    this.rootView = rootView;
    this.closeLayout = closeLayout;
    this.closeToggle = closeToggle;
    this.openLayout = openLayout;
    this.openToggle = openToggle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwitchSelectionMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwitchSelectionMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attaching happens once, below, when attachToParent is
    // set.
    View root = inflater.inflate(R.layout.switch_selection_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwitchSelectionMainBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be named in the exception.
    int id;
    // Lookups run in field order, so with close_toggle and open_layout both absent the exception
    // names close_toggle, the first null found.
    missingId: {
      id = R.id.close_layout;
      // Each lookup searches from rootView, not from the row layouts, so a toggle is found
      // wherever it sits under the root.
      RelativeLayout closeLayout = ViewBindings.findChildViewById(rootView, id);
      if (closeLayout == null) {
        break missingId;
      }

      id = R.id.close_toggle;
      ToggleButton closeToggle = ViewBindings.findChildViewById(rootView, id);
      if (closeToggle == null) {
        break missingId;
      }

      id = R.id.open_layout;
      RelativeLayout openLayout = ViewBindings.findChildViewById(rootView, id);
      if (openLayout == null) {
        break missingId;
      }

      id = R.id.open_toggle;
      ToggleButton openToggle = ViewBindings.findChildViewById(rootView, id);
      if (openToggle == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; otherwise a ClassCastException is thrown
      // instead of returning a binding.
      return new SwitchSelectionMainBinding((LinearLayout) rootView, closeLayout, closeToggle,
          openLayout, openToggle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds the two text views of the timezone_item layout so callers can fill them without searching
 * the tree again. inflate builds the layout, and bind checks that both ids are present, throwing a
 * NullPointerException that names the first one missing.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class TimezoneItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView timezoneGmt;

  @NonNull
  public final TextView timezoneName;

  private TimezoneItemBinding(@NonNull LinearLayout rootView, @NonNull TextView timezoneGmt,
      @NonNull TextView timezoneName) {
    this.rootView = rootView;
    this.timezoneGmt = timezoneGmt;
    this.timezoneName = timezoneName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimezoneItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimezoneItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view only when asked, so a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.timezone_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimezoneItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in order, so if both views are missing the error names timezone_gmt.
      id = R.id.timezone_gmt;
      TextView timezoneGmt = ViewBindings.findChildViewById(rootView, id);
      if (timezoneGmt == null) {
        break missingId;
      }

      id = R.id.timezone_name;
      TextView timezoneName = ViewBindings.findChildViewById(rootView, id);
      if (timezoneName == null) {
        break missingId;
      }

      // The root element must be a LinearLayout for this cast.
      return new TimezoneItemBinding((LinearLayout) rootView, timezoneGmt, timezoneName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

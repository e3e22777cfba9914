/*
 * Binds the timezonelist layout, whose single required child is the ListView zoneListview. inflate
 * feeds a new layout into bind, which throws a NullPointerException naming that id when it is
 * absent.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class TimezonelistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView zoneListview;

  private TimezonelistBinding(@NonNull LinearLayout rootView, @NonNull ListView zoneListview) {
    this.rootView = rootView;
    this.zoneListview = zoneListview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimezonelistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimezonelistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view only when asked, so a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.timezonelist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimezonelistBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.zoneListview;
      // findChildViewById searches the root's descendants but not the root itself, so zoneListview
      // may sit at any depth below it.
      ListView zoneListview = ViewBindings.findChildViewById(rootView, id);
      if (zoneListview == null) {
        break missingId;
      }

      // The root element must be a LinearLayout for this cast.
      return new TimezonelistBinding((LinearLayout) rootView, zoneListview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

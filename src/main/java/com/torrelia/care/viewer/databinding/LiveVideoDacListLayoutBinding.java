/*
 * Holds typed references to a list layout's root, its empty-state view and its RecyclerView. It
 * builds them either by inflating the layout or by binding to a view that is already inflated, and
 * bind throws at once if either child is missing.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class LiveVideoDacListLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout noDacView;

  @NonNull
  public final RecyclerView recyclerView;

  private LiveVideoDacListLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout noDacView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.noDacView = noDacView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveVideoDacListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveVideoDacListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the view afterwards. parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.live_video_dac_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveVideoDacListLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a failed lookup breaks out with id still
    // naming the view that was absent.
    missingId: {
      id = R.id.no_dac_view;
      RelativeLayout noDacView = ViewBindings.findChildViewById(rootView, id);
      if (noDacView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root itself must be a RelativeLayout, or this cast throws ClassCastException.
      return new LiveVideoDacListLayoutBinding((RelativeLayout) rootView, noDacView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

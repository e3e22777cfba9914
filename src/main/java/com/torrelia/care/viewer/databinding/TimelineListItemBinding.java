/*
 * Finds the four views of a timeline list row by id once, so callers reach them through final
 * fields instead of searching again. Either inflate overload creates the row layout and hands it
 * to bind, which throws a NullPointerException naming the first child id it cannot find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class TimelineListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView eventCreatetimeTv;

  @NonNull
  public final TextView eventDurationTv;

  @NonNull
  public final ImageView eventIconIv;

  @NonNull
  public final TextView eventTypeTv;

  private TimelineListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView eventCreatetimeTv, @NonNull TextView eventDurationTv,
      @NonNull ImageView eventIconIv, @NonNull TextView eventTypeTv) {
    this.rootView = rootView;
    this.eventCreatetimeTv = eventCreatetimeTv;
    this.eventDurationTv = eventDurationTv;
    this.eventIconIv = eventIconIv;
    this.eventTypeTv = eventTypeTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimelineListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout parameters for, so the root
    // element's layout width and height attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimelineListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the view itself, so the returned binding wraps the row
    // rather than the parent; a true attachToParent needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.timeline_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimelineListItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block exits on the first missing view, leaving id set to that view's id for the
    // error message.
    missingId: {
      id = R.id.event_createtime_tv;
      TextView eventCreatetimeTv = ViewBindings.findChildViewById(rootView, id);
      if (eventCreatetimeTv == null) {
        break missingId;
      }

      id = R.id.event_duration_tv;
      TextView eventDurationTv = ViewBindings.findChildViewById(rootView, id);
      if (eventDurationTv == null) {
        break missingId;
      }

      id = R.id.event_icon_iv;
      ImageView eventIconIv = ViewBindings.findChildViewById(rootView, id);
      if (eventIconIv == null) {
        break missingId;
      }

      id = R.id.event_type_tv;
      TextView eventTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (eventTypeTv == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RelativeLayout.
      return new TimelineListItemBinding((RelativeLayout) rootView, eventCreatetimeTv,
          eventDurationTv, eventIconIv, eventTypeTv);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the exception text
    // says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

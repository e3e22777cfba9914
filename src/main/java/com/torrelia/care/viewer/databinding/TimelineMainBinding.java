/*
 * Binds the timeline screen layout: its timeline container and the included weak-alarm section,
 * which gets its own nested binding. inflate creates the layout and passes it to bind, which
 * throws a NullPointerException naming the first id it cannot find.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class TimelineMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout timelineContainer;

  @NonNull
  public final WeakAlarmMainBinding weakAlarmView;

  private TimelineMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout timelineContainer, @NonNull WeakAlarmMainBinding weakAlarmView) {
    this.rootView = rootView;
    this.timelineContainer = timelineContainer;
    this.weakAlarmView = weakAlarmView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimelineMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimelineMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds manually, so the binding always wraps the inflated root;
    // a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.timeline_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimelineMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.timeline_container;
      RelativeLayout timelineContainer = ViewBindings.findChildViewById(rootView, id);
      if (timelineContainer == null) {
        break missingId;
      }

      id = R.id.weak_alarm_view;
      // The include is found as a plain View, then WeakAlarmMainBinding.bind builds the nested
      // binding from it, so the included layout's own children are reached through weakAlarmView.
      View weakAlarmView = ViewBindings.findChildViewById(rootView, id);
      if (weakAlarmView == null) {
        break missingId;
      }
      WeakAlarmMainBinding binding_weakAlarmView = WeakAlarmMainBinding.bind(weakAlarmView);

      // The root element must be a ConstraintLayout for this cast to succeed.
      return new TimelineMainBinding((ConstraintLayout) rootView, timelineContainer,
          binding_weakAlarmView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

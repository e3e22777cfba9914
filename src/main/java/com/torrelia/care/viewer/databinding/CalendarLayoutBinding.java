/*
 * Binds the calendar_layout views under a RelativeLayout root: year and month labels, left and
 * right arrows, close and all-time buttons, and the app's own calendar widget. inflate creates the
 * layout unattached and passes its root to bind. bind looks up the seven ids in order and throws a
 * NullPointerException naming the first one it cannot find. Field names drop the calendar_ prefix
 * the ids carry, so search by the full id when editing the layout.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.view.CalendarView;
import com.torrelia.care.viewer.R;

public final class CalendarLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout allTimeBtn;

  @NonNull
  public final ImageView arrowLeft;

  @NonNull
  public final ImageView arrowRight;

  @NonNull
  public final LinearLayout closeBtn;

  @NonNull
  public final TextView monthText;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final TextView yearText;

  /**
   * Private; only bind builds an instance, after all seven lookups succeed.
   */
  private CalendarLayoutBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout allTimeBtn,
      @NonNull ImageView arrowLeft, @NonNull ImageView arrowRight, @NonNull LinearLayout closeBtn,
      @NonNull TextView monthText, @NonNull CalendarView calendarView, @NonNull TextView yearText) {
    this.rootView = rootView;
    this.allTimeBtn = allTimeBtn;
    this.arrowLeft = arrowLeft;
    this.arrowRight = arrowRight;
    this.closeBtn = closeBtn;
    this.monthText = monthText;
    this.calendarView = calendarView;
    this.yearText = yearText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root is returned. Attachment follows as addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.calendar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; its id is then reported.
    int id;
    missingId: {
      // calendar_all_time_btn becomes the field allTimeBtn; the other ids follow the same prefix
      // rule.
      id = R.id.calendar_all_time_btn;
      LinearLayout allTimeBtn = ViewBindings.findChildViewById(rootView, id);
      if (allTimeBtn == null) {
        break missingId;
      }

      id = R.id.calendar_arrow_left;
      ImageView arrowLeft = ViewBindings.findChildViewById(rootView, id);
      if (arrowLeft == null) {
        break missingId;
      }

      id = R.id.calendar_arrow_right;
      ImageView arrowRight = ViewBindings.findChildViewById(rootView, id);
      if (arrowRight == null) {
        break missingId;
      }

      id = R.id.calendar_close_btn;
      LinearLayout closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.calendar_month_text;
      TextView monthText = ViewBindings.findChildViewById(rootView, id);
      if (monthText == null) {
        break missingId;
      }

      id = R.id.calendar_view;
      // This is com.torrelia.care.view.CalendarView, not the platform widget. A layout holding
      // android.widget.CalendarView under this id fails the cast.
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.calendar_year_text;
      TextView yearText = ViewBindings.findChildViewById(rootView, id);
      if (yearText == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if calendar_layout's root is not a RelativeLayout.
      return new CalendarLayoutBinding((RelativeLayout) rootView, allTimeBtn, arrowLeft, arrowRight,
          closeBtn, monthText, calendarView, yearText);
    }
    // Reached only through a break, with id holding the first lookup that found nothing. With
    // calendar_view absent, for instance, the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

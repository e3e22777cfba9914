/*
 * Maps the alarm_time_setting_layout hierarchy onto nineteen typed fields. These include four
 * custom WheelView pickers for start and end hour and minute, plus the text, arrow and container
 * views of the begin-time, end-time and date rows. The inflate overloads build the hierarchy and
 * delegate to bind. bind finds each view by id under the root and constructs the binding only when
 * all are present. The fields are final and public, so callers read the views straight from the
 * binding after a single bind.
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

import com.torrelia.care.view.WheelView;
import com.torrelia.care.viewer.R;

public final class AlarmTimeSettingLayoutBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to LinearLayout; getRoot returns it typed as LinearLayout so
     * callers need no cast.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView arrow1;

    @NonNull
    public final ImageView arrow2;

    @NonNull
    public final RelativeLayout beginTimeLayout;

    @NonNull
    public final TextView beginTimeText;

    @NonNull
    public final TextView crossDayText;

    @NonNull
    public final ImageView date1Line;

    @NonNull
    public final ImageView dateArrow1;

    @NonNull
    public final TextView dateLabel1;

    @NonNull
    public final RelativeLayout dateLayout;

    @NonNull
    public final TextView dateText;

    /**
     * endHour, endMin, startHour and startMin are the project's WheelView type, not a framework
     * widget, so each of their ids must be declared with that class in the layout.
     */
    @NonNull
    public final WheelView endHour;

    @NonNull
    public final LinearLayout endLayout;

    @NonNull
    public final WheelView endMin;

    @NonNull
    public final RelativeLayout endTimeLayout;

    @NonNull
    public final TextView endTimeText;

    @NonNull
    public final TextView motionDetectSensitivityHint1;

    @NonNull
    public final WheelView startHour;

    @NonNull
    public final LinearLayout startLayout;

    @NonNull
    public final WheelView startMin;

    /**
     * Only bind calls this, after checking every argument, which is why the fields can be marked
     * non-null.
     */
    private AlarmTimeSettingLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrow1, @NonNull ImageView arrow2, @NonNull RelativeLayout beginTimeLayout, @NonNull TextView beginTimeText, @NonNull TextView crossDayText, @NonNull ImageView date1Line, @NonNull ImageView dateArrow1, @NonNull TextView dateLabel1, @NonNull RelativeLayout dateLayout, @NonNull TextView dateText, @NonNull WheelView endHour, @NonNull LinearLayout endLayout, @NonNull WheelView endMin, @NonNull RelativeLayout endTimeLayout, @NonNull TextView endTimeText, @NonNull TextView motionDetectSensitivityHint1, @NonNull WheelView startHour, @NonNull LinearLayout startLayout, @NonNull WheelView startMin) {
        this.rootView = rootView;
        this.arrow1 = arrow1;
        this.arrow2 = arrow2;
        this.beginTimeLayout = beginTimeLayout;
        this.beginTimeText = beginTimeText;
        this.crossDayText = crossDayText;
        this.date1Line = date1Line;
        this.dateArrow1 = dateArrow1;
        this.dateLabel1 = dateLabel1;
        this.dateLayout = dateLayout;
        this.dateText = dateText;
        this.endHour = endHour;
        this.endLayout = endLayout;
        this.endMin = endMin;
        this.endTimeLayout = endTimeLayout;
        this.endTimeText = endTimeText;
        this.motionDetectSensitivityHint1 = motionDetectSensitivityHint1;
        this.startHour = startHour;
        this.startLayout = startLayout;
        this.startMin = startMin;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience overload with no parent, leaving attachment and layout parameters to the caller.
     */
    @NonNull
    public static AlarmTimeSettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AlarmTimeSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes parent so the inflater can build layout parameters for the root, but never
        // attaches here, since attaching through inflate would make it return the parent instead
        // of this layout's root.
        View root = inflater.inflate(R.layout.alarm_time_setting_layout, parent, false);
        // Requires a non-null parent whenever attachToParent is true; addView is invoked on it
        // unchecked.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AlarmTimeSettingLayoutBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Each of the nineteen lookups sets id before searching, so when a search returns null and
        // breaks out, id is exactly the one reported below.
        missingId: {
            id = R.id.arrow1;
            ImageView arrow1 = ViewBindings.findChildViewById(rootView, id);
            if (arrow1 == null) {
                break missingId;
            }

            id = R.id.arrow2;
            ImageView arrow2 = ViewBindings.findChildViewById(rootView, id);
            if (arrow2 == null) {
                break missingId;
            }

            id = R.id.begin_time_layout;
            RelativeLayout beginTimeLayout = ViewBindings.findChildViewById(rootView, id);
            if (beginTimeLayout == null) {
                break missingId;
            }

            id = R.id.begin_time_text;
            TextView beginTimeText = ViewBindings.findChildViewById(rootView, id);
            if (beginTimeText == null) {
                break missingId;
            }

            id = R.id.cross_day_text;
            TextView crossDayText = ViewBindings.findChildViewById(rootView, id);
            if (crossDayText == null) {
                break missingId;
            }

            id = R.id.date_1_line;
            ImageView date1Line = ViewBindings.findChildViewById(rootView, id);
            if (date1Line == null) {
                break missingId;
            }

            id = R.id.date_arrow_1;
            ImageView dateArrow1 = ViewBindings.findChildViewById(rootView, id);
            if (dateArrow1 == null) {
                break missingId;
            }

            id = R.id.date_label_1;
            TextView dateLabel1 = ViewBindings.findChildViewById(rootView, id);
            if (dateLabel1 == null) {
                break missingId;
            }

            id = R.id.date_layout;
            RelativeLayout dateLayout = ViewBindings.findChildViewById(rootView, id);
            if (dateLayout == null) {
                break missingId;
            }

            id = R.id.date_text;
            TextView dateText = ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }

            // The result is assigned to a WheelView variable; if the view at end_hour is of
            // another class, the generic lookup fails with ClassCastException at this assignment
            // instead of reaching the missing-view path.
            id = R.id.end_hour;
            WheelView endHour = ViewBindings.findChildViewById(rootView, id);
            if (endHour == null) {
                break missingId;
            }

            id = R.id.end_layout;
            LinearLayout endLayout = ViewBindings.findChildViewById(rootView, id);
            if (endLayout == null) {
                break missingId;
            }

            id = R.id.end_min;
            WheelView endMin = ViewBindings.findChildViewById(rootView, id);
            if (endMin == null) {
                break missingId;
            }

            id = R.id.end_time_layout;
            RelativeLayout endTimeLayout = ViewBindings.findChildViewById(rootView, id);
            if (endTimeLayout == null) {
                break missingId;
            }

            id = R.id.end_time_text;
            TextView endTimeText = ViewBindings.findChildViewById(rootView, id);
            if (endTimeText == null) {
                break missingId;
            }

            id = R.id.motion_detect_sensitivity_hint1;
            TextView motionDetectSensitivityHint1 = ViewBindings.findChildViewById(rootView, id);
            if (motionDetectSensitivityHint1 == null) {
                break missingId;
            }

            id = R.id.start_hour;
            WheelView startHour = ViewBindings.findChildViewById(rootView, id);
            if (startHour == null) {
                break missingId;
            }

            id = R.id.start_layout;
            LinearLayout startLayout = ViewBindings.findChildViewById(rootView, id);
            if (startLayout == null) {
                break missingId;
            }

            id = R.id.start_min;
            WheelView startMin = ViewBindings.findChildViewById(rootView, id);
            if (startMin == null) {
                break missingId;
            }

            // Constructed only after all nineteen views are found. The root cast throws
            // ClassCastException if the layout's top element is not a LinearLayout.
            return new AlarmTimeSettingLayoutBinding((LinearLayout) rootView, arrow1, arrow2,
                    beginTimeLayout, beginTimeText, crossDayText, date1Line, dateArrow1, dateLabel1,
                    dateLayout, dateText, endHour, endLayout, endMin, endTimeLayout, endTimeText,
                    motionDetectSensitivityHint1, startHour, startLayout, startMin);
        }
        // Example: with cross_day_text absent, the five earlier lookups succeed, id is left at
        // cross_day_text, and the thrown message ends in id/cross_day_text. The fourteen later
        // views, including all four WheelViews, are not searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Holds typed references to the date_time_setting layout under a LinearLayout root: rows for auto
 * sync, date, time and time zone, the text views showing their values, a SwitchCompat, an arrow
 * image and a zone_line image. inflate creates the root without attaching it, and bind looks up
 * eleven children by id in a fixed order, throwing on the first one it cannot find. Several fields
 * have names that differ from their ids, so the ids in bind are the reference for which view each
 * field holds.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class DateTimeSettingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView arrowIv;

    @NonNull
    public final RelativeLayout autoSyncRl;

    /**
     * Comes from id linlayout_setdate. Likewise, setTimesLayout, setTimezoneLayout and
     * showDateLayout come from linlayout_settimes, linlayout_settimezone and linlayout_showDate.
     */
    @NonNull
    public final RelativeLayout setDateLayout;

    @NonNull
    public final RelativeLayout setTimesLayout;

    @NonNull
    public final RelativeLayout setTimezoneLayout;

    @NonNull
    public final LinearLayout showDateLayout;

    @NonNull
    public final TextView setDate;

    @NonNull
    public final TextView setTime;

    @NonNull
    public final TextView setTimezone;

    /**
     * A SwitchCompat from androidx; bind expects the view with id timesetting_switch to be of this
     * type.
     */
    @NonNull
    public final SwitchCompat timesettingSwitch;

    @NonNull
    public final ImageView zoneLine;

    /**
     * Private; only bind builds instances, with all eleven child views present.
     */
    private DateTimeSettingBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrowIv,
            @NonNull RelativeLayout autoSyncRl, @NonNull RelativeLayout setDateLayout,
            @NonNull RelativeLayout setTimesLayout, @NonNull RelativeLayout setTimezoneLayout,
            @NonNull LinearLayout showDateLayout, @NonNull TextView setDate,
            @NonNull TextView setTime, @NonNull TextView setTimezone,
            @NonNull SwitchCompat timesettingSwitch, @NonNull ImageView zoneLine) {
        this.rootView = rootView;
        this.arrowIv = arrowIv;
        this.autoSyncRl = autoSyncRl;
        this.setDateLayout = setDateLayout;
        this.setTimesLayout = setTimesLayout;
        this.setTimezoneLayout = setTimezoneLayout;
        this.showDateLayout = showDateLayout;
        this.setDate = setDate;
        this.setTime = setTime;
        this.setTimezone = setTimezone;
        this.timesettingSwitch = timesettingSwitch;
        this.zoneLine = zoneLine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DateTimeSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand with no parent; the root is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DateTimeSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false so bind receives this layout's root; addView attaches it only when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.date_time_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DateTimeSettingBinding bind(@NonNull View rootView) {
        // The id of the current lookup, used by the error after the block to name the absent view.
        int id;
        // Any null lookup breaks out of this block; the return inside it runs only when all eleven
        // views were found.
        missingId: {
            // Lookups go in the order arrow_iv, auto_sync_rl, then the linlayout ids, then
            // set_date, set_time, set_timezone, timesetting_switch and zone_line; the first absent
            // one is reported.
            id = R.id.arrow_iv;
            ImageView arrowIv = ViewBindings.findChildViewById(rootView, id);
            if (arrowIv == null) {
                break missingId;
            }

            id = R.id.auto_sync_rl;
            RelativeLayout autoSyncRl = ViewBindings.findChildViewById(rootView, id);
            if (autoSyncRl == null) {
                break missingId;
            }

            // The field name does not follow this id; the view found here is stored as
            // setDateLayout.
            id = R.id.linlayout_setdate;
            RelativeLayout setDateLayout = ViewBindings.findChildViewById(rootView, id);
            if (setDateLayout == null) {
                break missingId;
            }

            id = R.id.linlayout_settimes;
            RelativeLayout setTimesLayout = ViewBindings.findChildViewById(rootView, id);
            if (setTimesLayout == null) {
                break missingId;
            }

            id = R.id.linlayout_settimezone;
            RelativeLayout setTimezoneLayout = ViewBindings.findChildViewById(rootView, id);
            if (setTimezoneLayout == null) {
                break missingId;
            }

            // Unlike the three rows before it, this one is found as a LinearLayout.
            id = R.id.linlayout_showDate;
            LinearLayout showDateLayout = ViewBindings.findChildViewById(rootView, id);
            if (showDateLayout == null) {
                break missingId;
            }

            id = R.id.set_date;
            TextView setDate = ViewBindings.findChildViewById(rootView, id);
            if (setDate == null) {
                break missingId;
            }

            id = R.id.set_time;
            TextView setTime = ViewBindings.findChildViewById(rootView, id);
            if (setTime == null) {
                break missingId;
            }

            id = R.id.set_timezone;
            TextView setTimezone = ViewBindings.findChildViewById(rootView, id);
            if (setTimezone == null) {
                break missingId;
            }

            id = R.id.timesetting_switch;
            SwitchCompat timesettingSwitch = ViewBindings.findChildViewById(rootView, id);
            if (timesettingSwitch == null) {
                break missingId;
            }

            id = R.id.zone_line;
            ImageView zoneLine = ViewBindings.findChildViewById(rootView, id);
            if (zoneLine == null) {
                break missingId;
            }

            // The root must be a LinearLayout or the cast throws ClassCastException.
            return new DateTimeSettingBinding((LinearLayout) rootView, arrowIv, autoSyncRl,
                    setDateLayout, setTimesLayout, setTimezoneLayout, showDateLayout, setDate,
                    setTime, setTimezone, timesettingSwitch, zoneLine);
        }
        // For example, a layout without set_timezone produces a message ending in that id's full
        // resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

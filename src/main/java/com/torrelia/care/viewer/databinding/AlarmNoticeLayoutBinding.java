/*
 * Binds the alarm_notice_layout hierarchy to fields: three SwitchCompat toggles, and the icons,
 * texts and containers around the push and SMS rows. Views are created by an inflate overload or
 * supplied to bind. bind resolves all thirteen views by id in a fixed order and fails on the first
 * one it cannot find. After that the binding holds only final references and does no further work,
 * so any state lives in the views themselves.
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

public final class AlarmNoticeLayoutBinding implements ViewBinding {
    /**
     * Returned by getRoot; filled by casting the view given to bind, so the layout must have a
     * LinearLayout at its top.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Several field names differ from their ids: pushModeLayout is push_mode_rl, pushSwitchIcon is
     * push_switch_iv, smsLayout is sms_ll. Renaming an id in the layout therefore means editing
     * the matching lookup in bind, not just searching for the field name.
     */
    @NonNull
    public final SwitchCompat motionSwitch;

    @NonNull
    public final RelativeLayout pushModeLayout;

    @NonNull
    public final SwitchCompat pushSwitch;

    @NonNull
    public final ImageView pushSwitchIcon;

    @NonNull
    public final TextView pushSwitchText;

    @NonNull
    public final RelativeLayout smsCountLayout;

    @NonNull
    public final LinearLayout smsLayout;

    @NonNull
    public final ImageView smsMobileIcon;

    @NonNull
    public final RelativeLayout smsMobileLayout;

    @NonNull
    public final TextView smsMobileText;

    @NonNull
    public final ImageView smsNumIcon;

    @NonNull
    public final TextView smsNumText;

    @NonNull
    public final SwitchCompat smsSwitch;

    /**
     * Private; bind is the only caller and passes only views it has confirmed are non-null.
     */
    private AlarmNoticeLayoutBinding(@NonNull LinearLayout rootView, @NonNull SwitchCompat motionSwitch, @NonNull RelativeLayout pushModeLayout, @NonNull SwitchCompat pushSwitch, @NonNull ImageView pushSwitchIcon, @NonNull TextView pushSwitchText, @NonNull RelativeLayout smsCountLayout, @NonNull LinearLayout smsLayout, @NonNull ImageView smsMobileIcon, @NonNull RelativeLayout smsMobileLayout, @NonNull TextView smsMobileText, @NonNull ImageView smsNumIcon, @NonNull TextView smsNumText, @NonNull SwitchCompat smsSwitch) {
        this.rootView = rootView;
        this.motionSwitch = motionSwitch;
        this.pushModeLayout = pushModeLayout;
        this.pushSwitch = pushSwitch;
        this.pushSwitchIcon = pushSwitchIcon;
        this.pushSwitchText = pushSwitchText;
        this.smsCountLayout = smsCountLayout;
        this.smsLayout = smsLayout;
        this.smsMobileIcon = smsMobileIcon;
        this.smsMobileLayout = smsMobileLayout;
        this.smsMobileText = smsMobileText;
        this.smsNumIcon = smsNumIcon;
        this.smsNumText = smsNumText;
        this.smsSwitch = smsSwitch;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflating with a null parent and no attach, so the caller must add getRoot() to a
     * container itself if the view is to be shown.
     */
    @NonNull
    public static AlarmNoticeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AlarmNoticeLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so that root is the layout's own top view, which bind requires;
        // attaching, when asked for, is done as a separate step.
        View root = inflater.inflate(R.layout.alarm_notice_layout, parent, false);
        // A true flag with a null parent fails here, because addView is called on the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AlarmNoticeLayoutBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Lookups run in the listed order, and the first null breaks out of this block with id
        // naming that view. The thirteen views are all required; there is no optional view that
        // may be absent.
        missingId: {
            id = R.id.motion_switch;
            SwitchCompat motionSwitch = ViewBindings.findChildViewById(rootView, id);
            if (motionSwitch == null) {
                break missingId;
            }

            id = R.id.push_mode_rl;
            RelativeLayout pushModeLayout = ViewBindings.findChildViewById(rootView, id);
            if (pushModeLayout == null) {
                break missingId;
            }

            id = R.id.push_switch;
            SwitchCompat pushSwitch = ViewBindings.findChildViewById(rootView, id);
            if (pushSwitch == null) {
                break missingId;
            }

            id = R.id.push_switch_iv;
            ImageView pushSwitchIcon = ViewBindings.findChildViewById(rootView, id);
            if (pushSwitchIcon == null) {
                break missingId;
            }

            id = R.id.push_switch_tv;
            TextView pushSwitchText = ViewBindings.findChildViewById(rootView, id);
            if (pushSwitchText == null) {
                break missingId;
            }

            id = R.id.sms_count_rl;
            RelativeLayout smsCountLayout = ViewBindings.findChildViewById(rootView, id);
            if (smsCountLayout == null) {
                break missingId;
            }

            id = R.id.sms_ll;
            LinearLayout smsLayout = ViewBindings.findChildViewById(rootView, id);
            if (smsLayout == null) {
                break missingId;
            }

            id = R.id.sms_mobile_iv;
            ImageView smsMobileIcon = ViewBindings.findChildViewById(rootView, id);
            if (smsMobileIcon == null) {
                break missingId;
            }

            id = R.id.sms_mobile_rl;
            RelativeLayout smsMobileLayout = ViewBindings.findChildViewById(rootView, id);
            if (smsMobileLayout == null) {
                break missingId;
            }

            id = R.id.sms_mobile_tv;
            TextView smsMobileText = ViewBindings.findChildViewById(rootView, id);
            if (smsMobileText == null) {
                break missingId;
            }

            id = R.id.sms_num_iv;
            ImageView smsNumIcon = ViewBindings.findChildViewById(rootView, id);
            if (smsNumIcon == null) {
                break missingId;
            }

            id = R.id.sms_num_tv;
            TextView smsNumText = ViewBindings.findChildViewById(rootView, id);
            if (smsNumText == null) {
                break missingId;
            }

            id = R.id.sms_switch;
            SwitchCompat smsSwitch = ViewBindings.findChildViewById(rootView, id);
            if (smsSwitch == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded. A root that is not a LinearLayout throws
            // ClassCastException here.
            return new AlarmNoticeLayoutBinding((LinearLayout) rootView, motionSwitch,
                    pushModeLayout, pushSwitch, pushSwitchIcon, pushSwitchText, smsCountLayout,
                    smsLayout, smsMobileIcon, smsMobileLayout, smsMobileText, smsNumIcon, smsNumText,
                    smsSwitch);
        }
        // getResourceName turns the numeric id into its package:type/entry name. For example, a
        // missing sms_num_iv gives a message ending in id/sms_num_iv. An id that has no resource
        // entry makes this call throw instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

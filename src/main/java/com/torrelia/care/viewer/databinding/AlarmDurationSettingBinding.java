/*
 * Gives typed access to the views of the alarm_duration_setting layout: four RelativeLayout rows
 * and four ToggleButtons whose ids name 0, 15, 30 and 45 second durations. Either inflate overload
 * creates the layout and passes its root to bind. bind looks up all eight views and hands them to
 * the private constructor, and it can also be called on a view inflated elsewhere. All references
 * are final and set once, so one binding stays tied to one inflated hierarchy.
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

public final class AlarmDurationSettingBinding implements ViewBinding {
    /**
     * Root of the inflated layout, reached only through getRoot; bind casts the incoming view to
     * LinearLayout to fill it.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Fields come in one layout and one toggle per duration, and each is non-null once bind
     * returns, because bind throws instead of passing a null on.
     */
    @NonNull
    public final RelativeLayout duration0sLayout;

    @NonNull
    public final ToggleButton duration0sToggle;

    @NonNull
    public final RelativeLayout duration15sLayout;

    @NonNull
    public final ToggleButton duration15sToggle;

    @NonNull
    public final RelativeLayout duration30sLayout;

    @NonNull
    public final ToggleButton duration30sToggle;

    @NonNull
    public final RelativeLayout duration45sLayout;

    @NonNull
    public final ToggleButton duration45sToggle;

    /**
     * Private so that instances come only from bind, which has already checked every argument for
     * null.
     */
    private AlarmDurationSettingBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout duration0sLayout, @NonNull ToggleButton duration0sToggle, @NonNull RelativeLayout duration15sLayout, @NonNull ToggleButton duration15sToggle, @NonNull RelativeLayout duration30sLayout, @NonNull ToggleButton duration30sToggle, @NonNull RelativeLayout duration45sLayout, @NonNull ToggleButton duration45sToggle) {
        this.rootView = rootView;
        this.duration0sLayout = duration0sLayout;
        this.duration0sToggle = duration0sToggle;
        this.duration15sLayout = duration15sLayout;
        this.duration15sToggle = duration15sToggle;
        this.duration30sLayout = duration30sLayout;
        this.duration30sToggle = duration30sToggle;
        this.duration45sLayout = duration45sLayout;
        this.duration45sToggle = duration45sToggle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so there is nothing to attach to and no container from which to
     * derive the root's layout parameters.
     */
    @NonNull
    public static AlarmDurationSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AlarmDurationSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, because with true the inflater returns the
        // parent instead of the layout's own root, and bind needs that root.
        View root = inflater.inflate(R.layout.alarm_duration_setting, parent, false);
        // Attaching needs a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AlarmDurationSettingBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Any failed lookup jumps past the return to the error path with id still holding the id
        // that failed; only a full pass over all eight views reaches the constructor.
        missingId: {
            id = R.id.duration_0s_layout;
            RelativeLayout duration0sLayout = ViewBindings.findChildViewById(rootView, id);
            if (duration0sLayout == null) {
                break missingId;
            }

            id = R.id.duration_0s_toggle;
            ToggleButton duration0sToggle = ViewBindings.findChildViewById(rootView, id);
            if (duration0sToggle == null) {
                break missingId;
            }

            id = R.id.duration_15s_layout;
            RelativeLayout duration15sLayout = ViewBindings.findChildViewById(rootView, id);
            if (duration15sLayout == null) {
                break missingId;
            }

            id = R.id.duration_15s_toggle;
            ToggleButton duration15sToggle = ViewBindings.findChildViewById(rootView, id);
            if (duration15sToggle == null) {
                break missingId;
            }

            id = R.id.duration_30s_layout;
            RelativeLayout duration30sLayout = ViewBindings.findChildViewById(rootView, id);
            if (duration30sLayout == null) {
                break missingId;
            }

            id = R.id.duration_30s_toggle;
            ToggleButton duration30sToggle = ViewBindings.findChildViewById(rootView, id);
            if (duration30sToggle == null) {
                break missingId;
            }

            id = R.id.duration_45s_layout;
            RelativeLayout duration45sLayout = ViewBindings.findChildViewById(rootView, id);
            if (duration45sLayout == null) {
                break missingId;
            }

            id = R.id.duration_45s_toggle;
            ToggleButton duration45sToggle = ViewBindings.findChildViewById(rootView, id);
            if (duration45sToggle == null) {
                break missingId;
            }

            // The cast requires the layout's top element to be a LinearLayout; any other type
            // raises ClassCastException here instead of the missing-view error.
            return new AlarmDurationSettingBinding((LinearLayout) rootView, duration0sLayout,
                    duration0sToggle, duration15sLayout, duration15sToggle, duration30sLayout,
                    duration30sToggle, duration45sLayout, duration45sToggle);
        }
        // Example: if duration_15s_layout is absent, id was last set to that id, so the message
        // ends in id/duration_15s_layout, and the four views after it are never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

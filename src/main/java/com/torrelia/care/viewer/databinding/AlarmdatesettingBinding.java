/*
 * Provides typed references to the views of the alarmdatesetting layout: a RelativeLayout and a
 * ToggleButton for each of seven ids named for the days of the week. inflate builds the layout and
 * hands its root to bind, or a caller can call bind on an existing root. bind fetches the fourteen
 * views, then builds the binding or throws naming the first missing id. No state is shared beyond
 * the final view references, which later code reads and changes directly.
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

public final class AlarmdatesettingBinding implements ViewBinding {
    /**
     * Populated by casting the view given to bind, so the layout's top element must be a
     * LinearLayout; exposed through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Fields, constructor parameters and lookups are ordered alphabetically by day abbreviation
     * (fri, mon, sat, sun, thu, tue, wed), not in calendar order, so adding a day view means
     * keeping those three lists in step.
     */
    @NonNull
    public final RelativeLayout friLayout;

    @NonNull
    public final ToggleButton friToggle;

    @NonNull
    public final RelativeLayout monLayout;

    @NonNull
    public final ToggleButton monToggle;

    @NonNull
    public final RelativeLayout satLayout;

    @NonNull
    public final ToggleButton satToggle;

    @NonNull
    public final RelativeLayout sunLayout;

    @NonNull
    public final ToggleButton sunToggle;

    @NonNull
    public final RelativeLayout thuLayout;

    @NonNull
    public final ToggleButton thuToggle;

    @NonNull
    public final RelativeLayout tueLayout;

    @NonNull
    public final ToggleButton tueToggle;

    @NonNull
    public final RelativeLayout wedLayout;

    @NonNull
    public final ToggleButton wedToggle;

    /**
     * Private; bind supplies every argument after confirming it is not null.
     */
    private AlarmdatesettingBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout friLayout, @NonNull ToggleButton friToggle, @NonNull RelativeLayout monLayout, @NonNull ToggleButton monToggle, @NonNull RelativeLayout satLayout, @NonNull ToggleButton satToggle, @NonNull RelativeLayout sunLayout, @NonNull ToggleButton sunToggle, @NonNull RelativeLayout thuLayout, @NonNull ToggleButton thuToggle, @NonNull RelativeLayout tueLayout, @NonNull ToggleButton tueToggle, @NonNull RelativeLayout wedLayout, @NonNull ToggleButton wedToggle) {
        this.rootView = rootView;
        this.friLayout = friLayout;
        this.friToggle = friToggle;
        this.monLayout = monLayout;
        this.monToggle = monToggle;
        this.satLayout = satLayout;
        this.satToggle = satToggle;
        this.sunLayout = sunLayout;
        this.sunToggle = sunToggle;
        this.thuLayout = thuLayout;
        this.thuToggle = thuToggle;
        this.tueLayout = tueLayout;
        this.tueToggle = tueToggle;
        this.wedLayout = wedLayout;
        this.wedToggle = wedToggle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent and without attaching; the caller decides where the returned root
     * goes.
     */
    @NonNull
    public static AlarmdatesettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AlarmdatesettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false here so the inflater returns this layout's root, which bind
        // needs; the attach, if requested, happens as a separate step.
        View root = inflater.inflate(R.layout.alarmdatesetting, parent, false);
        // attachToParent true with a null parent throws here, as addView is called on the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AlarmdatesettingBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Breaking out of this block skips the return, so control reaches the throw only when a
        // lookup came back null, with id holding the id that failed.
        missingId: {
            id = R.id.fri_layout;
            RelativeLayout friLayout = ViewBindings.findChildViewById(rootView, id);
            if (friLayout == null) {
                break missingId;
            }

            id = R.id.fri_toggle;
            ToggleButton friToggle = ViewBindings.findChildViewById(rootView, id);
            if (friToggle == null) {
                break missingId;
            }

            id = R.id.mon_layout;
            RelativeLayout monLayout = ViewBindings.findChildViewById(rootView, id);
            if (monLayout == null) {
                break missingId;
            }

            id = R.id.mon_toggle;
            ToggleButton monToggle = ViewBindings.findChildViewById(rootView, id);
            if (monToggle == null) {
                break missingId;
            }

            id = R.id.sat_layout;
            RelativeLayout satLayout = ViewBindings.findChildViewById(rootView, id);
            if (satLayout == null) {
                break missingId;
            }

            id = R.id.sat_toggle;
            ToggleButton satToggle = ViewBindings.findChildViewById(rootView, id);
            if (satToggle == null) {
                break missingId;
            }

            id = R.id.sun_layout;
            RelativeLayout sunLayout = ViewBindings.findChildViewById(rootView, id);
            if (sunLayout == null) {
                break missingId;
            }

            id = R.id.sun_toggle;
            ToggleButton sunToggle = ViewBindings.findChildViewById(rootView, id);
            if (sunToggle == null) {
                break missingId;
            }

            id = R.id.thu_layout;
            RelativeLayout thuLayout = ViewBindings.findChildViewById(rootView, id);
            if (thuLayout == null) {
                break missingId;
            }

            id = R.id.thu_toggle;
            ToggleButton thuToggle = ViewBindings.findChildViewById(rootView, id);
            if (thuToggle == null) {
                break missingId;
            }

            id = R.id.tue_layout;
            RelativeLayout tueLayout = ViewBindings.findChildViewById(rootView, id);
            if (tueLayout == null) {
                break missingId;
            }

            id = R.id.tue_toggle;
            ToggleButton tueToggle = ViewBindings.findChildViewById(rootView, id);
            if (tueToggle == null) {
                break missingId;
            }

            id = R.id.wed_layout;
            RelativeLayout wedLayout = ViewBindings.findChildViewById(rootView, id);
            if (wedLayout == null) {
                break missingId;
            }

            id = R.id.wed_toggle;
            ToggleButton wedToggle = ViewBindings.findChildViewById(rootView, id);
            if (wedToggle == null) {
                break missingId;
            }

            // Reached only when all fourteen lookups succeed; a root that is not a LinearLayout
            // throws ClassCastException at this cast.
            return new AlarmdatesettingBinding((LinearLayout) rootView, friLayout, friToggle,
                    monLayout, monToggle, satLayout, satToggle, sunLayout, sunToggle, thuLayout,
                    thuToggle, tueLayout, tueToggle, wedLayout, wedToggle);
        }
        // Only the first missing view is reported. Example: if both mon_toggle and wed_layout are
        // absent, the search stops at mon_toggle and the message ends in id/mon_toggle. wed_layout
        // surfaces only after mon_toggle is restored.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Holds direct references to the views of one device_ap_item row: a relative-layout root, an SSID
 * toggle and an SSID text. inflate builds the row and passes it to bind, which looks up each child
 * by id. If a child is missing, bind throws a NullPointerException naming the first one absent, so
 * every binding it returns has all fields set.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class DeviceApItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final ToggleButton ssidToggle;
    @NonNull
    public final TextView ssidText;

    private DeviceApItemBinding(@NonNull RelativeLayout rootLayout, @NonNull ToggleButton ssidToggle, @NonNull TextView ssidText) {
        this.rootLayout = rootLayout;
        this.ssidToggle = ssidToggle;
        this.ssidText = ssidText;
    }

    @NonNull
    public static DeviceApItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DeviceApItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so bind always receives the row's own root; when
        // attachToParent is true the row is added afterwards, and parent must then be non-null.
        View view = inflater.inflate(R.layout.device_ap_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }

    @NonNull
    public static DeviceApItemBinding bind(@NonNull View rootView) {
        // id always holds the child being looked up, so the exception names it; for example, a
        // found toggle with a missing text reports ap_ssid_tv.
        int id = R.id.ap_ssid_toggle;
        ToggleButton apSsidToggle = (ToggleButton) ViewBindings.findChildViewById(rootView, R.id.ap_ssid_toggle);
        if (apSsidToggle != null) {
            id = R.id.ap_ssid_tv;
            TextView apSsidTv = (TextView) ViewBindings.findChildViewById(rootView, R.id.ap_ssid_tv);
            if (apSsidTv != null) {
                // The root view itself must be a RelativeLayout or the cast throws.
                return new DeviceApItemBinding((RelativeLayout) rootView, apSsidToggle, apSsidTv);
            }
        }

        // getResourceName gives the full package:type/entry name of the missing id for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootLayout;
    }
}

/*
 * Wraps the custom_header layout, whose root view is itself the header, so header and rootView
 * refer to the same object. inflate creates the view without attaching it, adds it to the parent
 * only on request, and hands it to bind to build the wrapper.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torrelia.care.viewer.R;

public final class CustomHeaderBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final View header;

    private CustomHeaderBinding(@NonNull View rootView, @NonNull View header) {
        this.rootView = rootView;
        this.header = header;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and does not attach, so the returned view has no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false and attaches through addView afterward, so bind
        // receives the layout's own root rather than the parent.
        View root = inflater.inflate(R.layout.custom_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomHeaderBinding bind(@NonNull View rootView) {
        // A null argument fails here with the message "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No child lookup is done; the root is the header.
        View header = rootView;

        return new CustomHeaderBinding((View) rootView, header);
    }
}

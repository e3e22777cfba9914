/*
 * Wraps the ad_item_divide layout, a LinearLayout root with no child views looked up by id.
 * inflate creates the views and passes the root to bind. bind rejects null, casts the root and
 * stores it for getRoot.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torrelia.care.viewer.R;

public final class AdItemDivideBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private AdItemDivideBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdItemDivideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdItemDivideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Returns the layout root rather than the parent because attachToRoot is false; attaching
        // then needs parent to be non-null.
        View root = inflater.inflate(R.layout.ad_item_divide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdItemDivideBinding bind(@NonNull View rootView) {
        // A null root is reported here by name, since the annotation alone does not stop null at
        // run time.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Any root other than a LinearLayout makes this cast throw ClassCastException.
        return new AdItemDivideBinding((LinearLayout) rootView);
    }
}

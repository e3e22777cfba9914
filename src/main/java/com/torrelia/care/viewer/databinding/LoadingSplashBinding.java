/*
 * Wraps the loading splash layout, whose only bound view is its RelativeLayout root. inflate
 * builds the layout and passes it to bind, which does no child lookups.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torrelia.care.viewer.R;

public final class LoadingSplashBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    private LoadingSplashBinding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoadingSplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoadingSplashBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false lets parent supply layout parameters without adding the view. Adding is
        // left to the branch below, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.loading_splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoadingSplashBinding bind(@NonNull View rootView) {
        // The explicit check runs even though @NonNull is not enforced at run time. A view of
        // another type fails at the cast with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new LoadingSplashBinding((RelativeLayout) rootView);
    }
}

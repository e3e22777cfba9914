/*
 * Binds the login main layout: a RelativeLayout root with a FrameLayout and an included title bar.
 * bind finds the FrameLayout and the title bar's root view by id, then builds a nested binding for
 * the title bar through CustomTitleBarMainBinding.bind. A missing id ends in a
 * NullPointerException naming it.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class LoginMainLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout mainLayout;

    /**
     * A nested binding rather than a view, built from the view under title_layout.
     */
    @NonNull
    public final CustomTitleBarMainBinding titleBar;

    private LoginMainLayoutBinding(@NonNull RelativeLayout rootView,
                                   @NonNull FrameLayout mainLayout,
                                   @NonNull CustomTitleBarMainBinding titleBar) {
        this.rootView = rootView;
        this.mainLayout = mainLayout;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoginMainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no parent layout parameters and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoginMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps parent as a source of layout parameters only. The addView below needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.login_main_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoginMainLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.main_layout;
            FrameLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
            if (mainLayout == null) {
                break missingId;
            }

            id = R.id.title_layout;
            // Looked up as a plain View because only its subtree matters here. Its type is left to
            // the nested binding.
            View titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }
            // Runs after the null check, so the nested bind always receives a found view.
            CustomTitleBarMainBinding titleBar = CustomTitleBarMainBinding.bind(titleLayout);

            return new LoginMainLayoutBinding((RelativeLayout) rootView, mainLayout, titleBar);
        }
        // Names main_layout or title_layout, whichever lookup failed first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

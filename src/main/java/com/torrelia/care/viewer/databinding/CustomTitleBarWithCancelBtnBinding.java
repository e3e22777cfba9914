/*
 * Holds typed references to the views of the custom_title_bar_with_cancel_btn layout under a
 * RelativeLayout root. These are a back layout with its label, an option area with icon, label and
 * layout, and a title. inflate creates the root without attaching it, then bind looks up six child
 * views by id in a fixed order and throws on the first one it cannot find.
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

import com.torrelia.care.viewer.R;

public final class CustomTitleBarWithCancelBtnBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout backLayout;

    @NonNull
    public final TextView backTv;

    @NonNull
    public final ImageView optionIv;

    @NonNull
    public final LinearLayout optionLayout;

    @NonNull
    public final TextView optionTv;

    @NonNull
    public final TextView title;

    /**
     * Private; instances come only from bind, after all six child views have been found.
     */
    private CustomTitleBarWithCancelBtnBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout backLayout, @NonNull TextView backTv, @NonNull ImageView optionIv,
            @NonNull LinearLayout optionLayout, @NonNull TextView optionTv,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.backLayout = backLayout;
        this.backTv = backTv;
        this.optionIv = optionIv;
        this.optionLayout = optionLayout;
        this.optionTv = optionTv;
        this.title = title;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomTitleBarWithCancelBtnBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand with no parent; the view comes back detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomTitleBarWithCancelBtnBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so the inflater returns this layout's own root. Attaching happens
        // afterward through addView when requested.
        View root = inflater.inflate(R.layout.custom_title_bar_with_cancel_btn, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomTitleBarWithCancelBtnBinding bind(@NonNull View rootView) {
        // Records the id being looked up so the error after the block can name the view that was
        // absent.
        int id;
        // Any null lookup jumps past the return to the error code. A successful run never leaves
        // the block normally.
        missingId: {
            id = R.id.back_layout;
            // Lookups run in field order starting with back_layout, so the first absent id in this
            // order is the one reported.
            LinearLayout backLayout = ViewBindings.findChildViewById(rootView, id);
            if (backLayout == null) {
                break missingId;
            }

            id = R.id.back_tv;
            TextView backTv = ViewBindings.findChildViewById(rootView, id);
            if (backTv == null) {
                break missingId;
            }

            id = R.id.option_iv;
            ImageView optionIv = ViewBindings.findChildViewById(rootView, id);
            if (optionIv == null) {
                break missingId;
            }

            id = R.id.option_layout;
            LinearLayout optionLayout = ViewBindings.findChildViewById(rootView, id);
            if (optionLayout == null) {
                break missingId;
            }

            id = R.id.option_tv;
            TextView optionTv = ViewBindings.findChildViewById(rootView, id);
            if (optionTv == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The root cast fails with ClassCastException if the layout's root is not a
            // RelativeLayout.
            return new CustomTitleBarWithCancelBtnBinding((RelativeLayout) rootView, backLayout,
                    backTv, optionIv, optionLayout, optionTv, title);
        }
        // Builds the message from the resource name of the last id tried, for example the name of
        // R.id.option_tv when only that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

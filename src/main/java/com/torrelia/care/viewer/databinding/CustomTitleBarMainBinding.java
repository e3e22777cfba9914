/*
 * Holds typed references to the views of the custom_title_bar_main layout under a RelativeLayout
 * root. These are a back area and an option area, each with an icon, a label and a containing
 * layout, plus a title. inflate creates the root, and bind finds each child by id, failing at the
 * first one that is absent. titleBarRoot and rootView are the same object.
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

public final class CustomTitleBarMainBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView backIv;

    @NonNull
    public final LinearLayout backLayout;

    @NonNull
    public final TextView backTv;

    /**
     * Same object as rootView; bind takes it from the cast root instead of looking it up by id.
     */
    @NonNull
    public final RelativeLayout titleBarRoot;

    @NonNull
    public final ImageView optionIv;

    @NonNull
    public final LinearLayout optionLayout;

    @NonNull
    public final TextView optionTv;

    @NonNull
    public final TextView title;

    /**
     * Private; only bind creates instances, after every required view has been found.
     */
    private CustomTitleBarMainBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backIv,
            @NonNull LinearLayout backLayout, @NonNull TextView backTv,
            @NonNull RelativeLayout titleBarRoot, @NonNull ImageView optionIv,
            @NonNull LinearLayout optionLayout, @NonNull TextView optionTv,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.backIv = backIv;
        this.backLayout = backLayout;
        this.backTv = backTv;
        this.titleBarRoot = titleBarRoot;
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
    public static CustomTitleBarMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand with no parent; the result comes back detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomTitleBarMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false even when attachToParent is true, so the inflater returns the layout
        // root, which bind needs, instead of the parent.
        View root = inflater.inflate(R.layout.custom_title_bar_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomTitleBarMainBinding bind(@NonNull View rootView) {
        // Holds the id of the current lookup so the code after the block can name the view that
        // was absent.
        int id;
        // Each lookup breaks out of this labelled block on null. A normal run returns from inside
        // it, so reaching the code after the block always means a view was absent.
        missingId: {
            id = R.id.back_iv;
            // Searches the descendants of rootView. The order of the lookups decides which id is
            // reported when several are absent; back_iv is checked first.
            ImageView backIv = ViewBindings.findChildViewById(rootView, id);
            if (backIv == null) {
                break missingId;
            }

            id = R.id.back_layout;
            LinearLayout backLayout = ViewBindings.findChildViewById(rootView, id);
            if (backLayout == null) {
                break missingId;
            }

            id = R.id.back_tv;
            TextView backTv = ViewBindings.findChildViewById(rootView, id);
            if (backTv == null) {
                break missingId;
            }

            // A root that is not a RelativeLayout fails here with ClassCastException instead of
            // the missing-id error.
            RelativeLayout titleBarRoot = (RelativeLayout) rootView;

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

            return new CustomTitleBarMainBinding((RelativeLayout) rootView, backIv, backLayout,
                    backTv, titleBarRoot, optionIv, optionLayout, optionTv, title);
        }
        // Turns the numeric id into its resource name. For example, a layout without the title
        // view produces a message ending in the full name of R.id.title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

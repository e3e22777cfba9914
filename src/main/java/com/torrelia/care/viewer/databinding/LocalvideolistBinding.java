/*
 * Binds the local video list screen: a RelativeLayout root holding a LinearLayout, a ListView, an
 * icon and text pair, and a second RelativeLayout. inflate creates the view from localvideolist
 * and passes it to bind. bind resolves the five children by id in a fixed order and returns a
 * binding only when every one is present. Otherwise it throws a NullPointerException naming the
 * first id it did not find.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class LocalvideolistBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Bound from layout_view.
     */
    @NonNull
    public final LinearLayout layoutView;

    /**
     * Bound from locallist_listview.
     */
    @NonNull
    public final ListView listView;

    /**
     * Bound from network_icon.
     */
    @NonNull
    public final ImageView networkIcon;

    /**
     * Bound from network_txt.
     */
    @NonNull
    public final TextView networkText;

    /**
     * Bound from no_video_rl; field names differ from the ids, so search by id when editing the
     * layout.
     */
    @NonNull
    public final RelativeLayout noVideoLayout;

    private LocalvideolistBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout layoutView,
            @NonNull ListView listView, @NonNull ImageView networkIcon, @NonNull TextView networkText,
            @NonNull RelativeLayout noVideoLayout) {
        this.rootView = rootView;
        this.layoutView = layoutView;
        this.listView = listView;
        this.networkIcon = networkIcon;
        this.networkText = networkText;
        this.noVideoLayout = noVideoLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LocalvideolistBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no parent layout parameters and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LocalvideolistBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps parent as a source of layout parameters only. The explicit addView below
        // then needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.localvideolist, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LocalvideolistBinding bind(@NonNull View rootView) {
        int id;
        // Each step records the id before searching, so the error path below always reports the
        // lookup that failed. If network_txt is missing, layout_view, locallist_listview and
        // network_icon resolve, and the exception names network_txt.
        missingId: {
            id = R.id.layout_view;
            LinearLayout layoutView = ViewBindings.findChildViewById(rootView, id);
            if (layoutView == null) {
                break missingId;
            }

            id = R.id.locallist_listview;
            ListView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            id = R.id.network_icon;
            ImageView networkIcon = ViewBindings.findChildViewById(rootView, id);
            if (networkIcon == null) {
                break missingId;
            }

            id = R.id.network_txt;
            TextView networkText = ViewBindings.findChildViewById(rootView, id);
            if (networkText == null) {
                break missingId;
            }

            id = R.id.no_video_rl;
            RelativeLayout noVideoLayout = ViewBindings.findChildViewById(rootView, id);
            if (noVideoLayout == null) {
                break missingId;
            }

            // Reached only when all five lookups succeed. The cast requires the root to be a
            // RelativeLayout.
            return new LocalvideolistBinding((RelativeLayout) rootView, layoutView, listView,
                    networkIcon, networkText, noVideoLayout);
        }
        // getResourceName converts the integer id into its package:type/name form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

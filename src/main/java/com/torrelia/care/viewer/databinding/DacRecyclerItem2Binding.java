/*
 * Holds typed references to the dac_recycler_item2 layout: a LinearLayout root containing
 * containerView plus the dacName, dacStatus and dacType text views and the dacType image. inflate
 * creates the root without attaching it, and bind looks up the five children by id in a fixed
 * order, throwing on the first absent one. Callers fill the views through the public fields after
 * binding.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class DacRecyclerItem2Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout containerView;

    @NonNull
    public final TextView dacNameTv;

    @NonNull
    public final TextView dacStatusTv;

    @NonNull
    public final ImageView dacTypeIv;

    @NonNull
    public final TextView dacTypeTv;

    /**
     * Private; only bind calls it, once all five child views have been found.
     */
    private DacRecyclerItem2Binding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout containerView, @NonNull TextView dacNameTv,
            @NonNull TextView dacStatusTv, @NonNull ImageView dacTypeIv,
            @NonNull TextView dacTypeTv) {
        this.rootView = rootView;
        this.containerView = containerView;
        this.dacNameTv = dacNameTv;
        this.dacStatusTv = dacStatusTv;
        this.dacTypeIv = dacTypeIv;
        this.dacTypeTv = dacTypeTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DacRecyclerItem2Binding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand with no parent, so the root has no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DacRecyclerItem2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false so bind gets the layout root. When attachToParent is true the root is
        // added to parent afterward.
        View root = inflater.inflate(R.layout.dac_recycler_item2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DacRecyclerItem2Binding bind(@NonNull View rootView) {
        // The last id tried; after a failed lookup it names the absent view.
        int id;
        // Each null result breaks to the error code, so the return inside the block is reached
        // only when every view exists.
        missingId: {
            id = R.id.container_view;
            // The lookup searches below rootView, so containerView must be a descendant of the
            // root and not the root itself.
            LinearLayout containerView = ViewBindings.findChildViewById(rootView, id);
            if (containerView == null) {
                break missingId;
            }

            id = R.id.dacName_tv;
            TextView dacNameTv = ViewBindings.findChildViewById(rootView, id);
            if (dacNameTv == null) {
                break missingId;
            }

            id = R.id.dacStatus_tv;
            TextView dacStatusTv = ViewBindings.findChildViewById(rootView, id);
            if (dacStatusTv == null) {
                break missingId;
            }

            id = R.id.dacType_iv;
            ImageView dacTypeIv = ViewBindings.findChildViewById(rootView, id);
            if (dacTypeIv == null) {
                break missingId;
            }

            id = R.id.dacType_tv;
            TextView dacTypeTv = ViewBindings.findChildViewById(rootView, id);
            if (dacTypeTv == null) {
                break missingId;
            }

            // The root must be a LinearLayout or the cast throws ClassCastException.
            return new DacRecyclerItem2Binding((LinearLayout) rootView, containerView, dacNameTv,
                    dacStatusTv, dacTypeIv, dacTypeTv);
        }
        // For example, a layout without dacStatus_tv reports that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

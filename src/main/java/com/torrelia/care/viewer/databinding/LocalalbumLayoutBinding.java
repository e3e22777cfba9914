/*
 * Binds the local album layout: a LinearLayout root with four RelativeLayout sections found by id.
 * inflate creates the view from localalbum_layout and passes it to bind. bind resolves the four
 * sections in a fixed order and throws a NullPointerException naming the first id it cannot find,
 * so a layout that lacks any section cannot produce a binding.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class LocalalbumLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Bound from download_cloud_layout. Field names and ids differ in this class, so search by the
     * id when changing the layout.
     */
    @NonNull
    public final RelativeLayout cloudLayout;

    /**
     * Bound from download_record_layout.
     */
    @NonNull
    public final RelativeLayout recordLayout;

    /**
     * Bound from relayout_time_loacal_pic, spelled as shown in the layout resources.
     */
    @NonNull
    public final RelativeLayout localPicLayout;

    /**
     * Bound from relayout_time_loacal_video.
     */
    @NonNull
    public final RelativeLayout localVideoLayout;

    private LocalalbumLayoutBinding(@NonNull LinearLayout rootView,
                                    @NonNull RelativeLayout cloudLayout,
                                    @NonNull RelativeLayout recordLayout,
                                    @NonNull RelativeLayout localPicLayout,
                                    @NonNull RelativeLayout localVideoLayout) {
        this.rootView = rootView;
        this.cloudLayout = cloudLayout;
        this.recordLayout = recordLayout;
        this.localPicLayout = localPicLayout;
        this.localVideoLayout = localVideoLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LocalalbumLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no parent layout parameters and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LocalalbumLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Adding to parent happens below instead of in inflate, and it needs a non-null parent
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.localalbum_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LocalalbumLayoutBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so a break leaves the missing id in it. If
        // relayout_time_loacal_pic is absent, the first two sections resolve and the error names
        // that third id.
        missingId: {
            id = R.id.download_cloud_layout;
            RelativeLayout cloudLayout = ViewBindings.findChildViewById(rootView, id);
            if (cloudLayout == null) {
                break missingId;
            }

            id = R.id.download_record_layout;
            RelativeLayout recordLayout = ViewBindings.findChildViewById(rootView, id);
            if (recordLayout == null) {
                break missingId;
            }

            id = R.id.relayout_time_loacal_pic;
            RelativeLayout localPicLayout = ViewBindings.findChildViewById(rootView, id);
            if (localPicLayout == null) {
                break missingId;
            }

            id = R.id.relayout_time_loacal_video;
            RelativeLayout localVideoLayout = ViewBindings.findChildViewById(rootView, id);
            if (localVideoLayout == null) {
                break missingId;
            }

            // Runs only after all four sections were found. The root must be a LinearLayout or the
            // cast throws.
            return new LocalalbumLayoutBinding((LinearLayout) rootView, cloudLayout, recordLayout,
                    localPicLayout, localVideoLayout);
        }
        // The resource name makes the message readable instead of showing a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

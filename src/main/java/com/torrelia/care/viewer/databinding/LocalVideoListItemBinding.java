/*
 * Binds one row of the local video list. Eleven child views of a RelativeLayout root are resolved
 * once and kept as public final fields, so code filling the row needs no repeated lookups. inflate
 * creates the row from local_video_list_item and hands it to bind. bind looks each view up by id
 * in a fixed order and builds the binding only when every lookup succeeds; otherwise it throws a
 * NullPointerException naming the first id not found.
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
import com.makeramen.roundedimageview.RoundedImageView;

public final class LocalVideoListItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView arrowImage;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final ImageView forwardImage;

    /**
     * Declared as RoundedImageView, so the view under videolist_cell_icon must be of that class.
     */
    @NonNull
    public final RoundedImageView iconImage;

    @NonNull
    public final TextView pictureSizeText;

    @NonNull
    public final LinearLayout pictureSizeLayout;

    @NonNull
    public final TextView videoDurationText;

    @NonNull
    public final TextView videoSizeText;

    @NonNull
    public final LinearLayout videoSizeLayout;

    @NonNull
    public final TextView videoSizeSeparator;

    /**
     * Bound from videolist_video_type, which lacks the videolist_cell prefix used by the other
     * ids.
     */
    @NonNull
    public final TextView videoTypeText;

    private LocalVideoListItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView arrowImage,
                                      @NonNull TextView dateText, @NonNull ImageView forwardImage,
                                      @NonNull RoundedImageView iconImage, @NonNull TextView pictureSizeText,
                                      @NonNull LinearLayout pictureSizeLayout,
                                      @NonNull TextView videoDurationText, @NonNull TextView videoSizeText,
                                      @NonNull LinearLayout videoSizeLayout,
                                      @NonNull TextView videoSizeSeparator, @NonNull TextView videoTypeText) {
        this.rootView = rootView;
        this.arrowImage = arrowImage;
        this.dateText = dateText;
        this.forwardImage = forwardImage;
        this.iconImage = iconImage;
        this.pictureSizeText = pictureSizeText;
        this.pictureSizeLayout = pictureSizeLayout;
        this.videoDurationText = videoDurationText;
        this.videoSizeText = videoSizeText;
        this.videoSizeLayout = videoSizeLayout;
        this.videoSizeSeparator = videoSizeSeparator;
        this.videoTypeText = videoTypeText;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LocalVideoListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the row gets no parent layout parameters and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LocalVideoListItemBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed so that parent only contributes layout parameters. Adding the view is
        // left to the branch below, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.local_video_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LocalVideoListItemBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block sends every failed lookup to one error path. id is assigned before
        // each search, so after a break it holds the missing id. For example, if
        // videolist_cell_icon is absent, the first three lookups succeed, id becomes
        // videolist_cell_icon, the fourth returns null, and the message names that id.
        missingId: {
            id = R.id.videolist_cell_arrow;
            // findChildViewById searches the views under rootView, so rootView's own id is not
            // matched.
            ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
            if (arrowImage == null) {
                break missingId;
            }

            id = R.id.videolist_cell_date;
            TextView dateText = ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }

            id = R.id.videolist_cell_forward;
            ImageView forwardImage = ViewBindings.findChildViewById(rootView, id);
            if (forwardImage == null) {
                break missingId;
            }

            id = R.id.videolist_cell_icon;
            RoundedImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.videolist_cell_picture_size;
            TextView pictureSizeText = ViewBindings.findChildViewById(rootView, id);
            if (pictureSizeText == null) {
                break missingId;
            }

            id = R.id.videolist_cell_picture_size_layout;
            LinearLayout pictureSizeLayout = ViewBindings.findChildViewById(rootView, id);
            if (pictureSizeLayout == null) {
                break missingId;
            }

            id = R.id.videolist_cell_video_duration;
            TextView videoDurationText = ViewBindings.findChildViewById(rootView, id);
            if (videoDurationText == null) {
                break missingId;
            }

            id = R.id.videolist_cell_video_size;
            TextView videoSizeText = ViewBindings.findChildViewById(rootView, id);
            if (videoSizeText == null) {
                break missingId;
            }

            id = R.id.videolist_cell_video_size_layout;
            LinearLayout videoSizeLayout = ViewBindings.findChildViewById(rootView, id);
            if (videoSizeLayout == null) {
                break missingId;
            }

            id = R.id.videolist_cell_video_size_separator;
            TextView videoSizeSeparator = ViewBindings.findChildViewById(rootView, id);
            if (videoSizeSeparator == null) {
                break missingId;
            }

            id = R.id.videolist_video_type;
            TextView videoTypeText = ViewBindings.findChildViewById(rootView, id);
            if (videoTypeText == null) {
                break missingId;
            }

            // Reached only when all eleven lookups found a view. The cast requires the root to be
            // a RelativeLayout.
            return new LocalVideoListItemBinding((RelativeLayout) rootView, arrowImage, dateText,
                    forwardImage, iconImage, pictureSizeText, pictureSizeLayout, videoDurationText,
                    videoSizeText, videoSizeLayout, videoSizeSeparator, videoTypeText);
        }
        // getResourceName turns the numeric id into its package:type/name form for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

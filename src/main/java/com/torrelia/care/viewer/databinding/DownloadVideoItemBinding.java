/*
 * Builds typed references to the three child views of download_video_item, a duration text and two
 * images, under a ConstraintLayout root. inflate creates the layout and passes its root to bind.
 * bind looks up each id once and builds the object only when all three are present; otherwise it
 * throws a NullPointerException that names the missing id.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class DownloadVideoItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView videoDurationText;

  @NonNull
  public final ImageView videoPlayIcon;

  @NonNull
  public final ImageView videoThumbnailIcon;

  private DownloadVideoItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView videoDurationText, @NonNull ImageView videoPlayIcon,
      @NonNull ImageView videoThumbnailIcon) {
    this.rootView = rootView;
    this.videoDurationText = videoDurationText;
    this.videoPlayIcon = videoPlayIcon;
    this.videoThumbnailIcon = videoThumbnailIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root comes back detached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used only for layout params; the root is added to it just below, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.download_video_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadVideoItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The three checks run in order: video_duration_tv, video_play_iv, video_thumbnail_iv. If only
    // the thumbnail is missing, id holds video_thumbnail_iv when the block is left, and the
    // message names it.
    missingId: {
      id = R.id.video_duration_tv;
      TextView videoDurationText = ViewBindings.findChildViewById(rootView, id);
      if (videoDurationText == null) {
        break missingId;
      }

      id = R.id.video_play_iv;
      ImageView videoPlayIcon = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayIcon == null) {
        break missingId;
      }

      id = R.id.video_thumbnail_iv;
      ImageView videoThumbnailIcon = ViewBindings.findChildViewById(rootView, id);
      if (videoThumbnailIcon == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, even when all three
      // children were found.
      return new DownloadVideoItemBinding((ConstraintLayout) rootView, videoDurationText,
          videoPlayIcon, videoThumbnailIcon);
    }
    // Resolves the failed integer id to its full resource name so the exception text identifies
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Builds typed references to the views of download_video_main under a ConstraintLayout root:
 * cancel, delete and save icons, a thumbnail image with a play icon, status and tips texts, a
 * Guideline and a RingProgressBar. Both inflate overloads route through bind. bind resolves the
 * nine ids in declaration order and passes them to the private constructor, so an instance exists
 * only when every view is present. Several ids, such as cancel_download_iv, download_status_tv and
 * guideline2, also appear in the by-time binding; each lookup searches only the given root.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.view.RingProgressBar;
import com.torrelia.care.viewer.R;

public final class DownloadVideoMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cancelDownloadIcon;

  @NonNull
  public final ImageView deleteVideoIcon;

  @NonNull
  public final TextView downloadStatusText;

  @NonNull
  public final ImageView downloadThumbnailIcon;

  @NonNull
  public final TextView downloadTipsText;

  @NonNull
  public final ImageView downloadVideoPlayIcon;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final RingProgressBar ringProgressBar;

  @NonNull
  public final ImageView saveVideoIcon;

  /**
   * Only bind calls this, and only after all nine lookups have returned non-null views.
   */
  private DownloadVideoMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cancelDownloadIcon, @NonNull ImageView deleteVideoIcon,
      @NonNull TextView downloadStatusText, @NonNull ImageView downloadThumbnailIcon,
      @NonNull TextView downloadTipsText, @NonNull ImageView downloadVideoPlayIcon,
      @NonNull Guideline guideline, @NonNull RingProgressBar ringProgressBar,
      @NonNull ImageView saveVideoIcon) {
    this.rootView = rootView;
    this.cancelDownloadIcon = cancelDownloadIcon;
    this.deleteVideoIcon = deleteVideoIcon;
    this.downloadStatusText = downloadStatusText;
    this.downloadThumbnailIcon = downloadThumbnailIcon;
    this.downloadTipsText = downloadTipsText;
    this.downloadVideoPlayIcon = downloadVideoPlayIcon;
    this.guideline = guideline;
    this.ringProgressBar = ringProgressBar;
    this.saveVideoIcon = saveVideoIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadVideoMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching; the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadVideoMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root itself, which bind expects,
    // rather than the parent.
    View root = inflater.inflate(R.layout.download_video_main, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // unguarded.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadVideoMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup leaves this labeled block early, skipping the constructor call. For
    // example, if download_video_play_iv is absent, five lookups succeed, the sixth breaks out,
    // and id still holds download_video_play_iv for the message.
    missingId: {
      id = R.id.cancel_download_iv;
      ImageView cancelDownloadIcon = ViewBindings.findChildViewById(rootView, id);
      if (cancelDownloadIcon == null) {
        break missingId;
      }

      id = R.id.delete_video_iv;
      ImageView deleteVideoIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteVideoIcon == null) {
        break missingId;
      }

      id = R.id.download_status_tv;
      TextView downloadStatusText = ViewBindings.findChildViewById(rootView, id);
      if (downloadStatusText == null) {
        break missingId;
      }

      // This lookup and the play-icon lookup are present only in this layout's binding, not in the
      // by-time one, which instead has a background view and a ViewPager.
      id = R.id.download_thumbnail_iv;
      ImageView downloadThumbnailIcon = ViewBindings.findChildViewById(rootView, id);
      if (downloadThumbnailIcon == null) {
        break missingId;
      }

      id = R.id.download_tips_tv;
      TextView downloadTipsText = ViewBindings.findChildViewById(rootView, id);
      if (downloadTipsText == null) {
        break missingId;
      }

      id = R.id.download_video_play_iv;
      ImageView downloadVideoPlayIcon = ViewBindings.findChildViewById(rootView, id);
      if (downloadVideoPlayIcon == null) {
        break missingId;
      }

      id = R.id.guideline2;
      // The guideline field is filled from the guideline2 id, so the field name does not match the
      // id.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.ringProgressBar;
      RingProgressBar ringProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (ringProgressBar == null) {
        break missingId;
      }

      id = R.id.save_video_iv;
      ImageView saveVideoIcon = ViewBindings.findChildViewById(rootView, id);
      if (saveVideoIcon == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout; a root of another class fails here with
      // ClassCastException after every child was found.
      return new DownloadVideoMainBinding((ConstraintLayout) rootView, cancelDownloadIcon,
          deleteVideoIcon, downloadStatusText, downloadThumbnailIcon, downloadTipsText,
          downloadVideoPlayIcon, guideline, ringProgressBar, saveVideoIcon);
    }
    // Reached only via a break, so id is always the first id whose view was not found;
    // getResourceName turns it into a readable package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Builds typed references to the views of download_video_by_time_main under a ConstraintLayout
 * root: cancel, delete and save icons, a plain background view, status and tips texts, a
 * Guideline, a RingProgressBar and a ViewPager. inflate inflates the layout, attaches it only when
 * asked, and passes the root to bind. bind resolves all nine ids in a fixed order and calls the
 * private constructor only when each one is found. The resulting object just holds those
 * references and keeps no other state.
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
import androidx.viewpager.widget.ViewPager;

import com.torrelia.care.view.RingProgressBar;
import com.torrelia.care.viewer.R;

public final class DownloadVideoByTimeMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cancelDownloadIcon;

  @NonNull
  public final ImageView deleteVideoIcon;

  @NonNull
  public final View downloadBackground;

  @NonNull
  public final TextView downloadStatusText;

  @NonNull
  public final TextView downloadTipsText;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final RingProgressBar ringProgressBar;

  @NonNull
  public final ImageView saveVideoIcon;

  @NonNull
  public final ViewPager videoPager;

  /**
   * Reached only from bind, after each argument has been checked for null.
   */
  private DownloadVideoByTimeMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cancelDownloadIcon, @NonNull ImageView deleteVideoIcon,
      @NonNull View downloadBackground, @NonNull TextView downloadStatusText,
      @NonNull TextView downloadTipsText, @NonNull Guideline guideline,
      @NonNull RingProgressBar ringProgressBar, @NonNull ImageView saveVideoIcon,
      @NonNull ViewPager videoPager) {
    this.rootView = rootView;
    this.cancelDownloadIcon = cancelDownloadIcon;
    this.deleteVideoIcon = deleteVideoIcon;
    this.downloadBackground = downloadBackground;
    this.downloadStatusText = downloadStatusText;
    this.downloadTipsText = downloadTipsText;
    this.guideline = guideline;
    this.ringProgressBar = ringProgressBar;
    this.saveVideoIcon = saveVideoIcon;
    this.videoPager = videoPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadVideoByTimeMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, for callers that place the
    // root themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadVideoByTimeMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params of the parent's type for the root,
    // while the false flag leaves adding the view to the next step.
    View root = inflater.inflate(R.layout.download_video_by_time_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadVideoByTimeMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in the order below and stop at the first absent id, so only the first missing
    // view is reported even when several are absent.
    missingId: {
      id = R.id.cancel_download_iv;
      // A view that exists under an id but has a different class fails at the assignment with a
      // ClassCastException instead of taking the break.
      ImageView cancelDownloadIcon = ViewBindings.findChildViewById(rootView, id);
      if (cancelDownloadIcon == null) {
        break missingId;
      }

      id = R.id.delete_video_iv;
      ImageView deleteVideoIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteVideoIcon == null) {
        break missingId;
      }

      id = R.id.download_bg;
      // Typed only as View, so a view of any class under download_bg satisfies this lookup.
      View downloadBackground = ViewBindings.findChildViewById(rootView, id);
      if (downloadBackground == null) {
        break missingId;
      }

      id = R.id.download_status_tv;
      TextView downloadStatusText = ViewBindings.findChildViewById(rootView, id);
      if (downloadStatusText == null) {
        break missingId;
      }

      id = R.id.download_tips_tv;
      TextView downloadTipsText = ViewBindings.findChildViewById(rootView, id);
      if (downloadTipsText == null) {
        break missingId;
      }

      id = R.id.guideline2;
      // The field takes its view from the guideline2 id, so the field name and the id differ.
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

      id = R.id.video_pager;
      ViewPager videoPager = ViewBindings.findChildViewById(rootView, id);
      if (videoPager == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast; all nine views are known non-null here.
      return new DownloadVideoByTimeMainBinding((ConstraintLayout) rootView, cancelDownloadIcon,
          deleteVideoIcon, downloadBackground, downloadStatusText, downloadTipsText, guideline,
          ringProgressBar, saveVideoIcon, videoPager);
    }
    // Reached only through a break; id is the last one assigned, which is the one whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

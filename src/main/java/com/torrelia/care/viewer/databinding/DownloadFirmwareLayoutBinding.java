/*
 * Builds typed references to the views of the download_firmware_layout resource under a
 * ConstraintLayout root: a progress bar with its icon and text, a tips text, an error icon, the
 * imageView17 image and two buttons. Both inflate overloads inflate the layout, attach it only on
 * request, and hand the root to bind. bind is the only caller of the constructor. It resolves
 * every child id once, so callers read the public final fields instead of repeating lookups. If
 * any of the eight ids is absent, bind throws rather than returning a partly filled object.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class DownloadFirmwareLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar downloadProgressBar;

  @NonNull
  public final ImageView downloadProgressIcon;

  @NonNull
  public final TextView downloadProgressText;

  @NonNull
  public final TextView downloadTipsText;

  @NonNull
  public final ImageView errorIcon;

  @NonNull
  public final ImageView imageView17;

  @NonNull
  public final Button retryDownloadButton;

  @NonNull
  public final Button startUpgradeButton;

  /**
   * Private, so an instance exists only after bind has found every view; the arguments are stored
   * as given and are all non-null by then.
   */
  private DownloadFirmwareLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar downloadProgressBar, @NonNull ImageView downloadProgressIcon,
      @NonNull TextView downloadProgressText, @NonNull TextView downloadTipsText,
      @NonNull ImageView errorIcon, @NonNull ImageView imageView17,
      @NonNull Button retryDownloadButton, @NonNull Button startUpgradeButton) {
    this.rootView = rootView;
    this.downloadProgressBar = downloadProgressBar;
    this.downloadProgressIcon = downloadProgressIcon;
    this.downloadProgressText = downloadProgressText;
    this.downloadTipsText = downloadTipsText;
    this.errorIcon = errorIcon;
    this.imageView17 = imageView17;
    this.retryDownloadButton = retryDownloadButton;
    this.startUpgradeButton = startUpgradeButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadFirmwareLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout attributes are not turned into layout params, and the
    // root stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadFirmwareLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the inflated root rather than the
    // parent; a given parent only supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.download_firmware_layout, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadFirmwareLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A missing view breaks out of this labeled block, skipping the constructor call and landing
    // on the throw with id still holding the failed id; for example, if download_tips_tv is
    // absent, the first three lookups succeed and the fourth exits.
    missingId: {
      id = R.id.download_progressBar;
      ProgressBar downloadProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (downloadProgressBar == null) {
        break missingId;
      }

      id = R.id.download_progress_iv;
      ImageView downloadProgressIcon = ViewBindings.findChildViewById(rootView, id);
      if (downloadProgressIcon == null) {
        break missingId;
      }

      id = R.id.download_progress_tv;
      TextView downloadProgressText = ViewBindings.findChildViewById(rootView, id);
      if (downloadProgressText == null) {
        break missingId;
      }

      id = R.id.download_tips_tv;
      TextView downloadTipsText = ViewBindings.findChildViewById(rootView, id);
      if (downloadTipsText == null) {
        break missingId;
      }

      id = R.id.error_icon_iv;
      ImageView errorIcon = ViewBindings.findChildViewById(rootView, id);
      if (errorIcon == null) {
        break missingId;
      }

      id = R.id.imageView17;
      ImageView imageView17 = ViewBindings.findChildViewById(rootView, id);
      if (imageView17 == null) {
        break missingId;
      }

      id = R.id.retry_download_btn;
      Button retryDownloadButton = ViewBindings.findChildViewById(rootView, id);
      if (retryDownloadButton == null) {
        break missingId;
      }

      id = R.id.start_upgrade_btn;
      Button startUpgradeButton = ViewBindings.findChildViewById(rootView, id);
      if (startUpgradeButton == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout and runs only after all eight lookups
      // have succeeded.
      return new DownloadFirmwareLayoutBinding((ConstraintLayout) rootView, downloadProgressBar,
          downloadProgressIcon, downloadProgressText, downloadTipsText, errorIcon, imageView17,
          retryDownloadButton, startUpgradeButton);
    }
    // getResourceName yields the full package:type/entry form, so the message ends in something
    // like id/retry_download_btn rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

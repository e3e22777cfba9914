/*
 * Wraps an inflated webview_video_layout tree and keeps direct references to its back row, title
 * bar, web view and progress bar, so callers skip repeated id lookups. Both inflate paths build
 * the tree and pass it to bind. bind fetches each child by id and returns a binding with every
 * field set, or throws an exception that names the first child it could not find.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class WebviewVideoLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout backLayout;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final WebView videoWebView;

  @NonNull
  public final ProgressBar progressBar;

  private WebviewVideoLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout backLayout, @NonNull RelativeLayout titleLayout,
      @NonNull WebView videoWebView, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.backLayout = backLayout;
    this.titleLayout = titleLayout;
    this.videoWebView = videoWebView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the inflater has no container to build layout params for and the
   * root is not attached; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static WebviewVideoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebviewVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; parent is passed only so layout params can be
    // built for it. The attach happens below, so when attachToParent is true parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.webview_video_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebviewVideoLayoutBinding bind(@NonNull View rootView) {
    // Track the id being looked up so a missing view can be named in the exception.
    int id;
    // The lookups run in a fixed order and stop at the first missing view. If back_ll is found but
    // title_rl is not, id still holds R.id.title_rl when the block is left, so the message names
    // title_rl and the later ids are never checked.
    missingId: {
      id = R.id.back_ll;
      LinearLayout backLayout = ViewBindings.findChildViewById(rootView, id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.title_rl;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.video_webview;
      WebView videoWebView = ViewBindings.findChildViewById(rootView, id);
      if (videoWebView == null) {
        break missingId;
      }

      id = R.id.webview_pb;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root is cast without a check, so binding a view whose root is not a ConstraintLayout
      // throws ClassCastException, not the missing-view exception.
      return new WebviewVideoLayoutBinding((ConstraintLayout) rootView, backLayout, titleLayout,
          videoWebView, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

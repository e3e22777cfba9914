/*
 * Binds care_store_main, a RelativeLayout with a load-failure container, a WebView and a progress
 * bar, to typed fields. inflate creates it unattached and passes the root to bind. bind looks up
 * load_fail_layout, webview and webview_pb in that order and throws a NullPointerException naming
 * the first that is missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class CareStoreMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout loadFailLayout;

  @NonNull
  public final WebView webView;

  @NonNull
  public final ProgressBar webviewPb;

  /**
   * Private; only bind calls it, with all three views found.
   */
  private CareStoreMainBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout loadFailLayout, @NonNull WebView webView,
      @NonNull ProgressBar webviewPb) {
    this.rootView = rootView;
    this.loadFailLayout = loadFailLayout;
    this.webView = webView;
    this.webviewPb = webviewPb;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CareStoreMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CareStoreMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned view is the layout root. Attachment follows through addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.care_store_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CareStoreMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; its id is then reported.
    int id;
    missingId: {
      id = R.id.load_fail_layout;
      LinearLayout loadFailLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadFailLayout == null) {
        break missingId;
      }

      // The id is webview in lower case while the field is webView.
      id = R.id.webview;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.webview_pb;
      ProgressBar webviewPb = ViewBindings.findChildViewById(rootView, id);
      if (webviewPb == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new CareStoreMainBinding((RelativeLayout) rootView, loadFailLayout, webView,
          webviewPb);
    }
    // id names the failed lookup, since each break leaves the block straight after it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

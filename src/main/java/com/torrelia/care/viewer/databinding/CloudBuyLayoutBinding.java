/*
 * Binds cloud_buy_layout, whose RelativeLayout root holds a WebView, a LinearLayout, an ImageView
 * and a ProgressBar, to typed fields. The inflate overloads create the tree and hand it to bind.
 * bind resolves the four children by ID in order and either returns a fully populated instance or
 * throws, naming the first ID it could not find.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class CloudBuyLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WebView cloudBuyWebview;

  @NonNull
  public final LinearLayout loadFailLayout;

  @NonNull
  public final ImageView titleLine;

  @NonNull
  public final ProgressBar webviewPb;

  /**
   * Private; bind is the only way in, so all four fields are non-null once an instance exists.
   */
  private CloudBuyLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull WebView cloudBuyWebview, @NonNull LinearLayout loadFailLayout,
      @NonNull ImageView titleLine, @NonNull ProgressBar webviewPb) {
    this.rootView = rootView;
    this.cloudBuyWebview = cloudBuyWebview;
    this.loadFailLayout = loadFailLayout;
    this.titleLine = titleLine;
    this.webviewPb = webviewPb;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CloudBuyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloudBuyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the root's layout params here; attaching happens in the next
    // step, so the root is added at most once.
    View root = inflater.inflate(R.layout.cloud_buy_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a RelativeLayout as rootView; any other root type fails at the cast in the return
   * below.
   */
  @NonNull
  public static CloudBuyLayoutBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    // id tracks the lookup in progress, so the error after the block names exactly the child that
    // was missing, such as webview_pb when the three before it were found.
    missingId: {
      id = R.id.cloud_buy_webview;
      WebView cloudBuyWebview = ViewBindings.findChildViewById(rootView, id);
      if (cloudBuyWebview == null) {
        break missingId;
      }

      id = R.id.load_fail_layout;
      LinearLayout loadFailLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadFailLayout == null) {
        break missingId;
      }

      id = R.id.title_line;
      ImageView titleLine = ViewBindings.findChildViewById(rootView, id);
      if (titleLine == null) {
        break missingId;
      }

      id = R.id.webview_pb;
      ProgressBar webviewPb = ViewBindings.findChildViewById(rootView, id);
      if (webviewPb == null) {
        break missingId;
      }

      return new CloudBuyLayoutBinding((RelativeLayout) rootView, cloudBuyWebview, loadFailLayout,
          titleLine, webviewPb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the store_main layout: a RelativeLayout root with a load-failure LinearLayout, an included
 * title bar and a ProgressWebView. bind looks these up in that order and stops at the first one
 * missing. It wraps the included title view in its own CustomTitleBarMainBinding, so callers reach
 * that view's children through titleLayout. The inflate overloads inflate the layout, attach it
 * only when asked, then delegate to bind.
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
import com.torrelia.care.viewer.webview.ProgressWebView;

public final class StoreMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout loadFailLayout;

  @NonNull
  public final CustomTitleBarMainBinding titleLayout;

  @NonNull
  public final ProgressWebView webView;

  private StoreMainBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout loadFailLayout,
      @NonNull CustomTitleBarMainBinding titleLayout, @NonNull ProgressWebView webView) {
    this.rootView = rootView;
    this.loadFailLayout = loadFailLayout;
    this.titleLayout = titleLayout;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater size the root for it. attachToRoot stays false so that the
    // addView below is the only attach.
    View root = inflater.inflate(R.layout.store_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreMainBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.load_fail_layout;
      LinearLayout loadFailLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadFailLayout == null) {
        break missingId;
      }

      id = R.id.title_layout;
      // Fetched as a plain View because it is the root of an included layout; the next step binds
      // it.
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // This nested bind runs before the webview lookup, so any exception it throws surfaces ahead
      // of a missing webview.
      CustomTitleBarMainBinding binding_titleLayout = CustomTitleBarMainBinding.bind(titleLayout);

      id = R.id.webview;
      ProgressWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new StoreMainBinding((RelativeLayout) rootView, loadFailLayout, binding_titleLayout,
          webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

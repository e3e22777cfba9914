/*
 * View binding for the help_about layout. It holds the RelativeLayout root and five required
 * children: a button, two LinearLayouts, a WebView and a ProgressBar. inflate inflates without
 * attaching, adds the root to the parent itself when asked, and passes the view to bind. bind
 * looks each child up by id in a fixed order and throws, naming the first missing id, unless all
 * are found.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class HelpAboutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button attentionWeChat;

  @NonNull
  public final LinearLayout loadFailLayout;

  @NonNull
  public final LinearLayout weChatSpace;

  @NonNull
  public final WebView webview;

  @NonNull
  public final ProgressBar webviewPb;

  private HelpAboutBinding(@NonNull RelativeLayout rootView, @NonNull Button attentionWeChat,
      @NonNull LinearLayout loadFailLayout, @NonNull LinearLayout weChatSpace,
      @NonNull WebView webview, @NonNull ProgressBar webviewPb) {
    this.rootView = rootView;
    this.attentionWeChat = attentionWeChat;
    this.loadFailLayout = loadFailLayout;
    this.weChatSpace = weChatSpace;
    this.webview = webview;
    this.webviewPb = webviewPb;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the layout root that bind needs.
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.help_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpAboutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still holding that view's id. For example, if webview
    // is absent, the message ends with the webview resource name.
    missingId: {
      id = R.id.attention_WeChat;
      Button attentionWeChat = ViewBindings.findChildViewById(rootView, id);
      if (attentionWeChat == null) {
        break missingId;
      }

      id = R.id.load_fail_layout;
      LinearLayout loadFailLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadFailLayout == null) {
        break missingId;
      }

      id = R.id.weChat_space;
      LinearLayout weChatSpace = ViewBindings.findChildViewById(rootView, id);
      if (weChatSpace == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      id = R.id.webview_pb;
      ProgressBar webviewPb = ViewBindings.findChildViewById(rootView, id);
      if (webviewPb == null) {
        break missingId;
      }

      // The cast requires rootView to be the layout's RelativeLayout root, not one of its
      // children.
      return new HelpAboutBinding((RelativeLayout) rootView, attentionWeChat, loadFailLayout,
          weChatSpace, webview, webviewPb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

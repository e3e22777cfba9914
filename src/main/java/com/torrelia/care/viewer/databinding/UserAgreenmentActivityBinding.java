/*
 * Holds typed references to the views of the user_agreenment_activity layout, so callers use
 * fields instead of repeated id lookups. Both inflate overloads inflate the layout and end in
 * bind. A caller can also pass an already inflated root straight to bind. bind throws if a
 * required child is absent, so a returned instance never holds a null field. The title_layout
 * child is wrapped in its own TitleLayoutBinding rather than kept as a raw view.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;
import com.torrelia.framwork.databinding.TitleLayoutBinding;

public final class UserAgreenmentActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TitleLayoutBinding titleLayout;

  @NonNull
  public final WebView webview;

  private UserAgreenmentActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TitleLayoutBinding titleLayout, @NonNull WebView webview) {
    this.rootView = rootView;
    this.titleLayout = titleLayout;
    this.webview = webview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserAgreenmentActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserAgreenmentActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToParent false lets the root take layout params from
    // parent, while attaching stays under the flag. Passing true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.user_agreenment_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserAgreenmentActivityBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      View titleLayout = ViewBindings.findChildViewById(rootView, R.id.title_layout);
      if (titleLayout == null) {
        id = R.id.title_layout;
        break missingId;
      }
      TitleLayoutBinding binding_titleLayout = TitleLayoutBinding.bind(titleLayout);

      WebView webview = ViewBindings.findChildViewById(rootView, R.id.webview);
      if (webview == null) {
        id = R.id.webview;
        break missingId;
      }

      // The cast expects the layout root to be a ConstraintLayout; a root of another type fails
      // here with ClassCastException.
      return new UserAgreenmentActivityBinding((ConstraintLayout) rootView, binding_titleLayout,
          webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

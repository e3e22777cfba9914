/*
 * Binds the notification_gif_layout view tree, rooted in a RelativeLayout, whose children include
 * a GifImageView from the pl.droidsonroids.gif library alongside a button, texts, images and
 * nested RelativeLayouts. inflate creates the tree and passes its root to bind. bind resolves nine
 * children by ID in a fixed order and throws an exception naming the first missing one. The
 * LinearLayout2 field is taken from the root itself rather than from a lookup, so it and getRoot()
 * refer to the same view.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

import pl.droidsonroids.gif.GifImageView;

public final class NotificationGifLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Despite its name this is a RelativeLayout, and it is the root view itself.
   */
  @NonNull
  public final RelativeLayout LinearLayout2;

  /**
   * The lookup result is assigned to this GifImageView type, so a view of another type at gif_view
   * fails with ClassCastException on assignment.
   */
  @NonNull
  public final GifImageView gifView;

  @NonNull
  public final Button pushAppBtn;

  @NonNull
  public final TextView pushBody;

  @NonNull
  public final ImageView pushClose;

  @NonNull
  public final ImageView pushImg;

  @NonNull
  public final TextView pushTime;

  @NonNull
  public final TextView pushTitle;

  @NonNull
  public final RelativeLayout pushTitleLayout;

  @NonNull
  public final RelativeLayout topLayout;

  private NotificationGifLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout LinearLayout2, @NonNull GifImageView gifView,
      @NonNull Button pushAppBtn, @NonNull TextView pushBody, @NonNull ImageView pushClose,
      @NonNull ImageView pushImg, @NonNull TextView pushTime, @NonNull TextView pushTitle,
      @NonNull RelativeLayout pushTitleLayout, @NonNull RelativeLayout topLayout) {
    this.rootView = rootView;
    this.LinearLayout2 = LinearLayout2;
    this.gifView = gifView;
    this.pushAppBtn = pushAppBtn;
    this.pushBody = pushBody;
    this.pushClose = pushClose;
    this.pushImg = pushImg;
    this.pushTime = pushTime;
    this.pushTitle = pushTitle;
    this.pushTitleLayout = pushTitleLayout;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationGifLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationGifLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so root is this layout's own root while the
    // parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.notification_gif_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationGifLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A null lookup breaks here with id holding the failed ID; reaching the return means all nine
    // lookups succeeded.
    missingId: {
      // The cast happens first, so a root that is not a RelativeLayout throws ClassCastException
      // before any child is checked.
      RelativeLayout LinearLayout2 = (RelativeLayout) rootView;

      id = R.id.gif_view;
      GifImageView gifView = ViewBindings.findChildViewById(rootView, id);
      if (gifView == null) {
        break missingId;
      }

      id = R.id.push_app_btn;
      Button pushAppBtn = ViewBindings.findChildViewById(rootView, id);
      if (pushAppBtn == null) {
        break missingId;
      }

      id = R.id.push_body;
      TextView pushBody = ViewBindings.findChildViewById(rootView, id);
      if (pushBody == null) {
        break missingId;
      }

      id = R.id.push_close;
      ImageView pushClose = ViewBindings.findChildViewById(rootView, id);
      if (pushClose == null) {
        break missingId;
      }

      id = R.id.push_img;
      ImageView pushImg = ViewBindings.findChildViewById(rootView, id);
      if (pushImg == null) {
        break missingId;
      }

      id = R.id.push_time;
      TextView pushTime = ViewBindings.findChildViewById(rootView, id);
      if (pushTime == null) {
        break missingId;
      }

      id = R.id.push_title;
      TextView pushTitle = ViewBindings.findChildViewById(rootView, id);
      if (pushTitle == null) {
        break missingId;
      }

      id = R.id.push_title_layout;
      RelativeLayout pushTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (pushTitleLayout == null) {
        break missingId;
      }

      id = R.id.top_layout;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // rootView and LinearLayout2 both receive the same root object.
      return new NotificationGifLayoutBinding((RelativeLayout) rootView, LinearLayout2, gifView,
          pushAppBtn, pushBody, pushClose, pushImg, pushTime, pushTitle, pushTitleLayout,
          topLayout);
    }
    // Turns the numeric ID into its resource name for the message; e.g. a tree lacking only
    // top_layout passes eight lookups, and the message names top_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

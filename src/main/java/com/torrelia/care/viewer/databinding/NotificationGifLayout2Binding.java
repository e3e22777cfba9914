/*
 * Binds the notification_gif_layout2 view tree, exposing its root and eleven required children:
 * three images, a progress bar, a button, three texts, a RelativeLayout and two plain views.
 * inflate creates the tree and forwards its root to bind. bind checks the children one ID at a
 * time in a fixed order and throws naming the first one it cannot find. The container field is
 * never looked up: bind sets it to the root view itself, so container and getRoot() return the
 * same object.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class NotificationGifLayout2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; it comes from a cast of the root, not from an ID lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView gifView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button pushAppButton;

  @NonNull
  public final TextView pushBody;

  @NonNull
  public final ImageView pushClose;

  @NonNull
  public final ImageView pushImage;

  @NonNull
  public final TextView pushTime;

  @NonNull
  public final TextView pushTitle;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View view10;

  @NonNull
  public final View view11;

  @NonNull
  public final RelativeLayout relativeGif;

  /**
   * Parameter order differs from field order (relativeGif comes before view10 and view11), so a
   * caller must follow this list rather than the field declarations.
   */
  private NotificationGifLayout2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView gifView,
      @NonNull ProgressBar progressBar, @NonNull Button pushAppButton, @NonNull TextView pushBody,
      @NonNull ImageView pushClose, @NonNull ImageView pushImage, @NonNull TextView pushTime,
      @NonNull TextView pushTitle, @NonNull RelativeLayout relativeGif, @NonNull View view10,
      @NonNull View view11) {
    this.rootView = rootView;
    this.container = container;
    this.gifView = gifView;
    this.progressBar = progressBar;
    this.pushAppButton = pushAppButton;
    this.pushBody = pushBody;
    this.pushClose = pushClose;
    this.pushImage = pushImage;
    this.pushTime = pushTime;
    this.pushTitle = pushTitle;
    this.relativeGif = relativeGif;
    this.view10 = view10;
    this.view11 = view11;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationGifLayout2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationGifLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the returned view is this layout's root
    // and not the parent, while the parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.notification_gif_layout2, parent, false);
    if (attachToParent) {
      // Assumes a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationGifLayout2Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks out of this block with id naming the missing view, so the error
    // thrown after the block names the first absent child in the order below.
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException ahead of any missing-ID check.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.gif_view;
      ImageView gifView = ViewBindings.findChildViewById(rootView, id);
      if (gifView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.push_app_btn;
      Button pushAppButton = ViewBindings.findChildViewById(rootView, id);
      if (pushAppButton == null) {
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
      ImageView pushImage = ViewBindings.findChildViewById(rootView, id);
      if (pushImage == null) {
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

      id = R.id.relative_gif;
      RelativeLayout relativeGif = ViewBindings.findChildViewById(rootView, id);
      if (relativeGif == null) {
        break missingId;
      }

      // view10 and view11 are held as plain View, so a view of any type carrying these IDs
      // satisfies the check.
      id = R.id.view10;
      View view10 = ViewBindings.findChildViewById(rootView, id);
      if (view10 == null) {
        break missingId;
      }

      id = R.id.view11;
      View view11 = ViewBindings.findChildViewById(rootView, id);
      if (view11 == null) {
        break missingId;
      }

      return new NotificationGifLayout2Binding((ConstraintLayout) rootView, container, gifView,
          progressBar, pushAppButton, pushBody, pushClose, pushImage, pushTime, pushTitle,
          relativeGif, view10, view11);
    }
    // Converts the numeric ID to its resource name for the message; e.g. if only push_time is
    // absent, the first six lookups succeed and the message names push_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

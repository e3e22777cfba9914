/*
 * View-binding holder for the notification layout, which shows a push's content, date, image and
 * type on a LinearLayout root. inflate creates the view and optionally adds it to a parent, then
 * calls bind. bind checks the four children in order and throws on the first one missing, naming
 * its resource.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class LayoutNotificationBinding implements ViewBinding {
  /**
   * The root that getRoot returns. bind requires it to be a LinearLayout and casts the view it is
   * given.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView pushContent;

  @NonNull
  public final TextView pushDate;

  @NonNull
  public final ImageView pushImg;

  @NonNull
  public final TextView pushType;

  private LayoutNotificationBinding(@NonNull LinearLayout rootView, @NonNull TextView pushContent,
      @NonNull TextView pushDate, @NonNull ImageView pushImg, @NonNull TextView pushType) {
    this.rootView = rootView;
    this.pushContent = pushContent;
    this.pushDate = pushDate;
    this.pushImg = pushImg;
    this.pushType = pushType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // A detached inflate with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here. Attachment is done by the explicit addView below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNotificationBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // Leaving this block through break goes straight to the throw below. The lookups run in the
    // order content, date, image, type.
    missingId: {
      id = R.id.push_content;
      TextView pushContent = ViewBindings.findChildViewById(rootView, id);
      if (pushContent == null) {
        break missingId;
      }

      id = R.id.push_date;
      TextView pushDate = ViewBindings.findChildViewById(rootView, id);
      if (pushDate == null) {
        break missingId;
      }

      id = R.id.push_img;
      ImageView pushImg = ViewBindings.findChildViewById(rootView, id);
      if (pushImg == null) {
        break missingId;
      }

      id = R.id.push_type;
      TextView pushType = ViewBindings.findChildViewById(rootView, id);
      if (pushType == null) {
        break missingId;
      }

      // Reached only when all four views were found.
      return new LayoutNotificationBinding((LinearLayout) rootView, pushContent, pushDate, pushImg,
          pushType);
    }
    // The id at the failed break is turned into a resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds one wifi_list_item row. After inflation, bind finds two images and the name text beneath
 * the root and stores them together with the root itself. A row can then be filled through fixed
 * references, and a missing child stops binding with an exception naming its id.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class WifiListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView3;

  /**
   * This is the same object that getRoot() returns, not a separate child; bind fills it from
   * rootView rather than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final ImageView wifiImage;

  @NonNull
  public final TextView wifiNameText;

  private WifiListItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView3,
      @NonNull ConstraintLayout itemLayout, @NonNull ImageView wifiImage,
      @NonNull TextView wifiNameText) {
    this.rootView = rootView;
    this.imageView3 = imageView3;
    this.itemLayout = itemLayout;
    this.wifiImage = wifiImage;
    this.wifiNameText = wifiNameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WifiListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WifiListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater size the row for that container, while
    // the attach itself is left to the addView call below.
    View root = inflater.inflate(R.layout.wifi_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WifiListItemBinding bind(@NonNull View rootView) {
    // Track the id being looked up so a missing view can be named in the exception.
    int id;
    // Lookups run as imageView3, then wifi_img, then wifi_name_txt. If imageView3 and wifi_img are
    // found but wifi_name_txt is not, id holds R.id.wifi_name_txt on exit, and only that id
    // appears in the message.
    missingId: {
      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      // This cast runs before the wifi_img lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException even when every child is present.
      ConstraintLayout itemLayout = (ConstraintLayout) rootView;

      id = R.id.wifi_img;
      ImageView wifiImage = ViewBindings.findChildViewById(rootView, id);
      if (wifiImage == null) {
        break missingId;
      }

      id = R.id.wifi_name_txt;
      TextView wifiNameText = ViewBindings.findChildViewById(rootView, id);
      if (wifiNameText == null) {
        break missingId;
      }

      return new WifiListItemBinding((ConstraintLayout) rootView, imageView3, itemLayout, wifiImage,
          wifiNameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the four required views of device_traffic_tips_layout, whose root is a ConstraintLayout,
 * to final fields. inflate builds the layout detached, attaches it on request, and then hands it
 * to bind. bind either fills every field or throws, naming the first id it could not find.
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

public final class DeviceTrafficTipsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView blur;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView shutDown;

  @NonNull
  public final TextView trafficTipsTitle;

  private DeviceTrafficTipsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView blur, @NonNull TextView content, @NonNull ImageView shutDown,
      @NonNull TextView trafficTipsTitle) {
    this.rootView = rootView;
    this.blur = blur;
    this.content = content;
    this.shutDown = shutDown;
    this.trafficTipsTitle = trafficTipsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceTrafficTipsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is neither attached nor given a container's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceTrafficTipsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added by hand below instead of through the inflater, which lets the same View
    // reach bind in both cases. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.device_traffic_tips_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceTrafficTipsLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The lookups run in the order blur, content, shut_down, traffic_tips_title. If both content
    // and shut_down are missing, only content is reported, because the break happens before
    // shut_down is tried.
    missingId: {
      id = R.id.blur;
      ImageView blur = ViewBindings.findChildViewById(rootView, id);
      if (blur == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.shut_down;
      ImageView shutDown = ViewBindings.findChildViewById(rootView, id);
      if (shutDown == null) {
        break missingId;
      }

      id = R.id.traffic_tips_title;
      TextView trafficTipsTitle = ViewBindings.findChildViewById(rootView, id);
      if (trafficTipsTitle == null) {
        break missingId;
      }

      // The root is cast, so the layout's top element must be a ConstraintLayout.
      return new DeviceTrafficTipsLayoutBinding((ConstraintLayout) rootView, blur, content,
          shutDown, trafficTipsTitle);
    }
    // Runs only after a break and turns the failing id into its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

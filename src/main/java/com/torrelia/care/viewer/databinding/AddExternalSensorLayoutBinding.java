/*
 * Gives typed access to the add-external-sensor screen: inflate builds the RelativeLayout-rooted
 * tree and bind resolves seven required children, among them a back row, a title bar and an
 * explanation image and text, before constructing the holder. bind throws on the first child it
 * cannot find, so all fields are non-null on a returned instance.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class AddExternalSensorLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button addSensorBtn;

  @NonNull
  public final ImageView addSensorExplainIv;

  @NonNull
  public final TextView addSensorExplainTv;

  @NonNull
  public final LinearLayout backLayout;

  @NonNull
  public final TextView backTv;

  @NonNull
  public final TextView titleTv;

  /**
   * A nested RelativeLayout child, distinct from the private root even though both have the same
   * class.
   */
  @NonNull
  public final RelativeLayout titleRl;

  private AddExternalSensorLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull Button addSensorBtn, @NonNull ImageView addSensorExplainIv,
      @NonNull TextView addSensorExplainTv, @NonNull LinearLayout backLayout,
      @NonNull TextView backTv, @NonNull TextView titleTv, @NonNull RelativeLayout titleRl) {
    this.rootView = rootView;
    this.addSensorBtn = addSensorBtn;
    this.addSensorExplainIv = addSensorExplainIv;
    this.addSensorExplainTv = addSensorExplainTv;
    this.backLayout = backLayout;
    this.backTv = backTv;
    this.titleTv = titleTv;
    this.titleRl = titleRl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddExternalSensorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddExternalSensorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the RelativeLayout root; a given parent only
    // supplies layout params until addView runs below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.add_external_sensor_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddExternalSensorLayoutBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block with its id still in "id".
    int id;
    missingId: {
      id = R.id.add_sensor_btn;
      Button addSensorBtn = ViewBindings.findChildViewById(rootView, id);
      if (addSensorBtn == null) {
        break missingId;
      }

      id = R.id.add_sensor_explain_iv;
      ImageView addSensorExplainIv = ViewBindings.findChildViewById(rootView, id);
      if (addSensorExplainIv == null) {
        break missingId;
      }

      id = R.id.add_sensor_explain_tv;
      TextView addSensorExplainTv = ViewBindings.findChildViewById(rootView, id);
      if (addSensorExplainTv == null) {
        break missingId;
      }

      id = R.id.back_layout;
      LinearLayout backLayout = ViewBindings.findChildViewById(rootView, id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.back_tv;
      TextView backTv = ViewBindings.findChildViewById(rootView, id);
      if (backTv == null) {
        break missingId;
      }

      // The field titleTv is resolved from the id title, not a title_tv id, so renaming either
      // side breaks the lookup.
      id = R.id.title;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The title bar container is checked last; reaching the return means all seven children
      // exist.
      id = R.id.title_rl;
      RelativeLayout titleRl = ViewBindings.findChildViewById(rootView, id);
      if (titleRl == null) {
        break missingId;
      }

      // Casts the root; the layout's top element must stay a RelativeLayout.
      return new AddExternalSensorLayoutBinding((RelativeLayout) rootView, addSensorBtn,
          addSensorExplainIv, addSensorExplainTv, backLayout, backTv, titleTv, titleRl);
    }
    // Resolves the failing id to its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

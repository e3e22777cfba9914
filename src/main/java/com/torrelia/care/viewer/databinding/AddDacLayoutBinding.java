/*
 * Holds typed references to the children of the add_dac layout: inflate builds the view tree and
 * bind resolves five required children (an EditText, an ImageView, a RecyclerView, a Button and a
 * TextView) under a LinearLayout root. bind fails with an exception naming the first missing id,
 * so a constructed instance never carries a null field.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class AddDacLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText dacNameEt;

  @NonNull
  public final ImageView dacTypeIv;

  /**
   * Only the RecyclerView itself is bound; no adapter or layout manager is set here.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button resetNextBtn;

  @NonNull
  public final TextView sensorNameTv;

  private AddDacLayoutBinding(@NonNull LinearLayout rootView, @NonNull EditText dacNameEt,
      @NonNull ImageView dacTypeIv, @NonNull RecyclerView recyclerView,
      @NonNull Button resetNextBtn, @NonNull TextView sensorNameTv) {
    this.rootView = rootView;
    this.dacNameEt = dacNameEt;
    this.dacTypeIv = dacTypeIv;
    this.recyclerView = recyclerView;
    this.resetNextBtn = resetNextBtn;
    this.sensorNameTv = sensorNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddDacLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the view is returned detached and gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddDacLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the LinearLayout, not the parent; the manual
    // addView below does the attaching and will throw if attachToParent is true while parent is
    // null.
    View root = inflater.inflate(R.layout.add_dac_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddDacLayoutBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block with its id still in "id".
    int id;
    missingId: {
      id = R.id.dac_name_et;
      EditText dacNameEt = ViewBindings.findChildViewById(rootView, id);
      if (dacNameEt == null) {
        break missingId;
      }

      id = R.id.dac_type_iv;
      ImageView dacTypeIv = ViewBindings.findChildViewById(rootView, id);
      if (dacTypeIv == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.reset_next_btn;
      Button resetNextBtn = ViewBindings.findChildViewById(rootView, id);
      if (resetNextBtn == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all five children were found.
      id = R.id.sensor_name_tv;
      TextView sensorNameTv = ViewBindings.findChildViewById(rootView, id);
      if (sensorNameTv == null) {
        break missingId;
      }

      // Casting the root requires the layout's top view to be a LinearLayout.
      return new AddDacLayoutBinding((LinearLayout) rootView, dacNameEt, dacTypeIv, recyclerView,
          resetNextBtn, sensorNameTv);
    }
    // The id left by the failed lookup is converted to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

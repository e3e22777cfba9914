/*
 * Binds the edit_device_name layout to five typed view fields under a LinearLayout root. inflate
 * creates the view tree and then delegates to bind, which finds each child by id in a fixed order.
 * bind then either constructs the binding or throws for the first id it cannot find. The
 * references stay tied to the bound tree.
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

public final class EditDeviceNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText cameraInput;

  @NonNull
  public final ImageView clearText;

  @NonNull
  public final TextView name;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button updateCamera;

  /**
   * Reached only from bind after all five lookups succeed, so each stored reference is non-null.
   */
  private EditDeviceNameBinding(@NonNull LinearLayout rootView, @NonNull EditText cameraInput,
      @NonNull ImageView clearText, @NonNull TextView name, @NonNull RecyclerView recyclerView,
      @NonNull Button updateCamera) {
    this.rootView = rootView;
    this.cameraInput = cameraInput;
    this.clearText = clearText;
    this.name = name;
    this.recyclerView = recyclerView;
    this.updateCamera = updateCamera;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditDeviceNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditDeviceNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false so the inflater returns the layout root, not parent.
    // Attaching then happens by hand, which needs a non-null parent or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.edit_device_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's root. A root that is not a LinearLayout makes the cast at
   * construction throw ClassCastException, even when every child is found.
   */
  @NonNull
  public static EditDeviceNameBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Checks run in this order, so if camera_input and update_camera are both absent, only
      // camera_input is named in the exception.
      id = R.id.camera_input;
      EditText cameraInput = ViewBindings.findChildViewById(rootView, id);
      if (cameraInput == null) {
        break missingId;
      }

      id = R.id.clear_text;
      ImageView clearText = ViewBindings.findChildViewById(rootView, id);
      if (clearText == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.update_camera;
      Button updateCamera = ViewBindings.findChildViewById(rootView, id);
      if (updateCamera == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null.
      return new EditDeviceNameBinding((LinearLayout) rootView, cameraInput, clearText, name,
          recyclerView, updateCamera);
    }
    // id still holds the lookup that failed. getResourceName renders it as package:type/entry, for
    // example com.torrelia.care.viewer:id/name, and throws Resources.NotFoundException for an
    // unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds sixteen views of select_other_way_add_device (six ImageViews, seven TextViews and three
 * plain Views) under a ConstraintLayout root. inflate builds the tree and hands its root to bind.
 * bind looks the ids up in the order the fields are declared and calls the private constructor
 * only after all sixteen are found. The first absent id stops the search and is reported by
 * resource name in a NullPointerException. The field names are the layout ids as written, numbers
 * included.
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

/**
 * Like the other bindings in this package, it holds only final view references set by the
 * constructor.
 */
public final class SelectOtherWayAddDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Ids such as imageView33 and textView33 are separate resources, so the shared number 33 does
   * not link the two views.
   */
  @NonNull
  public final ImageView imageView25;

  @NonNull
  public final ImageView imageView27;

  @NonNull
  public final ImageView imageView30;

  @NonNull
  public final ImageView imageView31;

  @NonNull
  public final ImageView imageView32;

  @NonNull
  public final ImageView imageView33;

  @NonNull
  public final TextView textView33;

  @NonNull
  public final TextView textView35;

  @NonNull
  public final TextView textView39;

  @NonNull
  public final TextView textView42;

  @NonNull
  public final TextView textView43;

  @NonNull
  public final TextView textView44;

  @NonNull
  public final TextView textView45;

  /**
   * view12, view15 and view16 are typed as plain View, so any widget class under those ids
   * satisfies the lookup; only their presence is checked.
   */
  @NonNull
  public final View view12;

  @NonNull
  public final View view15;

  @NonNull
  public final View view16;

  private SelectOtherWayAddDeviceBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView imageView25, @NonNull ImageView imageView27,
      @NonNull ImageView imageView30, @NonNull ImageView imageView31,
      @NonNull ImageView imageView32, @NonNull ImageView imageView33, @NonNull TextView textView33,
      @NonNull TextView textView35, @NonNull TextView textView39, @NonNull TextView textView42,
      @NonNull TextView textView43, @NonNull TextView textView44, @NonNull TextView textView45,
      @NonNull View view12, @NonNull View view15, @NonNull View view16) {
    // Plain assignments; no argument is checked here because bind has already rejected nulls.
    this.root = root;
    this.imageView25 = imageView25;
    this.imageView27 = imageView27;
    this.imageView30 = imageView30;
    this.imageView31 = imageView31;
    this.imageView32 = imageView32;
    this.imageView33 = imageView33;
    this.textView33 = textView33;
    this.textView35 = textView35;
    this.textView39 = textView39;
    this.textView42 = textView42;
    this.textView43 = textView43;
    this.textView44 = textView44;
    this.textView45 = textView45;
    this.view12 = view12;
    this.view15 = view15;
    this.view16 = view16;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static SelectOtherWayAddDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent, the root's own layout params from the XML are not applied until
    // it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectOtherWayAddDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false returns the layout's root instead of parent, which bind needs because it casts
    // that root to ConstraintLayout.
    View root = inflater.inflate(R.layout.select_other_way_add_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectOtherWayAddDeviceBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // If, say, imageView30 and textView42 are both missing, the checks stop at imageView30: id
      // still holds R.id.imageView30 when control leaves the block, and the message ends with
      // id/imageView30.
      id = R.id.imageView25;
      ImageView imageView25 = ViewBindings.findChildViewById(rootView, id);
      if (imageView25 == null) {
        break missingId;
      }

      id = R.id.imageView27;
      ImageView imageView27 = ViewBindings.findChildViewById(rootView, id);
      if (imageView27 == null) {
        break missingId;
      }

      id = R.id.imageView30;
      ImageView imageView30 = ViewBindings.findChildViewById(rootView, id);
      if (imageView30 == null) {
        break missingId;
      }

      id = R.id.imageView31;
      ImageView imageView31 = ViewBindings.findChildViewById(rootView, id);
      if (imageView31 == null) {
        break missingId;
      }

      id = R.id.imageView32;
      ImageView imageView32 = ViewBindings.findChildViewById(rootView, id);
      if (imageView32 == null) {
        break missingId;
      }

      id = R.id.imageView33;
      ImageView imageView33 = ViewBindings.findChildViewById(rootView, id);
      if (imageView33 == null) {
        break missingId;
      }

      // The image lookups all come first, so a missing text view is reported only when all six
      // ImageViews exist.
      id = R.id.textView33;
      TextView textView33 = ViewBindings.findChildViewById(rootView, id);
      if (textView33 == null) {
        break missingId;
      }

      id = R.id.textView35;
      TextView textView35 = ViewBindings.findChildViewById(rootView, id);
      if (textView35 == null) {
        break missingId;
      }

      id = R.id.textView39;
      TextView textView39 = ViewBindings.findChildViewById(rootView, id);
      if (textView39 == null) {
        break missingId;
      }

      id = R.id.textView42;
      TextView textView42 = ViewBindings.findChildViewById(rootView, id);
      if (textView42 == null) {
        break missingId;
      }

      id = R.id.textView43;
      TextView textView43 = ViewBindings.findChildViewById(rootView, id);
      if (textView43 == null) {
        break missingId;
      }

      id = R.id.textView44;
      TextView textView44 = ViewBindings.findChildViewById(rootView, id);
      if (textView44 == null) {
        break missingId;
      }

      id = R.id.textView45;
      TextView textView45 = ViewBindings.findChildViewById(rootView, id);
      if (textView45 == null) {
        break missingId;
      }

      // A plain View lookup cannot fail on type, only on absence; a null result here takes the
      // same error path as any other.
      id = R.id.view12;
      View view12 = ViewBindings.findChildViewById(rootView, id);
      if (view12 == null) {
        break missingId;
      }

      id = R.id.view15;
      View view15 = ViewBindings.findChildViewById(rootView, id);
      if (view15 == null) {
        break missingId;
      }

      id = R.id.view16;
      View view16 = ViewBindings.findChildViewById(rootView, id);
      if (view16 == null) {
        break missingId;
      }

      // The root cast is the last check, so a root that is not a ConstraintLayout passes all
      // sixteen lookups and then throws ClassCastException here.
      return new SelectOtherWayAddDeviceBinding((ConstraintLayout) rootView, imageView25,
          imageView27, imageView30, imageView31, imageView32, imageView33, textView33, textView35,
          textView39, textView42, textView43, textView44, textView45, view12, view15, view16);
    }
    // id at this point is the last one assigned in the block, which is the one whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

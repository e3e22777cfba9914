/*
 * Wraps the message_type_item resource in typed references to a selection image and a type-name
 * text inside a RelativeLayout root. inflate creates the hierarchy and passes its root to bind.
 * bind requires both children and throws a NullPointerException naming the first one it cannot
 * find.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class MessageTypeItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView selectedIv;

  @NonNull
  public final TextView typeNameTv;

  private MessageTypeItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView selectedIv,
      @NonNull TextView typeNameTv) {
    this.rootView = rootView;
    this.selectedIv = selectedIv;
    this.typeNameTv = typeNameTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the caller receives a detached root and must add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflation from attaching; parent only contributes layout params.
    View root = inflater.inflate(R.layout.message_type_item, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageTypeItemBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // selected_iv is resolved before type_name_tv, so when both are absent the exception names
    // selected_iv.
    missingId: {
      id = R.id.selected_iv;
      ImageView selectedIv = ViewBindings.findChildViewById(rootView, id);
      if (selectedIv == null) {
        break missingId;
      }

      id = R.id.type_name_tv;
      TextView typeNameTv = ViewBindings.findChildViewById(rootView, id);
      if (typeNameTv == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout's root is not a RelativeLayout.
      return new MessageTypeItemBinding((RelativeLayout) rootView, selectedIv, typeNameTv);
    }
    // Translates the numeric id of the missing view into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

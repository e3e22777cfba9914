/*
 * Wraps the message_main_layout resource in typed references to a DropDownMenu and a title
 * RelativeLayout inside a LinearLayout root. inflate loads the layout and hands its root to bind.
 * bind resolves both children by id and builds the binding only if both are present, otherwise it
 * throws with the missing view's name.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.view.DropDownMenu;
import com.torrelia.care.viewer.R;

public final class MessageMainLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DropDownMenu dropDownMenu;

  @NonNull
  public final RelativeLayout titleLayout;

  private MessageMainLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull DropDownMenu dropDownMenu, @NonNull RelativeLayout titleLayout) {
    this.rootView = rootView;
    this.dropDownMenu = dropDownMenu;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageMainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached with default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if any, is used only for layout params here; the explicit addView below performs the
    // attachment.
    View root = inflater.inflate(R.layout.message_main_layout, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent=true throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageMainLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // dropDownMenu is checked first, so if both views are absent the error names dropDownMenu.
    missingId: {
      id = R.id.dropDownMenu;
      DropDownMenu dropDownMenu = ViewBindings.findChildViewById(rootView, id);
      if (dropDownMenu == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; otherwise it throws
      // ClassCastException.
      return new MessageMainLayoutBinding((LinearLayout) rootView, dropDownMenu, titleLayout);
    }
    // id holds the view whose lookup failed, and its resource name is put into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

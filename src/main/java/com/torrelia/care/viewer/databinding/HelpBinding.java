/*
 * View binding for the help layout: a LinearLayout root with four required RelativeLayout rows and
 * a required ImageView divider. inflate inflates without attaching, optionally adds the root to
 * the parent, then binds. bind finds each child by id in declaration order and builds the holder
 * only after all five are found. Otherwise it throws a NullPointerException naming the first
 * missing id.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class HelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout commonQuestionLayout;

  @NonNull
  public final ImageView commonQuestionLine;

  @NonNull
  public final RelativeLayout helpLayout;

  @NonNull
  public final RelativeLayout sendLogLayout;

  @NonNull
  public final RelativeLayout updateOldDeviceRl;

  private HelpBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout commonQuestionLayout, @NonNull ImageView commonQuestionLine,
      @NonNull RelativeLayout helpLayout, @NonNull RelativeLayout sendLogLayout,
      @NonNull RelativeLayout updateOldDeviceRl) {
    this.rootView = rootView;
    this.commonQuestionLayout = commonQuestionLayout;
    this.commonQuestionLine = commonQuestionLine;
    this.helpLayout = helpLayout;
    this.sendLogLayout = sendLogLayout;
    this.updateOldDeviceRl = updateOldDeviceRl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's own layout_ attributes are not applied as layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent true requires a non-null parent. The root is added only after inflation so
    // that bind receives the inflated root, not the parent.
    View root = inflater.inflate(R.layout.help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it at the failed view's id. For example,
    // if send_log_layout is absent, the three earlier lookups succeed and the message names
    // send_log_layout.
    missingId: {
      id = R.id.common_question_layout;
      RelativeLayout commonQuestionLayout = ViewBindings.findChildViewById(rootView, id);
      if (commonQuestionLayout == null) {
        break missingId;
      }

      id = R.id.common_question_line;
      ImageView commonQuestionLine = ViewBindings.findChildViewById(rootView, id);
      if (commonQuestionLine == null) {
        break missingId;
      }

      id = R.id.help_layout;
      RelativeLayout helpLayout = ViewBindings.findChildViewById(rootView, id);
      if (helpLayout == null) {
        break missingId;
      }

      id = R.id.send_log_layout;
      RelativeLayout sendLogLayout = ViewBindings.findChildViewById(rootView, id);
      if (sendLogLayout == null) {
        break missingId;
      }

      id = R.id.update_old_device_rl;
      RelativeLayout updateOldDeviceRl = ViewBindings.findChildViewById(rootView, id);
      if (updateOldDeviceRl == null) {
        break missingId;
      }

      // The cast requires rootView to be the layout's LinearLayout root.
      return new HelpBinding((LinearLayout) rootView, commonQuestionLayout, commonQuestionLine,
          helpLayout, sendLogLayout, updateOldDeviceRl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the seven required views of dialog_check_version to final fields under a RelativeLayout
 * root. Callers get an instance from either inflate overload, which inflates the layout detached,
 * optionally adds it to a parent, and then calls bind, or they call bind directly on an existing
 * view. bind does the lookups in order and stops with an exception at the first missing id, so a
 * returned instance has every field set.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class DialogCheckVersionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button dialogNeutral;

  @NonNull
  public final Button dialogPositive;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView title;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewTitle;

  /**
   * Only bind calls this, and only after all seven lookups have succeeded.
   */
  private DialogCheckVersionBinding(@NonNull RelativeLayout rootView, @NonNull Button dialogNeutral,
      @NonNull Button dialogPositive, @NonNull LinearLayout linear, @NonNull TextView message,
      @NonNull TextView title, @NonNull View viewLine, @NonNull View viewTitle) {
    this.rootView = rootView;
    this.dialogNeutral = dialogNeutral;
    this.dialogPositive = dialogPositive;
    this.linear = linear;
    this.message = message;
    this.title = title;
    this.viewLine = viewLine;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCheckVersionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the dialog's root ends up unattached and without a container's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCheckVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then calling addView keeps the returned root identical to the one
    // that is attached. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_check_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCheckVersionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The order of the lookups decides which id is reported when several are absent. With both
    // message and title missing, id is left at R.id.message, and title is never searched.
    missingId: {
      id = R.id.dialog_neutral;
      Button dialogNeutral = ViewBindings.findChildViewById(rootView, id);
      if (dialogNeutral == null) {
        break missingId;
      }

      id = R.id.dialog_positive;
      Button dialogPositive = ViewBindings.findChildViewById(rootView, id);
      if (dialogPositive == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_title;
      View viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }

      // The cast means this binding only fits a layout whose root is a RelativeLayout.
      return new DialogCheckVersionBinding((RelativeLayout) rootView, dialogNeutral, dialogPositive,
          linear, message, title, viewLine, viewTitle);
    }
    // Only reachable by a break out of the block. The exception text carries the resource name of
    // the one id that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references into the activity_human_owner_change layout: a confirm Button, two
 * ImageViews, a state TextView and the LinearLayout root. inflate creates the views from the
 * layout and calls bind with the root. bind finds four children by id and reuses the root itself
 * for rootLayout, then builds an instance. If any child is absent, it throws naming the first
 * missing id.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class ActivityHumanOwnerChangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button humanOwnerChangeConfirm;

  @NonNull
  public final ImageView humanOwnerChangeFailed;

  @NonNull
  public final ImageView humanOwnerChangeOn;

  @NonNull
  public final TextView humanOwnerChangeState;

  /**
   * Refers to the same LinearLayout object as rootView, since bind fills both from the one view it
   * receives.
   */
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Only bind calls this, and only once all four lookups have returned views.
   */
  private ActivityHumanOwnerChangeBinding(@NonNull LinearLayout rootView,
      @NonNull Button humanOwnerChangeConfirm, @NonNull ImageView humanOwnerChangeFailed,
      @NonNull ImageView humanOwnerChangeOn, @NonNull TextView humanOwnerChangeState,
      @NonNull LinearLayout rootLayout) {
    this.rootView = rootView;
    this.humanOwnerChangeConfirm = humanOwnerChangeConfirm;
    this.humanOwnerChangeFailed = humanOwnerChangeFailed;
    this.humanOwnerChangeOn = humanOwnerChangeOn;
    this.humanOwnerChangeState = humanOwnerChangeState;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHumanOwnerChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHumanOwnerChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root, not the parent, is returned; a true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_human_owner_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHumanOwnerChangeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Example: with human_owner_change_on missing, the confirm button and the failed image are
    // found first, id stays at R.id.human_owner_change_on, and the state text view is never looked
    // up.
    missingId: {
      id = R.id.human_owner_change_confirm;
      Button humanOwnerChangeConfirm = ViewBindings.findChildViewById(rootView, id);
      if (humanOwnerChangeConfirm == null) {
        break missingId;
      }

      id = R.id.human_owner_change_failed;
      ImageView humanOwnerChangeFailed = ViewBindings.findChildViewById(rootView, id);
      if (humanOwnerChangeFailed == null) {
        break missingId;
      }

      id = R.id.human_owner_change_on;
      ImageView humanOwnerChangeOn = ViewBindings.findChildViewById(rootView, id);
      if (humanOwnerChangeOn == null) {
        break missingId;
      }

      id = R.id.human_owner_change_state;
      TextView humanOwnerChangeState = ViewBindings.findChildViewById(rootView, id);
      if (humanOwnerChangeState == null) {
        break missingId;
      }

      // No lookup is done because rootLayout is the root view itself, so it cannot be missing; the
      // cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout rootLayout = (LinearLayout) rootView;

      return new ActivityHumanOwnerChangeBinding((LinearLayout) rootView, humanOwnerChangeConfirm,
          humanOwnerChangeFailed, humanOwnerChangeOn, humanOwnerChangeState, rootLayout);
    }
    // The resource name of the last id tried becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of cant_liten_prompt_tone under a ConstraintLayout root: six
 * text views and one plain View. inflate creates the layout unattached and passes its root to
 * bind. bind looks up the seven ids in order and throws a NullPointerException naming the first
 * one not found. Most fields take their id's name, but selectOtherText is bound to
 * select_other_tv.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class CantLitenPromptToneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView selectOtherText;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final TextView textView23;

  @NonNull
  public final TextView textView29;

  @NonNull
  public final TextView textView37;

  @NonNull
  public final View view13;

  /**
   * Private; bind is the only caller, once all seven views are found.
   */
  private CantLitenPromptToneBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView selectOtherText, @NonNull TextView textView18, @NonNull TextView textView21,
      @NonNull TextView textView23, @NonNull TextView textView29, @NonNull TextView textView37,
      @NonNull View view13) {
    this.rootView = rootView;
    this.selectOtherText = selectOtherText;
    this.textView18 = textView18;
    this.textView21 = textView21;
    this.textView23 = textView23;
    this.textView29 = textView29;
    this.textView37 = textView37;
    this.view13 = view13;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CantLitenPromptToneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CantLitenPromptToneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root itself. A true attachToParent
    // with a null parent throws in addView.
    View root = inflater.inflate(R.layout.cant_liten_prompt_tone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CantLitenPromptToneBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; its id is then reported.
    int id;
    missingId: {
      // The field and id names differ here, so search by select_other_tv when editing the layout.
      id = R.id.select_other_tv;
      TextView selectOtherText = ViewBindings.findChildViewById(rootView, id);
      if (selectOtherText == null) {
        break missingId;
      }

      id = R.id.textView18;
      TextView textView18 = ViewBindings.findChildViewById(rootView, id);
      if (textView18 == null) {
        break missingId;
      }

      id = R.id.textView21;
      TextView textView21 = ViewBindings.findChildViewById(rootView, id);
      if (textView21 == null) {
        break missingId;
      }

      id = R.id.textView23;
      TextView textView23 = ViewBindings.findChildViewById(rootView, id);
      if (textView23 == null) {
        break missingId;
      }

      id = R.id.textView29;
      TextView textView29 = ViewBindings.findChildViewById(rootView, id);
      if (textView29 == null) {
        break missingId;
      }

      id = R.id.textView37;
      TextView textView37 = ViewBindings.findChildViewById(rootView, id);
      if (textView37 == null) {
        break missingId;
      }

      id = R.id.view13;
      // Typed as plain View, so any view class under view13 passes; only a missing id fails.
      View view13 = ViewBindings.findChildViewById(rootView, id);
      if (view13 == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout, even
      // after every lookup passed.
      return new CantLitenPromptToneBinding((ConstraintLayout) rootView, selectOtherText, textView18,
          textView21, textView23, textView29, textView37, view13);
    }
    // id still holds the lookup that failed, since each break leaves the block right after its
    // assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

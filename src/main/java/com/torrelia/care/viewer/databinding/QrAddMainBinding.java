/*
 * Binds the qr_add_main layout, a RelativeLayout containing a RoundCheckBox, a networking_tips
 * TextView and a next button. inflate inflates the layout and passes its root to bind. bind looks
 * up the three children by id and throws NullPointerException naming the first absent one. Unlike
 * the other children, container is never looked up by id; it is taken from the root.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;
import com.torrelia.framwork.view.RoundCheckBox;

public final class QrAddMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundCheckBox checkbox;

  @NonNull
  public final TextView networkingTipsText;

  @NonNull
  public final Button nextButton;

  /**
   * Same object that getRoot returns, so changes made through either field affect the same view.
   */
  @NonNull
  public final RelativeLayout container;

  private QrAddMainBinding(@NonNull RelativeLayout rootView, @NonNull RoundCheckBox checkbox,
      @NonNull TextView networkingTipsText, @NonNull Button nextButton,
      @NonNull RelativeLayout container) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.networkingTipsText = networkingTipsText;
    this.nextButton = nextButton;
    this.container = container;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QrAddMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QrAddMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.qr_add_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QrAddMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.checkbox;
      // The lookup is generic, so a view with this id but of another type would fail at this
      // assignment with ClassCastException, not with the missing-id error.
      RoundCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.networking_tips;
      TextView networkingTipsText = ViewBindings.findChildViewById(rootView, id);
      if (networkingTipsText == null) {
        break missingId;
      }

      id = R.id.next_btn;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      // The root view itself doubles as the container.
      RelativeLayout container = (RelativeLayout) rootView;

      // container was cast from the root, so only the three looked-up ids can lead to the throw
      // below. A root that is not a RelativeLayout fails with ClassCastException before the
      // constructor runs.
      return new QrAddMainBinding((RelativeLayout) rootView, checkbox, networkingTipsText,
          nextButton, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

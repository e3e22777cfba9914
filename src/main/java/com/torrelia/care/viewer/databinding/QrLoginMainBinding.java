/*
 * Binds the qr_login_main layout, a ConstraintLayout holding one Button, one ImageView and one
 * TextView, exposed as loginButton, qrImage and tipText. inflate inflates the layout and passes
 * the root to bind. bind finds each child by id and throws NullPointerException naming the first
 * missing id.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class QrLoginMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final ImageView qrImage;

  @NonNull
  public final TextView tipText;

  private QrLoginMainBinding(@NonNull ConstraintLayout rootView, @NonNull Button loginButton,
      @NonNull ImageView qrImage, @NonNull TextView tipText) {
    this.rootView = rootView;
    this.loginButton = loginButton;
    this.qrImage = qrImage;
    this.tipText = tipText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QrLoginMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QrLoginMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.qr_login_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QrLoginMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Field names differ from the ids: loginButton comes from R.id.button, qrImage from
      // R.id.imageView22 and tipText from R.id.textView32.
      id = R.id.button;
      Button loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.imageView22;
      ImageView qrImage = ViewBindings.findChildViewById(rootView, id);
      if (qrImage == null) {
        break missingId;
      }

      id = R.id.textView32;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      return new QrLoginMainBinding((ConstraintLayout) rootView, loginButton, qrImage, tipText);
    }
    // Reached only through a break, so id holds whichever of the three lookups returned null. A
    // successful bind returns above and never gets here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

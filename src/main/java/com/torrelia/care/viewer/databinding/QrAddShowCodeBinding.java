/*
 * Binds the qr_add_show_code layout, a ConstraintLayout with a next button, a prompt-tone text, an
 * artboard image, a QR image with a background view, a prompt text, and a LinearLayout plus a
 * TextView both named for a failed QR code. The inflate overloads inflate the layout and delegate
 * to bind. bind looks up the eight children one after another and returns a binding holding all of
 * them, or throws on the first id it cannot find. The failure layout and the failure text are
 * separate fields, so each can be reached on its own.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class QrAddShowCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final TextView promptToneText;

  @NonNull
  public final ImageView qrArtboardImage;

  @NonNull
  public final LinearLayout qrCodeFailedLayout;

  @NonNull
  public final TextView qrCodeFailedText;

  /**
   * Typed as plain View, unlike the ImageView qrCodeImage, so image-specific methods on it need a
   * cast.
   */
  @NonNull
  public final View qrCodeBackground;

  @NonNull
  public final ImageView qrCodeImage;

  @NonNull
  public final TextView qrCodePromptText;

  private QrAddShowCodeBinding(@NonNull ConstraintLayout rootView, @NonNull Button nextButton,
      @NonNull TextView promptToneText, @NonNull ImageView qrArtboardImage,
      @NonNull LinearLayout qrCodeFailedLayout, @NonNull TextView qrCodeFailedText,
      @NonNull View qrCodeBackground, @NonNull ImageView qrCodeImage,
      @NonNull TextView qrCodePromptText) {
    this.rootView = rootView;
    this.nextButton = nextButton;
    this.promptToneText = promptToneText;
    this.qrArtboardImage = qrArtboardImage;
    this.qrCodeFailedLayout = qrCodeFailedLayout;
    this.qrCodeFailedText = qrCodeFailedText;
    this.qrCodeBackground = qrCodeBackground;
    this.qrCodeImage = qrCodeImage;
    this.qrCodePromptText = qrCodePromptText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QrAddShowCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QrAddShowCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate from returning the parent. The returned root is this layout's own root,
    // which bind later casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.qr_add_show_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QrAddShowCodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order is next_btn, prompt_tone_tv, qr_artboard_iv, qr_code_failed_layout,
      // qr_code_failed_tv, qrcode_bg, qrcode_iv, qrcode_prompt. If qrcode_bg were missing, five
      // lookups would already have passed and the error would name qrcode_bg. qrcode_iv and
      // qrcode_prompt would be left unchecked.
      id = R.id.next_btn;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.prompt_tone_tv;
      TextView promptToneText = ViewBindings.findChildViewById(rootView, id);
      if (promptToneText == null) {
        break missingId;
      }

      id = R.id.qr_artboard_iv;
      ImageView qrArtboardImage = ViewBindings.findChildViewById(rootView, id);
      if (qrArtboardImage == null) {
        break missingId;
      }

      id = R.id.qr_code_failed_layout;
      LinearLayout qrCodeFailedLayout = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeFailedLayout == null) {
        break missingId;
      }

      id = R.id.qr_code_failed_tv;
      TextView qrCodeFailedText = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeFailedText == null) {
        break missingId;
      }

      id = R.id.qrcode_bg;
      View qrCodeBackground = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeBackground == null) {
        break missingId;
      }

      id = R.id.qrcode_iv;
      ImageView qrCodeImage = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeImage == null) {
        break missingId;
      }

      id = R.id.qrcode_prompt;
      TextView qrCodePromptText = ViewBindings.findChildViewById(rootView, id);
      if (qrCodePromptText == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout. bind on any other root fails here
      // with ClassCastException, even after every child was found.
      return new QrAddShowCodeBinding((ConstraintLayout) rootView, nextButton, promptToneText,
          qrArtboardImage, qrCodeFailedLayout, qrCodeFailedText, qrCodeBackground, qrCodeImage,
          qrCodePromptText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

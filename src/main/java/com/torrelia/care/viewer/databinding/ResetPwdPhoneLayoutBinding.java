/*
 * Gives typed access to the seven required views of the reset_pwd_phone_layout resource. Both
 * inflate overloads route the inflated root through bind. Bind fetches each child in a fixed order
 * and builds the instance only when all seven are present. The first missing child is reported by
 * resource name in a NullPointerException, so every final field of a returned instance holds a
 * view.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class ResetPwdPhoneLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText passwordEdit;

  @NonNull
  public final ImageView phoneNumberImg;

  @NonNull
  public final TextView phoneNumberTv;

  @NonNull
  public final Button resetPwdBtn;

  @NonNull
  public final TextView sendVerifyCode;

  @NonNull
  public final EditText verifyCodeEdit;

  @NonNull
  public final ImageView verifyCodeImg;

  /**
   * Bind is the only caller. With two EditText, two ImageView and two TextView parameters, a
   * swapped argument would compile, so the call must follow this order.
   */
  private ResetPwdPhoneLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull EditText passwordEdit, @NonNull ImageView phoneNumberImg,
      @NonNull TextView phoneNumberTv, @NonNull Button resetPwdBtn,
      @NonNull TextView sendVerifyCode, @NonNull EditText verifyCodeEdit,
      @NonNull ImageView verifyCodeImg) {
    this.rootView = rootView;
    this.passwordEdit = passwordEdit;
    this.phoneNumberImg = phoneNumberImg;
    this.phoneNumberTv = phoneNumberTv;
    this.resetPwdBtn = resetPwdBtn;
    this.sendVerifyCode = sendVerifyCode;
    this.verifyCodeEdit = verifyCodeEdit;
    this.verifyCodeImg = verifyCodeImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind cast from its argument.
    return rootView;
  }

  @NonNull
  public static ResetPwdPhoneLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without container layout params, so the caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResetPwdPhoneLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root here. The attach step below calls
    // addView on it, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.reset_pwd_phone_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResetPwdPhoneLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.password_edit;
      // Lookups search beneath rootView, and this order decides which id is reported when several
      // are missing.
      EditText passwordEdit = ViewBindings.findChildViewById(rootView, id);
      if (passwordEdit == null) {
        break missingId;
      }

      id = R.id.phone_number_img;
      ImageView phoneNumberImg = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberImg == null) {
        break missingId;
      }

      id = R.id.phone_number_tv;
      TextView phoneNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberTv == null) {
        break missingId;
      }

      id = R.id.resetpwd_btn;
      // The id resetpwd_btn fills the field resetPwdBtn, so a rename on one side must be made on
      // the other too.
      Button resetPwdBtn = ViewBindings.findChildViewById(rootView, id);
      if (resetPwdBtn == null) {
        break missingId;
      }

      id = R.id.send_verify_code;
      TextView sendVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (sendVerifyCode == null) {
        break missingId;
      }

      id = R.id.verify_code_edit;
      EditText verifyCodeEdit = ViewBindings.findChildViewById(rootView, id);
      if (verifyCodeEdit == null) {
        break missingId;
      }

      id = R.id.verify_code_img;
      ImageView verifyCodeImg = ViewBindings.findChildViewById(rootView, id);
      if (verifyCodeImg == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout, or it fails with a
      // ClassCastException.
      return new ResetPwdPhoneLayoutBinding((LinearLayout) rootView, passwordEdit, phoneNumberImg,
          phoneNumberTv, resetPwdBtn, sendVerifyCode, verifyCodeEdit, verifyCodeImg);
    }
    // With phone_number_tv and verify_code_edit both absent, the message names phone_number_tv,
    // because it is checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

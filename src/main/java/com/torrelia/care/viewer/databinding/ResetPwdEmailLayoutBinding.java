/*
 * Gives typed access to the seven required views of the reset_pwd_email_layout resource. The
 * inflate overloads create the view tree and pass its root to bind. Bind resolves the children one
 * by one in a fixed order and hands them to the private constructor only when none is missing. A
 * missing child stops the chain at once and is reported by its resource name, so a returned
 * instance never has a null field.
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

public final class ResetPwdEmailLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView emailTv;

  @NonNull
  public final EditText passwordEdit;

  @NonNull
  public final ImageView phoneNumberImg;

  @NonNull
  public final Button resetPwdBtn;

  @NonNull
  public final TextView sendVerifyCode;

  @NonNull
  public final EditText verifyCodeEdit;

  @NonNull
  public final ImageView verifyCodeImg;

  /**
   * Three parameter pairs share a type: EditText, ImageView and TextView. The call in bind must
   * keep this order, because the compiler cannot tell a swapped pair apart.
   */
  private ResetPwdEmailLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView emailTv,
      @NonNull EditText passwordEdit, @NonNull ImageView phoneNumberImg,
      @NonNull Button resetPwdBtn, @NonNull TextView sendVerifyCode,
      @NonNull EditText verifyCodeEdit, @NonNull ImageView verifyCodeImg) {
    this.rootView = rootView;
    this.emailTv = emailTv;
    this.passwordEdit = passwordEdit;
    this.phoneNumberImg = phoneNumberImg;
    this.resetPwdBtn = resetPwdBtn;
    this.sendVerifyCode = sendVerifyCode;
    this.verifyCodeEdit = verifyCodeEdit;
    this.verifyCodeImg = verifyCodeImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind cast from its argument, narrower than ViewBinding's View.
    return rootView;
  }

  @NonNull
  public static ResetPwdEmailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a root that is not attached and has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResetPwdEmailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach set to false gives the root params that suit that
    // parent, and leaves the actual attach to the check below. A true flag requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.reset_pwd_email_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResetPwdEmailLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.email_tv;
      // Each lookup searches only beneath rootView, and the check order decides which id is
      // reported when more than one is missing.
      TextView emailTv = ViewBindings.findChildViewById(rootView, id);
      if (emailTv == null) {
        break missingId;
      }

      id = R.id.password_edit;
      EditText passwordEdit = ViewBindings.findChildViewById(rootView, id);
      if (passwordEdit == null) {
        break missingId;
      }

      id = R.id.phone_number_img;
      ImageView phoneNumberImg = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberImg == null) {
        break missingId;
      }

      // The button is stored in resetPwdBtn although its id is resetpwd_btn. Renaming either side
      // must keep the other in step.
      id = R.id.resetpwd_btn;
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

      // The cast requires the layout's top element to be a LinearLayout, or it throws a
      // ClassCastException.
      return new ResetPwdEmailLayoutBinding((LinearLayout) rootView, emailTv, passwordEdit,
          phoneNumberImg, resetPwdBtn, sendVerifyCode, verifyCodeEdit, verifyCodeImg);
    }
    // If email_tv and verify_code_img were both absent, only email_tv would be named, since it is
    // checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the eleven required views of the register_phone_layout resource. Both
 * inflate overloads end in bind. Bind checks each child in declaration order, stops at the first
 * missing one and reports that view's resource name in a NullPointerException. Only a complete set
 * of views reaches the private constructor, so a returned instance never holds a null view, and
 * its final fields cannot be reassigned afterwards.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class RegisterPhoneLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout areaCedeLayout;

  @NonNull
  public final TextView areaCedeName;

  @NonNull
  public final TextView areaCedeTv;

  @NonNull
  public final ImageView areaCodeImg;

  @NonNull
  public final EditText passwordEdit;

  @NonNull
  public final EditText phoneNumberEdit;

  @NonNull
  public final ImageView phoneNumberImg;

  @NonNull
  public final Button registerBtn;

  @NonNull
  public final RelativeLayout selectPhoneArea;

  @NonNull
  public final TextView sendVerifyCode;

  @NonNull
  public final EditText verifyCodeEdit;

  /**
   * Several parameters share a type: two LinearLayout, three TextView, two ImageView and three
   * EditText. The compiler therefore cannot catch a swapped argument, and the call in bind must
   * keep exactly this order.
   */
  private RegisterPhoneLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout areaCedeLayout, @NonNull TextView areaCedeName,
      @NonNull TextView areaCedeTv, @NonNull ImageView areaCodeImg,
      @NonNull EditText passwordEdit, @NonNull EditText phoneNumberEdit,
      @NonNull ImageView phoneNumberImg, @NonNull Button registerBtn,
      @NonNull RelativeLayout selectPhoneArea, @NonNull TextView sendVerifyCode,
      @NonNull EditText verifyCodeEdit) {
    this.rootView = rootView;
    this.areaCedeLayout = areaCedeLayout;
    this.areaCedeName = areaCedeName;
    this.areaCedeTv = areaCedeTv;
    this.areaCodeImg = areaCodeImg;
    this.passwordEdit = passwordEdit;
    this.phoneNumberEdit = phoneNumberEdit;
    this.phoneNumberImg = phoneNumberImg;
    this.registerBtn = registerBtn;
    this.selectPhoneArea = selectPhoneArea;
    this.sendVerifyCode = sendVerifyCode;
    this.verifyCodeEdit = verifyCodeEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that bind received, typed as LinearLayout rather than the plain View
    // that ViewBinding declares.
    return rootView;
  }

  @NonNull
  public static RegisterPhoneLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the inflated root detached, with no container to take layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterPhoneLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, when given, is passed only so that the root gets layout params that suit it.
    // Attaching is done by hand below, and a true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.register_phone_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterPhoneLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.area_cede_layout;
      // findChildViewById searches the children of rootView and their subtrees. A view with this
      // id therefore has to sit below the root, not be the root itself.
      LinearLayout areaCedeLayout = ViewBindings.findChildViewById(rootView, id);
      if (areaCedeLayout == null) {
        break missingId;
      }

      id = R.id.area_cede_name;
      TextView areaCedeName = ViewBindings.findChildViewById(rootView, id);
      if (areaCedeName == null) {
        break missingId;
      }

      id = R.id.area_cede_tv;
      TextView areaCedeTv = ViewBindings.findChildViewById(rootView, id);
      if (areaCedeTv == null) {
        break missingId;
      }

      id = R.id.area_code_img;
      ImageView areaCodeImg = ViewBindings.findChildViewById(rootView, id);
      if (areaCodeImg == null) {
        break missingId;
      }

      id = R.id.password_edit;
      EditText passwordEdit = ViewBindings.findChildViewById(rootView, id);
      if (passwordEdit == null) {
        break missingId;
      }

      id = R.id.phone_number_edit;
      EditText phoneNumberEdit = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberEdit == null) {
        break missingId;
      }

      id = R.id.phone_number_img;
      ImageView phoneNumberImg = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberImg == null) {
        break missingId;
      }

      id = R.id.register_btn;
      // The lookup is generic, so the result is cast to the declared type at this assignment. An
      // element of another class under register_btn would fail here with a ClassCastException, not
      // with the missing-view message.
      Button registerBtn = ViewBindings.findChildViewById(rootView, id);
      if (registerBtn == null) {
        break missingId;
      }

      id = R.id.select_phone_area;
      RelativeLayout selectPhoneArea = ViewBindings.findChildViewById(rootView, id);
      if (selectPhoneArea == null) {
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

      // The cast requires the layout's top element to be a LinearLayout, matching the type of
      // rootView.
      return new RegisterPhoneLayoutBinding((LinearLayout) rootView, areaCedeLayout, areaCedeName,
          areaCedeTv, areaCodeImg, passwordEdit, phoneNumberEdit, phoneNumberImg, registerBtn,
          selectPhoneArea, sendVerifyCode, verifyCodeEdit);
    }
    // When several views are absent, only the first in check order is named. For example, if
    // area_cede_name and register_btn were both missing, the message carries area_cede_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

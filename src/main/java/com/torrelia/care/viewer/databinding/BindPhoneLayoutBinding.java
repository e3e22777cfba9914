/*
 * Binds the bind_phone_layout views, a LinearLayout root holding phone number and verification
 * code inputs, to typed final fields. The inflate overloads inflate the layout and pass its root
 * to bind, which looks up eight children in declared order. The binding is built only when all are
 * found. The first absent id ends the lookups and is reported by name in a NullPointerException.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

/**
 * Every public field is final and non-null and is set once by the private constructor, so no view
 * reference can be unset.
 */
public final class BindPhoneLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Its id, area_cede_layout, must match the layout file exactly, as must every id that bind looks
   * up.
   */
  @NonNull
  public final LinearLayout areaCedeLayout;

  @NonNull
  public final TextView areaCedeName;

  @NonNull
  public final TextView areaCedeTv;

  @NonNull
  public final Button confirmBtn;

  /**
   * The two EditText fields hold user input; the binding only stores the views and reads nothing
   * from them.
   */
  @NonNull
  public final EditText phoneNumberEdit;

  @NonNull
  public final RelativeLayout selectPhoneArea;

  @NonNull
  public final TextView sendVerifyCode;

  @NonNull
  public final EditText verifyCodeEdit;

  private BindPhoneLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout areaCedeLayout, @NonNull TextView areaCedeName,
      @NonNull TextView areaCedeTv, @NonNull Button confirmBtn, @NonNull EditText phoneNumberEdit,
      @NonNull RelativeLayout selectPhoneArea, @NonNull TextView sendVerifyCode,
      @NonNull EditText verifyCodeEdit) {
    this.rootView = rootView;
    this.areaCedeLayout = areaCedeLayout;
    this.areaCedeName = areaCedeName;
    this.areaCedeTv = areaCedeTv;
    this.confirmBtn = confirmBtn;
    this.phoneNumberEdit = phoneNumberEdit;
    this.selectPhoneArea = selectPhoneArea;
    this.sendVerifyCode = sendVerifyCode;
    this.verifyCodeEdit = verifyCodeEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BindPhoneLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BindPhoneLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params during inflation; attaching is a separate addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.bind_phone_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BindPhoneLayoutBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // id is set before each lookup, so a break leaves it at the missing view; for example, if only
    // verify_code_edit is absent, the first seven checks pass and that id is the one reported.
    missingId: {
      id = R.id.area_cede_layout;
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

      id = R.id.confirm_btn;
      Button confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.phone_number_edit;
      EditText phoneNumberEdit = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberEdit == null) {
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

      // Reached only when all eight lookups succeeded; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new BindPhoneLayoutBinding((LinearLayout) rootView, areaCedeLayout, areaCedeName,
          areaCedeTv, confirmBtn, phoneNumberEdit, selectPhoneArea, sendVerifyCode, verifyCodeEdit);
    }
    // Resolves the id to its resource name so the exception names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

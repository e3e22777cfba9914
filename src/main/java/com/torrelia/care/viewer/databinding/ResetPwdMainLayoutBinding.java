/*
 * Gives typed access to the views of the reset_pwd_main_layout resource, whose top element is a
 * RelativeLayout. Both inflate overloads feed the inflated root to bind. Bind resolves eight
 * required children in order, the last being the included title bar, which is wrapped in its own
 * binding. Any missing child ends the chain with a NullPointerException that names that child's
 * id. Only a complete set reaches the private constructor, so every final field of an instance is
 * non-null.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class ResetPwdMainLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout areaCedeLayout;

  @NonNull
  public final TextView areaCedeTv;

  @NonNull
  public final FrameLayout mainLayout;

  @NonNull
  public final EditText phoneNumberEdit;

  @NonNull
  public final ImageView phoneNumberImg;

  @NonNull
  public final Button resetNextBtn;

  @NonNull
  public final RelativeLayout selectPhoneArea;

  @NonNull
  public final CustomTitleBarMainBinding titleBar;

  /**
   * Bind is the only caller. The argument order must follow this list, because the compiler cannot
   * catch a swap between the two RelativeLayout parameters, the root and selectPhoneArea.
   */
  private ResetPwdMainLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout areaCedeLayout, @NonNull TextView areaCedeTv,
      @NonNull FrameLayout mainLayout, @NonNull EditText phoneNumberEdit,
      @NonNull ImageView phoneNumberImg, @NonNull Button resetNextBtn,
      @NonNull RelativeLayout selectPhoneArea, @NonNull CustomTitleBarMainBinding titleBar) {
    this.rootView = rootView;
    this.areaCedeLayout = areaCedeLayout;
    this.areaCedeTv = areaCedeTv;
    this.mainLayout = mainLayout;
    this.phoneNumberEdit = phoneNumberEdit;
    this.phoneNumberImg = phoneNumberImg;
    this.resetNextBtn = resetNextBtn;
    this.selectPhoneArea = selectPhoneArea;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout that bind cast from its argument.
    return rootView;
  }

  @NonNull
  public static ResetPwdMainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back unattached and with no container layout params, so the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResetPwdMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. Adding to it happens below when the
    // flag is set, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.reset_pwd_main_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResetPwdMainLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.area_cede_layout;
      // Each lookup searches the subtrees below rootView, and the order of these checks decides
      // which id a failure reports.
      LinearLayout areaCedeLayout = ViewBindings.findChildViewById(rootView, id);
      if (areaCedeLayout == null) {
        break missingId;
      }

      id = R.id.area_cede_tv;
      TextView areaCedeTv = ViewBindings.findChildViewById(rootView, id);
      if (areaCedeTv == null) {
        break missingId;
      }

      id = R.id.main_layout;
      // main_layout must be a FrameLayout. An element of another class under this id throws a
      // ClassCastException at this assignment, not the missing-view exception.
      FrameLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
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

      id = R.id.reset_next_btn;
      Button resetNextBtn = ViewBindings.findChildViewById(rootView, id);
      if (resetNextBtn == null) {
        break missingId;
      }

      id = R.id.select_phone_area;
      RelativeLayout selectPhoneArea = ViewBindings.findChildViewById(rootView, id);
      if (selectPhoneArea == null) {
        break missingId;
      }

      id = R.id.title_layout;
      // The title bar is looked up last. A layout missing only title_layout therefore resolves all
      // seven other views before failing.
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // The null check above guarantees that the nested bind never receives null. The resulting
      // binding is stored in titleBar, not the raw view.
      CustomTitleBarMainBinding titleBar = CustomTitleBarMainBinding.bind(titleLayout);

      // The cast requires the layout's top element to be a RelativeLayout.
      return new ResetPwdMainLayoutBinding((RelativeLayout) rootView, areaCedeLayout, areaCedeTv,
          mainLayout, phoneNumberEdit, phoneNumberImg, resetNextBtn, selectPhoneArea, titleBar);
    }
    // The message uses the id last assigned. For example, if area_cede_tv and reset_next_btn were
    // both absent, area_cede_tv is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

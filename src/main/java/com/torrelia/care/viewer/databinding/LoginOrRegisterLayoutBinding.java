/*
 * Gives typed, non-null access to the views of the login_or_register_layout resource, whose root
 * must be a RelativeLayout. Callers either inflate the layout, which always ends in bind, or pass
 * an already inflated root straight to bind. bind looks up eighteen child views by id in a fixed
 * order and builds the binding only when every one is found; otherwise it throws, naming the first
 * id that failed. The object holds nothing but those final view references, and none of them is
 * reassigned after construction.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class LoginOrRegisterLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object bind received, cast to
   * RelativeLayout when the binding is built.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView centerView;

  @NonNull
  public final CheckBox checkboxUserAgreenment;

  @NonNull
  public final View loginCenterPoint;

  @NonNull
  public final ImageView loginLogoIconImg;

  @NonNull
  public final RelativeLayout mainLogin;

  @NonNull
  public final RelativeLayout mainRegister;

  @NonNull
  public final LinearLayout otherLoginCnLayout;

  @NonNull
  public final LinearLayout otherLoginEnLayout;

  @NonNull
  public final TextView otherLoginFacebook;

  @NonNull
  public final TextView otherLoginGoogle;

  @NonNull
  public final TextView otherLoginQq;

  @NonNull
  public final TextView otherLoginTwitter;

  @NonNull
  public final TextView otherLoginWeibo;

  @NonNull
  public final TextView otherLoginWeixin;

  @NonNull
  public final View registerCenterPoint;

  @NonNull
  public final RelativeLayout thirdTitleLayout;

  @NonNull
  public final TextView userAgreenment;

  @NonNull
  public final LinearLayout userAgreenmentLayout;

  private LoginOrRegisterLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView centerView, @NonNull CheckBox checkboxUserAgreenment,
      @NonNull View loginCenterPoint, @NonNull ImageView loginLogoIconImg,
      @NonNull RelativeLayout mainLogin, @NonNull RelativeLayout mainRegister,
      @NonNull LinearLayout otherLoginCnLayout, @NonNull LinearLayout otherLoginEnLayout,
      @NonNull TextView otherLoginFacebook, @NonNull TextView otherLoginGoogle,
      @NonNull TextView otherLoginQq, @NonNull TextView otherLoginTwitter,
      @NonNull TextView otherLoginWeibo, @NonNull TextView otherLoginWeixin,
      @NonNull View registerCenterPoint, @NonNull RelativeLayout thirdTitleLayout,
      @NonNull TextView userAgreenment, @NonNull LinearLayout userAgreenmentLayout) {
    // Fields are stored exactly as bind passes them, so swapping two arguments of the same type in
    // that call would silently bind the wrong view without any error.
    this.rootView = rootView;
    this.centerView = centerView;
    this.checkboxUserAgreenment = checkboxUserAgreenment;
    this.loginCenterPoint = loginCenterPoint;
    this.loginLogoIconImg = loginLogoIconImg;
    this.mainLogin = mainLogin;
    this.mainRegister = mainRegister;
    this.otherLoginCnLayout = otherLoginCnLayout;
    this.otherLoginEnLayout = otherLoginEnLayout;
    this.otherLoginFacebook = otherLoginFacebook;
    this.otherLoginGoogle = otherLoginGoogle;
    this.otherLoginQq = otherLoginQq;
    this.otherLoginTwitter = otherLoginTwitter;
    this.otherLoginWeibo = otherLoginWeibo;
    this.otherLoginWeixin = otherLoginWeixin;
    this.registerCenterPoint = registerCenterPoint;
    this.thirdTitleLayout = thirdTitleLayout;
    this.userAgreenment = userAgreenment;
    this.userAgreenmentLayout = userAgreenmentLayout;
  }

  /**
   * Returns the root exactly as given to bind; after the one-argument inflate, this is the view
   * the caller must place into a hierarchy itself.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attachment, so the inflated root gets no layout params from a
   * parent until the caller adds it somewhere.
   */
  @NonNull
  public static LoginOrRegisterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginOrRegisterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here even when a parent is given: the inflater then uses parent
    // only to build the root's layout params and returns the layout root itself, whereas true
    // would make it return parent, which bind could not use.
    View root = inflater.inflate(R.layout.login_or_register_layout, parent, false);
    // attachToParent set to true requires a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the add, so if a required child is missing the exception is thrown with
    // root already inside parent.
    return bind(root);
  }

  @NonNull
  public static LoginOrRegisterLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // Each lookup stores its id before searching, so a break carries the failing id out. Example:
    // if center_view is found but checkbox_user_agreenment is not, id holds
    // R.id.checkbox_user_agreenment, the remaining sixteen lookups are skipped, and the message
    // below names that entry.
    missingId: {
      id = R.id.center_view;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and yields null when nothing matches or rootView is not a ViewGroup.
      TextView centerView = ViewBindings.findChildViewById(rootView, id);
      if (centerView == null) {
        break missingId;
      }

      id = R.id.checkbox_user_agreenment;
      CheckBox checkboxUserAgreenment = ViewBindings.findChildViewById(rootView, id);
      if (checkboxUserAgreenment == null) {
        break missingId;
      }

      id = R.id.login_center_point;
      View loginCenterPoint = ViewBindings.findChildViewById(rootView, id);
      if (loginCenterPoint == null) {
        break missingId;
      }

      id = R.id.login_logo_icon_img;
      ImageView loginLogoIconImg = ViewBindings.findChildViewById(rootView, id);
      if (loginLogoIconImg == null) {
        break missingId;
      }

      id = R.id.main_login;
      RelativeLayout mainLogin = ViewBindings.findChildViewById(rootView, id);
      if (mainLogin == null) {
        break missingId;
      }

      id = R.id.main_register;
      RelativeLayout mainRegister = ViewBindings.findChildViewById(rootView, id);
      if (mainRegister == null) {
        break missingId;
      }

      id = R.id.otherLogin_cn_layout;
      LinearLayout otherLoginCnLayout = ViewBindings.findChildViewById(rootView, id);
      if (otherLoginCnLayout == null) {
        break missingId;
      }

      id = R.id.otherLogin_en_layout;
      LinearLayout otherLoginEnLayout = ViewBindings.findChildViewById(rootView, id);
      if (otherLoginEnLayout == null) {
        break missingId;
      }

      id = R.id.otherLogin_facebook;
      TextView otherLoginFacebook = ViewBindings.findChildViewById(rootView, id);
      if (otherLoginFacebook == null) {
        break missingId;
      }

      id = R.id.otherLogin_google;
      TextView otherLoginGoogle = ViewBindings.findChildViewById(rootView, id);
      if (otherLoginGoogle == null) {
        break missingId;
      }

      id = R.id.otherLogin_qq;
      TextView otherLoginQq = ViewBindings.findChildViewById(rootView, id);
      if (otherLoginQq == null) {
        break missingId;
      }

      id = R.id.otherLogin_twitter;
      TextView otherLoginTwitter = ViewBindings.findChildViewById(rootView, id);
      if (otherLoginTwitter == null) {
        break missingId;
      }

      id = R.id.otherLogin_weibo;
      TextView otherLoginWeibo = ViewBindings.findChildViewById(rootView, id);
      if (otherLoginWeibo == null) {
        break missingId;
      }

      id = R.id.otherLogin_weixin;
      TextView otherLoginWeixin = ViewBindings.findChildViewById(rootView, id);
      if (otherLoginWeixin == null) {
        break missingId;
      }

      id = R.id.register_center_point;
      View registerCenterPoint = ViewBindings.findChildViewById(rootView, id);
      if (registerCenterPoint == null) {
        break missingId;
      }

      id = R.id.third_title_layout;
      RelativeLayout thirdTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdTitleLayout == null) {
        break missingId;
      }

      id = R.id.user_agreenment;
      TextView userAgreenment = ViewBindings.findChildViewById(rootView, id);
      if (userAgreenment == null) {
        break missingId;
      }

      id = R.id.user_agreenment_layout;
      LinearLayout userAgreenmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (userAgreenmentLayout == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeded; a root that is not a RelativeLayout
      // fails here with ClassCastException instead of the missing-view exception.
      return new LoginOrRegisterLayoutBinding((RelativeLayout) rootView, centerView,
          checkboxUserAgreenment, loginCenterPoint, loginLogoIconImg, mainLogin, mainRegister,
          otherLoginCnLayout, otherLoginEnLayout, otherLoginFacebook, otherLoginGoogle, otherLoginQq,
          otherLoginTwitter, otherLoginWeibo, otherLoginWeixin, registerCenterPoint,
          thirdTitleLayout, userAgreenment, userAgreenmentLayout);
    }
    // Converts the int id into its full resource name so the message identifies the view by name
    // rather than by a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException from bind rather than as a null field, so
    // code that catches failures here must catch this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

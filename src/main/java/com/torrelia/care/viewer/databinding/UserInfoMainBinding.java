/*
 * Holds direct references to the views of the user_info_main layout so callers avoid repeated id
 * lookups. Either inflate overload creates the view tree and hands its root to bind. bind looks up
 * each required child by id in a fixed order and passes all of them to the private constructor.
 * The first id that bind cannot find stops the lookup and raises a NullPointerException naming
 * that id's resource, so a returned binding has every field set. The binding keeps no other state,
 * and getRoot returns the same ConstraintLayout that bind received.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.view.RoundImageView;
import com.torrelia.care.viewer.R;

/**
 * Instances come only from bind, since the constructor is private, and each final field is filled
 * exactly once.
 */
public final class UserInfoMainBinding implements ViewBinding {
  /**
   * This is the view passed to bind, cast to ConstraintLayout; bind throws ClassCastException when
   * the root has any other type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button bindPhoneBtn;

  @NonNull
  public final Button deleteAccount;

  @NonNull
  public final Button deleteAccountBtn;

  /**
   * This is a ConstraintLayout Group, so setting its visibility affects the views it references
   * and not just the Group itself.
   */
  @NonNull
  public final Group devEnvironmentGroup;

  @NonNull
  public final TextView environmentTv;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final TextView nicknameTv;

  @NonNull
  public final View nicknameView;

  @NonNull
  public final ImageView phoneNumberArrow;

  @NonNull
  public final TextView phoneNumberTv;

  @NonNull
  public final ImageView privacyIv;

  @NonNull
  public final TextView privacyTv;

  @NonNull
  public final View privacyView;

  /**
   * Declared as RoundImageView, so bind fails with ClassCastException if the view under this id
   * has a different class.
   */
  @NonNull
  public final RoundImageView profilePhotoIv;

  @NonNull
  public final View switchDevEnvironment;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final View userAgreement;

  @NonNull
  public final ImageView userAgreementIv;

  @NonNull
  public final TextView userAgreementTv;

  @NonNull
  public final View view4;

  @NonNull
  public final View view5;

  @NonNull
  public final View view7;

  @NonNull
  public final View view8;

  @NonNull
  public final View view9;

  /**
   * Arguments arrive in the same order as bind's lookups and are stored unchanged.
   */
  private UserInfoMainBinding(@NonNull ConstraintLayout rootView, @NonNull Button bindPhoneBtn,
      @NonNull Button deleteAccount, @NonNull Button deleteAccountBtn,
      @NonNull Group devEnvironmentGroup, @NonNull TextView environmentTv,
      @NonNull ImageView imageView6, @NonNull TextView nicknameTv, @NonNull View nicknameView,
      @NonNull ImageView phoneNumberArrow, @NonNull TextView phoneNumberTv,
      @NonNull ImageView privacyIv, @NonNull TextView privacyTv, @NonNull View privacyView,
      @NonNull RoundImageView profilePhotoIv, @NonNull View switchDevEnvironment,
      @NonNull TextView textView13, @NonNull TextView textView15, @NonNull View userAgreement,
      @NonNull ImageView userAgreementIv, @NonNull TextView userAgreementTv, @NonNull View view4,
      @NonNull View view5, @NonNull View view7, @NonNull View view8, @NonNull View view9) {
    this.rootView = rootView;
    this.bindPhoneBtn = bindPhoneBtn;
    this.deleteAccount = deleteAccount;
    this.deleteAccountBtn = deleteAccountBtn;
    this.devEnvironmentGroup = devEnvironmentGroup;
    this.environmentTv = environmentTv;
    this.imageView6 = imageView6;
    this.nicknameTv = nicknameTv;
    this.nicknameView = nicknameView;
    this.phoneNumberArrow = phoneNumberArrow;
    this.phoneNumberTv = phoneNumberTv;
    this.privacyIv = privacyIv;
    this.privacyTv = privacyTv;
    this.privacyView = privacyView;
    this.profilePhotoIv = profilePhotoIv;
    this.switchDevEnvironment = switchDevEnvironment;
    this.textView13 = textView13;
    this.textView15 = textView15;
    this.userAgreement = userAgreement;
    this.userAgreementIv = userAgreementIv;
    this.userAgreementTv = userAgreementTv;
    this.view4 = view4;
    this.view5 = view5;
    this.view7 = view7;
    this.view8 = view8;
    this.view9 = view9;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserInfoMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no LayoutParams from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserInfoMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can build LayoutParams for the root. Attaching
    // is left to the step below, so the returned view is the layout root and not the parent.
    View root = inflater.inflate(R.layout.user_info_main, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserInfoMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // The labeled block lets each failed lookup leave while id still holds the missing id; only
    // the success path returns from inside it. For example, if delete_account is absent,
    // bind_phone_btn has already been found, id equals R.id.delete_account, and the error names
    // that resource.
    missingId: {
      // Lookups run in a fixed order, so when several views are missing only the first one in this
      // sequence is reported.
      id = R.id.bind_phone_btn;
      // findChildViewById searches the children of rootView, not rootView itself, and returns null
      // when no view has the id. Its generic return type means a view of the wrong class fails
      // with ClassCastException at this assignment.
      Button bindPhoneBtn = ViewBindings.findChildViewById(rootView, id);
      if (bindPhoneBtn == null) {
        break missingId;
      }

      id = R.id.delete_account;
      Button deleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccount == null) {
        break missingId;
      }

      id = R.id.delete_account_btn;
      Button deleteAccountBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountBtn == null) {
        break missingId;
      }

      id = R.id.dev_environment_group;
      Group devEnvironmentGroup = ViewBindings.findChildViewById(rootView, id);
      if (devEnvironmentGroup == null) {
        break missingId;
      }

      id = R.id.environment_tv;
      TextView environmentTv = ViewBindings.findChildViewById(rootView, id);
      if (environmentTv == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.nickname_tv;
      TextView nicknameTv = ViewBindings.findChildViewById(rootView, id);
      if (nicknameTv == null) {
        break missingId;
      }

      id = R.id.nickname_view;
      View nicknameView = ViewBindings.findChildViewById(rootView, id);
      if (nicknameView == null) {
        break missingId;
      }

      id = R.id.phone_number_arrow;
      ImageView phoneNumberArrow = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberArrow == null) {
        break missingId;
      }

      id = R.id.phone_number_tv;
      TextView phoneNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberTv == null) {
        break missingId;
      }

      id = R.id.privacy_iv;
      ImageView privacyIv = ViewBindings.findChildViewById(rootView, id);
      if (privacyIv == null) {
        break missingId;
      }

      id = R.id.privacy_tv;
      TextView privacyTv = ViewBindings.findChildViewById(rootView, id);
      if (privacyTv == null) {
        break missingId;
      }

      id = R.id.privacy_view;
      View privacyView = ViewBindings.findChildViewById(rootView, id);
      if (privacyView == null) {
        break missingId;
      }

      id = R.id.profile_photo_iv;
      RoundImageView profilePhotoIv = ViewBindings.findChildViewById(rootView, id);
      if (profilePhotoIv == null) {
        break missingId;
      }

      id = R.id.switch_dev_environment;
      View switchDevEnvironment = ViewBindings.findChildViewById(rootView, id);
      if (switchDevEnvironment == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.user_agreement;
      View userAgreement = ViewBindings.findChildViewById(rootView, id);
      if (userAgreement == null) {
        break missingId;
      }

      id = R.id.user_agreement_iv;
      ImageView userAgreementIv = ViewBindings.findChildViewById(rootView, id);
      if (userAgreementIv == null) {
        break missingId;
      }

      id = R.id.user_agreement_tv;
      TextView userAgreementTv = ViewBindings.findChildViewById(rootView, id);
      if (userAgreementTv == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      id = R.id.view7;
      View view7 = ViewBindings.findChildViewById(rootView, id);
      if (view7 == null) {
        break missingId;
      }

      id = R.id.view8;
      View view8 = ViewBindings.findChildViewById(rootView, id);
      if (view8 == null) {
        break missingId;
      }

      id = R.id.view9;
      View view9 = ViewBindings.findChildViewById(rootView, id);
      if (view9 == null) {
        break missingId;
      }

      // This line is reached only when all 25 lookups succeed, and the cast assumes the root is a
      // ConstraintLayout.
      return new UserInfoMainBinding((ConstraintLayout) rootView, bindPhoneBtn, deleteAccount,
          deleteAccountBtn, devEnvironmentGroup, environmentTv, imageView6, nicknameTv, nicknameView,
          phoneNumberArrow, phoneNumberTv, privacyIv, privacyTv, privacyView, profilePhotoIv,
          switchDevEnvironment, textView13, textView15, userAgreement, userAgreementIv,
          userAgreementTv, view4, view5, view7, view8, view9);
    }
    // This line is reached only through a break, so id is the first missing one; getResourceName
    // turns it into the package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException rather than returned as a partial
    // binding, so callers never see a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

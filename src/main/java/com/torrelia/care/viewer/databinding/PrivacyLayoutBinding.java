/*
 * Holds typed references for privacy_layout: agree and disagree controls, title and body texts, a
 * user-agreement text, a MyScrollView and an inner ConstraintLayout, all under a ConstraintLayout
 * root. inflate inflates unattached and adds the root to the parent only when asked. bind then
 * resolves all eight children by id in a fixed order, and the first absent id ends the lookup with
 * a NullPointerException that names it.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.utils.MyScrollView;

public final class PrivacyLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button agreeButton;

  @NonNull
  public final TextView disagreeButton;

  @NonNull
  public final TextView privacyBodyText;

  @NonNull
  public final MyScrollView privacyScrollView;

  @NonNull
  public final TextView privacyTitleText;

  @NonNull
  public final TextView privacyText;

  @NonNull
  public final TextView userAgreementText;

  @NonNull
  public final ConstraintLayout contentLayout;

  private PrivacyLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull Button agreeButton,
      @NonNull TextView disagreeButton, @NonNull TextView privacyBodyText,
      @NonNull MyScrollView privacyScrollView, @NonNull TextView privacyTitleText,
      @NonNull TextView privacyText, @NonNull TextView userAgreementText,
      @NonNull ConstraintLayout contentLayout) {
    this.rootView = rootView;
    this.agreeButton = agreeButton;
    this.disagreeButton = disagreeButton;
    this.privacyBodyText = privacyBodyText;
    this.privacyScrollView = privacyScrollView;
    this.privacyTitleText = privacyTitleText;
    this.privacyText = privacyText;
    this.userAgreementText = userAgreementText;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivacyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivacyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.privacy_layout, parent, false);
    // A true attachToParent requires a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivacyLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id set to that view's id, so the message below always
    // names the first absent view in lookup order.
    missingId: {
      id = R.id.agree_btn;
      Button agreeButton = ViewBindings.findChildViewById(rootView, id);
      if (agreeButton == null) {
        break missingId;
      }

      id = R.id.disagree_btn;
      // The disagree control is typed as a TextView, not a Button, so only TextView methods are
      // available on this field.
      TextView disagreeButton = ViewBindings.findChildViewById(rootView, id);
      if (disagreeButton == null) {
        break missingId;
      }

      id = R.id.privacy_body_tv;
      TextView privacyBodyText = ViewBindings.findChildViewById(rootView, id);
      if (privacyBodyText == null) {
        break missingId;
      }

      id = R.id.privacy_scrollview;
      // The view under privacy_scrollview must be a MyScrollView. A view of another class under
      // that id fails the assignment cast with ClassCastException rather than the missing-id
      // exception.
      MyScrollView privacyScrollView = ViewBindings.findChildViewById(rootView, id);
      if (privacyScrollView == null) {
        break missingId;
      }

      id = R.id.privacy_title_tv;
      TextView privacyTitleText = ViewBindings.findChildViewById(rootView, id);
      if (privacyTitleText == null) {
        break missingId;
      }

      id = R.id.privacy_tv;
      TextView privacyText = ViewBindings.findChildViewById(rootView, id);
      if (privacyText == null) {
        break missingId;
      }

      id = R.id.user_agreement_tv;
      TextView userAgreementText = ViewBindings.findChildViewById(rootView, id);
      if (userAgreementText == null) {
        break missingId;
      }

      // The inner content layout is looked up under the id view21.
      id = R.id.view21;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The root itself is cast to ConstraintLayout, so a root of another type throws
      // ClassCastException.
      return new PrivacyLayoutBinding((ConstraintLayout) rootView, agreeButton, disagreeButton,
          privacyBodyText, privacyScrollView, privacyTitleText, privacyText, userAgreementText,
          contentLayout);
    }
    // getResourceName turns the failing numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

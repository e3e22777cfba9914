/*
 * Binds the views of dialog_payment_failure_layout to final fields under a ConstraintLayout root.
 * One child is wrapped in its own CloudStorageFunctionLiseLayoutBinding instead of being kept as a
 * View. The inflate overloads inflate detached, optionally add the root to a parent, and then call
 * bind. bind searches five ids in order, binds the nested child as soon as it is found, and either
 * returns a fully filled instance or throws at the first missing id.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class DialogPaymentFailureLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView closeDialogIv;

  /**
   * Holds the nested binding built from the child whose id is cloud_storage_function_lise_layout.
   * Its own fields come from that class's bind.
   */
  @NonNull
  public final CloudStorageFunctionLiseLayoutBinding cloudStorageFunctionLiseLayout;

  @NonNull
  public final AppCompatButton continuePayButton;

  @NonNull
  public final AppCompatTextView nonPaymentPrompt;

  @NonNull
  public final AppCompatButton seeOtherOffersButton;

  /**
   * Private, so an instance is only created by bind after every lookup has succeeded.
   */
  private DialogPaymentFailureLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView closeDialogIv,
      @NonNull CloudStorageFunctionLiseLayoutBinding cloudStorageFunctionLiseLayout,
      @NonNull AppCompatButton continuePayButton, @NonNull AppCompatTextView nonPaymentPrompt,
      @NonNull AppCompatButton seeOtherOffersButton) {
    this.rootView = rootView;
    this.closeDialogIv = closeDialogIv;
    this.cloudStorageFunctionLiseLayout = cloudStorageFunctionLiseLayout;
    this.continuePayButton = continuePayButton;
    this.nonPaymentPrompt = nonPaymentPrompt;
    this.seeOtherOffersButton = seeOtherOffersButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPaymentFailureLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and no container layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPaymentFailureLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which is then added
    // manually and bound. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_payment_failure_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPaymentFailureLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // With the ids searched in this order, a layout missing both continue_pay_button and
    // see_other_offers_button reports only continue_pay_button, because the break comes first.
    missingId: {
      id = R.id.close_dialog_iv;
      AppCompatImageView closeDialogIv = ViewBindings.findChildViewById(rootView, id);
      if (closeDialogIv == null) {
        break missingId;
      }

      id = R.id.cloud_storage_function_lise_layout;
      // Kept as a plain View so that it can be handed to the nested binding's bind on the next
      // line.
      View cloudStorageFunctionLiseLayout = ViewBindings.findChildViewById(rootView, id);
      if (cloudStorageFunctionLiseLayout == null) {
        break missingId;
      }
      // Runs before the remaining three lookups, so an exception from the nested bind ends this
      // method before they are tried.
      CloudStorageFunctionLiseLayoutBinding binding_cloudStorageFunctionLiseLayout = CloudStorageFunctionLiseLayoutBinding.bind(cloudStorageFunctionLiseLayout);

      id = R.id.continue_pay_button;
      AppCompatButton continuePayButton = ViewBindings.findChildViewById(rootView, id);
      if (continuePayButton == null) {
        break missingId;
      }

      id = R.id.non_payment_prompt;
      AppCompatTextView nonPaymentPrompt = ViewBindings.findChildViewById(rootView, id);
      if (nonPaymentPrompt == null) {
        break missingId;
      }

      id = R.id.see_other_offers_button;
      AppCompatButton seeOtherOffersButton = ViewBindings.findChildViewById(rootView, id);
      if (seeOtherOffersButton == null) {
        break missingId;
      }

      // The cast ties this binding to a layout whose root is a ConstraintLayout.
      return new DialogPaymentFailureLayoutBinding((ConstraintLayout) rootView, closeDialogIv,
          binding_cloudStorageFunctionLiseLayout, continuePayButton, nonPaymentPrompt,
          seeOtherOffersButton);
    }
    // Only a break reaches this point. The exception message carries the resource name of the id
    // left in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

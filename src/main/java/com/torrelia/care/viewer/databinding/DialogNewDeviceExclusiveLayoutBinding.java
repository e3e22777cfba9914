/*
 * Binds the views of dialog_new_device_exclusive_layout to final fields, including one child that
 * is itself bound through CloudStorageFunctionLiseLayoutBinding. The inflate overloads inflate
 * detached, optionally attach, and then delegate to bind. bind searches for ten ids in a fixed
 * order, binds the nested child as soon as it is found, and either returns a fully filled instance
 * or throws on the first missing id. The root must be a ConstraintLayout, and it is stored twice,
 * as rootView and as rootView2.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class DialogNewDeviceExclusiveLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout addDeviceTitleCl;

  @NonNull
  public final AppCompatImageView closeDialogIv;

  @NonNull
  public final RecyclerView cloudPackageListRv;

  /**
   * Holds the result of CloudStorageFunctionLiseLayoutBinding.bind on the child view found under
   * R.id.cloud_storage_function_lise_layout, not the raw View.
   */
  @NonNull
  public final CloudStorageFunctionLiseLayoutBinding cloudStorageFunctionLiseLayout;

  @NonNull
  public final ConstraintLayout contentCl;

  @NonNull
  public final ScrollView contentLayout;

  @NonNull
  public final AppCompatButton firmPaymentButton;

  @NonNull
  public final AppCompatTextView newDeviceExclusivePrompt1;

  @NonNull
  public final AppCompatTextView newDeviceExclusivePrompt2;

  @NonNull
  public final AppCompatTextView newDeviceExclusivePrompt3;

  /**
   * Refers to the same object as rootView. Both come from casting the View passed to bind.
   */
  @NonNull
  public final ConstraintLayout rootView2;

  private DialogNewDeviceExclusiveLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout addDeviceTitleCl, @NonNull AppCompatImageView closeDialogIv,
      @NonNull RecyclerView cloudPackageListRv,
      @NonNull CloudStorageFunctionLiseLayoutBinding cloudStorageFunctionLiseLayout,
      @NonNull ConstraintLayout contentCl, @NonNull ScrollView contentLayout,
      @NonNull AppCompatButton firmPaymentButton,
      @NonNull AppCompatTextView newDeviceExclusivePrompt1,
      @NonNull AppCompatTextView newDeviceExclusivePrompt2,
      @NonNull AppCompatTextView newDeviceExclusivePrompt3,
      @NonNull ConstraintLayout rootView2) {
    this.rootView = rootView;
    this.addDeviceTitleCl = addDeviceTitleCl;
    this.closeDialogIv = closeDialogIv;
    this.cloudPackageListRv = cloudPackageListRv;
    this.cloudStorageFunctionLiseLayout = cloudStorageFunctionLiseLayout;
    this.contentCl = contentCl;
    this.contentLayout = contentLayout;
    this.firmPaymentButton = firmPaymentButton;
    this.newDeviceExclusivePrompt1 = newDeviceExclusivePrompt1;
    this.newDeviceExclusivePrompt2 = newDeviceExclusivePrompt2;
    this.newDeviceExclusivePrompt3 = newDeviceExclusivePrompt3;
    this.rootView2 = rootView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewDeviceExclusiveLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewDeviceExclusiveLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflater returns the layout root itself, and bind then
    // receives that root. A true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_new_device_exclusive_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewDeviceExclusiveLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups stop at the first missing id, which is left in id. If close_dialog_iv is absent, for
    // example, id is R.id.close_dialog_iv, and the recycler view and all later views are never
    // searched.
    missingId: {
      id = R.id.add_device_title_cl;
      ConstraintLayout addDeviceTitleCl = ViewBindings.findChildViewById(rootView, id);
      if (addDeviceTitleCl == null) {
        break missingId;
      }

      id = R.id.close_dialog_iv;
      AppCompatImageView closeDialogIv = ViewBindings.findChildViewById(rootView, id);
      if (closeDialogIv == null) {
        break missingId;
      }

      id = R.id.cloud_package_list_rv;
      RecyclerView cloudPackageListRv = ViewBindings.findChildViewById(rootView, id);
      if (cloudPackageListRv == null) {
        break missingId;
      }

      // The child is found as a plain View, because its typed wrapper is built in the next step.
      id = R.id.cloud_storage_function_lise_layout;
      View cloudStorageFunctionLiseLayout = ViewBindings.findChildViewById(rootView, id);
      if (cloudStorageFunctionLiseLayout == null) {
        break missingId;
      }
      // The nested bind runs in the middle of the sequence, so anything it throws leaves this
      // method before content_cl and the later ids are looked up.
      CloudStorageFunctionLiseLayoutBinding binding_cloudStorageFunctionLiseLayout = CloudStorageFunctionLiseLayoutBinding.bind(cloudStorageFunctionLiseLayout);

      id = R.id.content_cl;
      ConstraintLayout contentCl = ViewBindings.findChildViewById(rootView, id);
      if (contentCl == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ScrollView contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.firm_payment_button;
      AppCompatButton firmPaymentButton = ViewBindings.findChildViewById(rootView, id);
      if (firmPaymentButton == null) {
        break missingId;
      }

      id = R.id.new_device_exclusive_prompt1;
      AppCompatTextView newDeviceExclusivePrompt1 = ViewBindings.findChildViewById(rootView, id);
      if (newDeviceExclusivePrompt1 == null) {
        break missingId;
      }

      id = R.id.new_device_exclusive_prompt2;
      AppCompatTextView newDeviceExclusivePrompt2 = ViewBindings.findChildViewById(rootView, id);
      if (newDeviceExclusivePrompt2 == null) {
        break missingId;
      }

      id = R.id.new_device_exclusive_prompt3;
      AppCompatTextView newDeviceExclusivePrompt3 = ViewBindings.findChildViewById(rootView, id);
      if (newDeviceExclusivePrompt3 == null) {
        break missingId;
      }

      // Not an id lookup: the root itself is reused, so this field can never be missing.
      ConstraintLayout rootView2 = (ConstraintLayout) rootView;

      // Casting rootView again yields the same object as rootView2. Both casts require the root to
      // be a ConstraintLayout.
      return new DialogNewDeviceExclusiveLayoutBinding((ConstraintLayout) rootView, addDeviceTitleCl,
          closeDialogIv, cloudPackageListRv, binding_cloudStorageFunctionLiseLayout, contentCl,
          contentLayout, firmPaymentButton, newDeviceExclusivePrompt1, newDeviceExclusivePrompt2,
          newDeviceExclusivePrompt3, rootView2);
    }
    // Reached only by a break. It names the failing id through its package:type/entry resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of alert_first_buy_cloud_layout: a close icon, two texts for a
 * cloud package's name and price, and a pay row with its icon and label. inflate builds the tree
 * and hands it to bind. bind can also be called on an existing tree; it finds the six required
 * children in order and throws on the first one that is absent, naming it.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class AlertFirstBuyCloudLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView closeDialogIv;

  @NonNull
  public final AppCompatTextView cloudPackageNameTv;

  @NonNull
  public final AppCompatTextView cloudPackagePrice;

  @NonNull
  public final LinearLayoutCompat payButton;

  @NonNull
  public final AppCompatImageView payTypeIcon;

  @NonNull
  public final AppCompatTextView payTypeTv;

  /**
   * Only bind calls this, after every lookup has succeeded, so no field is ever null.
   */
  private AlertFirstBuyCloudLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView closeDialogIv, @NonNull AppCompatTextView cloudPackageNameTv,
      @NonNull AppCompatTextView cloudPackagePrice, @NonNull LinearLayoutCompat payButton,
      @NonNull AppCompatImageView payTypeIcon, @NonNull AppCompatTextView payTypeTv) {
    this.rootView = rootView;
    this.closeDialogIv = closeDialogIv;
    this.cloudPackageNameTv = cloudPackageNameTv;
    this.cloudPackagePrice = cloudPackagePrice;
    this.payButton = payButton;
    this.payTypeIcon = payTypeIcon;
    this.payTypeTv = payTypeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertFirstBuyCloudLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertFirstBuyCloudLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, then added below only on request; attachToParent true with a
    // null parent throws when addView is called.
    View root = inflater.inflate(R.layout.alert_first_buy_cloud_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertFirstBuyCloudLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out here, skipping the constructor and reaching the throw with id
    // still set to the lookup that failed.
    missingId: {
      id = R.id.close_dialog_iv;
      AppCompatImageView closeDialogIv = ViewBindings.findChildViewById(rootView, id);
      if (closeDialogIv == null) {
        break missingId;
      }

      id = R.id.cloud_package_name_tv;
      AppCompatTextView cloudPackageNameTv = ViewBindings.findChildViewById(rootView, id);
      if (cloudPackageNameTv == null) {
        break missingId;
      }

      id = R.id.cloud_package_price;
      AppCompatTextView cloudPackagePrice = ViewBindings.findChildViewById(rootView, id);
      if (cloudPackagePrice == null) {
        break missingId;
      }

      id = R.id.pay_button;
      LinearLayoutCompat payButton = ViewBindings.findChildViewById(rootView, id);
      if (payButton == null) {
        break missingId;
      }

      // If pay_type_icon is the first missing view, id equals R.id.pay_type_icon at the break and
      // pay_type_tv is not searched.
      id = R.id.pay_type_icon;
      AppCompatImageView payTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (payTypeIcon == null) {
        break missingId;
      }

      id = R.id.pay_type_tv;
      AppCompatTextView payTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (payTypeTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's outermost element is not a ConstraintLayout.
      return new AlertFirstBuyCloudLayoutBinding((ConstraintLayout) rootView, closeDialogIv,
          cloudPackageNameTv, cloudPackagePrice, payButton, payTypeIcon, payTypeTv);
    }
    // Resolves the int id to its resource name for the message; an id the resources do not know
    // would throw NotFoundException here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

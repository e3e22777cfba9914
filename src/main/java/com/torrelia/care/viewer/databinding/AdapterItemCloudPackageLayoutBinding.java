/*
 * Binds one inflated cloud-package list item: inflate creates the item view from its layout and
 * hands it to bind, which looks up six required child views by id and wraps them with the root in
 * an immutable holder. Any absent child makes bind throw instead of returning a partial holder, so
 * every public field is non-null once construction succeeds. Callers reach the item's text views
 * through the public fields and the root through getRoot.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.view.StrikeThroughTextView;
import com.torrelia.care.viewer.R;

public final class AdapterItemCloudPackageLayoutBinding implements ViewBinding {
  /**
   * The item's top-level view, kept private and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView cloudPackageNameTv;

  @NonNull
  public final AppCompatTextView currencySymbolTv;

  @NonNull
  public final AppCompatTextView currentPriceTv;

  @NonNull
  public final AppCompatTextView howMuchPerDay;

  /**
   * Unlike its siblings this is a custom view class; bind finds it with the same generic lookup,
   * so the layout must declare that class at original_price_tv.
   */
  @NonNull
  public final StrikeThroughTextView originalPriceTv;

  @NonNull
  public final AppCompatTextView purchaseTypeTv;

  private AdapterItemCloudPackageLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView cloudPackageNameTv, @NonNull AppCompatTextView currencySymbolTv,
      @NonNull AppCompatTextView currentPriceTv, @NonNull AppCompatTextView howMuchPerDay,
      @NonNull StrikeThroughTextView originalPriceTv,
      @NonNull AppCompatTextView purchaseTypeTv) {
    this.rootView = rootView;
    this.cloudPackageNameTv = cloudPackageNameTv;
    this.currencySymbolTv = currencySymbolTv;
    this.currentPriceTv = currentPriceTv;
    this.howMuchPerDay = howMuchPerDay;
    this.originalPriceTv = originalPriceTv;
    this.purchaseTypeTv = purchaseTypeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemCloudPackageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent-derived layout params are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemCloudPackageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the call returns the item view itself rather than
    // the parent; attaching is done by hand below, which means attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.adapter_item_cloud_package_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemCloudPackageLayoutBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block with its id still in "id".
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several views are absent the error names the
      // first of them in this sequence.
      id = R.id.cloud_package_name_tv;
      AppCompatTextView cloudPackageNameTv = ViewBindings.findChildViewById(rootView, id);
      if (cloudPackageNameTv == null) {
        break missingId;
      }

      id = R.id.currency_symbol_tv;
      AppCompatTextView currencySymbolTv = ViewBindings.findChildViewById(rootView, id);
      if (currencySymbolTv == null) {
        break missingId;
      }

      id = R.id.current_price_tv;
      AppCompatTextView currentPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (currentPriceTv == null) {
        break missingId;
      }

      id = R.id.how_much_per_day;
      AppCompatTextView howMuchPerDay = ViewBindings.findChildViewById(rootView, id);
      if (howMuchPerDay == null) {
        break missingId;
      }

      id = R.id.original_price_tv;
      StrikeThroughTextView originalPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (originalPriceTv == null) {
        break missingId;
      }

      id = R.id.purchase_type_tv;
      AppCompatTextView purchaseTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (purchaseTypeTv == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a layout whose top view is another class would fail
      // here with ClassCastException.
      return new AdapterItemCloudPackageLayoutBinding((ConstraintLayout) rootView,
          cloudPackageNameTv, currencySymbolTv, currentPriceTv, howMuchPerDay, originalPriceTv,
          purchaseTypeTv);
    }
    // getResourceName gives the full package:type/entry form of the id, so the message names the
    // exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

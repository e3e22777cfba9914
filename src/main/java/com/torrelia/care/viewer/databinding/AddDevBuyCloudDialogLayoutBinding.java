/*
 * Declares the data-binding holder for the cloud purchase dialog: eight view fields plus one
 * bindable CloudBuyDialogModel variable. The class is abstract; every inflate and bind overload
 * forwards to ViewDataBinding with this dialog's layout id, and the library returns the concrete
 * binding, whose setModel stores the model. Overloads without a component argument fill in
 * DataBindingUtil's default component, while the overloads taking one are deprecated.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.add.dialog.CloudBuyDialogModel;

public abstract class AddDevBuyCloudDialogLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView closeDialogIv;

  @NonNull
  public final AppCompatButton firmPaymentButton;

  @NonNull
  public final AppCompatImageView ivCloudStorage;

  @NonNull
  public final TextView notSupportMotionServiceAgreementTv;

  /**
   * Unlike the view-binding classes, the dialog's root ConstraintLayout is a public field here,
   * alongside the inherited getRoot.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final AppCompatTextView tvCountTime;

  /**
   * Backing field for the model variable; written by the subclass's setModel, read by getModel,
   * and null until a model is set.
   */
  @Bindable
  protected CloudBuyDialogModel mModel;

  protected AddDevBuyCloudDialogLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView closeDialogIv, AppCompatButton firmPaymentButton,
      AppCompatImageView ivCloudStorage, TextView notSupportMotionServiceAgreementTv,
      ConstraintLayout rootView, Guideline startGuideline, Guideline topGuideline,
      AppCompatTextView tvCountTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeDialogIv = closeDialogIv;
    this.firmPaymentButton = firmPaymentButton;
    this.ivCloudStorage = ivCloudStorage;
    this.notSupportMotionServiceAgreementTv = notSupportMotionServiceAgreementTv;
    this.rootView = rootView;
    this.startGuideline = startGuideline;
    this.topGuideline = topGuideline;
    this.tvCountTime = tvCountTime;
  }

  /**
   * Left abstract so the concrete binding decides what happens when the model changes.
   */
  public abstract void setModel(@Nullable CloudBuyDialogModel model);

  @Nullable
  public CloudBuyDialogModel getModel() {
    return mModel;
  }

  @NonNull
  public static AddDevBuyCloudDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and not attached, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AddDevBuyCloudDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddDevBuyCloudDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for that layout id,
    // typed as this class.
    return ViewDataBinding.<AddDevBuyCloudDialogLayoutBinding>inflateInternal(inflater, R.layout.add_dev_buy_cloud_dialog_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AddDevBuyCloudDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AddDevBuyCloudDialogLayoutBinding>inflateInternal(inflater, R.layout.add_dev_buy_cloud_dialog_layout, null, false, component);
  }

  public static AddDevBuyCloudDialogLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddDevBuyCloudDialogLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Uses ViewDataBinding's protected bind with this layout id; the cast assumes the view was
    // inflated from the dialog layout, so the library hands back this binding type.
    return (AddDevBuyCloudDialogLayoutBinding)bind(component, view, R.layout.add_dev_buy_cloud_dialog_layout);
  }
}

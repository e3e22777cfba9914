/*
 * Typed binding for the propmt_dialog_layout dialog. It exposes the title, content, rename,
 * loading and button views as public final fields. It holds two bindable variables: a
 * ConfirmDialogListener that receives clicks, and a DialogContentBean that supplies the texts,
 * colors and visibility switches. The inflate overloads build the views from
 * R.layout.propmt_dialog_layout, optionally under a parent, and the bind overloads wrap a tree
 * already inflated from it; in both cases ViewDataBinding creates the concrete subclass. The
 * setters are abstract so the subclass can mark what changed and schedule a rebind, and the
 * getters return the last value set, which may be null.
 */
package com.torrelia.framwork.databinding;

import com.torrelia.framwork.callback.ConfirmDialogListener;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrelia.framwork.R;
import com.torrelia.framwork.bean.DialogContentBean;

public abstract class PropmtDialogLayoutBinding extends ViewDataBinding {
  /**
   * Found by id and never touched by executeBindings, so any behavior for this image must be set
   * from outside the binding.
   */
  @NonNull
  public final ImageView clearButton;

  @NonNull
  public final RelativeLayout confirmButton;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final RelativeLayout renameLayout;

  @NonNull
  public final View topDivider;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final ProgressBar loadingBar;

  /**
   * The one two-way view: text the user types here is copied into dialogContent's fileName.
   */
  @NonNull
  public final EditText fileNameEdit;

  /**
   * Receives onCancel and onConfirm from the bound buttons. It is read at click time, so replacing
   * it needs no view update.
   */
  @Bindable
  protected ConfirmDialogListener presenter;

  /**
   * The source of every text, color and visibility in the dialog. Its fileName also receives what
   * the user types in fileNameEdit.
   */
  @Bindable
  protected DialogContentBean dialogContent;

  /**
   * The thirteen view arguments are stored in declaration order. The first three arguments go to
   * ViewDataBinding unchanged.
   */
  protected PropmtDialogLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView clearButton, RelativeLayout confirmButton, RelativeLayout contentLayout,
      TextView confirmText, TextView cancelText, TextView contentText, TextView titleText,
      RelativeLayout titleLayout, RelativeLayout renameLayout, View topDivider, View bottomDivider,
      ProgressBar loadingBar, EditText fileNameEdit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clearButton = clearButton;
    this.confirmButton = confirmButton;
    this.contentLayout = contentLayout;
    this.confirmText = confirmText;
    this.cancelText = cancelText;
    this.contentText = contentText;
    this.titleText = titleText;
    this.titleLayout = titleLayout;
    this.renameLayout = renameLayout;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.loadingBar = loadingBar;
    this.fileNameEdit = fileNameEdit;
  }

  public abstract void setPresenter(@Nullable ConfirmDialogListener presenter);

  @Nullable
  public ConfirmDialogListener getPresenter() {
    return presenter;
  }

  public abstract void setDialogContent(@Nullable DialogContentBean dialogContent);

  @Nullable
  public DialogContentBean getDialogContent() {
    return dialogContent;
  }

  @NonNull
  public static PropmtDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must place getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * Use the <code>DataBindingUtil</code> class to retrieve the Binding Component
   */
  @NonNull
  @Deprecated
  public static PropmtDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PropmtDialogLayoutBinding>inflateInternal(inflater, R.layout.propmt_dialog_layout, null, false, component);
  }

  /**
   * Passing a parent lets the root pick up that parent's layout params, and with attachToRoot true
   * the root is also added to it.
   */
  @NonNull
  public static PropmtDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * Use the <code>DataBindingUtil</code> class to retrieve the Binding Component
   */
  @NonNull
  @Deprecated
  public static PropmtDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PropmtDialogLayoutBinding>inflateInternal(inflater, R.layout.propmt_dialog_layout, root, attachToRoot, component);
  }

  /**
   * Binds to views already inflated from propmt_dialog_layout, using the default binding
   * component.
   */
  public static PropmtDialogLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * Use the <code>DataBindingUtil</code> class to retrieve the Binding Component
   */
  @Deprecated
  public static PropmtDialogLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (PropmtDialogLayoutBinding)bind(component, view, R.layout.propmt_dialog_layout);
  }
}

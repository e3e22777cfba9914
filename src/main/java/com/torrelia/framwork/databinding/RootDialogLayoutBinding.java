/*
 * Typed binding for the root_dialog_layout dialog. It exposes the title, content, divider, confirm
 * and cancel views as public final fields and holds one bindable variable, a DialogConfig stored
 * under the name presenter. The inflate overloads create the views from
 * R.layout.root_dialog_layout, with or without a parent, and the bind overloads wrap a tree
 * already inflated from it; both go through ViewDataBinding, which returns the concrete subclass.
 * setPresenter is abstract so a subclass can record the change and schedule a rebind, and
 * getPresenter returns the last value set.
 */
package com.torrelia.framwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrelia.framwork.DialogConfig;
import com.torrelia.framwork.R;

public abstract class RootDialogLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView cancelText;

  /**
   * The last DialogConfig given to setPresenter. It is null until set, or when set to null.
   */
  @Bindable
  protected DialogConfig presenter;

  /**
   * Keeps the five located views. The first three arguments go unchanged to ViewDataBinding.
   */
  protected RootDialogLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView contentText, View divider, TextView confirmText,
      TextView cancelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.contentText = contentText;
    this.divider = divider;
    this.confirmText = confirmText;
    this.cancelText = cancelText;
  }

  public abstract void setPresenter(@Nullable DialogConfig presenter);

  @Nullable
  public DialogConfig getPresenter() {
    return presenter;
  }

  /**
   * Inflates with no parent and without attaching, so the caller places getRoot() itself, for
   * example as a dialog's content view.
   */
  @NonNull
  public static RootDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * Use the <code>DataBindingUtil</code> class to retrieve the Binding Component
   */
  @NonNull
  @Deprecated
  public static RootDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RootDialogLayoutBinding>inflateInternal(inflater, R.layout.root_dialog_layout, null, false, component);
  }

  /**
   * With a parent, the root takes that parent's layout params, and with attachToRoot true it is
   * also added to the parent.
   */
  @NonNull
  public static RootDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * Use the <code>DataBindingUtil</code> class to retrieve the Binding Component
   */
  @NonNull
  @Deprecated
  public static RootDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RootDialogLayoutBinding>inflateInternal(inflater, R.layout.root_dialog_layout, root, attachToRoot, component);
  }

  /**
   * Wraps a view tree already inflated from root_dialog_layout, using the default binding
   * component.
   */
  public static RootDialogLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * Use the <code>DataBindingUtil</code> class to retrieve the Binding Component
   */
  @Deprecated
  public static RootDialogLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (RootDialogLayoutBinding)bind(component, view, R.layout.root_dialog_layout);
  }
}

/*
 * Defines the data-binding base for the bind_phone_number_dialog layout. It holds five of that
 * layout's views and a bindable UserFragment variable, and leaves the variable's setter to a
 * subclass. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.bind_phone_number_dialog. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.main.UserFragment;

public abstract class BindPhoneNumberDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final View line;

  @NonNull
  public final TextView title;

  /**
   * Written only through setUserFragment in the subclass, and getUserFragment returns it
   * unchanged, so it is null until a fragment is set.
   */
  @Bindable
  protected UserFragment mUserFragment;

  /**
   * The parameters run in a different order from the fields, with confirmText last. The subclass
   * passes its views in exactly this order, so any reordering here must be mirrored there.
   */
  protected BindPhoneNumberDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelText, TextView contentText, View line, TextView title, TextView confirmText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelText = cancelText;
    this.confirmText = confirmText;
    this.contentText = contentText;
    this.line = line;
    this.title = title;
  }

  /**
   * The implementation also marks the binding dirty and requests a rebind.
   */
  public abstract void setUserFragment(@Nullable UserFragment userFragment);

  @Nullable
  public UserFragment getUserFragment() {
    return mUserFragment;
  }

  @NonNull
  public static BindPhoneNumberDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BindPhoneNumberDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached, so the root's layout_ attributes are not resolved
    // against any container.
    return ViewDataBinding.<BindPhoneNumberDialogBinding>inflateInternal(inflater, R.layout.bind_phone_number_dialog, null, false, component);
  }

  @NonNull
  public static BindPhoneNumberDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BindPhoneNumberDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BindPhoneNumberDialogBinding>inflateInternal(inflater, R.layout.bind_phone_number_dialog, root, attachToRoot, component);
  }

  public static BindPhoneNumberDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BindPhoneNumberDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (BindPhoneNumberDialogBinding)bind(component, view, R.layout.bind_phone_number_dialog);
  }
}

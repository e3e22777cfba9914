package com.hm.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hm.base.R;

/**
 * Typed view references for layout_action_bar. Each field is set once in the constructor and is
 * never null.
 */
public abstract class LayoutActionBarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView barIvBack;

  @NonNull
  public final RelativeLayout barLayout;

  @NonNull
  public final LinearLayout barLayoutBack;

  @NonNull
  public final TextView barTvRight;

  @NonNull
  public final TextView barTvTitle;

  /**
   * The view arguments arrive in the order the subclass passes them. A mismatch would assign the
   * wrong view to a field.
   */
  protected LayoutActionBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView barIvBack, RelativeLayout barLayout, LinearLayout barLayoutBack,
      TextView barTvRight, TextView barTvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barIvBack = barIvBack;
    this.barLayout = barLayout;
    this.barLayoutBack = barLayoutBack;
    this.barTvRight = barTvRight;
    this.barTvTitle = barTvTitle;
  }

  /**
   * Inflates with no parent, so the root does not receive layout params from any container.
   */
  @NonNull
  public static LayoutActionBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another component.
   * @Deprecated Use {@link #inflate(LayoutInflater)} without passing a DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static LayoutActionBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // Hands the layout id to the binding runtime, which checks the root tag and builds the binding
    // through the mapper.
    return (LayoutActionBarBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_action_bar, null, false, _bindingComponent);
  }

  /**
   * Passing a parent lets the XML root's layout params apply. attachToParent decides whether the
   * root is also added to that parent.
   */
  @NonNull
  public static LayoutActionBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another component.
   * @Deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} without passing a DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static LayoutActionBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object _bindingComponent) {
    return (LayoutActionBarBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_action_bar, parent, attachToParent, _bindingComponent);
  }

  /**
   * The view must be the root of an inflated layout_action_bar, carrying the matching tag.
   * Otherwise the mapper throws.
   */
  public static LayoutActionBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another component.
   * @Deprecated Use {@link #bind(View)} without passing a DataBindingComponent.
   */
  @Deprecated
  public static LayoutActionBarBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    return (LayoutActionBarBinding)bind(_bindingComponent, view, R.layout.layout_action_bar);
  }
}

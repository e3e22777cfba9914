/*
 * Typed binding for the basic_activity layout. It exposes the title bar's back button, title text,
 * next button, title layout and content frame as public final fields, and holds two bindable
 * variables: an ActivityPresenter and a TitleStatus. The inflate overloads create the views from
 * R.layout.basic_activity, and the bind overloads wrap a tree that was already inflated from it;
 * both paths end in ViewDataBinding, which returns the concrete subclass. The setters are abstract
 * so that a subclass can record each change and schedule a rebind, while the getters only return
 * the value last set.
 */
package com.torrelia.framwork.databinding;

import com.torrelia.framwork.base.ActivityPresenter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrelia.framwork.R;
import com.torrelia.framwork.bean.TitleStatus;

public abstract class BasicActivityBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout backButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final RelativeLayout nextButton;

  @NonNull
  public final RelativeLayout titleLayout;

  /**
   * Written only through the subclass's setPresenter. Null is allowed, and getPresenter then
   * returns null.
   */
  @Bindable
  protected ActivityPresenter presenter;

  /**
   * Written only through the subclass's setTitleStatus, which may also start observing it. Null is
   * allowed.
   */
  @Bindable
  protected TitleStatus titleStatus;

  /**
   * Stores the views the subclass has already located. The first three arguments go unchanged to
   * ViewDataBinding, where _localFieldCount is the number of observable variables this binding can
   * register.
   */
  protected BasicActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout backButton, TextView titleText, FrameLayout contentLayout,
      RelativeLayout nextButton, RelativeLayout titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.nextButton = nextButton;
    this.titleLayout = titleLayout;
  }

  public abstract void setPresenter(@Nullable ActivityPresenter presenter);

  @Nullable
  public ActivityPresenter getPresenter() {
    return presenter;
  }

  public abstract void setTitleStatus(@Nullable TitleStatus titleStatus);

  @Nullable
  public TitleStatus getTitleStatus() {
    return titleStatus;
  }

  @NonNull
  public static BasicActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root has no container layout params.
    // The caller places getRoot() itself, for example as the activity's content view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * Use the <code>DataBindingUtil</code> class to retrieve the Binding Component
   */
  @NonNull
  @Deprecated
  public static BasicActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BasicActivityBinding>inflateInternal(inflater, R.layout.basic_activity, null, false, component);
  }

  @NonNull
  public static BasicActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a parent, the root gets that parent's layout params, and with attachToRoot true it is
    // also added to the parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * Use the <code>DataBindingUtil</code> class to retrieve the Binding Component
   */
  @NonNull
  @Deprecated
  public static BasicActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BasicActivityBinding>inflateInternal(inflater, R.layout.basic_activity, root, attachToRoot, component);
  }

  /**
   * Wraps a view tree already inflated from basic_activity, using the app's default binding
   * component.
   */
  public static BasicActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * Use the <code>DataBindingUtil</code> class to retrieve the Binding Component
   */
  @Deprecated
  public static BasicActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (BasicActivityBinding)bind(component, view, R.layout.basic_activity);
  }
}

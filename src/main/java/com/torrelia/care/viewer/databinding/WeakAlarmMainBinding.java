/*
 * Declares the data-binding class for weak_alarm_main: five view references, a bindable activity
 * variable, and static factories that leave creation to the data binding library. The inflate
 * overloads and bind take the default component from DataBindingUtil when none is given. They
 * return the generated subclass that the library maps to this layout id. Subclasses fill the view
 * fields through the protected constructor and must implement setActivity.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.main.GroupLiveVideoActivity1;

public abstract class WeakAlarmMainBinding extends ViewDataBinding {
  @NonNull
  public final TextView messageInfoTv;

  @NonNull
  public final ImageView messageTypeIv;

  @NonNull
  public final TextView messageTypeTv;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageButton weakCloseBtn;

  /**
   * This backing field holds the activity variable; getActivity reads it and the subclass setter
   * writes it.
   */
  @Bindable
  protected GroupLiveVideoActivity1 mActivity;

  /**
   * localFieldCount tells the base class how many observable local fields this binding tracks.
   */
  protected WeakAlarmMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView messageInfoTv, ImageView messageTypeIv, TextView messageTypeTv,
      ConstraintLayout rootLayout, ImageButton weakCloseBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageInfoTv = messageInfoTv;
    this.messageTypeIv = messageTypeIv;
    this.messageTypeTv = messageTypeTv;
    this.rootLayout = rootLayout;
    this.weakCloseBtn = weakCloseBtn;
  }

  public abstract void setActivity(@Nullable GroupLiveVideoActivity1 activity);

  @Nullable
  public GroupLiveVideoActivity1 getActivity() {
    return mActivity;
  }

  @NonNull
  public static WeakAlarmMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WeakAlarmMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WeakAlarmMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and asks the library for the binding registered for that
    // layout id, then casts the result to this type.
    return ViewDataBinding.<WeakAlarmMainBinding>inflateInternal(inflater, R.layout.weak_alarm_main, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static WeakAlarmMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WeakAlarmMainBinding>inflateInternal(inflater, R.layout.weak_alarm_main, null, false, component);
  }

  public static WeakAlarmMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WeakAlarmMainBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view tree that already exists, for example one inflated elsewhere from
    // weak_alarm_main. The cast assumes the library returns a subclass of this type for the layout
    // id.
    return (WeakAlarmMainBinding)bind(component, view, R.layout.weak_alarm_main);
  }
}

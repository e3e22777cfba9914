package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrelia.care.viewer.R;

/**
 * Binding for R.layout.infrared_setting, the live view's infrared mode panel: the auto and
 * off-for-10-minutes rows with their check marks, and a cancel button. It has no variables.
 */
public abstract class InfraredSettingBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout irAuto;

  @NonNull
  public final ImageView irAutoIv;

  @NonNull
  public final Button irCancelBtn;

  @NonNull
  public final RelativeLayout irClose10;

  @NonNull
  public final ImageView irClose10Iv;

  protected InfraredSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout irAuto, ImageView irAutoIv, Button irCancelBtn, RelativeLayout irClose10,
      ImageView irClose10Iv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.irAuto = irAuto;
    this.irAutoIv = irAutoIv;
    this.irCancelBtn = irCancelBtn;
    this.irClose10 = irClose10;
    this.irClose10Iv = irClose10Iv;
  }

  @NonNull
  public static InfraredSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static InfraredSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<InfraredSettingBinding>inflateInternal(inflater, R.layout.infrared_setting, root, attachToRoot, component);
  }

  @NonNull
  public static InfraredSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static InfraredSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<InfraredSettingBinding>inflateInternal(inflater, R.layout.infrared_setting, null, false, component);
  }

  public static InfraredSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @Deprecated
  public static InfraredSettingBinding bind(@NonNull View view, @Nullable Object component) {
    return (InfraredSettingBinding)bind(component, view, R.layout.infrared_setting);
  }
}

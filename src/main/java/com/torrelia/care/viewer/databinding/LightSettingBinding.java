/*
 * Holds typed references to the views of the light_setting layout, plus a bindable
 * GroupLiveVideoActivity1 variable and static factories that inflate or bind that layout. Every
 * inflate or bind path ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.light_setting, and the result is cast to this abstract type. A concrete subclass
 * supplies setLiveVideoActivity, and the getter here returns the protected field that setter
 * writes. The views are fixed at construction, so callers use the public final fields instead of
 * looking views up by id.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

/**
 * Abstract, so the concrete subclass decides how the activity variable affects the views and when
 * bindings run.
 */
public abstract class LightSettingBinding extends ViewDataBinding {
  @NonNull
  public final View lightAuto;

  @NonNull
  public final ImageView lightAutoIv;

  @NonNull
  public final Button lightCancelBtn;

  @NonNull
  public final View lightIr;

  @NonNull
  public final ImageView lightIrIv;

  @NonNull
  public final View lightOpen1;

  @NonNull
  public final View lightOpen10;

  @NonNull
  public final ImageView lightOpen10Iv;

  @NonNull
  public final ImageView lightOpen1Iv;

  @NonNull
  public final View lightOpen3;

  @NonNull
  public final ImageView lightOpen3Iv;

  @NonNull
  public final View lightOpen6;

  @NonNull
  public final ImageView lightOpen6Iv;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView textView0;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final View view;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  @NonNull
  public final View view5;

  @NonNull
  public final View view6;

  /**
   * Read by getLiveVideoActivity and written through the abstract setter; it stays null until a
   * setter or setVariable call supplies an activity.
   */
  @Bindable
  protected GroupLiveVideoActivity1 liveVideoActivity;

  protected LightSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View lightAuto, ImageView lightAutoIv, Button lightCancelBtn, View lightIr,
      ImageView lightIrIv, View lightOpen1, View lightOpen10, ImageView lightOpen10Iv,
      ImageView lightOpen1Iv, View lightOpen3, ImageView lightOpen3Iv, View lightOpen6,
      ImageView lightOpen6Iv, ConstraintLayout rootLayout, TextView textView0, TextView textView1,
      TextView textView10, TextView textView11, TextView textView12, TextView textView2,
      TextView textView3, TextView textView4, TextView textView5, TextView textView6,
      TextView textView7, TextView textView8, TextView textView9, View view, View view1, View view2,
      View view3, View view4, View view5, View view6) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lightAuto = lightAuto;
    this.lightAutoIv = lightAutoIv;
    this.lightCancelBtn = lightCancelBtn;
    this.lightIr = lightIr;
    this.lightIrIv = lightIrIv;
    this.lightOpen1 = lightOpen1;
    this.lightOpen10 = lightOpen10;
    this.lightOpen10Iv = lightOpen10Iv;
    this.lightOpen1Iv = lightOpen1Iv;
    this.lightOpen3 = lightOpen3;
    this.lightOpen3Iv = lightOpen3Iv;
    this.lightOpen6 = lightOpen6;
    this.lightOpen6Iv = lightOpen6Iv;
    this.rootLayout = rootLayout;
    this.textView0 = textView0;
    this.textView1 = textView1;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.view = view;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
    this.view6 = view6;
  }

  /**
   * Each implementation decides whether a change marks bindings dirty; a null argument clears the
   * reference.
   */
  public abstract void setLiveVideoActivity(@Nullable GroupLiveVideoActivity1 liveVideoActivity);

  @Nullable
  public GroupLiveVideoActivity1 getLiveVideoActivity() {
    return liveVideoActivity;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container; uses the default
   * binding component.
   */
  @NonNull
  public static LightSettingBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A non-null root supplies the layout params, and attachToRoot true also adds the new view to
   * it.
   */
  @NonNull
  public static LightSettingBinding inflateViewWithGroup(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateViewWithGroupAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both group-based inflation paths end here; component is passed through to the new binding.
   */
  @Deprecated
  @NonNull
  public static LightSettingBinding inflateViewWithGroupAndComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LightSettingBinding>inflateInternal(inflater, R.layout.light_setting, root, attachToRoot, component);
  }

  /**
   * Same as the group variant, with a null parent and no attaching.
   */
  @Deprecated
  @NonNull
  public static LightSettingBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LightSettingBinding>inflateInternal(inflater, R.layout.light_setting, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from light_setting, using the default component.
   */
  public static LightSettingBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id tells bind which binding class to create, and the result is cast to
   * LightSettingBinding.
   */
  @Deprecated
  public static LightSettingBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (LightSettingBinding)bind(component, view, R.layout.light_setting);
  }
}

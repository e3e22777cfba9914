/*
 * Declares the data-binding class for the device_list_item_layout row. It holds typed references
 * to fourteen views, four of them nested group-image bindings, plus two bindable variables, a
 * VideoStateBean and a DeviceListFragment, that the layout's binding expressions read. The class
 * is abstract and its setters are implemented by a subclass. Instances come from ViewDataBinding's
 * inflateInternal or bind, which choose the implementation from the layout ID.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.main.DeviceListFragment;
import com.torrelia.framwork.view.RoundRectLayout;
import com.torrelia.grouping.data.bean.VideoStateBean;

public abstract class DeviceListItemLayoutBinding extends ViewDataBinding {
  /**
   * The four group-image fields hold nested bindings for included layouts, so the views inside
   * those layouts are reached through these objects.
   */
  @NonNull
  public final AddedGroupImage1LayoutBinding groupImage1;

  @NonNull
  public final AddedGroupImage2LayoutBinding groupImage2;

  @NonNull
  public final AddedGroupImage3LayoutBinding groupImage3;

  @NonNull
  public final AddedGroupImage4LayoutBinding groupImage4;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RoundRectLayout roundRectLayout;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final View firstDivider;

  @NonNull
  public final View secondDivider;

  @NonNull
  public final ImageView iconImage;

  /**
   * Backing field for the videoState variable; getVideoState only reads it, and writing it is left
   * to the subclass's setVideoState.
   */
  @Bindable
  protected VideoStateBean videoState;

  @Bindable
  protected DeviceListFragment fragment;

  /**
   * The component, root and _localFieldCount go straight to ViewDataBinding, and the view
   * references are stored as given without null checks.
   */
  protected DeviceListItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AddedGroupImage1LayoutBinding groupImage1, AddedGroupImage2LayoutBinding groupImage2,
      AddedGroupImage3LayoutBinding groupImage3, AddedGroupImage4LayoutBinding groupImage4,
      TextView firstText, TextView secondText, ConstraintLayout contentLayout, TextView thirdText,
      ImageView imageView, RoundRectLayout roundRectLayout, RelativeLayout relativeLayout,
      View firstDivider, View secondDivider, ImageView iconImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupImage1 = groupImage1;
    this.groupImage2 = groupImage2;
    this.groupImage3 = groupImage3;
    this.groupImage4 = groupImage4;
    this.firstText = firstText;
    this.secondText = secondText;
    this.contentLayout = contentLayout;
    this.thirdText = thirdText;
    this.imageView = imageView;
    this.roundRectLayout = roundRectLayout;
    this.relativeLayout = relativeLayout;
    this.firstDivider = firstDivider;
    this.secondDivider = secondDivider;
    this.iconImage = iconImage;
  }

  public abstract void setVideoState(@Nullable VideoStateBean videoState);

  @Nullable
  public VideoStateBean getVideoState() {
    return videoState;
  }

  public abstract void setFragment(@Nullable DeviceListFragment fragment);

  @Nullable
  public DeviceListFragment getFragment() {
    return fragment;
  }

  @NonNull
  public static DeviceListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component, so bindings built here get whatever component was
    // set globally, or none.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeviceListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by ID and returns the binding registered for it; the
    // type argument only fixes the return type.
    return ViewDataBinding.<DeviceListItemLayoutBinding>inflateInternal(inflater, R.layout.device_list_item_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DeviceListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DeviceListItemLayoutBinding>inflateInternal(inflater, R.layout.device_list_item_layout, null, false, component);
  }

  public static DeviceListItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceListItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding's static bind looks up the binding by layout ID, and the cast narrows its
    // result, so the view must come from device_list_item_layout.
    return (DeviceListItemLayoutBinding)bind(component, view, R.layout.device_list_item_layout);
  }
}

/*
 * Declares the data-binding holder for one row of a device list: six view fields plus three
 * bindable variables, a ListDeviceBean, a DeviceItemModel and a boxed position. Each variable has
 * an abstract setter for the concrete binding and a getter over its protected field. The inflate
 * and bind overloads forward to ViewDataBinding with the added_device_list_item layout id, filling
 * in the default component where none is passed.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrelia.care.viewer.R;
import com.torrelia.grouping.data.bean.ListDeviceBean;
import com.makeramen.roundedimageview.RoundedImageView;

import com.torrelia.grouping.devicelist.DeviceItemModel;

public abstract class AddedDeviceListItemBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView avatarIv;

  @NonNull
  public final ImageView arrowIv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final RadioButton selectRb;

  @NonNull
  public final TextView statusTv;

  @NonNull
  public final TextView subtitleTv;

  @Bindable
  protected ListDeviceBean mDevice;

  @Bindable
  protected DeviceItemModel mItemModel;

  /**
   * Boxed Integer so the position can be null until set; a caller unboxing getPosition must handle
   * null.
   */
  @Bindable
  protected Integer mPosition;

  /**
   * Views arrive in the parameter order name, status, avatar, select button, arrow, subtitle,
   * which differs from the field order, so a subclass must pass them in this sequence.
   */
  protected AddedDeviceListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nameTv, TextView statusTv, RoundedImageView avatarIv, RadioButton selectRb,
      ImageView arrowIv, TextView subtitleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarIv = avatarIv;
    this.nameTv = nameTv;
    this.selectRb = selectRb;
    this.statusTv = statusTv;
    this.subtitleTv = subtitleTv;
    this.arrowIv = arrowIv;
  }

  /**
   * Abstract so the concrete binding controls how a new device is applied to the row.
   */
  public abstract void setDevice(@Nullable ListDeviceBean device);

  @Nullable
  public ListDeviceBean getDevice() {
    return mDevice;
  }

  public abstract void setItemModel(@Nullable DeviceItemModel itemModel);

  @Nullable
  public DeviceItemModel getItemModel() {
    return mItemModel;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  @NonNull
  public static AddedDeviceListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AddedDeviceListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddedDeviceListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AddedDeviceListItemBinding>inflateInternal(inflater, R.layout.added_device_list_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AddedDeviceListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and not attached, so the row gets no parent-derived layout params.
    return ViewDataBinding.<AddedDeviceListItemBinding>inflateInternal(inflater, R.layout.added_device_list_item, null, false, component);
  }

  public static AddedDeviceListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddedDeviceListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from the added_device_list_item layout.
    return (AddedDeviceListItemBinding)bind(component, view, R.layout.added_device_list_item);
  }
}

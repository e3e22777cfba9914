package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrelia.care.viewer.R;

/**
 * Data-binding holder for four_video_layout, the four-camera page of the group live view. No
 * binding or code reads a view of it, so it exposes no view fields; only the root is reachable.
 */
public abstract class FourVideoLayoutBinding extends ViewDataBinding {
  protected FourVideoLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FourVideoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FourVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the root in a
    // hierarchy.
    return (FourVideoLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.four_video_layout, null, false, component);
  }

  @NonNull
  public static FourVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FourVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed through unchanged to the shared inflate path.
    return (FourVideoLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.four_video_layout, root, attachToRoot, component);
  }

  public static FourVideoLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FourVideoLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires the view to be the root of four_video_layout.
    return (FourVideoLayoutBinding)bind(component, view, R.layout.four_video_layout);
  }
}

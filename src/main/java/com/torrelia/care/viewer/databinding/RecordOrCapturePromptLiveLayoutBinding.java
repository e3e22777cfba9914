/*
 * Declares the data-binding class for the record_or_capture_prompt_live_layout layout: four child
 * view fields, a bindable GroupLiveVideoActivity1 variable and static factories. The factories
 * without a component argument fill in DataBindingUtil's default component and forward to the
 * deprecated overloads. Those overloads call ViewDataBinding's bind and inflateInternal with this
 * layout's ID and cast the result. A concrete subclass supplies setActivity and fills the view
 * fields.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.main.GroupLiveVideoActivity1;

public abstract class RecordOrCapturePromptLiveLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout closeLayout;

  @NonNull
  public final TextView promptLabel;

  @NonNull
  public final LinearLayout lookLayout;

  @NonNull
  public final LinearLayout shareLayout;

  /**
   * Set by the subclass's setActivity; getActivity returns null until that has been called.
   */
  @Bindable
  protected GroupLiveVideoActivity1 mActivity;

  protected RecordOrCapturePromptLiveLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout closeLayout, TextView promptLabel,
      LinearLayout lookLayout, LinearLayout shareLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeLayout = closeLayout;
    this.promptLabel = promptLabel;
    this.lookLayout = lookLayout;
    this.shareLayout = shareLayout;
  }

  public abstract void setActivity(@Nullable GroupLiveVideoActivity1 activity);

  @Nullable
  public GroupLiveVideoActivity1 getActivity() {
    return mActivity;
  }

  @NonNull
  public static RecordOrCapturePromptLiveLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, so the same inflation path as the deprecated overload
    // runs.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RecordOrCapturePromptLiveLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static RecordOrCapturePromptLiveLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecordOrCapturePromptLiveLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The ViewDataBinding returned for this layout ID is cast to this type.
    return (RecordOrCapturePromptLiveLayoutBinding)bind(component, view, R.layout.record_or_capture_prompt_live_layout);
  }

  @Deprecated
  @NonNull
  public static RecordOrCapturePromptLiveLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed straight to the inflation call here, whereas the view-binding classes
    // inflate detached and add the root themselves.
    return (RecordOrCapturePromptLiveLayoutBinding)inflateInternal(inflater, R.layout.record_or_capture_prompt_live_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static RecordOrCapturePromptLiveLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (RecordOrCapturePromptLiveLayoutBinding)inflateInternal(inflater, R.layout.record_or_capture_prompt_live_layout, null, false, component);
  }
}

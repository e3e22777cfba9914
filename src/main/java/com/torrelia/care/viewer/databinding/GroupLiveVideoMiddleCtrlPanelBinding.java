/*
 * Abstract data-binding holder for the group_live_video_middle_ctrl_panel layout. It exposes the
 * panel's six image buttons as final fields and one bindable activity variable. Every static
 * inflate and bind factory ends in ViewDataBinding.inflateInternal or bind with that layout id,
 * and those return a concrete subclass. The subclass fills the button fields through the protected
 * constructor and implements setActivity, so callers inflate or bind first and then set the
 * activity.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.main.GroupLiveVideoActivity1;

public abstract class GroupLiveVideoMiddleCtrlPanelBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton captureButton;

  @NonNull
  public final ImageButton fullScreenButton;

  @NonNull
  public final ImageButton infraredButton;

  @NonNull
  public final ImageButton lightButton;

  @NonNull
  public final ImageButton recordButton;

  @NonNull
  public final ImageButton soundButton;

  /**
   * Bindable variable returned by getActivity. It stays null until a subclass's setActivity stores
   * a value.
   */
  @Bindable
  protected GroupLiveVideoActivity1 mActivity;

  /**
   * The subclass passes the already-resolved buttons in parameter order: capture, full screen,
   * infrared, light, record, sound. Swapping two arguments would silently bind the wrong button to
   * each field.
   */
  protected GroupLiveVideoMiddleCtrlPanelBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton captureButton, ImageButton fullScreenButton,
      ImageButton infraredButton, ImageButton lightButton, ImageButton recordButton,
      ImageButton soundButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.captureButton = captureButton;
    this.fullScreenButton = fullScreenButton;
    this.infraredButton = infraredButton;
    this.lightButton = lightButton;
    this.recordButton = recordButton;
    this.soundButton = soundButton;
  }

  @Nullable
  public GroupLiveVideoActivity1 getActivity() {
    return mActivity;
  }

  public abstract void setActivity(@Nullable GroupLiveVideoActivity1 activity);

  @NonNull
  public static GroupLiveVideoMiddleCtrlPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Both non-deprecated factories use DataBindingUtil's default component instead of one
    // supplied by the caller. When root is given and attachToRoot is true, the inflated panel is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GroupLiveVideoMiddleCtrlPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GroupLiveVideoMiddleCtrlPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GroupLiveVideoMiddleCtrlPanelBinding>inflateInternal(inflater, R.layout.group_live_video_middle_ctrl_panel, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static GroupLiveVideoMiddleCtrlPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root to a
    // container itself.
    return ViewDataBinding.<GroupLiveVideoMiddleCtrlPanelBinding>inflateInternal(inflater, R.layout.group_live_video_middle_ctrl_panel, null, false, component);
  }

  public static GroupLiveVideoMiddleCtrlPanelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GroupLiveVideoMiddleCtrlPanelBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the data-binding lookup which concrete binding class to build for the
    // view. The result is then cast back to this type.
    return (GroupLiveVideoMiddleCtrlPanelBinding)bind(component, view, R.layout.group_live_video_middle_ctrl_panel);
  }
}

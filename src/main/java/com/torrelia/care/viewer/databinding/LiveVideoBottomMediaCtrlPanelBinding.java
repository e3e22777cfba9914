/*
 * Declares the views of live_video_bottom_media_ctrl_panel plus two bindable variables, a uid
 * string and a GroupVideoViewModel, which the concrete subclass combines when the capture icon is
 * clicked. Static factories inflate the layout or bind an existing view through
 * ViewDataBinding.inflateInternal or bind, using the default component unless one is given. The
 * getters return the protected fields, and the abstract setters decide how changes propagate.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrelia.care.viewer.R;
import com.torrelia.grouping.ui.GroupVideoViewModel;

public abstract class LiveVideoBottomMediaCtrlPanelBinding extends ViewDataBinding {
  @NonNull
  public final ImageView captureImg;

  @NonNull
  public final RelativeLayout captureRl;

  @NonNull
  public final ImageView captureIconImg;

  @NonNull
  public final ImageView recordVideoImg;

  @NonNull
  public final RelativeLayout recordVideoRl;

  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Passed with the clicked view to the view model in the subclass's click handler; it may be
   * null.
   */
  @Bindable
  protected String uid;

  /**
   * While this is null, the subclass's click handler does nothing.
   */
  @Bindable
  protected GroupVideoViewModel viewModel;

  /**
   * Stores the six resolved views unchanged; _localFieldCount goes to the base class for
   * observable-field tracking.
   */
  protected LiveVideoBottomMediaCtrlPanelBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView captureImg, RelativeLayout captureRl, ImageView captureIconImg,
      ImageView recordVideoImg, RelativeLayout recordVideoRl, LinearLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.captureImg = captureImg;
    this.captureRl = captureRl;
    this.captureIconImg = captureIconImg;
    this.recordVideoImg = recordVideoImg;
    this.recordVideoRl = recordVideoRl;
    this.rootLayout = rootLayout;
  }

  /**
   * The shown implementation records the value, notifies property listeners and schedules a
   * rebind.
   */
  public abstract void setUid(@Nullable String uid);

  @Nullable
  public String getUid() {
    return uid;
  }

  /**
   * Follows the same pattern as setUid, under a different property id.
   */
  public abstract void setViewModel(@Nullable GroupVideoViewModel viewModel);

  @Nullable
  public GroupVideoViewModel getViewModel() {
    return viewModel;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container.
   */
  @NonNull
  public static LiveVideoBottomMediaCtrlPanelBinding inflateView(
      @NonNull LayoutInflater inflater) {
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root supplies the layout params, and attachToRoot also adds the inflated view to it.
   */
  @NonNull
  public static LiveVideoBottomMediaCtrlPanelBinding inflateViewWithGroup(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateViewWithGroupAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both group-based inflation paths end here; component is forwarded to the binding.
   */
  @Deprecated
  @NonNull
  public static LiveVideoBottomMediaCtrlPanelBinding inflateViewWithGroupAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<LiveVideoBottomMediaCtrlPanelBinding>inflateInternal(inflater, R.layout.live_video_bottom_media_ctrl_panel, root, attachToRoot, component);
  }

  /**
   * Parentless inflation with an explicit component.
   */
  @Deprecated
  @NonNull
  public static LiveVideoBottomMediaCtrlPanelBinding inflateViewWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LiveVideoBottomMediaCtrlPanelBinding>inflateInternal(inflater, R.layout.live_video_bottom_media_ctrl_panel, null, false, component);
  }

  /**
   * Binds a view that was already inflated from this layout.
   */
  public static LiveVideoBottomMediaCtrlPanelBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id selects the binding class, and the result is cast to this abstract type.
   */
  @Deprecated
  public static LiveVideoBottomMediaCtrlPanelBinding bindViewWithComponent(
      @NonNull View view, @Nullable Object component) {
    return (LiveVideoBottomMediaCtrlPanelBinding)bind(component, view, R.layout.live_video_bottom_media_ctrl_panel);
  }
}

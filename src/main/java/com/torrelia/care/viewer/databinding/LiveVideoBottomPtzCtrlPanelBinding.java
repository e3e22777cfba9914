/*
 * Declares typed references to the arrow, zoom, preset, group and rocker controls of
 * live_video_bottom_ptz_ctrl_panel, plus a bindable PtzController. A concrete subclass implements
 * setPtzController and decides how the controller reaches the views, while getPtzController
 * returns the stored field. Static factories inflate the layout or bind an existing view through
 * ViewDataBinding.inflateInternal or bind, using the default component unless one is passed.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrelia.care.view.RockerView;
import com.torrelia.care.viewer.R;

import ptz.PtzController;

public abstract class LiveVideoBottomPtzCtrlPanelBinding extends ViewDataBinding {
  @NonNull
  public final ImageView upArrow;

  @NonNull
  public final ImageView downArrow;

  @NonNull
  public final ImageView leftArrow;

  @NonNull
  public final ImageView rightArrow;

  @NonNull
  public final ImageButton zoomInBtn;

  @NonNull
  public final ImageButton zoomOutBtn;

  /**
   * A ConstraintLayout Group applies visibility to all the views it references at once.
   */
  @NonNull
  public final Group controlGroup;

  @NonNull
  public final ImageView presetImage;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RockerView rockerView;

  /**
   * Null until setPtzController is called; getPtzController returns it as stored.
   */
  @Bindable
  protected PtzController ptzController;

  /**
   * Takes the ten views in a fixed order and stores each unchanged. Several parameters share a
   * type, so passing them in another order would put views in the wrong fields without a compile
   * error.
   */
  protected LiveVideoBottomPtzCtrlPanelBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView upArrow, ImageView downArrow, ImageView leftArrow,
      ImageView rightArrow, ImageButton zoomInBtn, ImageButton zoomOutBtn, Group controlGroup,
      ImageView presetImage, ConstraintLayout rootLayout, RockerView rockerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.upArrow = upArrow;
    this.downArrow = downArrow;
    this.leftArrow = leftArrow;
    this.rightArrow = rightArrow;
    this.zoomInBtn = zoomInBtn;
    this.zoomOutBtn = zoomOutBtn;
    this.controlGroup = controlGroup;
    this.presetImage = presetImage;
    this.rootLayout = rootLayout;
    this.rockerView = rockerView;
  }

  /**
   * Each subclass decides how the controller reaches the views; passing null clears it.
   */
  public abstract void setPtzController(@Nullable PtzController ptzController);

  @Nullable
  public PtzController getPtzController() {
    return ptzController;
  }

  /**
   * Inflates with no parent, using the default component.
   */
  @NonNull
  public static LiveVideoBottomPtzCtrlPanelBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root gives the layout params, and attachToRoot also adds the view to root.
   */
  @NonNull
  public static LiveVideoBottomPtzCtrlPanelBinding inflateViewWithGroup(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateViewWithGroupAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both group-based paths end here with the panel's layout id.
   */
  @Deprecated
  @NonNull
  public static LiveVideoBottomPtzCtrlPanelBinding inflateViewWithGroupAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<LiveVideoBottomPtzCtrlPanelBinding>inflateInternal(inflater, R.layout.live_video_bottom_ptz_ctrl_panel, root, attachToRoot, component);
  }

  /**
   * Like the group variant, with no parent and no attaching.
   */
  @Deprecated
  @NonNull
  public static LiveVideoBottomPtzCtrlPanelBinding inflateViewWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LiveVideoBottomPtzCtrlPanelBinding>inflateInternal(inflater, R.layout.live_video_bottom_ptz_ctrl_panel, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout, using the default component.
   */
  public static LiveVideoBottomPtzCtrlPanelBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id selects the binding class, and the result is cast to this type.
   */
  @Deprecated
  public static LiveVideoBottomPtzCtrlPanelBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (LiveVideoBottomPtzCtrlPanelBinding)bind(component, view, R.layout.live_video_bottom_ptz_ctrl_panel);
  }
}

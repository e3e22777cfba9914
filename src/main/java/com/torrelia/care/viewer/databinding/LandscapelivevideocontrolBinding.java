/*
 * Abstract data-binding base for the landscape live-video control layout. It holds one final
 * reference per view that layout declares, including two rocker views, each with four direction
 * images, plus top and bottom bars and quality, capture, record, sound and mic images. It also
 * holds four bindable variables whose setters are abstract, so a subclass decides what assigning
 * them does. The static inflate and bind factories pass the layout resource to ViewDataBinding and
 * return the binding the data binding library builds for it. Callers then read views from the
 * public fields and supply variables through the setters.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrelia.care.view.RockerView;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.main.GroupLiveVideoActivity1;
import com.torrelia.grouping.ui.GroupVideoViewModel;

import listener.LiveControlListener;

public abstract class LandscapelivevideocontrolBinding extends ViewDataBinding {
  /**
   * Each view field is assigned exactly once, in the constructor, from the argument of the same
   * name. The fields are marked non-null, so a subclass must pass a view for every one of them.
   */
  @NonNull
  public final LinearLayout landBackLl;

  @NonNull
  public final TextView landCameraName;

  @NonNull
  public final ImageView landControlImg;

  @NonNull
  public final RelativeLayout landControlImgRl;

  @NonNull
  public final TextView landCurrentQualityTv;

  @NonNull
  public final ImageView landLeftControlDownPressedIv;

  @NonNull
  public final ImageView landLeftControlLeftPressedIv;

  @NonNull
  public final ImageView landLeftControlRightPressedIv;

  @NonNull
  public final ImageView landLeftControlUpPressedIv;

  @NonNull
  public final RockerView landLeftRocker;

  @NonNull
  public final RelativeLayout landLeftRockerRl;

  @NonNull
  public final LinearLayout landQualityBtnLl;

  @NonNull
  public final ImageView landRightControlDownPressedIv;

  @NonNull
  public final ImageView landRightControlLeftPressedIv;

  @NonNull
  public final ImageView landRightControlRightPressedIv;

  @NonNull
  public final ImageView landRightControlUpPressedIv;

  @NonNull
  public final RockerView landRightRocker;

  @NonNull
  public final RelativeLayout landRightRockerRl;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ImageView landscapeCapImg;

  @NonNull
  public final ImageView landscapeMicImage;

  @NonNull
  public final ImageView landscapeRecordVideo;

  @NonNull
  public final ImageView landscapeSoundImage;

  @NonNull
  public final ImageView landspaceNoclickImageBottom;

  @NonNull
  public final RelativeLayout relativeDown;

  @NonNull
  public final RelativeLayout relativeUp;

  @NonNull
  public final LinearLayout screenAllLl;

  @NonNull
  public final ImageView screenIv;

  @NonNull
  public final View view;

  /**
   * The four bindable variables are protected so the subclass setters can write them, while the
   * public getters below only read them. Each starts null until its setter runs.
   */
  @Bindable
  protected LiveControlListener listener;

  @Bindable
  protected GroupLiveVideoActivity1 activity;

  @Bindable
  protected String cameraName;

  @Bindable
  protected GroupVideoViewModel viewModel;

  /**
   * The view parameters are matched by position, so a subclass must pass them in exactly this
   * order. A swapped pair of views of the same type would still compile but would hand out the
   * wrong view.
   */
  protected LandscapelivevideocontrolBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout landBackLl, TextView landCameraName, ImageView landControlImg,
      RelativeLayout landControlImgRl, TextView landCurrentQualityTv,
      ImageView landLeftControlDownPressedIv, ImageView landLeftControlLeftPressedIv,
      ImageView landLeftControlRightPressedIv, ImageView landLeftControlUpPressedIv,
      RockerView landLeftRocker, RelativeLayout landLeftRockerRl, LinearLayout landQualityBtnLl,
      ImageView landRightControlDownPressedIv, ImageView landRightControlLeftPressedIv,
      ImageView landRightControlRightPressedIv, ImageView landRightControlUpPressedIv,
      RockerView landRightRocker, RelativeLayout landRightRockerRl, RelativeLayout rootLayout,
      ImageView landscapeCapImg, ImageView landscapeMicImage, ImageView landscapeRecordVideo,
      ImageView landscapeSoundImage, ImageView landspaceNoclickImageBottom,
      RelativeLayout relativeDown, RelativeLayout relativeUp, LinearLayout screenAllLl,
      ImageView screenIv, View view) {
    // _localFieldCount tells ViewDataBinding how many observable fields it has to track for this
    // binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.landBackLl = landBackLl;
    this.landCameraName = landCameraName;
    this.landControlImg = landControlImg;
    this.landControlImgRl = landControlImgRl;
    this.landCurrentQualityTv = landCurrentQualityTv;
    this.landLeftControlDownPressedIv = landLeftControlDownPressedIv;
    this.landLeftControlLeftPressedIv = landLeftControlLeftPressedIv;
    this.landLeftControlRightPressedIv = landLeftControlRightPressedIv;
    this.landLeftControlUpPressedIv = landLeftControlUpPressedIv;
    this.landLeftRocker = landLeftRocker;
    this.landLeftRockerRl = landLeftRockerRl;
    this.landQualityBtnLl = landQualityBtnLl;
    this.landRightControlDownPressedIv = landRightControlDownPressedIv;
    this.landRightControlLeftPressedIv = landRightControlLeftPressedIv;
    this.landRightControlRightPressedIv = landRightControlRightPressedIv;
    this.landRightControlUpPressedIv = landRightControlUpPressedIv;
    this.landRightRocker = landRightRocker;
    this.landRightRockerRl = landRightRockerRl;
    this.rootLayout = rootLayout;
    this.landscapeCapImg = landscapeCapImg;
    this.landscapeMicImage = landscapeMicImage;
    this.landscapeRecordVideo = landscapeRecordVideo;
    this.landscapeSoundImage = landscapeSoundImage;
    this.landspaceNoclickImageBottom = landspaceNoclickImageBottom;
    this.relativeDown = relativeDown;
    this.relativeUp = relativeUp;
    this.screenAllLl = screenAllLl;
    this.screenIv = screenIv;
    this.view = view;
  }

  /**
   * Declared abstract so the concrete binding controls what storing the listener does. The getter
   * below only returns the stored value.
   */
  public abstract void setListener(@Nullable LiveControlListener listener);

  @Nullable
  public LiveControlListener getListener() {
    return listener;
  }

  /**
   * Abstract for the same reason as setListener. getActivity returns whatever the subclass last
   * stored, or null.
   */
  public abstract void setActivity(@Nullable GroupLiveVideoActivity1 activity);

  @Nullable
  public GroupLiveVideoActivity1 getActivity() {
    return activity;
  }

  /**
   * The camera name is nullable, and null is a legal value to pass here.
   */
  public abstract void setCameraName(@Nullable String cameraName);

  @Nullable
  public String getCameraName() {
    return cameraName;
  }

  /**
   * The subclass setter is responsible for writing the protected viewModel field that getViewModel
   * reads.
   */
  public abstract void setViewModel(@Nullable GroupVideoViewModel viewModel);

  @Nullable
  public GroupVideoViewModel getViewModel() {
    return viewModel;
  }

  /**
   * Uses the process-wide default binding component, so callers do not have to supply one.
   */
  @NonNull
  public static LandscapelivevideocontrolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The overload without a parent builds the view tree detached. A caller must add the returned
   * root to a container itself.
   */
  @NonNull
  public static LandscapelivevideocontrolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The explicit-component variant that the other inflate overloads lead to. It passes the
   * landscape control layout id to inflateInternal.
   */
  @NonNull
  @Deprecated
  public static LandscapelivevideocontrolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LandscapelivevideocontrolBinding>inflateInternal(inflater, R.layout.landscapelivevideocontrol, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LandscapelivevideocontrolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, LayoutInflater creates no parent layout params for
    // the root view, so its layout_ attributes take effect only once it is added to a parent.
    return ViewDataBinding.<LandscapelivevideocontrolBinding>inflateInternal(inflater, R.layout.landscapelivevideocontrol, null, false, component);
  }

  /**
   * Binds a view tree that has already been inflated from this layout instead of inflating a new
   * one.
   */
  public static LandscapelivevideocontrolBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LandscapelivevideocontrolBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns a general ViewDataBinding, so the cast assumes the view was
    // inflated from the landscape control layout.
    return (LandscapelivevideocontrolBinding)bind(component, view, R.layout.landscapelivevideocontrol);
  }
}

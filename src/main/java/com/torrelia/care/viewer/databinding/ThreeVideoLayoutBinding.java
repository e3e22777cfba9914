/*
 * Declares the data-binding class for three_video_layout: final fields for thirteen views, plus
 * two @Bindable variables, a VideoStatus and a ClickHandler. The class is abstract and its setters
 * have no body. Objects returned by ViewDataBinding.inflateInternal or ViewDataBinding.bind must
 * therefore be of a subclass that implements them. Every inflate and bind overload routes to one
 * of those two with R.layout.three_video_layout, using DataBindingUtil.getDefaultComponent when no
 * component is given.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrelia.care.viewer.R;
import com.torrelia.grouping.status.VideoStatus;
import com.torrelia.grouping.uihelp.ClickHandler;

public abstract class ThreeVideoLayoutBinding extends ViewDataBinding {
  /**
   * This is a separate accessor from getRoot(), which returns the _root passed to the super
   * constructor.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final ImageView firstImageView;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final ProgressBar firstProgressBar;

  @NonNull
  public final ImageView secondImageView;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final LinearLayout thirdLayout;

  @NonNull
  public final ImageView thirdImageView;

  @NonNull
  public final RelativeLayout thirdRelativeLayout;

  @NonNull
  public final TextView thirdTextView;

  @NonNull
  public final ProgressBar thirdProgressBar;

  @NonNull
  public final RelativeLayout fourthRelativeLayout;

  /**
   * Protected so the implementing subclass's setter can store into it; getVideoStatus only reads
   * it back and returns null before any set.
   */
  @Bindable
  protected VideoStatus videoStatus;

  @Bindable
  protected ClickHandler layoutHelper;

  protected ThreeVideoLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout root, LinearLayout firstLayout, ImageView firstImageView,
      TextView firstTextView, ProgressBar firstProgressBar, ImageView secondImageView,
      LinearLayout secondLayout, LinearLayout thirdLayout, ImageView thirdImageView,
      RelativeLayout thirdRelativeLayout, TextView thirdTextView, ProgressBar thirdProgressBar,
      RelativeLayout fourthRelativeLayout) {
    // _localFieldCount tells ViewDataBinding how many observable local fields to track for this
    // layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.firstLayout = firstLayout;
    this.firstImageView = firstImageView;
    this.firstTextView = firstTextView;
    this.firstProgressBar = firstProgressBar;
    this.secondImageView = secondImageView;
    this.secondLayout = secondLayout;
    this.thirdLayout = thirdLayout;
    this.thirdImageView = thirdImageView;
    this.thirdRelativeLayout = thirdRelativeLayout;
    this.thirdTextView = thirdTextView;
    this.thirdProgressBar = thirdProgressBar;
    this.fourthRelativeLayout = fourthRelativeLayout;
  }

  @Nullable
  public VideoStatus getVideoStatus() {
    return videoStatus;
  }

  /**
   * Abstract, so storing the value and any rebinding are defined by the class that inflateInternal
   * or bind returns.
   */
  public abstract void setVideoStatus(@Nullable VideoStatus videoStatus);

  @Nullable
  public ClickHandler getLayoutHelper() {
    return layoutHelper;
  }

  public abstract void setLayoutHelper(@Nullable ClickHandler layoutHelper);

  @NonNull
  public static ThreeVideoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload with the default component, which stays null unless
    // DataBindingUtil.setDefaultComponent has been called.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ThreeVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is a DataBindingComponent passed as Object.
   */
  @NonNull
  @Deprecated
  public static ThreeVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attachment to root is left to inflateInternal through attachToRoot rather than done by a
    // separate addView.
    return ViewDataBinding.<ThreeVideoLayoutBinding>inflateInternal(inflater, R.layout.three_video_layout, root, attachToRoot, component);
  }

  /**
   * The component is a DataBindingComponent passed as Object.
   */
  @NonNull
  @Deprecated
  public static ThreeVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ThreeVideoLayoutBinding>inflateInternal(inflater, R.layout.three_video_layout, null, false, component);
  }

  public static ThreeVideoLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is a DataBindingComponent passed as Object.
   */
  @Deprecated
  public static ThreeVideoLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Calls ViewDataBinding's protected static bind with this layout's id and casts the returned
    // ViewDataBinding to this type.
    return (ThreeVideoLayoutBinding)bind(component, view, R.layout.three_video_layout);
  }
}

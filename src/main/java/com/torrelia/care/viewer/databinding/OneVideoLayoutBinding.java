/*
 * Declares the data-binding class for one_video_layout, holding thirteen child views and two
 * bindable variables: a ClickHandler and a VideoStatus. The class is abstract, so the object
 * returned by ViewDataBinding.inflateInternal or bind must be a concrete subclass that implements
 * the two setters. The getters only return whatever is stored in the matching protected fields.
 * The non-deprecated inflate and bind overloads delegate to the deprecated ones, passing
 * DataBindingUtil's default binding component.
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

public abstract class OneVideoLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView imgThumb;

  @NonNull
  public final TextView tvDevName;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView ptzImg;

  @NonNull
  public final RelativeLayout videoLayoutTop;

  @NonNull
  public final LinearLayout videoLayout;

  @NonNull
  public final ImageView videoLive;

  @NonNull
  public final RelativeLayout viewChild;

  @NonNull
  public final TextView vtxtStatus;

  @NonNull
  public final ProgressBar spinnerBar;

  @NonNull
  public final RelativeLayout videoBottomLayout;

  @Bindable
  protected ClickHandler mUiHelper;

  @Bindable
  protected VideoStatus mVideoStatus;

  /**
   * The first three arguments go unchanged to ViewDataBinding; the remaining ones are the
   * already-found child views, stored as given.
   */
  protected OneVideoLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomBar, LinearLayout contentLayout, ImageView imgThumb,
      TextView tvDevName, ProgressBar progressBar, ImageView ptzImg,
      RelativeLayout videoLayoutTop, LinearLayout videoLayout, ImageView videoLive,
      RelativeLayout viewChild, TextView vtxtStatus, ProgressBar spinnerBar,
      RelativeLayout videoBottomLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBar = bottomBar;
    this.contentLayout = contentLayout;
    this.imgThumb = imgThumb;
    this.tvDevName = tvDevName;
    this.progressBar = progressBar;
    this.ptzImg = ptzImg;
    this.videoLayoutTop = videoLayoutTop;
    this.videoLayout = videoLayout;
    this.videoLive = videoLive;
    this.viewChild = viewChild;
    this.vtxtStatus = vtxtStatus;
    this.spinnerBar = spinnerBar;
    this.videoBottomLayout = videoBottomLayout;
  }

  @NonNull
  public static OneVideoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, which stays null unless DataBindingUtil.setDefaultComponent was
    // called.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OneVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OneVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and creates its binding in one step; the cast succeeds
    // only if that binding is an OneVideoLayoutBinding.
    return (OneVideoLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.one_video_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static OneVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and no attaching.
    return (OneVideoLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.one_video_layout, null, false, component);
  }

  public static OneVideoLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OneVideoLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind creates the binding for this layout ID on an existing view;
    // the cast relies on it returning this type.
    return (OneVideoLayoutBinding)bind(component, view, R.layout.one_video_layout);
  }

  /**
   * Returns null until something stores a value in mVideoStatus.
   */
  @Nullable
  public VideoStatus getVideoStatus() {
    return mVideoStatus;
  }

  /**
   * Implemented by the concrete subclass; getVideoStatus sees the new value only if that
   * implementation stores it in mVideoStatus.
   */
  public abstract void setVideoStatus(@Nullable VideoStatus videoStatus);

  @Nullable
  public ClickHandler getUiHelper() {
    return mUiHelper;
  }

  /**
   * Implemented by the concrete subclass; getUiHelper reflects it only through mUiHelper.
   */
  public abstract void setUiHelper(@Nullable ClickHandler uiHelper);
}

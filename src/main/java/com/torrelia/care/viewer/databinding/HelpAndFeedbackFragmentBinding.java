/*
 * Abstract data-binding holder for help_and_feedback_fragment. It exposes a divider view, upper
 * and lower RelativeLayouts and a bindable fragment variable. The static factories call
 * ViewDataBinding.inflateInternal or bind with the layout id, which return the concrete subclass.
 * That subclass fills the view fields through the protected constructor and implements
 * setFragment; its click callbacks forward the two layouts' clicks to this fragment.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.feedback.fragment.HelpAndFeedbackFragment;

public abstract class HelpAndFeedbackFragmentBinding extends ViewDataBinding {
  @NonNull
  public final View line1;

  @NonNull
  public final RelativeLayout lowerLayout;

  @NonNull
  public final RelativeLayout upperLayout;

  /**
   * The click callbacks read this at click time, so whichever fragment is set then receives the
   * click. While it is null, clicks are dropped.
   */
  @Bindable
  protected HelpAndFeedbackFragment mFragment;

  /**
   * The subclass passes the divider, lower layout and upper layout in that order.
   */
  protected HelpAndFeedbackFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View line1, RelativeLayout lowerLayout, RelativeLayout upperLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.line1 = line1;
    this.lowerLayout = lowerLayout;
    this.upperLayout = upperLayout;
  }

  @Nullable
  public HelpAndFeedbackFragment getFragment() {
    return mFragment;
  }

  public abstract void setFragment(@Nullable HelpAndFeedbackFragment fragment);

  @NonNull
  public static HelpAndFeedbackFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Both non-deprecated factories use DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HelpAndFeedbackFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HelpAndFeedbackFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HelpAndFeedbackFragmentBinding>inflateInternal(inflater, R.layout.help_and_feedback_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HelpAndFeedbackFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HelpAndFeedbackFragmentBinding>inflateInternal(inflater, R.layout.help_and_feedback_fragment, null, false, component);
  }

  public static HelpAndFeedbackFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HelpAndFeedbackFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view was inflated from help_and_feedback_fragment.
    return (HelpAndFeedbackFragmentBinding)bind(component, view, R.layout.help_and_feedback_fragment);
  }
}

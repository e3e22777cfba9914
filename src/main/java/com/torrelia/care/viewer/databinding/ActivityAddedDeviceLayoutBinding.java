/*
 * Declares the abstract data binding type for the activity_added_device_layout layout: thirty-six
 * final view fields, a protected constructor that a subclass must call, and static factories. The
 * inflate overloads without a component fetch DataBindingUtil's default component and forward to
 * the deprecated overloads. Those inflate the layout through ViewDataBinding.inflateInternal and
 * cast the result to this type. The bind overloads take the same route for a view tree that is
 * already inflated, so a caller either inflates fresh views or attaches a binding to existing
 * ones.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrelia.care.view.UnderlineTextView;

public abstract class ActivityAddedDeviceLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout addConfigTitleCl;

  @NonNull
  public final AppCompatTextView addDeviceMotionDetectPrompt;

  @NonNull
  public final RelativeLayout alarmTimeLayout;

  @NonNull
  public final AppCompatTextView alarmTimePromptTv;

  @NonNull
  public final UnderlineTextView appreciationServiceAgreementTv;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final LinearLayout backLayout;

  @NonNull
  public final TextView backTv;

  @NonNull
  public final ConstraintLayout bottomCl;

  @NonNull
  public final ConstraintLayout cloudCl;

  @NonNull
  public final View cloudStorageLayoutBg;

  @NonNull
  public final AppCompatTextView deviceUsedLookHouse;

  @NonNull
  public final AppCompatButton gotoMainBut;

  /**
   * line1, line2 and line4 are typed as plain View, so a caller gets only View methods on them
   * without a cast.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line4;

  @NonNull
  public final ConstraintLayout motionCl;

  @NonNull
  public final AppCompatTextView motionDetectInstructions;

  @NonNull
  public final RelativeLayout motionDetectLayout;

  @NonNull
  public final SwitchCompat motionDetectSwitch;

  @NonNull
  public final LinearLayoutCompat notSupportMotionAndCloud;

  @NonNull
  public final RadioButton openCloudLookback;

  @NonNull
  public final AppCompatTextView openCloudLookbackPrompt1Tv;

  @NonNull
  public final AppCompatTextView openCloudLookbackPrompt2Tv;

  @NonNull
  public final AppCompatTextView openCloudLookbackPrompt3Tv;

  @NonNull
  public final AppCompatTextView openCloudLookbackTv;

  @NonNull
  public final ImageView optionIv;

  @NonNull
  public final LinearLayout optionLayout;

  @NonNull
  public final TextView optionTv;

  @NonNull
  public final AppCompatImageView rightArrowImg;

  @NonNull
  public final AppCompatButton saveSettingBtn;

  @NonNull
  public final AppCompatTextView storageTypeTv;

  @NonNull
  public final AppCompatTextView timeTv;

  @NonNull
  public final TextView title;

  @NonNull
  public final AppCompatTextView weekTv;

  @NonNull
  public final AppCompatButton whatIsCloudPlaybackAcb;

  /**
   * Parameters after _localFieldCount arrive in the same alphabetical order as the fields, and
   * each is copied to the field of the same name. A subclass must pass the views in exactly this
   * order, or a view lands in the wrong field or fails its cast there. For example, the first view
   * argument becomes addConfigTitleCl and the last becomes whatIsCloudPlaybackAcb.
   */
  protected ActivityAddedDeviceLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout addConfigTitleCl,
      AppCompatTextView addDeviceMotionDetectPrompt, RelativeLayout alarmTimeLayout,
      AppCompatTextView alarmTimePromptTv, UnderlineTextView appreciationServiceAgreementTv,
      ImageView backIv, LinearLayout backLayout, TextView backTv, ConstraintLayout bottomCl,
      ConstraintLayout cloudCl, View cloudStorageLayoutBg, AppCompatTextView deviceUsedLookHouse,
      AppCompatButton gotoMainBut, View line1, View line2, View line4, ConstraintLayout motionCl,
      AppCompatTextView motionDetectInstructions, RelativeLayout motionDetectLayout,
      SwitchCompat motionDetectSwitch, LinearLayoutCompat notSupportMotionAndCloud,
      RadioButton openCloudLookback, AppCompatTextView openCloudLookbackPrompt1Tv,
      AppCompatTextView openCloudLookbackPrompt2Tv, AppCompatTextView openCloudLookbackPrompt3Tv,
      AppCompatTextView openCloudLookbackTv, ImageView optionIv, LinearLayout optionLayout,
      TextView optionTv, AppCompatImageView rightArrowImg, AppCompatButton saveSettingBtn,
      AppCompatTextView storageTypeTv, AppCompatTextView timeTv, TextView title,
      AppCompatTextView weekTv, AppCompatButton whatIsCloudPlaybackAcb) {
    // The base constructor receives the component, root and observed-field count before any field
    // is assigned, as Java requires the super call to come first.
    super(_bindingComponent, _root, _localFieldCount);
    this.addConfigTitleCl = addConfigTitleCl;
    this.addDeviceMotionDetectPrompt = addDeviceMotionDetectPrompt;
    this.alarmTimeLayout = alarmTimeLayout;
    this.alarmTimePromptTv = alarmTimePromptTv;
    this.appreciationServiceAgreementTv = appreciationServiceAgreementTv;
    this.backIv = backIv;
    this.backLayout = backLayout;
    this.backTv = backTv;
    this.bottomCl = bottomCl;
    this.cloudCl = cloudCl;
    this.cloudStorageLayoutBg = cloudStorageLayoutBg;
    this.deviceUsedLookHouse = deviceUsedLookHouse;
    this.gotoMainBut = gotoMainBut;
    this.line1 = line1;
    this.line2 = line2;
    this.line4 = line4;
    this.motionCl = motionCl;
    this.motionDetectInstructions = motionDetectInstructions;
    this.motionDetectLayout = motionDetectLayout;
    this.motionDetectSwitch = motionDetectSwitch;
    this.notSupportMotionAndCloud = notSupportMotionAndCloud;
    this.openCloudLookback = openCloudLookback;
    this.openCloudLookbackPrompt1Tv = openCloudLookbackPrompt1Tv;
    this.openCloudLookbackPrompt2Tv = openCloudLookbackPrompt2Tv;
    this.openCloudLookbackPrompt3Tv = openCloudLookbackPrompt3Tv;
    this.openCloudLookbackTv = openCloudLookbackTv;
    this.optionIv = optionIv;
    this.optionLayout = optionLayout;
    this.optionTv = optionTv;
    this.rightArrowImg = rightArrowImg;
    this.saveSettingBtn = saveSettingBtn;
    this.storageTypeTv = storageTypeTv;
    this.timeTv = timeTv;
    this.title = title;
    this.weekTv = weekTv;
    this.whatIsCloudPlaybackAcb = whatIsCloudPlaybackAcb;
  }

  /**
   * Convenience overload: the caller supplies no component, and DataBindingUtil's default one is
   * used.
   */
  @NonNull
  public static ActivityAddedDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddedDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false inflates a detached tree, so the root keeps no layout params
    // from any parent. The cast assumes that this layout id resolves to a subclass of this type.
    return (ActivityAddedDeviceLayoutBinding)ViewDataBinding.inflateInternal(inflater, com.torrelia.care.viewer.R.layout.activity_added_device_layout, null, false, component);
  }

  /**
   * Same as the single-argument form, but lets the caller choose a parent and whether to attach to
   * it, still using the default component.
   */
  @NonNull
  public static ActivityAddedDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddedDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the two-argument form, the given root is passed through, so the parent's layout
    // params apply and attachToRoot decides whether the new tree is added to it.
    return (ActivityAddedDeviceLayoutBinding)ViewDataBinding.inflateInternal(inflater, com.torrelia.care.viewer.R.layout.activity_added_device_layout, root, attachToRoot, component);
  }

  /**
   * Binds an already inflated view instead of inflating a new one, again with the default
   * component.
   */
  public static ActivityAddedDeviceLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddedDeviceLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Delegates to ViewDataBinding's static bind with this layout id and casts the result, which
    // assumes the view was inflated from activity_added_device_layout.
    return (ActivityAddedDeviceLayoutBinding)bind(component, view, com.torrelia.care.viewer.R.layout.activity_added_device_layout);
  }
}

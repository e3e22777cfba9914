/*
 * Binds the views of the ap_setting_watting layout to typed final fields, so callers reach them
 * without repeated lookups. Either inflate overload inflates the layout and hands the root to
 * bind. bind looks up each required child by id in a fixed order and builds the binding only when
 * every one is found. The first id that finds no view stops the lookups and is reported by
 * resource name in a NullPointerException. The binding holds no other state, and its
 * ConstraintLayout root is also exposed as the constraintLayout field.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.view.HorizontalProgressBar;
import com.torrelia.care.viewer.R;

/**
 * Every public field is final and non-null and is set once by the private constructor, so a
 * binding never exists with some views unset.
 */
public final class ApSettingWattingBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the same root object as constraintLayout too, so both refer
   * to one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Group connectFailedGroup;

  @NonNull
  public final ImageView connectingWarnIcon;

  @NonNull
  public final ImageView failedIv;

  @NonNull
  public final TextView failedTips1Tv;

  @NonNull
  public final TextView failedTips2Tv;

  @NonNull
  public final TextView failedTips3Tv;

  @NonNull
  public final TextView failedTitleTv;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final RelativeLayout linear;

  @NonNull
  public final TextView percentageTextTv;

  /**
   * findChildViewById returns its result as this custom type, so a view with this id but of
   * another class throws ClassCastException instead of reaching the missing-id exit.
   */
  @NonNull
  public final HorizontalProgressBar progressBar;

  @NonNull
  public final TextView progressPercentage;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final Button retryBtn;

  @NonNull
  public final ImageView searchWifiIv;

  @NonNull
  public final TextView selectOtherTv;

  @NonNull
  public final TextView waitDescTv;

  /**
   * Private, so instances come only from bind, which has already checked that every view argument
   * is non-null.
   */
  private ApSettingWattingBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group connectFailedGroup, @NonNull ImageView connectingWarnIcon,
      @NonNull ImageView failedIv, @NonNull TextView failedTips1Tv, @NonNull TextView failedTips2Tv,
      @NonNull TextView failedTips3Tv, @NonNull TextView failedTitleTv,
      @NonNull Guideline guideline5, @NonNull RelativeLayout linear,
      @NonNull TextView percentageTextTv, @NonNull HorizontalProgressBar progressBar,
      @NonNull TextView progressPercentage, @NonNull ConstraintLayout constraintLayout,
      @NonNull Button retryBtn, @NonNull ImageView searchWifiIv, @NonNull TextView selectOtherTv,
      @NonNull TextView waitDescTv) {
    this.rootView = rootView;
    this.connectFailedGroup = connectFailedGroup;
    this.connectingWarnIcon = connectingWarnIcon;
    this.failedIv = failedIv;
    this.failedTips1Tv = failedTips1Tv;
    this.failedTips2Tv = failedTips2Tv;
    this.failedTips3Tv = failedTips3Tv;
    this.failedTitleTv = failedTitleTv;
    this.guideline5 = guideline5;
    this.linear = linear;
    this.percentageTextTv = percentageTextTv;
    this.progressBar = progressBar;
    this.progressPercentage = progressPercentage;
    this.constraintLayout = constraintLayout;
    this.retryBtn = retryBtn;
    this.searchWifiIv = searchWifiIv;
    this.selectOtherTv = selectOtherTv;
    this.waitDescTv = waitDescTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApSettingWattingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated without a container's layout params and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApSettingWattingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so that parent, when given, only supplies layout params;
    // attaching happens through addView below, which needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.ap_setting_watting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view is reported only after the root has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static ApSettingWattingBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // The labeled block gives every failed check one shared exit; id is set before each lookup, so
    // on leaving the block it holds the id that was not found.
    missingId: {
      id = R.id.connect_failed_group;
      Group connectFailedGroup = ViewBindings.findChildViewById(rootView, id);
      if (connectFailedGroup == null) {
        break missingId;
      }

      id = R.id.connecting_warn_icon;
      ImageView connectingWarnIcon = ViewBindings.findChildViewById(rootView, id);
      if (connectingWarnIcon == null) {
        break missingId;
      }

      id = R.id.failed_iv;
      ImageView failedIv = ViewBindings.findChildViewById(rootView, id);
      if (failedIv == null) {
        break missingId;
      }

      id = R.id.failed_tips1_tv;
      TextView failedTips1Tv = ViewBindings.findChildViewById(rootView, id);
      if (failedTips1Tv == null) {
        break missingId;
      }

      id = R.id.failed_tips2_tv;
      TextView failedTips2Tv = ViewBindings.findChildViewById(rootView, id);
      if (failedTips2Tv == null) {
        break missingId;
      }

      id = R.id.failed_tips3_tv;
      TextView failedTips3Tv = ViewBindings.findChildViewById(rootView, id);
      if (failedTips3Tv == null) {
        break missingId;
      }

      id = R.id.failed_title_tv;
      TextView failedTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (failedTitleTv == null) {
        break missingId;
      }

      id = R.id.guideline5;
      Guideline guideline5 = ViewBindings.findChildViewById(rootView, id);
      if (guideline5 == null) {
        break missingId;
      }

      id = R.id.linear;
      RelativeLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.percentage_text_tv;
      TextView percentageTextTv = ViewBindings.findChildViewById(rootView, id);
      if (percentageTextTv == null) {
        break missingId;
      }

      id = R.id.progressBar;
      HorizontalProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_percentage;
      TextView progressPercentage = ViewBindings.findChildViewById(rootView, id);
      if (progressPercentage == null) {
        break missingId;
      }

      // The root itself fills this field, so no lookup is made and this step cannot hit the
      // missing-id exit; a root of another type throws ClassCastException here.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.retry_btn;
      Button retryBtn = ViewBindings.findChildViewById(rootView, id);
      if (retryBtn == null) {
        break missingId;
      }

      id = R.id.search_wifi_iv;
      ImageView searchWifiIv = ViewBindings.findChildViewById(rootView, id);
      if (searchWifiIv == null) {
        break missingId;
      }

      id = R.id.select_other_tv;
      TextView selectOtherTv = ViewBindings.findChildViewById(rootView, id);
      if (selectOtherTv == null) {
        break missingId;
      }

      id = R.id.wait_desc_tv;
      TextView waitDescTv = ViewBindings.findChildViewById(rootView, id);
      if (waitDescTv == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; rootView is cast again and passed as both
      // the root and the constraintLayout field.
      return new ApSettingWattingBinding((ConstraintLayout) rootView, connectFailedGroup,
          connectingWarnIcon, failedIv, failedTips1Tv, failedTips2Tv, failedTips3Tv, failedTitleTv,
          guideline5, linear, percentageTextTv, progressBar, progressPercentage, constraintLayout,
          retryBtn, searchWifiIv, selectOtherTv, waitDescTv);
    }
    // Turns the numeric id into its resource name for the message; for example, if failed_iv is
    // absent, the checks for connect_failed_group and connecting_warn_icon pass, id is left at
    // R.id.failed_iv, and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to sixteen views below the root of bottom_control_bar_text, whose root must
 * be a ConstraintLayout. inflate creates the layout and hands its root to bind. bind looks up each
 * view by id in a fixed order and builds the binding only if every lookup finds a view. The first
 * id that finds nothing ends the search and is reported through a NullPointerException naming the
 * resource, so a layout edit that drops or renames one of these ids fails at inflation rather than
 * on later use.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class BottomControlBarTextBinding implements ViewBinding {
  /**
   * Kept private; getRoot returns it typed as ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView alarmMessageImg;

  @NonNull
  public final RelativeLayout alarmMessageLayout;

  @NonNull
  public final TextView cloudTv;

  @NonNull
  public final ImageView cloudVideoImg;

  @NonNull
  public final LinearLayout cloudVideoLayout;

  @NonNull
  public final ImageView historyVideoImg;

  @NonNull
  public final LinearLayout historyVideoLayout;

  @NonNull
  public final LinearLayout modeLayout;

  @NonNull
  public final ImageView modeSetImg;

  @NonNull
  public final TextView modeTv;

  @NonNull
  public final TextView redIcon;

  @NonNull
  public final LinearLayout settingLayout;

  @NonNull
  public final ImageView settingMenuImg;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private BottomControlBarTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView alarmMessageImg, @NonNull RelativeLayout alarmMessageLayout,
      @NonNull TextView cloudTv, @NonNull ImageView cloudVideoImg,
      @NonNull LinearLayout cloudVideoLayout, @NonNull ImageView historyVideoImg,
      @NonNull LinearLayout historyVideoLayout, @NonNull LinearLayout modeLayout,
      @NonNull ImageView modeSetImg, @NonNull TextView modeTv, @NonNull TextView redIcon,
      @NonNull LinearLayout settingLayout, @NonNull ImageView settingMenuImg,
      @NonNull TextView textView5, @NonNull TextView textView6, @NonNull TextView textView7) {
    this.rootView = rootView;
    this.alarmMessageImg = alarmMessageImg;
    this.alarmMessageLayout = alarmMessageLayout;
    this.cloudTv = cloudTv;
    this.cloudVideoImg = cloudVideoImg;
    this.cloudVideoLayout = cloudVideoLayout;
    this.historyVideoImg = historyVideoImg;
    this.historyVideoLayout = historyVideoLayout;
    this.modeLayout = modeLayout;
    this.modeSetImg = modeSetImg;
    this.modeTv = modeTv;
    this.redIcon = redIcon;
    this.settingLayout = settingLayout;
    this.settingMenuImg = settingMenuImg;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomControlBarTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent: nothing is attached and the root's layout_ attributes are
    // not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomControlBarTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false so the call returns the layout root itself.
    // Attaching, when asked, is a separate addView.
    View root = inflater.inflate(R.layout.bottom_control_bar_text, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomControlBarTextBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; its id is then reported.
    int id;
    // id always holds the id being looked up, so after a break it names the view that was not
    // found.
    missingId: {
      // The lookups run in a fixed order, so when several views are missing only the first in this
      // sequence is reported.
      id = R.id.alarm_message_img;
      // findChildViewById returns null when no descendant has this id. Its result is cast to
      // ImageView on assignment, so a view of another class under this id throws
      // ClassCastException instead of the missing-view error.
      ImageView alarmMessageImg = ViewBindings.findChildViewById(rootView, id);
      if (alarmMessageImg == null) {
        break missingId;
      }

      id = R.id.alarm_message_layout;
      RelativeLayout alarmMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (alarmMessageLayout == null) {
        break missingId;
      }

      id = R.id.cloud_tv;
      TextView cloudTv = ViewBindings.findChildViewById(rootView, id);
      if (cloudTv == null) {
        break missingId;
      }

      id = R.id.cloud_video_img;
      ImageView cloudVideoImg = ViewBindings.findChildViewById(rootView, id);
      if (cloudVideoImg == null) {
        break missingId;
      }

      id = R.id.cloud_video_layout;
      LinearLayout cloudVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (cloudVideoLayout == null) {
        break missingId;
      }

      id = R.id.history_video_img;
      ImageView historyVideoImg = ViewBindings.findChildViewById(rootView, id);
      if (historyVideoImg == null) {
        break missingId;
      }

      id = R.id.history_video_layout;
      LinearLayout historyVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (historyVideoLayout == null) {
        break missingId;
      }

      id = R.id.mode_layout;
      LinearLayout modeLayout = ViewBindings.findChildViewById(rootView, id);
      if (modeLayout == null) {
        break missingId;
      }

      id = R.id.mode_set_img;
      ImageView modeSetImg = ViewBindings.findChildViewById(rootView, id);
      if (modeSetImg == null) {
        break missingId;
      }

      id = R.id.mode_tv;
      TextView modeTv = ViewBindings.findChildViewById(rootView, id);
      if (modeTv == null) {
        break missingId;
      }

      // Bound as a TextView, so the layout must place a TextView or a subclass of it under
      // red_icon.
      id = R.id.red_icon;
      TextView redIcon = ViewBindings.findChildViewById(rootView, id);
      if (redIcon == null) {
        break missingId;
      }

      id = R.id.setting_layout;
      LinearLayout settingLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingLayout == null) {
        break missingId;
      }

      id = R.id.setting_menu_img;
      ImageView settingMenuImg = ViewBindings.findChildViewById(rootView, id);
      if (settingMenuImg == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded. The root cast throws ClassCastException
      // if the layout root is not a ConstraintLayout.
      return new BottomControlBarTextBinding((ConstraintLayout) rootView, alarmMessageImg,
          alarmMessageLayout, cloudTv, cloudVideoImg, cloudVideoLayout, historyVideoImg,
          historyVideoLayout, modeLayout, modeSetImg, modeTv, redIcon, settingLayout,
          settingMenuImg, textView5, textView6, textView7);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps bind's @NonNull result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

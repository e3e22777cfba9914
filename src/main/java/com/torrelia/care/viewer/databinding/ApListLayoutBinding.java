/*
 * Binds the ap_list_layout view tree, rooted in a LinearLayout, to sixteen typed fields. These
 * cover title row parts, device name and state views, a screenshot and video area, current wifi
 * text, an ap list label with its line image, and two buttons. inflate creates the tree and passes
 * it to bind, and bind may also be called directly on a tree built elsewhere. bind searches for
 * each child in a fixed order and builds an instance only once all sixteen are present. A missing
 * view ends the search at once and becomes a NullPointerException that names it.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class ApListLayoutBinding implements ViewBinding {
  /**
   * Outermost LinearLayout of the tree; getRoot hands it back so a caller can put the whole layout
   * on screen.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView apListLineIv;

  @NonNull
  public final TextView apListTv;

  @NonNull
  public final Button configSettingWifiBtn;

  @NonNull
  public final TextView currentWifiTv;

  @NonNull
  public final TextView deviceNameTv;

  @NonNull
  public final ImageView deviceScreenshot;

  @NonNull
  public final ImageView deviceStateImg;

  @NonNull
  public final LinearLayout deviceStateLl;

  @NonNull
  public final TextView deviceStateTv;

  @NonNull
  public final ImageView deviceStatusIv;

  @NonNull
  public final Button disconnectApBtn;

  @NonNull
  public final RelativeLayout relativeVideo;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout titleRl;

  @NonNull
  public final RelativeLayout topStatusLayout;

  @NonNull
  public final LinearLayout watchVideoRl;

  /**
   * Private, with bind as the sole caller, which passes views in the same order as the parameters,
   * so any reordering here must be matched there.
   */
  private ApListLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView apListLineIv,
      @NonNull TextView apListTv, @NonNull Button configSettingWifiBtn,
      @NonNull TextView currentWifiTv,
      @NonNull TextView deviceNameTv, @NonNull ImageView deviceScreenshot,
      @NonNull ImageView deviceStateImg, @NonNull LinearLayout deviceStateLl,
      @NonNull TextView deviceStateTv, @NonNull ImageView deviceStatusIv,
      @NonNull Button disconnectApBtn,
      @NonNull RelativeLayout relativeVideo, @NonNull TextView title,
      @NonNull RelativeLayout titleRl, @NonNull RelativeLayout topStatusLayout,
      @NonNull LinearLayout watchVideoRl) {
    this.rootView = rootView;
    this.apListLineIv = apListLineIv;
    this.apListTv = apListTv;
    this.configSettingWifiBtn = configSettingWifiBtn;
    this.currentWifiTv = currentWifiTv;
    this.deviceNameTv = deviceNameTv;
    this.deviceScreenshot = deviceScreenshot;
    this.deviceStateImg = deviceStateImg;
    this.deviceStateLl = deviceStateLl;
    this.deviceStateTv = deviceStateTv;
    this.deviceStatusIv = deviceStatusIv;
    this.disconnectApBtn = disconnectApBtn;
    this.relativeVideo = relativeVideo;
    this.title = title;
    this.titleRl = titleRl;
    this.topStatusLayout = topStatusLayout;
    this.watchVideoRl = watchVideoRl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true, so the root is added only by
    // the explicit addView below; a null parent with attachToParent true fails in that call.
    View root = inflater.inflate(R.layout.ap_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApListLayoutBinding bind(@NonNull View rootView) {
    // Tracks the id being searched so the error can name whichever view was absent.
    int id;
    // Breaking out of this labeled block is the only way to reach the throw; a full pass returns
    // from inside it.
    missingId: {
      id = R.id.ap_list_line_iv;
      ImageView apListLineIv = ViewBindings.findChildViewById(rootView, id);
      if (apListLineIv == null) {
        break missingId;
      }

      id = R.id.ap_list_tv;
      TextView apListTv = ViewBindings.findChildViewById(rootView, id);
      if (apListTv == null) {
        break missingId;
      }

      id = R.id.config_setting_wifi_btn;
      Button configSettingWifiBtn = ViewBindings.findChildViewById(rootView, id);
      if (configSettingWifiBtn == null) {
        break missingId;
      }

      id = R.id.current_wifi_tv;
      TextView currentWifiTv = ViewBindings.findChildViewById(rootView, id);
      if (currentWifiTv == null) {
        break missingId;
      }

      id = R.id.device_name_tv;
      TextView deviceNameTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceNameTv == null) {
        break missingId;
      }

      id = R.id.device_screenshot;
      ImageView deviceScreenshot = ViewBindings.findChildViewById(rootView, id);
      if (deviceScreenshot == null) {
        break missingId;
      }

      id = R.id.device_state_img;
      ImageView deviceStateImg = ViewBindings.findChildViewById(rootView, id);
      if (deviceStateImg == null) {
        break missingId;
      }

      id = R.id.device_state_ll;
      LinearLayout deviceStateLl = ViewBindings.findChildViewById(rootView, id);
      if (deviceStateLl == null) {
        break missingId;
      }

      id = R.id.device_state_tv;
      TextView deviceStateTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceStateTv == null) {
        break missingId;
      }

      id = R.id.device_status_iv;
      ImageView deviceStatusIv = ViewBindings.findChildViewById(rootView, id);
      if (deviceStatusIv == null) {
        break missingId;
      }

      id = R.id.disconnect_ap_btn;
      Button disconnectApBtn = ViewBindings.findChildViewById(rootView, id);
      if (disconnectApBtn == null) {
        break missingId;
      }

      id = R.id.relative_video;
      RelativeLayout relativeVideo = ViewBindings.findChildViewById(rootView, id);
      if (relativeVideo == null) {
        break missingId;
      }

      // Lookups run in field order: if title is absent, id is R.id.title at the break, the first
      // twelve views were found, and title_rl through watch_video_rl are left unchecked.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_rl;
      RelativeLayout titleRl = ViewBindings.findChildViewById(rootView, id);
      if (titleRl == null) {
        break missingId;
      }

      id = R.id.top_status_layout;
      RelativeLayout topStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (topStatusLayout == null) {
        break missingId;
      }

      // findChildViewById returns whatever type the assignment asks for, so if the view with this
      // id is not a LinearLayout, the implicit cast throws ClassCastException rather than taking
      // the missing-id path.
      id = R.id.watch_video_rl;
      LinearLayout watchVideoRl = ViewBindings.findChildViewById(rootView, id);
      if (watchVideoRl == null) {
        break missingId;
      }

      // Casting to LinearLayout assumes the layout's top element is one; otherwise this throws
      // ClassCastException.
      return new ApListLayoutBinding((LinearLayout) rootView, apListLineIv, apListTv,
          configSettingWifiBtn, currentWifiTv, deviceNameTv, deviceScreenshot,
          deviceStateImg, deviceStateLl, deviceStateTv, deviceStatusIv, disconnectApBtn,
          relativeVideo, title, titleRl, topStatusLayout, watchVideoRl);
    }
    // getResourceName turns the int id into package:id/entry text for the message, for example
    // ending in id/device_state_ll when that view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the qr_add_connect_wifi layout, a ConstraintLayout holding four TextViews, three
 * ImageViews, two plain Views, a Button, an ImageButton and an EditText, all exposed as final
 * fields. inflate creates the tree and hands its root to bind. bind resolves the twelve children
 * by id in a fixed sequence and constructs the binding only when every one is found. A single
 * absent child aborts the whole bind with a NullPointerException naming that id, so a caller never
 * receives a binding with some fields unset.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class QrAddConnectWifiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView changeWifiText;

  /**
   * Filled from R.id.imageView15. secondIcon and thirdIcon come from imageView18 and imageView19
   * respectively.
   */
  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final ImageView thirdIcon;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final ImageButton passwordButton;

  @NonNull
  public final TextView ssidLabelText;

  /**
   * Typed as plain View, so only View methods are available without a cast. It comes from
   * R.id.view, and bottomDivider comes from R.id.view6.
   */
  @NonNull
  public final View topDivider;

  @NonNull
  public final View bottomDivider;

  /**
   * The only EditText in the binding. The field holds the widget, not its text, so reading it
   * gives whatever the widget contains at that moment.
   */
  @NonNull
  public final EditText wifiPasswordEdit;

  @NonNull
  public final TextView wifiRequirementText;

  @NonNull
  public final TextView wifiSsidText;

  private QrAddConnectWifiBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView changeWifiText, @NonNull ImageView firstIcon, @NonNull ImageView secondIcon,
      @NonNull ImageView thirdIcon, @NonNull Button nextButton,
      @NonNull ImageButton passwordButton, @NonNull TextView ssidLabelText,
      @NonNull View topDivider, @NonNull View bottomDivider, @NonNull EditText wifiPasswordEdit,
      @NonNull TextView wifiRequirementText, @NonNull TextView wifiSsidText) {
    this.rootView = rootView;
    this.changeWifiText = changeWifiText;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
    this.nextButton = nextButton;
    this.passwordButton = passwordButton;
    this.ssidLabelText = ssidLabelText;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.wifiPasswordEdit = wifiPasswordEdit;
    this.wifiRequirementText = wifiRequirementText;
    this.wifiSsidText = wifiSsidText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QrAddConnectWifiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QrAddConnectWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Each call inflates a fresh tree, so bindings from separate calls never share views.
    View root = inflater.inflate(R.layout.qr_add_connect_wifi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QrAddConnectWifiBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.change_wifi_tv;
      TextView changeWifiText = ViewBindings.findChildViewById(rootView, id);
      if (changeWifiText == null) {
        break missingId;
      }

      id = R.id.imageView15;
      ImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = R.id.imageView18;
      ImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = R.id.imageView19;
      ImageView thirdIcon = ViewBindings.findChildViewById(rootView, id);
      if (thirdIcon == null) {
        break missingId;
      }

      // R.id.next_btn also appears in the qr_add_main and qr_add_show_code bindings. The lookup
      // searches only under this root, so it finds only the button in this tree.
      id = R.id.next_btn;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.pwd_imgBtn;
      ImageButton passwordButton = ViewBindings.findChildViewById(rootView, id);
      if (passwordButton == null) {
        break missingId;
      }

      id = R.id.textView22;
      TextView ssidLabelText = ViewBindings.findChildViewById(rootView, id);
      if (ssidLabelText == null) {
        break missingId;
      }

      id = R.id.view;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.view6;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.wifi_pwd_et;
      EditText wifiPasswordEdit = ViewBindings.findChildViewById(rootView, id);
      if (wifiPasswordEdit == null) {
        break missingId;
      }

      id = R.id.wifi_requirement_tv;
      TextView wifiRequirementText = ViewBindings.findChildViewById(rootView, id);
      if (wifiRequirementText == null) {
        break missingId;
      }

      id = R.id.wifi_ssid_tv;
      TextView wifiSsidText = ViewBindings.findChildViewById(rootView, id);
      if (wifiSsidText == null) {
        break missingId;
      }

      return new QrAddConnectWifiBinding((ConstraintLayout) rootView, changeWifiText, firstIcon,
          secondIcon, thirdIcon, nextButton, passwordButton, ssidLabelText, topDivider,
          bottomDivider, wifiPasswordEdit, wifiRequirementText, wifiSsidText);
    }
    // Example: if only wifi_pwd_et is absent, nine lookups succeed and id stays R.id.wifi_pwd_et.
    // The message then ends with id/wifi_pwd_et, in the package:type/entry form that
    // getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

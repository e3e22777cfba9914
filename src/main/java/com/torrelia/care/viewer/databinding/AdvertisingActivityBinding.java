/*
 * Holds the child views of the advertising_activity layout, each looked up once by id and exposed
 * as a final field. The included privacy layout is wrapped in its own PrivacyLayoutBinding.
 * inflate builds the view tree and delegates to bind, which checks each required id in turn and
 * throws at the first one missing. A returned instance therefore has every field non-null.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class AdvertisingActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same ConstraintLayout as rootView, because bind passes the root view for both.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView imgAdvertising;

  @NonNull
  public final LinearLayout jumpOverLayout;

  @NonNull
  public final LinearLayout otherAdvertising;

  /**
   * Created by PrivacyLayoutBinding.bind on the child found under the privacy_layout id, so its
   * views are reached through this nested binding.
   */
  @NonNull
  public final PrivacyLayoutBinding privacyLayout;

  @NonNull
  public final TextView timeTv;

  private AdvertisingActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull FrameLayout container,
      @NonNull ImageView imgAdvertising, @NonNull LinearLayout jumpOverLayout,
      @NonNull LinearLayout otherAdvertising, @NonNull PrivacyLayoutBinding privacyLayout,
      @NonNull TextView timeTv) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.container = container;
    this.imgAdvertising = imgAdvertising;
    this.jumpOverLayout = jumpOverLayout;
    this.otherAdvertising = otherAdvertising;
    this.privacyLayout = privacyLayout;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdvertisingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdvertisingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching so that the parent only supplies layout params. When
    // attachToParent is true, parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.advertising_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdvertisingActivityBinding bind(@NonNull View rootView) {
    // Holds the id of the most recent lookup, so after a break it names the view that was missing.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path below, which avoids
    // nested checks.
    missingId: {
      // The root itself serves as the constraintLayout field. A root of any other type throws
      // ClassCastException here.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.img_advertising;
      ImageView imgAdvertising = ViewBindings.findChildViewById(rootView, id);
      if (imgAdvertising == null) {
        break missingId;
      }

      id = R.id.jump_over_layout;
      LinearLayout jumpOverLayout = ViewBindings.findChildViewById(rootView, id);
      if (jumpOverLayout == null) {
        break missingId;
      }

      id = R.id.other_advertising;
      LinearLayout otherAdvertising = ViewBindings.findChildViewById(rootView, id);
      if (otherAdvertising == null) {
        break missingId;
      }

      id = R.id.privacy_layout;
      // Looked up as a plain View because the included layout's own binding wraps it next.
      View privacyLayout = ViewBindings.findChildViewById(rootView, id);
      if (privacyLayout == null) {
        break missingId;
      }
      PrivacyLayoutBinding binding_privacyLayout = PrivacyLayoutBinding.bind(privacyLayout);

      id = R.id.time_tv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      return new AdvertisingActivityBinding((ConstraintLayout) rootView, constraintLayout,
          container, imgAdvertising, jumpOverLayout, otherAdvertising, binding_privacyLayout,
          timeTv);
    }
    // getResourceName turns the numeric id into its package:type/entry name, giving the message a
    // readable view name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

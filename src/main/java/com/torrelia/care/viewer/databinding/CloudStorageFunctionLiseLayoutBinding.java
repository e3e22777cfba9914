/*
 * Binds cloud_storage_function_lise_layout, a ConstraintLayout holding four LinearLayoutCompat
 * sections, to typed fields. The inflate overloads build the tree and pass it to bind, which looks
 * each section up by ID in a fixed order and constructs the binding only if all four exist. A
 * missing section stops the lookups and raises an exception with that section's resource name. A
 * layout edit that drops or renames one of these IDs therefore fails the first time the screen is
 * bound.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class CloudStorageFunctionLiseLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat encryptedUploadLayout;

  @NonNull
  public final LinearLayoutCompat infiniteStorageLayout;

  @NonNull
  public final LinearLayoutCompat mobileAlarmLayout;

  @NonNull
  public final LinearLayoutCompat watchPlaybackAnytimeLayout;

  /**
   * Only bind calls this, after checking each argument, so callers can use every field without
   * null checks.
   */
  private CloudStorageFunctionLiseLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat encryptedUploadLayout,
      @NonNull LinearLayoutCompat infiniteStorageLayout,
      @NonNull LinearLayoutCompat mobileAlarmLayout,
      @NonNull LinearLayoutCompat watchPlaybackAnytimeLayout) {
    this.rootView = rootView;
    this.encryptedUploadLayout = encryptedUploadLayout;
    this.infiniteStorageLayout = infiniteStorageLayout;
    this.mobileAlarmLayout = mobileAlarmLayout;
    this.watchPlaybackAnytimeLayout = watchPlaybackAnytimeLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CloudStorageFunctionLiseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloudStorageFunctionLiseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is passed for layout params only; with attachToParent false the
    // returned root stays detached and the caller adds it.
    View root = inflater.inflate(R.layout.cloud_storage_function_lise_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloudStorageFunctionLiseLayoutBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    // After a break, id still holds the ID being looked up, for example mobile_alarm_layout when
    // the first two sections were found and it was not.
    missingId: {
      id = R.id.encrypted_upload_layout;
      LinearLayoutCompat encryptedUploadLayout = ViewBindings.findChildViewById(rootView, id);
      if (encryptedUploadLayout == null) {
        break missingId;
      }

      id = R.id.infinite_storage_layout;
      LinearLayoutCompat infiniteStorageLayout = ViewBindings.findChildViewById(rootView, id);
      if (infiniteStorageLayout == null) {
        break missingId;
      }

      id = R.id.mobile_alarm_layout;
      LinearLayoutCompat mobileAlarmLayout = ViewBindings.findChildViewById(rootView, id);
      if (mobileAlarmLayout == null) {
        break missingId;
      }

      id = R.id.watch_playback_anytime_layout;
      LinearLayoutCompat watchPlaybackAnytimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (watchPlaybackAnytimeLayout == null) {
        break missingId;
      }

      return new CloudStorageFunctionLiseLayoutBinding((ConstraintLayout) rootView,
          encryptedUploadLayout, infiniteStorageLayout, mobileAlarmLayout,
          watchPlaybackAnytimeLayout);
    }
    // getResourceName maps the integer ID back to its name for the message; the exception is not
    // caught here and ends the bind or inflate call.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the check_version_layout layout to typed fields, so callers can reach its buttons, texts,
 * images and two ConstraintLayout groups without repeated lookups. Callers either build a fresh
 * tree through one of the inflate overloads, both of which end in bind, or pass an existing tree
 * straight to bind. bind looks up each of the fifteen required children by ID in a fixed order and
 * builds the instance only when all of them are found. The first missing ID stops the lookups and
 * raises an exception that names it. After construction the fields never change, so one instance
 * serves the whole life of the view tree it wraps.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class CheckVersionLayoutBinding implements ViewBinding {
  /**
   * Root of the tree, kept private and exposed through getRoot; bind casts to ConstraintLayout, so
   * a layout whose top element is another type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button confirmKnowBtn;

  @NonNull
  public final TextView downloadTipsTv;

  @NonNull
  public final ImageView imageView13;

  @NonNull
  public final ImageView imageView15;

  @NonNull
  public final ImageView imageView16;

  @NonNull
  public final ImageView imageView17;

  @NonNull
  public final ImageView newVersionIv;

  @NonNull
  public final ImageView noSdcardIv;

  @NonNull
  public final TextView releaseNoteTv;

  @NonNull
  public final Button startDownloadBtn;

  /**
   * A ConstraintLayout Group: changing its visibility applies to every view it references, so
   * showing or hiding this one field switches a whole set of views together.
   */
  @NonNull
  public final Group startDownloadGroup;

  @NonNull
  public final TextView textView24;

  @NonNull
  public final TextView textView27;

  /**
   * Same kind of Group; toggle the Group rather than its member views one by one, since the Group
   * reapplies its own visibility to its members when layout runs.
   */
  @NonNull
  public final Group unableUpgradeGroup;

  @NonNull
  public final TextView unableUpgradeTipsTv;

  /**
   * Private, so only bind can create an instance, and it does so only after every view was found;
   * no field is ever null.
   */
  private CheckVersionLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button confirmKnowBtn, @NonNull TextView downloadTipsTv,
      @NonNull ImageView imageView13, @NonNull ImageView imageView15,
      @NonNull ImageView imageView16, @NonNull ImageView imageView17,
      @NonNull ImageView newVersionIv, @NonNull ImageView noSdcardIv,
      @NonNull TextView releaseNoteTv, @NonNull Button startDownloadBtn,
      @NonNull Group startDownloadGroup, @NonNull TextView textView24, @NonNull TextView textView27,
      @NonNull Group unableUpgradeGroup, @NonNull TextView unableUpgradeTipsTv) {
    this.rootView = rootView;
    this.confirmKnowBtn = confirmKnowBtn;
    this.downloadTipsTv = downloadTipsTv;
    this.imageView13 = imageView13;
    this.imageView15 = imageView15;
    this.imageView16 = imageView16;
    this.imageView17 = imageView17;
    this.newVersionIv = newVersionIv;
    this.noSdcardIv = noSdcardIv;
    this.releaseNoteTv = releaseNoteTv;
    this.startDownloadBtn = startDownloadBtn;
    this.startDownloadGroup = startDownloadGroup;
    this.textView24 = textView24;
    this.textView27 = textView27;
    this.unableUpgradeGroup = unableUpgradeGroup;
    this.unableUpgradeTipsTv = unableUpgradeTipsTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is left for
   * the caller to attach, for example through setContentView.
   */
  @NonNull
  public static CheckVersionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckVersionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when a parent is given: the parent only supplies layout
    // params for the root, and attaching is done by hand in the next step, so the view is added to
    // the parent exactly once.
    View root = inflater.inflate(R.layout.check_version_layout, parent, false);
    // attachToParent set to true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated tree of this layout, such as a fragment's view, as long as each
   * ID below exists inside rootView.
   */
  @NonNull
  public static CheckVersionLayoutBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    // id is set before each lookup, so after a break it still holds the ID that failed, which the
    // code after the block turns into the error message.
    missingId: {
      // Lookups run in this order and stop at the first null; with both release_note_tv and
      // textView24 absent, only release_note_tv is reported.
      id = R.id.confirm_know_btn;
      Button confirmKnowBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmKnowBtn == null) {
        break missingId;
      }

      id = R.id.download_tips_tv;
      TextView downloadTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (downloadTipsTv == null) {
        break missingId;
      }

      id = R.id.imageView13;
      ImageView imageView13 = ViewBindings.findChildViewById(rootView, id);
      if (imageView13 == null) {
        break missingId;
      }

      id = R.id.imageView15;
      ImageView imageView15 = ViewBindings.findChildViewById(rootView, id);
      if (imageView15 == null) {
        break missingId;
      }

      id = R.id.imageView16;
      ImageView imageView16 = ViewBindings.findChildViewById(rootView, id);
      if (imageView16 == null) {
        break missingId;
      }

      id = R.id.imageView17;
      ImageView imageView17 = ViewBindings.findChildViewById(rootView, id);
      if (imageView17 == null) {
        break missingId;
      }

      id = R.id.new_version_iv;
      ImageView newVersionIv = ViewBindings.findChildViewById(rootView, id);
      if (newVersionIv == null) {
        break missingId;
      }

      id = R.id.no_sdcard_iv;
      ImageView noSdcardIv = ViewBindings.findChildViewById(rootView, id);
      if (noSdcardIv == null) {
        break missingId;
      }

      id = R.id.release_note_tv;
      TextView releaseNoteTv = ViewBindings.findChildViewById(rootView, id);
      if (releaseNoteTv == null) {
        break missingId;
      }

      id = R.id.start_download_btn;
      Button startDownloadBtn = ViewBindings.findChildViewById(rootView, id);
      if (startDownloadBtn == null) {
        break missingId;
      }

      id = R.id.start_download_group;
      Group startDownloadGroup = ViewBindings.findChildViewById(rootView, id);
      if (startDownloadGroup == null) {
        break missingId;
      }

      id = R.id.textView24;
      TextView textView24 = ViewBindings.findChildViewById(rootView, id);
      if (textView24 == null) {
        break missingId;
      }

      id = R.id.textView27;
      TextView textView27 = ViewBindings.findChildViewById(rootView, id);
      if (textView27 == null) {
        break missingId;
      }

      id = R.id.unable_upgrade_group;
      Group unableUpgradeGroup = ViewBindings.findChildViewById(rootView, id);
      if (unableUpgradeGroup == null) {
        break missingId;
      }

      id = R.id.unable_upgrade_tips_tv;
      TextView unableUpgradeTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (unableUpgradeTipsTv == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view.
      return new CheckVersionLayoutBinding((ConstraintLayout) rootView, confirmKnowBtn,
          downloadTipsTv, imageView13, imageView15, imageView16, imageView17, newVersionIv,
          noSdcardIv, releaseNoteTv, startDownloadBtn, startDownloadGroup, textView24, textView27,
          unableUpgradeGroup, unableUpgradeTipsTv);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so a missing
    // unable_upgrade_tips_tv yields a message ending in id/unable_upgrade_tips_tv.
    String missingId = rootView.getResources().getResourceName(id);
    // The unchecked exception is not caught here and ends the bind or inflate call that triggered
    // it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

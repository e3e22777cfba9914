/*
 * Gives typed access to the six required views of the release_note_main resource, whose top
 * element is a RelativeLayout. Both inflate overloads hand the inflated root to bind. Bind looks
 * up each child in order and either builds the instance from all six or throws a
 * NullPointerException that names the first missing id. Fields are final and set once, so they
 * stay non-null and unchanged for the instance's life.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class ReleaseNoteMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout curVersionRl;

  @NonNull
  public final TextView curVersionTv;

  @NonNull
  public final RelativeLayout newVersionRl;

  @NonNull
  public final TextView newVersionTv;

  @NonNull
  public final LinearLayout releaseNoteRl;

  @NonNull
  public final TextView releaseNoteTv;

  /**
   * Only bind calls this constructor. Both RelativeLayout parameters and all three TextView
   * parameters are positional, so a swap in the call would go unnoticed by the compiler.
   */
  private ReleaseNoteMainBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout curVersionRl, @NonNull TextView curVersionTv,
      @NonNull RelativeLayout newVersionRl, @NonNull TextView newVersionTv,
      @NonNull LinearLayout releaseNoteRl, @NonNull TextView releaseNoteTv) {
    this.rootView = rootView;
    this.curVersionRl = curVersionRl;
    this.curVersionTv = curVersionTv;
    this.newVersionRl = newVersionRl;
    this.newVersionTv = newVersionTv;
    this.releaseNoteRl = releaseNoteRl;
    this.releaseNoteTv = releaseNoteTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout that bind cast from its argument.
    return rootView;
  }

  @NonNull
  public static ReleaseNoteMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must add the root to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReleaseNoteMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build fitting layout params for the root. A true attach flag with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.release_note_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReleaseNoteMainBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cur_version_rl;
      RelativeLayout curVersionRl = ViewBindings.findChildViewById(rootView, id);
      if (curVersionRl == null) {
        break missingId;
      }

      id = R.id.cur_version_tv;
      TextView curVersionTv = ViewBindings.findChildViewById(rootView, id);
      if (curVersionTv == null) {
        break missingId;
      }

      id = R.id.new_version_rl;
      RelativeLayout newVersionRl = ViewBindings.findChildViewById(rootView, id);
      if (newVersionRl == null) {
        break missingId;
      }

      id = R.id.new_version_tv;
      TextView newVersionTv = ViewBindings.findChildViewById(rootView, id);
      if (newVersionTv == null) {
        break missingId;
      }

      id = R.id.release_note_rl;
      // release_note_rl is bound as a LinearLayout, so the element under that id must be of that
      // class, or this assignment throws a ClassCastException.
      LinearLayout releaseNoteRl = ViewBindings.findChildViewById(rootView, id);
      if (releaseNoteRl == null) {
        break missingId;
      }

      id = R.id.release_note_tv;
      TextView releaseNoteTv = ViewBindings.findChildViewById(rootView, id);
      if (releaseNoteTv == null) {
        break missingId;
      }

      // The constructor is reached only when all six lookups have returned non-null views.
      return new ReleaseNoteMainBinding((RelativeLayout) rootView, curVersionRl, curVersionTv,
          newVersionRl, newVersionTv, releaseNoteRl, releaseNoteTv);
    }
    // getResourceName turns the numeric id into its resource name for the message. For example, a
    // missing new_version_rl alone yields a name ending in new_version_rl.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

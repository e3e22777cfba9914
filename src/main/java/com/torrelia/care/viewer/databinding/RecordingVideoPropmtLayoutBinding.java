/*
 * Gives typed access to the six children of the recording_video_propmt_layout layout under a
 * LinearLayout root. The children are the title, msg, yes and cancel text views, a plain View
 * named line and a nested LinearLayout. inflate always inflates detached and then optionally adds
 * the root to the parent, and both paths finish in bind. bind searches the children in field
 * declaration order and throws a NullPointerException naming the first ID it cannot find.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class RecordingVideoPropmtLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  /**
   * Typed only as View, so any view class under this ID satisfies the lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView msg;

  @NonNull
  public final LinearLayout recordingLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView yes;

  private RecordingVideoPropmtLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancel, @NonNull View line, @NonNull TextView msg,
      @NonNull LinearLayout recordingLayout, @NonNull TextView title, @NonNull TextView yes) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.line = line;
    this.msg = msg;
    this.recordingLayout = recordingLayout;
    this.title = title;
    this.yes = yes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordingVideoPropmtLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root without a parent, so whoever adds it later must supply its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordingVideoPropmtLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recording_video_propmt_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordingVideoPropmtLayoutBinding bind(@NonNull View rootView) {
    int id;
    // If cancel is missing, id is already R.id.cancel when the break happens, so the message names
    // cancel and the remaining five lookups are skipped.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.msg;
      TextView msg = ViewBindings.findChildViewById(rootView, id);
      if (msg == null) {
        break missingId;
      }

      id = R.id.recording_layout;
      LinearLayout recordingLayout = ViewBindings.findChildViewById(rootView, id);
      if (recordingLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.yes;
      TextView yes = ViewBindings.findChildViewById(rootView, id);
      if (yes == null) {
        break missingId;
      }

      // The root must be a LinearLayout, and it is a different object from recordingLayout, which
      // was found as a child.
      return new RecordingVideoPropmtLayoutBinding((LinearLayout) rootView, cancel, line, msg,
          recordingLayout, title, yes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_bitstream_setting layout's four views with ids to final fields, with its root
 * LinearLayout kept behind getRoot. inflate always inflates detached and then adds the root to the
 * parent itself when asked. bind looks up each view by id in a fixed order and returns a binding
 * only when all four are found; otherwise it throws a NullPointerException naming the first
 * missing id.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class ActivityBitstreamSettingBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot.
   */
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final RelativeLayout bitstreamHdLayout;

  @NonNull
  public final RelativeLayout bitstreamVgaLayout;

  @NonNull
  public final ToggleButton hdToggle;

  @NonNull
  public final ToggleButton vgaToggle;

  private ActivityBitstreamSettingBinding(@NonNull LinearLayout rootLayout,
      @NonNull RelativeLayout bitstreamHdLayout, @NonNull RelativeLayout bitstreamVgaLayout,
      @NonNull ToggleButton hdToggle, @NonNull ToggleButton vgaToggle) {
    this.rootLayout = rootLayout;
    this.bitstreamHdLayout = bitstreamHdLayout;
    this.bitstreamVgaLayout = bitstreamVgaLayout;
    this.hdToggle = hdToggle;
    this.vgaToggle = vgaToggle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityBitstreamSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBitstreamSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still applies the parent's layout params. The root is then
    // added by hand, so parent must be non-null whenever attachToParent is true, because addView
    // is called on it.
    View root = inflater.inflate(R.layout.activity_bitstream_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBitstreamSettingBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id in id before searching, so when a lookup returns null and breaks out
    // of the labelled block, id still names the view that was missing.
    missingId: {
      id = R.id.bitstream_hd_layout;
      RelativeLayout bitstreamHdLayout = ViewBindings.findChildViewById(rootView, id);
      if (bitstreamHdLayout == null) {
        break missingId;
      }

      id = R.id.bitstream_vga_layout;
      RelativeLayout bitstreamVgaLayout = ViewBindings.findChildViewById(rootView, id);
      if (bitstreamVgaLayout == null) {
        break missingId;
      }

      id = R.id.hd_toggle;
      ToggleButton hdToggle = ViewBindings.findChildViewById(rootView, id);
      if (hdToggle == null) {
        break missingId;
      }

      id = R.id.vga_toggle;
      ToggleButton vgaToggle = ViewBindings.findChildViewById(rootView, id);
      if (vgaToggle == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The cast assumes the view passed in is a
      // LinearLayout, as the layout's root is expected to be.
      return new ActivityBitstreamSettingBinding((LinearLayout) rootView, bitstreamHdLayout,
          bitstreamVgaLayout, hdToggle, vgaToggle);
    }
    // getResourceName turns the numeric id into its resource name for the message, for example the
    // name of bitstream_vga_layout if that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to a layout whose LinearLayout root holds two RelativeLayout rows, named for
 * 50 Hz and 60 Hz, each with a ToggleButton. Inflation and binding follow the same path as the
 * other bindings: an optional attach, then bind looks up the four children in order and throws on
 * the first ID it does not find. This class does not relate the two toggles to each other.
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

public final class ScanFrequencySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final RelativeLayout frequency50hzLayout;

  @NonNull
  public final ToggleButton frequency50hzToggle;

  @NonNull
  public final RelativeLayout frequency60hzLayout;

  @NonNull
  public final ToggleButton frequency60hzToggle;

  /**
   * Only bind calls this, after all four lookups have returned non-null.
   */
  private ScanFrequencySettingBinding(@NonNull LinearLayout rootLayout,
      @NonNull RelativeLayout frequency50hzLayout, @NonNull ToggleButton frequency50hzToggle,
      @NonNull RelativeLayout frequency60hzLayout, @NonNull ToggleButton frequency60hzToggle) {
    this.rootLayout = rootLayout;
    this.frequency50hzLayout = frequency50hzLayout;
    this.frequency50hzToggle = frequency50hzToggle;
    this.frequency60hzLayout = frequency60hzLayout;
    this.frequency60hzToggle = frequency60hzToggle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ScanFrequencySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScanFrequencySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, the parent only shapes the root's layout parameters; attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.scan_frequency_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScanFrequencySettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The block exits early with id naming the first missing view. For example, id is
    // R.id.frequency_60hz_layout if both 50 Hz views exist but that row does not, and the toggle
    // after it is then never looked up.
    missingId: {
      id = R.id.frequency_50hz_layout;
      RelativeLayout frequency50hzLayout = ViewBindings.findChildViewById(rootView, id);
      if (frequency50hzLayout == null) {
        break missingId;
      }

      id = R.id.frequency_50hz_toggle;
      ToggleButton frequency50hzToggle = ViewBindings.findChildViewById(rootView, id);
      if (frequency50hzToggle == null) {
        break missingId;
      }

      id = R.id.frequency_60hz_layout;
      RelativeLayout frequency60hzLayout = ViewBindings.findChildViewById(rootView, id);
      if (frequency60hzLayout == null) {
        break missingId;
      }

      id = R.id.frequency_60hz_toggle;
      ToggleButton frequency60hzToggle = ViewBindings.findChildViewById(rootView, id);
      if (frequency60hzToggle == null) {
        break missingId;
      }

      // A layout whose root is not a LinearLayout fails this cast with ClassCastException, and
      // only after all four children were found.
      return new ScanFrequencySettingBinding((LinearLayout) rootView, frequency50hzLayout,
          frequency50hzToggle, frequency60hzLayout, frequency60hzToggle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

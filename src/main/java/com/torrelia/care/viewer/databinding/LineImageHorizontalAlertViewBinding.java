/*
 * Plain view binding for line_image_horizontal_alert_view that keeps only its LinearLayout root.
 * Both inflate factories end in bindView, which wraps the view.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torrelia.care.viewer.R;

public final class LineImageHorizontalAlertViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  private LineImageHorizontalAlertViewBinding(@NonNull LinearLayout rootView) {
    this.root = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LineImageHorizontalAlertViewBinding inflateView(
      @NonNull LayoutInflater inflater) {
    return inflateViewWithGroup(inflater, null, false);
  }

  @NonNull
  public static LineImageHorizontalAlertViewBinding inflateViewWithGroup(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Always inflates with attachToRoot false, so root still supplies the layout params, then adds
    // the view itself when asked. A null root with attachToRoot true throws NullPointerException
    // at addView.
    View view = inflater.inflate(R.layout.line_image_horizontal_alert_view, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return bindView(view);
  }

  @NonNull
  public static LineImageHorizontalAlertViewBinding bindView(@NonNull View rootView) {
    // The explicit check makes a null view fail with the message "rootView" before the cast is
    // reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a LinearLayout.
    return new LineImageHorizontalAlertViewBinding((LinearLayout) rootView);
  }
}

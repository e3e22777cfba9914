/*
 * Binds the views of view_class_header, whose contents are inflated straight into a
 * caller-supplied parent that then serves as the binding's root. inflate adds the layout's views
 * to that parent and calls bind on it. bind finds five required children by id, and the first one
 * missing ends bind with a NullPointerException naming its resource.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.torrelia.care.viewer.R;

public final class ViewClassHeaderBinding implements ViewBinding {
  /**
   * This is typed as plain View because the root is whatever parent the views were inflated into.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final NumberProgressBar progress;

  @NonNull
  public final ImageView arrowIv;

  @NonNull
  public final LinearLayout centerLayout;

  @NonNull
  public final ImageView progressIv;

  @NonNull
  public final TextView titleTv;

  private ViewClassHeaderBinding(@NonNull View rootView, @NonNull NumberProgressBar progress,
      @NonNull ImageView arrowIv, @NonNull LinearLayout centerLayout,
      @NonNull ImageView progressIv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.progress = progress;
    this.arrowIv = arrowIv;
    this.centerLayout = centerLayout;
    this.progressIv = progressIv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewClassHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation alone does not stop a null argument, so this check throws at once with the
    // name parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so the layout's views become children of
    // parent. That is why parent, not the inflated result, is handed to bind.
    inflater.inflate(R.layout.view_class_header, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewClassHeaderBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.progress;
      NumberProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The arrow, center, progress and title views are looked up under srl_classics ids, which
      // differ from their field names.
      id = R.id.srl_classics_arrow;
      ImageView arrowIv = ViewBindings.findChildViewById(rootView, id);
      if (arrowIv == null) {
        break missingId;
      }

      id = R.id.srl_classics_center;
      LinearLayout centerLayout = ViewBindings.findChildViewById(rootView, id);
      if (centerLayout == null) {
        break missingId;
      }

      id = R.id.srl_classics_progress;
      ImageView progressIv = ViewBindings.findChildViewById(rootView, id);
      if (progressIv == null) {
        break missingId;
      }

      id = R.id.srl_classics_title;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new ViewClassHeaderBinding(rootView, progress, arrowIv, centerLayout, progressIv,
          titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

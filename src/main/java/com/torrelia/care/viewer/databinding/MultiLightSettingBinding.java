/*
 * Holds typed references to the views of the multi_light_setting layout, so callers can reach them
 * without their own findViewById calls. Both inflate methods build the view tree from
 * R.layout.multi_light_setting and pass the root to bind. bind looks up each required child by id
 * in a fixed order and hands the results to the private constructor. If any lookup returns null,
 * bind stops at that view and throws a NullPointerException naming its resource, so a returned
 * instance always has all twenty-five child references set. The root must be a ConstraintLayout,
 * because bind casts it to one.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

/**
 * Instances come only from bind, since the constructor is private. The object keeps no state
 * beyond the view references, which never change after construction.
 */
public final class MultiLightSettingBinding implements ViewBinding {
  /**
   * Root of the tree, exposed only through getRoot with its ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every field below, the six ImageView fields are final and set once by the constructor
   * from bind's lookups, so none is null on a constructed instance.
   */
  @NonNull
  public final ImageView lightAutoIv;

  @NonNull
  public final ImageView lightIrIv;

  @NonNull
  public final ImageView lightOpen10Iv;

  @NonNull
  public final ImageView lightOpen1Iv;

  @NonNull
  public final ImageView lightOpen3Iv;

  @NonNull
  public final ImageView lightOpen6Iv;

  /**
   * The label field names do not follow their ids: bind fills each lightSettingLabelN from
   * R.id.textViewN. Changing a label's id in the layout therefore means changing the matching R.id
   * line in bind, not the field.
   */
  @NonNull
  public final TextView lightSettingLabel0;

  @NonNull
  public final TextView lightSettingLabel1;

  @NonNull
  public final TextView lightSettingLabel10;

  @NonNull
  public final TextView lightSettingLabel11;

  @NonNull
  public final TextView lightSettingLabel12;

  @NonNull
  public final TextView lightSettingLabel2;

  @NonNull
  public final TextView lightSettingLabel3;

  @NonNull
  public final TextView lightSettingLabel4;

  @NonNull
  public final TextView lightSettingLabel5;

  @NonNull
  public final TextView lightSettingLabel6;

  @NonNull
  public final TextView lightSettingLabel7;

  @NonNull
  public final TextView lightSettingLabel8;

  @NonNull
  public final TextView lightSettingLabel9;

  /**
   * view1 to view6 are typed as plain View, so bind accepts any view class under these ids but
   * callers get no widget-specific methods.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  @NonNull
  public final View view5;

  @NonNull
  public final View view6;

  /**
   * Only stores its arguments, and the non-null promise rests on bind having checked each one.
   * Many neighbouring parameters share a type, so the argument order in bind's call must match
   * exactly; a swapped pair would compile and bind the wrong view.
   */
  private MultiLightSettingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView lightAutoIv,
      @NonNull ImageView lightIrIv, @NonNull ImageView lightOpen10Iv, @NonNull ImageView lightOpen1Iv,
      @NonNull ImageView lightOpen3Iv, @NonNull ImageView lightOpen6Iv,
      @NonNull TextView lightSettingLabel0, @NonNull TextView lightSettingLabel1,
      @NonNull TextView lightSettingLabel10, @NonNull TextView lightSettingLabel11,
      @NonNull TextView lightSettingLabel12, @NonNull TextView lightSettingLabel2,
      @NonNull TextView lightSettingLabel3, @NonNull TextView lightSettingLabel4,
      @NonNull TextView lightSettingLabel5, @NonNull TextView lightSettingLabel6,
      @NonNull TextView lightSettingLabel7, @NonNull TextView lightSettingLabel8,
      @NonNull TextView lightSettingLabel9, @NonNull View view1, @NonNull View view2,
      @NonNull View view3, @NonNull View view4, @NonNull View view5, @NonNull View view6) {
    this.rootView = rootView;
    this.lightAutoIv = lightAutoIv;
    this.lightIrIv = lightIrIv;
    this.lightOpen10Iv = lightOpen10Iv;
    this.lightOpen1Iv = lightOpen1Iv;
    this.lightOpen3Iv = lightOpen3Iv;
    this.lightOpen6Iv = lightOpen6Iv;
    this.lightSettingLabel0 = lightSettingLabel0;
    this.lightSettingLabel1 = lightSettingLabel1;
    this.lightSettingLabel10 = lightSettingLabel10;
    this.lightSettingLabel11 = lightSettingLabel11;
    this.lightSettingLabel12 = lightSettingLabel12;
    this.lightSettingLabel2 = lightSettingLabel2;
    this.lightSettingLabel3 = lightSettingLabel3;
    this.lightSettingLabel4 = lightSettingLabel4;
    this.lightSettingLabel5 = lightSettingLabel5;
    this.lightSettingLabel6 = lightSettingLabel6;
    this.lightSettingLabel7 = lightSettingLabel7;
    this.lightSettingLabel8 = lightSettingLabel8;
    this.lightSettingLabel9 = lightSettingLabel9;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
    this.view6 = view6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultiLightSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not built from a parent and the root is
    // attached nowhere, so the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultiLightSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build the root's layout params from it, but
    // attaching is left to the addView below. When attachToParent is true, parent must be
    // non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.multi_light_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so the id checks in bind also apply to freshly inflated trees.
    return bind(root);
  }

  @NonNull
  public static MultiLightSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each lookup uses ViewBindings.findChildViewById, which searches the views beneath rootView,
    // not rootView itself. The order decides which id is reported when several are absent. Labels
    // are checked as textView0, 1, 10, 11, 12 and then 2 to 9, so with both textView2 and
    // textView10 absent, the error names textView10.
    missingId: {
      // id is reassigned before each lookup, so after any break it still holds the id that failed.
      id = R.id.light_auto_iv;
      // The generic result is cast at this assignment. A view found under this id but of another
      // class fails here with ClassCastException rather than being reported as missing.
      ImageView lightAutoIv = ViewBindings.findChildViewById(rootView, id);
      if (lightAutoIv == null) {
        break missingId;
      }

      id = R.id.light_ir_iv;
      ImageView lightIrIv = ViewBindings.findChildViewById(rootView, id);
      if (lightIrIv == null) {
        break missingId;
      }

      id = R.id.light_open_10_iv;
      ImageView lightOpen10Iv = ViewBindings.findChildViewById(rootView, id);
      if (lightOpen10Iv == null) {
        break missingId;
      }

      id = R.id.light_open_1_iv;
      ImageView lightOpen1Iv = ViewBindings.findChildViewById(rootView, id);
      if (lightOpen1Iv == null) {
        break missingId;
      }

      id = R.id.light_open_3_iv;
      ImageView lightOpen3Iv = ViewBindings.findChildViewById(rootView, id);
      if (lightOpen3Iv == null) {
        break missingId;
      }

      id = R.id.light_open_6_iv;
      ImageView lightOpen6Iv = ViewBindings.findChildViewById(rootView, id);
      if (lightOpen6Iv == null) {
        break missingId;
      }

      id = R.id.textView0;
      TextView lightSettingLabel0 = ViewBindings.findChildViewById(rootView, id);
      if (lightSettingLabel0 == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView lightSettingLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (lightSettingLabel1 == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView lightSettingLabel10 = ViewBindings.findChildViewById(rootView, id);
      if (lightSettingLabel10 == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView lightSettingLabel11 = ViewBindings.findChildViewById(rootView, id);
      if (lightSettingLabel11 == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView lightSettingLabel12 = ViewBindings.findChildViewById(rootView, id);
      if (lightSettingLabel12 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView lightSettingLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (lightSettingLabel2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView lightSettingLabel3 = ViewBindings.findChildViewById(rootView, id);
      if (lightSettingLabel3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView lightSettingLabel4 = ViewBindings.findChildViewById(rootView, id);
      if (lightSettingLabel4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView lightSettingLabel5 = ViewBindings.findChildViewById(rootView, id);
      if (lightSettingLabel5 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView lightSettingLabel6 = ViewBindings.findChildViewById(rootView, id);
      if (lightSettingLabel6 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView lightSettingLabel7 = ViewBindings.findChildViewById(rootView, id);
      if (lightSettingLabel7 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView lightSettingLabel8 = ViewBindings.findChildViewById(rootView, id);
      if (lightSettingLabel8 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView lightSettingLabel9 = ViewBindings.findChildViewById(rootView, id);
      if (lightSettingLabel9 == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      id = R.id.view6;
      View view6 = ViewBindings.findChildViewById(rootView, id);
      if (view6 == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups succeed. The cast throws ClassCastException if
      // rootView is not a ConstraintLayout, even when every child was found.
      return new MultiLightSettingBinding((ConstraintLayout) rootView, lightAutoIv, lightIrIv,
          lightOpen10Iv, lightOpen1Iv, lightOpen3Iv, lightOpen6Iv, lightSettingLabel0,
          lightSettingLabel1, lightSettingLabel10, lightSettingLabel11, lightSettingLabel12,
          lightSettingLabel2, lightSettingLabel3, lightSettingLabel4, lightSettingLabel5,
          lightSettingLabel6, lightSettingLabel7, lightSettingLabel8, lightSettingLabel9, view1,
          view2, view3, view4, view5, view6);
    }
    // Runs only after a break. getResourceName gives the full package:type/entry name, for example
    // one ending in id/view4 when view4 is the first absent view, so the message points at the
    // exact layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never get a partial binding. The message is
    // the fixed prefix followed by that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

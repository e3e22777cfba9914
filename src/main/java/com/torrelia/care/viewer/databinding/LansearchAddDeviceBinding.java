/*
 * View-binding holder for the LAN-search add-device screen. inflate builds the layout detached,
 * optionally adds it to a parent, and then calls bind. bind looks up each required child by id in
 * a fixed order and stops at the first one missing, throwing a NullPointerException that names
 * that id. When every child is found, it builds an immutable holder whose public fields reference
 * those views. getRoot returns the root, which the code requires to be a ConstraintLayout.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class LansearchAddDeviceBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, as the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The Group fields toggle several constrained views together, since a Group's visibility is
   * applied to each view it references.
   */
  @NonNull
  public final Group addTipsView;

  @NonNull
  public final TextView deviceCountTv;

  @NonNull
  public final ListView deviceListView;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView14;

  @NonNull
  public final Group listviewGroup;

  @NonNull
  public final Group noneDeviceView;

  @NonNull
  public final Button searchDeviceBtn;

  @NonNull
  public final TextView textView0;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView24;

  @NonNull
  public final TextView textView25;

  @NonNull
  public final TextView textView3;

  private LansearchAddDeviceBinding(@NonNull ConstraintLayout rootView, @NonNull Group addTipsView,
      @NonNull TextView deviceCountTv, @NonNull ListView deviceListView,
      @NonNull ImageView imageView1, @NonNull ImageView imageView14, @NonNull Group listviewGroup,
      @NonNull Group noneDeviceView, @NonNull Button searchDeviceBtn, @NonNull TextView textView0,
      @NonNull TextView textView1, @NonNull TextView textView2, @NonNull TextView textView24,
      @NonNull TextView textView25, @NonNull TextView textView3) {
    this.rootView = rootView;
    this.addTipsView = addTipsView;
    this.deviceCountTv = deviceCountTv;
    this.deviceListView = deviceListView;
    this.imageView1 = imageView1;
    this.imageView14 = imageView14;
    this.listviewGroup = listviewGroup;
    this.noneDeviceView = noneDeviceView;
    this.searchDeviceBtn = searchDeviceBtn;
    this.textView0 = textView0;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView24 = textView24;
    this.textView25 = textView25;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LansearchAddDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the view tree with no parent, so the caller must attach getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LansearchAddDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets the parent supply layout params. The explicit
    // addView below does the attaching, so a null parent with attachToParent true throws at
    // addView.
    View root = inflater.inflate(R.layout.lansearch_add_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LansearchAddDeviceBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // Any break out of this labeled block skips the return and falls through to the throw, with id
    // still holding the lookup that failed.
    missingId: {
      id = R.id.add_tips_view;
      // ViewBindings.findChildViewById searches the root's descendants, and every lookup below
      // follows the same pattern. The order decides which id is reported: if both textView1 and
      // textView3 are missing, only textView1 is named.
      Group addTipsView = ViewBindings.findChildViewById(rootView, id);
      if (addTipsView == null) {
        break missingId;
      }

      id = R.id.device_count_tv;
      TextView deviceCountTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceCountTv == null) {
        break missingId;
      }

      id = R.id.device_listView;
      ListView deviceListView = ViewBindings.findChildViewById(rootView, id);
      if (deviceListView == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.imageView14;
      ImageView imageView14 = ViewBindings.findChildViewById(rootView, id);
      if (imageView14 == null) {
        break missingId;
      }

      id = R.id.listview_group;
      Group listviewGroup = ViewBindings.findChildViewById(rootView, id);
      if (listviewGroup == null) {
        break missingId;
      }

      id = R.id.none_device_view;
      Group noneDeviceView = ViewBindings.findChildViewById(rootView, id);
      if (noneDeviceView == null) {
        break missingId;
      }

      id = R.id.search_device_btn;
      Button searchDeviceBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchDeviceBtn == null) {
        break missingId;
      }

      id = R.id.textView0;
      TextView textView0 = ViewBindings.findChildViewById(rootView, id);
      if (textView0 == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView24;
      TextView textView24 = ViewBindings.findChildViewById(rootView, id);
      if (textView24 == null) {
        break missingId;
      }

      id = R.id.textView25;
      TextView textView25 = ViewBindings.findChildViewById(rootView, id);
      if (textView25 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeeded. The cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new LansearchAddDeviceBinding((ConstraintLayout) rootView, addTipsView, deviceCountTv,
          deviceListView, imageView1, imageView14, listviewGroup, noneDeviceView, searchDeviceBtn,
          textView0, textView1, textView2, textView24, textView25, textView3);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message. An id
    // not found in the resources would make this call throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The same failure path is shared by all fourteen lookups.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

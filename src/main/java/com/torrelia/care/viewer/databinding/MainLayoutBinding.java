/*
 * Binds the views of main_layout, whose root must be a RelativeLayout, to public final fields for
 * callers that inflate or already hold that layout. Both inflate overloads end in bind, which
 * looks up sixteen child ids in a fixed order beneath the root. One field, divider, is not looked
 * up at all but is set to the root view itself, so it always refers to the same object that
 * getRoot returns. If any lookup returns null, bind throws with the resource name of that id and
 * no binding is created.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class MainLayoutBinding implements ViewBinding {
  /**
   * The view given to bind, cast to RelativeLayout; returned by getRoot and also stored in
   * divider.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final ImageView deviceIv;

  @NonNull
  public final RelativeLayout deviceLayout;

  /**
   * The appcompat SwitchCompat rather than the platform Switch, so the id in the layout must be
   * attached to a view of that type for the binding's field type to match.
   */
  @NonNull
  public final SwitchCompat deviceSwitch;

  @NonNull
  public final TextView deviceTv;

  /**
   * Always the same object as the root, set by the cast in bind rather than found by id, so
   * changes made through divider affect the whole layout root.
   */
  @NonNull
  public final RelativeLayout divider;

  @NonNull
  public final ImageView messageImg;

  @NonNull
  public final RelativeLayout messageLayout;

  @NonNull
  public final TextView messageTxt;

  @NonNull
  public final ImageView profilePhotoIv;

  @NonNull
  public final ImageView storeImg;

  @NonNull
  public final RelativeLayout storeLayout;

  @NonNull
  public final TextView storeTxt;

  @NonNull
  public final LinearLayout tabbarLayout;

  @NonNull
  public final ImageView tabbarLine;

  @NonNull
  public final RelativeLayout userLayout;

  @NonNull
  public final TextView userTxt;

  /**
   * Private, so a binding exists only after bind has resolved every looked-up view and set divider
   * from the root.
   */
  private MainLayoutBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout content,
      @NonNull ImageView deviceIv, @NonNull RelativeLayout deviceLayout,
      @NonNull SwitchCompat deviceSwitch, @NonNull TextView deviceTv,
      @NonNull RelativeLayout divider, @NonNull ImageView messageImg,
      @NonNull RelativeLayout messageLayout, @NonNull TextView messageTxt,
      @NonNull ImageView profilePhotoIv, @NonNull ImageView storeImg,
      @NonNull RelativeLayout storeLayout, @NonNull TextView storeTxt,
      @NonNull LinearLayout tabbarLayout, @NonNull ImageView tabbarLine,
      @NonNull RelativeLayout userLayout, @NonNull TextView userTxt) {
    this.rootView = rootView;
    this.content = content;
    this.deviceIv = deviceIv;
    this.deviceLayout = deviceLayout;
    this.deviceSwitch = deviceSwitch;
    this.deviceTv = deviceTv;
    this.divider = divider;
    this.messageImg = messageImg;
    this.messageLayout = messageLayout;
    this.messageTxt = messageTxt;
    this.profilePhotoIv = profilePhotoIv;
    this.storeImg = storeImg;
    this.storeLayout = storeLayout;
    this.storeTxt = storeTxt;
    this.tabbarLayout = tabbarLayout;
    this.tabbarLine = tabbarLine;
    this.userLayout = userLayout;
    this.userTxt = userTxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so no layout params are derived for the root and the caller must add it
    // to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root that bind needs; parent, if
    // non-null, only provides the root's layout params.
    View root = inflater.inflate(R.layout.main_layout, parent, false);
    // attachToParent set to true needs a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // Example: if content is found but device_iv is not, id is R.id.device_iv at the break,
    // neither divider nor any later view is touched, and the message names device_iv.
    missingId: {
      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.device_iv;
      ImageView deviceIv = ViewBindings.findChildViewById(rootView, id);
      if (deviceIv == null) {
        break missingId;
      }

      id = R.id.device_layout;
      RelativeLayout deviceLayout = ViewBindings.findChildViewById(rootView, id);
      if (deviceLayout == null) {
        break missingId;
      }

      id = R.id.device_switch;
      SwitchCompat deviceSwitch = ViewBindings.findChildViewById(rootView, id);
      if (deviceSwitch == null) {
        break missingId;
      }

      id = R.id.device_tv;
      TextView deviceTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceTv == null) {
        break missingId;
      }

      // No lookup and no null check: findChildViewById only searches beneath rootView and never
      // matches the root, so divider is taken from rootView directly. The cast throws
      // ClassCastException if the root is not a RelativeLayout, before the remaining ids are
      // checked.
      RelativeLayout divider = (RelativeLayout) rootView;

      // From here the id variable is set again, so a later failure reports its own id, never
      // anything related to divider.
      id = R.id.message_img;
      ImageView messageImg = ViewBindings.findChildViewById(rootView, id);
      if (messageImg == null) {
        break missingId;
      }

      id = R.id.message_layout;
      RelativeLayout messageLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageLayout == null) {
        break missingId;
      }

      id = R.id.message_txt;
      TextView messageTxt = ViewBindings.findChildViewById(rootView, id);
      if (messageTxt == null) {
        break missingId;
      }

      id = R.id.profile_photo_iv;
      ImageView profilePhotoIv = ViewBindings.findChildViewById(rootView, id);
      if (profilePhotoIv == null) {
        break missingId;
      }

      id = R.id.store_img;
      ImageView storeImg = ViewBindings.findChildViewById(rootView, id);
      if (storeImg == null) {
        break missingId;
      }

      id = R.id.store_layout;
      RelativeLayout storeLayout = ViewBindings.findChildViewById(rootView, id);
      if (storeLayout == null) {
        break missingId;
      }

      id = R.id.store_txt;
      TextView storeTxt = ViewBindings.findChildViewById(rootView, id);
      if (storeTxt == null) {
        break missingId;
      }

      id = R.id.tabbar_layout;
      LinearLayout tabbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabbarLayout == null) {
        break missingId;
      }

      id = R.id.tabbar_line;
      ImageView tabbarLine = ViewBindings.findChildViewById(rootView, id);
      if (tabbarLine == null) {
        break missingId;
      }

      id = R.id.user_layout;
      RelativeLayout userLayout = ViewBindings.findChildViewById(rootView, id);
      if (userLayout == null) {
        break missingId;
      }

      id = R.id.user_txt;
      TextView userTxt = ViewBindings.findChildViewById(rootView, id);
      if (userTxt == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once through divider, which is why the two
      // fields are identical.
      return new MainLayoutBinding((RelativeLayout) rootView, content, deviceIv, deviceLayout,
          deviceSwitch, deviceTv, divider, messageImg, messageLayout, messageTxt, profilePhotoIv,
          storeImg, storeLayout, storeTxt, tabbarLayout, tabbarLine, userLayout, userTxt);
    }
    // Converts the failing id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

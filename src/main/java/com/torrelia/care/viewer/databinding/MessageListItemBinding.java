/*
 * Wraps the message_list_item resource, a row built from left, middle and right sections. These
 * hold a type icon and label, info, detail and time text, a rounded thumbnail and a vertical line
 * view. inflate loads the layout and passes the root to bind. bind casts the root first, then
 * resolves the nine child views in order, stopping at the first absent one. The root is exposed
 * twice: through getRoot, and as the public field rootLayout, both holding the same object.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class MessageListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Always the same instance as rootView, because bind passes one cast reference for both
   * constructor arguments.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final RelativeLayout leftRl;

  @NonNull
  public final TextView messageDetailsTv;

  @NonNull
  public final TextView messageInfoTv;

  @NonNull
  public final RoundedImageView messageThumbnailIv;

  @NonNull
  public final TextView messageTimeTv;

  @NonNull
  public final ImageView messageTypeIv;

  @NonNull
  public final TextView messageTypeTv;

  @NonNull
  public final LinearLayout middleLl;

  @NonNull
  public final RelativeLayout rightRl;

  @NonNull
  public final TextView verticalLineTv;

  private MessageListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rootLayout, @NonNull RelativeLayout leftRl,
      @NonNull TextView messageDetailsTv, @NonNull TextView messageInfoTv,
      @NonNull RoundedImageView messageThumbnailIv, @NonNull TextView messageTimeTv,
      @NonNull ImageView messageTypeIv, @NonNull TextView messageTypeTv,
      @NonNull LinearLayout middleLl, @NonNull RelativeLayout rightRl,
      @NonNull TextView verticalLineTv) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.leftRl = leftRl;
    this.messageDetailsTv = messageDetailsTv;
    this.messageInfoTv = messageInfoTv;
    this.messageThumbnailIv = messageThumbnailIv;
    this.messageTimeTv = messageTimeTv;
    this.messageTypeIv = messageTypeIv;
    this.messageTypeTv = messageTypeTv;
    this.middleLl = middleLl;
    this.rightRl = rightRl;
    this.verticalLineTv = verticalLineTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no container, so the row is returned detached with default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means parent only supplies layout params. Attaching happens separately, so
    // bind gets the unattached root either way.
    View root = inflater.inflate(R.layout.message_list_item, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this line throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // The cast happens before any lookup. A root that is not a RelativeLayout therefore fails
      // with ClassCastException before any missing child is detected.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      // From here on, each step sets id before its lookup, so a break leaves id on the first child
      // that could not be found.
      id = R.id.left_rl;
      RelativeLayout leftRl = ViewBindings.findChildViewById(rootView, id);
      if (leftRl == null) {
        break missingId;
      }

      id = R.id.message_details_tv;
      TextView messageDetailsTv = ViewBindings.findChildViewById(rootView, id);
      if (messageDetailsTv == null) {
        break missingId;
      }

      id = R.id.message_info_tv;
      TextView messageInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (messageInfoTv == null) {
        break missingId;
      }

      id = R.id.message_thumbnail_iv;
      // RoundedImageView comes from the imported image library; the lookup's result type must
      // match the class the layout declares for this id.
      RoundedImageView messageThumbnailIv = ViewBindings.findChildViewById(rootView, id);
      if (messageThumbnailIv == null) {
        break missingId;
      }

      id = R.id.message_time_tv;
      TextView messageTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (messageTimeTv == null) {
        break missingId;
      }

      id = R.id.message_type_iv;
      ImageView messageTypeIv = ViewBindings.findChildViewById(rootView, id);
      if (messageTypeIv == null) {
        break missingId;
      }

      id = R.id.message_type_tv;
      TextView messageTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (messageTypeTv == null) {
        break missingId;
      }

      id = R.id.middle_ll;
      LinearLayout middleLl = ViewBindings.findChildViewById(rootView, id);
      if (middleLl == null) {
        break missingId;
      }

      id = R.id.right_rl;
      RelativeLayout rightRl = ViewBindings.findChildViewById(rootView, id);
      if (rightRl == null) {
        break missingId;
      }

      id = R.id.vertical_line_tv;
      TextView verticalLineTv = ViewBindings.findChildViewById(rootView, id);
      if (verticalLineTv == null) {
        break missingId;
      }

      // rootLayout fills both the private root and the public rootLayout field. Callers can
      // therefore reach the root either through getRoot or directly.
      return new MessageListItemBinding(rootLayout, rootLayout, leftRl, messageDetailsTv,
          messageInfoTv, messageThumbnailIv, messageTimeTv, messageTypeIv, messageTypeTv,
          middleLl, rightRl, verticalLineTv);
    }
    // Converts the failing id to its resource name, for example the name of middle_ll when the
    // first six lookups succeeded. The NullPointerException message then identifies that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

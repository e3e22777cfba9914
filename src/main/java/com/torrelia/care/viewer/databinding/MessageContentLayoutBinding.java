/*
 * Wraps the message_content_layout resource in typed, final view references. inflate loads the
 * layout and passes its root to bind. bind looks up each required child by id in a fixed order,
 * wraps the nested empty-state view in its own binding, and builds the object only when every
 * lookup succeeds. Callers then use the public fields for the list, refresh header, refresh footer
 * and refresh container, and getRoot for the RelativeLayout root.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public final class MessageContentLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ClassicsFooter classicFooter;

  @NonNull
  public final ClassicsHeader classicHeader;

  @NonNull
  public final ListView messageListview;

  @NonNull
  public final NoneMessageViewBinding noneMessageView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private MessageContentLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ClassicsFooter classicFooter, @NonNull ClassicsHeader classicHeader,
      @NonNull ListView messageListview, @NonNull NoneMessageViewBinding noneMessageView,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.classicFooter = classicFooter;
    this.classicHeader = classicHeader;
    this.messageListview = messageListview;
    this.noneMessageView = noneMessageView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater use parent only to build layout params. Attaching happens
    // separately below, so bind receives the same root in both cases.
    View root = inflater.inflate(R.layout.message_content_layout, parent, false);
    if (attachToParent) {
      // parent is dereferenced here, so it must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageContentLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.classic_footer;
      ClassicsFooter classicFooter = ViewBindings.findChildViewById(rootView, id);
      if (classicFooter == null) {
        break missingId;
      }

      id = R.id.classic_header;
      ClassicsHeader classicHeader = ViewBindings.findChildViewById(rootView, id);
      if (classicHeader == null) {
        break missingId;
      }

      id = R.id.message_listview;
      ListView messageListview = ViewBindings.findChildViewById(rootView, id);
      if (messageListview == null) {
        break missingId;
      }

      id = R.id.noneMessageView;
      // This is fetched as a plain View because NoneMessageViewBinding.bind wraps it next. That
      // call's own lookups run before refreshLayout is searched, so a gap inside the included
      // layout is reported first.
      View noneMessageView = ViewBindings.findChildViewById(rootView, id);
      if (noneMessageView == null) {
        break missingId;
      }
      NoneMessageViewBinding binding_noneMessageView = NoneMessageViewBinding.bind(noneMessageView);

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a RelativeLayout; any other root type fails with
      // ClassCastException instead of the missing-view error below.
      return new MessageContentLayoutBinding((RelativeLayout) rootView, classicFooter,
          classicHeader, messageListview, binding_noneMessageView, refreshLayout);
    }
    // Reached only through a break, so id holds the first id whose lookup returned null.
    // getResourceName turns that number into its readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

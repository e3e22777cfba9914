/*
 * Gives typed access to the views of the register_main_layout resource, so callers reach them
 * through final fields instead of repeated lookups. Both inflate overloads build the view tree and
 * pass its root to bind. Bind looks up six required children in a fixed order and throws on the
 * first one that is absent. The private constructor runs only after every lookup has succeeded, so
 * no field of a returned instance is null. The included title bar is held as its own nested
 * binding.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.torrelia.care.viewer.R;

/**
 * Every field is final and is assigned once, from the private constructor, which only bind calls.
 */
public final class RegisterMainLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView emailRegisterTv;

  @NonNull
  public final FrameLayout mainLayout;

  @NonNull
  public final TextView phoneRegisterTv;

  @NonNull
  public final View tabIndicator;

  @NonNull
  public final CustomTitleBarMainBinding titleBar;

  @NonNull
  public final ViewPager viewPager;

  private RegisterMainLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView emailRegisterTv, @NonNull FrameLayout mainLayout,
      @NonNull TextView phoneRegisterTv, @NonNull View tabIndicator,
      @NonNull CustomTitleBarMainBinding titleBar, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.emailRegisterTv = emailRegisterTv;
    this.mainLayout = mainLayout;
    this.phoneRegisterTv = phoneRegisterTv;
    this.tabIndicator = tabIndicator;
    this.titleBar = titleBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterMainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false still lets the root take layout params from that
    // parent, while attaching is left to the flag below. A true flag needs a non-null parent,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.register_main_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterMainLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.email_register_tv;
      TextView emailRegisterTv = ViewBindings.findChildViewById(rootView, id);
      if (emailRegisterTv == null) {
        break missingId;
      }

      id = R.id.main_layout;
      FrameLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.phone_register_tv;
      TextView phoneRegisterTv = ViewBindings.findChildViewById(rootView, id);
      if (phoneRegisterTv == null) {
        break missingId;
      }

      id = R.id.tab_indicator;
      View tabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tabIndicator == null) {
        break missingId;
      }

      id = R.id.title_layout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // The title bar element is found under the id title_layout and wrapped by its own binding
      // class. Because of the null check above, that bind call never receives null.
      CustomTitleBarMainBinding titleBar = CustomTitleBarMainBinding.bind(titleLayout);

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout. Any other root class
      // fails here with a ClassCastException.
      return new RegisterMainLayoutBinding((LinearLayout) rootView, emailRegisterTv, mainLayout,
          phoneRegisterTv, tabIndicator, titleBar, viewPager);
    }
    // The id holds the value assigned just before the break. So if both main_layout and
    // tab_indicator were absent, the message names main_layout, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Data binding base for create_name_fragment that exposes its button, layout, text views and edit
 * text, plus a bindable CreateNameFragment variable. A concrete subclass must supply setFragment
 * and the binding logic; this class only stores the views and offers static inflate and bind entry
 * points. Every non-deprecated entry point fills in DataBindingUtil's default component. Each then
 * routes to ViewDataBinding's inflateInternal or bind with this layout ID.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrelia.care.viewer.R;
import com.torrelia.grouping.ui.add_grouping.CreateNameFragment;

public abstract class CreateNameFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button confirmButton;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView bottomTextView;

  @NonNull
  public final EditText nameEditText;

  @NonNull
  public final TextView topTextView;

  /**
   * Holds the fragment given to setFragment; getFragment returns it as is and yields null before
   * any fragment is set.
   */
  @Bindable
  protected CreateNameFragment mFragment;

  /**
   * Argument order differs from the field names: editText becomes nameEditText, textView becomes
   * topTextView and linearLayout becomes contentLayout, so callers must pass the views in exactly
   * this order.
   */
  protected CreateNameFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bottomTextView, EditText editText, TextView textView, LinearLayout linearLayout,
      Button confirmButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomTextView = bottomTextView;
    this.nameEditText = editText;
    this.topTextView = textView;
    this.contentLayout = linearLayout;
    this.confirmButton = confirmButton;
  }

  public abstract void setFragment(@Nullable CreateNameFragment fragment);

  @Nullable
  public CreateNameFragment getFragment() {
    return this.mFragment;
  }

  @NonNull
  public static CreateNameFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CreateNameFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CreateNameFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CreateNameFragmentBinding>inflateInternal(inflater, R.layout.create_name_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CreateNameFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CreateNameFragmentBinding>inflateInternal(inflater, R.layout.create_name_fragment, null, false, component);
  }

  public static CreateNameFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CreateNameFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from create_name_fragment; the layout ID is passed so
    // ViewDataBinding can pick the matching binding class.
    return (CreateNameFragmentBinding)bind(component, view, R.layout.create_name_fragment);
  }
}

/*
 * Abstract data-binding holder for one send-log list row. It exposes the row's name, time and
 * detail text views, the selection checkbox, the status container and the row layout. It also
 * keeps two bindable variables: a SendLogListModel that supplies the row's values and the
 * SendLogFragment that receives clicks. The getters read these fields directly, while the setters
 * are abstract so the concrete subclass can record the change and request a rebind. Instances come
 * from the inflate and bind helpers, which go through ViewDataBinding with the default component.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.feedback.fragment.SendLogFragment;
import com.torrelia.care.viewer.feedback.model.SendLogListModel;

public abstract class SendLogItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView detailText;

  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final CheckBox selectCb;

  @NonNull
  public final RelativeLayout status;

  @NonNull
  public final TextView timeText;

  /**
   * Null until setModel runs. The concrete subclass reads this field when binding text and
   * visibility, and passes it along on clicks.
   */
  @Bindable
  protected SendLogListModel mModel;

  /**
   * Read only when a click arrives, so a row clicked before setFragment is called does nothing.
   */
  @Bindable
  protected SendLogFragment mFragment;

  protected SendLogItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView detailText, ConstraintLayout itemLayout, TextView nameText, CheckBox selectCb,
      RelativeLayout status, TextView timeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailText = detailText;
    this.itemLayout = itemLayout;
    this.nameText = nameText;
    this.selectCb = selectCb;
    this.status = status;
    this.timeText = timeText;
  }

  public abstract void setModel(@Nullable SendLogListModel model);

  @Nullable
  public SendLogListModel getModel() {
    return mModel;
  }

  public abstract void setFragment(@Nullable SendLogFragment fragment);

  @Nullable
  public SendLogFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static SendLogItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SendLogItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SendLogItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Same inflation path as the fragment binding, but for send_log_item_layout. attachToRoot is
    // passed through, so the inflater adds the row to root itself.
    return ViewDataBinding.<SendLogItemLayoutBinding>inflateInternal(inflater, R.layout.send_log_item_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SendLogItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SendLogItemLayoutBinding>inflateInternal(inflater, R.layout.send_log_item_layout, null, false, component);
  }

  public static SendLogItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SendLogItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (SendLogItemLayoutBinding)bind(component, view, R.layout.send_log_item_layout);
  }
}

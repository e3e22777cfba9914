/*
 * Holds typed references to the views of the alarmt_payment_failure_layout layout: a close icon, a
 * content text, and two payment rows, each made of a row container, an icon and a method label. A
 * caller either calls inflate, which builds the view tree and passes it to bind, or calls bind on
 * a tree it already has. bind looks up each required child in a fixed order and builds an instance
 * only when all nine are found. Otherwise it throws, naming the first id it failed to find.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class AlarmtPaymentFailureLayoutBinding implements ViewBinding {
  /**
   * Outermost view of the layout, which getRoot returns and under which bind searches for every
   * child.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView closeDialogIv;

  @NonNull
  public final AppCompatTextView dialogContentTv;

  @NonNull
  public final LinearLayoutCompat pay2Button;

  @NonNull
  public final AppCompatImageView pay2TypeIconIv;

  @NonNull
  public final LinearLayoutCompat payButton;

  @NonNull
  public final AppCompatImageView payLine;

  @NonNull
  public final AppCompatImageView payTypeIconIv;

  @NonNull
  public final AppCompatTextView payment2MethodTv;

  @NonNull
  public final AppCompatTextView paymentMethodTv;

  /**
   * Private, so only bind creates instances, and each public field therefore holds a view that was
   * actually found.
   */
  private AlarmtPaymentFailureLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView closeDialogIv, @NonNull AppCompatTextView dialogContentTv,
      @NonNull LinearLayoutCompat pay2Button, @NonNull AppCompatImageView pay2TypeIconIv,
      @NonNull LinearLayoutCompat payButton, @NonNull AppCompatImageView payLine,
      @NonNull AppCompatImageView payTypeIconIv, @NonNull AppCompatTextView payment2MethodTv,
      @NonNull AppCompatTextView paymentMethodTv) {
    this.rootView = rootView;
    this.closeDialogIv = closeDialogIv;
    this.dialogContentTv = dialogContentTv;
    this.pay2Button = pay2Button;
    this.pay2TypeIconIv = pay2TypeIconIv;
    this.payButton = payButton;
    this.payLine = payLine;
    this.payTypeIconIv = payTypeIconIv;
    this.payment2MethodTv = payment2MethodTv;
    this.paymentMethodTv = paymentMethodTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlarmtPaymentFailureLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlarmtPaymentFailureLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false lets the parent build layout parameters
    // from the root's layout attributes, while attaching is left to the step below.
    View root = inflater.inflate(R.layout.alarmt_payment_failure_layout, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlarmtPaymentFailureLayoutBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was missing.
    int id;
    // Any break leaves this block and falls through to the exception below; only a full set of
    // successful lookups reaches the return.
    missingId: {
      id = R.id.close_dialog_iv;
      AppCompatImageView closeDialogIv = ViewBindings.findChildViewById(rootView, id);
      if (closeDialogIv == null) {
        break missingId;
      }

      // Lookups stop at the first absence: if this one returns null, id is R.id.dialog_content_tv
      // and the later seven views are never searched.
      id = R.id.dialog_content_tv;
      AppCompatTextView dialogContentTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogContentTv == null) {
        break missingId;
      }

      id = R.id.pay2_button;
      LinearLayoutCompat pay2Button = ViewBindings.findChildViewById(rootView, id);
      if (pay2Button == null) {
        break missingId;
      }

      id = R.id.pay2_type_icon_iv;
      AppCompatImageView pay2TypeIconIv = ViewBindings.findChildViewById(rootView, id);
      if (pay2TypeIconIv == null) {
        break missingId;
      }

      id = R.id.pay_button;
      LinearLayoutCompat payButton = ViewBindings.findChildViewById(rootView, id);
      if (payButton == null) {
        break missingId;
      }

      id = R.id.pay_line;
      AppCompatImageView payLine = ViewBindings.findChildViewById(rootView, id);
      if (payLine == null) {
        break missingId;
      }

      id = R.id.pay_type_icon_iv;
      AppCompatImageView payTypeIconIv = ViewBindings.findChildViewById(rootView, id);
      if (payTypeIconIv == null) {
        break missingId;
      }

      id = R.id.payment2_method_tv;
      AppCompatTextView payment2MethodTv = ViewBindings.findChildViewById(rootView, id);
      if (payment2MethodTv == null) {
        break missingId;
      }

      id = R.id.payment_method_tv;
      AppCompatTextView paymentMethodTv = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodTv == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout; a root of another type
      // makes this throw ClassCastException instead.
      return new AlarmtPaymentFailureLayoutBinding((ConstraintLayout) rootView, closeDialogIv,
          dialogContentTv, pay2Button, pay2TypeIconIv, payButton, payLine, payTypeIconIv,
          payment2MethodTv, paymentMethodTv);
    }
    // getResourceName gives the full name in package:type/entry form, so the message ends in
    // id/pay_line when that view is absent; an id unknown to the resources makes this call throw
    // NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

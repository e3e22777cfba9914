/*
 * Declares the typed handle for the device_item_moveselect layout. It offers three option texts
 * inside a selection container, plus a bindable DeviceListFragment that receives their clicks.
 * Static bind and inflate calls give the view or inflater to the data binding runtime and cast the
 * binding it creates, using the default component unless one is passed. Subclasses implement
 * setFragment to store the fragment and schedule a rebind; getFragment reads it back.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.main.DeviceListFragment;

public abstract class DeviceItemMoveselectBinding extends ViewDataBinding {
    @NonNull
    public final TextView option3Text;
    @NonNull
    public final TextView option1Text;
    @NonNull
    public final TextView option2Text;
    @NonNull
    public final LinearLayout selectLayout;
    /**
     * Null until setFragment is called; while null, option clicks have no effect in the
     * implementation.
     */
    @Bindable
    protected DeviceListFragment fragment;

    /**
     * Arguments arrive as option 3, option 1, option 2, then the container, in the order the
     * implementation takes them from slots 3, 1, 2 and 4.
     */
    protected DeviceItemMoveselectBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView option3Text, TextView option1Text, TextView option2Text, LinearLayout selectLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.option3Text = option3Text;
        this.option1Text = option1Text;
        this.option2Text = option2Text;
        this.selectLayout = selectLayout;
    }

    public static DeviceItemMoveselectBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DeviceItemMoveselectBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds an existing view from this layout; the one-argument form supplies the default
        // component.
        return (DeviceItemMoveselectBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.device_item_moveselect);
    }

    @NonNull
    public static DeviceItemMoveselectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DeviceItemMoveselectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Passing root lets the inflater apply that parent's layout params even when attachToRoot
        // is false.
        return (DeviceItemMoveselectBinding) ViewDataBinding.inflateInternal(inflater, R.layout.device_item_moveselect, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DeviceItemMoveselectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DeviceItemMoveselectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent, the returned root has no container layout params and must be added to a
        // hierarchy by the caller.
        return (DeviceItemMoveselectBinding) ViewDataBinding.inflateInternal(inflater, R.layout.device_item_moveselect, (ViewGroup) null, false, bindingComponent);
    }

    @Nullable
    public DeviceListFragment getFragment() {
        return this.fragment;
    }

    /**
     * Accepts null, which turns all three option clicks into no-ops.
     */
    public abstract void setFragment(@Nullable DeviceListFragment fragment);
}

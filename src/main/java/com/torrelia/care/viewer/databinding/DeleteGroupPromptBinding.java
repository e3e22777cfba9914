/*
 * Declares the typed handle for the delete_group_prompt layout, which exposes its title, content,
 * two option texts and divider line plus a bindable DeviceListFragment. Static bind and inflate
 * calls pass the view or inflater to the data binding runtime, with either the default or a given
 * component, and cast the binding it builds for this layout. getFragment reads the fragment. The
 * abstract setFragment changes it, and the concrete subclass implements it to record the value and
 * schedule a rebind.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.main.DeviceListFragment;

public abstract class DeleteGroupPromptBinding extends ViewDataBinding {
    @NonNull
    public final TextView contentText;
    @NonNull
    public final TextView secondOptionText;
    @NonNull
    public final TextView firstOptionText;
    @NonNull
    public final View lineView;
    @NonNull
    public final TextView titleText;
    @Bindable
    protected DeviceListFragment fragment;

    /**
     * The parameter order is content, second option, first option, line, title, matching the slots
     * the implementation passes (4, 2, 1, 5, 3); swapping arguments would bind fields to the wrong
     * views.
     */
    protected DeleteGroupPromptBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView contentText, TextView secondOptionText, TextView firstOptionText, View lineView, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentText = contentText;
        this.secondOptionText = secondOptionText;
        this.firstOptionText = firstOptionText;
        this.lineView = lineView;
        this.titleText = titleText;
    }

    public static DeleteGroupPromptBinding bind(@NonNull View view) {
        // The one-argument form fills in the default binding component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DeleteGroupPromptBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (DeleteGroupPromptBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.delete_group_prompt);
    }

    @NonNull
    public static DeleteGroupPromptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DeleteGroupPromptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (DeleteGroupPromptBinding) ViewDataBinding.inflateInternal(inflater, R.layout.delete_group_prompt, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DeleteGroupPromptBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DeleteGroupPromptBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent and no attachment: the caller must add the returned root to a hierarchy and
        // gets no parent layout params.
        return (DeleteGroupPromptBinding) ViewDataBinding.inflateInternal(inflater, R.layout.delete_group_prompt, (ViewGroup) null, false, bindingComponent);
    }

    @Nullable
    public DeviceListFragment getFragment() {
        return this.fragment;
    }

    /**
     * Null is accepted; the implementation then ignores option clicks.
     */
    public abstract void setFragment(@Nullable DeviceListFragment fragment);
}

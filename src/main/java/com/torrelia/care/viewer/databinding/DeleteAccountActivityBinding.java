/*
 * Declares the typed handle for the delete_account_activity layout. Static bind and inflate calls
 * pass the view or inflater to the data binding runtime, using the default component unless one is
 * given, and cast the binding it builds to this type. The confirm and cancel buttons are fixed at
 * construction. The activity variable lives in a protected field that getActivity reads and the
 * abstract setActivity writes, so a subclass decides how a new activity is recorded and rebound.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.user.DeleteAccountActivity;

public abstract class DeleteAccountActivityBinding extends ViewDataBinding {
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final Button cancelButton;
    @Bindable
    protected DeleteAccountActivity activity;

    /**
     * The runtime passes in the button views it has already located; the int is the number of
     * observable fields the binding tracks and goes unchanged to ViewDataBinding.
     */
    protected DeleteAccountActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, Button confirmButton, Button cancelButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
    }

    public static DeleteAccountActivityBinding bind(@NonNull View view) {
        // Fills in the application-wide default component, so callers need not supply one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DeleteAccountActivityBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (DeleteAccountActivityBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.delete_account_activity);
    }

    @NonNull
    public static DeleteAccountActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component; root and attachToRoot behave as in
        // LayoutInflater.inflate.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DeleteAccountActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (DeleteAccountActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.delete_account_activity, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DeleteAccountActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DeleteAccountActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and no attachment, so the caller must add the root view to a
        // hierarchy and no parent layout params are applied.
        return (DeleteAccountActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.delete_account_activity, (ViewGroup) null, false, bindingComponent);
    }

    @Nullable
    public DeleteAccountActivity getActivity() {
        return this.activity;
    }

    /**
     * The concrete binding implements this to store the activity, mark it dirty and schedule a
     * rebind; null is accepted and makes button clicks no-ops.
     */
    public abstract void setActivity(@Nullable DeleteAccountActivity activity);
}

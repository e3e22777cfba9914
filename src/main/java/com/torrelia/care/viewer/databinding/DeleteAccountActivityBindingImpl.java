/*
 * Wires the delete-account screen's two buttons to the bound activity. The constructor maps three
 * tagged views (root, confirm, cancel) and creates one ClickCallback per button. It then calls
 * invalidateAll, whose flag makes the next executeBindings attach both listeners. Clicks come back
 * through _internalCallbackOnClick, which reads the current activity at that moment and passes it
 * the clicked view, so replacing the activity needs no re-attachment. dirtyFlags, guarded by
 * locking on this, records what still needs binding.
 */
package com.torrelia.care.viewer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torrelia.care.viewer.generated.callback.ClickCallback;
import com.torrelia.care.viewer.user.DeleteAccountActivity;

public class DeleteAccountActivityBindingImpl extends DeleteAccountActivityBinding implements ClickCallback.ClickListener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback1;
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Bit 1 marks a changed activity and bit 2 a full invalidation; it starts with every bit set,
     * but the constructor's invalidateAll narrows it to 2 before any binding pass.
     */
    private long dirtyFlags = -1L;

    public DeleteAccountActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root layout, 1 the confirm button, 2 the cancel button; both
        // lookup tables are null, so no view is looked up by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private DeleteAccountActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Button) bindings[1], (Button) bindings[2]);
        // Clears the tags mapBindings used to find these views.
        this.confirmButton.setTag((Object) null);
        this.cancelButton.setTag((Object) null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        // Stores this binding on the root view so it can later be retrieved from that view.
        this.setRootTag(root);
        // Ids 1 and 2 are the sourceId values _internalCallbackOnClick receives: 1 for confirm, 2 for cancel.
        this.mCallback2 = new ClickCallback(this, 2);
        this.mCallback1 = new ClickCallback(this, 1);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            // Takes and clears the flags under the lock, so a setActivity arriving during the pass
            // sets a fresh bit and schedules another pass instead of being lost.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // Only the invalidation bit attaches listeners; a pass caused only by setActivity (value
        // 1) changes no view, since the callbacks read the activity at click time.
        if ((flags & 2L) != 0L) {
            this.confirmButton.setOnClickListener(this.mCallback1);
            this.cancelButton.setOnClickListener(this.mCallback2);
        }

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, which also drops a pending activity bit; nothing in
            // executeBindings reads that bit.
            this.dirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 40 is recognised; any other id returns false and leaves the binding
        // unchanged.
        if (40 == variableId) {
            this.setActivity((DeleteAccountActivity) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setActivity(@Nullable DeleteAccountActivity activity) {
        this.activity = activity;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }

        // Notifies property observers, then schedules a pass; unless an invalidation is also
        // pending, that pass only clears the flag.
        this.notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        DeleteAccountActivity activity;
        // Both ids call the same onClick, so the activity must tell confirm from cancel by the
        // view it receives; with no activity set the click is dropped.
        switch (sourceId) {
            case 1:
                activity = this.activity;
                if (activity != null) {
                    activity.onClick(view);
                }
                break;
            case 2:
                activity = this.activity;
                if (activity != null) {
                    activity.onClick(view);
                }
        }

    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (field count 0), so this always reports no change.
        return false;
    }
}

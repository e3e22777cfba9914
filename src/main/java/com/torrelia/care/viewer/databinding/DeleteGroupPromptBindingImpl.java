/*
 * Connects the two option texts of the delete-group prompt to a DeviceListFragment. mapBindings
 * fills six slots: it finds the root and both options by layout tag, and the title, content and
 * line by id through sViewsWithIds. The constructor then creates one click callback per option and
 * invalidates, so the first executeBindings attaches them. Each click goes through
 * _internalCallbackOnClick to whatever fragment is set at that moment. dirtyFlags, locked on this,
 * tracks pending work between setFragment, invalidateAll and executeBindings.
 */
package com.torrelia.care.viewer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.generated.callback.ClickCallback;
import com.torrelia.care.viewer.main.DeviceListFragment;

public class DeleteGroupPromptBindingImpl extends DeleteGroupPromptBinding implements ClickCallback.ClickListener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to binding slots 3 to 5; slots 0 to 2 are filled from layout tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @Nullable
    private final View.OnClickListener mCallback4;
    @Nullable
    private final View.OnClickListener mCallback3;
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Bit 1 records a new fragment and bit 2 a full invalidation; the constructor's invalidateAll
     * sets it to 2 before the first pass.
     */
    private long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.content, 4);
        sViewsWithIds.put(R.id.line, 5);
    }

    public DeleteGroupPromptBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private DeleteGroupPromptBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[4], (TextView) bindings[2], (TextView) bindings[1], (View) bindings[5], (TextView) bindings[3]);
        // Tags are cleared only on the views found by tag, meaning both options and the root; the
        // id-located title, content and line keep theirs.
        this.secondOptionText.setTag((Object) null);
        this.firstOptionText.setTag((Object) null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.setRootTag(root);
        // Field names and ids run in opposite order: mCallback4 carries id 1 and goes on the first
        // option, while mCallback3 carries id 2 and goes on the second.
        this.mCallback4 = new ClickCallback(this, 1);
        this.mCallback3 = new ClickCallback(this, 2);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            // Snapshot and reset under the lock, so a setFragment made mid-pass leaves its bit for
            // the next pass.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // Attaches listeners only on invalidation; setFragment alone sets bit 1, which no branch
        // reads, since clicks fetch the fragment when they happen.
        if ((flags & 2L) != 0L) {
            this.secondOptionText.setOnClickListener(this.mCallback3);
            this.firstOptionText.setOnClickListener(this.mCallback4);
        }

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites all pending bits with 2, which forces the listeners to be attached again
            // on the next pass.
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
        // Only id 4 is handled; any other id returns false and changes nothing.
        if (4 == variableId) {
            this.setFragment((DeviceListFragment) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setFragment(@Nullable DeviceListFragment fragment) {
        this.fragment = fragment;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        DeviceListFragment fragment;
        // Ids 1 and 2 both call fragment.onClick with the clicked view, so the fragment tells the
        // options apart by view; with no fragment set the click is dropped.
        switch (sourceId) {
            case 1:
                fragment = this.fragment;
                if (fragment != null) {
                    fragment.onClick(view);
                }
                break;
            case 2:
                fragment = this.fragment;
                if (fragment != null) {
                    fragment.onClick(view);
                }
        }

    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (count 0), so this always reports no change.
        return false;
    }
}

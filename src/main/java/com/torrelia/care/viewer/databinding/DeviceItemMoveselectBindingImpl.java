/*
 * Routes clicks on the three move-select options to a DeviceListFragment. mapBindings fills five
 * slots: it finds the root and options 1 to 3 by layout tag, and the select container by id. The
 * constructor then makes one ClickCallback per option with ids 1 to 3 and invalidates, so the
 * first executeBindings attaches all three listeners. Clicks return through
 * _internalCallbackOnClick, which reads the fragment at click time. dirtyFlags, locked on this,
 * tracks pending work among setFragment, invalidateAll and executeBindings.
 */
package com.torrelia.care.viewer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.generated.callback.ClickCallback;
import com.torrelia.care.viewer.main.DeviceListFragment;

public class DeviceItemMoveselectBindingImpl extends DeviceItemMoveselectBinding implements ClickCallback.ClickListener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only select_layout is looked up by id, into slot 4; the other four slots come from layout
     * tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @Nullable
    private final View.OnClickListener mCallback6;
    @Nullable
    private final View.OnClickListener mCallback8;
    @Nullable
    private final View.OnClickListener mCallback7;
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Bit 1 marks a new fragment and bit 2 a full invalidation; the constructor's invalidateAll
     * leaves exactly 2.
     */
    private long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.select_layout, 4);
    }

    public DeviceItemMoveselectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private DeviceItemMoveselectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 becomes option 3, slot 1 option 1, slot 2 option 2 and slot 4 the container, in
        // the base constructor's parameter order.
        super(bindingComponent, root, 0, (TextView) bindings[3], (TextView) bindings[1], (TextView) bindings[2], (LinearLayout) bindings[4]);
        // Tags are cleared only on the views found by tag: the three options and the root.
        this.option3Text.setTag((Object) null);
        this.option1Text.setTag((Object) null);
        this.option2Text.setTag((Object) null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.setRootTag(root);
        // Field names do not match ids: mCallback6 is id 1 for option 1, mCallback7 is id 2 for
        // option 2, and mCallback8 is id 3 for option 3.
        this.mCallback6 = new ClickCallback(this, 1);
        this.mCallback8 = new ClickCallback(this, 3);
        this.mCallback7 = new ClickCallback(this, 2);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            // Read and reset under the lock, so a concurrent setFragment either lands in this
            // snapshot or leaves its bit for another pass.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // Listeners are attached only when bit 2 is set; a pass caused only by setFragment carries
        // bit 1 and changes no view.
        if ((flags & 2L) != 0L) {
            this.option3Text.setOnClickListener(this.mCallback8);
            this.option1Text.setOnClickListener(this.mCallback6);
            this.option2Text.setOnClickListener(this.mCallback7);
        }

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 2, which drops any pending fragment bit and forces the listeners to be
            // attached again.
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

        // Observers are notified first, then a pass is scheduled that clears the flag.
        this.notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        DeviceListFragment fragment;
        // All three ids call the same fragment.onClick with the clicked view, so the fragment
        // decides by view which option was chosen; with no fragment set the click is dropped.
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
                break;
            case 3:
                fragment = this.fragment;
                if (fragment != null) {
                    fragment.onClick(view);
                }
        }

    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this always returns false.
        return false;
    }
}

/*
 * Concrete fragment-panel binding that routes clicks on the lower and upper layouts to the bound
 * fragment's onClick. Two ClickCallback listeners, with source ids 1 and 2, call into
 * _internalCallbackOnClick. executeBindings attaches them when bit 0x2 is dirty, and the
 * constructor's invalidateAll sets that bit. mDirtyFlags is read and written under the object
 * lock.
 */
package com.torrelia.care.viewer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torrelia.care.viewer.R;

public class HelpAndFeedbackFragmentBindingImpl extends HelpAndFeedbackFragmentBinding implements com.torrelia.care.viewer.generated.callback.ClickCallback.ClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the divider needs an id mapping; the two layouts in slots 1 and 2 and the root in
        // slot 0 are found through their binding tags. The array size of 4 covers slots 0 to 3.
        sViewsWithIds.put(R.id.line1, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public HelpAndFeedbackFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private HelpAndFeedbackFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.upperLayout.setTag(null);
        this.lowerLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.torrelia.care.viewer.generated.callback.ClickCallback(this, 2);
        mCallback1 = new com.torrelia.care.viewer.generated.callback.ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (40 == variableId) {
            setFragment((com.torrelia.care.viewer.feedback.fragment.HelpAndFeedbackFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.torrelia.care.viewer.feedback.fragment.HelpAndFeedbackFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 0x1 is never tested by executeBindings. Listeners still see the new fragment
            // because they read mFragment when clicked.
            mDirtyFlags |= 0x1L;
        }
        // Id 40 is the same id that setVariable accepts.
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a flag set during the pass triggers
            // another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after invalidateAll the flags are 0x2 and both layouts get listeners.
        // setFragment alone gives 0x1 and leaves the listeners untouched.
        if ((dirtyFlags & 0x2L) != 0) {
            this.lowerLayout.setOnClickListener(mCallback1);
            this.upperLayout.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // Reading the field into a local once means a later setFragment(null) cannot take
                // effect between the null check and the call.
                com.torrelia.care.viewer.feedback.fragment.HelpAndFeedbackFragment fragment = mFragment;
                if (fragment != null) {
                    fragment.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                com.torrelia.care.viewer.feedback.fragment.HelpAndFeedbackFragment fragment = mFragment;
                if (fragment != null) {
                    fragment.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Maps the inflated bind_phone_number_dialog views into the base-class fields and sends clicks on
 * the cancel and confirm text views to the bound UserFragment. Two bits of mDirtyFlags track
 * pending work: 0x1 when the fragment variable changes and 0x2 from invalidateAll. executeBindings
 * attaches both click listeners only when 0x2 is pending. The listeners read mUserFragment at
 * click time, so swapping the fragment needs no rebinding of the views.
 */
package com.torrelia.care.viewer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torrelia.care.viewer.R;

public class BindPhoneNumberDialogBindingImpl extends BindPhoneNumberDialogBinding implements com.torrelia.care.viewer.generated.callback.ClickCallback.ClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with an id but no binding expression, each mapped to its slot in the bindings
        // array. Slots 0 to 2 are the root and the two clickable text views whose tags the
        // constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.content, 4);
        sViewsWithIds.put(R.id.line, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    private long mDirtyFlags = -1L;

    public BindPhoneNumberDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private BindPhoneNumberDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.cancelText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.confirmText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.torrelia.care.viewer.generated.callback.ClickCallback(this, 1);
        mCallback2 = new com.torrelia.care.viewer.generated.callback.ClickCallback(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed. executeBindings tests only 0x2, so a pending 0x1 bit
                // changes nothing.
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
        // 4 is the id of the userFragment variable, the same value passed to
        // notifyPropertyChanged. Any other id is ignored and false is returned.
        if (4 == variableId) {
            setUserFragment((com.torrelia.care.viewer.main.UserFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUserFragment(@Nullable com.torrelia.care.viewer.main.UserFragment UserFragment) {
        this.mUserFragment = UserFragment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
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
            // Copying and clearing under the lock means a change that arrives mid-bind sets fresh
            // bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // After construction the flags are 0x2 and both listeners are set. A later setUserFragment
        // alone leaves 0x1, which skips this block.
        if ((dirtyFlags & 0x2L) != 0) {
            this.cancelText.setOnClickListener(mCallback1);
            this.confirmText.setOnClickListener(mCallback2);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // only the two click callbacks created in the constructor are handled
        if (sourceId != 1 && sourceId != 2) {
            return;
        }
        // userFragment != null
        boolean userFragmentJavaLangObjectNull = false;
        com.torrelia.care.viewer.main.UserFragment userFragment = mUserFragment;

        userFragmentJavaLangObjectNull = (userFragment) != (null);
        if (userFragmentJavaLangObjectNull) {

            // Both buttons call the same method with the clicked view, so the fragment must tell
            // cancel from confirm by that view. With no fragment set, the click is dropped.
            userFragment.onClick(callbackArg_0);
        }
    }
}

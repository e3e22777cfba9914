/*
 * Concrete binding for the cloud purchase dialog. The constructor maps the inflated views into an
 * array by index, passes them to the abstract parent's fields, tags the root and marks everything
 * dirty so a rebind is requested. setModel only stores the model and executeBindings only clears
 * the dirty flags, so no model value is written into the views.
 */
package com.torrelia.care.viewer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torrelia.care.viewer.R;

public class AddDevBuyCloudDialogLayoutBindingImpl extends AddDevBuyCloudDialogLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array built by mapBindings; slot 0 is the root,
        // which has no entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivCloudStorage, 1);
        sViewsWithIds.put(R.id.tvCountTime, 2);
        sViewsWithIds.put(R.id.close_dialog_iv, 3);
        sViewsWithIds.put(R.id.firm_payment_button, 4);
        sViewsWithIds.put(R.id.not_support_motion_service_agreement_tv, 5);
        sViewsWithIds.put(R.id.start_guideline, 6);
        sViewsWithIds.put(R.id.top_guideline, 7);
    }

    /**
     * Bit set of pending changes; starts with all bits set and is read and written only while
     * synchronized on this.
     */
    private long mDirtyFlags = -1L;

    public AddDevBuyCloudDialogLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root plus the seven ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private AddDevBuyCloudDialogLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Clears the root's tag before setRootTag stores this binding on the root view.
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit suffices, since setVariable accepts only one variable and no fields
                // are observed.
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
        // Only variable id 6 is accepted and cast to CloudBuyDialogModel, so an object of another
        // type throws ClassCastException; every other id returns false.
        if (6 == variableId) {
            setModel((com.torrelia.care.viewer.add.dialog.CloudBuyDialogModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.torrelia.care.viewer.add.dialog.CloudBuyDialogModel Model) {
        this.mModel = Model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (local field count 0), so field changes never trigger a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is written to views; the only effect is that hasPendingBindings returns
            // false afterwards.
            mDirtyFlags = 0;
        }
    }
}

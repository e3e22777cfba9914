/*
 * Implements the middle control panel binding. A static table maps each button's view id to a
 * slot, mapBindings fills a seven-entry array from the inflated tree, and the private constructor
 * hands slots 1 to 6 to the superclass fields while keeping slot 0 as the root layout. A single
 * flag word tracks pending work: invalidateAll sets it, hasPendingBindings reads it and
 * executeBindings clears it, each under the instance lock. No observable fields are registered,
 * and setVariable accepts a single variable id.
 */
package com.torrelia.care.viewer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.main.GroupLiveVideoActivity1;

public class LiveVideoMiddleCtrlPanelBindingImpl extends LiveVideoMiddleCtrlPanelBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.sound_imgBtn, 1);
        sViewsWithIds.put(R.id.record_imgBtn, 2);
        sViewsWithIds.put(R.id.capture_imgBtn, 3);
        sViewsWithIds.put(R.id.infrared_imgBtn, 4);
        sViewsWithIds.put(R.id.light_imgBtn, 5);
        sViewsWithIds.put(R.id.fullScreen_imgBtn, 6);
    }

    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Starts with all bits set, and the constructor's invalidateAll then replaces it with 2.
     */
    private long mDirtyFlags = -1L;

    public LiveVideoMiddleCtrlPanelBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                               @NonNull View root) {
        // 7 is the array length: the root plus the six ids registered in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private LiveVideoMiddleCtrlPanelBindingImpl(DataBindingComponent bindingComponent, View root,
                                                Object[] bindings) {
        // Argument order follows the superclass parameters, not the slot numbers: 3 capture, 6
        // full screen, 4 infrared, 5 light, 2 record, 1 sound.
        super(bindingComponent, root, 0, (ImageButton) bindings[3], (ImageButton) bindings[6],
                (ImageButton) bindings[4], (ImageButton) bindings[5], (ImageButton) bindings[2],
                (ImageButton) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // After the root's own tag is cleared, setRootTag marks root with this binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Written under the same lock that hasPendingBindings and executeBindings take.
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id leaves the binding untouched and returns false, telling the caller the
        // variable is not part of this layout.
        if (40 == variableId) {
            setActivity((GroupLiveVideoActivity1) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setActivity(@Nullable GroupLiveVideoActivity1 Activity) {
        // Only stores the reference for getActivity; no flag is set and no rebind is requested.
        this.mActivity = Activity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so no field change marks the binding
        // dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No view is updated here; clearing the flags makes hasPendingBindings return false
            // until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}

/*
 * Turns an inflated infrared_setting view tree into its binding. mapBindings fills a six-slot
 * array; five slots go to the parent's public fields, and slot 0, the root LinearLayout, is kept
 * here. The constructor clears the view tags, records the binding on the root, and then queues a
 * first pass through invalidateAll. There are no variables and no observed fields, so later passes
 * change no view. The only state is mDirtyFlags, which is guarded by this object's lock.
 */
package com.torrelia.care.viewer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torrelia.care.viewer.R;

/**
 * Concrete binding for infrared_setting. Its views have ids but no expressions, so a binding pass
 * only clears the dirty flags.
 */
public class InfraredSettingBindingImpl extends InfraredSettingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 5 hold the views with ids; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ir_auto, 1);
        sViewsWithIds.put(R.id.ir_auto_iv, 2);
        sViewsWithIds.put(R.id.ir_close_10, 3);
        sViewsWithIds.put(R.id.ir_close_10_iv, 4);
        sViewsWithIds.put(R.id.ir_cancel_btn, 5);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public InfraredSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 6 covers the root plus the five ids in sViewsWithIds. A smaller count would
        // leave no slot for the highest index, 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private InfraredSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing is observed, so onFieldChange never triggers a rebind.
        // The arguments follow the parent's order, so the cancel button comes from slot 5 even
        // though it is the third view argument.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[1]
            , (ImageView) bindings[2]
            , (Button) bindings[5]
            , (RelativeLayout) bindings[3]
            , (ImageView) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the all-ones start value with the single flag, so
                // hasPendingBindings stays true until the queued pass clears it.
                mDirtyFlags = 0x1L;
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
        // There are no variables, so every id reports true and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions to evaluate: clearing the flags completes the pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}

/*
 * Connects a create-name screen layout to a CreateNameFragment in both directions. setFragment, or
 * setVariable with id 4, stores the fragment in mFragment, sets dirty bit 0x1 and asks for a
 * rebind. executeBindings later copies fragment.newName into the EditText and puts the cursor at
 * its end. On the first pass (bit 0x2, set by invalidateAll) it also installs a watcher that
 * writes each edit back into fragment.newName, and a click callback that forwards confirm-button
 * clicks to fragment.onClick. mDirtyFlags is shared by the setters and the binding pass, and it is
 * only read or changed while holding the object's lock.
 */
package com.torrelia.care.viewer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.generated.callback.ClickCallback;

public class CreateNameFragmentBindingImpl extends CreateNameFragmentBinding implements ClickCallback.ClickListener {

    /**
     * The layout has no included sub-layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps views that have ids but no bound expressions to their slots in the bindings array.
        // Slots 0 to 2 (root, EditText, button) are found through layout tags instead, so six
        // slots cover indexes 0 to 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.create_name_prompt, 3);
        sViewsWithIds.put(R.id.edit_input_layout, 4);
        sViewsWithIds.put(R.id.edit_inpu_promapt, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Inverse binding for the EditText, installed by executeBindings. On each text change it reads
     * the current text as a String and stores it in fragment.newName. When no fragment is set, the
     * edit is only kept in the view.
     */
    private androidx.databinding.InverseBindingListener textWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of fragment.newName
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(nameEditText);
            // localize variables for thread safety
            com.torrelia.grouping.ui.add_grouping.CreateNameFragment fragment = mFragment;
            // fragment != null
            boolean fragmentJavaLangObjectNull = false;

            fragmentJavaLangObjectNull = (fragment) != (null);
            if (fragmentJavaLangObjectNull) {
                fragment.newName = callbackArg_0;
            }
        }
    };

    public CreateNameFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six is the size of the bindings array; sIncludes and sViewsWithIds tell mapBindings
        // where each view goes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CreateNameFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields are tracked. Array indexes follow sViewsWithIds for 3, 4 and 5,
        // and the layout tags for 1 (EditText) and 2 (button).
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.Button) bindings[2]
            );
        // The tags were only needed by mapBindings to find these views, so they are cleared once
        // the views are held in fields.
        this.nameEditText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.confirmButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.torrelia.care.viewer.generated.callback.ClickCallback(this, 1);
        // Sets bit 0x2 so the first executeBindings also attaches the text watcher and the click
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so pending bits are replaced by 0x2; text is
                // still rebound because 0x2 lies inside mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setFragment or invalidateAll until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4 is the fragment's variable id, the same id passed to notifyPropertyChanged. Any other
        // id returns false, which tells the caller this layout has no such variable.
        if (4 == variableId) {
            setFragment((com.torrelia.grouping.ui.add_grouping.CreateNameFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.torrelia.grouping.ui.add_grouping.CreateNameFragment Fragment) {
        // The field is set before the flag so the next pass reads the new fragment. Null is
        // accepted; the text then becomes null and the cursor goes to 0.
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        // Schedules executeBindings instead of running it now, so several setter calls before the
        // next pass share one rebind.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passed 0 observable fields, so no field change ever triggers a rebind.
        return false;
    }

    @SuppressWarnings("deprecation")
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setFragment that arrives during this
            // pass sets fresh bits and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // fragment
        com.torrelia.grouping.ui.add_grouping.CreateNameFragment Fragment = mFragment;
        // fragment.newName
        java.lang.String fragmentNewName = null;
        // fragment.newName.length()
        int fragmentNewNameLength = 0;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;

        if(Fragment != null)
        {
            fragmentNewName = Fragment.newName;
        }

        // The length stays 0 when the fragment or newName is null. For example, a newName of "Ward
        // A" gives 6.
        fragmentJavaLangObjectNull = (Fragment) != (null);
        if (fragmentJavaLangObjectNull) {
            if(fragmentNewName != null)
            {
                fragmentNewNameLength = fragmentNewName.length();
            }
        }

        // Mask 0x3 covers both a fragment change and a full invalidation. After only setFragment,
        // dirtyFlags is 0x1, and 0x1 & 0x3 = 1, so the text is rebound but the listeners are not
        // installed again.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameEditText, fragmentNewName);
            // Places the cursor after the last character of the text just set.
            this.nameEditText.setSelection(fragmentNewNameLength);
        }
        // Only runs on full invalidation, because the listeners read mFragment when they fire and
        // do not need rebinding when the fragment changes.
        if ((dirtyFlags & 0x2L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textWatcher);
            this.confirmButton.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;
        // fragment
        com.torrelia.grouping.ui.add_grouping.CreateNameFragment fragment = mFragment;

        // Reads mFragment at click time, so clicks after setFragment(null) are ignored; the
        // clicked view is passed on unchanged.
        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {
            fragment.onClick(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): null
    flag mapping end*/
}

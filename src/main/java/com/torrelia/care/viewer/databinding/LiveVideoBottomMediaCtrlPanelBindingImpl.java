/*
 * Concrete media-control panel binding. It finds six views, sets one click listener on
 * captureIconImg, and passes each click to the view model together with the current uid. The uid
 * and viewModel setters set dirty bits and request rebinds, but executeBindings installs the
 * listener only on a full rebind, because the click handler reads both fields when the click
 * happens. Every flag read and write holds the lock on this binding.
 */
package com.torrelia.care.viewer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torrelia.care.viewer.R;

public class LiveVideoBottomMediaCtrlPanelBindingImpl extends LiveVideoBottomMediaCtrlPanelBinding implements com.torrelia.care.viewer.generated.callback.ClickCallback.ClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only views with ids get explicit slots here (2 to 5). Slot 0 is the root, and slot 1 is
        // captureIconImg, which mapBindings fills without an entry here, giving 6 slots.
        sViewsWithIds.put(R.id.capture_rl, 2);
        sViewsWithIds.put(R.id.capture_img, 3);
        sViewsWithIds.put(R.id.record_video_rl, 4);
        sViewsWithIds.put(R.id.record_video_img, 5);
    }
    /**
     * Built once in the constructor and final, so every full rebind installs the same instance.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    public LiveVideoBottomMediaCtrlPanelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LiveVideoBottomMediaCtrlPanelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Clears the tags of the clickable icon and the root; setRootTag then links this binding
        // to root.
        this.captureIconImg.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Created with this binding as listener and source id 1 before invalidateAll, so the first
        // executeBindings has a listener to install.
        mCallback4 = new com.torrelia.care.viewer.generated.callback.ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit, which executeBindings uses to decide whether to
                // install the listener.
                mDirtyFlags = 0x4L;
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
        // Id 47 sets the view model and id 16 sets the uid; any other id returns false and leaves
        // state unchanged.
        if (47 == variableId) {
            setViewModel((com.torrelia.grouping.ui.GroupVideoViewModel) variable);
        }
        else if (16 == variableId) {
            setUid((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.torrelia.grouping.ui.GroupVideoViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property 47 and schedules a rebind; that rebind changes no view,
        // because only bit 0x4 does.
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    @Override
    public void setUid(@Nullable String Uid) {
        this.uid = Uid;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after setUid alone the flags are 0x2, so this is skipped and the existing
        // listener stays. After invalidateAll the flags are 0x4, and the listener is set again.
        if ((dirtyFlags & 0x4L) != 0) {
            this.captureIconImg.setOnClickListener(mCallback4);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads both fields when the click happens, so the latest setter values apply; sourceId is
        // unused because this class creates a single callback.
        com.torrelia.grouping.ui.GroupVideoViewModel viewModel = this.viewModel;
        String uid = this.uid;
        boolean viewModelJavaLangObjectNull = false;

        // A null view model makes the click do nothing; uid is passed on even when it is null.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onClickItem(callbackArg_0, uid);
        }
    }

    /* dirty flags
        0x1L: viewModel
        0x2L: uid
        0x4L: full rebind
    */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

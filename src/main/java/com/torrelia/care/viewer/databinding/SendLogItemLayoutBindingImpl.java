/*
 * Binds a SendLogListModel to one send-log row and routes clicks on the row and on the detail text
 * to the fragment. Setting the model or the fragment, or a change reported by the observed model,
 * sets bits in mDirtyFlags and requests a rebind. executeBindings later takes and clears those
 * bits under the lock and refreshes only the views whose masks match. Click listeners are
 * installed only when bit 0x80 is set, which invalidateAll does. Clicks read the current model and
 * fragment at click time rather than during binding.
 */
package com.torrelia.care.viewer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torrelia.care.viewer.R;

public class SendLogItemLayoutBindingImpl extends SendLogItemLayoutBinding implements com.torrelia.care.viewer.generated.callback.ClickCallback.ClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 6 and 7 come from these IDs, and slots 0 to 5 hold the root and the remaining
        // views, matching the eight-slot mapBindings call below.
        sViewsWithIds.put(R.id.select_cb, 6);
        sViewsWithIds.put(R.id.status, 7);
    }
    // views
    @NonNull
    private final android.widget.TextView selectedDetailText;
    @NonNull
    private final android.widget.ProgressBar sendingProgress;
    @Nullable
    private final android.view.View.OnClickListener textClickCallback;
    @Nullable
    private final android.view.View.OnClickListener itemClickCallback;

    public SendLogItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SendLogItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves the single observable slot that setModel registers
        // the model in.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.CheckBox) bindings[6]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[5]
            );
        this.detailText.setTag(null);
        this.itemLayout.setTag(null);
        this.selectedDetailText = (android.widget.TextView) bindings[1];
        this.selectedDetailText.setTag(null);
        this.sendingProgress = (android.widget.ProgressBar) bindings[2];
        this.sendingProgress.setTag(null);
        this.nameText.setTag(null);
        this.timeText.setTag(null);
        setRootTag(root);
        // listeners
        textClickCallback = new com.torrelia.care.viewer.generated.callback.ClickCallback(this, 2);
        itemClickCallback = new com.torrelia.care.viewer.generated.callback.ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is part of every mask tested in executeBindings, so this forces a full
                // refresh. It also reinstalls the click listeners, which no other bit triggers.
                mDirtyFlags = 0x80L;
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
        // Any other ID returns false, telling the caller this binding has no such variable.
        if (28 == variableId) {
            setModel((com.torrelia.care.viewer.feedback.model.SendLogListModel) variable);
        }
        else if (40 == variableId) {
            setFragment((com.torrelia.care.viewer.feedback.fragment.SendLogFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.torrelia.care.viewer.feedback.model.SendLogListModel Model) {
        // Registers the model as observable local field 0, so its property changes arrive in
        // onFieldChange.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 is in every text and visibility mask, so a new model refreshes all
            // model-driven views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setFragment(@Nullable com.torrelia.care.viewer.feedback.fragment.SendLogFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 0x2 is outside every mask in executeBindings, so a new fragment changes no views
            // and only takes effect at the next click.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.torrelia.care.viewer.feedback.model.SendLogListModel) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a model property change into one dirty bit. Field 0 marks the whole model. Fields 18,
     * 19, 20, 29 and 23 set 0x4, 0x8, 0x10, 0x20 and 0x40, which refresh the selected detail text,
     * its visibility, the progress visibility, the name and the time. An unknown field returns
     * false and schedules nothing.
     */
    private boolean onChangeModel(com.torrelia.care.viewer.feedback.model.SendLogListModel Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 18) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 19) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 20) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 29) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 23) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int modelSendingVisibility = 0;
        boolean modelSending = false;
        java.lang.String modelDetail = null;
        java.lang.String modelTime = null;
        int modelSelectedVisibility = 0;
        java.lang.String modelName = null;
        java.lang.String modelPath = null;
        com.torrelia.care.viewer.feedback.model.SendLogListModel model = mModel;
        boolean modelSelected = false;

        // 0xfd covers every bit except 0x2, so a pass triggered only by setFragment reads nothing
        // from the model.
        if ((dirtyFlags & 0xfdL) != 0) {


            if ((dirtyFlags & 0x91L) != 0) {
                    if (model != null) {
                        // read model.sending
                        modelSending = model.isSending();
                    }
                if((dirtyFlags & 0x91L) != 0) {
                    if(modelSending) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                    // read model.sending ? View.VISIBLE : View.GONE
                    modelSendingVisibility = ((modelSending) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x85L) != 0) {

                    if (model != null) {
                        // read model.detail
                        modelDetail = model.getDetail();
                    }
            }
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (model != null) {
                        // read model.time
                        modelTime = model.getTime();
                    }
            }
            if ((dirtyFlags & 0x89L) != 0) {

                    if (model != null) {
                        // read model.selected
                        modelSelected = model.isSelected();
                    }
                if((dirtyFlags & 0x89L) != 0) {
                    if(modelSelected) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                    // read model.selected ? View.VISIBLE : View.GONE
                    modelSelectedVisibility = ((modelSelected) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xa1L) != 0) {

                    if (model != null) {
                        // read model.name
                        modelName = model.getName();
                    }
            }
            // Path is read only under 0x81, so it changes with a new model or invalidateAll, but
            // not with any single property notification.
            if ((dirtyFlags & 0x81L) != 0) {

                    if (model != null) {
                        // read model.path
                        modelPath = model.getPath();
                    }
            }
        }
        if ((dirtyFlags & 0x81L) != 0) {

            // The detail text view shows the model's path, while the model's detail string goes to
            // the selected detail text below.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailText, modelPath);
        }
        if ((dirtyFlags & 0x80L) != 0) {

            // Listeners are set only under 0x80, so invalidateAll attaches them and model updates
            // do not.
            this.itemLayout.setOnClickListener(itemClickCallback);
            this.selectedDetailText.setOnClickListener(textClickCallback);
        }
        // After a field 18 notification the flags are 0x4. Since 0x4 & 0x85 is nonzero, this text
        // is rewritten. Since 0x4 & 0x89 is zero, the visibility below is left alone.
        if ((dirtyFlags & 0x85L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.selectedDetailText, modelDetail);
        }
        if ((dirtyFlags & 0x89L) != 0) {

            this.selectedDetailText.setVisibility(modelSelectedVisibility);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            this.sendingProgress.setVisibility(modelSendingVisibility);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, modelName);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, modelTime);
        }
    }
    // click callbacks: source 1 is the item layout, source 2 the selected detail text
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Model and fragment are read when the click happens, so the fragment receives whatever
        // model is bound at that moment, possibly null.
        com.torrelia.care.viewer.feedback.model.SendLogListModel model = mModel;
        com.torrelia.care.viewer.feedback.fragment.SendLogFragment fragment = mFragment;



        switch(sourceId) {
            case 2: {
                boolean hasFragment = false;


                // Without a fragment the click is ignored. Both sources call the same onItemClick,
                // so only the clicked view argument tells them apart.
                hasFragment = (fragment) != (null);
                if (hasFragment) {




                    fragment.onItemClick(callbackArg_0, model);
                }
                break;
            }
            case 1: {
                boolean hasFragment = false;


                hasFragment = (fragment) != (null);
                if (hasFragment) {




                    fragment.onItemClick(callbackArg_0, model);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

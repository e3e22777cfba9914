/*
 * Binds one device-list row: the four video statuses of a VideoStateBean go to four included image
 * layouts, its group name goes to thirdText, and clicks on the row body or its icon go to the
 * fragment's itemClick. Setters and observable-change handlers only OR bits into mDirtyFlags and
 * ask for a rebind. executeBindings later takes and clears those bits under the lock, updates only
 * the views whose bits are set, and re-attaches observers to whatever fields are current. The four
 * child bindings share this binding's invalidation, pending check, lifecycle owner and execution
 * pass.
 */
package com.torrelia.care.viewer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torrelia.care.viewer.R;

public class DeviceListItemLayoutBindingImpl extends DeviceListItemLayoutBinding implements com.torrelia.care.viewer.generated.callback.ClickCallback.ClickListener {

    /**
     * Fourteen binding slots in all: slot 3 (the RoundRectLayout) holds the four included image
     * layouts in slots 4 to 7, and sViewsWithIds below puts id-only views in slots 8 to 13, which
     * the private constructor casts back by index.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 14 must match the count passed to mapBindings, or slot indexes 0 to 13 would
        // not fit.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(3,
            new String[] {"added_group_image1_layout", "added_group_image2_layout", "added_group_image3_layout",
                "added_group_image4_layout"},
            new int[] {4, 5, 6, 7},
            new int[] {R.layout.added_group_image1_layout, R.layout.added_group_image2_layout,
                R.layout.added_group_image3_layout, R.layout.added_group_image4_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_title_layout, 8);
        sViewsWithIds.put(R.id.icon_iv, 9);
        sViewsWithIds.put(R.id.line1, 10);
        sViewsWithIds.put(R.id.line2, 11);
        sViewsWithIds.put(R.id.divider1_tv, 12);
        sViewsWithIds.put(R.id.divider_tv, 13);
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public DeviceListItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns an Object array indexed by the slot
        // numbers above, which the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private DeviceListItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of local observable slots, matching localFieldId 0 to 7 in
        // onFieldChange and the indexes used with updateRegistration.
        super(bindingComponent, root, 8
            , (com.torrelia.care.viewer.databinding.AddedGroupImage1LayoutBinding) bindings[4]
            , (com.torrelia.care.viewer.databinding.AddedGroupImage2LayoutBinding) bindings[5]
            , (com.torrelia.care.viewer.databinding.AddedGroupImage3LayoutBinding) bindings[6]
            , (com.torrelia.care.viewer.databinding.AddedGroupImage4LayoutBinding) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[9]
            , (com.torrelia.framwork.view.RoundRectLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[11]
            , (android.widget.ImageView) bindings[1]
            );
        // Registers this binding as the container of each included binding, so the children are
        // handled as part of this binding rather than on their own.
        setContainedBinding(this.groupImage1);
        setContainedBinding(this.groupImage2);
        setContainedBinding(this.groupImage3);
        setContainedBinding(this.groupImage4);
        // Clears the tags that mapBindings used to locate these views, so they hold no binding tag
        // after mapping.
        this.contentLayout.setTag(null);
        this.thirdText.setTag(null);
        this.roundRectLayout.setTag(null);
        this.iconImage.setTag(null);
        this.setRootTag(root);
        // listeners
        mCallback1 = new com.torrelia.care.viewer.generated.callback.ClickCallback(this, 2);
        // mCallback2 (source 1) goes on contentLayout and mCallback1 (source 2) on iconImage. Both
        // end in the same fragment call.
        mCallback2 = new com.torrelia.care.viewer.generated.callback.ClickCallback(this, 1);
        // Sets the 0x400 bit so the first executeBindings pass attaches the click listeners and
        // reads every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing: bit 0x400 is in every mask that executeBindings tests,
                // so a full pass covers any bits this replaces.
                mDirtyFlags = 0x400L;
        }
        groupImage1.invalidateAll();
        groupImage2.invalidateAll();
        groupImage3.invalidateAll();
        groupImage4.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work exists if this binding has any dirty bit or any of the four children
            // has bindings to run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (groupImage1.hasPendingBindings()) {
            return true;
        }
        if (groupImage2.hasPendingBindings()) {
            return true;
        }
        if (groupImage3.hasPendingBindings()) {
            return true;
        }
        if (groupImage4.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id this layout does not declare, so a caller can tell the variable
        // was not taken.
        boolean variableSet = true;
        // 24: fragment, 12: videoState
        if (24 == variableId) {
            setFragment((com.torrelia.care.viewer.main.DeviceListFragment) variable);
        }
        else if (12 == variableId) {
            setVideoState((com.torrelia.grouping.data.bean.VideoStateBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.torrelia.care.viewer.main.DeviceListFragment Fragment) {
        // No mask in executeBindings includes 0x100, because the fragment is read only when a
        // click fires, in _internalCallbackOnClick.
        this.fragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public void setVideoState(@Nullable com.torrelia.grouping.data.bean.VideoStateBean VideoState) {
        this.videoState = VideoState;
        synchronized(this) {
            // Bit 0x200 is in every video and group-name mask, so a new bean makes the next pass
            // reread all four video fields and the group name.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateRegistration: 0, 1, 2 and 7 are the video
        // fields, 3 to 6 the image layouts. A true result tells the base class this binding is now
        // dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeVideoState1Video1((androidx.databinding.ObservableField<com.torrelia.grouping.data.entity.DeviceVideoStatus>) object, fieldId);
            case 1 :
                return onChangeVideoState1Video2((androidx.databinding.ObservableField<com.torrelia.grouping.data.entity.DeviceVideoStatus>) object, fieldId);
            case 2 :
                return onChangeVideoState1Video3((androidx.databinding.ObservableField<com.torrelia.grouping.data.entity.DeviceVideoStatus>) object, fieldId);
            case 3 :
                return onChangeGroupImage4((com.torrelia.care.viewer.databinding.AddedGroupImage4LayoutBinding) object, fieldId);
            case 4 :
                return onChangeGroupImage2((com.torrelia.care.viewer.databinding.AddedGroupImage2LayoutBinding) object, fieldId);
            case 5 :
                return onChangeGroupImage1((com.torrelia.care.viewer.databinding.AddedGroupImage1LayoutBinding) object, fieldId);
            case 6 :
                return onChangeGroupImage3((com.torrelia.care.viewer.databinding.AddedGroupImage3LayoutBinding) object, fieldId);
            case 7 :
                return onChangeVideoState1Video4((androidx.databinding.ObservableField<com.torrelia.grouping.data.entity.DeviceVideoStatus>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVideoState1Video1(androidx.databinding.ObservableField<com.torrelia.grouping.data.entity.DeviceVideoStatus> VideoState1Video1, int fieldId) {
        // ObservableField reports set() with field id 0, so only a whole-value change marks video1
        // dirty; any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVideoState1Video2(androidx.databinding.ObservableField<com.torrelia.grouping.data.entity.DeviceVideoStatus> VideoState1Video2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVideoState1Video3(androidx.databinding.ObservableField<com.torrelia.grouping.data.entity.DeviceVideoStatus> VideoState1Video3, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * None of the masks in executeBindings tests the bits from 0x8 to 0x40, so these handlers only
     * make a pass pending without changing which views it updates.
     */
    private boolean onChangeGroupImage4(com.torrelia.care.viewer.databinding.AddedGroupImage4LayoutBinding GroupImage4, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGroupImage2(com.torrelia.care.viewer.databinding.AddedGroupImage2LayoutBinding GroupImage2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGroupImage1(com.torrelia.care.viewer.databinding.AddedGroupImage1LayoutBinding GroupImage1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGroupImage3(com.torrelia.care.viewer.databinding.AddedGroupImage3LayoutBinding GroupImage3, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVideoState1Video4(androidx.databinding.ObservableField<com.torrelia.grouping.data.entity.DeviceVideoStatus> VideoState1Video4, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same owner to the four children so their lifecycle-aware updates follow this
        // row's owner.
        super.setLifecycleOwner(lifecycleOwner);
        groupImage1.setLifecycleOwner(lifecycleOwner);
        groupImage2.setLifecycleOwner(lifecycleOwner);
        groupImage3.setLifecycleOwner(lifecycleOwner);
        groupImage4.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under one lock means a change that arrives during the pass sets
        // fresh bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torrelia.grouping.data.bean.VideoStateBean videoState = this.videoState;
        java.lang.String videoStateGroupName = null;
        androidx.databinding.ObservableField<com.torrelia.grouping.data.entity.DeviceVideoStatus> videoState1Video1 = null;
        com.torrelia.grouping.data.entity.DeviceVideoStatus videoState1Video1Get = null;
        com.torrelia.grouping.data.entity.DeviceVideoStatus videoState1Video2Get = null;
        androidx.databinding.ObservableField<com.torrelia.grouping.data.entity.DeviceVideoStatus> videoState1Video3 = null;
        androidx.databinding.ObservableField<com.torrelia.grouping.data.entity.DeviceVideoStatus> videoState1Video2 = null;
        com.torrelia.grouping.data.entity.DeviceVideoStatus videoState1Video3Get = null;
        com.torrelia.grouping.data.entity.DeviceVideoStatus videoState1Video4Get = null;
        androidx.databinding.ObservableField<com.torrelia.grouping.data.entity.DeviceVideoStatus> videoState1Video4 = null;

        // 0x687 is the union of bits 0x1, 0x2, 0x4, 0x80, 0x200 and 0x400. For example, if only
        // video2 was set, the flags are 0x2, so only the 0x602 block reads anything.
        if ((dirtyFlags & 0x687L) != 0) {


            if ((dirtyFlags & 0x601L) != 0) {

                if (videoState != null) {
                    // read videoState.video1
                    videoState1Video1 = videoState.video1;
                }
                // Called even with null, so a field from a replaced bean stops notifying this row,
                // and the current video1 field is watched under local id 0.
                updateRegistration(0, videoState1Video1);

                if (videoState1Video1 != null) {
                    // read videoState.video1.get()
                    videoState1Video1Get = videoState1Video1.get();
                }
            }
            if ((dirtyFlags & 0x602L) != 0) {

                if (videoState != null) {
                    // read videoState.video2
                    videoState1Video2 = videoState.video2;
                }
                // Same as for video1, but under local id 1.
                updateRegistration(1, videoState1Video2);

                if (videoState1Video2 != null) {
                    // read videoState.video2.get()
                    videoState1Video2Get = videoState1Video2.get();
                }
            }
            if ((dirtyFlags & 0x604L) != 0) {

                if (videoState != null) {
                    // read videoState.video3
                    videoState1Video3 = videoState.video3;
                }
                // Same as for video1, but under local id 2.
                updateRegistration(2, videoState1Video3);

                if (videoState1Video3 != null) {
                    // read videoState.video3.get()
                    videoState1Video3Get = videoState1Video3.get();
                }
            }
            if ((dirtyFlags & 0x680L) != 0) {

                if (videoState != null) {
                    // read videoState.video4
                    videoState1Video4 = videoState.video4;
                }
                // video4 uses local id 7, not 3, so its dirty bit is 0x80 and its mask is 0x680.
                updateRegistration(7, videoState1Video4);

                if (videoState1Video4 != null) {
                    // read videoState.video4.get()
                    videoState1Video4Get = videoState1Video4.get();
                }
            }
            // The group name is a plain getter and is not observed, so it is reread only when the
            // bean is replaced or everything is invalidated, never when its value changes inside
            // the same bean.
            if ((dirtyFlags & 0x600L) != 0) {



                if (videoState != null) {
                    // read videoState.groupName
                    videoStateGroupName = videoState.getGroupName();
                }
            }
        }
        if ((dirtyFlags & 0x601L) != 0) {

            // Passes null when the bean or its video1 field is null, so the child binding must
            // handle a null status.
            this.groupImage1.setDeviceVideoStatus(videoState1Video1Get);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            this.groupImage2.setDeviceVideoStatus(videoState1Video2Get);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            this.groupImage3.setDeviceVideoStatus(videoState1Video3Get);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            this.groupImage4.setDeviceVideoStatus(videoState1Video4Get);
        }
        // Listeners are set only on a full invalidation, because the callbacks are final and never
        // change.
        if ((dirtyFlags & 0x400L) != 0) {

            this.contentLayout.setOnClickListener(mCallback2);
            this.iconImage.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x600L) != 0) {

            // Shows the group name, or null when there is no bean.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thirdText, videoStateGroupName);
        }
        // The children run after their statuses were set above, so they show the new values in
        // this same pass.
        executeBindingsOn(groupImage1);
        executeBindingsOn(groupImage2);
        executeBindingsOn(groupImage3);
        executeBindingsOn(groupImage4);
    }

    // both click sources forward the click and the bound video state to the fragment
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // localize variables for thread safety
        com.torrelia.care.viewer.main.DeviceListFragment fragment = this.fragment;
        // Both fields are read once, so a setter running during the click cannot change them
        // halfway through.
        com.torrelia.grouping.data.bean.VideoStateBean videoState = this.videoState;


        // Source 1 is contentLayout and source 2 is iconImage. With no fragment the click is dropped.
        // videoState may be null when passed on.
        switch(sourceId) {
            case 1: {
                if (fragment != null) {
                    fragment.itemClick(view, videoState);
                }
                break;
            }
            case 2: {
                if (fragment != null) {
                    fragment.itemClick(view, videoState);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): videoState.video1
        flag 1 (0x2L): videoState.video2
        flag 2 (0x4L): videoState.video3
        flag 3 (0x8L): groupImage4
        flag 4 (0x10L): groupImage2
        flag 5 (0x20L): groupImage1
        flag 6 (0x40L): groupImage3
        flag 7 (0x80L): videoState.video4
        flag 8 (0x100L): fragment
        flag 9 (0x200L): videoState
        flag 10 (0x400L): null
    flag mapping end*/
}

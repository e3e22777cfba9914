/*
 * Concrete binding for the landscape live-video control layout. A static table maps view ids to
 * slots in the array that mapBindings fills. The constructor casts those slots into the base-class
 * fields: slot 0 is the root, and slot 1 is bound separately as a nested fish-mode binding. A long
 * of dirty flags tracks pending work: invalidateAll sets it and asks for a rebind,
 * hasPendingBindings tests it, and executeBindings clears it without touching any view.
 * setVariable dispatches generic variable ids to the typed setters, which only store their values.
 */
package com.torrelia.care.viewer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torrelia.care.viewer.R;

import listener.LiveControlListener;

public class LandscapelivevideocontrolBindingImpl extends LandscapelivevideocontrolBinding {

    /**
     * Null means no included layouts are registered for mapBindings to resolve through this table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array, with slots 2 to 29 used here. Slot
        // 0 is the root, and slot 1 is not filled from this id table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.land_left_rocker_rl, 2);
        sViewsWithIds.put(R.id.land_left_rocker, 3);
        sViewsWithIds.put(R.id.land_left_control_up_pressed_iv, 4);
        sViewsWithIds.put(R.id.land_left_control_left_pressed_iv, 5);
        sViewsWithIds.put(R.id.land_left_control_down_pressed_iv, 6);
        sViewsWithIds.put(R.id.land_left_control_right_pressed_iv, 7);
        sViewsWithIds.put(R.id.land_right_rocker_rl, 8);
        sViewsWithIds.put(R.id.land_right_rocker, 9);
        sViewsWithIds.put(R.id.land_right_control_up_pressed_iv, 10);
        sViewsWithIds.put(R.id.land_right_control_left_pressed_iv, 11);
        sViewsWithIds.put(R.id.land_right_control_down_pressed_iv, 12);
        sViewsWithIds.put(R.id.land_right_control_right_pressed_iv, 13);
        sViewsWithIds.put(R.id.relative_up, 14);
        sViewsWithIds.put(R.id.land_back_ll, 15);
        sViewsWithIds.put(R.id.land_camera_name, 16);
        sViewsWithIds.put(R.id.screen_all_ll, 17);
        sViewsWithIds.put(R.id.screen_iv, 18);
        sViewsWithIds.put(R.id.land_control_img_rl, 19);
        sViewsWithIds.put(R.id.land_control_img, 20);
        sViewsWithIds.put(R.id.view, 21);
        sViewsWithIds.put(R.id.land_quality_btn_ll, 22);
        sViewsWithIds.put(R.id.land_current_quality_tv, 23);
        sViewsWithIds.put(R.id.relative_down, 24);
        sViewsWithIds.put(R.id.landscape_cap_img, 25);
        sViewsWithIds.put(R.id.landscape_record_video, 26);
        sViewsWithIds.put(R.id.landscape_sound_image, 27);
        sViewsWithIds.put(R.id.landscape_mic_image, 28);
        sViewsWithIds.put(R.id.landspace_noclick_image_bottom, 29);
    }
    /**
     * Starts with all bits set. The constructor's invalidateAll then replaces it with 0x10.
     */
    private long mDirtyFlags = -1L;
    /**
     * Stays null when slot 1 of the bindings array was empty after mapping.
     */
    @Nullable
    private final com.torrelia.care.viewer.databinding.LandFishModeLiveControlBinding landFishModeControl;

    public LandscapelivevideocontrolBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 30 is the size of the bindings array, slots 0 to 29. It has to be larger than every
        // index put in sViewsWithIds, or mapBindings has nowhere to store that view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private LandscapelivevideocontrolBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: this binding observes no fields, which is why onFieldChange below
        // never reports a change.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.TextView) bindings[23]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (com.torrelia.care.view.RockerView) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[10]
            , (com.torrelia.care.view.RockerView) bindings[9]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.view.View) bindings[21]
            );
        // The root's tag is cleared before setRootTag stores this binding on the root view. That
        // lets the view be traced back to this binding later.
        this.rootLayout.setTag(null);
        // Slot 1 holds the root of the included fish-mode layout when present. It is wrapped by
        // that layout's own bind, which reads its own child views.
        this.landFishModeControl = bindings[1] != null ? com.torrelia.care.viewer.databinding.LandFishModeLiveControlBinding.bind((android.view.View) bindings[1]) : null;
        setRootTag(root);
        // Marks everything dirty and schedules the first executeBindings run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Both the write here and the read in hasPendingBindings are synchronized on this, so a
        // flag set on one thread is seen by the other.
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings return true until executeBindings
                // resets the flags to 0.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Zero means there is no pending work. Any set bit, including the initial 0x10, counts
            // as pending.
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true only when the id matches one of the four variables of this layout. For
        // example, id 14 goes to setCameraName, and an id such as 99 returns false without
        // touching any state.
        boolean variableSet = true;
        // These are generated variable ids. A value of the wrong type for its id throws
        // ClassCastException at the cast.
        if (39 == variableId) {
            setListener((LiveControlListener) variable);
        }
        else if (40 == variableId) {
            setActivity((com.torrelia.care.viewer.main.GroupLiveVideoActivity1) variable);
        }
        else if (14 == variableId) {
            setCameraName((java.lang.String) variable);
        }
        else if (47 == variableId) {
            setViewModel((com.torrelia.grouping.ui.GroupVideoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable LiveControlListener Listener) {
        // Stores the reference only: no dirty bit is set and no rebind is requested.
        this.listener = Listener;
    }
    @Override
    public void setActivity(@Nullable com.torrelia.care.viewer.main.GroupLiveVideoActivity1 Activity) {
        this.activity = Activity;
    }
    @Override
    public void setCameraName(@Nullable java.lang.String CameraName) {
        this.cameraName = CameraName;
    }
    @Override
    public void setViewModel(@Nullable com.torrelia.grouping.ui.GroupVideoViewModel ViewModel) {
        this.viewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields there is never a change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags completes a rebind pass. No view is written here, because the
            // layout binds no expressions.
            mDirtyFlags = 0;
        }
    }
}

/*
 * Builds the concrete binding for activity_added_device_layout by mapping the inflated tree into
 * an array of 37 slots and handing those slots to the abstract parent's constructor. A static
 * id-to-slot table decides which view fills which slot, and slot 0 is the root ConstraintLayout
 * kept privately. mDirtyFlags, guarded by synchronized(this), tracks whether a rebind is pending:
 * the constructor sets it through invalidateAll, and executeBindings clears it. No variables or
 * observable fields feed the layout, so a rebind has nothing to write to the views beyond
 * resetting the flag.
 */
package com.torrelia.care.viewer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityAddedDeviceLayoutBindingImpl extends ActivityAddedDeviceLayoutBinding  {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; mapBindings stores the matching
        // view at that index. For example, add_config_title_cl goes to slot 1, and the constructor
        // later reads bindings[1] as addConfigTitleCl. Slots run 1 to 36, with 0 left for the
        // root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.torrelia.care.viewer.R.id.add_config_title_cl, 1);
        sViewsWithIds.put(com.torrelia.care.viewer.R.id.back_layout, 2);
        sViewsWithIds.put(com.torrelia.care.viewer.R.id.back_iv, 3);
        sViewsWithIds.put(com.torrelia.care.viewer.R.id.back_tv, 4);
        sViewsWithIds.put(com.torrelia.care.viewer.R.id.option_layout, 5);
        sViewsWithIds.put(com.torrelia.care.viewer.R.id.option_iv, 6);
        sViewsWithIds.put(com.torrelia.care.viewer.R.id.option_tv, 7);
        sViewsWithIds.put(com.torrelia.care.viewer.R.id.title, 8);
        sViewsWithIds.put(com.torrelia.care.viewer.R.id.device_used_look_house, 9);
        sViewsWithIds.put(com.torrelia.care.viewer.R.id.add_device_motion_detect_prompt, 10);
        sViewsWithIds.put(com.torrelia.care.viewer.R.id.motion_cl, 11);
        sViewsWithIds.put(com.torrelia.care.viewer.R.id.motion_detect_layout, 12);
        sViewsWithIds.put(com.torrelia.care.viewer.R.id.motion_detect_switch, 13);
        sViewsWithIds.put(com.torrelia.care.viewer.R.id.motion_detect_instructions, 14);
        sViewsWithIds.put(com.torrelia.care.viewer.R.id.alarm_time_layout, 15);
        sViewsWithIds.put(com.torrelia.care.viewer.R.id.time_tv, 16);
        sViewsWithIds.put(com.torrelia.care.viewer.R.id.week_tv, 17);
        sViewsWithIds.put(com.torrelia.care.viewer.R.id.right_arrow_img, 18);
        sViewsWithIds.put(com.torrelia.care.viewer.R.id.alarm_time_prompt_tv, 19);
        sViewsWithIds.put(com.torrelia.care.viewer.R.id.cloud_cl, 20);
        sViewsWithIds.put(com.torrelia.care.viewer.R.id.cloud_storage_layout_bg, 21);
        sViewsWithIds.put(com.torrelia.care.viewer.R.id.storage_type_tv, 22);
        sViewsWithIds.put(com.torrelia.care.viewer.R.id.open_cloud_lookback_tv, 23);
        sViewsWithIds.put(com.torrelia.care.viewer.R.id.open_cloud_lookback, 24);
        sViewsWithIds.put(com.torrelia.care.viewer.R.id.line1, 25);
        sViewsWithIds.put(com.torrelia.care.viewer.R.id.open_cloud_lookback_prompt1_tv, 26);
        sViewsWithIds.put(com.torrelia.care.viewer.R.id.open_cloud_lookback_prompt2_tv, 27);
        sViewsWithIds.put(com.torrelia.care.viewer.R.id.open_cloud_lookback_prompt3_tv, 28);
        sViewsWithIds.put(com.torrelia.care.viewer.R.id.what_is_cloud_playback_acb, 29);
        sViewsWithIds.put(com.torrelia.care.viewer.R.id.line2, 30);
        sViewsWithIds.put(com.torrelia.care.viewer.R.id.bottom_cl, 31);
        sViewsWithIds.put(com.torrelia.care.viewer.R.id.line4, 32);
        sViewsWithIds.put(com.torrelia.care.viewer.R.id.save_setting_btn, 33);
        sViewsWithIds.put(com.torrelia.care.viewer.R.id.appreciation_service_agreement_tv, 34);
        sViewsWithIds.put(com.torrelia.care.viewer.R.id.not_support_motion_and_cloud, 35);
        sViewsWithIds.put(com.torrelia.care.viewer.R.id.goto_main_but, 36);
    }
    /**
     * The root ConstraintLayout from slot 0; unlike the named views it has no public field.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * 37 is the slot count: 36 views with ids plus the root in slot 0. mapBindings walks root once
     * and fills the array before the private constructor runs.
     */
    public ActivityAddedDeviceLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    private ActivityAddedDeviceLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields; none are watched, which matches
        // onFieldChange always returning false. Each cast picks the slot set for that field's id,
        // such as bindings[10] for add_device_motion_detect_prompt and bindings[36] for
        // goto_main_but.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (android.widget.RelativeLayout) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (com.torrelia.care.view.UnderlineTextView) bindings[34]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (android.view.View) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatButton) bindings[36]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[30]
            , (android.view.View) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (android.widget.RelativeLayout) bindings[12]
            , (androidx.appcompat.widget.SwitchCompat) bindings[13]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[35]
            , (android.widget.RadioButton) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (androidx.appcompat.widget.AppCompatButton) bindings[33]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (android.widget.TextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatButton) bindings[29]
            );
        // Slot 0 holds the root itself, so mboundView0 and root refer to the same
        // ConstraintLayout.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's plain tag is set to null after mapping, and setRootTag then records this
        // binding on root so later binding lookups on that view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last, after every field is assigned, so the rebind it schedules never sees a
        // half-built binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag starts as all ones from its initializer. This narrows it to 0x1, the
                // single bit this binding uses, and executeBindings later resets it to 0.
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock so scheduling a rebind does not happen while holding this
        // object's monitor.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending. Right after construction the flag is 0x1, so
            // this returns true until executeBindings has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind; the layout has no expressions to evaluate or
            // views to update.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

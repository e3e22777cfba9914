/*
 * Maps the live video screen's view hierarchy into the base binding's fields and coordinates eight
 * included data bindings as one unit. mapBindings fills a 38-slot array from layout tags, the
 * include table and the id table. The constructor then casts each slot into place and registers
 * the included bindings as contained. No expressions are bound here: invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each fan out to the same eight
 * children, and mDirtyFlags records which child reported a change through onFieldChange.
 */
package com.torrelia.care.viewer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrelia.care.viewer.R;

public class LiveVideoMainBindingImpl extends LiveVideoMainBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // 38 is the slot count, one past the highest index used (37, disable_view).
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(38);
        // Includes under slot 0, the root. The five named layouts fill slots 7 and 10 to 13, and
        // each is paired with its layout resource at the same array position.
        sIncludes.setIncludes(0
                , new String[]{"live_video_middle_ctrl_panel", "landscapelivevideocontrol", "infrared_setting", "light_setting", "weak_alarm_main"}
                , new int[]{7, 10, 11, 12, 13}
                , new int[]{R.layout.live_video_middle_ctrl_panel, R.layout.landscapelivevideocontrol, R.layout.infrared_setting, R.layout.light_setting, R.layout.weak_alarm_main});
        // Slot 1, the overlay container, holds the record-or-capture prompt include at slot 6.
        sIncludes.setIncludes(1, new String[]{"record_or_capture_prompt_live_layout"}, new int[]{6}, new int[]{R.layout.record_or_capture_prompt_live_layout});
        // Slot 2, the content container, holds the bottom media panel at slot 8 and the bottom PTZ
        // panel at slot 9.
        sIncludes.setIncludes(2
                , new String[]{"live_video_bottom_media_ctrl_panel", "live_video_bottom_ptz_ctrl_panel"}
                , new int[]{8, 9}
                , new int[]{R.layout.live_video_bottom_media_ctrl_panel, R.layout.live_video_bottom_ptz_ctrl_panel});
        // These views are reached by id rather than by tag. Slots 3, 4 and 5 are include roots
        // that the constructor wraps with plain view-binding bind calls instead of the include
        // table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.device_traffic_tips, 3);
        sViewsWithIds.put(R.id.land_record_capture_prompt_layout, 4);
        sViewsWithIds.put(R.id.dac_layout, 5);
        sViewsWithIds.put(R.id.hmMediaRenderView, 14);
        sViewsWithIds.put(R.id.last_image_iv, 15);
        sViewsWithIds.put(R.id.quality_btn_ll, 16);
        sViewsWithIds.put(R.id.current_quality_tv, 17);
        sViewsWithIds.put(R.id.sound_progress, 18);
        sViewsWithIds.put(R.id.loading_progressbar, 19);
        sViewsWithIds.put(R.id.awaken_device_tv, 20);
        sViewsWithIds.put(R.id.recording_rl, 21);
        sViewsWithIds.put(R.id.recording_red_iv, 22);
        sViewsWithIds.put(R.id.recording_time_tv, 23);
        sViewsWithIds.put(R.id.device_close_rl, 24);
        sViewsWithIds.put(R.id.open_device_tv, 25);
        sViewsWithIds.put(R.id.device_switch, 26);
        sViewsWithIds.put(R.id.decoder_tv, 27);
        sViewsWithIds.put(R.id.connect_fail_view, 28);
        sViewsWithIds.put(R.id.title_rl, 29);
        sViewsWithIds.put(R.id.back_ll, 30);
        sViewsWithIds.put(R.id.camera_name, 31);
        sViewsWithIds.put(R.id.setting_rl, 32);
        sViewsWithIds.put(R.id.bottom_ll, 33);
        sViewsWithIds.put(R.id.ptz_imgBtn, 34);
        sViewsWithIds.put(R.id.mic_imgBtn, 35);
        sViewsWithIds.put(R.id.dac_imgBtn, 36);
        sViewsWithIds.put(R.id.disable_view, 37);
    }
    /**
     * Slot 0, held here because the base binding has no field for it.
     */
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    /**
     * Slot 2, the container of the two bottom panels.
     */
    @NonNull
    private final android.widget.RelativeLayout contentLayout;
    /**
     * Slot 10, the landscape control include, is held only in this class. Every fan-out method
     * calls into it directly, so the layout must always supply it.
     */
    @Nullable
    private final LandscapelivevideocontrolBinding landscapeControl;

    public LiveVideoMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 38 slots and fills them before the private constructor distributes them to the
        // fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }

    private LiveVideoMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seven observable local fields, ids 0 to 6, match the seven cases of onFieldChange. Slots
        // 3, 4 and 5 are wrapped with their own bind only when non-null. The other include slots
        // already hold binding objects that mapBindings built from the include table.
        super(bindingComponent, root, 7
                , (android.widget.TextView) bindings[20]
                , (android.widget.LinearLayout) bindings[30]
                , (android.widget.LinearLayout) bindings[33]
                , (android.widget.TextView) bindings[31]
                , (android.widget.LinearLayout) bindings[28]
                , (android.widget.TextView) bindings[17]
                , (android.widget.ImageButton) bindings[36]
                , bindings[5] != null ? com.torrelia.care.viewer.databinding.LiveVideoDacListLayoutBinding.bind((View) bindings[5]) : null
                , (android.widget.TextView) bindings[27]
                , (android.widget.LinearLayout) bindings[24]
                , (androidx.appcompat.widget.SwitchCompat) bindings[26]
                , bindings[3] != null ? com.torrelia.care.viewer.databinding.DeviceTrafficTipsLayoutBinding.bind((View) bindings[3]) : null
                , (android.view.View) bindings[37]
                , (com.ixvevan.client.business.HMMediaRenderView) bindings[14]
                , (com.torrelia.care.viewer.databinding.InfraredSettingBinding) bindings[11]
                , bindings[4] != null ? com.torrelia.care.viewer.databinding.LandRecordOrCapturePromptLiveLayoutBinding.bind((View) bindings[4]) : null
                , (android.widget.ImageView) bindings[15]
                , (com.torrelia.care.viewer.databinding.LightSettingBinding) bindings[12]
                , (android.widget.ProgressBar) bindings[19]
                , (android.widget.ImageButton) bindings[35]
                , (com.torrelia.care.viewer.databinding.LiveVideoBottomMediaCtrlPanelBinding) bindings[8]
                , (com.torrelia.care.viewer.databinding.LiveVideoMiddleCtrlPanelBinding) bindings[7]
                , (android.widget.TextView) bindings[25]
                , (android.widget.ImageButton) bindings[34]
                , (com.torrelia.care.viewer.databinding.LiveVideoBottomPtzCtrlPanelBinding) bindings[9]
                , (android.widget.LinearLayout) bindings[16]
                , (com.torrelia.care.viewer.databinding.RecordOrCapturePromptLiveLayoutBinding) bindings[6]
                , (android.widget.ImageView) bindings[22]
                , (android.widget.RelativeLayout) bindings[21]
                , (android.widget.TextView) bindings[23]
                , (android.widget.RelativeLayout) bindings[32]
                , (android.widget.ProgressBar) bindings[18]
                , (android.widget.RelativeLayout) bindings[29]
                , (android.widget.RelativeLayout) bindings[1]
                , (com.torrelia.care.viewer.databinding.WeakAlarmMainBinding) bindings[13]
        );
        // Contained bindings route their rebind requests through this parent. The three plain view
        // bindings are not registered because they have no bindings to execute.
        setContainedBinding(this.infraredSetting);
        setContainedBinding(this.lightSetting);
        // Clearing the tags on slots 0 and 2 and on overlayRl removes the markers mapBindings used
        // to find those views. setRootTag later links the root view to this binding.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Cast from slot 10 and registered like the other contained bindings, but never passed to
        // the base constructor.
        this.landscapeControl = (com.torrelia.care.viewer.databinding.LandscapelivevideocontrolBinding) bindings[10];
        setContainedBinding(this.landscapeControl);
        this.contentLayout = (android.widget.RelativeLayout) bindings[2];
        this.contentLayout.setTag(null);
        setContainedBinding(this.liveVideoBottomMediaCtrlPanel);
        setContainedBinding(this.liveVideoMiddleCtrlPanel);
        setContainedBinding(this.liveVideoBottomPtzCtrlPanel);
        setContainedBinding(this.recordOrCapturePromptLive);
        this.overlayRl.setTag(null);
        setContainedBinding(this.weakAlarmMain);
        setRootTag(root);
        // Marks a full rebind and cascades it to the children, so the first pass runs every
        // child's bindings.
        invalidateAll();
    }

    /**
     * Sets only bit 7, replacing any per-child bits, then invalidates each child. Both this
     * binding and its children then report pending work until the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x80L;
        }
        recordOrCapturePromptLive.invalidateAll();
        liveVideoMiddleCtrlPanel.invalidateAll();
        liveVideoBottomMediaCtrlPanel.invalidateAll();
        liveVideoBottomPtzCtrlPanel.invalidateAll();
        landscapeControl.invalidateAll();
        infraredSetting.invalidateAll();
        lightSetting.invalidateAll();
        weakAlarmMain.invalidateAll();
        requestRebind();
    }

    /**
     * Checks its own flags first, then each child in the same order executeBindings uses,
     * returning true at the first one with work. It returns false only when all nine, this binding
     * and the eight children, are idle.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (recordOrCapturePromptLive.hasPendingBindings()) {
            return true;
        }
        if (liveVideoMiddleCtrlPanel.hasPendingBindings()) {
            return true;
        }
        if (liveVideoBottomMediaCtrlPanel.hasPendingBindings()) {
            return true;
        }
        if (liveVideoBottomPtzCtrlPanel.hasPendingBindings()) {
            return true;
        }
        if (landscapeControl.hasPendingBindings()) {
            return true;
        }
        if (infraredSetting.hasPendingBindings()) {
            return true;
        }
        if (lightSetting.hasPendingBindings()) {
            return true;
        }
        if (weakAlarmMain.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Returns true for every id and stores nothing, so setVariable has no effect on this binding.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * The owner is passed to the base first and then to each of the eight children, so every child
     * gets the same owner as this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        recordOrCapturePromptLive.setLifecycleOwner(lifecycleOwner);
        liveVideoMiddleCtrlPanel.setLifecycleOwner(lifecycleOwner);
        liveVideoBottomMediaCtrlPanel.setLifecycleOwner(lifecycleOwner);
        liveVideoBottomPtzCtrlPanel.setLifecycleOwner(lifecycleOwner);
        landscapeControl.setLifecycleOwner(lifecycleOwner);
        infraredSetting.setLifecycleOwner(lifecycleOwner);
        lightSetting.setLifecycleOwner(lifecycleOwner);
        weakAlarmMain.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0 to 6 each map to one included binding. landscapeControl has no case,
        // and any id outside 0 to 6 returns false.
        switch (localFieldId) {
            case 0:
                return onLightSettingChanged((com.torrelia.care.viewer.databinding.LightSettingBinding) object, fieldId);
            case 1:
                return onRecordPromptChanged((com.torrelia.care.viewer.databinding.RecordOrCapturePromptLiveLayoutBinding) object, fieldId);
            case 2:
                return onBottomMediaChanged((com.torrelia.care.viewer.databinding.LiveVideoBottomMediaCtrlPanelBinding) object, fieldId);
            case 3:
                return onWeakAlarmChanged((com.torrelia.care.viewer.databinding.WeakAlarmMainBinding) object, fieldId);
            case 4:
                return onMiddleCtrlChanged((com.torrelia.care.viewer.databinding.LiveVideoMiddleCtrlPanelBinding) object, fieldId);
            case 5:
                return onInfraredSettingChanged((com.torrelia.care.viewer.databinding.InfraredSettingBinding) object, fieldId);
            case 6:
                return onBottomPtzChanged((com.torrelia.care.viewer.databinding.LiveVideoBottomPtzCtrlPanelBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Each handler reacts only to fieldId 0 and sets its own bit. For example, an InfraredSetting
     * change with fieldId 0 ORs in 0x20, giving 0x20 from an idle state, and returns true so a
     * rebind is requested. Any other fieldId returns false and sets nothing.
     */
    private boolean onLightSettingChanged(com.torrelia.care.viewer.databinding.LightSettingBinding LightSetting, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onRecordPromptChanged(com.torrelia.care.viewer.databinding.RecordOrCapturePromptLiveLayoutBinding RecordPrompt, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onBottomMediaChanged(com.torrelia.care.viewer.databinding.LiveVideoBottomMediaCtrlPanelBinding BottomMedia, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onWeakAlarmChanged(com.torrelia.care.viewer.databinding.WeakAlarmMainBinding WeakAlarm, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onMiddleCtrlChanged(com.torrelia.care.viewer.databinding.LiveVideoMiddleCtrlPanelBinding MiddleCtrl, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onInfraredSettingChanged(com.torrelia.care.viewer.databinding.InfraredSettingBinding InfraredSetting, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 6 (0x40) is the highest per-child bit; bit 7 belongs to invalidateAll.
     */
    private boolean onBottomPtzChanged(com.torrelia.care.viewer.databinding.LiveVideoBottomPtzCtrlPanelBinding BottomPtz, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {

        // The flags are cleared without being read. Every pass runs all eight children whichever
        // bit was set, so the bits only affect hasPendingBindings.
        synchronized (this) {
            mDirtyFlags = 0x0L;
        }
        // executeBindingsOn runs a child's pending bindings in place. The fixed order updates the
        // record prompt first and weakAlarmMain last.
        executeBindingsOn(recordOrCapturePromptLive);
        executeBindingsOn(liveVideoMiddleCtrlPanel);
        executeBindingsOn(liveVideoBottomMediaCtrlPanel);
        executeBindingsOn(liveVideoBottomPtzCtrlPanel);
        executeBindingsOn(landscapeControl);
        executeBindingsOn(infraredSetting);
        executeBindingsOn(lightSetting);
        executeBindingsOn(weakAlarmMain);
    }
    // bits 0-6: an included binding changed, bit 7: full rebind requested
    private long mDirtyFlags = 0xffffffffffffffffL;
}

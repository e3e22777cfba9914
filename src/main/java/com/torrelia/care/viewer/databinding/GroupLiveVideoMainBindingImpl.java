/*
 * Implements the group live-video binding. A static table maps the layout's views to 39 binding
 * slots; the constructor casts those slots into the inherited fields, registers twelve nested
 * bindings, creates five click callbacks and calls invalidateAll. All state changes meet in one
 * dirty-flag word guarded by synchronizing on this: onFieldChange sets bits 0x1–0x800 for the
 * nested bindings, the three setters set 0x1000–0x4000, and invalidateAll sets 0x8000.
 * executeBindings snapshots and clears that word, pushes variables into nested bindings according
 * to the bits, then runs each nested binding. Clicks come back through _internalCallbackOnClick to
 * the activity.
 */
package com.torrelia.care.viewer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.generated.callback.ClickCallback;
import com.torrelia.care.viewer.main.GroupLiveVideoActivity1;
import com.torrelia.grouping.data.bean.VideoStateBean;
import com.torrelia.grouping.ui.GroupVideoViewModel;

/**
 * Implementing ClickCallback.ClickListener lets each ClickCallback hold this binding as its
 * listener, together with a numeric source id.
 */
public class GroupLiveVideoMainBindingImpl extends GroupLiveVideoMainBinding implements ClickCallback.ClickListener {

    /**
     * Records which layouts are included under which parent view slot and which slots receive
     * their bindings; it is shared by all instances and filled once in the static block.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view resource ids to binding slots so mapBindings can place views reached by id rather
     * than by a binding tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Click callbacks are built once in the constructor and attached only when the 0x8000 bit is
     * set; the number in each name is its source id.
     */
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback5;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback4;
    @Nullable
    private final View.OnClickListener mCallback1;
    /**
     * Root view at slot 0; kept only so its tag can be cleared, since no public field exposes it.
     */
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Slot 5, the parent into which the two bottom control panels are included; also kept only for
     * clearing its tag.
     */
    @NonNull
    private final RelativeLayout mboundView5;
    /**
     * Starts with every bit set, and the constructor's invalidateAll narrows it to 0x8000. Bit
     * layout: 0x1–0x800 are the nested bindings in onFieldChange order, 0x1000 is the video state,
     * 0x2000 the activity, 0x4000 the view model and 0x8000 a full refresh.
     */
    private long mDirtyFlags = -1L;

    static {
        // Thirty-nine slots in total: 0–8 are views found through binding tags, 9–10 and 23–38 are
        // found by id, and 11–22 hold the nested layouts.
        sIncludes = new ViewDataBinding.IncludedLayouts(39);
        // Includes whose parent is slot 0, the root: the landscape controls, record prompt, weak
        // alarm and light setting go to slots 15, 16, 21 and 22, matching the casts in the
        // constructor.
        sIncludes.setIncludes(0, new String[]{"landscapelivevideocontrol", "record_or_capture_prompt_live_layout", "weak_alarm_main", "light_setting"}, new int[]{15, 16, 21, 22}, new int[]{R.layout.landscapelivevideocontrol, R.layout.record_or_capture_prompt_live_layout, R.layout.weak_alarm_main, R.layout.light_setting});
        // The four video-grid layouts sit inside slot 2, mainLayout, at slots 11–14.
        sIncludes.setIncludes(2, new String[]{"one_video_layout", "two_video_layout", "three_video_layout", "four_video_layout"}, new int[]{11, 12, 13, 14}, new int[]{R.layout.one_video_layout, R.layout.two_video_layout, R.layout.three_video_layout, R.layout.four_video_layout});
        // The middle control panel and infrared setting sit inside slot 4, videoContainer.
        sIncludes.setIncludes(4, new String[]{"group_live_video_middle_ctrl_panel", "infrared_setting"}, new int[]{17, 20}, new int[]{R.layout.group_live_video_middle_ctrl_panel, R.layout.infrared_setting});
        // Both bottom control panels sit inside slot 5, the container kept as mboundView5.
        sIncludes.setIncludes(5, new String[]{"live_video_bottom_media_ctrl_panel", "live_video_bottom_ptz_ctrl_panel"}, new int[]{18, 19}, new int[]{R.layout.live_video_bottom_media_ctrl_panel, R.layout.live_video_bottom_ptz_ctrl_panel});
        sViewsWithIds = new SparseIntArray();
        // Slots 9 and 10 are plain views here, and the constructor wraps them with their binding
        // classes' bind methods.
        sViewsWithIds.put(R.id.land_record_capture_prompt_layout, 9);
        sViewsWithIds.put(R.id.dac_layout, 10);
        sViewsWithIds.put(R.id.title_rl, 23);
        // Example: the view with id back_ll lands in slot 24, which the constructor casts to
        // LinearLayout and stores as backLayout.
        sViewsWithIds.put(R.id.back_ll, 24);
        sViewsWithIds.put(R.id.camera_name, 25);
        sViewsWithIds.put(R.id.line3, 26);
        sViewsWithIds.put(R.id.line2, 27);
        sViewsWithIds.put(R.id.quality_btn_ll, 28);
        sViewsWithIds.put(R.id.current_quality_tv, 29);
        sViewsWithIds.put(R.id.group_name_layout, 30);
        sViewsWithIds.put(R.id.group_name, 31);
        sViewsWithIds.put(R.id.share_text, 32);
        sViewsWithIds.put(R.id.bottom_ll, 33);
        sViewsWithIds.put(R.id.disable_view, 34);
        sViewsWithIds.put(R.id.device_close_rl, 35);
        sViewsWithIds.put(R.id.open_device_tv, 36);
        sViewsWithIds.put(R.id.device_switch, 37);
        sViewsWithIds.put(R.id.device_list_fragment, 38);
    }

    /**
     * mapBindings walks the root once, using the two static tables, and returns the 39-element
     * slot array passed to the private constructor.
     */
    public GroupLiveVideoMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }

    /**
     * The count of 12 local fields matches the twelve nested bindings handled in onFieldChange.
     * Slots 9 and 10 are wrapped with bind only when the view was found; otherwise the field
     * receives null.
     */
    private GroupLiveVideoMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 12, (LinearLayout) bindings[24], (LinearLayout) bindings[33], (TextView) bindings[25], (TextView) bindings[29], (ImageButton) bindings[8], bindings[10] != null ? LiveVideoDacListLayoutBinding.bind((View) bindings[10]) : null, (LinearLayout) bindings[35], (FrameLayout) bindings[38], (SwitchCompat) bindings[37], (View) bindings[34], (FourVideoLayoutBinding) bindings[14], (RelativeLayout) bindings[4], (TextView) bindings[31], (RelativeLayout) bindings[30], (InfraredSettingBinding) bindings[20], bindings[9] != null ? LandRecordOrCapturePromptLiveLayoutBinding.bind((View) bindings[9]) : null, (LandscapelivevideocontrolBinding) bindings[15], (LightSettingBinding) bindings[22], (View) bindings[27], (View) bindings[26], (ImageButton) bindings[7], (LiveVideoBottomMediaCtrlPanelBinding) bindings[18], (GroupLiveVideoMiddleCtrlPanelBinding) bindings[17], (OneVideoLayoutBinding) bindings[11], (TextView) bindings[36], (ImageButton) bindings[6], (LiveVideoBottomPtzCtrlPanelBinding) bindings[19], (LinearLayout) bindings[28], (RecordOrCapturePromptLiveLayoutBinding) bindings[16], (ImageView) bindings[3], (RelativeLayout) bindings[1], (TextView) bindings[32], (ThreeVideoLayoutBinding) bindings[13], (RelativeLayout) bindings[23], (TwoVideoLayoutBinding) bindings[12], (RelativeLayout) bindings[2], (WeakAlarmMainBinding) bindings[21]);
        // Clears the tag that mapBindings used to find this view, once the view has been stored in
        // its field.
        topButton.setTag(null);
        // setContainedBinding makes this binding the container of the nested one, so the nested
        // binding's rebind requests go through this binding.
        setContainedBinding(this.fourVideoLayout);
        videoContainer.setTag(null);
        setContainedBinding(this.infraredSetting);
        setContainedBinding(this.landControl);
        setContainedBinding(this.lightSetting);
        mboundView0 = (RelativeLayout) bindings[0];
        mboundView0.setTag(null);
        mboundView5 = (RelativeLayout) bindings[5];
        mboundView5.setTag(null);
        mediaButton.setTag(null);
        setContainedBinding(this.bottomMediaPanel);
        setContainedBinding(this.middleCtrlPanel);
        setContainedBinding(this.oneVideoLayout);
        backButton.setTag(null);
        setContainedBinding(this.bottomPtzPanel);
        setContainedBinding(this.recordPrompt);
        thumbnailView.setTag(null);
        recordCaptureLayout.setTag(null);
        setContainedBinding(this.threeVideoLayout);
        setContainedBinding(this.twoVideoLayout);
        mainLayout.setTag(null);
        setContainedBinding(this.weakAlarmMain);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // listeners
        mCallback2 = new ClickCallback(this, 2);
        mCallback5 = new ClickCallback(this, 5);
        mCallback3 = new ClickCallback(this, 3);
        mCallback4 = new ClickCallback(this, 4);
        mCallback1 = new ClickCallback(this, 1);
        // Called last so every field and callback exists before the first binding pass; its 0x8000
        // bit is what makes executeBindings attach the five click listeners.
        invalidateAll();
    }

    /**
     * Reads its own flags under the lock and asks the nested bindings outside it. One pending
     * nested binding is enough to return true; false means neither this binding nor any of the
     * twelve has work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        {
            if (oneVideoLayout.hasPendingBindings()) {
                return true;
            }
            if (twoVideoLayout.hasPendingBindings()) {
                return true;
            }
            if (threeVideoLayout.hasPendingBindings()) {
                return true;
            }
            if (fourVideoLayout.hasPendingBindings()) {
                return true;
            }
            if (landControl.hasPendingBindings()) {
                return true;
            }
            if (recordPrompt.hasPendingBindings()) {
                return true;
            }
            if (middleCtrlPanel.hasPendingBindings()) {
                return true;
            }
            if (bottomMediaPanel.hasPendingBindings()) {
                return true;
            }
            if (bottomPtzPanel.hasPendingBindings()) {
                return true;
            }
            if (infraredSetting.hasPendingBindings()) {
                return true;
            }
            if (weakAlarmMain.hasPendingBindings()) {
                return true;
            }
            if (lightSetting.hasPendingBindings()) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so earlier bits are replaced by the full-refresh bit, which
            // every mask in executeBindings includes.
            mDirtyFlags = 0x8000L;
        }
        // Nested bindings are invalidated too, so they redraw in the same pass when
        // executeBindingsOn runs them.
        oneVideoLayout.invalidateAll();
        twoVideoLayout.invalidateAll();
        threeVideoLayout.invalidateAll();
        fourVideoLayout.invalidateAll();
        landControl.invalidateAll();
        recordPrompt.invalidateAll();
        middleCtrlPanel.invalidateAll();
        bottomMediaPanel.invalidateAll();
        bottomPtzPanel.invalidateAll();
        infraredSetting.invalidateAll();
        weakAlarmMain.invalidateAll();
        lightSetting.invalidateAll();
        // Schedules executeBindings rather than running it immediately.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (42 == variableId) {
            setVideoState((VideoStateBean) variable);
        } else if (40 == variableId) {
            setActivity((GroupLiveVideoActivity1) variable);
        } else if (47 == variableId) {
            setViewModel((GroupVideoViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVideoState(@Nullable VideoStateBean VideoState) {
        this.mVideoState = VideoState;
        synchronized (this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    public void setActivity(@Nullable GroupLiveVideoActivity1 Activity) {
        this.mActivity = Activity;
        synchronized (this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable GroupVideoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        oneVideoLayout.setLifecycleOwner(lifecycleOwner);
        twoVideoLayout.setLifecycleOwner(lifecycleOwner);
        threeVideoLayout.setLifecycleOwner(lifecycleOwner);
        fourVideoLayout.setLifecycleOwner(lifecycleOwner);
        landControl.setLifecycleOwner(lifecycleOwner);
        recordPrompt.setLifecycleOwner(lifecycleOwner);
        middleCtrlPanel.setLifecycleOwner(lifecycleOwner);
        bottomMediaPanel.setLifecycleOwner(lifecycleOwner);
        bottomPtzPanel.setLifecycleOwner(lifecycleOwner);
        infraredSetting.setLifecycleOwner(lifecycleOwner);
        weakAlarmMain.setLifecycleOwner(lifecycleOwner);
        lightSetting.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return updateLightSetting((LightSettingBinding) object, fieldId);
            case 1 :
                return updateRecordPrompt((RecordOrCapturePromptLiveLayoutBinding) object, fieldId);
            case 2 :
                return updateFourVideo((FourVideoLayoutBinding) object, fieldId);
            case 3 :
                return updateOneVideo((OneVideoLayoutBinding) object, fieldId);
            case 4 :
                return updateLandControl((LandscapelivevideocontrolBinding) object, fieldId);
            case 5 :
                return updateTwoVideo((TwoVideoLayoutBinding) object, fieldId);
            case 6 :
                return updateBottomMedia((LiveVideoBottomMediaCtrlPanelBinding) object, fieldId);
            case 7 :
                return updateWeakAlarm((WeakAlarmMainBinding) object, fieldId);
            case 8 :
                return updateMiddleCtrl((GroupLiveVideoMiddleCtrlPanelBinding) object, fieldId);
            case 9 :
                return updateInfrared((InfraredSettingBinding) object, fieldId);
            case 10 :
                return updateThreeVideo((ThreeVideoLayoutBinding) object, fieldId);
            case 11 :
                return updateBottomPtz((LiveVideoBottomPtzCtrlPanelBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0 counts as a change: it sets this binding's bit and returns true, and any
     * other field id returns false. The eleven update methods that follow work the same way, each
     * with its own bit.
     */
    private boolean updateLightSetting(LightSettingBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean updateRecordPrompt(RecordOrCapturePromptLiveLayoutBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean updateFourVideo(FourVideoLayoutBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean updateOneVideo(OneVideoLayoutBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean updateLandControl(LandscapelivevideocontrolBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean updateTwoVideo(TwoVideoLayoutBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean updateBottomMedia(LiveVideoBottomMediaCtrlPanelBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean updateWeakAlarm(WeakAlarmMainBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean updateMiddleCtrl(GroupLiveVideoMiddleCtrlPanelBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean updateInfrared(InfraredSettingBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    private boolean updateThreeVideo(ThreeVideoLayoutBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    private boolean updateBottomPtz(LiveVideoBottomPtzCtrlPanelBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and zeroes the flags under the lock, so a setter that runs during the pass marks
        // work for the next pass instead of losing it.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String videoStateGroupId = null;
        // Each variable is read once into a local, so a concurrent setter cannot change a value
        // partway through this pass.
        com.torrelia.care.viewer.main.GroupLiveVideoActivity1 activity = mActivity;
        com.torrelia.grouping.ui.GroupVideoViewModel viewModel = mViewModel;
        com.torrelia.grouping.data.bean.VideoStateBean videoState = mVideoState;

        // The group id is read only when the video-state bit or the full-refresh bit is set; with
        // a null bean it stays null, and null is passed to setUid.
        if ((dirtyFlags & 0x9000L) != 0) {


            if (videoState != null) {
                // read videoState.groupId
                videoStateGroupId = videoState.getGroupId();
            }
        }
        // Listeners are attached only on a full refresh, because the callbacks never change after
        // construction.
        if ((dirtyFlags & 0x8000L) != 0) {
            this.topButton.setOnClickListener(mCallback5);
            this.mediaButton.setOnClickListener(mCallback4);
            this.backButton.setOnClickListener(mCallback3);
            this.thumbnailView.setOnClickListener(mCallback2);
            this.recordCaptureLayout.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x9000L) != 0) {
            this.bottomMediaPanel.setUid(videoStateGroupId);
        }
        if ((dirtyFlags & 0xc000L) != 0) {
            this.bottomMediaPanel.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0xa000L) != 0) {
            this.middleCtrlPanel.setActivity(activity);
            this.recordPrompt.setActivity(activity);
        }
        // Each nested binding then runs its own pending work, whether or not this pass changed
        // anything for it.
        executeBindingsOn(oneVideoLayout);
        executeBindingsOn(twoVideoLayout);
        executeBindingsOn(threeVideoLayout);
        executeBindingsOn(fourVideoLayout);
        executeBindingsOn(landControl);
        executeBindingsOn(recordPrompt);
        executeBindingsOn(middleCtrlPanel);
        executeBindingsOn(bottomMediaPanel);
        executeBindingsOn(bottomPtzPanel);
        executeBindingsOn(infraredSetting);
        executeBindingsOn(weakAlarmMain);
        executeBindingsOn(lightSetting);
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // activity
        com.torrelia.care.viewer.main.GroupLiveVideoActivity1 activity = mActivity;


        // Source ids 1–5 are the record/capture layout, thumbnail, back button, media button and
        // top button, as wired in executeBindings. All five call activity.onClick with the clicked
        // view, and a null activity drops the click.
        switch (sourceId) {
            case 1: {
                // null activity
                if (activity == null) {
                    // activity is null
                    return;
                }
                // activity != null
                activity.onClick(callbackArg_0);
                break;
            }
            case 2: {
                // null activity
                if (activity == null) {
                    // activity is null
                    return;
                }
                // activity != null
                activity.onClick(callbackArg_0);
                break;
            }
            case 3: {
                // null activity
                if (activity == null) {
                    // activity is null
                    return;
                }
                // activity != null
                activity.onClick(callbackArg_0);
                break;
            }
            case 4: {
                // null activity
                if (activity == null) {
                    // activity is null
                    return;
                }
                // activity != null
                activity.onClick(callbackArg_0);
                break;
            }
            case 5: {
                // null activity
                if (activity == null) {
                    // activity is null
                    return;
                }
                // activity != null
                activity.onClick(callbackArg_0);
                break;
            }
        }
    }
}

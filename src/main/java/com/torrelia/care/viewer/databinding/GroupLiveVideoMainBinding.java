/*
 * Declares the typed binding for the group live-video screen's layout: public final fields hold
 * the views and nested bindings picked out of the inflated layout, and three bindable variables
 * (video state, activity, view model) carry data in. The static inflate and bind methods all lead
 * into ViewDataBinding's inflateInternal or bind with the group_live_video_main layout id, which
 * yields the concrete subclass. Getters read the stored variables directly. The setters are
 * abstract so the subclass can record which variable changed and schedule a rebind before any view
 * is updated.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.main.GroupLiveVideoActivity1;
import com.torrelia.grouping.data.bean.VideoStateBean;
import com.torrelia.grouping.ui.GroupVideoViewModel;

/**
 * Abstract so that a concrete subclass supplies the constructor arguments from its mapped view
 * array and implements the variable setters, while callers only see this type.
 */
public abstract class GroupLiveVideoMainBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout backLayout;
    @NonNull
    public final LinearLayout bottomLayout;
    @NonNull
    public final TextView cameraName;
    @NonNull
    public final TextView currentQualityText;
    @NonNull
    public final ImageButton topButton;
    /**
     * Unlike most nested bindings here, the concrete subclass builds this one by calling bind on a
     * view found by id. It is therefore not registered as a contained binding and is left out of
     * invalidation, lifecycle and rebind passes.
     */
    @NonNull
    public final LiveVideoDacListLayoutBinding dacListLayout;
    @NonNull
    public final LinearLayout deviceCloseLayout;
    @NonNull
    public final FrameLayout deviceListFragment;
    @NonNull
    public final SwitchCompat deviceSwitch;
    @NonNull
    public final View disableView;
    @NonNull
    public final FourVideoLayoutBinding fourVideoLayout;
    @NonNull
    public final RelativeLayout videoContainer;
    @NonNull
    public final TextView groupNameText;
    @NonNull
    public final RelativeLayout groupNameLayout;
    @NonNull
    public final InfraredSettingBinding infraredSetting;
    @NonNull
    public final LandRecordOrCapturePromptLiveLayoutBinding landRecordPrompt;
    @NonNull
    public final LandscapelivevideocontrolBinding landControl;
    @NonNull
    public final LightSettingBinding lightSetting;
    @NonNull
    public final View line2;
    @NonNull
    public final View line3;
    @NonNull
    public final ImageButton mediaButton;
    @NonNull
    public final LiveVideoBottomMediaCtrlPanelBinding bottomMediaPanel;
    @NonNull
    public final GroupLiveVideoMiddleCtrlPanelBinding middleCtrlPanel;
    @NonNull
    public final OneVideoLayoutBinding oneVideoLayout;
    @NonNull
    public final TextView openDeviceText;
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final LiveVideoBottomPtzCtrlPanelBinding bottomPtzPanel;
    @NonNull
    public final LinearLayout qualityButtonLayout;
    @NonNull
    public final RecordOrCapturePromptLiveLayoutBinding recordPrompt;
    @NonNull
    public final ImageView thumbnailView;
    @NonNull
    public final RelativeLayout recordCaptureLayout;
    @NonNull
    public final TextView shareText;
    @NonNull
    public final ThreeVideoLayoutBinding threeVideoLayout;
    @NonNull
    public final RelativeLayout titleLayout;
    @NonNull
    public final TwoVideoLayoutBinding twoVideoLayout;
    @NonNull
    public final RelativeLayout mainLayout;
    @NonNull
    public final WeakAlarmMainBinding weakAlarmMain;
    /**
     * Supplies the group id that is forwarded to the bottom media panel, and stays null until
     * setVideoState is called.
     */
    @Bindable
    protected VideoStateBean mVideoState;
    /**
     * Receives every click wired in the concrete subclass and is also handed to the middle control
     * panel and the record prompt; clicks are dropped while it is null.
     */
    @Bindable
    protected GroupLiveVideoActivity1 mActivity;
    /**
     * Handed on to the bottom media panel whenever it changes or the whole binding is invalidated.
     */
    @Bindable
    protected GroupVideoViewModel mViewModel;

    /**
     * Only stores references. _localFieldCount tells the base class how many observable slots to
     * track, and the concrete subclass passes one per nested binding it listens to. Nothing here
     * inflates or checks the views, so the positional arguments must line up with the intended
     * fields.
     */
    protected GroupLiveVideoMainBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout backLayout, LinearLayout bottomLayout, TextView cameraName, TextView currentQualityText, ImageButton topButton, LiveVideoDacListLayoutBinding dacListLayout, LinearLayout deviceCloseLayout, FrameLayout deviceListFragment, SwitchCompat deviceSwitch, View disableView, FourVideoLayoutBinding fourVideoLayout, RelativeLayout videoContainer, TextView groupNameText, RelativeLayout groupNameLayout, InfraredSettingBinding infraredSetting, LandRecordOrCapturePromptLiveLayoutBinding landRecordPrompt, LandscapelivevideocontrolBinding landControl, LightSettingBinding lightSetting, View line2, View line3, ImageButton mediaButton, LiveVideoBottomMediaCtrlPanelBinding bottomMediaPanel, GroupLiveVideoMiddleCtrlPanelBinding middleCtrlPanel, OneVideoLayoutBinding oneVideoLayout, TextView openDeviceText, ImageButton backButton, LiveVideoBottomPtzCtrlPanelBinding bottomPtzPanel, LinearLayout qualityButtonLayout, RecordOrCapturePromptLiveLayoutBinding recordPrompt, ImageView thumbnailView, RelativeLayout recordCaptureLayout, TextView shareText, ThreeVideoLayoutBinding threeVideoLayout, RelativeLayout titleLayout, TwoVideoLayoutBinding twoVideoLayout, RelativeLayout mainLayout, WeakAlarmMainBinding weakAlarmMain) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backLayout = backLayout;
        this.bottomLayout = bottomLayout;
        this.cameraName = cameraName;
        this.currentQualityText = currentQualityText;
        this.topButton = topButton;
        this.dacListLayout = dacListLayout;
        this.deviceCloseLayout = deviceCloseLayout;
        this.deviceListFragment = deviceListFragment;
        this.deviceSwitch = deviceSwitch;
        this.disableView = disableView;
        this.fourVideoLayout = fourVideoLayout;
        this.videoContainer = videoContainer;
        this.groupNameText = groupNameText;
        this.groupNameLayout = groupNameLayout;
        this.infraredSetting = infraredSetting;
        this.landRecordPrompt = landRecordPrompt;
        this.landControl = landControl;
        this.lightSetting = lightSetting;
        this.line2 = line2;
        this.line3 = line3;
        this.mediaButton = mediaButton;
        this.bottomMediaPanel = bottomMediaPanel;
        this.middleCtrlPanel = middleCtrlPanel;
        this.oneVideoLayout = oneVideoLayout;
        this.openDeviceText = openDeviceText;
        this.backButton = backButton;
        this.bottomPtzPanel = bottomPtzPanel;
        this.qualityButtonLayout = qualityButtonLayout;
        this.recordPrompt = recordPrompt;
        this.thumbnailView = thumbnailView;
        this.recordCaptureLayout = recordCaptureLayout;
        this.shareText = shareText;
        this.threeVideoLayout = threeVideoLayout;
        this.titleLayout = titleLayout;
        this.twoVideoLayout = twoVideoLayout;
        this.mainLayout = mainLayout;
        this.weakAlarmMain = weakAlarmMain;
    }

    /**
     * Uses the default binding component, so inflation goes through the four-argument overload
     * with the layout id fixed.
     */
    @NonNull
    public static GroupLiveVideoMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes a null parent and attachToRoot false through the two-argument overload, so the caller
     * must place the returned root view itself.
     */
    @NonNull
    public static GroupLiveVideoMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public GroupLiveVideoActivity1 getActivity() {
        return mActivity;
    }

    /**
     * The subclass stores the value, marks its dirty bit and requests a rebind, so the views
     * change only when bindings next execute.
     */
    public abstract void setActivity(@Nullable GroupLiveVideoActivity1 activity);

    /**
     * Every inflate overload ends here: inflateInternal inflates group_live_video_main and returns
     * the binding created for that layout, attaching to root only when attachToRoot is true.
     */
    @NonNull
    @Deprecated
    public static GroupLiveVideoMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<GroupLiveVideoMainBinding>inflateInternal(inflater, R.layout.group_live_video_main, root, attachToRoot, component);
    }

    @Nullable
    public VideoStateBean getVideoState() {
        return mVideoState;
    }

    /**
     * The bean's group id is read during the next binding pass; a null bean makes the id passed to
     * the media panel null.
     */
    public abstract void setVideoState(@Nullable VideoStateBean videoState);

    /**
     * Binds to a view already inflated from this layout, using the default component.
     */
    public static GroupLiveVideoMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public GroupVideoViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Setting this marks only the view-model bit, so the next pass updates the media panel's view
     * model without re-reading the video state.
     */
    public abstract void setViewModel(@Nullable GroupVideoViewModel viewModel);

    /**
     * Same as the single-argument inflate but with an explicit component; the parent is always
     * null and attachToRoot false.
     */
    @Deprecated
    @NonNull
    public static GroupLiveVideoMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<GroupLiveVideoMainBinding>inflateInternal(inflater, R.layout.group_live_video_main, null, false, component);
    }

    /**
     * Passes the layout id so the base bind creates the binding for this layout, then casts the
     * result to this type.
     */
    @Deprecated
    public static GroupLiveVideoMainBinding bind(@NonNull View view, @Nullable Object component) {
        return (GroupLiveVideoMainBinding) bind(component, view, R.layout.group_live_video_main);
    }
}

/*
 * Shows one live stream per camera of a group in a grid that matches the camera count. onCreate
 * binds the layout to a GroupVideoViewModel and loads the group from the intent into it.
 * showVideos then picks one of four layouts by the number of device ids, builds FrameLayout slots
 * with addCells, and puts an HmGLMediaView in each slot that starts its stream. The view model's
 * single VideoStatus gets online, visibility and text flags based on how many streams got a stream
 * id. The mediaViews list is shared state: onClick sends audio to its last entry, and onDestroy
 * releases and destroys each view, then clears the list.
 */
package com.torrelia.care.viewer.main;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.torrelia.care.dao.HmAbstractGLMediaView;
import com.torrelia.care.dao.HmGLMediaView;
import com.torrelia.care.viewer.LocalAlbumActivity;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.cache.DeviceManager;
import com.torrelia.care.viewer.databinding.GroupLiveVideoMainBinding;
import com.torrelia.grouping.base.AppViewModelFactory;
import com.torrelia.grouping.status.VideoStatus;
import com.torrelia.grouping.ui.GroupVideoViewModel;
import com.torrelia.grouping.uihelp.ClickHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Live video of a multi-screen group (extras "uuid" and "groupName"): one live stream per camera
 * of the group, each in its own HmGLMediaView, laid out by the one to four video layouts.
 */
public class GroupLiveVideoActivity1 extends BaseActivity {

    private GroupLiveVideoMainBinding binding;
    private GroupVideoViewModel viewModel;
    /**
     * Views in the order their streams were started, one per slot; onDestroy tears down every
     * entry.
     */
    private final List<HmGLMediaView> mediaViews = new ArrayList<>();
    /**
     * Starts false, so the first press of the media button turns sound on and clears the mute
     * flag.
     */
    private boolean audioOn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.group_live_video_main);
        viewModel = ViewModelProviders.of(this, AppViewModelFactory.getInstance(getApplication()))
                .get(GroupVideoViewModel.class);
        String groupName = getIntent().getStringExtra("groupName");
        binding.setActivity(this);
        binding.setViewModel(viewModel);
        // The state that loadGroup returns for the intent's uuid and name is bound to the layout;
        // showVideos runs only after this call, and it reads the device ids and VideoStatus from
        // the same view model.
        binding.setVideoState(viewModel.loadGroup(getIntent().getStringExtra("uuid"), groupName));
        binding.groupNameText.setText(groupName);
        binding.cameraName.setText(groupName);
        showVideos();
    }

    /** Shows the layout for the group's number of cameras and starts a live stream in each slot. */
    private void showVideos() {
        List<String> deviceIds = viewModel.getDeviceIds();
        VideoStatus status = viewModel.getVideoStatus();
        ClickHandler clickHandler = new ClickHandler(status);
        // All four layouts are hidden first, so only the one that matches the device count becomes
        // visible.
        binding.oneVideoLayout.getRoot().setVisibility(View.GONE);
        binding.twoVideoLayout.getRoot().setVisibility(View.GONE);
        binding.threeVideoLayout.getRoot().setVisibility(View.GONE);
        binding.fourVideoLayout.getRoot().setVisibility(View.GONE);
        List<ViewGroup> slots = new ArrayList<>();
        // A count outside 1 to 4 leaves slots empty and every layout hidden. No stream starts, so
        // the status below ends offline, with the thumbnail shown and the controls hidden.
        switch (deviceIds.size()) {
            case 1:
                // Only the one-camera and three-camera layouts get the VideoStatus and
                // ClickHandler; the two-camera and four-camera roots are only filled with cells.
                binding.oneVideoLayout.setVideoStatus(status);
                binding.oneVideoLayout.setUiHelper(clickHandler);
                binding.oneVideoLayout.getRoot().setVisibility(View.VISIBLE);
                slots.add(binding.oneVideoLayout.contentLayout);
                break;
            case 2:
                binding.twoVideoLayout.getRoot().setVisibility(View.VISIBLE);
                slots.addAll(addCells((LinearLayout) binding.twoVideoLayout.getRoot(), LinearLayout.VERTICAL, 2));
                break;
            case 3:
                binding.threeVideoLayout.setVideoStatus(status);
                binding.threeVideoLayout.setLayoutHelper(clickHandler);
                binding.threeVideoLayout.getRoot().setVisibility(View.VISIBLE);
                // The three cells are stacked inside firstLayout, not in the layout's root.
                slots.addAll(addCells(binding.threeVideoLayout.firstLayout, LinearLayout.VERTICAL, 3));
                break;
            case 4:
                binding.fourVideoLayout.getRoot().setVisibility(View.VISIBLE);
                // Two stacked rows, each holding a horizontal LinearLayout split in two, make a
                // 2x2 grid. The slots run top-left, top-right, bottom-left, bottom-right, which is
                // the order of deviceIds.
                for (ViewGroup row : addCells((LinearLayout) binding.fourVideoLayout.getRoot(), LinearLayout.VERTICAL, 2)) {
                    LinearLayout cells = new LinearLayout(this);
                    // The row is a FrameLayout made by addCells, so the inner LinearLayout gets
                    // FrameLayout params.
                    row.addView(cells, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT));
                    slots.addAll(addCells(cells, LinearLayout.HORIZONTAL, 2));
                }
                break;
        }
        boolean online = false;
        int started = 0;
        // Slot i shows deviceIds.get(i); for counts 1 to 4 the number of slots equals the number
        // of ids.
        for (int i = 0; i < slots.size(); i++) {
            String deviceId = deviceIds.get(i);
            // The group counts as online as soon as any one of its cameras is online.
            online |= DeviceManager.getInstance().isDeviceOnline(deviceId);
            HmGLMediaView mediaView = new HmGLMediaView(this);
            slots.get(i).addView(mediaView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            mediaView.setStreamLinkStatusListener(new HmAbstractGLMediaView.StreamLinkStatusListener() {
                @Override
                public void onStreamError(HmAbstractGLMediaView.LinkError linkError) {
                    // The update is posted to the UI thread. An error on any one camera overwrites
                    // the single shared status text.
                    runOnUiThread(() -> status.setStatusTxt(getString(R.string.connect_fail_tips)));
                }

                @Override
                public void onStreamPaused() {
                }

                @Override
                public void onStreamResumed() {
                }
            });
            mediaViews.add(mediaView);
            // Channel 0, camera 0, the SD stream (1): a group shows small pictures.
            mediaView.startLiveStream(deviceId, 0, 0, 1);
            // A stream id above zero marks a stream that started at once; any other value counts
            // as not started yet.
            if (mediaView.getStreamId() > 0) {
                started++;
            }
        }
        status.setOnline(online);
        status.setContentVisible(true);
        // Controls show once at least one stream has started; the thumbnail shows only when none
        // has.
        status.setControlsVisible(started > 0);
        status.setThumbnailVisible(started == 0);
        // A camera not yet usable is started by its view once it reports CANUSE.
        status.setSpinnerVisible(online && started < slots.size());
        // Example: three cameras, with one online and two streams started. Online is true and 2 <
        // 3, so the spinner shows with the connecting text. If all three had started, the text
        // would be empty and the spinner hidden.
        status.setStatusTxt(online ? (started < slots.size() ? getString(R.string.connecting_device) : "")
                : getString(R.string.warnning_streamer_offline));
    }

    /** Adds count equal cells along parent, laid out in orientation, and returns them. */
    private List<ViewGroup> addCells(LinearLayout parent, int orientation, int count) {
        // The orientation is set here and overrides whatever the layout file gave the parent.
        parent.setOrientation(orientation);
        List<ViewGroup> cells = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            FrameLayout cell = new FrameLayout(this);
            // A size of 0 along the orientation with weight 1 gives each cell an equal share; two
            // vertical cells each get half the height.
            LinearLayout.LayoutParams params = orientation == LinearLayout.VERTICAL
                    ? new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1)
                    : new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
            parent.addView(cell, params);
            cells.add(cell);
        }
        return cells;
    }

    @Override
    public void onClick(View v) {
        // Views are matched by identity against the binding's views.
        if (v == binding.backButton) {
            finish();
        } else if (v == binding.mediaButton) {
            // The audio device is one for the app: the sound follows the stream started last.
            audioOn = !audioOn;
            if (!mediaViews.isEmpty()) {
                mediaViews.get(mediaViews.size() - 1).setAudioPlayStatus(audioOn);
            }
            // The mute flag follows audioOn even when no media view exists to play sound.
            viewModel.getVideoStatus().setMute(!audioOn);
        } else if (v == binding.topButton) {
            // Any orientation other than landscape, including unspecified, switches to landscape;
            // landscape switches to portrait.
            setRequestedOrientation(getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                    ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else if (v == binding.thumbnailView) {
            startActivity(new Intent(this, LocalAlbumActivity.class));
        } else if (v == binding.recordCaptureLayout) {
            binding.recordCaptureLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        // Each stream is released before its view is destroyed; clearing the list afterwards
        // leaves no torn-down view in it.
        for (HmGLMediaView mediaView : mediaViews) {
            mediaView.releaseStream();
            mediaView.destroy();
        }
        mediaViews.clear();
        super.onDestroy();
    }
}

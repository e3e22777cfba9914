package com.torrelia.grouping.uihelp;

import android.view.View;

import com.torrelia.grouping.status.VideoStatus;

/**
 * Takes the taps on a video layout of the group screen (one_video_layout calls dispatchClick,
 * three_video_layout onVideoLayoutClick, the same call): a tap shows or hides the overlay of the
 * layout's VideoStatus.
 */
public class ClickHandler {

    /** The VideoStatus of the layout this handler serves; layoutData is the same object. */
    public final VideoStatus mTARGET;
    public final VideoStatus layoutData;

    public ClickHandler(VideoStatus target) {
        this.mTARGET = target;
        this.layoutData = target;
    }

    /** view is the tapped view, videoCount the number of videos of the layout it belongs to. */
    public void dispatchClick(View view, VideoStatus target, int videoCount) {
        target.setOverlayVisible(!target.isOverlayVisible());
    }

    public void onVideoLayoutClick(View view, VideoStatus target, int videoCount) {
        dispatchClick(view, target, videoCount);
    }
}

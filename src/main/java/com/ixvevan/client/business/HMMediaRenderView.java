package com.ixvevan.client.business;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

/**
 * GL surface on which a layout places a live video. The layouts (live_video_main,
 * real_time_layout) only inflate it; the app reads no member of it.
 */
public class HMMediaRenderView extends GLSurfaceView {

    public HMMediaRenderView(Context context) {
        super(context);
    }

    public HMMediaRenderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

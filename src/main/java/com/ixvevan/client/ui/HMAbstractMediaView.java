/*
 * Base for OpenGL video views. It only passes construction through to GLSurfaceView and declares
 * the link-state hooks and render-position setter that subclasses must supply. getSmoothMode
 * returns 0 unless overridden.
 */
package com.ixvevan.client.ui;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

public abstract class HMAbstractMediaView extends GLSurfaceView {

    public HMAbstractMediaView(Context context) {
        super(context);
    }

    public HMAbstractMediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Package-private abstract hooks, so only subclasses in this package can implement them.
     * HMMediaViewRender360 calls linkSucces on each frame it uploads.
     */
    abstract void linkSucces();

    abstract void linkFailed(LinkCameraError err);

    abstract void startLink();

    abstract void setRenderPostion(int ratio, int screenWidth, int offsetLeft, int offsetTop);

    public long getSmoothMode() {
        return 0;
    }

    public enum VideoRenderType {
        FIT_CENTER,     // 等比缩放, 完全显示在中心位置, 不改变长宽比, 保持播放画面铺满控件, 可能显示不全
        FIT_XY,         // 无比例缩放, 画面铺满控件
        FIT_XY_WITH_RATIO  // 无比例缩放, 保持播放比例
    }

    public enum LinkCameraError {
        NO_CAMERA_INFO,
        AUDIO_INIT_ERROR,
        OPEN_LIVE_STREAM_FAIL,
        TRIAL_TIME_OUT,
        LIVE_STREAM_CLOSED
    }
}

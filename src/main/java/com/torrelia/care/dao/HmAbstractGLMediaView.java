/*
 * Base GL surface view that holds two optional listeners for subclasses to call: one for stream
 * errors, pauses and resumes, and one for video timestamps. Both stay null until their setters are
 * called, so subclasses must check for null before calling them.
 */
package com.torrelia.care.dao;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

public abstract class HmAbstractGLMediaView extends GLSurfaceView {

    protected StreamLinkStatusListener streamLinkStatusListener;
    protected VideoTimeStampListener videoTimeStampListener;

    public void setStreamLinkStatusListener(StreamLinkStatusListener streamLinkStatusListener) {
        this.streamLinkStatusListener = streamLinkStatusListener;
    }

    public void setVideoTimeStampListener(VideoTimeStampListener listener) {
        this.videoTimeStampListener = listener;
    }

    public interface StreamLinkStatusListener {
        void onStreamError(LinkError linkError);

        void onStreamPaused();

        void onStreamResumed();
    }

    public interface VideoTimeStampListener {
        void onVideoTimeStamp(long timeStamp);
    }

    public HmAbstractGLMediaView(Context context) {
        super(context);
    }

    public HmAbstractGLMediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The reason passed to onStreamError.
     */
    public enum LinkError {
        /**
         * 打开流失败
         */
        OPEN_STREAM_FAIL,
        /**
         * 流关闭
         */
        STREAM_CLOSED
    }
}

/*
 * Shows one device media stream in a GL view. It opens a live, record or cloud stream through the
 * SDK's Media object and hands the stream id to a YuvGlRenderer that draws on request. Drawing
 * starts only after the SDK reports the stream's CREATE state with a video size; a background
 * thread then requests a redraw about every 25 ms. Audio is set up at the same point, and TEARDOWN
 * or CLOSE reach the stream listener as STREAM_CLOSED. An EventBus subscription reopens the live
 * stream when the device becomes usable; releaseStream ends a stream and destroy tears the view
 * down.
 */
package com.torrelia.care.dao;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;

import com.ixvevan.client.HmSDK;
import com.ixvevan.client.Media;
import com.ixvevan.client.audio.AudioDevice;
import com.ixvevan.client.bean.MediaDescribe;
import com.ixvevan.client.bean.VideoParamInfo;
import com.ixvevan.client.callback.MediaStreamStateCallback;
import com.ixvevan.client.constant.DevicePresenceState;
import com.ixvevan.client.constant.HmError;
import com.ixvevan.client.constant.VODOption;
import com.ixvevan.client.internal.HmLog;
import com.torrelia.care.event.ItemInfo;
import com.torrelia.care.viewer.cache.DeviceManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HmGLMediaView extends HmAbstractGLMediaView implements MediaStreamStateCallback {


    private YuvGlRenderer renderer;
    private AudioDevice audioDevice;

    /**
     * Holds the last create result, so it can be 0 or negative after a failure. Callback events
     * are matched against this id.
     */
    private long streamId;
    private final String logTag = HmGLMediaView.class.getSimpleName();
    private String deviceId;
    /**
     * channel, streamType and quality are saved so that onDeviceStateEvent can repeat the same
     * live-stream request.
     */
    private int channel;
    private int streamType;
    private int quality;
    private Context context;
    private Media media;

    private RenderLoopThread renderLoop;


    public HmGLMediaView(Context context) {
        super(context);
        init(context);
    }

    public HmGLMediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Called from both constructors. Sets up GL ES 2.0 with 8 bits per RGBA channel and a 16-bit
     * depth buffer, drawing only on request, and starts the render thread idle. It registers with
     * Media and EventBus, and only destroy removes both registrations.
     */
    private void init(Context context) {
        this.context = context;

        media = HmSDK.getInstance().getMedia();
        renderer = new YuvGlRenderer(handler, media, context);
        setEGLContextClientVersion(2);
        setEGLConfigChooser(8, 8, 8, 8, 16, 0);
        setRenderer(renderer);
        setRenderMode(RENDERMODE_WHEN_DIRTY);
        media.addMediaStreamStateCallback(this);

        audioDevice = AudioDevice.getAudioDevice(context);
        //事件总线
        EventBus.getDefault().register(this);
        renderLoop = new RenderLoopThread();
        renderLoop.start();
        renderer.setMediaView(this);

    }


    /**
     * 打开实时流
     * @param deviceId
     * @param chanelNum
     * @param beginTime
     * @param endTime
     */
    public void startLiveStream(String deviceId, int chanelNum, int beginTime, int endTime) {
        // The third and fourth arguments go to createLiveStream as they are and are saved as
        // streamType and quality for later retries.
        this.deviceId = deviceId;
        this.channel = chanelNum;
        this.streamType = beginTime;
        this.quality = endTime;
        // Only a device whose status equals CANUSE gets a stream. Otherwise nothing happens and no
        // error is reported; onDeviceStateEvent opens it later if streamId is still 0.
        int status = DeviceManager.getInstance().getDeviceStatus(deviceId);
        if(status == DevicePresenceState.CANUSE.intValue()){
            streamId = media.createLiveStream(deviceId, chanelNum, beginTime, endTime);
            // A positive id means success, but drawing still waits for the CREATE callback.
            if (streamId > 0) {
                renderer.setLiveStreamId(streamId);

            } else {
                if (streamLinkStatusListener != null) {
                    streamLinkStatusListener.onStreamError(LinkError.OPEN_STREAM_FAIL);
                }
            }
        }
    }

    public YuvGlRenderer getRender() {
        return renderer;
    }

    public long getStreamId() {
        return streamId;
    }


    /**
     * 打开录像流.
     *
     * @param deviceId  deviceId
     * @param channel   channel
     * @param startTime 录像开始时间
     */
    public void startRecordStream(String deviceId, int channel, String startTime) {
        // An empty start time makes the call do nothing, without an error callback.
        if (!TextUtils.isEmpty(startTime)) {
            streamId = media.createRecordStream(deviceId, channel, startTime);
            if (streamId > 0) {

                renderer.setLiveStreamId(streamId);

            } else {
                if (streamLinkStatusListener != null) {
                    streamLinkStatusListener.onStreamError(LinkError.OPEN_STREAM_FAIL);
                }
            }
        }
    }

    /**
     * 打开云存储流.
     *
     * @param deviceId  deviceId
     * @param channel   channel
     * @param startTime 录像开始时间
     */
    public void startCloudStream(String deviceId, int channel, String startTime) {
        if (!TextUtils.isEmpty(startTime)) {
            // Same flow as startRecordStream, but with a cloud stream.
            streamId = media.createCloudStream(deviceId, channel, startTime);
            if (streamId > 0) {
                renderer.setLiveStreamId(streamId);

            } else {
                if (streamLinkStatusListener != null) {
                    streamLinkStatusListener.onStreamError(LinkError.OPEN_STREAM_FAIL);
                }
            }
        }
    }

    /**
     * 暂停流.
     */
    public void pauseStream() {
        // Does nothing until a stream with a positive id has been opened.
        if (streamId > 0) {
            media.pauseStream(streamId);
        }
    }

    /**
     * 恢复流.
     */
    public void resumeStream() {
        if (streamId > 0) {
            media.resumeStream(streamId);
        }
    }


    /**
     * Binds the audio device to the current stream and device. It is called from the CREATE
     * callback, so streamId is already set.
     */
    private void setupAudio() {
        audioDevice = AudioDevice.getAudioDevice(context);
        if (audioDevice != null) {
            audioDevice.setParam(streamId, deviceId);
            audioDevice.initWorkMode(false, false);
        }
    }


    /**
     * Failures are printed, not thrown.
     */
    public void setAudioPlayStatus(boolean on) {
        try {
            if (audioDevice != null) {
                if (on) {
                    audioDevice.resumeAudioPlay();
                } else {
                    audioDevice.pauseAudioPlay();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setAudioRecordStatus(boolean on) {
        try {
            if (audioDevice != null) {
                if (on) {
                    audioDevice.resumeAudioRecord();
                } else {
                    audioDevice.pauseAudioRecord();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Only asks the renderer to resize. The stream itself is not reopened here.
     */
    public void changeQuality() {
        Log.i(logTag, "changeQuality");
        renderer.requestResize(true);
    }


    /**
     * Stops redraw requests before releasing the renderer, then frees audio and closes the stream.
     * streamId keeps its old value afterwards.
     */
    public void releaseStream() {
        try {
            if (renderLoop != null) {
                renderLoop.renderEnabled = false;
            }
            if (renderer != null) {
                renderer.release();
            }


            if (audioDevice != null) {
                audioDevice.releaseAudio();
                audioDevice.releaseStreamIds();
            }

            media.closeStream(streamId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets both flags, interrupts any sleep and waits for the render thread to exit. It then frees
     * audio, drops the renderer and unregisters from Media and EventBus.
     */
    public void destroy() {
        try {
            if (renderLoop != null) {
                renderLoop.running = false;
                renderLoop.renderEnabled = false;
                renderLoop.interrupt();
                renderLoop.join();
                renderLoop = null;
            }
            if (audioDevice != null) {
                audioDevice.releaseAudio();
                audioDevice.releaseStreamIds();
                audioDevice.destroyAudio();
                audioDevice = null;
            }
            renderer = null;
            media.removeMediaStreamStateCallback(this);

            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * audioDevice must still be non-null here, which means destroy has not run yet.
     */
    public void setIntercomProgressCallback(AudioDevice.IntercomProgressCallback intercomProgressCallback) {
        audioDevice.setIntercomProgressCallback(intercomProgressCallback);
    }

    /**
     * Loops on its flags. While renderEnabled is true it requests a frame and sleeps 25 ms, which
     * gives about 40 redraw requests per second.
     */
    class RenderLoopThread extends Thread {
        private volatile boolean running = true;
        /**
         * Stays false until the CREATE state arrives. releaseStream and destroy clear it.
         */
        private volatile boolean renderEnabled = false;

        @Override
        public void run() {
            while (running) {
                if (renderEnabled) {
                    try {
                        requestRender();
                        Thread.sleep(25);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    @Override
    public void onMediaStreamState(String mDeviceId, long streamId, VODOption vodOption, HmError error) {
        HmLog.i(logTag, "onMediaStreamState mDeviceId:" + mDeviceId + ",streamId:" + streamId + ",vodOption:" + vodOption + ",error:" + error);
        // Events for any other stream id are ignored.
        if (streamId != this.streamId) {
            return;
        }
        // On CREATE the video size is read from the stream description, audio is bound and
        // resampled to 8000, and only then is drawing enabled. If the description or its video
        // info is missing, nothing is enabled.
        if (vodOption == VODOption.CREATE) {
            MediaDescribe md = media.getMediaDescribe(streamId);
            if (md != null) {
                VideoParamInfo vi = md.getVideoParamInfo();
                if (vi != null) {
                    renderer.setVideoSize(vi.getVideoWidth(), vi.getVideoHeight());
                    setupAudio();
                    //限制语音设备只能录8000的音频
                    media.resampleAudio(streamId, 8000);
                    //开启线程进行渲染
                    renderLoop.renderEnabled = true;
                }

            } else {
                Log.e(logTag, "onMediaStreamState get mediaDescribe failed, continue");
            }
        } else if (vodOption == VODOption.TEARDOWN || vodOption == VODOption.CLOSE) {
            if (streamLinkStatusListener != null) {
                streamLinkStatusListener.onStreamError(LinkError.STREAM_CLOSED);
            }
        }
    }

    /**
     * 接收设备状态事件
     *
     * @param info
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeviceStateEvent(ItemInfo info) {
        HmLog.i(logTag, "onDeviceStateEvent mDeviceId:" + info.getDeviceId() + ",state:" + info.getState());
        // Reopens only when streamId is still 0, the event names this view's device and the state
        // is CANUSE. It reuses the saved arguments.
        if (streamId == 0) {
            if (info.getDeviceId().equals(deviceId) &&  info.getState() ==DevicePresenceState.CANUSE.intValue()) {
                startLiveStream(deviceId, channel, streamType, quality);
            }
        }
    }


}

/*
 * Opens camera streams through the SDK media object and shows each one in its own GLSurfaceView
 * inside a caller-supplied LinearLayout, all drawn by one shared YuvGlRenderer. addStream records
 * a DeviceStreamInfo and opens the stream. The SDK then reports CREATE through onMediaStreamState,
 * where a worker thread waits for the video parameters before the stream's RenderThread starts
 * asking its surface to redraw. The streams list, the render threads and the per-stream polling
 * threads are the shared state that stopStream tears down; it resets the stored live id to 0 so
 * the entry counts as closed. Results and errors reach the caller's handler as message codes, with
 * the view tag identifying the stream.
 */
package com.torrelia.care.dao;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.ixvevan.client.HmSDK;
import com.ixvevan.client.Media;
import com.ixvevan.client.audio.AudioDevice;
import com.ixvevan.client.bean.MediaDescribe;
import com.ixvevan.client.callback.MediaStreamStateCallback;
import com.ixvevan.client.constant.DevicePresenceState;
import com.ixvevan.client.constant.HmError;
import com.ixvevan.client.constant.VODOption;
import com.ixvevan.client.internal.HmLog;
import com.torrelia.care.event.ItemInfo;
import com.torrelia.care.modelBean.DeviceStreamInfo;
import com.torrelia.care.view.CustomSurfaceView;
import com.torrelia.care.viewer.cache.DeviceManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CameraStreamManager implements MediaStreamStateCallback {
     Context context;
     AudioDevice audioDevice;
    /***
     * 是否开启音频输出
     */
    private boolean audioPlayEnabled = true;
    private Media media;
    /**
     * 渲染显示视频 ，OpengGl渲染的yuv数据，GLSurfaceView 用于显示
     */
    private YuvGlRenderer renderer;//视频渲染

    /**
     * Caller's handler; every status code sent by this class (1006, 1007, 7007, 7008, 8001) is
     * delivered to it.
     */
    Handler handler;
    private final String tag = CameraStreamManager.class.getSimpleName();
    public boolean running = true;
    /**
     * Render threads keyed by deviceId concatenated with cameraIndex, so device "cam" with camera
     * 2 gives "cam2"; every lookup builds the key the same way.
     */
    Map<String, RenderThread> renderThreads = new HashMap<String, RenderThread>(0);

    /**
     * Every stream requested through addStream; entries stay after closing, with live id 0, unless
     * closeStream is asked to delete them.
     */
    List<DeviceStreamInfo> streams = new ArrayList<DeviceStreamInfo>();
    /**
     * Polling threads started on CREATE, keyed by SDK stream id, so stopStream can interrupt one
     * that is still waiting for video parameters.
     */
    Map<Long, Thread> streamThreads = new HashMap<Long, Thread>(0);

    /**
     * 如果是开启错误 自动关闭流
     */
    public  boolean autoClose = true;

    // 监听设备的通知
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeviceStateEvent(ItemInfo deviceInfo) {
        // Runs on the main thread via EventBus. When a device becomes usable, the first of its
        // recorded streams whose live id is 0 is reopened as a live stream (flag 1) with empty
        // extra; because of the break, other closed streams of that device stay closed.
        HmLog.i("SurfaceViewForCamera",
                "onDeviceStateEvent deviceId:" + deviceInfo.getDeviceId() + ",state:" + deviceInfo.getState());
        if (deviceInfo.getState() == DevicePresenceState.CANUSE.intValue()) {
            for (DeviceStreamInfo streamInfo : streams) {
                if (streamInfo.getDeviceId().equals(deviceInfo.getDeviceId()) && streamInfo.getLiveid() == 0) {
                    openStream(streamInfo.getDeviceId(), streamInfo.getCameraIndex(),
                            streamInfo.getStreamid(), streamInfo.getView(),
                            1, "");
                    break;
                }
            }
        }
    }

    /**
     * Registers with EventBus and with the SDK's stream callbacks, so release must be called to
     * undo both; the single renderer built here serves every surface this manager creates.
     */
    public CameraStreamManager(Context context, Handler handler) {
        this.context = context;
        this.media = HmSDK.getInstance().getMedia();
        this.handler = handler;

        audioDevice = AudioDevice.getAudioDevice(context);

        EventBus.getDefault().register(this);
        media.addMediaStreamStateCallback(this);
        renderer = new YuvGlRenderer(handler, media, context);
    }


    /**
     * The entry is added before opening because attachView and the CREATE callback find the stream
     * by searching this list; adding the same device and camera twice creates a second entry that
     * lookups never reach.
     */
    public void addStream(String deviceId, int cameraIndex, int streamId, LinearLayout view, int flag ,String extra) {
        streams.add(new DeviceStreamInfo(deviceId, cameraIndex, streamId, view));
        openStream(deviceId, cameraIndex, streamId, view, flag,extra);
    }

    /**
     * 按 flag 创建云端流(3)、直播流(1)或录像流(2)，成功后开始显示视频
     */
    private void openStream(String deviceId, int cameraIndex, int streamId, LinearLayout view, int flag ,String extra) {
        // Stays 0 when no stream was created; positive ids are treated as success and negative
        // ones as failure.
        long liveId = 0;
        // Cloud streams skip the presence check; live (1) and record (2) streams need the device
        // to be usable.
        if (flag == 3) {
            liveId = media.createCloudStream(deviceId, cameraIndex,extra);
        } else {
            int status = DeviceManager.getInstance().getDeviceStatus(deviceId);
            if (status == DevicePresenceState.CANUSE.intValue()) {
                if (flag == 1) {
                    liveId = media.createLiveStream(deviceId, 0, cameraIndex, streamId);
                } else if (flag == 2) {
                    liveId = media.createRecordStream(deviceId, cameraIndex,extra);
                }

            } else {
                // Device not usable: 1007 is sent with the status in arg1 and the view tag in obj,
                // and liveId stays 0.
                Message message = messageHandler.obtainMessage();
                message.what = 1007;
                message.arg1 = status;
                message.obj = view.getTag();
                handler.sendMessage(message);
            }
        }

        // liveId is still 0 when the device was unusable or flag matched no case, and then nothing
        // else is done.
        if (liveId != 0) {
            HmLog.i(tag, "start===" + liveId + ",,,,," + deviceId);
            if (liveId > 0) {
                // The renderer is shared, so it now holds the id of the most recently opened
                // stream.
                renderer.setLiveStreamId(liveId);
                startVideo(deviceId,cameraIndex,liveId,view);
            } else {
                HmLog.i(tag, "SurfaceViewForCamera -- liveId <= 0 ----1006");
                handler.sendMessage(messageHandler.obtainMessage(1006,view.getTag()));
            }
        }
    }

    /**
     * Waits 100 ms so layout has run and the parent has its real size, then copies the parent's
     * width, height, top and bottom into the surface view.
     */
    private void syncParentSize(final CustomSurfaceView surfaceView, final View parent) {
        parent.postDelayed(new Runnable() {
            @Override
            public void run() {
                int w = parent.getWidth();
                int h = parent.getHeight();
                Log.i(tag,"father Top"+ parent.getTop());
                Log.i(tag,"father Bottom"+ parent.getBottom());
                surfaceView.setFatherW_H(w, h);
                surfaceView.setFatherTopAndBottom(parent.getTop(),parent.getBottom());
            }
        }, 100);
    }

    void startVideo(String deviceId,int cameraIndex,long liveId,LinearLayout view) {
        // Clears whatever the container held, such as an earlier surface for this slot.
        view.removeAllViews();

        renderer.setDebugTiming(true);

        final GLSurfaceView glSurfaceView = new GLSurfaceView(context);
        // OpenGL ES 2.0 context with 8-bit RGBA, a 16-bit depth buffer and no stencil.
        glSurfaceView.setEGLContextClientVersion(2);
        glSurfaceView.setEGLConfigChooser(8, 8, 8, 8, 16, 0);
        glSurfaceView.setRenderer(renderer);
        glSurfaceView.setFocusable(true);
        glSurfaceView.setFocusableInTouchMode(true);
        // Frames are drawn only on requestRender, which the RenderThread issues about every 25 ms.
        glSurfaceView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
        view.addView(glSurfaceView);
        // Created but not started; onMediaStreamState starts it once the video size is known.
        RenderThread renderThread = new RenderThread(true, glSurfaceView);
        renderThreads.put(deviceId + cameraIndex, renderThread);//暂停和重新连接时用到

        // Stores the live id and surface on the recorded entry so later callbacks can find it by
        // live id.
        attachView(deviceId, cameraIndex, liveId, glSurfaceView);
        Log.i(tag, "startVideo: 111111111111111111111111111111");
        HmLog.i(tag, "startLiveId Sucess===" + liveId + ",,,,," + deviceId);

    }

    private void attachView(String deviceId, int cameraIndex, long liveId, GLSurfaceView gLSurfaceView) {
        // Only the first entry matching both device and camera is updated.
        for (DeviceStreamInfo streamInfo : streams) {
            if (streamInfo.getDeviceId().equals(deviceId) && streamInfo.getCameraIndex() == cameraIndex) {
                streamInfo.setLiveid(liveId);
                streamInfo.setgLSurfaceView(gLSurfaceView);
                break;
            }
        }
    }

    /**
     * Returns the first entry whose live id matches, or null; an id of 0 would match any closed
     * entry.
     */
    private DeviceStreamInfo findByLiveId(long liveId) {
        DeviceStreamInfo streamInfo = null;
        for (DeviceStreamInfo info : streams) {
            if (info.getLiveid() == liveId) {
                streamInfo = info;
                break;
            }
        }
        return streamInfo;
    }

    /**
     * Returns the first entry matching both device and camera, or null.
     */
    public DeviceStreamInfo findStream(String deviceId, int cameraIndex) {
        DeviceStreamInfo streamInfo = null;
        for (DeviceStreamInfo info : streams) {
            if (info.getDeviceId().equals(deviceId) && info.getCameraIndex() == cameraIndex) {
                streamInfo = info;
                break;
            }
        }
        return streamInfo;
    }

    /**
     * Only CREATE and TEARDOWN are acted on; other options are only logged.
     */
    @Override
    public void onMediaStreamState(String deviceId, final long streamId, final VODOption vodOption,
                                   HmError error) {
        HmLog.i(tag, "streamState streamId:" + streamId + ",vodOption:" + vodOption.toString() + ",error:" + error.intValue());

        if (vodOption == VODOption.CREATE) {
            // The describe call is polled on a separate thread so the callback returns at once;
            // the thread is stored so stopStream can interrupt it.
            Thread t = new Thread(new Runnable() {
                @Override
                public void run() {
                    MediaDescribe desc = null;
                    // 轮询直到拿到视频参数或线程被中断
                    while (!Thread.currentThread().isInterrupted()) {
                        // The loop ends only when video parameters arrive or the thread is
                        // interrupted.
                        if (media != null) {
                            desc = media.getMediaDescribe(streamId);
                        }
                        if (desc != null && desc.getVideoParamInfo() != null) {
                            // A width of 1280 or more sends 7007 and a narrower one sends 7008; a
                            // 1920x1080 stream gives 7007 and a 640x360 one gives 7008.
                            if (desc.getVideoParamInfo().getVideoWidth() >= 1280) {
                                handler.sendEmptyMessage(7007);
                            } else {
                                handler.sendEmptyMessage(7008);
                            }
                            renderer.setVideoSize(desc.getVideoParamInfo().getVideoWidth(), desc.getVideoParamInfo().getVideoHeight());
                            media.resampleAudio(streamId, 8000);//重采样跟音频播放有关
                            // The render thread is started on messageHandler's thread; the isAlive
                            // check avoids calling start on a thread that is already running,
                            // which Thread forbids.
                            messageHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    DeviceStreamInfo deviceStreamInfo = findByLiveId(streamId);
                                    if (deviceStreamInfo != null) {
                                        RenderThread rt = renderThreads.get(deviceStreamInfo.getDeviceId() + deviceStreamInfo.getCameraIndex());
                                        if (rt != null && !rt.isAlive()) {
                                            rt.start();
                                        }
                                    }
                                }
                            });
                            return;
                        } else {
                            Log.e("", "onMediaStreamState: desc is null!!!!!");
                        }
                    }
                }
            });
            t.start();
            streamThreads.put(streamId, t);
        } else if (vodOption == VODOption.TEARDOWN) {
            // With autoClose, the stream is closed here and 1006 is sent with its view tag; the
            // non-zero check keeps a stream already closed by stopStream from being reported
            // twice. Without autoClose, only a bare 1006 is sent.
            if (autoClose){
                DeviceStreamInfo deviceStreamInfo = findByLiveId(streamId);
                if (null != deviceStreamInfo && 0 != deviceStreamInfo.getLiveid()) {
                    stopStream(deviceStreamInfo);
                    handler.sendMessage(messageHandler.obtainMessage(1006, deviceStreamInfo.getView().getTag()));
                }
            }else{
                handler.sendEmptyMessage(1006);
            }
        }
    }

    /**
     * Audio follows one stream at a time: the current binding is released, then rebound to this
     * stream's live id. If no entry matches, audio is left unchanged.
     */
    public void selectAudioStream(String deviceId, int cameraIndex) {
        if (null != audioDevice) {
            DeviceStreamInfo streamInfo = findStream(deviceId, cameraIndex);
            if (null != streamInfo) {
                audioDevice.releaseAudio();
                audioDevice.setParam(streamInfo.getLiveid(), deviceId);
                audioDevice.initWorkMode(true, false);
            }
        }
    }

    public void setAudioPlaying(boolean playing) {
        if (null != audioDevice) {
            // Playback resumes only when both playing and audioPlayEnabled are true; any other
            // combination pauses it.
            if (playing && audioPlayEnabled) {
                audioDevice.resumeAudioPlay();
            } else {
                audioDevice.pauseAudioPlay();
            }
        }
    }

    public YuvGlRenderer getRenderer() {
        return renderer;
    }

    /**
     * 把没关闭的推流踢掉
     */
    public void stopAllStreams() {
        // Entries remain in the list with live id 0, so a later device-online event can reopen
        // them.
        running = false;
        for (int i = 0; i < streams.size(); i++) {
            stopStream(streams.get(i));
        }
    }

    /**
     * Does not stop render threads or SDK streams, and the maps used to find them are cleared
     * here, so stopAllStreams must come first. An exception is printed and the remaining steps are
     * skipped.
     */
    public void release() {
        try {
            if (audioDevice != null) {
                audioDevice.releaseAudio();
                audioDevice.releaseStreamIds();
                audioDevice.destroyAudio();
                audioDevice = null;
            }
            // With the renderer null, later stopStream calls skip renderer.release.
            renderer = null;
            renderThreads.clear();

            streams.clear();
            media.removeMediaStreamStateCallback(this);
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * With isDelete false, the entry is kept with live id 0 so the next device-online event can
     * reopen it; with true, it is forgotten.
     */
    public void closeStream(String deviceId, int cameraIndex, boolean isDelete) {
        DeviceStreamInfo streamInfo = findStream(deviceId, cameraIndex);
        if (null != streamInfo) {
            stopStream(streamInfo);
            if (isDelete) {
                streams.remove(streamInfo);
            }
        }
    }

    private void stopStream(DeviceStreamInfo streamInfo) {
        if (null != streamInfo) {
            RenderThread renderThread = renderThreads.get(streamInfo.getDeviceId() + streamInfo.getCameraIndex());
            if (renderThread != null) {
                // running ends the loop and interrupt wakes it from its 25 ms sleep; join then
                // waits until it has stopped requesting renders before the renderer is released.
                renderThread.running = false;
                renderThread.interrupt();
                try {
                    renderThread.join();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            renderThreads.remove(streamInfo.getDeviceId() + streamInfo.getCameraIndex());

            long streamId = streamInfo.getLiveid();
            HmLog.e("SurfaceViewForCamera", "close Stream liveId==" + streamId);
            HmLog.i(tag, "close Stream liveId==" + streamId);
            // A live id of 0 means nothing is open, so the poll thread, renderer and SDK close
            // steps are skipped.
            if (0 != streamId) {
                Thread t = streamThreads.get(streamId);
                if (t != null) {
                    t.interrupt();
                    streamThreads.remove(streamId);
                }
                if (renderer != null) {
                    renderer.release();
                }
                media.closeStream(streamId);
                // Passing false always pauses, whatever audioPlayEnabled holds.
                setAudioPlaying(false);
            }
            // Reset last, so that TEARDOWN, findByLiveId and onDeviceStateEvent all treat the
            // entry as closed.
            streamInfo.setLiveid(0);
        }
    }

    /**
     * Bound to the looper of the thread that builds the manager. It relays every message to the
     * caller's handler with the same what and obj, except 8001, whose obj is a Long stream id that
     * is replaced by that stream's view tag; an 8001 for an unknown id is dropped.
     */
    Handler messageHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what != 8001) {
                handler.sendMessage(messageHandler.obtainMessage(msg.what,msg.obj));
            }else{
                long streamId = (Long) msg.obj;
                DeviceStreamInfo streamInfo = findByLiveId(streamId);
                if (streamInfo != null) {
                    handler.sendMessage(messageHandler.obtainMessage(8001, findByLiveId(streamId).getView().getTag()));
                }
            }
        }
    };

    /**
     * 设置多画面的子视频是否渲染
     */
    public void setRenderingEnabled(String deviceId, int cameraIndex, boolean rendering) {
        // Pauses or resumes redraw requests without stopping the thread; has no effect before
        // startVideo has created the thread.
        RenderThread rt = renderThreads.get(deviceId + cameraIndex);
        if (rt != null) {
            rt.rendering = rendering;
        }
    }

    /**
     * Redraw pump for one surface: while running, it requests a frame about every 25 ms, roughly
     * 40 per second, when rendering is true. Both flags are volatile because other threads write
     * them while this thread reads them.
     */
    class RenderThread extends Thread {
        public volatile boolean running = true;
        public volatile boolean rendering = true;
        GLSurfaceView surfaceView;


        public RenderThread(boolean rendering, GLSurfaceView surfaceView) {
            this.rendering = rendering;
            this.surfaceView = surfaceView;
        }

        @Override
        public void run() {
            while (running) {
                if (rendering) {
                    try {
                        surfaceView.requestRender();
                        Thread.sleep(25);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * 恢复或暂停音频录制
     */
    public void setAudioRecording(boolean enabled) {
        if (null != audioDevice) {
            if (enabled) {
                audioDevice.resumeAudioRecord();
            } else {
                audioDevice.pauseAudioRecord();
            }
        }
    }

    /**
     * 显示与隐藏除指定画面之外的其他视频
     */
    public void setStreamVisibility(String deviceId, int cameraIndex, boolean visibility) {
        for (int i = 0; i < streams.size(); i++) {
            DeviceStreamInfo streamInfo = streams.get(i);
            // The condition reduces to "not the same device and camera": for target ("A",0),
            // entries ("A",1) and ("B",0) change and ("A",0) is left alone.
            if (!streamInfo.getDeviceId().equals(deviceId) ||
                    (streamInfo.getDeviceId().equals(deviceId) && streamInfo.getCameraIndex() != cameraIndex)) {
                RenderThread rt = renderThreads.get(streamInfo.getDeviceId() + streamInfo.getCameraIndex());
                // Entries not yet started have no surface or render thread and are skipped; hiding
                // a stream also stops its redraw requests.
                if (streamInfo.getgLSurfaceView() != null && rt != null) {
                    if (!visibility) {
                        rt.rendering = false;
                        streamInfo.getgLSurfaceView().setVisibility(View.GONE);
                        streamInfo.getView().setVisibility(View.GONE);
                    } else {
                        rt.rendering = true;
                        streamInfo.getgLSurfaceView().setVisibility(View.VISIBLE);
                        streamInfo.getView().setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }
}

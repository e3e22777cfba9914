/*
 * DeviceStreamInfo binds a device id, camera index and stream id to the LinearLayout that shows
 * them. It can also hold a GLSurfaceView and a live id. It holds Android view objects and is not
 * Serializable, so it is meant to live only in memory alongside those views.
 */
package com.torrelia.care.modelBean;

import android.opengl.GLSurfaceView;
import android.widget.LinearLayout;

public class DeviceStreamInfo {

    private String deviceId;

    private int cameraIndex;

    private int streamid;

    private LinearLayout view;

    private GLSurfaceView gLSurfaceView;

    /**
     * liveid is a long that reads 0 until setLiveid is called.
     */
    private long liveid;

    /**
     * Sets only the four identifying fields; gLSurfaceView stays null and liveid stays 0 until
     * their setters run.
     */
    public DeviceStreamInfo(String deviceId, int cameraIndex, int streamid, LinearLayout view) {
        this.deviceId = deviceId;
        this.cameraIndex = cameraIndex;
        this.streamid = streamid;
        this.view = view;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public int getCameraIndex() {
        return cameraIndex;
    }

    public void setCameraIndex(int cameraIndex) {
        this.cameraIndex = cameraIndex;
    }

    public int getStreamid() {
        return streamid;
    }

    public void setStreamid(int streamid) {
        this.streamid = streamid;
    }

    public LinearLayout getView() {
        return view;
    }

    public void setView(LinearLayout view) {
        this.view = view;
    }

    public long getLiveid() {
        return liveid;
    }

    public void setLiveid(long liveid) {
        this.liveid = liveid;
    }

    public GLSurfaceView getgLSurfaceView() {
        return gLSurfaceView;
    }

    /**
     * Stores the given surface view as is; null is accepted and clears the reference.
     */
    public void setgLSurfaceView(GLSurfaceView gLSurfaceView) {
        this.gLSurfaceView = gLSurfaceView;
    }

}

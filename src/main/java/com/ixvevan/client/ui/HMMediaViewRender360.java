/*
 * Draws YUV frames through the native VR renderer on the GL thread. setStreamDecoder sizes three
 * I420 planes and enables drawing. Each onDrawFrame first runs pending GLHandler360 work, then
 * lets the RenderYUVFrame source fill the planes and getWH, uploads them with updateTexture and
 * calls display. rawByteArray2RGBABitmap2 reads the same planes to write the current frame as a
 * JPEG.
 */
package com.ixvevan.client.ui;

import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.opengl.GLSurfaceView;

import com.ixvevan.client.constant.VRProjectionMode;
import com.ixvevan.client.internal.HmLog;
import com.ixvevan.client.jni.NativeVr360;
import com.ixvevan.client.util.GLHandler360;

import java.io.FileOutputStream;
import java.util.Arrays;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

class HMMediaViewRender360 implements GLSurfaceView.Renderer {
    private final String TAG = HMMediaViewRender360.class.getSimpleName();
    private HMAbstractMediaView glMediaView;
    private byte[] yPlane;
    private byte[] uPlane;
    private byte[] vPlane;

    public int yuv_w;
    public int yuv_h;
    public int display_w;
    public int display_h;
    public int gl_w;
    public int gl_h;
    public int play_pos_x;
    public int play_pos_y;
    public int play_pos_x_2;
    public int play_pos_y_2;
    public int pixelsWidth;
    public int pixelsHeight;
    private float fisheyeDegree = 0.0f;
    private static final int PLANE = 3;
    private static final float SCALE = 1.0f;
    private RenderYUVFrame mRenderData;
    int[] getWH = new int[2];
    private int[] frameInfo = new int[3];

    private GLHandler360 mGLHandler360;
    /**
     * Stays false until setStreamDecoder has sized the planes. While false, onDrawFrame draws
     * nothing.
     */
    private boolean prepareYUV = false;

    @Override
    public void onDrawFrame(GL10 gl) {
        // Queued GL work runs before the early return, so it is handled even before any stream
        // size is set.
        if (mGLHandler360 != null) {
            mGLHandler360.dealMessage();
        }

        if (!prepareYUV) {
            return;
        }

        if (null != yPlane && mRenderData != null) {
            mRenderData.onRenderData(yPlane, uPlane, vPlane, getWH, frameInfo);
        }

        // getWH is filled only by the frame source, and a width of zero means no frame. display is
        // still called then, but updateTexture and linkSucces are skipped. linkSucces fires on
        // every frame that has data, not only the first.
        if (getWH[0] > 0) {
            NativeVr360.getInstance().updateTexture(getWH[0], getWH[1], PLANE, fisheyeDegree, yPlane, uPlane,
                    vPlane);
            if (null != this.glMediaView) {
                glMediaView.linkSucces();
            }
        }
        NativeVr360.getInstance().display();
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        NativeVr360.getInstance().setSize(width, height);
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        // Scale 1.0 and the Dome180 projection are applied each time the GL surface is created.
        NativeVr360.getInstance().VRRenderManager(SCALE, VRProjectionMode.VRProjectionModeDome180.intValue());
    }

    public void setFisheyeDegree(float degree) {
        fisheyeDegree = degree;
    }

    public void setGLMediaView(HMAbstractMediaView media) {
        glMediaView = media;
    }

    public void setGLHandler(GLHandler360 glHandler) {
        mGLHandler360 = glHandler;
    }

    public void setYuvDataRender(RenderYUVFrame render) {
        mRenderData = render;
    }

    /**
     * I420 layout: a full-size Y plane and quarter-size U and V planes. For example, 1280x720
     * gives 921600 Y bytes and 230400 bytes each for U and V. Y 0 with chroma 0x80 gives a black
     * frame. An OutOfMemoryError is only logged.
     */
    private void initYUV(int width, int height) {
        int ySize = width * height;
        int uvSize = ySize / 4;
        try {
            yPlane = new byte[ySize];
            uPlane = new byte[uvSize];
            vPlane = new byte[uvSize];
            Arrays.fill(yPlane, 0, ySize, (byte) 0);
            Arrays.fill(uPlane, 0, uvSize, (byte) 0x80);
            Arrays.fill(vPlane, 0, uvSize, (byte) 0x80);
        } catch (java.lang.OutOfMemoryError e) {
            HmLog.e(TAG, "OutOfMemoryError");
        }
    }

    public void setStreamDecoder(int width, int height) {
        boolean isChange = false;
        // Drawing is paused while the planes may be replaced, then re-enabled. Calling again with
        // the same size keeps the existing arrays and their contents.
        prepareYUV = false;
        if (yuv_w != width || yuv_h != height) {
            yuv_w = width;
            yuv_h = height;
            isChange = true;
        }

        if (isChange) {
            initYUV(yuv_w, yuv_h);
        }
        prepareYUV = true;
    }

    public void doubleClick() {
        NativeVr360.getInstance().doubleClick();
    }


    public void rawByteArray2RGBABitmap2(FileOutputStream fos) {
        if (yPlane == null) {
            return;
        }
        int uvIndex = yuv_w * yuv_h;
        // NV21 needs width*height*3/2 bytes: the Y plane, then one V,U pair per 2x2 block. For 4x2
        // that is 8 Y bytes plus 2 pairs, 12 bytes in all.
        byte[] data = new byte[yuv_w * yuv_h * 3 / 2];
        System.arraycopy(yPlane, 0, data, 0, uvIndex);//y
        // NV21: Y 平面之后为交错的 V/U
        int srcIndex = 0;
        for (int i = 0; i < yuv_h / 2; i++) {
            for (int j = 0; j < yuv_w / 2; j++) {
                data[uvIndex++] = vPlane[srcIndex];
                data[uvIndex++] = uPlane[srcIndex];
                srcIndex++;
            }
        }
        // 压缩为 JPEG 写入输出流
        if (yuv_w > 0 && yuv_h > 0) {
            YuvImage image = new YuvImage(data, ImageFormat.NV21, yuv_w, yuv_h, null);
            // JPEG quality is 100. The stream is not closed here, so the caller keeps ownership of
            // fos.
            image.compressToJpeg(new Rect(0, 0, yuv_w, yuv_h), 100, fos);
        }
    }

    public interface RenderYUVFrame {
        int onRenderData(byte[] yPlane, byte[] uPlane, byte[] vPlane, int[] getWH, int[] frameInfo);
    }
}

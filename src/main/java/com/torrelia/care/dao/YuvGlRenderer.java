/*
 * Frames move between two threads through frameLock: the handler thread decodes into the pull
 * planes and swaps them with the frame planes, and the GL thread copies the frame planes into
 * direct buffers before uploading them. pullTask keeps reposting itself while pulling is set, and
 * both setLiveStreamId and setVideoSize start it. A pull does nothing until a positive stream id
 * is set and setVideoSize has allocated the planes. Zoom, pan and scale mode are volatile fields
 * that any thread may set, and each draw reads their latest values.
 */
package com.torrelia.care.dao;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;

import com.ixvevan.client.Media;
import com.ixvevan.client.constant.HmError;

import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Draws the decoded I420 frames of one stream with GLES 2 (three luminance textures, YUV to RGB in
 * the fragment shader). Frames are pulled from Media on the Handler it is given, every
 * PULL_INTERVAL_MS, independent of the GL thread; the GL thread only uploads the last frame pulled.
 * The first frame of a stream tells the screen that the stream has started (the media view's
 * onStreamResumed, or message 8001 with the stream id when there is no media view), and every
 * frame's time (seconds) goes to the media view's time-stamp listener.
 */
public class YuvGlRenderer implements GLSurfaceView.Renderer {

    private static final String TAG = "YuvGlRenderer";

    /** Half the stand-in's and the cameras' 40 ms frame period, so no frame is skipped. */
    private static final int PULL_INTERVAL_MS = 20;

    private static final String VERTEX_SHADER =
            "attribute vec4 aPosition;\n"
                    + "attribute vec2 aTexCoord;\n"
                    + "uniform vec2 uScale;\n"
                    + "uniform vec2 uOffset;\n"
                    + "varying vec2 vTexCoord;\n"
                    + "void main() {\n"
                    + "  gl_Position = vec4(aPosition.xy * uScale + uOffset, 0.0, 1.0);\n"
                    + "  vTexCoord = aTexCoord;\n"
                    + "}\n";

    private static final String FRAGMENT_SHADER =
            "precision mediump float;\n"
                    + "varying vec2 vTexCoord;\n"
                    + "uniform sampler2D uTexY;\n"
                    + "uniform sampler2D uTexU;\n"
                    + "uniform sampler2D uTexV;\n"
                    + "void main() {\n"
                    + "  float y = 1.1643 * (texture2D(uTexY, vTexCoord).r - 0.0625);\n"
                    + "  float u = texture2D(uTexU, vTexCoord).r - 0.5;\n"
                    + "  float v = texture2D(uTexV, vTexCoord).r - 0.5;\n"
                    + "  gl_FragColor = vec4(y + 1.5958 * v, y - 0.39173 * u - 0.8129 * v, y + 2.017 * u, 1.0);\n"
                    + "}\n";

    /** A full-screen quad as a triangle strip; texture row 0 is the picture's top. */
    private static final float[] VERTICES = {-1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f};
    private static final float[] TEX_COORDS = {0f, 1f, 1f, 1f, 0f, 0f, 1f, 0f};

    private final Handler handler;
    private final Media media;
    private HmAbstractGLMediaView mediaView;

    /**
     * Written under frameLock but also volatile; 0 means no stream, and pullFrame skips any id of
     * 0 or less.
     */
    private volatile long streamId;
    private volatile boolean pulling;
    /**
     * False until the first frame of the current stream is pulled; setLiveStreamId and release
     * reset it so the next frame is reported as the start.
     */
    private boolean started;
    private boolean debugTiming;

    private final Object frameLock = new Object();
    private int videoWidth;
    private int videoHeight;
    // Pulled into the pull planes, then swapped with the frame planes that the GL thread uploads.
    private byte[] pullY, pullU, pullV;
    /**
     * Planes of the last frame pulled, in I420 layout; only read or swapped under frameLock.
     */
    private byte[] frameY, frameU, frameV;
    private int frameWidth, frameHeight;
    /**
     * Set by pullFrame; cleared by allocate and release. onDrawFrame and writeJpeg do nothing
     * while it is false.
     */
    private boolean frameReady;
    /**
     * Out parameters of getVideoDecodedData: wh gets the frame's width and height, pts its time.
     */
    private final int[] wh = new int[2];
    private final int[] pts = new int[1];

    // Display: 1 keeps the picture's aspect inside the view (portrait), 2 fills the view (landscape).
    private volatile int scaleMode = 1;
    private volatile float zoom = 1f;
    private volatile float panX, panY;
    /**
     * Set by setVideoSize or requestResize; onDrawFrame clears it once it has rebuilt the upload
     * buffers.
     */
    private volatile boolean resizeRequested;

    // GL thread state.
    private int program;
    private int positionHandle, texCoordHandle, scaleHandle, offsetHandle;
    private final int[] textures = new int[3];
    /**
     * Size the direct upload buffers were made for; onSurfaceCreated zeroes it so the first draw
     * on a new surface rebuilds them.
     */
    private int textureWidth, textureHeight;
    private int surfaceWidth, surfaceHeight;
    private FloatBuffer vertexBuffer, texCoordBuffer;
    private ByteBuffer yPlane, uPlane, vPlane;

    /**
     * Runs on the handler and posts itself again after PULL_INTERVAL_MS, so one chain keeps
     * pulling until pulling is cleared.
     */
    private final Runnable pullTask = new Runnable() {
        @Override
        public void run() {
            // When release clears the flag while a run is under way, that run may still repost,
            // but the next run stops here without reposting.
            if (!pulling) {
                return;
            }
            pullFrame();
            handler.postDelayed(this, PULL_INTERVAL_MS);
        }
    };

    public YuvGlRenderer(Handler handler, Media media, Context context) {
        this.handler = handler;
        this.media = media;
    }

    public void setMediaView(HmAbstractGLMediaView mediaView) {
        this.mediaView = mediaView;
    }

    /**
     * The stream to pull from; the next frame pulled counts as that stream's start.
     */
    public void setLiveStreamId(long streamId) {
        // Id and flag change together under the lock, so pullFrame cannot pair the new stream with
        // the old started flag.
        synchronized (frameLock) {
            this.streamId = streamId;
            started = false;
        }
        // Does nothing when the chain is already running.
        startPulling();
    }

    /**
     * The stream's picture size, known once the stream is created: sizes the planes.
     */
    public void setVideoSize(int width, int height) {
        synchronized (frameLock) {
            // Planes are reallocated only on the first call or when the size changes; allocate
            // also clears frameReady, so a frame of the old size is never drawn.
            if (width != videoWidth || height != videoHeight || pullY == null) {
                allocate(width, height);
                resizeRequested = true;
            }
        }
        startPulling();
    }

    public void setDebugTiming(boolean debugTiming) {
        this.debugTiming = debugTiming;
    }

    /**
     * Asks the GL thread to rebuild its textures (and view scale) at the next frame.
     */
    public void requestResize(boolean resize) {
        // Passing false withdraws a request that has not yet been handled.
        resizeRequested = resize;
    }

    /**
     * Stops pulling and forgets the stream and its last frame.
     */
    public void release() {
        // Cleared before removing the queued run, so a run already in progress ends the chain on
        // its next turn.
        pulling = false;
        handler.removeCallbacks(pullTask);
        synchronized (frameLock) {
            // With id 0, every later pull returns early until a new stream is set.
            streamId = 0;
            started = false;
            frameReady = false;
        }
    }

    public void setScaleMode(int scaleMode) {
        this.scaleMode = scaleMode;
    }

    /**
     * Zoom factor of the current pinch, at least 1 (the whole picture).
     */
    public void setZoom(float zoom) {
        // A value below 1, for example 0.5, becomes 1, so the picture never shrinks below its fit
        // or fill size.
        this.zoom = Math.max(1f, zoom);
    }

    /**
     * Offset of the current drag in view pixels; kept within the zoomed picture's edges.
     */
    public void setPan(float dx, float dy) {
        // Stored as given; onDrawFrame clamps the offset against the current scale on every draw.
        panX = dx;
        panY = dy;
    }

    public void resetTransform() {
        zoom = 1f;
        panX = 0f;
        panY = 0f;
    }

    /**
     * Writes the last frame pulled as a JPEG (the live screen's snapshot). False while no frame
     * has come.
     */
    public boolean writeJpeg(OutputStream out) {
        int w;
        int h;
        int[] argb;
        // Converts while holding the lock, so pullFrame cannot swap the planes mid-read and waits
        // until the conversion ends.
        synchronized (frameLock) {
            if (!frameReady || frameWidth <= 0 || frameHeight <= 0) {
                return false;
            }
            w = frameWidth;
            h = frameHeight;
            argb = new int[w * h];
            for (int row = 0; row < h; row++) {
                for (int col = 0; col < w; col++) {
                    // Each U and V sample covers a 2x2 block of pixels; for example, with w = 640,
                    // row 3 and column 5 give c = 1 * 320 + 2 = 322.
                    int c = (row / 2) * (w / 2) + col / 2;
                    // Same limited-range formula as the fragment shader: Y of 16 maps to 0 and Y
                    // of 235 to about 255, that is 1.1643 * 219.
                    float y = 1.1643f * ((frameY[row * w + col] & 0xff) - 16);
                    float u = (frameU[c] & 0xff) - 128;
                    float v = (frameV[c] & 0xff) - 128;
                    int r = clamp(y + 1.5958f * v);
                    int g = clamp(y - 0.39173f * u - 0.8129f * v);
                    int b = clamp(y + 2.017f * u);
                    // Packs an opaque pixel in the ARGB_8888 order that createBitmap expects.
                    argb[row * w + col] = 0xff000000 | (r << 16) | (g << 8) | b;
                }
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(argb, w, h, Bitmap.Config.ARGB_8888);
        // Quality 100; the result is whatever compress reports, and the bitmap is recycled either
        // way.
        boolean written = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        bitmap.recycle();
        return written;
    }

    private static int clamp(float value) {
        // Out-of-range channels are clipped and the rest truncated: -3 gives 0, 270.4 gives 255,
        // 12.9 gives 12.
        return value < 0f ? 0 : value > 255f ? 255 : (int) value;
    }

    private void allocate(int width, int height) {
        // I420 sizes: for 1280x720, Y takes 921600 bytes, and U and V take 230400 each. Both plane
        // sets get the same sizes, so swapping them keeps the sizes matched.
        int ySize = width * height;
        videoWidth = width;
        videoHeight = height;
        pullY = new byte[ySize];
        pullU = new byte[ySize / 4];
        pullV = new byte[ySize / 4];
        frameY = new byte[ySize];
        frameU = new byte[ySize / 4];
        frameV = new byte[ySize / 4];
        frameReady = false;
    }

    private void startPulling() {
        // A call while the chain is running does nothing, so at most one chain is started this
        // way.
        if (!pulling) {
            pulling = true;
            handler.post(pullTask);
        }
    }

    private void pullFrame() {
        long id;
        boolean first;
        synchronized (frameLock) {
            id = streamId;
            // An early return skips this pull only; the task still reposts itself and tries again
            // next time.
            if (id <= 0 || pullY == null) {
                return;
            }
            long begin = SystemClock.elapsedRealtime();
            // Decodes into the pull planes, which no other thread reads. On any result other than
            // HM_OK, the frame planes and frameReady stay as they were, so the last frame is still
            // drawn.
            int res = media.getVideoDecodedData(id, pullY, pullU, pullV, wh, pts);
            if (res != HmError.HM_OK.intValue()) {
                return;
            }
            if (debugTiming) {
                Log.d(TAG, "frame " + wh[0] + "x" + wh[1] + " of stream " + id + " decoded in "
                        + (SystemClock.elapsedRealtime() - begin) + " ms");
            }
            // Swaps references instead of copying: the new frame becomes the frame planes, and the
            // old ones receive the next pull.
            byte[] t = frameY;
            frameY = pullY;
            pullY = t;
            t = frameU;
            frameU = pullU;
            pullU = t;
            t = frameV;
            frameV = pullV;
            pullV = t;
            // Drawing and snapshots use the size the decoder reports for this frame, not the size
            // given to setVideoSize.
            frameWidth = wh[0];
            frameHeight = wh[1];
            frameReady = true;
            // True for only one frame per stream, until setLiveStreamId or release resets started.
            first = !started;
            started = true;
        }
        // Listeners and the message run on the handler thread, outside frameLock.
        if (mediaView != null) {
            if (first && mediaView.streamLinkStatusListener != null) {
                mediaView.streamLinkStatusListener.onStreamResumed();
            }
            if (mediaView.videoTimeStampListener != null) {
                mediaView.videoTimeStampListener.onVideoTimeStamp(pts[0]);
            }
        } else if (first) {
            handler.sendMessage(handler.obtainMessage(8001, id));
        }
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        // Runs on the GL thread whenever the surface is created. Earlier GL objects do not carry
        // over to a new context, so the program and textures are built again here.
        program = createProgram();
        positionHandle = GLES20.glGetAttribLocation(program, "aPosition");
        texCoordHandle = GLES20.glGetAttribLocation(program, "aTexCoord");
        scaleHandle = GLES20.glGetUniformLocation(program, "uScale");
        offsetHandle = GLES20.glGetUniformLocation(program, "uOffset");
        vertexBuffer = floatBuffer(VERTICES);
        texCoordBuffer = floatBuffer(TEX_COORDS);
        // Three textures, on units 0 to 2, for the Y, U and V planes.
        GLES20.glGenTextures(3, textures, 0);
        // Zero forces the next draw to rebuild the upload buffers for the new context.
        textureWidth = 0;
        textureHeight = 0;
        GLES20.glClearColor(0f, 0f, 0f, 1f);
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        surfaceWidth = width;
        surfaceHeight = height;
        // The view size is kept so that each draw can work out the aspect and the pan in clip
        // space.
        GLES20.glViewport(0, 0, width, height);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        // Cleared first, so the view shows black while no frame is ready.
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        int w;
        int h;
        synchronized (frameLock) {
            if (!frameReady || frameWidth <= 0 || frameHeight <= 0) {
                return;
            }
            w = frameWidth;
            h = frameHeight;
            // Direct buffers are rebuilt only when the frame size changes or a resize is
            // requested; otherwise they are reused each frame.
            if (resizeRequested || w != textureWidth || h != textureHeight) {
                yPlane = ByteBuffer.allocateDirect(w * h);
                uPlane = ByteBuffer.allocateDirect(w * h / 4);
                vPlane = ByteBuffer.allocateDirect(w * h / 4);
                textureWidth = w;
                textureHeight = h;
                resizeRequested = false;
            }
            // Copied under the lock so the planes cannot be swapped mid-copy; the GL upload then
            // runs outside the lock, and position(0) makes it read from the start.
            yPlane.clear();
            yPlane.put(frameY, 0, w * h).position(0);
            uPlane.clear();
            uPlane.put(frameU, 0, w * h / 4).position(0);
            vPlane.clear();
            vPlane.put(frameV, 0, w * h / 4).position(0);
        }
        GLES20.glUseProgram(program);
        // Luminance rows are tightly packed; the default 4-byte alignment would misread any row
        // whose width is not a multiple of 4, such as a chroma width of 90.
        GLES20.glPixelStorei(GLES20.GL_UNPACK_ALIGNMENT, 1);
        upload(0, "uTexY", yPlane, w, h);
        upload(1, "uTexU", uPlane, w / 2, h / 2);
        upload(2, "uTexV", vPlane, w / 2, h / 2);

        // Picture scale in the view: fit (mode 1) or fill (mode 2), then the pinch zoom.
        float videoAspect = (float) w / h;
        // Before onSurfaceChanged, the view aspect falls back to the video's own aspect, which
        // leaves both scales at 1.
        float viewAspect = surfaceHeight > 0 ? (float) surfaceWidth / surfaceHeight : videoAspect;
        float sx = 1f;
        float sy = 1f;
        // Example: 16:9 video (1.778) in a 9:16 portrait view (0.5625) is wider. Fit gives sy =
        // 0.316 with the full width kept, while fill gives sx = 3.16 with the full height kept and
        // the sides cropped.
        boolean wider = videoAspect > viewAspect;
        if (scaleMode == 2) {
            if (wider) {
                sx = videoAspect / viewAspect;
            } else {
                sy = viewAspect / videoAspect;
            }
        } else {
            if (wider) {
                sy = viewAspect / videoAspect;
            } else {
                sx = videoAspect / viewAspect;
            }
        }
        sx *= zoom;
        sy *= zoom;
        // Pan turns from pixels into clip units (2 / view size) and y is negated, because view y
        // grows downward while clip y grows upward; for example, 540 px on a 1080-wide view
        // becomes 1.0.
        float ox = surfaceWidth > 0 ? 2f * panX / surfaceWidth : 0f;
        float oy = surfaceHeight > 0 ? -2f * panY / surfaceHeight : 0f;
        // The quad spans -s..s around the offset, so an offset within ±(s - 1) keeps its edges at
        // or beyond the view's; with sx = 2, ox stays in -1..1, and at a scale of 1 or less there
        // is no pan.
        float maxX = Math.max(0f, sx - 1f);
        float maxY = Math.max(0f, sy - 1f);
        ox = Math.max(-maxX, Math.min(maxX, ox));
        oy = Math.max(-maxY, Math.min(maxY, oy));
        GLES20.glUniform2f(scaleHandle, sx, sy);
        GLES20.glUniform2f(offsetHandle, ox, oy);

        GLES20.glEnableVertexAttribArray(positionHandle);
        // Two floats per vertex from the direct buffers; the strip draws the quad from the four
        // vertices.
        GLES20.glVertexAttribPointer(positionHandle, 2, GLES20.GL_FLOAT, false, 0, vertexBuffer);
        GLES20.glEnableVertexAttribArray(texCoordHandle);
        GLES20.glVertexAttribPointer(texCoordHandle, 2, GLES20.GL_FLOAT, false, 0, texCoordBuffer);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glDisableVertexAttribArray(positionHandle);
        GLES20.glDisableVertexAttribArray(texCoordHandle);
    }

    private void upload(int unit, String sampler, ByteBuffer plane, int width, int height) {
        // The whole texture is specified again on every draw, with linear filtering and clamped
        // edges.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0 + unit);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textures[unit]);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_LUMINANCE, width, height, 0,
                GLES20.GL_LUMINANCE, GLES20.GL_UNSIGNED_BYTE, plane);
        // Points the shader's sampler at the same unit the plane was bound to.
        GLES20.glUniform1i(GLES20.glGetUniformLocation(program, sampler), unit);
    }

    private static int createProgram() {
        int vertex = compile(GLES20.GL_VERTEX_SHADER, VERTEX_SHADER);
        int fragment = compile(GLES20.GL_FRAGMENT_SHADER, FRAGMENT_SHADER);
        int p = GLES20.glCreateProgram();
        GLES20.glAttachShader(p, vertex);
        GLES20.glAttachShader(p, fragment);
        GLES20.glLinkProgram(p);
        int[] status = new int[1];
        GLES20.glGetProgramiv(p, GLES20.GL_LINK_STATUS, status, 0);
        // A failed link is only logged; the program id is returned anyway.
        if (status[0] != GLES20.GL_TRUE) {
            Log.e(TAG, "link failed: " + GLES20.glGetProgramInfoLog(p));
        }
        return p;
    }

    private static int compile(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        int[] status = new int[1];
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, status, 0);
        if (status[0] == 0) {
            Log.e(TAG, "shader compile failed: " + GLES20.glGetShaderInfoLog(shader));
        }
        return shader;
    }

    private static FloatBuffer floatBuffer(float[] values) {
        // glVertexAttribPointer needs a direct buffer in native byte order, at 4 bytes per float.
        FloatBuffer b = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        b.put(values).position(0);
        return b;
    }
}

package com.torrelia.care.scan.decode;

import android.graphics.Rect;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.torrelia.care.scan.camera.CameraManager;
import com.torrelia.care.viewer.CaptureActivity;

import net.sourceforge.zbar.Image;
import net.sourceforge.zbar.ImageScanner;
import net.sourceforge.zbar.Symbol;

/**
 * Runs the scan loop of CaptureActivity: asks the camera for one preview frame at a time, scans
 * it on a decode thread with the activity's zbar scanner (within the activity's crop rectangle)
 * and hands a found code to CaptureActivity.handleDecode on the main thread. After a code is
 * handed on, the loop waits for restartPreviewAndDecode.
 */
public final class CaptureHandler extends Handler {

    private static final int DECODE = 1;
    private static final int DECODE_SUCCEEDED = 2;
    private static final int DECODE_FAILED = 3;

    private enum State {
        PREVIEW, SUCCESS, DONE
    }

    private final CaptureActivity activity;
    private final CameraManager cameraManager;
    private final HandlerThread decodeThread;
    private final Handler decodeHandler;
    private State state;

    /**
     * @param decodeMode the kinds of codes to read (0x200: QR codes). The scanner behind zbar's API
     *                   reads them with the activity's configuration as it is.
     */
    public CaptureHandler(CaptureActivity activity, CameraManager cameraManager, int decodeMode) {
        super(Looper.getMainLooper());
        this.activity = activity;
        this.cameraManager = cameraManager;
        decodeThread = new HandlerThread("decode");
        decodeThread.start();
        decodeHandler = new Handler(decodeThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == DECODE) {
                    decode((byte[]) msg.obj, msg.arg1, msg.arg2);
                }
            }
        };
        state = State.SUCCESS;
        cameraManager.startPreview();
        restartPreviewAndDecode();
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case DECODE_SUCCEEDED:
                state = State.SUCCESS;
                activity.handleDecode((Symbol) message.obj);
                break;
            case DECODE_FAILED:
                // No code in this frame: scan the next one.
                state = State.PREVIEW;
                cameraManager.requestPreviewFrame(decodeHandler, DECODE);
                break;
            default:
                break;
        }
    }

    /** Starts scanning again after a code was handed on. */
    public void restartPreviewAndDecode() {
        if (state == State.SUCCESS) {
            state = State.PREVIEW;
            cameraManager.requestPreviewFrame(decodeHandler, DECODE);
            activity.drawViewfinder();
        }
    }

    /** Stops the preview and the decode thread; no code is handed on afterwards. */
    public void quitSynchronously() {
        state = State.DONE;
        cameraManager.stopPreview();
        decodeThread.quit();
        try {
            decodeThread.join(500L);
        } catch (InterruptedException e) {
            // continue shutting down
        }
        removeMessages(DECODE_SUCCEEDED);
        removeMessages(DECODE_FAILED);
    }

    /** Runs on the decode thread. */
    private void decode(byte[] data, int width, int height) {
        Image barcode = new Image(width, height, "Y800");
        barcode.setData(data);
        Rect crop = cropInFrame(width, height);
        barcode.setCrop(crop.left, crop.top, crop.width(), crop.height());
        ImageScanner scanner = activity.getScanner();
        Symbol found = null;
        if (scanner.scanImage(barcode) != 0) {
            for (Symbol symbol : scanner.getResults()) {
                found = symbol;
                break;
            }
        }
        if (found != null) {
            obtainMessage(DECODE_SUCCEEDED, found).sendToTarget();
        } else {
            sendEmptyMessage(DECODE_FAILED);
        }
    }

    /**
     * The activity's crop rectangle (screen pixels) in frame pixels: the frame shows the screen's
     * scan image area, so the crop is scaled from that area to the frame.
     */
    private Rect cropInFrame(int width, int height) {
        Rect crop = activity.getCropRect();
        Rect scan = activity.getScanImageRect();
        if (crop == null || scan.width() <= 0 || scan.height() <= 0) {
            return new Rect(0, 0, width, height);
        }
        int left = Math.max(0, (crop.left - scan.left) * width / scan.width());
        int top = Math.max(0, (crop.top - scan.top) * height / scan.height());
        int right = Math.min(width, (crop.right - scan.left) * width / scan.width());
        int bottom = Math.min(height, (crop.bottom - scan.top) * height / scan.height());
        return new Rect(left, top, right, bottom);
    }
}

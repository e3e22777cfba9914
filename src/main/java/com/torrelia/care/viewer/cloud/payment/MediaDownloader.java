/*
 * Starts and cancels media downloads through the SDK's Media object and reports progress to an
 * Android Handler. The constructor registers this object as a download listener, and each start
 * call stores the returned task id, which the stop calls cancel. handleDownloadState turns a state
 * and an error into MSG_PROGRESS, MSG_COMPLETE or MSG_ERROR messages, with the percent or the
 * error code in arg1. percent is shared state that goes back to 0 when a download ends, fails or
 * reports an error.
 */
package com.torrelia.care.viewer.cloud.payment;

import android.os.Handler;
import android.os.Message;

import com.ixvevan.client.HmSDK;
import com.ixvevan.client.Media;
import com.ixvevan.client.callback.DownloadMediaListener;
import com.ixvevan.client.constant.DownloadMediaState;
import com.ixvevan.client.constant.HmError;
import com.ixvevan.client.internal.HmLog;

public class MediaDownloader implements DownloadMediaListener {
    private static final String TAG = "DownloadVideoHandler";
    private Media media;
    private Handler handler;
    /**
     * Only one task id is kept, so starting a second download means the stop methods cancel only
     * the newer one.
     */
    private long taskId;
    int percent;
    int retryCount;
    public static final int MSG_PROGRESS = 2001;
    public static final int MSG_COMPLETE = 2002;
    public static final int MSG_ERROR = 2003;
    public static final int MSG_CANCELLED = 2004;
    public static final int MSG_RETRY = 2005;
    public static final int MSG_STOPPED = 2006;
    public MediaDownloader(android.os.Handler handler) {
        this.handler = handler;
        media = HmSDK.getInstance().getMedia();
        // Registration happens at construction, so download callbacks can reach this object as
        // soon as it exists.
        media.addDownloadMediaListener(this);
    }

    public void startCloudDownload(String did, int channel, String id, int type, String filepath) {
        taskId = media.downloadCloudMedia(did, channel, id, type, filepath);
    }

    public void startRecordDownload(String did, int channel, String id, int type, String filepath) {
        taskId = media.downloadRecordMedia(did, channel,id,type, filepath);
    }

    public boolean stopCloudDownload() {
        return media.cancelCloudDownload(taskId);
    }

    public boolean stopRecordDownload() {
        return media.cancelRecordDownload(taskId);
    }

    private void handleDownloadState(int downloadLength, int totalLength, DownloadMediaState state, HmError error) {
        if (error == HmError.HM_OK) {
            if (state.intValue() == DownloadMediaState.PROCESS.intValue()) {
                // Float division is used so the fraction is not cut to 0 first; 300 of 1200 gives
                // 25. With a total of 0, any downloaded amount above 0 gives infinity, which the
                // cap below turns into 99.
                percent = (int) (((float) downloadLength / totalLength) * 100);

                //强制处理下载过程中downloadLength>totalLength的错误问题
                if (downloadLength > totalLength) {
                    HmLog.i(TAG, "download err,downloadLength>totalLength: " + downloadLength + "," + totalLength);
                    // Progress stays below the 100 that only the END state sends.
                    percent = 99;
                }
                //当percent小于6时，设置percent=6
                if (percent < 6) {
                    // With non-negative lengths, progress messages therefore carry arg1 values
                    // from 6 to 100.
                    percent = 6;
                }
                HmLog.e(TAG, "percent:" + percent);
                Message msg = Message.obtain();
                msg.what = MSG_PROGRESS;
                msg.arg1 = percent;
                handler.sendMessage(msg);
            } else if (state.intValue() == DownloadMediaState.END.intValue()) {
                Message msg = Message.obtain();
                msg.what = MSG_COMPLETE;
                msg.arg1 = 100;
                handler.sendMessage(msg);
                // The reset takes place after the message is sent, so the next download starts
                // counting from 0.
                percent = 0;
            } else if (state.intValue() == DownloadMediaState.FAIL.intValue()) {
                // A failure reported together with HM_OK only resets percent and sends no message
                // to the handler.
                percent = 0;
            }
        } else {
            HmLog.i(TAG, "download err,code: " + error.intValue());
            Message msg = Message.obtain();
            msg.what = MSG_ERROR;
            // Any error other than HM_OK is reported with its numeric code, whatever the state
            // value is.
            msg.arg1 = error.intValue();
            handler.sendMessage(msg);
            percent = 0;
        }
    }
    @Override
    public void onVideoDownloadProgress(long taskId, int downloadLength, int totalLength) {
    }
}

package com.ixvevan.client.callback;

/**
 * Progress of a record or cloud download; errorCode is the raw native code.
 */
public interface DownloadMediaListener {
    void onVideoDownloadProgress(long taskId, int progress, int errorCode);
}

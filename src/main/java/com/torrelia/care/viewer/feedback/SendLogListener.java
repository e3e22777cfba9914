package com.torrelia.care.viewer.feedback;

/**
 * Outcome of downloading one device log, by its log id.
 */
public interface SendLogListener {

    void onDownloadFailed(String logId);

    void onDownloadSuccess(String logId);
}

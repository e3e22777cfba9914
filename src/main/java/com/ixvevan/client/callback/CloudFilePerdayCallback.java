package com.ixvevan.client.callback;

import com.ixvevan.client.constant.HmError;

/**
 * hasInfo and dateCount arrive as separate arguments. Nothing here checks that dateCount matches
 * hasInfo.length.
 */
public interface CloudFilePerdayCallback {
    /**
     * Get daily retrieval result.
     *
     * @param start time of daily retrieval.
     * @param end time of daily retrieval.
     * @param hasInfo per-day information flags
     * @param dateCount number of entries in hasInfo
     * @param reserved reserved
     * @param error error
     */
    void onCloudFilePerday(long start, long end, int[] hasInfo, int dateCount, String reserved,
                           HmError error);
}

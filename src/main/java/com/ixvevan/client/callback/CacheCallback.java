package com.ixvevan.client.callback;

import com.ixvevan.client.constant.HmError;

/**
 * Results of reading and clearing the local cache.
 */
public interface CacheCallback {
    void onGetDiskCacheSize(int requestId, int cacheSize);

    void onClearDiskCache(int requestId, HmError error);
}

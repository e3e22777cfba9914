package com.torrelia.care.dao;

import android.content.Context;

import com.torrelia.care.modelBean.UserConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * Per-client store for the signed-in user: the user's config (through UserConfigCache) and the
 * attempt counts that screens keep under their own names.
 */
public class ClientCounter {

    private static ClientCounter instance;

    /**
     * A name never counted reads as 0.
     */
    private final Map<String, Integer> counts = new HashMap<String, Integer>() {
        @Override
        public Integer get(Object key) {
            Integer count = super.get(key);
            return count == null ? 0 : count;
        }
    };

    /**
     * One store per process; the context is not kept.
     */
    public static synchronized ClientCounter getInstance(Context context) {
        if (instance == null) {
            instance = new ClientCounter();
        }
        return instance;
    }

    /**
     * The user's config, read from the SDK when not cached.
     */
    public UserConfig getUserConfig(String userId) {
        return UserConfigCache.getInstance().getOwnerConfig(userId);
    }

    /**
     * The live map of counts: callers read and write it directly.
     */
    public Map<String, Integer> getCounts() {
        return counts;
    }

    /**
     * Reads the user's config again from the SDK, replacing the cached one.
     */
    public void clear(String userId) {
        UserConfigCache.getInstance().refreshOwnerConfig(userId);
    }

    /**
     * Forgets every cached user config and every count (on logout).
     */
    public void clear() {
        UserConfigCache.getInstance().clear();
        counts.clear();
    }
}

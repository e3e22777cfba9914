/*
 * Plain stand-in for Google Analytics v3's MapBuilder (com.google.analytics.tracking.android),
 * written for this build; it is not the library. Builds the parameters of one hit.
 */
package com.google.analytics.tracking.android;

import java.util.HashMap;
import java.util.Map;

public class MapBuilder {

    private final Map<String, String> map = new HashMap<>();

    /** A screen ("appview") hit; the screen's name goes under "&cd". */
    public static MapBuilder createAppView() {
        return new MapBuilder().set("&t", "appview");
    }

    public MapBuilder set(String paramName, String paramValue) {
        map.put(paramName, paramValue);
        return this;
    }

    public Map<String, String> build() {
        return new HashMap<>(map);
    }
}

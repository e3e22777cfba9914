/*
 * Static JSON helpers share one Gson instance with HTML escaping turned off, so characters such as
 * <, > and & are written as-is instead of as unicode escapes.
 */
package com.torrelia.care.network;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public final class  JsonSerializer {

    private static final Gson gson = new GsonBuilder()
            .disableHtmlEscaping()
            .create();

    public static String toJson(Object src) {
        return gson.toJson(src);
    }

    public static <T> String toJsonList(ArrayList<T> listdata) {
        return gson.toJson(listdata);
    }

    /**
     * Only malformed JSON is caught: it is printed and null is returned, so callers must check for
     * null. Other Gson failures still throw.
     */
    public static <T> T fromJson(String json, Class<T> clazz) {
        try {
            return gson.fromJson(json, clazz);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same null-on-syntax-error rule as fromJson.
     */
    public static <T> List<T> fromJsonList(String json, Type typeOfT) {
        try {
            return gson.fromJson(json, typeOfT);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return null;
    }
}

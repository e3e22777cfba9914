package com.torrelia.framwork.utiles;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads and writes one SharedPreferences file. getInstance gives the app's user store, the same
 * file the sign-in screens write the account to and SpHelper uses, so a value written through
 * either is read back through the other; getSp, getSpHelper and getNamedInstance give the file of
 * that name. Lists and maps are kept as JSON.
 */
public class PreferenceUtils {

	private static final Gson GSON = new Gson();

	private final SharedPreferences preferences;

	private PreferenceUtils(SharedPreferences preferences) {
		this.preferences = preferences;
	}

	/**
	 * The user store: the app's own preferences file that the account screens use.
	 */
	public static PreferenceUtils getInstance(Context context) {
		return new PreferenceUtils(context.getApplicationContext().getSharedPreferences("", Context.MODE_PRIVATE));
	}

	public static PreferenceUtils getNamedInstance(Context context, String name) {
		return new PreferenceUtils(context.getApplicationContext().getSharedPreferences(name, Context.MODE_PRIVATE));
	}

	public static PreferenceUtils getSp(Context context, String name) {
		return getNamedInstance(context, name);
	}

	public static PreferenceUtils getSpHelper(Context context, String name) {
		return getNamedInstance(context, name);
	}

	public String getString(String key) {
		return preferences.getString(key, "");
	}

	public String getString(String key, String defValue) {
		return preferences.getString(key, defValue);
	}

	public void putString(String key, String value) {
		preferences.edit().putString(key, value).apply();
	}

	public int getInt(String key) {
		return preferences.getInt(key, 0);
	}

	public void putInt(String key, int value) {
		preferences.edit().putInt(key, value).apply();
	}

	public boolean getBoolean(String key) {
		return preferences.getBoolean(key, false);
	}

	public boolean getBoolean(String key, boolean defValue) {
		return preferences.getBoolean(key, defValue);
	}

	public void putBoolean(String key, boolean value) {
		preferences.edit().putBoolean(key, value).apply();
	}

	/**
	 * The list stored under key, empty when there is none; the caller may change it.
	 */
	public <T> List<T> getList(String key, Class<T> itemClass) {
		String json = preferences.getString(key, null);
		if (json == null) {
			return new ArrayList<T>();
		}
		List<T> list = GSON.fromJson(json, TypeToken.getParameterized(ArrayList.class, itemClass).getType());
		return list == null ? new ArrayList<T>() : list;
	}

	public <T> void putList(String key, List<T> list) {
		preferences.edit().putString(key, GSON.toJson(list)).apply();
	}

	/**
	 * The map stored under key, null when there is none.
	 */
	public <V> HashMap<String, V> getMap(String key, Class<V> valueClass) {
		String json = preferences.getString(key, null);
		if (json == null) {
			return null;
		}
		return GSON.fromJson(json, TypeToken.getParameterized(HashMap.class, String.class, valueClass).getType());
	}

	public <V> void putMap(String key, Map<String, V> map) {
		preferences.edit().putString(key, GSON.toJson(map)).apply();
	}

	/**
	 * Removes every value of this file.
	 */
	void clear() {
		preferences.edit().clear().apply();
	}
}

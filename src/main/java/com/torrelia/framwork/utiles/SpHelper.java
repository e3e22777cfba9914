package com.torrelia.framwork.utiles;

import android.content.Context;

/**
 * The user store under the name some screens use: it reads and writes through
 * PreferenceUtils.getInstance, so a value written here ("user_login_out" at log-out, say) is the
 * value read there.
 */
public class SpHelper {

	private final PreferenceUtils store;

	private SpHelper(PreferenceUtils store) {
		this.store = store;
	}

	public static SpHelper getInstance(Context context) {
		return new SpHelper(PreferenceUtils.getInstance(context));
	}

	public String getString(String key, String defValue) {
		return store.getString(key, defValue);
	}

	/**
	 * The string under key, "" when there is none.
	 */
	public String getValue(String key) {
		return store.getString(key);
	}

	public void putString(String key, String value) {
		store.putString(key, value);
	}

	public boolean getBoolean(String key, boolean defValue) {
		return store.getBoolean(key, defValue);
	}

	public void putBoolean(String key, boolean value) {
		store.putBoolean(key, value);
	}

	/**
	 * Removes every value of the user store (log-out).
	 */
	public void clear() {
		store.clear();
	}
}

package com.torrelia.care.viewer.utils;

import android.content.Context;
import android.widget.Toast;

import com.hm.base.BaseApplication;

/**
 * Short toasts, shown with the application's context when the caller has none.
 */
public class ToastUtil {

    public static void showToast(String text) {
        Toast.makeText(BaseApplication.getInstance(), text, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }
}

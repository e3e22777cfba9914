package com.torrelia.care.view;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/**
 * The app's alert dialog: a title, a message and up to two buttons, in the app's AppCompat theme.
 * It is made with CHSAlertDialog.Builder, which takes the same calls as AlertDialog.Builder.
 */
public class CHSAlertDialog {

    public static class Builder extends AlertDialog.Builder {

        public Builder(Context context) {
            super(context);
        }
    }
}

package com.torrelia.framwork.utiles;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;

import androidx.core.content.ContextCompat;

import com.torrelia.framwork.callback.ConfirmCallback;
import com.torrelia.framwork.callback.PermissionCallback;

/**
 * A two-button alert that shows as soon as it is made; its title, message, button texts and
 * button colours can be set while it shows. The positive button calls onConfirm / onGranted of
 * the callback set, the negative one onCancel / onDenied; either button also closes it.
 */
public class AlertHelper {

	private final Context context;

	private final AlertDialog dialog;

	private ConfirmCallback confirmCallback;

	private PermissionCallback permissionCallback;

	public AlertHelper(Context context) {
		this.context = context;
		// Until their texts are set the buttons read OK and Cancel; a button without text would
		// not be laid out at all.
		dialog = new AlertDialog.Builder(context)
				.setTitle("")
				.setMessage("")
				.setCancelable(false)
				.setPositiveButton(android.R.string.ok, this::onPositive)
				.setNegativeButton(android.R.string.cancel, this::onNegative)
				.create();
		dialog.show();
	}

	private void onPositive(DialogInterface dialogInterface, int which) {
		if (confirmCallback != null) {
			confirmCallback.onConfirm();
		}
		if (permissionCallback != null) {
			permissionCallback.onGranted();
		}
	}

	private void onNegative(DialogInterface dialogInterface, int which) {
		if (confirmCallback != null) {
			confirmCallback.onCancel();
		}
		if (permissionCallback != null) {
			permissionCallback.onDenied();
		}
	}

	public void setOnButtonClickListener(ConfirmCallback callback) {
		this.confirmCallback = callback;
	}

	public void setCallback(PermissionCallback callback) {
		this.permissionCallback = callback;
	}

	public void setTitle(String title) {
		dialog.setTitle(title);
	}

	public void setMessage(String message) {
		dialog.setMessage(message);
	}

	public void setPositiveText(String text) {
		setButtonText(dialog.getButton(DialogInterface.BUTTON_POSITIVE), text);
	}

	public void setNegativeText(String text) {
		setButtonText(dialog.getButton(DialogInterface.BUTTON_NEGATIVE), text);
	}

	/**
	 * colorRes is a colour resource id.
	 */
	public void setPositiveTextColor(int colorRes) {
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(context, colorRes));
	}

	public void setNegativeTextColor(int colorRes) {
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(context, colorRes));
	}

	public void setPositiveColor(int colorRes) {
		setPositiveTextColor(colorRes);
	}

	public void setNegativeColor(int colorRes) {
		setNegativeTextColor(colorRes);
	}

	public void dismiss() {
		if (dialog.isShowing()) {
			dialog.dismiss();
		}
	}

	private void setButtonText(Button button, String text) {
		button.setText(text);
		button.setVisibility(View.VISIBLE);
	}
}

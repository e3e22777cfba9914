package com.torrelia.care.viewer.main;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.torrelia.framwork.callback.PermissionCallback2;

import com.torrelia.care.viewer.R;
import com.torrelia.framwork.DialogConfig;
import com.torrelia.framwork.databinding.RootDialogLayoutBinding;

/**
 * Base of the newer screens: the shared screen base (title bar, toasts, progress dialogs,
 * EventBus registration of marked screens) plus the prompt dialog, permission requests and the
 * move to the launcher that these screens use.
 */
public class BaseActivity extends com.torrelia.care.viewer.viewtools.BaseActivity {

	private static final int PERMISSION_REQUEST_CODE = 1;

	/**
	 * The dialog last opened by showPromtDialog.
	 */
	public Dialog mBuilder;

	private PermissionCallback2 permissionCallback;

	private String permissionDeniedMessage;

	{
		// The newer screens show no notice of a missing network on resume.
		isShowNetWorkDialog = false;
	}

	/**
	 * Shows the shared root dialog (title, content, cancel and confirm) as the config describes;
	 * its buttons call the config's listener.
	 */
	public void showPromtDialog(Context context, DialogConfig config) {
		View root = LayoutInflater.from(context).inflate(com.torrelia.framwork.R.layout.root_dialog_layout, null);
		RootDialogLayoutBinding binding = DataBindingUtil.bind(root);
		binding.setPresenter(config);
		mBuilder = new Dialog(context, com.torrelia.framwork.R.style.dialogNoBg);
		mBuilder.setCancelable(false);
		mBuilder.show();
		Window window = mBuilder.getWindow();
		window.setContentView(root);
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		WindowManager.LayoutParams params = window.getAttributes();
		params.width = metrics.widthPixels * 3 / 4;
		window.setAttributes(params);
	}

	/**
	 * Asks for one permission. A granted permission calls back at once; otherwise the system is
	 * asked and a grant calls back, while a denial shows the given message.
	 */
	public void requestPermission(String permission, String deniedMessage, PermissionCallback2 callback) {
		if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
			callback.onPermissionGranted();
			return;
		}
		permissionCallback = callback;
		permissionDeniedMessage = deniedMessage;
		ActivityCompat.requestPermissions(this, new String[]{permission}, PERMISSION_REQUEST_CODE);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		if (requestCode != PERMISSION_REQUEST_CODE || permissionCallback == null) {
			return;
		}
		if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
			permissionCallback.onPermissionGranted();
		} else {
			showToast(permissionDeniedMessage);
		}
		permissionCallback = null;
	}

	/**
	 * Sends the app to the home screen without finishing this screen.
	 */
	public void startLauncher() {
		Intent intent = new Intent(Intent.ACTION_MAIN);
		intent.addCategory(Intent.CATEGORY_HOME);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
	}

	/**
	 * A message with OK (the given listener) and Cancel.
	 */
	public void showAlertDialog(String message, DialogInterface.OnClickListener okListener) {
		new AlertDialog.Builder(this).setTitle(R.string.alert_title).setMessage(message)
				.setPositiveButton(R.string.ok_btn, okListener)
				.setNegativeButton(R.string.cancel_btn, null).show();
	}

	/**
	 * Sets a ListView's height to the sum of its rows, for a list inside a scrolling layout.
	 */
	public void setListViewHeightBasedOnChildren(ListView listView) {
		ListAdapter adapter = listView.getAdapter();
		if (adapter == null) {
			return;
		}
		int totalHeight = 0;
		for (int i = 0; i < adapter.getCount(); i++) {
			View item = adapter.getView(i, null, listView);
			item.measure(0, 0);
			totalHeight += item.getMeasuredHeight();
		}
		ViewGroup.LayoutParams params = listView.getLayoutParams();
		params.height = totalHeight + listView.getDividerHeight() * Math.max(0, adapter.getCount() - 1);
		listView.setLayoutParams(params);
	}

	/**
	 * Log tag of the screen: its class name.
	 */
	protected final String TAG = getClass().getSimpleName();

	/**
	 * Tells that a scene switch of the camera failed, naming each camera or sensor id of the fail
	 * list, one per line.
	 */
	public void showFailListDialog(String deviceId, java.util.List<String> failList) {
		StringBuilder names = new StringBuilder();
		for (String id : failList) {
			names.append('\n').append(com.torrelia.care.viewer.cache.DeviceManager.getInstance().getDeviceName(id));
		}
		new AlertDialog.Builder(this).setTitle(R.string.alert_title)
				.setMessage(getString(R.string.warnning_request_failed) + names)
				.setPositiveButton(R.string.ok_btn, null).show();
	}
}

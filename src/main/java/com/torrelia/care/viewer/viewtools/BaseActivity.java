package com.torrelia.care.viewer.viewtools;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.torrelia.care.annotation.TypeMarker;
import com.torrelia.care.viewer.CareViewerApplication;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.main.CareMainActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * Base of the app's older screens. It keeps each screen in the application's activity list,
 * registers screens marked with {@link TypeMarker} with EventBus, fills the window's custom title
 * bar, and offers the toasts and dialogs the screens share. Title bar clicks come to
 * {@link #onClick(View)}.
 */
public class BaseActivity extends FragmentActivity implements View.OnClickListener {

	public CareViewerApplication application;

	/**
	 * The app's default preferences file (name "").
	 */
	public SharedPreferences userInfo;

	/**
	 * The progress dialog last opened by progressDialog or progressDialogs.
	 */
	public ProgressDialog dialog;

	/**
	 * When true, resuming without a network connection shows a notice.
	 */
	public boolean isShowNetWorkDialog = true;

	public boolean isExit = true;

	public boolean isDestory;

	// Views of the custom title bar, set by customTitleBar.
	public TextView titleText;

	public LinearLayout opt_linlayout;

	public TextView optBtn;

	public ImageView opt_icon_image;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		application = (CareViewerApplication) getApplication();
		application.addActivity(this);
		userInfo = getSharedPreferences("", Context.MODE_PRIVATE);
		if (getClass().isAnnotationPresent(TypeMarker.class)) {
			EventBus.getDefault().register(this);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (isShowNetWorkDialog && !isNetworkConnected()) {
			openDialogMessage(R.string.alert_title, R.string.warnning_no_internet_connection, true);
		}
	}

	@Override
	protected void onDestroy() {
		if (EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().unregister(this);
		}
		dismissDialog();
		application.removeAvtivity(this);
		super.onDestroy();
	}

	private boolean isNetworkConnected() {
		ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	/**
	 * Fills the custom title (the screen requested Window.FEATURE_CUSTOM_TITLE before onCreate).
	 * A resource id of 0 leaves that text as the layout has it. Mode 2 hides the option button,
	 * mode 3 hides both the back and the option button; other modes leave both shown.
	 */
	public void customTitleBar(int layoutId, int titleRes, int backRes, int optionRes, int mode) {
		customTitleBar(layoutId, titleRes == 0 ? null : getString(titleRes), backRes, optionRes, mode);
	}

	public void customTitleBar(int layoutId, String title, int backRes, int optionRes, int mode) {
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, layoutId);
		titleText = (TextView) findViewById(R.id.title);
		if (title != null) {
			titleText.setText(title);
		}
		View backLayout = findViewById(R.id.back_layout);
		backLayout.setOnClickListener(this);
		if (backRes != 0) {
			((TextView) findViewById(R.id.back_tv)).setText(backRes);
		}
		opt_linlayout = (LinearLayout) findViewById(R.id.option_layout);
		optBtn = (TextView) findViewById(R.id.option_tv);
		opt_icon_image = (ImageView) findViewById(R.id.option_iv);
		opt_linlayout.setOnClickListener(this);
		if (optionRes != 0) {
			optBtn.setText(optionRes);
		}
		if (mode == 2 || mode == 3) {
			opt_linlayout.setVisibility(View.INVISIBLE);
		}
		if (mode == 3) {
			backLayout.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * The title bar's back button closes the screen; subclasses handle their other views.
	 */
	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.back_layout) {
			finish();
		}
	}

	public void showToast(int resId) {
		Toast.makeText(this, resId, Toast.LENGTH_SHORT).show();
	}

	public void showToast(String text) {
		Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Shows a progress dialog with the given message; back cancels it.
	 */
	public void progressDialog(int messageRes) {
		showProgress(getString(messageRes), true);
	}

	public void progressDialogs() {
		progressDialogs(false);
	}

	/**
	 * Shows the loading dialog. When keep is true, back does not cancel it.
	 */
	public void progressDialogs(boolean keep) {
		showProgress(getString(R.string.loading_label), !keep);
	}

	private void showProgress(String message, boolean cancelable) {
		dismissDialog();
		dialog = new ProgressDialog(this);
		dialog.setMessage(message);
		dialog.setCancelable(cancelable);
		dialog.setCanceledOnTouchOutside(false);
		if (!isFinishing()) {
			dialog.show();
		}
	}

	public void dismissDialog() {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
	}

	public void openDialogMessage(int titleRes, int messageRes, boolean cancelable) {
		openDialogMessage(titleRes, getString(messageRes), R.string.ok_btn, cancelable);
	}

	public void openDialogMessage(int titleRes, String message) {
		openDialogMessage(titleRes, message, R.string.ok_btn, true);
	}

	public void openDialogMessage(int titleRes, int messageRes, int buttonRes, boolean cancelable) {
		openDialogMessage(titleRes, getString(messageRes), buttonRes, cancelable);
	}

	/**
	 * A message with one button that closes it.
	 */
	private void openDialogMessage(int titleRes, String message, int buttonRes, boolean cancelable) {
		if (isFinishing()) {
			return;
		}
		new AlertDialog.Builder(this).setTitle(titleRes).setMessage(message).setCancelable(cancelable)
				.setPositiveButton(buttonRes, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialogInterface, int which) {
						dialogInterface.dismiss();
					}
				}).show();
	}

	/**
	 * Returns to the main screen, closing the screens above it.
	 */
	public void backToMainActivity() {
		Intent intent = new Intent(this, CareMainActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		startActivity(intent);
		finish();
	}

	/**
	 * Log tag of the screen: its class name.
	 */
	protected final String TAG = getClass().getSimpleName();
}

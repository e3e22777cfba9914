package com.torrelia.care.viewer.viewtools;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.torrelia.care.annotation.TypeMarker;
import com.torrelia.care.viewer.R;

import org.greenrobot.eventbus.EventBus;

/**
 * Base of the app's fragments: the host context, a progress dialog and toasts. A fragment marked
 * with {@link TypeMarker} is registered with EventBus from onCreate to onDestroy.
 */
public class BaseFragment extends Fragment {

	/**
	 * The host, set in onAttach.
	 */
	public Context mContext;

	/**
	 * The progress dialog last opened by progressDialog or progressDialogs.
	 */
	public ProgressDialog dialog;

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		mContext = context;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getClass().isAnnotationPresent(TypeMarker.class)) {
			EventBus.getDefault().register(this);
		}
	}

	@Override
	public void onDestroy() {
		if (EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().unregister(this);
		}
		dismissDialog();
		super.onDestroy();
	}

	public void showToast(int resId) {
		Toast.makeText(mContext, resId, Toast.LENGTH_SHORT).show();
	}

	public void showToast(String text) {
		Toast.makeText(mContext, text, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Shows a progress dialog with the given message; back cancels it.
	 */
	public void progressDialog(int messageRes) {
		dismissDialog();
		dialog = new ProgressDialog(mContext);
		dialog.setMessage(getString(messageRes));
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
	}

	public void progressDialogs() {
		progressDialog(R.string.loading_label);
	}

	public void dismissDialog() {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
	}
}

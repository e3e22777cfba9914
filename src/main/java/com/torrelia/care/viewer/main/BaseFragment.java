package com.torrelia.care.viewer.main;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

/**
 * Base of the newer fragments: the shared fragment base plus a centred toast and a check on the
 * host activity.
 */
public class BaseFragment extends com.torrelia.care.viewer.viewtools.BaseFragment implements View.OnClickListener {

	public void showCenterToast(int resId) {
		Toast toast = Toast.makeText(mContext, resId, Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}

	/**
	 * True when the fragment has no host activity or the host is finishing or destroyed.
	 */
	public boolean isActivityDestroy() {
		Activity activity = getActivity();
		return activity == null || activity.isFinishing() || activity.isDestroyed();
	}

	/**
	 * Clicks of the views a fragment hands itself to as listener; subclasses handle their views.
	 */
	@Override
	public void onClick(View v) {
	}
}

/*
 * Subclass of NetWorkInfoActivity that binds its annotated view fields and moves showNetWorkInfo
 * onto the UI thread. During onCreate it installs its own view-change notifier and registers
 * itself as a listener. Each setContentView overload then notifies that notifier, which calls
 * onViewChanged to look up each view by id and assign it to the parent's fields. The nested
 * IntentBuilder launches this activity from a context, a framework fragment or a support fragment.
 */
package com.torrelia.care.viewer;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import androidx.core.app.ActivityCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvevan.client.constant.HmError;

import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class NetWorkInfoActivity_ extends NetWorkInfoActivity implements org.androidannotations.api.view.HasViews, OnViewChangedListener {
	/**
	 * Holds the listeners for this activity; onViewChanged is the one registered here.
	 */
	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The swap must come before init_ so the registration lands in this activity's notifier.
		// The previous notifier is restored after super.onCreate.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
		this.init_(savedInstanceState);
		// The parent's onCreate calls setContentView, which triggers onViewChanged and binds the
		// fields before getNetWorkInfo runs.
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	@Override
	public <T extends View> T internalFindViewById(final int id) {
		// Lets the notifier look views up through this activity.
		return this.findViewById(id);
	}

	private void init_(Bundle savedInstanceState) {
		OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		// Notifying after the layout is attached is what fills the view fields; the two overloads
		// below do the same.
		this.onViewChangedNotifier_.notifyViewChanged((org.androidannotations.api.view.HasViews) this);
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {
		super.setContentView(view, params);
		this.onViewChangedNotifier_.notifyViewChanged((org.androidannotations.api.view.HasViews) this);
	}

	@Override
	public void setContentView(View view) {
		super.setContentView(view);
		this.onViewChangedNotifier_.notifyViewChanged((org.androidannotations.api.view.HasViews) this);
	}

	/**
	 * Entry points for building a launch intent; the fragment forms keep the fragment so that a
	 * result is delivered to it.
	 */
	public static NetWorkInfoActivity_.IntentBuilder intent(Context context) {
		return new NetWorkInfoActivity_.IntentBuilder(context);
	}

	public static NetWorkInfoActivity_.IntentBuilder intent(Fragment fragment) {
		return new NetWorkInfoActivity_.IntentBuilder(fragment);
	}

	public static NetWorkInfoActivity_.IntentBuilder intent(androidx.fragment.app.Fragment supportFragment) {
		return new NetWorkInfoActivity_.IntentBuilder(supportFragment);
	}

	@Override
	public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
		// findViewById returns null when the layout has no such id, and that null is stored in the
		// field.
		this.wired_rl = (RelativeLayout) hasViews.internalFindViewById(R.id.wired_rl);
		this.wifi_ssid_rl = (RelativeLayout) hasViews.internalFindViewById(R.id.wifi_ssid_rl);
		this.wifi_signal_rl = (RelativeLayout) hasViews.internalFindViewById(R.id.wifi_signal_rl);
		this.network_type_tv = (TextView) hasViews.internalFindViewById(R.id.network_type_tv);
		this.wifi_ssid_tv = (TextView) hasViews.internalFindViewById(R.id.wifi_ssid_tv);
		this.wifi_signal_tv = (TextView) hasViews.internalFindViewById(R.id.wifi_signal_tv);
		this.ip_address_tv = (TextView) hasViews.internalFindViewById(R.id.ip_address_tv);
		this.mac_address_tv = (TextView) hasViews.internalFindViewById(R.id.mac_address_tv);
		this.wired_line = (ImageView) hasViews.internalFindViewById(R.id.wired_line);
		this.wifi_ssid_line = (ImageView) hasViews.internalFindViewById(R.id.wifi_ssid_line);
		this.wifi_signal_line = (ImageView) hasViews.internalFindViewById(R.id.wifi_signal_line);
	}

	public static class IntentBuilder
			extends org.androidannotations.api.builder.ActivityIntentBuilder<IntentBuilder> {
		/**
		 * At most one of these is set, depending on which constructor was used.
		 */
		private Fragment fragment;
		private androidx.fragment.app.Fragment supportFragment;

		public IntentBuilder(Context context) {
			super(context, NetWorkInfoActivity_.class);
		}

		public IntentBuilder(Fragment fragment) {
			// The fragment's host activity serves as the context for the intent.
			super(fragment.getActivity(), NetWorkInfoActivity_.class);
			this.fragment = fragment;
		}

		public IntentBuilder(androidx.fragment.app.Fragment supportFragment) {
			super(supportFragment.getActivity(), NetWorkInfoActivity_.class);
			this.supportFragment = supportFragment;
		}

		@Override
		public org.androidannotations.api.builder.PostActivityStarter startForResult(int requestCode) {
			// The launch target is chosen in order: support fragment, then framework fragment,
			// then an activity context. Any other context starts without a request code, so no
			// result comes back.
			if (supportFragment != null) {
				supportFragment.startActivityForResult(intent, requestCode, this.lastOptions);
			} else if (fragment != null) {
				// 16 is Jelly Bean, the first level whose fragment startActivityForResult accepts
				// an options bundle.
				if (Build.VERSION.SDK_INT >= 16) {
					fragment.startActivityForResult(intent, requestCode, this.lastOptions);
				} else {
					fragment.startActivityForResult(intent, requestCode);
				}
			} else if (context instanceof Activity) {
				ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, this.lastOptions);
			} else {
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
					context.startActivity(intent, this.lastOptions);
				} else {
					context.startActivity(intent);
				}

			}
			// Returned so the caller can chain follow-up calls on the launch.
			return new org.androidannotations.api.builder.PostActivityStarter(context);
		}
	}

	@Override
	void showNetWorkInfo(final int connectNetworkType, final String ssid, final int signalStrength, final String ipAddress, final String macAddress, final HmError hmError) {
		// Posts the parent's method to the UI thread with no delay and an empty task id, so it can
		// be called from any thread.
		org.androidannotations.api.UiThreadExecutor.runTask("", new Runnable() {
						@Override
						public void run() {
							NetWorkInfoActivity_.super.showNetWorkInfo(connectNetworkType, ssid, signalStrength, ipAddress, macAddress, hmError);
						}
					},0L);
	}
}

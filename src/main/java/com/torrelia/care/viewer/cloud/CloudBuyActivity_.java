/*
 * Subclass that supplies what the annotations on CloudBuyActivity ask for. Before the parent's
 * onCreate runs, it installs its own view-change notifier and creates the presenter. Each
 * setContentView call then fires onViewChanged, which looks up the four views, wires the failure
 * layout's click to the retry method and applies the WebView scroll settings. The parent calls
 * setContentView only on a fresh start, so views are bound only in that case. The static intent
 * builders target this subclass, since the parent alone never binds its views or creates its
 * presenter.
 */
package com.torrelia.care.viewer.cloud;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import androidx.core.app.ActivityCompat;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.torrelia.care.annotation.TypeMarker;
import com.torrelia.care.viewer.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@TypeMarker
public final class CloudBuyActivity_ extends CloudBuyActivity implements HasViews, OnViewChangedListener {

	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The notifier swap brackets the parent's onCreate, so setContentView inside it reports to
		// this activity's notifier; the previous notifier is restored afterwards.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
		init_(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	@Override
	public <T extends android.view.View> T internalFindViewById(int id) {
		return (T) findViewById(id);
	}

	/**
	 * Registers this activity on the notifier just installed and creates the presenter, which the
	 * parent's onCreate needs through loadUrl.
	 */
	private void init_(Bundle savedInstanceState) {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		cloudBase = CloudPayController.create(this);
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		onViewChangedNotifier_.notifyViewChanged(this);
	}

	@Override
	public void setContentView(android.view.View view,
			android.view.ViewGroup.LayoutParams params) {
		super.setContentView(view, params);
		onViewChangedNotifier_.notifyViewChanged(this);
	}

	@Override
	public void setContentView(android.view.View view) {
		super.setContentView(view);
		onViewChangedNotifier_.notifyViewChanged(this);
	}

	/**
	 * Starting points for the screen from a context or from either fragment type; the fragment
	 * variants take their context from getActivity().
	 */
	public static IntentBuilder intent(Context context) {
		return new IntentBuilder(context);
	}

	public static IntentBuilder intent(android.app.Fragment supportFragment) {
		return new IntentBuilder(supportFragment);
	}

	public static IntentBuilder intent(
			androidx.fragment.app.Fragment supportFragment) {
		return new IntentBuilder(supportFragment);
	}

	public static class IntentBuilder extends ActivityIntentBuilder<IntentBuilder> {

		private androidx.fragment.app.Fragment supportFragment;
		private android.app.Fragment fragment;

		public IntentBuilder(Context context) {
			super(context, CloudBuyActivity_.class);
		}

		public IntentBuilder(android.app.Fragment fragment) {
			super(fragment.getActivity(), CloudBuyActivity_.class);
			this.fragment = fragment;
		}

		public IntentBuilder(
				androidx.fragment.app.Fragment supportFragment) {
			super(supportFragment.getActivity(), CloudBuyActivity_.class);
			this.supportFragment = supportFragment;
		}

		@Override
		public PostActivityStarter startForResult(int requestCode) {
			if (supportFragment != null) {
				supportFragment.startActivityForResult(intent, requestCode, lastOptions);
			} else if (fragment != null) {
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
					fragment.startActivityForResult(intent, requestCode, lastOptions);
				} else {
					fragment.startActivityForResult(intent, requestCode);
				}
			} else if (context instanceof Activity) {
				ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
			} else {
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
					context.startActivity(intent, lastOptions);
				} else {
					context.startActivity(intent);
				}
			}
			return new PostActivityStarter(context);
		}

	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		cloud_buy_webview = ((WebView) hasViews
				.internalFindViewById(R.id.cloud_buy_webview));
		webview_pb = ((ProgressBar) hasViews.internalFindViewById(R.id.webview_pb));
		load_fail_layout = ((LinearLayout) hasViews
				.internalFindViewById(R.id.load_fail_layout));
		title_line = ((ImageView) hasViews.internalFindViewById(R.id.title_line));

		if (load_fail_layout != null) {
			load_fail_layout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					CloudBuyActivity_.this.load_fail_layout();
				}
			});
		}
		setViewProperty();
	}

}

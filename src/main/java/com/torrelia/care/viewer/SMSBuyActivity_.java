/*
 * Subclass of SMSBuyActivity that fills its @ViewById fields and its @Bean presenter, so it is the
 * class to launch. onCreate installs its own OnViewChangedNotifier, creates the presenter and only
 * then runs the parent onCreate. Each setContentView override fires that notifier, and
 * onViewChanged looks up the four views. The previous notifier is restored once the parent
 * onCreate returns. IntentBuilder starts the screen from a context, a framework fragment or a
 * support fragment.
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
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.torrelia.care.annotation.TypeMarker;
import com.torrelia.care.viewer.cloud.CloudPayController;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@TypeMarker
public final class SMSBuyActivity_ extends SMSBuyActivity implements HasViews, OnViewChangedListener {

	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// init_ has to run before super.onCreate. The parent onCreate calls setContentView and
		// then uses cloudBase and buy_webView, so the listener and presenter must already be in
		// place.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
		init_(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	@Override
	public <T extends View> T internalFindViewById(int id) {
		return findViewById(id);
	}

	private void init_(Bundle savedInstanceState) {
		OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
		// Fills the @Bean field before the parent onCreate hands the presenter the WebView.
		cloudBase = CloudPayController.create(this);
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		// Notifying right after the layout is set is what fills the view fields. The parent reads
		// buy_webView straight after its own setContentView call.
		onViewChangedNotifier_.notifyViewChanged((HasViews) this);
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {
		super.setContentView(view, params);
		onViewChangedNotifier_.notifyViewChanged((HasViews) this);
	}

	@Override
	public void setContentView(View view) {
		super.setContentView(view);
		onViewChangedNotifier_.notifyViewChanged((HasViews) this);
	}

	public static SMSBuyActivity_.IntentBuilder intent(Context context) {
		return new SMSBuyActivity_.IntentBuilder(context);
	}

	public static SMSBuyActivity_.IntentBuilder intent(Fragment fragment) {
		return new SMSBuyActivity_.IntentBuilder(fragment);
	}

	public static SMSBuyActivity_.IntentBuilder intent(androidx.fragment.app.Fragment supportFragment) {
		return new SMSBuyActivity_.IntentBuilder(supportFragment);
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		buy_webView = (WebView) hasViews.internalFindViewById(R.id.buy_webView);
		webview_pb = (ProgressBar) hasViews.internalFindViewById(R.id.webview_pb);
		load_fail_layout = (LinearLayout) hasViews.internalFindViewById(R.id.load_fail_layout);
		title_line = (ImageView) hasViews.internalFindViewById(R.id.title_line);
	}

	public static class IntentBuilder extends ActivityIntentBuilder<IntentBuilder> {

		private Fragment fragment;
		private androidx.fragment.app.Fragment supportFragment;

		public IntentBuilder(Context context) {
			super(context, SMSBuyActivity_.class);
		}

		public IntentBuilder(Fragment fragment) {
			super(fragment.getActivity(), SMSBuyActivity_.class);
			this.fragment = fragment;
		}

		public IntentBuilder(androidx.fragment.app.Fragment supportFragment) {
			super(supportFragment.getActivity(), SMSBuyActivity_.class);
			this.supportFragment = supportFragment;
		}

		@Override
		public PostActivityStarter startForResult(int requestCode) {
			// Starts from the most specific caller: support fragment, then framework fragment,
			// then context. Options are passed only on API 16 and later. A non-Activity context
			// starts the screen without a request code, so no result comes back.
			if (supportFragment != null) {
				supportFragment.startActivityForResult(intent, requestCode, lastOptions);
			} else if (fragment != null) {
				if (Build.VERSION.SDK_INT >= 16) {
					fragment.startActivityForResult(intent, requestCode, lastOptions);
				} else {
					fragment.startActivityForResult(intent, requestCode);
				}
			} else {
				if (context instanceof Activity) {
					ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
				} else {
					if (Build.VERSION.SDK_INT >= 16) {
						context.startActivity(intent, lastOptions);
					} else {
						context.startActivity(intent);
					}
				}
			}
			return new PostActivityStarter(context);
		}
	}
}

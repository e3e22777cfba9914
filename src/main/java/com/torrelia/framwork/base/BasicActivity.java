/*
 * Base activity that removes the window title, registers itself with BaseApplication for its
 * lifetime, and can wrap a content view in the data-bound basic_activity layout together with a
 * title state. Subclasses must implement nextStep; permission results are forwarded to
 * doRequestPermissionsResult, which does nothing unless overridden.
 */
package com.torrelia.framwork.base;

import com.torrelia.framwork.base.ActivityPresenter;

import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.torrelia.framwork.R;
import com.torrelia.framwork.bean.TitleStatus;
import com.torrelia.framwork.databinding.BasicActivityBinding;

public abstract class BasicActivity extends FragmentActivity implements ActivityPresenter {

	private BasicActivityBinding mBinding;

	private void registerReceiver() {
		IntentFilter filter = new IntentFilter();
		filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
	}

	protected void onCreate(@Nullable Bundle savedInstanceState) {
		// The window feature has to be requested before any content is set, hence ahead of
		// super.onCreate.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		// Paired with removeActivity in onDestroy, so removeAllActivity in BaseApplication can
		// finish this activity while it lives.
		BaseApplication.getInstance().addActivity(this);
	}

	public void setTitleVisible(boolean visible) {
		// mBinding stays null until setContentView(View, TitleStatus) runs, so earlier calls have
		// no effect.
		if (mBinding != null) {
			mBinding.titleLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
		}
	}

	protected void onDestroy() {
		super.onDestroy();
		BaseApplication.getInstance().removeActivity(this);
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}

	public abstract void nextStep();

	@Override
	public void backClick() {
		finish();
	}

	public void requestPermission(int requestCode, String... permission) {
		ActivityCompat.requestPermissions(this, permission, requestCode);
	}

	public void doRequestPermissionsResult(int requestCode, @androidx.annotation.NonNull int[] grantResults) {
	}

	public void setContentView(View contentView, TitleStatus titleStatus) {
		// Inflated without a parent; this activity becomes the binding's presenter, and the given
		// view goes into contentLayout below the title.
		mBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.basic_activity, null, false);
		mBinding.setPresenter(this);
		mBinding.setTitleStatus(titleStatus);
		mBinding.contentLayout.addView(contentView);
		setContentView(mBinding.getRoot());
	}

	public boolean hasPermission(String... permissions) {
		// Returns false at the first permission not granted; with no arguments the result is true.
		for (String permission : permissions) {
			if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
				return false;
			}
		}
		return true;
	}

	public void onRequestPermissionsResult(int requestCode, @androidx.annotation.NonNull String[] permissions,
			@androidx.annotation.NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Hook for subclasses; the permissions array is not passed on.
		doRequestPermissionsResult(requestCode, grantResults);
	}
}

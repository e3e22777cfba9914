/*
 * Runs the splash screen: on ARM devices it makes sure the storage, phone-state and fine-location
 * permissions are granted on Android 6.0 and later, then sets up the SDK helper. A logged-in
 * session is sent to the main screen and any other session to the login/register screen. When the
 * CPU ABI does not contain "arm", a not-supported dialog is opened instead of the permission step.
 */
package com.torrelia.care.viewer;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import android.view.Window;
import android.view.WindowManager;

import com.google.analytics.tracking.android.GAServiceManager;
import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.Logger;
import com.google.analytics.tracking.android.MapBuilder;
import com.google.analytics.tracking.android.Tracker;
import com.ixvevan.client.HmSDK;
import com.torrelia.care.viewer.adapter.HmSdkHelper;
import com.torrelia.care.viewer.main.CareMainActivity;
import com.torrelia.care.viewer.utils.Analytics;
import com.torrelia.care.viewer.utils.CommonUtils;
import com.torrelia.care.viewer.viewtools.BaseActivity;
import com.umeng.analytics.MobclickAgent;

public class SplashActivity extends BaseActivity {
	String[] allpermissions={Manifest.permission.WRITE_EXTERNAL_STORAGE,
							Manifest.permission.READ_PHONE_STATE,Manifest.permission.ACCESS_FINE_LOCATION};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// No-title must be requested before super.onCreate and setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		MobclickAgent.enableEncrypt(true);
		Analytics.updateOnlineConfig2(SplashActivity.this);
		setContentView(R.layout.loading_splash);
		getWindow().setFormat(PixelFormat.TRANSLUCENT);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		isShowNetWorkDialog= false;
		// This is a lowercase substring match on Build.CPU_ABI, so both "arm64-v8a" and
		// "armeabi-v7a" pass it.
		if(android.os.Build.CPU_ABI.toLowerCase().contains("arm")){
			applyPermission();
		}else {
			openDialogMessage(R.string.alert_title,R.string.x86_not_support,false);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		Analytics.onPageStart("启动页");
		Analytics.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		Analytics.onPageEnd("启动页");
		Analytics.onPause(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	private void startActivity() {
		String sessionID = HmSDK.getInstance().getUserToken();
		Intent intent = new Intent();
		// The route depends only on whether CommonUtils treats the SDK's stored user token as
		// logged in.
		if (CommonUtils.isLoggedIn(sessionID)) {
			intent.setClass(SplashActivity.this, CareMainActivity.class);
		} else {
			intent.setClass(SplashActivity.this, LoginOrRegisterActivity.class);
		}
		startActivity(intent);
		finish();
		// The fade animations replace the default transition for this switch and must be set after
		// startActivity and finish.
		overridePendingTransition(R.anim.alpha_out,R.anim.alpha_in);
	}

	private void initGA() {
		try {
			GoogleAnalytics mGoogleAnalyticsInstance = GoogleAnalytics.getInstance(this);
			Tracker tracker = mGoogleAnalyticsInstance.getTracker("UA-00000000-0");
			GAServiceManager.getInstance().setLocalDispatchPeriod(30);
			mGoogleAnalyticsInstance.getLogger().getLogLevel();
			mGoogleAnalyticsInstance.getLogger().setLogLevel(Logger.LogLevel.VERBOSE);
			GAServiceManager.getInstance().dispatchLocalHits();
			mGoogleAnalyticsInstance.setDryRun(false);
			tracker.send(MapBuilder.createAppView().set("&cd", "SplashActivity").build());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 *申请权限
	 */
	public void applyPermission(){
		if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.M){   //大于等于 6.0才申请权限
			//循环判断没有允许的权限，再一起申请
			boolean needRequest= false;  //默认 没有需要申请的权限
			// needRequest becomes true if any of the three permissions is missing, and then all
			// three are requested together with request code 1, including any already granted.
			for (int i =0;i<allpermissions.length;i++){
				int permissionState = ContextCompat.checkSelfPermission(getApplicationContext(), allpermissions[i]);
				if(permissionState != PackageManager.PERMISSION_GRANTED){  //未允许的许可
					needRequest=true;
				}
			}
			if(needRequest) {  //有未允许的权限
				ActivityCompat.requestPermissions(this, allpermissions, 1);
			}else{
				startAPP();
			}

		}else{

			startAPP();  //小于6.0 不申请
		}

	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Grant results follow the order of the requested array, so only the storage permission
		// decides. If it is denied, or the request was cancelled with an empty result, the splash
		// finishes without routing.
		if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
			startAPP();
		}else {
			finish();
		}
	}

	/**
	 * 启动APP
	 */
	private void startAPP() {
		// The helper instance is fetched before routing, and its return value is not kept.
		HmSdkHelper.getInstance(this);
		startActivity();
	}

}

/*
 * Presents the entry screen that leads to the login or registration screens and starts third-party
 * sign-in through the shared login manager. A third-party result arrives as an ErrorDetail event
 * on the main thread. On success the account, nickname and icon are saved to preferences, and the
 * main screen replaces this one. The application's static network-status flag stays false while
 * this screen exists and is set back to true when it is destroyed. Back ends the whole app by
 * releasing the SDK helper and killing the process.
 */
package com.torrelia.care.viewer;

import android.content.Intent;
import android.os.Build.VERSION;
import android.os.Build.VERSION_CODES;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Process;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;

import com.ixvevan.client.constant.HmError;
import com.torrelia.care.annotation.TypeMarker;
import com.torrelia.care.event.ErrorDetail;
import com.torrelia.care.viewer.adapter.HmSdkHelper;
import com.torrelia.care.viewer.login.LoginMainActivity;
import com.torrelia.care.viewer.login.RegisterMainActivity;
import com.torrelia.care.viewer.main.CareMainActivity;
import com.torrelia.care.viewer.session.ThirdPartyLoginManager;
import com.torrelia.care.viewer.utils.AccountCodec;
import com.torrelia.care.viewer.utils.Analytics;
import com.torrelia.care.viewer.viewtools.BaseActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 登录注册默认页面
 */
@TypeMarker
public class LoginOrRegisterActivity extends BaseActivity{

	private RelativeLayout main_register, main_login, third_title_layout;
	private Button main_register_btn, main_login_btn;

	private LayoutParams third_title_layout_params;
	private ThirdPartyLoginManager otherLoginHandler;
	private LinearLayout otherLogin_cn_layout, otherLogin_en_layout;

	/**
	 * Every message first closes the progress dialog if one is open. Code 0 then opens the main
	 * screen and closes this one, 1024 shows a loading dialog, and each other listed code shows
	 * one toast. Code 2000 and any unlisted code do nothing more.
	 */
	Handler handler = new Handler() {

		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (dialog != null) {
				dialog.dismiss();
			}
			switch (msg.what) {
			case 0:
				showToast(R.string.login_success_tips);
				Intent intent = new Intent();
				intent.setClass(LoginOrRegisterActivity.this, CareMainActivity.class);
				startActivity(intent);
				finish();
				break;
			case 1024:
				progressDialog(R.string.loading_label);
				break;
			case 1023:
				showToast(R.string.warnning_register_failed_msg);
				break;
			case 1022:
				showToast(R.string.warnning_login_failed_msg);
				break;
			case 1003:
				showToast(R.string.warnning_request_time_out);
				break;
			case 1:
				showToast(R.string.warnning_request_failed);
				break;
			case 1020:
				showToast(R.string.login_failed_invalid_account);
				break;
			case 1005:
				showToast(R.string.warnning_wrong_password_tips);
				break;
			case 2000:
				break;

			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// requestWindowFeature must run before any content is set, so it comes ahead of
		// super.onCreate and setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		// An activity recreated from saved state finishes at once instead of rebuilding, so
		// initView and the manager lookup run only on a fresh start.
		if (savedInstanceState == null) {
			setContentView(R.layout.login_or_register_layout);
			initView();
			otherLoginHandler = ThirdPartyLoginManager.getInstance();
			// Cleared here and set back to true in onDestroy, so the flag stays false for this
			// screen's whole life.
			CareViewerApplication.needChangeNetStatus = false;
		}else{
			finish();
		}
	}

	private void initView() {

		main_login = (RelativeLayout) findViewById(R.id.main_login);
		main_register = (RelativeLayout) findViewById(R.id.main_register);
		main_login.setOnClickListener(this);
		main_register.setOnClickListener(this);
		
		main_login_btn = (Button) findViewById(R.id.main_login_btn);
		main_login_btn.setOnClickListener(this);
		main_register_btn = (Button) findViewById(R.id.main_register_btn);
		main_register_btn.setOnClickListener(this);

		otherLogin_cn_layout = (LinearLayout) findViewById(R.id.otherLogin_cn_layout);
		otherLogin_en_layout = (LinearLayout) findViewById(R.id.otherLogin_en_layout);
		third_title_layout = (RelativeLayout) findViewById(R.id.third_title_layout);
		third_title_layout_params = (LayoutParams) third_title_layout.getLayoutParams();
		// The old ABOVE rule is dropped before a new anchor is set. removeRule exists only from
		// API 17, so older versions set the anchor to 0, which RelativeLayout treats as no anchor.
		if (VERSION.SDK_INT >= VERSION_CODES.JELLY_BEAN_MR1) {
			third_title_layout_params.removeRule(RelativeLayout.ABOVE);
		} else {
			third_title_layout_params.addRule(RelativeLayout.ABOVE, 0);
		}
		// Only the first row of icons is shown, and the title is anchored above that same row so
		// it sits directly over the visible icons.
		otherLogin_cn_layout.setVisibility(View.VISIBLE);
		otherLogin_en_layout.setVisibility(View.GONE);
		third_title_layout_params.addRule(RelativeLayout.ABOVE, R.id.otherLogin_cn_layout);
		third_title_layout.setLayoutParams(third_title_layout_params);

		// 三方登陆
		findViewById(R.id.otherLogin_qq).setOnClickListener(this);
		findViewById(R.id.otherLogin_weixin).setOnClickListener(this);
		findViewById(R.id.otherLogin_weibo).setOnClickListener(this);
		findViewById(R.id.otherLogin_facebook).setOnClickListener(this);
		findViewById(R.id.otherLogin_twitter).setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {

		// A row and its button lead to the same screen, so either one works as a tap target. Each
		// third-party icon shows a loading dialog first; onLoginEvent closes that dialog when the
		// result arrives.
		switch (view.getId()) {
		case R.id.main_login:
		case R.id.main_login_btn:
			startActivity(new Intent(this, LoginMainActivity.class));
			break;
		case R.id.main_register:
		case R.id.main_register_btn:
			startActivity(new Intent(this, RegisterMainActivity.class));
			break;
		case R.id.otherLogin_qq:
			progressDialog(R.string.loading_label);
			otherLoginHandler.logoutPlatform("QQ");
			break;
		case R.id.otherLogin_weixin:
			progressDialog(R.string.loading_label);
			otherLoginHandler.loginPlatform("Wechat");
			break;
		case R.id.otherLogin_weibo:
			progressDialog(R.string.loading_label);
			otherLoginHandler.logoutPlatform("SinaWeibo");
			break;
		case R.id.otherLogin_facebook:
			progressDialog(R.string.loading_label);
			otherLoginHandler.logoutPlatform("Facebook");
			break;
		case R.id.otherLogin_twitter:
			progressDialog(R.string.loading_label);
			otherLoginHandler.logoutPlatform("Twitter");
			break;

		default:
			break;
		}
	}

	@Override
	public void onBackPressed() {
		// The SDK helper is released and the application exit hook runs before the process is
		// killed, because nothing runs after killProcess ends the process.
		super.onBackPressed();
		finish();
		HmSdkHelper.getInstance(this).release();
		application.exit(true);
		Process.killProcess(Process.myPid());
		System.exit(0);
	}

	@Override
	protected void onResume() {
		super.onResume();
		Analytics.onPageStart("登录/注册");
		Analytics.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		Analytics.onPageEnd("登录/注册");
		Analytics.onPause(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		CareViewerApplication.needChangeNetStatus = true;
	}

	/**
	 * Runs on the main thread, so it can touch views directly. On HM_OK, the reason, detail and
	 * hint are stored as the encoded account, nickname and icon, with isLoginByThird set to true.
	 * commit writes these synchronously before the main screen starts. Any other error shows the
	 * request-failed toast.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onLoginEvent(ErrorDetail errorDetail) {
		dismissDialog();
		if (errorDetail.getError() == HmError.HM_OK) {
			userInfo.edit().putBoolean("isLoginByThird", true).putString("useraccount", AccountCodec.encode(errorDetail.getReason()))
					.putString("nickname", errorDetail.getDetail()).putString("userIcon", errorDetail.getHint()).commit();
			showToast(R.string.login_success_tips);
			Intent intent = new Intent();
			intent.setClass(LoginOrRegisterActivity.this, CareMainActivity.class);
			startActivity(intent);
			finish();
		} else {
			showToast(R.string.warnning_request_failed);
		}
	}
}

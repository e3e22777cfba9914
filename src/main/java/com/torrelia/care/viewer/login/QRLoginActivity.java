/*
 * Confirms a scanned QR login: login posts the current user's id and token to the URL passed in
 * the qr_login_url extra. When the response succeeds with an empty error, it shows a success toast
 * and closes the screen.
 */
package com.torrelia.care.viewer.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;

import com.ixvevan.client.HmSDK;
import com.torrelia.care.network.bean.QRLoginReq;
import com.torrelia.care.network.bean.QRLoginResp;
import com.torrelia.care.network.manager.ApiClientManager;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.main.BaseActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 扫码登录界面
 */
public class QRLoginActivity extends BaseActivity {

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The custom title feature must be requested before setContentView; customTitleBar then
		// installs the title layout.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE); // 使用自定义标题栏。
		// 加载标题栏布局文件
		setContentView(R.layout.qr_login_main);
		customTitleBar(R.layout.custom_title_bar_main,
				R.string.login_windows_label, R.string.back_nav_item,
				R.string.save_btn, 2);
	}

	public void login(View view){
		progressDialogs();
		String url = getIntent().getStringExtra("qr_login_url");
		String userId = HmSDK.getInstance().getUsrId();
		String token = HmSDK.getInstance().getUserToken();
		Call<QRLoginResp> qrLoginRespCall = ApiClientManager.getInstance().getApiService()
				.qrLogin(url, new QRLoginReq(userId,token));
		qrLoginRespCall.enqueue(new Callback<QRLoginResp>() {
			@Override
			public void onResponse(Call<QRLoginResp> call, Response<QRLoginResp> response) {
				dismissDialog();
				// A non-successful response, a null body or a non-empty error only dismiss the
				// dialog and leave the screen open without a message.
				if(response.isSuccessful()){
					QRLoginResp qrLoginResp = response.body();
					if(qrLoginResp != null&& TextUtils.isEmpty(qrLoginResp.getError())){
						showToast(R.string.login_success_tips);
						finish();
					}
				}
			}

			@Override
			public void onFailure(Call<QRLoginResp> call, Throwable t) {
				// A network failure likewise just dismisses the dialog.
				dismissDialog();
			}
		});
	}
}

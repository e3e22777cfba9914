/*
 * Shows the signed-in user's nickname, bound phone number and avatar, and routes taps to screens
 * for binding the phone, editing the nickname and reading the privacy agreement. onCreate takes
 * the owner's UserConfig from UserConfigCache for the SDK's current user id. initView copies the
 * nickname, mobile and zone out of it into fields and views, then getUserInfo may fetch the avatar
 * over the network. onClick starts child screens with request codes 8012 and 8020, and
 * onActivityResult matches those codes to refresh the fields and views from the returned extras.
 */
package com.torrelia.care.viewer;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvevan.client.HmSDK;
import com.ixvevan.client.bean.AccountInfo;
import com.ixvevan.client.bean.UserVCardInfo;
import com.ixvevan.client.internal.HmLog;
import com.torrelia.care.dao.UserConfigCache;
import com.torrelia.care.modelBean.UserConfig;
import com.torrelia.care.network.api.RetrofitClient;
import com.torrelia.care.view.RoundImageView;
import com.torrelia.care.viewer.utils.CommonUtils;
import com.torrelia.care.viewer.login.BindPhoneNumberActivity;
import com.torrelia.care.viewer.setting.EditNickNameActivity;
import com.torrelia.care.viewer.utils.Analytics;
import com.torrelia.care.viewer.viewtools.BaseActivity;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 用户信息界面.
 */
public class UserInfoActivity extends BaseActivity {

	private RoundImageView profile_photo_iv;
	private TextView nickname_tv;
	private TextView phone_number_tv;
	private Button bind_phone_btn, delete_account_btn;
	private ImageView phone_number_arrow;
	/**
	 * Preferences read by getUserInfo for the isLoginByThird flag and the userIcon address.
	 */
	private SharedPreferences userInfo;
	private String mBindPhoneNumber;
	private String mNickName;
	private View nickname_view;
	private String mBindZone;
	private View privacy_view;
	private TextView privacy_tv;
	private ImageView privacy_iv;
	private UserConfig userConfig;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		super.onCreate(savedInstanceState);
		// A non-null bundle means the activity is being recreated; it closes at once instead of
		// rebuilding the screen, so the view fields stay unset.
		if (savedInstanceState == null) {
			setContentView(R.layout.user_info_main);
            this.customTitleBar(R.layout.custom_title_bar_main, R.string.personal_user_info_btn, R.string.back_nav_item, 0, 2);
			userInfo = getSharedPreferences("", Context.MODE_PRIVATE);
			userConfig = UserConfigCache.getInstance().getOwnerConfig(HmSDK.getInstance().getUsrId());
			initView();
		} else {
			finish();
		}
	}

	private void initView() {
		profile_photo_iv = findViewById(R.id.profile_photo_iv);
		nickname_tv = findViewById(R.id.nickname_tv);
		phone_number_tv = findViewById(R.id.phone_number_tv);
		phone_number_arrow = findViewById(R.id.phone_number_arrow);
		bind_phone_btn = findViewById(R.id.bind_phone_btn);
		bind_phone_btn.setOnClickListener(this);
		delete_account_btn = (Button) findViewById(R.id.delete_account_btn);
		nickname_view = findViewById(R.id.nickname_view);
		nickname_view.setOnClickListener(this);
		privacy_view = findViewById(R.id.privacy_view);
		privacy_tv = findViewById(R.id.privacy_tv);
		privacy_iv = findViewById(R.id.privacy_iv);
		privacy_view.setOnClickListener(this);

		// Nickname, number and zone stay null when the config or either bean is missing, which
		// leads to the unbound layout below.
		if(userConfig != null){
			UserVCardInfo vCardInfo = userConfig.getOwnerVCardInfo();
			AccountInfo accountInfo = userConfig.getOwnerAccountInfo();
			if(vCardInfo != null){
				mNickName = vCardInfo.getNickname();
			}

			if(accountInfo != null){
				mBindPhoneNumber = accountInfo.getMobile();
				mBindZone = accountInfo.getZone();
			}
		}

		nickname_tv.setText(mNickName);
		HmLog.i(TAG, "UserInfoActivity mBindPhoneNumber==" + mBindPhoneNumber
				+ ",mBindZone==" + mBindZone);
		// Both number and zone are needed to show the number; with either one empty, the bind
		// button replaces the number row. Example: zone "44" and number "7700900123" display as
		// +447700900123.
		if (CommonUtils.isEmptyString(mBindPhoneNumber) || CommonUtils.isEmptyString(mBindZone)) {
			phone_number_tv.setVisibility(View.GONE);
			phone_number_arrow.setVisibility(View.GONE);
			bind_phone_btn.setVisibility(View.VISIBLE);
		} else {
			phone_number_tv.setVisibility(View.VISIBLE);
			phone_number_arrow.setVisibility(View.VISIBLE);
			bind_phone_btn.setVisibility(View.GONE);
			phone_number_tv.setText("+" + mBindZone + mBindPhoneNumber);
		}
		getUserInfo();
	}

	@Override
	protected void onResume() {
		super.onResume();
		Analytics.onPageStart("个人资料");
		Analytics.onResume(UserInfoActivity.this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		Analytics.onPageEnd("个人资料");
		Analytics.onPause(UserInfoActivity.this);
	}

	private void getUserInfo() {
		// The avatar is fetched only for third-party logins; otherwise, and on a failure or an
		// unsuccessful response, the image view keeps its layout default.
		if (userInfo.getBoolean("isLoginByThird", false)) {
			RetrofitClient.getInstance().getApiService().downloadFile(userInfo.getString("userIcon", "")).enqueue(new Callback<ResponseBody>() {
				@Override
				public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
					if (response.isSuccessful()) {
						ResponseBody responseBody = response.body();
						if (responseBody != null) {
							Bitmap bitmap = BitmapFactory.decodeStream(responseBody.byteStream());
							// decodeStream has already read the stream, so the body can be closed
							// before the bitmap is shown.
							responseBody.close();
							profile_photo_iv.setImageBitmap(bitmap);
						}
					}

				}

				@Override
				public void onFailure(Call<ResponseBody> call, Throwable t) {
				}
			});
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		int viewId = v.getId();
		// Built for BindPhoneNumberActivity up front because two cases share it; the other cases
		// replace it with their own Intent.
		Intent intent = new Intent(UserInfoActivity.this,
				BindPhoneNumberActivity.class);
		switch (viewId) {
		case R.id.bind_phone_btn:
			intent.putExtra("is_update_phone_number", false);
			startActivityForResult(intent, 8012);
			break;
		case R.id.update_phone_number:
			intent.putExtra("is_update_phone_number", true);
			startActivityForResult(intent, 8012);
			break;
		case R.id.nickname_view:
			intent = new Intent(UserInfoActivity.this, EditNickNameActivity.class);
			intent.putExtra("nick_name", mNickName);
			startActivityForResult(intent, 8020);
			break;
		case R.id.privacy_view:
			intent = new Intent(UserInfoActivity.this, ShowWebViewActivity.class);
			// The privacy page address takes the current language code as its single positional
			// argument.
			String currentLanuage = String.format("http://api.vendor.example/wap/agreement/?language=%1$s", CommonUtils.getLanguageCode());
			intent.putExtra("url", currentLanuage);
			intent.putExtra("title", getString(R.string.privacy_label));
			startActivity(intent);
			break;
		default:
			break;
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 8012) {
			if (resultCode == RESULT_OK) {
				mBindPhoneNumber = data.getStringExtra("phone_number");
				mBindZone = data.getStringExtra("zone_code");
				// The bind screen returns the number and zone as extras; an empty zone shows the
				// bare number with no leading plus sign.
				phone_number_tv.setText(CommonUtils.isEmptyString(mBindZone)
						? mBindPhoneNumber : "+" + mBindZone + mBindPhoneNumber);
				phone_number_tv.setVisibility(View.VISIBLE);
				phone_number_arrow.setVisibility(View.VISIBLE);
				bind_phone_btn.setVisibility(View.GONE);
			}
		} else if (requestCode == 8020) {
			if (resultCode == RESULT_OK) {
				// Request 8020 is the nickname editor; its result replaces both the label and the
				// field that is sent out again on the next edit.
				mNickName = data.getStringExtra("nick_name");
				nickname_tv.setText(mNickName);
			}
		}

	}

}

/*
 * Lets the user bind a phone number to the account in two steps: SMSSDK sends a verification code
 * for the chosen zone and number, then HmSDK.bindMobile submits number, zone and code together.
 * SMS outcomes arrive in eventHandler, are re-posted to handler as message 1025 or 1026, and a
 * success starts the resend countdown that runnable drives. The bind outcome arrives in
 * onCommonRequestResult, is matched against bindMobileReqId and re-posted over EventBus as a
 * GenericBox, so onBindMobile handles it on the main thread. The callbacks registered in onCreate
 * are removed again in onDestroy.
 */
package com.torrelia.care.viewer;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.ixvevan.client.HmSDK;
import com.ixvevan.client.callback.CommonRequestCallback;
import com.ixvevan.client.constant.HmError;
import com.ixvevan.client.internal.HmLog;
import com.torrelia.care.annotation.TypeMarker;
import com.torrelia.care.event.GenericBox;
import com.torrelia.care.modelBean.SmsErrorBean;
import com.torrelia.care.network.JsonSerializer;
import com.torrelia.care.viewer.utils.Analytics;
import com.torrelia.care.viewer.utils.CommonUtils;
import com.torrelia.care.viewer.viewtools.BaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@TypeMarker
public class BindPhoneNumberActivity extends BaseActivity implements
        CommonRequestCallback {
    private EditText phone_number_edit;
    private EditText verify_code_edit;
    private TextView send_verify_code;
    private InputMethodManager inputMethodManager;
    /**
     * mZoneCode holds the zone as digits only; onClick recomputes it from area_cede_tv on every
     * click.
     */
    private String mPhoneNumber, mVerifyCode, mZoneCode;
    private TextView area_cede_name, area_cede_tv;
    private RelativeLayout select_phone_area;
    private Button confirm_btn;
    /**
     * When true, a successful bind also sends the update broadcast and shows the update toast
     * instead of the plain success toast.
     */
    private boolean isUpdatePhoneNum;
    private HmSDK hmSDK;
    /**
     * Id returned by bindMobile, used to pick this screen's result out of the common request
     * callbacks HmSDK delivers.
     */
    private int bindMobileReqId;
    private SharedPreferences userInfo;

    @Override
	protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(7);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bind_phone_layout);
        customTitleBar(R.layout.custom_title_bar_main,
                R.string.bind_mobile_title, R.string.back_nav_item, 0, 2);
        // Defaults to false, so a caller that omits the extra gets the plain bind behaviour.
        isUpdatePhoneNum = getIntent().getBooleanExtra("is_update_phone_number", false);
        initView();
        // 注册短信事件回调
        SMSSDK.registerEventHandler(eventHandler);
        userInfo = getSharedPreferences("", 0);
        hmSDK=HmSDK.getInstance();
        // Paired with removeCommonRequestCallback in onDestroy.
        hmSDK.addCommonRequestCallback(this);
    }

    private void initView() {
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        phone_number_edit = (EditText) findViewById(R.id.phone_number_edit);
        verify_code_edit = (EditText) findViewById(R.id.verify_code_edit);
        send_verify_code = (TextView) findViewById(R.id.send_verify_code);

        area_cede_name = (TextView) findViewById(R.id.area_cede_name);
        area_cede_tv = (TextView) findViewById(R.id.area_cede_tv);
        select_phone_area = (RelativeLayout) findViewById(R.id.select_phone_area);
        confirm_btn = (Button) findViewById(R.id.confirm_btn);
        select_phone_area.setOnClickListener(this);
        send_verify_code.setOnClickListener(this);
        confirm_btn.setOnClickListener(this);
    }

    @Override
	protected void onResume() {
        super.onResume();
        Analytics.onPageStart("绑定手机号码");
        Analytics.onResume(this);
    }

    @Override
	protected void onPause() {
        super.onPause();
        Analytics.onPageEnd("绑定手机号码");
        Analytics.onPause(this);
    }

    @Override
	public void onClick(View view) {
        // The base class gets the click first, then the switch handles the three views wired in
        // initView.
        super.onClick(view);
        int id = view.getId();
        // Computed before the switch so both the send and confirm paths use the current zone; for
        // example "+86" becomes "86".
        mZoneCode = area_cede_tv.getText().toString().trim();
        if (CommonUtils.isNotEmpty(mZoneCode)) {
            if (mZoneCode.contains("+")) {
                mZoneCode = mZoneCode.replace("+", "");
            }
        }

        switch (id) {
            case R.id.send_verify_code:
                mPhoneNumber = phone_number_edit.getText().toString().trim();
                // An empty number only focuses the field and opens the keyboard; no request is
                // made.
                if (CommonUtils.isEmpty(mPhoneNumber)) {
                    phone_number_edit.setFocusableInTouchMode(true);
                    phone_number_edit.requestFocus();
                    inputMethodManager.showSoftInput(phone_number_edit, 0);
                } else {
                    // Only zone 86 gets a length check: "1380013800" has 10 characters and shows
                    // the incorrect-number toast, while other zones go straight to SMSSDK.
                    if (mZoneCode.equals("86") && mPhoneNumber.length() != 11) {
                        showToast(R.string.send_verify_code_incorrect_phonenumber);
                    } else {
                        // The outcome comes back asynchronously through eventHandler, not as a
                        // return value.
                        SMSSDK.getVerificationCode(mZoneCode, mPhoneNumber);
                    }
                }
                break;
            case R.id.select_phone_area:
                Intent i_zone_code = new Intent(this, ZoneCodeActivity.class);
                // Request code 1000 is the one onActivityResult checks for.
                startActivityForResult(i_zone_code, 1000);
                break;
            case R.id.confirm_btn:
                mPhoneNumber = phone_number_edit.getText().toString().trim();
                mVerifyCode = verify_code_edit.getText().toString().trim();
                // The number is checked before the code, so only the first empty field gets focus
                // and the keyboard.
                if (CommonUtils.isEmpty(mPhoneNumber)) {
                    phone_number_edit.setFocusableInTouchMode(true);
                    phone_number_edit.requestFocus();
                    inputMethodManager.showSoftInput(phone_number_edit, 0);
                } else if (CommonUtils.isEmpty(mVerifyCode)) {
                    verify_code_edit.setFocusableInTouchMode(true);
                    verify_code_edit.requestFocus();
                    inputMethodManager.showSoftInput(verify_code_edit, 0);
                } else {
                    // The dialog stays up until onBindMobile dismisses it; a non-positive request
                    // id is treated as the request not being sent, so it is closed at once.
                    progressDialog(R.string.loading_label);
                    bindMobileReqId = hmSDK.bindMobile(mPhoneNumber, mZoneCode,mVerifyCode);
                    if (bindMobileReqId <= 0) {
                        dismissDialog();
                        showToast(R.string.setting_bind_failed_alert);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Seconds left before resend is allowed; reset to 59 on each successful send and decremented
     * once per tick by runnable.
     */
    private int _splashTime = 59;
    /**
     * Built while the activity is constructed, so it uses the main looper; SMS outcomes are
     * forwarded here so toasts and view changes run on the UI thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The progress dialog is closed for both outcomes.
            if (dialog != null) {
                dialog.dismiss();
            }
            // 1025: 验证码发送成功, 1026: 验证码发送失败
            if (msg.what == 1025) {
                _splashTime = 59;
                // Removing first keeps a second success from starting a parallel countdown that
                // would tick twice per second.
                handler.removeCallbacks(runnable);
                handler.postDelayed(runnable, 0);
                showToast(R.string.send_verify_code_success);

            } else if (msg.what == 1026) {
                try {
                    String str = (String) msg.obj;
                    HmLog.i(TAG, "send_verify_code error:" + str);
                    // The error text is parsed as JSON; a parse failure or any other exception,
                    // such as a null status, ends in the generic failure toast.
                    SmsErrorBean errBean = JsonSerializer.fromJson(str,
                            SmsErrorBean.class);

                    if (errBean != null) {
                        String status = errBean.getStatus();

                        // Statuses 457 and 603 map to the incorrect-number toast, 477 to the
                        // upper-limit toast, and any other status to the generic one; a null bean
                        // shows nothing.
                        if (status.equals("457") || status.equals("603")) {
                            showToast(R.string.send_verify_code_incorrect_phonenumber);
                        } else if (status.equals("477")) {
                            showToast(R.string.send_verify_code_failed_upper_limit);
                        } else {
                            showToast(R.string.send_verify_code_failed_common);
                        }
                    }
                } catch (Exception e) {
                    showToast(R.string.send_verify_code_failed_common);
                }
            }
        }
    };

    EventHandler eventHandler = new EventHandler() {
        @Override
        public void onRegister() {
            super.onRegister();
        }

        @Override
        public void afterEvent(int event, int result, Object data) {
            // event 2: 获取验证码, result -1: 成功
            if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
                // Only code-request events are handled; other SMSSDK events are ignored.
                if (result == SMSSDK.RESULT_COMPLETE) {
                    handler.sendEmptyMessage(1025);
                } else {
                    // On failure, data is cast to Throwable and only its message travels as the
                    // 1026 payload.
                    String str = ((Throwable) data).getMessage();
                    Message msg = Message.obtain();
                    msg.what = 1026;
                    msg.obj = str;
                    handler.sendMessage(msg);
                }
            }
        }
    };

    Runnable runnable = new Runnable() {

        @Override
        public void run() {
            // Trace: the first run shows 59 and leaves 58, and each second shows the next value
            // down to 2; the run that finds 1, about 58 seconds after the send, restores the
            // resend text and clickability and stops.
            if (_splashTime <= 1) {
                send_verify_code.setText(R.string.send_verify_code_resend);
                send_verify_code.setClickable(true);
                handler.removeCallbacks(this);
            } else {
                send_verify_code.setClickable(false);
                send_verify_code.setText(String.format(getString(R.string.send_verify_code_countdown), _splashTime));
                _splashTime--;
                handler.postDelayed(this, 1000);
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so it no longer re-posts itself and updates views of a destroyed
        // activity.
        handler.removeCallbacks(runnable);
        SMSSDK.unregisterEventHandler(eventHandler);
        hmSDK.removeCommonRequestCallback(this);
    }

    @Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1000 && resultCode == RESULT_OK) {
            // Both values come back as extras from ZoneCodeActivity; the code text is what onClick
            // later strips of its plus sign.
            area_cede_name.setText(data.getStringExtra("zone_name").trim());
            area_cede_tv.setText(data.getStringExtra("zone_code").trim());
        }
    }

	@Override
	public void onCommonRequestResult(int reqId, HmError error) {
		// Results for other request ids are ignored; the error becomes its int value inside a
		// kind-1006 box, and EventBus delivers it on the main thread.
		if (bindMobileReqId == reqId) {
			EventBus.getDefault().post(new GenericBox(1006,error.intValue()));
		}
		
	}
	
	  /**
	   * 绑定手机号码结果
	   * @param box
	   */
	  @Subscribe(threadMode = ThreadMode.MAIN)
	  public void onBindMobile(GenericBox box)
	  {
		  // Only kind 1006 belongs to the bind flow, and the error code travels in the count
		  // field.
		  if(box.getKind()==1006)
		  {
			if (dialog != null) {
				dialog.dismiss();
			}
			int errorCode = box.getCount();
			HmLog.i(TAG, "onBindMobile commonError:" + errorCode);
			// On success the number goes back to the caller through setResult before finish, so
			// the caller receives it as the result data.
			if (errorCode == HmError.HM_OK.intValue()) {
				Intent resultIntent = new Intent();
				resultIntent.putExtra("phone_number", mPhoneNumber);
				setResult(RESULT_OK, resultIntent);
				if (isUpdatePhoneNum) {
					showToast(R.string.client_update_bind_phone_success_tips);
					Intent intent = new Intent(
							"com.torrelia.care.viewer.update_phone_number_success");
					intent.putExtra("phone_number", mPhoneNumber);
					sendBroadcast(intent);
				} else {
					showToast(R.string.setting_hud_bind_success);
				}
				finish();
			} else if (errorCode == HmError.HM_ERR_BUSINESS_VERIFICATION_CODE_IS_NOT_EXIST
					.intValue()) {
				showToast(R.string.send_verify_code_failed_invaild);
			}else if (errorCode == HmError.HM_ERR_BUSINESS_PHONENUM_EXIST.intValue()) {
				showToast(R.string.bind_mobile_bind_by_others);
			} else if(errorCode==HmError.HM_ERR_BUSINESS_HTTP_TIME_OUT.intValue()){
				showToast(R.string.warnning_request_time_out);
			}else{
				showToast(R.string.setting_bind_failed_alert);
			}
		  }
	  }
	  
}

/*
 * Hosts the app's main screen: a bottom bar of four tabs (devices, messages, store, user)
 * switching between four fragments that share one container and are shown or hidden rather than
 * replaced. onCreate sets up the window, the push SDK, analytics and the application's activity
 * list, binds the tab views, adds all four fragments with the device list visible, and registers
 * for EventBus events and a token-invalid broadcast. Tab clicks, the store event and jumpToMessage
 * go through showFragment, which builds a hide/show transaction in the shared transaction field
 * and recolours the bar through changeImageView. A token-invalid broadcast raises a dialog that
 * restarts at login, and two back presses within two seconds end the process.
 */
package com.torrelia.care.viewer;

import android.Manifest;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixvevan.client.internal.HmLog;
import com.torrelia.care.event.GenericBox;
import com.torrelia.care.services.UpdateVersionInfoService;
import com.torrelia.care.services.VerifyOrderTaskService;
import com.torrelia.care.viewer.adapter.HmSdkHelper;
import com.torrelia.care.viewer.mediapush.GeTuiIntentService_;
import com.torrelia.care.viewer.mediapush.GeTuiPushService;
import com.torrelia.care.viewer.message.MessageListFragment;
import com.torrelia.care.viewer.utils.AppConstants;
import com.torrelia.care.viewer.utils.Analytics;
import com.torrelia.care.viewer.utils.StatusBarTint;
import com.igexin.sdk.PushManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CareMainActivity extends FragmentActivity implements View.OnClickListener {
	private final String TAG = CareMainActivity.class.getSimpleName();
	ImageView device_iv, user_img,store_img;
	RelativeLayout device_layout, user_layout, store_layout;
	TextView device_tv, user_txt, store_txt;
	/**
	 * Shared by initFragment, showFragment and hideOtherFragment: hideOtherFragment only queues
	 * hides on whatever transaction this field holds, so a new transaction must be started here
	 * before it is called.
	 */
	FragmentTransaction transaction;
	SharedPreferences userInfo;
	/**
	 * Time of the last back press that showed the exit toast; starts at 0, so the first press
	 * always shows the toast.
	 */
	private long mExitTime;
	private CareViewerApplication application;

	/**
	 * Created in initFragment, so the tab methods and onRequestPermissionsResult may dereference
	 * these without null checks only after onCreate has run.
	 */
	private DeviceListFragment deviceListFragment;
    private MessageListFragment messageListFragment;
	private UserFragment userFragment;
	private StoreFragment storeFragment;

	private RelativeLayout message_layout;
	private ImageView message_img;
	private TextView message_txt;

	/**
	 * Order matters: initView must run before initFragment, because initFragment ends with
	 * changeImageView(0), which writes to the tab views initView binds.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		setContentView(R.layout.main_layout);
		HmSdkHelper.getInstance(this);
		StatusBarTint.of(this).apply();
		AppConstants.enabledFlag = true;
		CareViewerApplication.needChangeNetStatus = true;
        // 个推初始化
		PushManager.getInstance().initialize(getApplicationContext(), GeTuiPushService.class);
		PushManager.getInstance().registerPushIntentService(this.getApplicationContext(),GeTuiIntentService_.class);
		Analytics.updateOnlineConfig2(this);
		application = (CareViewerApplication) getApplication();
		application.addActivity(this);
		userInfo = this.getSharedPreferences("", MODE_PRIVATE);
		initView();
		initFragment();
		// Paired with the unregister in onDestroy; showStoreEvent only receives events while this
		// registration is live.
		EventBus.getDefault().register(this);
		IntentFilter filter = new IntentFilter();
		filter.addAction("type_user_token_invalid");
		filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);// 设置优先级，最大值为1000
		// Not exported, so only broadcasts sent from inside this app reach the token-invalid
		// receiver; it is unregistered in onDestroy.
		ContextCompat.registerReceiver(this, broadReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
		// A SecurityException from either start is caught and ignored so onCreate still completes;
		// if the first start throws, the second service is not started.
		try{
			startService(new Intent(this, UpdateVersionInfoService.class));
			startService(new Intent(this, VerifyOrderTaskService.class));
		}catch(SecurityException e){

		}
	}

	private String[] allPermissions = new String[]{
			Manifest.permission.ACCESS_FINE_LOCATION,
			Manifest.permission.READ_PHONE_STATE,
	};

	/**
	 * Binds the four tab groups; the whole layout of each tab, not just its icon, is the click
	 * target, and all four route to onClick.
	 */
	private void initView() {
		device_layout = (RelativeLayout) findViewById(R.id.device_layout);
		device_iv = (ImageView) findViewById(R.id.device_iv);
		device_tv = (TextView) findViewById(R.id.device_tv);

		device_layout.setOnClickListener(this);
		user_layout = (RelativeLayout) findViewById(R.id.user_layout);
		user_img = (ImageView) findViewById(R.id.profile_photo_iv);
		user_txt = (TextView) findViewById(R.id.user_txt);
		user_layout.setOnClickListener(this);

        message_layout = (RelativeLayout)this.findViewById(R.id.message_layout);
        message_img =(ImageView)this.findViewById(R.id.message_img);
       	message_txt = (TextView)this.findViewById(R.id.message_txt);
        message_layout.setOnClickListener(this);

		store_layout = (RelativeLayout)findViewById(R.id.store_layout);
		store_img =(ImageView)findViewById(R.id.store_img);
		store_txt = (TextView)findViewById(R.id.store_txt);
		store_layout.setOnClickListener(this);
	}

	/**
	 * The message tab goes through jumpToMessage rather than showFragment(1), so clicking it also
	 * resets the device selection and clears the new-event count.
	 */
	@Override
	public void onClick(View view) {

		switch (view.getId()) {

		case R.id.device_layout:
			showFragment(0);
			break;

		case R.id.message_layout:
            jumpToMessage("");
			break;

		case R.id.store_layout:
			showFragment(2);
			break;

		case R.id.user_layout:
			showFragment(3);
					break;

		default:
			break;
		}
	}

	/**
	 * Indices follow showFragment's order: 0 device, 1 message, 2 store, 3 user. Exactly one icon
	 * gets its pressed drawable and one label the pressed colour; any other index leaves the bar
	 * unchanged.
	 */
	private void changeImageView(int index) {
		if(index == 0){
		
			device_iv.setImageResource(R.drawable.main_camera_pressed);
            message_img.setImageResource(R.drawable.main_message);
			user_img.setImageResource(R.drawable.main_user);
			store_img.setImageResource(R.drawable.main_store);

			device_tv.setTextColor(getResources().getColor(R.color.main_bottom_text_pressed_color));
            message_txt.setTextColor(getResources().getColor(R.color.main_bottom_text_color));
			user_txt.setTextColor(getResources().getColor(R.color.main_bottom_text_color));
			store_txt.setTextColor(getResources().getColor(R.color.main_bottom_text_color));
		}else if(index  == 1){
			device_iv.setImageResource(R.drawable.main_camera);
            message_img.setImageResource(R.drawable.main_message_pressed);
			user_img.setImageResource(R.drawable.main_user);
			store_img.setImageResource(R.drawable.main_store);

			device_tv.setTextColor(getResources().getColor(R.color.main_bottom_text_color));
            message_txt.setTextColor(getResources().getColor(R.color.main_bottom_text_pressed_color));
			user_txt.setTextColor(getResources().getColor(R.color.main_bottom_text_color));
			store_txt.setTextColor(getResources().getColor(R.color.main_bottom_text_color));

		}else if(index == 2){
			device_iv.setImageResource(R.drawable.main_camera);
			user_img.setImageResource(R.drawable.main_user);
            message_img.setImageResource(R.drawable.main_message);
			store_img.setImageResource(R.drawable.main_store_pressed);

			device_tv.setTextColor(getResources().getColor(R.color.main_bottom_text_color));
            message_txt.setTextColor(getResources().getColor(R.color.main_bottom_text_color));
			user_txt.setTextColor(getResources().getColor(R.color.main_bottom_text_color));
			store_txt.setTextColor(getResources().getColor(R.color.main_bottom_text_pressed_color));
		}else if(index == 3){
			device_iv.setImageResource(R.drawable.main_camera);
            message_img.setImageResource(R.drawable.main_message);
			user_img.setImageResource(R.drawable.main_user_pressed);
			store_img.setImageResource(R.drawable.main_store);

			device_tv.setTextColor(getResources().getColor(R.color.main_bottom_text_color));
            message_txt.setTextColor(getResources().getColor(R.color.main_bottom_text_color));
			user_txt.setTextColor(getResources().getColor(R.color.main_bottom_text_pressed_color));
			store_txt.setTextColor(getResources().getColor(R.color.main_bottom_text_color));
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	/**
	 * Undoes onCreate's registrations: the application's activity list, EventBus and the broadcast
	 * receiver; the receiver is unregistered unconditionally, so it must have been registered in
	 * onCreate.
	 */
	@Override
	protected void onDestroy() {
		Log.i("CareMain", "onDestroy: ###################");
		if (null != application) {
			application.removeAvtivity(this);
		}
		EventBus.getDefault().unregister(this);
		unregisterReceiver(broadReceiver);
		stopService(new Intent(this, UpdateVersionInfoService.class));
		super.onDestroy();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		Analytics.onResume(this);
	}
	@Override
	protected void onPause() {
		super.onPause();
		Analytics.onPause(this);
	}
	

	/**
	 * All four fragments are added at once and then hidden or shown, so each keeps its state while
	 * another tab is visible. The tags set here are the ones setTabSelection and hideFragments
	 * later look up.
	 */
	private void initFragment() {
		transaction = getSupportFragmentManager().beginTransaction();
		deviceListFragment = new DeviceListFragment();
        messageListFragment = new MessageListFragment();
		userFragment = new UserFragment();
		storeFragment = new StoreFragment();
		transaction.add(R.id.content, deviceListFragment, "deviceListFragment");
        transaction.add(R.id.content, messageListFragment, "messageListFragment");
		transaction.add(R.id.content, userFragment, "aboutFragment");
		transaction.add(R.id.content, storeFragment, "storeFragment");
		// Queues hides on the transaction started above; the device list is then shown and
		// changeImageView(0) marks its tab, so the first screen is the device list.
		hideOtherFragment(0);//隐藏其他三个界面
		transaction.show(deviceListFragment);
		transaction.commit();
		changeImageView(0);
	}

	//隐藏其他三个界面
	private void hideOtherFragment(int index){
		// Hides the three fragments other than index on the current transaction field; an index
		// outside 0 to 3 queues no hides.
		switch (index)
		{
			case 0:
                transaction.hide(messageListFragment);
				transaction.hide(storeFragment);
				transaction.hide(userFragment);
				break;

			case 1:
				transaction.hide(deviceListFragment);//相机
				transaction.hide(storeFragment);//电商
				transaction.hide(userFragment);//我的
				break;

			case 2:
				transaction.hide(deviceListFragment);
                transaction.hide(messageListFragment);
				transaction.hide(userFragment);
				break;

			case 3:
				transaction.hide(deviceListFragment);
                transaction.hide(messageListFragment);
				transaction.hide(storeFragment);
				break;
		}
	}

	/**
	 * Starts a fresh transaction in the shared field, lets hideOtherFragment queue the three
	 * hides, shows the chosen fragment, recolours the bar and commits. For an index outside 0 to 3
	 * nothing is hidden or shown, but changeImageView also ignores it.
	 */
	private void showFragment(int index)
	{
		transaction = getSupportFragmentManager().beginTransaction();
		switch (index)
		{
			case 0:
				hideOtherFragment(0);
				transaction.show(deviceListFragment);
				break;

			case 1:
				hideOtherFragment(1);
				transaction.show(messageListFragment);
				break;

			case 2:
				hideOtherFragment(2);
				transaction.show(storeFragment);
				break;

			case 3:
				hideOtherFragment(3);
				// Refreshes the user fragment only when switching to it from another tab; pressing
				// the user tab while it is already shown does not refresh it again.
				if(userFragment.isHidden()){
					userFragment.refresh();
				}
				transaction.show(userFragment);
				break;
			default:
				break;
		}
		changeImageView(index);
		// Allowing state loss lets tab switches triggered by events or broadcasts commit even
		// after the activity's state has been saved, at the cost of that switch being lost on
		// restore.
		transaction.commitAllowingStateLoss();
	}

	/**
	 * Public tab switch with its own index order (0 device, 1 message, 2 user, 3 store). It looks
	 * each fragment up by tag, adding a new one when the tag is absent and otherwise reusing and
	 * showing the existing one, then reassigns the matching field.
	 */
	public void setTabSelection(int index) {

		// A local transaction that shadows the field, so this method never disturbs a transaction
		// held by showFragment.
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		hideFragments(transaction);
		switch (index) {

		case 0:
			Fragment deviceListFragmentTag = getSupportFragmentManager().findFragmentByTag("deviceListFragment");
			if (null == deviceListFragmentTag) {
				deviceListFragment = new DeviceListFragment();
				transaction.add(R.id.content, deviceListFragment, "deviceListFragment");
			} else {
				deviceListFragment = (DeviceListFragment) deviceListFragmentTag;
				transaction.show(deviceListFragment);
			}

			break;
		case 1:

			Fragment messageListFragmentTag = getSupportFragmentManager().findFragmentByTag("messageListFragment");
			if (null == messageListFragmentTag) {
				messageListFragment = new MessageListFragment();
				transaction.add(R.id.content, messageListFragment, "messageListFragment");
			} else {
				messageListFragment = (MessageListFragment) messageListFragmentTag;
				transaction.show(messageListFragment);
			}

            break;

		case 2:

			Fragment userfrag = getSupportFragmentManager().findFragmentByTag("aboutFragment");
			if (null == userfrag) {
				userFragment = new UserFragment();
				transaction.add(R.id.content, userFragment, "aboutFragment");
			} else {
				userFragment = (UserFragment) userfrag;
				transaction.show(userFragment);
			}

			break;
		case 3:

			Fragment storeFrag = getSupportFragmentManager().findFragmentByTag("storeFragment");
			if (null == storeFrag) {
				storeFragment = new StoreFragment();
				transaction.add(R.id.content, storeFragment, "storeFragment");
			} else {
				storeFragment = (StoreFragment) storeFrag;
				transaction.show(storeFragment);
			}

			break;
		default:
			break;
		}

		// Translates this method's order into changeImageView's: index 2 (user) becomes 3 and
		// index 3 (store) becomes 2; 0 and 1 pass through unchanged.
		changeImageView(index == 2 ? 3 : (index == 3 ? 2 : index));
		transaction.commitAllowingStateLoss();
	}
	
	/**
	 * Only fragments added with one of these tags are found here; the four added in initFragment
	 * carry these tags. Missing tags are skipped.
	 */
	private void hideFragments(FragmentTransaction transaction) {
		if (null != getSupportFragmentManager().findFragmentByTag("aboutFragment")) {
			transaction.hide(getSupportFragmentManager().findFragmentByTag("aboutFragment"));
		}
		if (null != getSupportFragmentManager().findFragmentByTag("deviceListFragment")) {
			transaction.hide(getSupportFragmentManager().findFragmentByTag("deviceListFragment"));
		}
		if (null != getSupportFragmentManager().findFragmentByTag("messageListFragment")) {
			transaction.hide(getSupportFragmentManager().findFragmentByTag("messageListFragment"));
		}
		if (null != getSupportFragmentManager().findFragmentByTag("storeFragment")) {
			transaction.hide(getSupportFragmentManager().findFragmentByTag("storeFragment"));
		}
		if (null != getSupportFragmentManager().findFragmentByTag("storeForTaoBaoFragment")) {
			transaction.hide(getSupportFragmentManager().findFragmentByTag("storeForTaoBaoFragment"));
		}
	}

    /**
     * 跳转到报警消息
     */
    public void jumpToMessage(String uid) {
        // Commits the switch to the message tab first, then passes uid to the message fragment and
        // clears its new-event count.
        showFragment(1);
        messageListFragment.selectDevice(uid);
        messageListFragment.clearNewEventCount();
    }

	/**
	 * Back is always consumed. Example: a press at t = 10,000 ms with mExitTime 0 gives a gap of
	 * 10,000 > 2000, so the toast shows and mExitTime becomes 10,000; a second press at 11,500
	 * gives 1,500, so the app exits.
	 */
	@Override
	public boolean onKeyDown(int KeyCode, KeyEvent KeyEvent) {
		if (KeyCode == KeyEvent.KEYCODE_BACK) {
			long curMillis = System.currentTimeMillis();
			if (curMillis - mExitTime > 2000) {
				Toast.makeText(this, getString(R.string.click_again_to_exit_app_tips), Toast.LENGTH_SHORT).show();
				mExitTime = curMillis;
			} else {
				exitApp();
			}
			return true;
		}
		return super.onKeyDown(KeyCode, KeyEvent);
	}

	/**
	 * Finishes this activity, releases the SDK helper and asks the application to exit before
	 * killing the process, so those steps run while the process is still alive.
	 */
	private void exitApp() {
		finish();
		HmSdkHelper.getInstance(this).release();
		application.exit(true);
		android.os.Process.killProcess(android.os.Process.myPid()); // 结束当前进程
		System.exit(0);// 常规java、c#的标准退出法，返回值为0代表正常退出
	}

	/* 接收用户token失效的广播，提示重新登录 */
	private final BroadcastReceiver broadReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Checks the action again even though the filter admits only this one; a null intent
			// or an empty action is ignored.
			if (null != intent && !TextUtils.isEmpty(intent.getAction()) && intent.getAction().equals("type_user_token_invalid")) {
				HmLog.e(TAG, "onTokenInvalid");
				ReLogin();
			}
		}
	};

	/**
	 * Shows a modal notice and, on OK, starts the login screen in a new, cleared task, so no
	 * existing activity stays behind it.
	 */
	private void ReLogin() { // 重新登录
		String str = getResources().getString(R.string.warnning_member_sessionid_invalid);
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		// Not cancelable, so back or an outside tap cannot dismiss it; OK is the only way out and
		// it always leads to login.
		builder.setCancelable(false);
		builder.setMessage(str);
		builder.setPositiveButton(R.string.ok_btn, new DialogInterface.OnClickListener() {

			public void onClick(DialogInterface dialog, int which) {
				HmLog.e(TAG, "--------------ReLogin------------------");
				Intent intent = new Intent();
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);// 启动前清空任务栈中已有的activity
				intent.setClass(CareMainActivity.this, LoginOrRegisterActivity.class);
				startActivity(intent);
			}
		});
		builder.create().show();
	}


	/**
	 * 显示商城界面事件
	 *
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void showStoreEvent(GenericBox event) {
		// Only events of kind 1051 switch to the store tab; every other GenericBox delivered here
		// is ignored.
		if (event.getKind() == 1051) {
			showFragment(2);
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Only the first result is checked, so a request for several permissions proceeds when the
		// first is granted even if later ones are denied; an empty result array, as on a cancelled
		// request, does nothing.
		if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
			deviceListFragment.addDevice();
		}
	}
}

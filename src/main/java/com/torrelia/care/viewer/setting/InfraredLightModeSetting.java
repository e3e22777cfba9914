/*
 * Sets how a camera's infrared LED behaves: automatic mode, or switched off for 600 seconds
 * starting now. The current mode from DeviceManager decides which row shows the tick. Either
 * choice sends its command through HmSDK, shows a progress dialog, and schedules runnable to close
 * the screen with RESULT_OK after 5000 ms. An EventMessage of type 1031 cancels that timer and
 * closes the screen at once.
 */
package com.torrelia.care.viewer.setting;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvevan.client.bean.InnerDACOption;
import com.ixvevan.client.bean.OptionSchedule;
import com.ixvevan.client.bean.ScheduleInfo;
import com.ixvevan.client.HmSDK;
import com.ixvevan.client.constant.DACDevice;
import com.ixvevan.client.constant.DACSwitchStatus;
import com.ixvevan.client.constant.IRMode;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.main.BaseActivity;
import com.torrelia.care.viewer.cache.DeviceManager;
import com.torrelia.framwork.utiles.DateUtils;
import com.torrelia.framwork.utiles.FontUtils;

import com.torrelia.care.annotation.TypeMarker;
import com.torrelia.care.event.EventMessage;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@TypeMarker
public class InfraredLightModeSetting extends BaseActivity {
	private String mDeviceId;
	/**
	 * Bound to the main looper so runnable can touch the dialog and finish the activity; both
	 * choices share it, and onDestroy and the 1031 event remove the pending post.
	 */
	private Handler handler = new Handler(Looper.getMainLooper());
	/**
	 * Timed close: if no 1031 event arrives within 5000 ms, the dialog is dismissed and the screen
	 * returns RESULT_OK anyway.
	 */
	Runnable runnable = new Runnable() {
		@Override
		public void run() {
			dismissDialog();
			backPressed();
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.infrared_light_mode_setting);
		customTitleBar(R.layout.custom_title_bar_main, R.string.infrared_light_switch_label, R.string.back_nav_item, 0, 2);
		mDeviceId = getIntent().getStringExtra("deviceId");
		initView();
	}

	private void initView() {
		ImageView ir_close_10_iv = (ImageView) findViewById(R.id.ir_close_10_iv);
		ImageView ir_auto_iv = (ImageView) findViewById(R.id.ir_auto_iv);
		TextView textView16 = (TextView) findViewById(R.id.textView16);
		TextView textView17 = (TextView) findViewById(R.id.textView17);
		FontUtils.adjustTextSize(textView16,textView16.getTextSize());
		FontUtils.adjustTextSize(textView17,textView17.getTextSize());
		// The layout's rows name no android:onClick, so the handlers are bound here.
		findViewById(R.id.ir_auto).setOnClickListener(this::autoIRLed);
		findViewById(R.id.ir_close_10).setOnClickListener(this::closeIRLed10);
		// Auto mode ticks the auto row; any other stored mode ticks the switched-off row.
		if (DeviceManager.getInstance().isIRAutoMode(mDeviceId)) {
			ir_close_10_iv.setImageResource(R.drawable.tick_unselected);
			ir_auto_iv.setImageResource(R.drawable.tick);
		} else {
			ir_close_10_iv.setImageResource(R.drawable.tick);
			ir_auto_iv.setImageResource(R.drawable.tick_unselected);
		}
	}

	public void autoIRLed(View v) {
		progressDialogs();
		HmSDK.getInstance().setCamIRMode(mDeviceId,0,IRMode.AUTO.intValue());
		handler.postDelayed(runnable, 5000);
	}

	/**
	 * Builds a one-entry timer option for the inner IR LED with switch status CLOSE, enabled for
	 * today, and sends it with setInnerLedTimerStatus.
	 */
	public void closeIRLed10(View v) {
		progressDialogs();
		InnerDACOption option = new InnerDACOption();
		option.setDacType(DACDevice.INNER_IRLED.intValue());
		option.setLoopType(1);
		option.setOptType(DACSwitchStatus.CLOSE.intValue());
		List<OptionSchedule> scheduleList = new ArrayList<>();
		OptionSchedule s = new OptionSchedule();
		s.setDay(DateUtils.getToday());
		ScheduleInfo si = new ScheduleInfo();
		si.setEnable(true);
		si.setWeekFlag(255);
		int startSecond = DateUtils.getSecondOfDay();
		si.setStartSecond(startSecond);
		// The window ends 600 seconds after it starts; for example, a startSecond of 46800 gives
		// an end of 47400.
		si.setEndSecond(startSecond + 600);
		s.setScheduleInfo(si);
		scheduleList.add(s);
		option.setOptionScheduleList(scheduleList);
		HmSDK.getInstance().setInnerLedTimerStatus(mDeviceId,option);
		handler.postDelayed(runnable, 5000);
	}

	@Override
	public void onBackPressed() {
		backPressed();
	}

	/**
	 * Every exit, whether system back, title bar back, the timer or the 1031 event, comes through
	 * here and returns RESULT_OK with an empty intent.
	 */
	private void backPressed() {
		Intent intent = new Intent();
		setResult(RESULT_OK, intent);
		finish();
	}

	@Override
	public void onClick(View v) {
		int viewId = v.getId();
		if (viewId == R.id.back_layout) {
			backPressed();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Dropping the pending close keeps runnable from dismissing and finishing an activity that
		// is already destroyed.
		handler.removeCallbacks(runnable);
	}

	/**
	 * A type 1031 message cancels the timed close and closes at once, so the screen leaves as soon
	 * as the message arrives instead of after the full 5000 ms.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onGetMessageEvent(EventMessage message) {
		if (message.getType() == 1031) {
			handler.removeCallbacks(runnable);
			dismissDialog();
			backPressed();
		}
	}
}

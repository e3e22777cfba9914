/*
 * Hosts the registration screen as two ViewPager pages, phone first and email second, with tab
 * labels that switch pages and an indicator bar under them. The bar is half the screen wide and
 * slides as pages scroll, while page selection recolours the labels. PhoneRegisterFragment calls
 * registerAndLoginSuccess to open CareMainActivity and close this screen.
 */
package com.torrelia.care.viewer.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ixvevan.client.internal.HmLog;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.main.CareMainActivity;
import com.torrelia.care.viewer.utils.Analytics;
import com.torrelia.framwork.utiles.AccountUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 注册主页
 */
public class RegisterMainActivity extends FragmentActivity implements View.OnClickListener, ViewPager.OnPageChangeListener {

	private final String TAG = RegisterMainActivity.class.getSimpleName();
	private TextView phone_register_tv, email_register_tv;
	private View tab_indicator;
	private ViewPager viewPager;
	/**
	 * Read once in initView and used both for the indicator width and for its slide offset.
	 */
	private int screenWidth;

	private void initView() {
		findViewById(R.id.back_layout).setOnClickListener(this);
		findViewById(R.id.option_layout).setVisibility(View.INVISIBLE);
		((TextView) findViewById(R.id.title)).setText(R.string.login_register_btn);

		phone_register_tv = (TextView) findViewById(R.id.phone_register_tv);
		email_register_tv = (TextView) findViewById(R.id.email_register_tv);
		phone_register_tv.setOnClickListener(this);
		email_register_tv.setOnClickListener(this);

		//调整滑杆宽度
		screenWidth = AccountUtils.getScreenWidth(this);
		tab_indicator = findViewById(R.id.tab_indicator);
		ViewGroup.LayoutParams layoutParams = tab_indicator.getLayoutParams();
		// The indicator spans half the screen, matching one of the two tabs.
		layoutParams.width = screenWidth / 2;
		tab_indicator.setLayoutParams(layoutParams);

		initViewPager();
	}

	private void initViewPager() {
		viewPager = (ViewPager) findViewById(R.id.viewPager);
		List<Fragment> listFragment = new ArrayList<>();

		Fragment phoneFragment = new PhoneRegisterFragment();
		Fragment emailFragment = new EmailRegisterFragment();
		phone_register_tv.setText(R.string.personal_user_info_mobile_label);
		email_register_tv.setText(R.string.register_by_phone_email_label);

		listFragment.add(phoneFragment);
		listFragment.add(emailFragment);

		PageAdapter pageAdapter = new PageAdapter(getSupportFragmentManager(), listFragment);
		viewPager.setAdapter(pageAdapter);
		viewPager.setOnPageChangeListener(this);
		viewPager.setCurrentItem(0);
	}


	/**
	 * Pages come straight from the list, so positions 0 and 1 match the phone and email tabs used
	 * in onClick and onPageSelected.
	 */
	class PageAdapter extends FragmentPagerAdapter {

		private List<Fragment> fragments;

		public PageAdapter(FragmentManager fm, List<Fragment> fragments) {
			super(fm);
			this.fragments = fragments;
		}

		@Override
		public Fragment getItem(int position) {

			return fragments.get(position);
		}

		@Override
		public int getCount() {

			return fragments.size();
		}
	}

	@Override

	public void onClick(View v) {
		int id = v.getId();
		switch (id){
			case R.id.phone_register_tv:
				viewPager.setCurrentItem(0);
				HmLog.i(TAG, "show PhoneRegisterFragment");
				break;
			case R.id.email_register_tv:
				viewPager.setCurrentItem(1);
				HmLog.i(TAG, "show EmailRegisterFragment");
				break;
			case R.id.back_layout:
				finish();
				break;
			default:
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// The no-title feature has to be requested before the content view is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		super.onCreate(savedInstanceState);
		setContentView(R.layout.register_main_layout);

		initView();

		HmLog.i(TAG, "onCreate");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		HmLog.i(TAG, "onDestroy");
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override

	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

		// The margin changes only while scrolling from page 0: on a 1080-pixel screen with
		// positionOffset 0.5, the indicator sits 270 pixels in and reaches 540 at the email tab.
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tab_indicator.getLayoutParams();
		if (position == 0) {
			params.leftMargin = (int) (positionOffset * (screenWidth * 1.0/ 2));
		}
		tab_indicator.setLayoutParams(params);

	}

	@Override
	public void onPageSelected(int position) {

		// The selected tab gets care_btn_color and the other gets cell_main_title_color.
		if (position == 0) {
			phone_register_tv.setTextColor(getResources().getColor(R.color.care_btn_color));
			email_register_tv.setTextColor(getResources().getColor(R.color.cell_main_title_color));
			HmLog.i(TAG, "page select PhoneRegisterFragment");
		} else {
			phone_register_tv.setTextColor(getResources().getColor(R.color.cell_main_title_color));
			email_register_tv.setTextColor(getResources().getColor(R.color.care_btn_color));
			HmLog.i(TAG, "page select EmailRegisterFragment");
		}
	}

	/**
	 * Called by PhoneRegisterFragment after its login succeeds; finishing removes the registration
	 * screen once the main screen starts.
	 */
	public void registerAndLoginSuccess() {
		Intent intent = new Intent(this, CareMainActivity.class);
		startActivity(intent);
		finish();
	}

	@Override
	public void onPause() {
		super.onPause();
		// The same page label is used in onPause and onResume so each start has a matching end.
		Analytics.onPageEnd("注册");
		Analytics.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		Analytics.onPageStart("注册");
		Analytics.onResume(this);
	}

}

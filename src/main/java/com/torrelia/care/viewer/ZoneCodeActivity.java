/*
 * Offers four fixed region rows. Tapping one puts its dialing code and localized name into the
 * result intent as zone_code and zone_name, sets RESULT_OK and finishes. On creation it also
 * resolves a current country through the SMS SDK from the operator code, falls back to a lookup
 * with a fixed id, and logs each entry. Page and activity analytics start in onResume and end in
 * onPause.
 */
package com.torrelia.care.viewer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;

import cn.smssdk.SMSSDK;
import cn.smssdk.utils.SMSLog;

import com.ixvevan.client.internal.HmLog;
import com.torrelia.care.viewer.utils.Analytics;
import com.torrelia.care.viewer.viewtools.BaseActivity;

public class ZoneCodeActivity extends BaseActivity {
    private RelativeLayout chinese_mainland_layout;
    private RelativeLayout chinese_taiwan_layout;
    private RelativeLayout chinese_hongkong_layout;
    private RelativeLayout chinese_macao_layout;
    /**
     * Single result intent, filled by whichever row is tapped.
     */
    private Intent data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Requested before super.onCreate and setContentView, since window features must precede
        // content.
        this.requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.zone_code_layout);
        this.customTitleBar(R.layout.custom_title_bar_main, R.string.register_country_zone_title, R.string.back_nav_item, 0, 2);
        this.initView();
        // Created in onCreate, before any click can be delivered, so onClick can always fill it.
        this.data = new Intent();
        this.getCurrentCountry();
    }

    private void initView() {
        this.chinese_mainland_layout = (RelativeLayout) this.findViewById(R.id.chinese_mainland_layout);
        this.chinese_taiwan_layout = (RelativeLayout) this.findViewById(R.id.chinese_taiwan_layout);
        this.chinese_hongkong_layout = (RelativeLayout) this.findViewById(R.id.chinese_hongkong_layout);
        this.chinese_macao_layout = (RelativeLayout) this.findViewById(R.id.chinese_macao_layout);
        this.chinese_mainland_layout.setOnClickListener(this);
        this.chinese_taiwan_layout.setOnClickListener(this);
        this.chinese_hongkong_layout.setOnClickListener(this);
        this.chinese_macao_layout.setOnClickListener(this);
    }

    /**
     * Tries the operator-code lookup first and falls back to getCountry with a fixed id when the
     * code is empty or matches nothing; each entry of the resulting array is then logged.
     */
    private String[] getCurrentCountry() {
        String[] currentCountry = null;
        String mcc = this.getMCC();
        // An empty operator code skips the lookup and goes straight to the fallback.
        if (!TextUtils.isEmpty(mcc)) {
            currentCountry = SMSSDK.getCountryByMCC(mcc);
        }
        if (currentCountry == null) {
            SMSLog.getInstance().d("no country found by MCC: " + mcc);
            currentCountry = SMSSDK.getCountry("42");
        }
        for (String string : currentCountry) {
            HmLog.i(TAG, "getCurrentCountry:" + string);
        }

        return currentCountry;
    }

    private String getMCC() {
        TelephonyManager tm = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
        // getNetworkOperator returns the MCC followed by the MNC as digits, or an empty string
        // when unknown; the whole string is returned as mcc.
        String mcc = tm.getNetworkOperator();
        if (TextUtils.isEmpty(mcc)) {
            // fall back to the SIM operator when no network operator is reported
            mcc = tm.getSimOperator();
        }
        return mcc;
    }

    @Override
    protected void onResume() {
        super.onResume();
        Analytics.onPageStart("国家地区");
        // Page-level and activity-level analytics are both started here, and onPause ends the same
        // pair.
        Analytics.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Analytics.onPageEnd("国家地区");
        Analytics.onPause(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        // The rows differ only in code and name; the Hong Kong row, for example, returns zone_code
        // "+852". Each case sets RESULT_OK with the shared intent and then finishes.
        switch (v.getId()) {
            case R.id.chinese_mainland_layout:
                this.data.putExtra("zone_code", "+86");
                this.data.putExtra("zone_name", this.getResources().getString(R.string.register_country_zone_china));
                this.setResult(Activity.RESULT_OK, this.data);
                this.finish();
                break;
            case R.id.chinese_taiwan_layout:
                this.data.putExtra("zone_code", "+886");
                this.data.putExtra("zone_name", this.getResources().getString(R.string.register_country_zone_taiwan));
                this.setResult(Activity.RESULT_OK, this.data);
                this.finish();
                break;
            case R.id.chinese_hongkong_layout:
                this.data.putExtra("zone_code", "+852");
                this.data.putExtra("zone_name", this.getResources().getString(R.string.register_country_zone_hongkong));
                this.setResult(Activity.RESULT_OK, this.data);
                this.finish();
                break;
            case R.id.chinese_macao_layout:
                this.data.putExtra("zone_code", "+853");
                this.data.putExtra("zone_name", this.getResources().getString(R.string.register_country_zone_macao));
                this.setResult(Activity.RESULT_OK, this.data);
                this.finish();
                break;
        }
    }
}

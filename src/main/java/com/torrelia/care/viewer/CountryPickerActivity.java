/*
 * Lets the user pick a country from the SMS SDK's list and returns its name and code to the
 * caller. On creation it registers an EventHandler and asks the SDK for supported countries, and
 * the reply fills mCountryRules keyed by zone code. A tapped entry is accepted only if its code is
 * in that map; then the result is set and the screen closes, otherwise a toast is shown. The
 * handler is unregistered in onDestroy.
 */
package com.torrelia.care.viewer;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;
import cn.smssdk.gui.CountryListView;
import cn.smssdk.gui.GroupListView;

import com.torrelia.care.viewer.utils.Analytics;
import com.torrelia.care.viewer.viewtools.BaseActivity;
import com.mob.tools.utils.ResHelper;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 国家选择界面
 */
public class CountryPickerActivity extends BaseActivity implements GroupListView.OnItemClickListener {
    private CountryListView listView;
    private EditText etSearch;
    private String currentId = "42";
    private String currentCode;
    private static final String DEFAULT_COUNTRY_ID = "42";
    private EventHandler handler;
    private HashMap<String, String> mCountryRules;
    private String mID;


    protected void onCreate(Bundle savedInstanceState) {
        // Both window settings come before super.onCreate and setContentView, since feature
        // requests must precede content.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.country_picker_main);
        initView();
    }

    private void initView() {
        findViewById(R.id.back_layout).setOnClickListener(this);
        listView = (CountryListView) findViewById(R.id.country_listview);
        listView.setOnItemClickListener(this);
        getCountryList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Analytics.onPageStart("国家地区");
        Analytics.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Analytics.onPageEnd("国家地区");
        Analytics.onPause(this);
    }

    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.back_layout:
                // Nothing is added here beyond what super.onClick does.
                break;
        }
    }

    private void getCountryList() {
        // The request goes out only while no rules are known. On first creation the map is still
        // null, so it is always sent.
        if (mCountryRules == null || mCountryRules.size() <= 0) {
            handler = new EventHandler() {
                @SuppressWarnings("unchecked")
                public void afterEvent(final int event, final int result, final Object data) {
                    if (event == SMSSDK.EVENT_GET_SUPPORTED_COUNTRIES) {
                        // On failure, data is a Throwable. The network-error text is looked up by
                        // name and shown only if found (id above 0), then the screen closes
                        // without setting a result.
                        if (result == SMSSDK.RESULT_COMPLETE) {
                            // 请求成功
                            onCountryListGot((ArrayList<HashMap<String, Object>>) data);
                        } else {
                            ((Throwable) data).printStackTrace();
                            int sdk_network_error_id = ResHelper.getStringRes(CountryPickerActivity.this,
                                    "smssdk_network_error");
                            if (sdk_network_error_id > 0) {
                                Toast.makeText(CountryPickerActivity.this, sdk_network_error_id, Toast.LENGTH_SHORT)
                                        .show();
                            }
                            finish();
                        }
                    }
                }

            };

            SMSSDK.registerEventHandler(handler); // 注册短信回调
            SMSSDK.getSupportedCountries();
        }
    }

    @SuppressWarnings("unchecked")
    private void onCountryListGot(ArrayList<HashMap<String, Object>> countries) {
        // 解析国家列表
        for (HashMap<String, Object> country : countries) {
            String code = (String) country.get("zone");
            String rule = (String) country.get("rule");
            // Entries lacking a zone or rule are skipped. The map is created lazily, so it stays
            // null if no entry qualifies, and a repeated zone keeps its last rule.
            if (!TextUtils.isEmpty(code) && !TextUtils.isEmpty(rule)) {
                if (mCountryRules == null) {
                    mCountryRules = new HashMap<>();
                }
                mCountryRules.put(code, rule);
            }
        }
    }

    public void onItemClick(GroupListView parent, View view, int groupPosition, int childPosition) {
        // Only non-negative child positions are handled, and the country array is read as name at
        // 0, code at 1 and an id at 2. Until the country reply arrives mCountryRules is null, so
        // every tap shows the not-supported toast.
        if (childPosition >= 0) {
            String[] country = listView.getCountry(groupPosition, childPosition);
            if (mCountryRules != null && mCountryRules.containsKey(country[1])) {
                mID = country[2];
                Intent data = new Intent();
                data.putExtra("zone_name", country[0]);
                data.putExtra("zone_code", country[1]);
                setResult(RESULT_OK, data);
                finish();
            } else {
                int error_sdk_country_not_support_currently_id = ResHelper.getStringRes(this,
                        "smssdk_country_not_support_currently");
                if (error_sdk_country_not_support_currently_id > 0) {
                    Toast.makeText(this, error_sdk_country_not_support_currently_id, Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    protected void onDestroy() {
        super.onDestroy();
        SMSSDK.unregisterEventHandler(handler);
    }

}

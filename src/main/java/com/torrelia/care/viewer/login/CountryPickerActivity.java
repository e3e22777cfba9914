/*
 * Shows a country list for phone registration and returns the picked country's name and dialling
 * code to the calling activity. On creation it inflates the list, wires the back button and list
 * clicks, and asks SMSSDK for its supported countries through a registered event handler. The
 * answer fills mCountryRules, a map from zone code to rule, and a tap on a country is accepted
 * only when its code is a key of that map. The handler is unregistered in onDestroy.
 */
package com.torrelia.care.viewer.login;

import android.app.Activity;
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

import com.ixvevan.client.internal.HmLog;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.main.BaseActivity;
import com.torrelia.care.viewer.utils.Analytics;
import com.mob.tools.utils.ResHelper;

import java.util.ArrayList;
import java.util.HashMap;

public class CountryPickerActivity extends BaseActivity implements GroupListView.OnItemClickListener {
    private static final String DEFAULT_COUNTRY_ID = "42";
    private EventHandler handler;
    private String currentId = DEFAULT_COUNTRY_ID;
    private String currentCode;
    private CountryListView listView;
    private EditText etSearch;
    private HashMap<String, String> mCountryRules;
    private String mID;

    /**
     * The request runs only while mCountryRules is null or empty, so countries already loaded are
     * not fetched again. The handler stays in a field so that onDestroy can unregister the same
     * instance.
     */
    private void getCountryList() {
        if (mCountryRules == null || mCountryRules.size() <= 0) {
            handler = new EventHandler() {
                @Override
                public void afterEvent(int event, int result, Object data) {
                    // The handler sees every SMSSDK event, so anything other than the
                    // supported-countries reply is ignored. On a failed reply data is treated as a
                    // Throwable, and the picker closes without setting a result.
                    if (event == SMSSDK.EVENT_GET_SUPPORTED_COUNTRIES) {
                        if (result == SMSSDK.RESULT_COMPLETE) {
                            @SuppressWarnings("unchecked")
                            ArrayList<HashMap<String, Object>> countries = (ArrayList<HashMap<String, Object>>) data;
                            onCountryListGot(countries);
                        } else {
                            ((Throwable) data).printStackTrace();
                            finish();
                        }
                    }
                }
            };
            SMSSDK.registerEventHandler(handler);
            SMSSDK.getSupportedCountries();
        }
    }

    private void initView() {
        View backBtn = findViewById(R.id.back_layout);
        backBtn.setOnClickListener(this);
        listView = (CountryListView) findViewById(R.id.country_listview);
        listView.setOnItemClickListener(this);
        getCountryList();
    }

    /**
     * Entries with an empty zone or rule are skipped, so those countries can be shown but not
     * picked. For example, an entry with zone "86" and an empty rule never reaches the map, and
     * tapping it shows the not-supported toast. The map is created lazily, so it stays null if
     * every entry is skipped.
     */
    private void onCountryListGot(ArrayList<HashMap<String, Object>> countries) {
        for (HashMap<String, Object> country : countries) {
            String code = (String) country.get("zone");
            String rule = (String) country.get("rule");
            if (TextUtils.isEmpty(code) || TextUtils.isEmpty(rule)) {
                continue;
            }
            if (mCountryRules == null) {
                mCountryRules = new HashMap<String, String>();
            }
            mCountryRules.put(code, rule);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        switch (id) {
        case R.id.back_layout:
            break;
        default:
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window feature must be requested before setContentView, and it is requested before
        // super.onCreate as well.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.country_picker_main);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SMSSDK.unregisterEventHandler(handler);
    }

    /** 点击事件 */
    @Override
    public void onItemClick(GroupListView listView, View v, int groupPosition, int childPosition) {
        // Only rows with a non-negative child position are handled; any other tap is ignored.
        if (childPosition >= 0) {

            String[] country = this.listView.getCountry(groupPosition, childPosition);
            // Until the country reply has been stored, mCountryRules is null and every tap falls
            // through to the toast. On success the name and code go back as the "zone_name" and
            // "zone_code" extras with RESULT_OK.
            if (mCountryRules != null && mCountryRules.containsKey(country[1])) {
                mID = country[2];
                HmLog.i(TAG, "select country name:" + country[0] + ",code:" + country[1]);
                Intent intent = new Intent();
                intent.putExtra("zone_name", country[0]);
                intent.putExtra("zone_code", country[1]);
                setResult(Activity.RESULT_OK, intent);
                finish();
            } else {
                int resId = ResHelper.getStringRes(this, "smssdk_country_not_support_currently");
                // The toast is skipped when ResHelper finds no string resource with that name,
                // which it signals with a non-positive id.
                if (resId > 0) {
                    Toast.makeText(this, resId, Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        Analytics.onPageEnd("国家地区");
        Analytics.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Analytics.onPageStart("国家地区");
        Analytics.onResume(this);
    }
}

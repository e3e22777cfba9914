/*
 * Lets the user search the local network for devices that can be upgraded, list them, and open the
 * version check screen for one. A tap on the search button clears the shared searchDeviceList,
 * shows a progress dialog, asks the SDK for updatable devices and posts a runnable for three
 * seconds later. During that time each SDK callback adds a device ID to the list. When the
 * runnable fires it hides the dialog and shows either the list with its count or the empty view.
 * Each row's button starts CheckVersionActivity for that device.
 */
package com.torrelia.care.viewer.upgrade.oldDevice;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import androidx.constraintlayout.widget.Group;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.ixvevan.client.HmSDK;
import com.ixvevan.client.callback.CanUpdateToHmDevCallback;
import com.ixvevan.client.internal.HmLog;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.upgrade.CheckVersionActivity;
import com.torrelia.care.viewer.utils.Analytics;
import com.torrelia.framwork.utiles.NetworkUtils2;
import com.torrelia.care.viewer.viewtools.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 局域网搜索设备
 */

public class oldSearchDeviceActivity extends BaseActivity implements CanUpdateToHmDevCallback {
    private Group add_tips_view;
    private Group listview_group;
    private Group none_device_view;
    private ListView device_listView;
    private Button search_device_btn;
    private TextView device_count_tv;
    private LanSearchDeviceAdapter lanSearchDeviceAdapter;
    private HmSDK hmSDK;
    /**
     * The callback, the runnable and the adapter all share this list. Duplicates are filtered when
     * IDs are added, and the list is cleared at the start of each search.
     */
    private List<String> searchDeviceList = new ArrayList<>(0);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        setContentView(R.layout.lansearch_add_device);
        customTitleBar(R.layout.custom_title_bar_main, R.string.device_add_title, R.string.back_nav_item, 0, 2);
        hmSDK = HmSDK.getInstance();
        // Registration has to happen before any search, or the results never reach
        // onGetCanUpdateToHmDevice. The matching removal is in onDestroy.
        hmSDK.addCanUpdateToHmDevCallback(this);
        initView();
    }

    private void initView() {
        add_tips_view = (Group) findViewById(R.id.add_tips_view);
        listview_group = (Group) findViewById(R.id.listview_group);
        none_device_view = (Group) findViewById(R.id.none_device_view);
        // Starting state: only the tips group is visible, and the list and empty views stay hidden
        // until a search finishes.
        add_tips_view.setVisibility(View.VISIBLE);
        listview_group.setVisibility(View.GONE);
        none_device_view.setVisibility(View.GONE);
        device_listView = (ListView) findViewById(R.id.device_listView);
        lanSearchDeviceAdapter = new LanSearchDeviceAdapter();
        device_listView.setAdapter(lanSearchDeviceAdapter);
        search_device_btn = (Button) findViewById(R.id.search_device_btn);
        search_device_btn.setOnClickListener(this);
        device_count_tv = (TextView) findViewById(R.id.device_count_tv);
    }

    @Override
    public void onResume() {
        super.onResume();
        Analytics.onPageStart("局域网添加");
        Analytics.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        Analytics.onPageEnd("局域网添加");
        Analytics.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops the SDK from calling into a finished activity. Removing the pending
        // runnable keeps it from touching views after destroy.
        hmSDK.removeCanUpdateToHmDevCallback(this);
        handler.removeCallbacks(runnable);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.back_layout) {
            // Stops any LAN search that is still running before the screen closes.
            hmSDK.stopLansearch();
            finish();
        } else if (i == R.id.search_device_btn) {
            // When NetworkUtils2 reports type 0, the not-on-Wi-Fi tip is shown and no search
            // starts.
            if (NetworkUtils2.getNetworkType(this) == 0) {
                showToast(R.string.client_setwifi_not_wifi_tips);
                return;
            }
            // Clearing and notifying first makes the list show empty while the new results are
            // gathered.
            searchDeviceList.clear();
            lanSearchDeviceAdapter.notifyDataSetChanged();
            progressDialogs();
            hmSDK.getCanUpdateToHmDevList();
            // Results are collected for a fixed 3000 ms window, and the views only change when the
            // runnable runs.
            handler.postDelayed(runnable, 1000 * 3);
        }

    }

    @Override
    public void onGetCanUpdateToHmDevice(final String deviceId) {
        HmLog.i(TAG, "onGetCanUpdateToHmDevice  deviceId:" + deviceId);
        // The contains check keeps each ID once, even when the same device is reported several
        // times.
        if (!searchDeviceList.contains(deviceId)) {
            searchDeviceList.add(deviceId);
        }
    }

    /**
     * Runs once the search window ends. The button text switches to the retry label in both
     * branches. For example, if two IDs were collected, the title is formatted with 2 and the list
     * is shown; if none were collected, only the empty view is shown.
     */
    Runnable runnable = new Runnable() {
        public void run() {
            dismissDialog();
            search_device_btn.setText(getString(R.string.lansearch_no_device_retry_btn));
            if (searchDeviceList.size() > 0) {
                add_tips_view.setVisibility(View.GONE);
                listview_group.setVisibility(View.VISIBLE);
                none_device_view.setVisibility(View.GONE);
                device_count_tv.setText(String.format(getResources().getString(R.string.lansearch_device_list_title), searchDeviceList.size()));
                lanSearchDeviceAdapter.notifyDataSetChanged();
            } else {
                add_tips_view.setVisibility(View.GONE);
                listview_group.setVisibility(View.GONE);
                none_device_view.setVisibility(View.VISIBLE);
            }
        }
    };

    /**
     * Caches a row's subviews in the row's tag, so a recycled row skips the findViewById lookups.
     */
    class ViewHolder {
        TextView deviceTypeTv;
        TextView deviceIdTv;
        TextView deviceIpTv;
        Button addDeviceBtn;
    }

    /**
     * Bound to the main looper, so the posted runnable changes views on the UI thread.
     * handleMessage adds nothing beyond the default.
     */
    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    /**
     * Reads searchDeviceList directly, and a row's position doubles as its item ID.
     */
    class LanSearchDeviceAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return searchDeviceList.size();
        }

        @Override
        public Object getItem(int position) {
            return searchDeviceList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View view;
            ViewHolder holder;
            // A new row is inflated only when no recycled view is offered.
            if (convertView == null) {
                holder = new ViewHolder();
                view = LayoutInflater.from(oldSearchDeviceActivity.this).inflate(R.layout.lansearch_device_item, null);
                holder.deviceTypeTv = (TextView) view.findViewById(R.id.device_type_tv);
                holder.deviceIpTv = (TextView) view.findViewById(R.id.device_ip_tv);
                holder.deviceIdTv = (TextView) view.findViewById(R.id.device_id_tv);
                holder.addDeviceBtn = (Button) view.findViewById(R.id.add_device_btn);
                view.setTag(holder);
            } else {
                view = convertView;
                holder = (ViewHolder) convertView.getTag();
            }
            // The IP line is hidden on every row.
            holder.deviceIpTv.setVisibility(View.GONE);
            // The guard keeps an empty list from reading index position. The view is then returned
            // with whatever text it last held.
            if (searchDeviceList != null && searchDeviceList.size() > 0) {
                final String deviceId = searchDeviceList.get(position);
                // Every row gets the same type label; only the ID line changes from row to row.
                holder.deviceTypeTv.setText(String.format(getString(R.string.device_type_label), getString(R.string.tabbar_deviceList_tips)));
                holder.deviceIdTv.setText(String.format(getString(R.string.setting_device_id_label), deviceId));
                holder.addDeviceBtn.setText(getString(R.string.cloudlist_cloud_service_upgrade_btn));
                // A fresh listener is set on every bind and captures this row's deviceId, so a
                // recycled row opens the device it now shows.
                holder.addDeviceBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent it = new Intent(oldSearchDeviceActivity.this, CheckVersionActivity.class);
                        it.putExtra("deviceId",deviceId);
                        // The ID and the upgrade_old_device flag set to true travel as extras to
                        // CheckVersionActivity.
                        it.putExtra("upgrade_old_device",true);
                        startActivity(it);
                    }
                });
            }
            return view;
        }
    }
}

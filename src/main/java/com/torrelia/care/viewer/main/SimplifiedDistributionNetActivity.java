/*
 * Shows a one-column list of five ways to add a device and opens the matching screen when an entry
 * is tapped. The scan entry checks the camera permission first. If the permission is already
 * granted it opens the scanner at once; otherwise it sets up an AlertHelper prompt whose allow
 * callback requests the permission and passes startAddDevice along. Screens started for a result
 * use request code 200 or 8015, and a result for either code closes this page whatever its result
 * code. The page fades in when created and turns off transitions when paused.
 */
package com.torrelia.care.viewer.main;

import com.torrelia.framwork.callback.PermissionCallback;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torrelia.care.viewer.CaptureActivity;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.adapter.SimplifiedDistributionAdapter;
import com.torrelia.care.viewer.add.LanSearchAddActivity;
import com.torrelia.care.viewer.add.ap.direct.ApDirectResetActivity;
import com.torrelia.care.viewer.add.qrcode.QRAddMainActivity;
import com.torrelia.care.viewer.base.CommonRecyclerAdapter;
import com.torrelia.care.viewer.utils.Analytics;
import com.torrelia.framwork.utiles.AlertHelper;
import com.torrelia.grouping.ui.MoreScreenGroupActivity;

import java.util.ArrayList;
import java.util.List;

import model.DistributionItem;

/**
 * 简单配网列表中转页（处理权限申请），没权限就申请
 */
public class SimplifiedDistributionNetActivity extends CaptureTwoActivity {

    // 列表试图
    private RecyclerView mRecyclerView;

    /**
     * With the camera permission already granted, this goes straight to startAddDevice; otherwise
     * the flow continues only through the prompt's callbacks.
     */
    private void applyCameraPermission() {
        if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            AlertHelper alertHelper = new AlertHelper(this);
            PermissionCallback permissionCallback = new PermissionCallback() {
                @Override
                public void onGranted() {
                    // Passes startAddDevice as the follow-up action for the permission request,
                    // then dismisses the prompt.
                    requestPermission(Manifest.permission.CAMERA,
                            getString(R.string.permission_camera), SimplifiedDistributionNetActivity.this::startAddDevice);
                    alertHelper.dismiss();
                }

                @Override
                public void onDenied() {
                    alertHelper.dismiss();
                }
            };
            alertHelper.setCallback(permissionCallback);
            alertHelper.setTitle(getString(R.string.alert_title));
            alertHelper.setMessage(getString(R.string.title_access_camera1));
            alertHelper.setNegativeText(getString(R.string.not_allow));
            alertHelper.setPositiveText(getString(R.string.yes_allow));
            alertHelper.setPositiveColor(R.color.color_007AFF);
            alertHelper.setNegativeColor(R.color.color_007AFF);
        } else {
            startAddDevice();
        }
    }

    /**
     * The order here fixes the meaning of positions 0 to 4 in the click listener, so reordering or
     * inserting an entry means changing both places.
     */
    private List<DistributionItem> getData() {
        List<DistributionItem> modelList = new ArrayList<>();
        modelList.add(new DistributionItem(getResources().getString(R.string.add_device_by_qrcode_tips), R.drawable.qrcode));
        modelList.add(new DistributionItem(getResources().getString(R.string.add_device_by_ap_tips), R.drawable.apwifi));
        modelList.add(new DistributionItem(getResources().getString(R.string.device_add_by_wired_network_btn), R.drawable.localnet));
        modelList.add(new DistributionItem(getResources().getString(R.string.add_device_by_scan_it), R.drawable.scan));
        modelList.add(new DistributionItem(getResources().getString(R.string.device_multiscreen_name), R.drawable.multiscreen));
        return modelList;
    }

    private void initRecyclerView() {
        // A span count of 1 makes the grid a single vertical column.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        // The click handler indexes this list; getData builds the same five entries in the same
        // order each time, so its positions match the adapter's rows.
        List<DistributionItem> items = getData();
        CommonRecyclerAdapter<DistributionItem> adapter = new SimplifiedDistributionAdapter(this, getData(), R.layout.capture_item_layout);
        mRecyclerView.setAdapter(adapter);
        adapter.setItemClickListener(position -> {
            DistributionItem item = items.get(position);
            if (position == 0) {
                Intent intent = new Intent(SimplifiedDistributionNetActivity.this, QRAddMainActivity.class);
                // Opens the QR add screen with a plain startActivity, so no result comes back and
                // this page stays open behind it.
                intent.putExtra("qr_setwifi", false);
                intent.putExtra("device_type", "wifi_device");
                SimplifiedDistributionNetActivity.this.startActivity(intent);
            } else if (position == 1) { // AP热点添加
                Analytics.onEvent(SimplifiedDistributionNetActivity.this, "AP热点添加");
                SimplifiedDistributionNetActivity.this.startActivity(new Intent(SimplifiedDistributionNetActivity.this, ApDirectResetActivity.class));
            } else if (position == 2) { // 局域网添加
                Analytics.onEvent(SimplifiedDistributionNetActivity.this, "局域网添加");
                // Request code 200 makes onActivityResult close this page once the LAN search
                // screen returns.
                SimplifiedDistributionNetActivity.this.startActivityForResult(new Intent(SimplifiedDistributionNetActivity.this, LanSearchAddActivity.class), 200);
            } else if (position == 3) { // 扫一扫
                Analytics.onEvent(SimplifiedDistributionNetActivity.this, "扫一扫");
                // The scanner is not opened directly here; it goes through the permission check
                // and then starts with code 8015.
                SimplifiedDistributionNetActivity.this.applyCameraPermission();
            } else if (position == 4) { // 多屏分组
                Analytics.onEvent(SimplifiedDistributionNetActivity.this, "多屏分组添加");
                SimplifiedDistributionNetActivity.this.startActivityForResult(new Intent(SimplifiedDistributionNetActivity.this, MoreScreenGroupActivity.class), 200);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code is checked: backing out of the LAN search screen still returns
        // requestCode 200 and closes this page.
        if (requestCode == 200 || requestCode == 8015) {
            finish(); // 当设备添加页面返回时就是本页也退出即可
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mRecyclerView = findViewById(R.id.recycler_view);
        initRecyclerView();
        // Fade-in for this page, with 0 meaning no exit animation for the page it covers.
        overridePendingTransition(R.anim.anim_fade_in, 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.e("============", "onDestroy()");
    }

    @Override
    protected void onPause() {
        // Set before super.onPause so that leaving this page plays no transition.
        overridePendingTransition(0, 0);
        super.onPause();
    }

    public void startAddDevice() {
        Analytics.onEvent(this, "扫一扫");
        Intent intent = new Intent();
        intent.setClass(this, CaptureActivity.class);
        // The scanner is opened in the mode given by CaptureActivity.QRCODE_TYPE_SHARE_DEVICE, and
        // code 8015 makes this page close when the scanner returns.
        intent.putExtra("qrcode_type", CaptureActivity.QRCODE_TYPE_SHARE_DEVICE);
        startActivityForResult(intent, 8015);
    }
}

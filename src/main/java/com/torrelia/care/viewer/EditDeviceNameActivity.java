/*
 * Lets the user rename a camera. The field is prefilled from the device_name extra, and the cached
 * DeviceInfo for the deviceId extra is loaded. A button press validates the text and sends it to
 * HmSDK from inside the click handler. A zero result updates the cached DeviceInfo, posts a
 * GenericBox with code 1020 carrying the new name to EventBus subscribers, and closes the screen.
 * Any other result dismisses the progress dialog and shows a failure toast, so the user can try
 * again.
 */
package com.torrelia.care.viewer;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import com.ixvevan.client.HmSDK;
import com.ixvevan.client.bean.DeviceInfo;
import com.torrelia.care.event.GenericBox;
import com.torrelia.care.dao.DeviceConfigCache;
import com.torrelia.care.viewer.utils.AccountCodec;
import com.torrelia.care.viewer.utils.Analytics;
import com.torrelia.care.viewer.utils.CommonUtils;
import com.torrelia.care.viewer.viewtools.BaseActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import org.greenrobot.eventbus.EventBus;

public class EditDeviceNameActivity extends BaseActivity {
    EditText camera_input;
    Button update_camera;
    String deviceId;
    private DeviceInfo deviceInfo;
    InputMethodManager imm;
    String devicesName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The custom title feature has to be requested before setContentView, otherwise
        // customTitleBar has no custom title area to fill.
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_device_name);
        customTitleBar(R.layout.custom_title_bar_main, R.string.setting_page_camera_name, R.string.back_nav_item, 0, 2);
        deviceId = getIntent().getStringExtra("deviceId");
        camera_input = (EditText) findViewById(R.id.camera_input);
        devicesName = getIntent().getStringExtra("device_name");
        if (CommonUtils.isNotEmpty(devicesName)) {
            camera_input.setText(devicesName);
            // Places the cursor after the last character of the prefilled name.
            camera_input.setSelection(camera_input.getText().toString().length());
        }
        AccountCodec.setMaxLength(camera_input, 30);
        update_camera = (Button) findViewById(R.id.update_camera);
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // If no DeviceInfo is cached, this calls finish(). That does not stop onCreate, so the
        // click listener below is still attached.
        initAvsInfo();
        update_camera.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The input is trimmed, so leading and trailing spaces are neither validated nor
                // saved.
                String devicesName = camera_input.getText().toString().trim();// 用户输入的新设备名称
                // An empty name shows no message. Instead, focus and the soft keyboard are brought
                // back to the field.
                if (CommonUtils.isEmpty(devicesName)) {
                    camera_input.setFocusableInTouchMode(true);
                    camera_input.requestFocus();
                    imm.showSoftInput(camera_input, 0);
                    return;
                }
                if (!CommonUtils.isValidName(devicesName)) {
                    showToast(R.string.set_devicename_invalid_label);
                    return;
                }
                progressDialog(R.string.loading_label); // 开启旋转圈
                // This must come after progressDialog so it attaches to the dialog just opened.
                // Cancelling the spinner closes the whole screen, not just the dialog.
                dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        finish();
                    }
                });
                changeDeviceName(devicesName); // 修改设备名称
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        Analytics.onPageStart("\u6444\u50cf\u673a\u540d\u79f0");
        Analytics.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Analytics.onPageEnd("\u6444\u50cf\u673a\u540d\u79f0");
        Analytics.onPause(this);
    }

    private void initAvsInfo() {
        String guid = deviceId;
        // The DeviceInfo object from the cache is kept in a field so a successful rename can
        // update it in place.
        deviceInfo = DeviceConfigCache.getInstance().getConfig(guid).getDeviceInfo();
        if (deviceInfo == null) {
            showToast(R.string.warnning_request_failed);
            finish();
        }
    }

    private void changeDeviceName(String devicesName) {
        Log.i(TAG, "changeDeviceName: " + devicesName + "," + devicesName.length());
        try {
            // The decoded value is used only for a log line. A malformed percent sequence throws
            // IllegalArgumentException, which is caught so the save still goes ahead. The
            // undecoded, trimmed name is what gets sent below.
            String result = URLDecoder.decode(devicesName, "UTF-8");
            Log.i(TAG, "changeDeviceName: result:" + result.length());
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            e.printStackTrace();
        }
        boolean isSuccess = false;
        // Only a return value of 0 counts as success; any other value takes the failure branch.
        int result = HmSDK.getInstance().setDeviceName(deviceId, devicesName);
        if (result == 0) {
            isSuccess = true;
        }
        if (isSuccess) {
            showToast(R.string.warnning_save_successfully);
            // Changes the shared cached DeviceInfo, so code reading the cache afterwards sees the
            // new name without fetching it again.
            deviceInfo.setDeviceName(devicesName);
            GenericBox box = new GenericBox<>(1020, devicesName);
            EventBus.getDefault().post(box);
            finish();
        } else {
            dialog.dismiss();
            showToast(R.string.warnning_request_failed);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back_layout) {
            finish();
        }
    }

}

/*
 * Shows one device's cloud settings: the size of the local cache with a button to clear it, and an
 * alarm-video switch that asks for confirmation before it is turned off. setView reads the device
 * id from the "avscid" extra, loads its cached config, hides the settings when the device has no
 * effective package or is offline, registers the SDK cache callback and asks for the cache size.
 * The SDK answers in the callback, which matches request ids and posts numbered messages to the
 * handler; the handler dismisses the progress dialog and updates the views for each code. Leaving
 * by the title's back item or the back key reloads the device's cached config first.
 */
package com.torrelia.care.viewer.cloud;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.appcompat.widget.SwitchCompat;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvevan.client.HmSDK;
import com.ixvevan.client.callback.CacheCallback;
import com.ixvevan.client.constant.HmError;
import com.torrelia.care.dao.DeviceConfigCache;
import com.torrelia.care.modelBean.DeviceConfig;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.cache.ChargeManager;
import com.torrelia.care.viewer.cache.DeviceManager;
import com.torrelia.care.viewer.viewtools.BaseActivity;

import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity
public class CloudSetting extends BaseActivity implements CompoundButton.OnCheckedChangeListener {

    @ViewById
    TextView avs_cache_size;
    @ViewById
    SwitchCompat alarm_video_alert;
    @ViewById
    RelativeLayout clearCache_layout;

    @ViewById
    LinearLayout setting_layout;
    DeviceConfig deviceConfig;
    String deviceId;
    /**
     * Ids returned by the SDK for the size request and the clear request; callback answers
     * carrying any other id are ignored.
     */
    private int cacheSizeReqId, clearCacheReqId;

    /**
     * The SDK's answers: the local cache size (kilobytes) goes to the handler as megabytes
     * (message 1000), a successful clear as message 1.
     */
    CacheCallback cacheCallback = new CacheCallback() {
        @Override
        public void onGetDiskCacheSize(int requestId, int cacheSize) {
            // Dividing by 1024.0 keeps the fraction: 1536 becomes 1.5, where integer division
            // would give 1.
            if (requestId == cacheSizeReqId) {
                handler.obtainMessage(1000, cacheSize / 1024.0).sendToTarget();
            }
        }

        @Override
        public void onClearDiskCache(int requestId, HmError error) {
            // A failed clear for our request posts 2; answers to other requests post nothing.
            if (requestId == clearCacheReqId && error == HmError.HM_OK) {
                handler.sendEmptyMessage(1);
            } else if (requestId == clearCacheReqId) {
                handler.sendEmptyMessage(2);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is added, so this comes before
        // super.onCreate and setContentView.
        this.requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        super.onCreate(savedInstanceState);
        // In CloudSetting_ this call fills the @ViewById fields, so setView, which uses them, must
        // run after it.
        this.setContentView(R.layout.cloudsetting);

        customTitleBar(R.layout.custom_title_bar_main,
                R.string.cloudservice_page_title, R.string.back_nav_item, R.string.save_btn, 0);
        setView();

    }

    void setView() {
        // The clear row stays disabled until the handler receives a cache size above zero.
        clearCache_layout.setEnabled(false);
        deviceId = getIntent().getStringExtra("avscid");
        clearCache_layout.setOnClickListener(this);
        deviceConfig = DeviceConfigCache.getInstance().getConfig(deviceId);
        // Without an effective package, or when the device is offline, the settings are hidden and
        // the title's option button is greyed and disabled.
        if (!ChargeManager.getInstance().hasEffectivePackage(deviceId)
                || !DeviceManager.getInstance().isDeviceOnline(deviceId)) {
            setting_layout.setVisibility(View.GONE);
            optBtn.setTextColor(getResources().getColor(R.color.resolution_save_btn_color));
            opt_linlayout.setEnabled(false);
        } else {
            // The settings are made visible only when the config carries device info; otherwise
            // they keep the layout's own visibility.
            if (null != deviceConfig.getDeviceInfo()) {
                setting_layout.setVisibility(View.VISIBLE);
            }
        }
        alarm_video_alert.setOnCheckedChangeListener(this);
        // The progress dialog stays up until the handler gets its next message.
        progressDialog(R.string.loading_label);
        // The callback is registered before the size request so the answer has a listener when it
        // arrives.
        HmSDK.getInstance().addCacheCallback(cacheCallback);
        cacheSizeReqId = HmSDK.getInstance().getLocalCacheSize();
    }

    @Override
    protected void onDestroy() {
        // Pairs with addCacheCallback in setView so the SDK stops calling into this activity once
        // it is gone.
        HmSDK.getInstance().removeCacheCallback(cacheCallback);
        super.onDestroy();
    }

    /*
    * (non-Javadoc)
    *
    * @see android.view.View.OnClickListener#onClick(android.view.View)
    */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_layout:

                // Reloads this device's cached config before leaving, the same step the back key
                // takes in onKeyDown.
                DeviceConfigCache.getInstance().loadConfig(deviceId);
                finish();
                break;
            case R.id.clearCache_layout://清除缓存
                progressDialog(R.string.loading_label);
                // The returned id is kept so onClearDiskCache can tell this request's answer
                // apart.
                clearCacheReqId = HmSDK.getInstance().clearLocalCache(0);

                break;
            case R.id.option_layout:
                progressDialog(R.string.loading_label);
                break;
            default:
                break;
        }
    }

    /**
     * Created with the activity on the main thread, so the handler runs its messages there and may
     * touch views.
     */
    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // The dialog is dismissed for every message, whatever its code.
            if (dialog != null) {
                dialog.dismiss();
            }
            if (msg.what == 1000) {
                double t = (double) msg.obj;
                // The size is in megabytes rounded to two decimals: 12.5 shows "12.50M" and
                // 0.0 shows "0.00M". Anything over 1024 is shown in gigabytes, so 2048.0 shows
                // "2.0G".
                String show = String.format("%.2fM", t);
                // A size of zero keeps the default color and leaves the clear row disabled.
                if (t > 0) {
                    avs_cache_size.setTextColor(getResources().getColor(R.color.care_title));
                    clearCache_layout.setEnabled(true);
                    if (t > 1024) {
                        show = String.format("%.1fG", t / 1024);
                    }
                }
                avs_cache_size.setText(show);

            } else if (msg.what == 1) {
                // After a successful clear the size is reset to zero, the color goes back and the
                // row is disabled again.
                avs_cache_size.setTextColor(getResources().getColor(R.color.cache_size_color));
                avs_cache_size.setText("0.0M");
                clearCache_layout.setEnabled(false);
                showToast(R.string.warnning_delete_success);

            } else if (msg.what == 2) {
                showToast(R.string.warnning_request_failed);

            } else if (msg.what == 2000) {
                // -1 is Activity.RESULT_OK; the edited config is written back to the cache before
                // the screen closes.
                setResult(-1);
                showToast(R.string.warnning_save_successfully);
                DeviceConfigCache.getInstance().putConfig(deviceId, deviceConfig);
                finish();
            }
        }

    };

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {

            case R.id.alarm_video_alert:
                // Only turning the switch off asks for confirmation; turning it on shows nothing.
                if (!isChecked) {
                    openDialog(alarm_video_alert);
                }
                break;

        }

    }

    private void openDialog(final SwitchCompat view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(CloudSetting.this);
        builder.setTitle(R.string.alert_title);
        builder.setMessage(R.string.cloud_video_flag_close_tips);
        builder.setCancelable(false);
        // Cancel turns the switch back on; that fires onCheckedChanged with true, so no second
        // dialog opens.
        builder.setNeutralButton(R.string.cancel_btn, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                builder.create().dismiss();
                view.setChecked(true);
            }
        });
        // OK leaves the switch off; nothing is saved at this point.
        builder.setPositiveButton(R.string.ok_btn, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                builder.create().dismiss();
            }
        });
        builder.show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The cached config is reloaded before the default back handling closes the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            DeviceConfigCache.getInstance().loadConfig(deviceId);
        }
        return super.onKeyDown(keyCode, event);
    }


}

/*
 * Shows the total and free capacity of one device's SD card and lets the user format it. onCreate
 * reads the groupId and deviceId extras, gets the DeviceCommandManager and calls initView, which
 * wires the format button and at once requests card info behind a progress dialog. Replies come
 * back as EventBus events on the main thread: a Dimensions event fills the capacity labels and a
 * GenericBox event reports the format outcome. The format command is sent only after the user
 * confirms a dialog, and the manager is released in onDestroy.
 */
package com.torrelia.care.viewer;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.ixvevan.client.constant.HmError;
import com.torrelia.care.annotation.TypeMarker;
import com.torrelia.care.event.Dimensions;
import com.torrelia.care.event.GenericBox;
import com.torrelia.care.viewer.cache.DeviceCommandManager;
import com.torrelia.care.viewer.utils.Analytics;
import com.torrelia.care.viewer.viewtools.BaseActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@TypeMarker
public class DeviceSDSettingActivity extends BaseActivity {

    /**
     * Set in onCreate; both the info request and the format command go through it, and onDestroy
     * releases it.
     */
    DeviceCommandManager commandManager;
    Button sd_format;
    TextView sd_total, sd_free;
    String deviceId, groupId;
    String sd_value;
    long requestid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        setContentView(R.layout.device_sdcard_setting);
        customTitleBar(R.layout.custom_title_bar_main, R.string.menu_sd_card_setting_label,
                R.string.back_nav_item, R.string.save_btn, 2);
        groupId = getIntent().getStringExtra("groupId");
        deviceId = getIntent().getStringExtra("deviceId");
        commandManager = DeviceCommandManager.getInstance();
        initView();
    }

    private void initView() {
        sd_total = (TextView) findViewById(R.id.sd_total);
        sd_free = (TextView) findViewById(R.id.sd_free);
        sd_format = (Button) findViewById(R.id.sd_format);
        // Formatting takes two steps: the click only opens a cancelable confirmation dialog, and
        // the format command is sent from its positive button.
        sd_format.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String alert_title = getResources().getString(R.string.alert_title);
                final String message = getResources().getString(R.string.format_y);
                final AlertDialog.Builder builder = new AlertDialog.Builder(DeviceSDSettingActivity.this);
                builder.setTitle(alert_title);
                builder.setMessage(message);
                builder.setCancelable(true);
                builder.setNeutralButton(R.string.cancel_btn,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                builder.create().dismiss();
                            }
                        });
                builder.setPositiveButton(R.string.ok_btn,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                builder.create().dismiss();
                                // Shows the progress dialog that onFormatSDCardEvent dismisses
                                // when the reply arrives; making it cancelable lets the user leave
                                // the wait before a reply comes.
                                progressDialog(R.string.loading_label);
                                DeviceSDSettingActivity.this.dialog.setCancelable(true);
                                commandManager.formatSdCard(deviceId);
                            }
                        });
                builder.show();
            }
        });
        // Runs after the views are bound because the info reply writes into sd_total and sd_free.
        getSdCardSetting();
    }

    private void getSdCardSetting() {
        progressDialog(R.string.loading_label);
        commandManager.requestSdCardInfo(deviceId);
    }

    /**
     * Only Dimensions events whose width is 1036 are handled; others are ignored and leave the
     * progress dialog up. Top carries the error code, height the total size and left the free
     * size, both shown in MB. For example top HM_OK, height 30436, left 12000 gives "30436MB" and
     * "12000MB"; any other code shows "0MB" for both.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetSDCardInfoEvent(Dimensions info) {
        if (info.getWidth() == 1036) {
            dismissDialog();
            if (info.getTop() == HmError.HM_OK.intValue()) {
                int size = info.getHeight();
                int free_size = info.getLeft();
                sd_total.setText(size + "MB");
                sd_free.setText(free_size + "MB");
            } else {
                sd_total.setText("0MB");
                sd_free.setText("0MB");
            }
        }
    }

    /**
     * Only GenericBox events of kind 1037 are handled, with count carrying the error code. On
     * success the free label is set to the total label's text and the screen closes; on failure a
     * warning toast is shown and the screen stays open.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFormatSDCardEvent(GenericBox info) {
        if (info.getKind() == 1037) {
            dismissDialog();
            if (info.getCount() == HmError.HM_OK.intValue()) {
                sd_free.setText(sd_total.getText().toString());
                showToast(R.string.format_success);
                finish();
            } else {
                showToast(R.string.warnning_sd_card_format_failed);
            }
        }
    }

    /**
     * Page start here and page end in onPause use the same page name, so the two strings must stay
     * equal.
     */
    @Override
    public void onResume() {
        super.onResume();
        Analytics.onPageStart("SD卡容量");
        Analytics.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        Analytics.onPageEnd("SD卡容量");
        Analytics.onPause(this);
    }

    /**
     * Releases the command manager after the base teardown; the null check covers a manager that
     * was never assigned.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (commandManager != null) {
            commandManager.release();
        }
    }

    /**
     * Created without a looper, so it runs on the thread that builds the activity. Each message
     * first dismisses the progress dialog; what 3 shows a non-cancelable dialog whose OK closes
     * the screen, 4 shows a warning message and -1 a request-failure toast. Any other code only
     * dismisses the dialog.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (dialog != null) {
                dialog.dismiss();
            }
            if (msg.what == 3) {
                String alert_title = getResources().getString(R.string.warnning_sd_card_not_found);
                final AlertDialog.Builder builder = new AlertDialog.Builder(
                        DeviceSDSettingActivity.this);
                builder.setMessage(alert_title);
                builder.setCancelable(false);
                builder.setPositiveButton(R.string.ok_btn,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                builder.create().dismiss();
                                finish();
                            }
                        });
                builder.show();
            } else if (msg.what == 4) {
                openDialogMessage(R.string.alert_title, R.string.sd_edit_warn, false);
            } else if (msg.what == -1) {
                showToast(R.string.warnning_request_failed);
            }
        }
    };
}

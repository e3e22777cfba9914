/*
 * Help and more-options screen. Its rows send logs, open the help or FAQ pages in
 * ShowWebViewActivity, or start the old-device upgrade search. The activity itself is the click
 * listener for each row, and onClick dispatches on the view id. Sending logs shows a progress
 * dialog, then zips the log directory with a password and emails it on a background thread. The
 * dialog is dismissed when that work finishes.
 */
package com.torrelia.care.viewer;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import com.ixvevan.client.internal.HmLog;
import com.torrelia.care.viewer.upgrade.oldDevice.oldSearchDeviceActivity;
import com.torrelia.care.viewer.utils.CommonUtils;
import com.torrelia.care.viewer.utils.LogExporter;
import com.torrelia.care.viewer.utils.PrefUtil;
import com.torrelia.care.viewer.utils.StoragePaths;
import com.torrelia.care.viewer.viewtools.BaseActivity;

import java.io.File;

public class HelpActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs after super.onCreate but still before setContentView, which is the latest
        // point at which a window feature can be requested.
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        setContentView(R.layout.help);
        customTitleBar(R.layout.custom_title_bar_main, R.string.cloudservice_purchase_item_more_label, R.string.back_nav_item, 0, 2);
        findViewById(R.id.send_log_layout).setOnClickListener(this);
        findViewById(R.id.common_question_layout).setOnClickListener(this);
        findViewById(R.id.help_layout).setOnClickListener(this);
        findViewById(R.id.update_old_device_rl).setOnClickListener(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back_layout) {
            finish();
        } else if (id == R.id.send_log_layout) { // 日志
            try {
                startZipThread();
            } catch (Exception e) {
                // Only exceptions thrown while creating or starting the worker thread land here.
                // The toast shown is the no-email-client message.
                Toast.makeText(this, R.string.no_email_client_msg, Toast.LENGTH_SHORT).show();
            }
        } else if (id == R.id.help_layout) { // 帮助
            Intent intent = new Intent(this, ShowWebViewActivity.class);
            intent.putExtra("url", "");
            intent.putExtra("title", getResources().getString(R.string.more_controller_help_cell_label)); //帮助
            startActivity(intent);
        } else if (id == R.id.common_question_layout) { // 常见问题
            Intent intent = new Intent(this, ShowWebViewActivity.class);
            // The FAQ address gets the app language from CommonUtils.getLanguage() in place of
            // %1$s.
            intent.putExtra("url", String.format("http://api.vendor.example/wap/customer/?language=%1$s", CommonUtils.getLanguage()));
            intent.putExtra("title", getResources().getString(R.string.client_common_question_title)); //常见问题
            startActivity(intent);
        } else if (id == R.id.update_old_device_rl) {
            startActivity(new Intent(this, oldSearchDeviceActivity.class));
        }
    }

    public void startZipThread() {
        progressDialog(R.string.loading_label); // 开启旋转圈
        try {
            // The zip and email steps run off the main thread so the spinner keeps animating. The
            // surrounding try covers only creating and starting the thread, so exceptions thrown
            // inside run() are not caught by it.
            new Thread() {
                @Override
                public void run() {
                    // The logs come from the root storage directory, built as a path ending in the
                    // file separator.
                    String lgSource = PrefUtil.getDirPath(HelpActivity.this, StoragePaths.rootDir) + File.separator;
                    LogExporter export = LogExporter.getInstance(HelpActivity.this, lgSource);
                    export.zipLogs("<LOG_ZIP_PASSWORD>");
                    export.sendLogByEmail();
                    // Reached only if zipping and sending both return normally.
                    dismissDialog();
                }
            }.start();
        } catch (Exception e) {
            dismissDialog();
            e.printStackTrace();
            HmLog.e(TAG, e.toString());
        }
    }


}

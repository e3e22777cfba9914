/*
 * Builds its only view in code: a centred text with the app name on one line and the formatted
 * version string on the next. It then sets the custom title bar and clears the base activity's
 * isShowNetWorkDialog flag.
 */
package com.torrelia.care.viewer.user;

import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.widget.TextView;

import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.viewtools.BaseActivity;
import com.torrelia.framwork.utiles.AccountUtils;

/**
 * About the app: its name and the installed version.
 */
public class AboutActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is set, or Android throws.
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        super.onCreate(savedInstanceState);
        TextView aboutText = new TextView(this);
        aboutText.setGravity(Gravity.CENTER);
        aboutText.setText(getString(R.string.app_name) + "\n"
                + String.format(getString(R.string.about_controller_version_num), AccountUtils.getVersionName(this)));
        setContentView(aboutText);
        customTitleBar(R.layout.custom_title_bar_main, R.string.app_name, R.string.back_nav_item, 0, 2);
        isShowNetWorkDialog = false;
    }
}

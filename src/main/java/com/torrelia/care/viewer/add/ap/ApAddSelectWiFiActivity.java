package com.torrelia.care.viewer.add.ap;

import com.torrelia.care.viewer.main.BaseActivity;

/**
 * The Wi-Fi choice of an add through the camera's access point. mGroupId is the group the camera
 * is added to, kept for the whole add; the waiting screen and logout clear it.
 */
public class ApAddSelectWiFiActivity extends BaseActivity {

    public static String mGroupId = "";
}

/*
 * Version-check listener bound to one fragment and device id. For a matching, error-free result
 * that needs or requires an update, it posts the dialog to the fragment's handler.
 */
package com.torrelia.care.viewer.main;

import com.ixvevan.client.constant.HmError;
import com.ixvevan.client.constant.UpdateMode;
import com.torrelia.care.viewer.manager.VersionManager;

class VersionCheckCallback implements VersionManager.VersionCheckListener {
    final DeviceListFragment fragment;final String deviceId;

    VersionCheckCallback(DeviceListFragment fragment,String deviceId) {this.fragment=fragment;this.deviceId=deviceId;
        }

    @Override
    public void onCheckVersionNotice(String didGet, UpdateMode mode, String version, int need, HmError err) {
                        // Results for other devices, or results with any error, are dropped.
                        if (!deviceId.equals(didGet) || err != HmError.HM_OK)
            return;
        if ((mode == UpdateMode.NEEDUPDATE) ||
            (mode == UpdateMode.MUSTUPDATE)) {
            fragment.handler.post(new ShowUpdateDialogTask(this,version));
        }
    }
}

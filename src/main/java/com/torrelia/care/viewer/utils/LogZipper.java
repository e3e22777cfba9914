package com.torrelia.care.viewer.utils;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.DeviceUtils;
import com.ixvevan.client.constant.HmError;
import com.ixvevan.client.internal.HmLog;
import com.torrelia.care.viewer.AHCCommand.SendLogCommand;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.callback.RequestCallback;
import com.torrelia.framwork.utiles.PreferenceUtils;

import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.model.ZipParameters;

import java.io.File;

/**
 * Packs a log folder into a zip archive beside it (folder "…/log" gives "…/log.zip"), encrypted
 * with a password when one is given. An archive left by an earlier run is replaced.
 */
public class LogZipper {
    private static final String TAG = "LogZipper";

    private final Context context;
    private final File srcFolder;
    private String password;

    private LogZipper(Context context, String srcFolder) {
        this.context = context;
        this.srcFolder = new File(srcFolder);
    }

    public static LogZipper create(Context context, String srcFolder) {
        return new LogZipper(context, srcFolder);
    }

    /**
     * The password the archive is encrypted with.
     */
    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * Puts a password on the archive: as setPassword.
     */
    public void addPassword(String password) {
        this.password = password;
    }

    /**
     * Packs the folder with the password set before and hands the archive to the cloud's log
     * upload (as the settings hub sends its archive), telling the user how it went; returns the
     * archive's path, null on failure.
     */
    public String execute() {
        String zip = zipWithPassword(password);
        if (zip != null) {
            String desc = "from:" + context.getString(R.string.app_name) + ";phoneBrand:" + DeviceUtils.getManufacturer()
                    + ";phoneType:" + DeviceUtils.getModel() + ";phoneSystemVersion:" + DeviceUtils.getSDKVersionName()
                    + ";accountName:" + PreferenceUtils.getInstance(context).getString("useraccount");
            new SendLogCommand(context, zip, desc).execute(new RequestCallback() {
                @Override
                public void onError(HmError error) {
                    ToastUtil.showToast(context, R.string.warnning_request_failed);
                }

                @Override
                public void onComplete() {
                    ToastUtil.showToast(context, R.string.success);
                }
            });
        }
        return zip;
    }

    /**
     * Packs the folder (or the single file) into the archive, encrypted with password when it is
     * not empty; returns the archive's path, null on failure.
     */
    public String zipWithPassword(String password) {
        File zip = new File(srcFolder.getParentFile(), srcFolder.getName() + ".zip");
        if (zip.exists()) {
            zip.delete();
        }
        ZipParameters params = new ZipParameters();
        params.setCompressionMethod(8);
        params.setCompressionLevel(5);
        if (!TextUtils.isEmpty(password)) {
            params.setEncryptFiles(true);
            params.setEncryptionMethod(0);
            params.setPassword(password.toCharArray());
        }
        try {
            ZipFile zipFile = new ZipFile(zip);
            if (srcFolder.isDirectory()) {
                zipFile.addFolder(srcFolder, params);
            } else {
                zipFile.addFile(srcFolder, params);
            }
            return zip.getAbsolutePath();
        } catch (Exception e) {
            HmLog.e(TAG, "zip " + srcFolder + " failed: " + e);
            return null;
        }
    }

    /**
     * Forgets the password once the archive is made; the archive itself stays for its sender.
     */
    public void cleanup() {
        password = null;
    }
}

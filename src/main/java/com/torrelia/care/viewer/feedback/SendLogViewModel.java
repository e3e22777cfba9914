/*
 * Backs the send-log screen. It builds the row list from the device list and downloads a device's
 * logs with one SendLogTask per logId, kept in tasks so they can be cancelled or awaited. It
 * forwards each task result to the listener set by the fragment. It zips the log folder on a
 * three-thread executor once every pending download has finished. setListener must be called
 * before any download starts, because the callbacks and the offline path call the listener
 * directly.
 */
package com.torrelia.care.viewer.feedback;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.blankj.utilcode.util.ToastUtils;
import com.ixvevan.client.bean.DeviceInfo;
import com.ixvevan.client.HmSDK;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.feedback.model.SendLogListModel;
import com.torrelia.care.viewer.feedback.task.SendLogTask;
import com.torrelia.care.viewer.utils.LogZipper;
import com.torrelia.care.viewer.cache.DeviceManager;
import com.torrelia.framwork.tools.AppLaunchUtils;
import com.torrelia.framwork.utiles.AppUtils;
import com.torrelia.grouping.data.bean.ListDeviceBean;

import datasource.DeviceListSource;
import com.torrelia.care.viewer.feedback.SendLogListener;
import com.torrelia.care.dao.DeviceInfoManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SendLogViewModel extends AndroidViewModel implements SendLogListener {

    /**
     * Password applied to the archive that packLogs builds, in either mode.
     */
    private static final String SEND_LOG_EXTRACT_PASSWORD = "YOUR_LOG_ARCHIVE_PASSWORD";
    private Application application;
    private DeviceListSource deviceListSource;
    private List<SendLogListModel> models = new ArrayList<>();
    private SendLogListener listener;
    /**
     * Copy-on-write so packLogs can iterate it on a worker thread while the UI thread adds or
     * removes tasks.
     */
    private List<SendLogTask> tasks = new CopyOnWriteArrayList<>();
    private HmSDK viewerUser;
    private final ExecutorService executor;

    public SendLogViewModel(@NonNull Application application, DeviceListSource deviceListSource) {
        super(application);
        this.application = application;
        this.deviceListSource = deviceListSource;
        viewerUser = HmSDK.getInstance();
        executor = Executors.newFixedThreadPool(3);
    }

    /**
     * Deletes depth-first, emptying each directory before deleting it, because a non-empty
     * directory cannot be deleted.
     */
    private void recursiveArray(final File rootDir) {
        if (rootDir.isDirectory()) {
            File[] files = rootDir.listFiles();
            for (int i = 0; i < files.length; i++) {
                recursiveArray(files[i]);
            }
            rootDir.delete();
        } else {
            if (rootDir.exists()) {
                rootDir.delete();
            }
        }
    }


    private String getDeviceOsVersion(String deviceId) {
        DeviceInfo info = getDeviceInfo2(deviceId);
        if (info != null) {
            return info.getOsVersion();
        }
        return null;
    }

    /**
     * The probe task built from the logId is used with indexOf, so the stored task is found
     * through SendLogTask's equals. With an empty logId no task is touched, and the path ends in
     * "/log/deviceLog/", so the whole device-log folder is deleted; the fragment's onDestroy
     * relies on this.
     */
    public void cancelDownload(String logId) {
        if (!TextUtils.isEmpty(logId)) {
            SendLogTask task = new SendLogTask(application, logId);
            int index = tasks.indexOf(task);
            if (index != -1) {
                task = tasks.get(index);
                task.cancel();
                tasks.remove(task);
            }
        }
        // 删除本地设备日志
        final String deviceLog = AppLaunchUtils.getAppDirPath(application, "Care") + "/log/deviceLog/" + logId;
        final File logFile = new File(deviceLog);
        if (logFile.exists()) {
            recursiveArray(logFile);
        }
    }

    @Override
    public synchronized void onDownloadFailed(String logId) {
        listener.onDownloadFailed(logId);
        Log.e("sendLog", "downloadLog Faild");
    }

    /**
     * Keeps only ".log" files. Empty subdirectories are deleted, and non-empty ones are recursed
     * into. A directory that the recursion leaves empty survives this pass, because its emptiness
     * was checked before recursing: a folder holding only "a.zip" loses the zip but stays.
     */
    public void deleteNonLogFiles(String dirPath) {
        File dir = new File(dirPath);
        if (dir.exists()) {
            File[] files = dir.listFiles();
            for (File file : files) {
                if (file.isDirectory()) {
                    File[] subFiles = file.listFiles();
                    if (subFiles.length == 0) {
                        file.delete();
                    } else {
                        deleteNonLogFiles(file.getAbsolutePath());
                    }
                } else if (file.isFile() && !file.getName().endsWith(".log")) {
                    file.delete();
                }
            }
        }
    }

    /**
     * The logId is the device ID. An offline device is reported as failed at once, so its row
     * shows the retry text. Otherwise the task is stored after it starts, so cancelDownload and
     * packLogs can find it.
     */
    public void downloadLog(String logId) {
        if (!DeviceManager.getInstance().isDeviceOnline(logId)) {
            listener.onDownloadFailed(logId);
            ToastUtils.showLong(application.getString(R.string.warnning_streamer_offline));
            return;
        }
        SendLogTask task = new SendLogTask(application, logId);
        task.start(this);
        task.run(logId);
        tasks.add(task);
    }

    public DeviceInfo getDeviceInfo2(String deviceId) {
        return DeviceInfoManager.getInstance().getDeviceConfig(deviceId).getDeviceInfo();
    }

    /**
     * The first row is the app-log header, with index 0 and no logId. Device rows, with index 1,
     * are added only for online devices that are not shared and whose firmware version passes
     * isSupportedVersion. The index doubles as the adapter's view type.
     */
    public List<SendLogListModel> buildLogList() {
        List<ListDeviceBean> beans = deviceListSource.getDevices();
        SendLogListModel parent = new SendLogListModel();
        parent.setName(application.getString(R.string.app_log));
        parent.setIndex(0);
        models.add(parent);

        for (ListDeviceBean bean : beans) {
            String firmwareVersion = getDeviceOsVersion(bean.getDeviceID());
            boolean sharedDevice = DeviceManager.getInstance().isDefaultRoleMember(bean.getDeviceID());
            if (bean.isDeviceStatus() && !sharedDevice && AppUtils.isSupportedVersion(firmwareVersion)) {
                SendLogListModel model = new SendLogListModel();
                model.setLogId(bean.getDeviceID());
                model.setPath(String.format(application.getString(R.string.setting_device_id_label), model.getLogId()));
                if (TextUtils.isEmpty(bean.getDeviceName())) {
                    // Writes the default name back into the bean itself, not just into the row.
                    bean.setDeviceName(application.getResources().getString(R.string.default_new_device_name));
                }
                model.setName(bean.getDeviceName());
                model.setTime(String.format(application.getString(R.string.setting_device_version_label), getDeviceAppVersion(bean.getDeviceID())));
                model.setIndex(1);
                models.add(model);
            }
        }
        return models;
    }

    public String getDeviceAppVersion(String deviceId) {
        return DeviceInfoManager.getInstance().getDeviceConfig(deviceId).getDeviceInfo().getAppVersion();
    }

    @Override
    public synchronized void onDownloadSuccess(String logId) {
        listener.onDownloadSuccess(logId);
        Log.e("sendLog", "downloadLog Success");
    }

    /**
     * Runs on the executor because packLogs blocks while it waits for downloads.
     */
    public void packLogsAsync(boolean zipApp) {
        executor.execute(() -> {
            packLogs(zipApp);
        });
    }

    private void packLogs(boolean zipApp) {
        // With zipApp true, the whole log folder is zipped, which contains deviceLog. Otherwise
        // only the device logs are zipped.
        String srcFolder = zipApp
                ? AppLaunchUtils.getAppDirPath(application, "Care") + "/log"
                : AppLaunchUtils.getAppDirPath(application, "Care") + "/log/deviceLog/";
        LogZipper task = LogZipper.create(application, srcFolder);
        if (zipApp) {
            task.setPassword(SEND_LOG_EXTRACT_PASSWORD);
        } else {
            task.addPassword(SEND_LOG_EXTRACT_PASSWORD);
        }
        // Waits for every tracked download before zipping, so the archive does not capture partly
        // written device logs.
        for (SendLogTask downloadTask : tasks) {
            downloadTask.await();
        }
        task.execute();
    }

    public void setListener(SendLogListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Stops the pool when the view model is discarded; already queued packing jobs still run.
        executor.shutdown();
    }


}

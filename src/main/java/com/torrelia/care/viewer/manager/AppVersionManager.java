package com.torrelia.care.viewer.manager;

import android.content.Context;

import com.google.gson.Gson;
import com.ixvevan.client.HmSDK;
import com.ixvevan.client.internal.HmLog;
import com.ixvevan.client.util.HMUtil;
import com.torrelia.care.event.EventMessage;
import com.torrelia.care.modelBean.AppVersionNotice;
import com.torrelia.care.modelBean.DeviceVersionNotice;
import com.torrelia.care.modelBean.SystemAnnounceNotice;
import com.torrelia.care.network.api.RetrofitClient;
import com.torrelia.care.viewer.utils.AccountCodec;
import com.torrelia.framwork.utiles.AccountUtils;

import org.greenrobot.eventbus.EventBus;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds the notices the web API announces for this app: its newest version (the update prompt of
 * the main screen), a system announcement (the bar above the device list) and a camera firmware
 * version (the device settings). update asks the web API for them ("app/notice", with the app's
 * version, the language and the user's token); when they arrive, EventMessage 1058 (the app
 * version) and 1057 (the announcement) are posted so the screens read them again.
 */
public class AppVersionManager {
    private static final String TAG = "AppVersionManager";
    private static AppVersionManager instance;

    private AppVersionNotice appVersionNotice;
    private SystemAnnounceNotice systemAnnounceNotice;
    private DeviceVersionNotice deviceVersionNotice;
    private SystemNoticeListener noticeListener;

    /**
     * Told when the announcement is closed.
     */
    public interface SystemNoticeListener {
        void onNoticeClosed();
    }

    public static synchronized AppVersionManager getInstance() {
        if (instance == null) {
            instance = new AppVersionManager();
        }
        return instance;
    }

    public AppVersionNotice getAppVersionNotice() {
        return appVersionNotice;
    }

    public SystemAnnounceNotice getSystemAnnounceNotice() {
        return systemAnnounceNotice;
    }

    public DeviceVersionNotice getDeviceVersionNotice() {
        return deviceVersionNotice;
    }

    public void setNoticeListener(SystemNoticeListener listener) {
        noticeListener = listener;
    }

    /**
     * The user closed the announcement: it is dropped until the next update brings one.
     */
    public void closeNotice() {
        systemAnnounceNotice = null;
        if (noticeListener != null) {
            noticeListener.onNoticeClosed();
        }
    }

    /**
     * Asks the web API for the notices; callback (may be null) runs when the answer or the failure
     * is in.
     */
    public void update(Context context, final Runnable callback) {
        String url = "app/notice?version=" + AccountUtils.getVersionName(context)
                + "&language=" + HMUtil.getCurLanguage()
                + "&token=" + HmSDK.getInstance().getUserToken();
        RetrofitClient.getInstance().getApiService().downloadFile(url).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    ResponseBody body = response.body();
                    if (response.isSuccessful() && body != null) {
                        Notices notices = new Gson().fromJson(AccountCodec.decode(body.string()), Notices.class);
                        if (notices != null && notices.code == 1000) {
                            appVersionNotice = notices.app_version;
                            systemAnnounceNotice = notices.system_announce;
                            deviceVersionNotice = notices.device_version;
                            EventBus.getDefault().post(new EventMessage<>(1058));
                            EventBus.getDefault().post(new EventMessage<>(1057));
                        }
                    }
                } catch (Exception e) {
                    HmLog.e(TAG, "notice answer: " + e);
                }
                if (callback != null) {
                    callback.run();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                HmLog.e(TAG, "notice request failed: " + t);
                if (callback != null) {
                    callback.run();
                }
            }
        });
    }

    /**
     * The web API's answer.
     */
    private static class Notices {
        int code;
        AppVersionNotice app_version;
        SystemAnnounceNotice system_announce;
        DeviceVersionNotice device_version;
    }
}

/*
 * Drives sign-in through third-party platforms and reports the result through EventBus. The lazily
 * created singleton collects supported ShareSDK platforms at construction and registers itself for
 * HmSDK request results. loginPlatform and logoutPlatform clear any valid authorization and start
 * a ThirdPartyAuth request. Its callback reads the platform's stored user id, token, name and
 * icon, maps the platform name to a ThirdPlatform code and calls loginByThirdParty, keeping the
 * request id. When HmSDK reports that id, onCommonRequestResult posts an ErrorDetail with the
 * error and the saved profile; failures before that point post HM_ERR with empty strings.
 */
package com.torrelia.care.viewer.session;

import android.widget.Toast;

import cn.sharesdk.framework.CustomPlatform;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;

import com.ixvevan.client.HmSDK;
import com.ixvevan.client.callback.CommonRequestCallback;
import com.ixvevan.client.constant.HmError;
import com.ixvevan.client.constant.ThirdPlatform;
import com.ixvevan.client.internal.HmLog;
import com.torrelia.care.event.ErrorDetail;
import com.torrelia.care.viewer.CareViewerApplication;
import com.torrelia.care.viewer.R;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Module:ThirdPartyLoginManager.java
 * Description:
 * 以第三方平台登录APP后的信息记录类
 */
public class ThirdPartyLoginManager implements CommonRequestCallback {
    private final String TAG = ThirdPartyLoginManager.class.getSimpleName();
    /**
     * Created on the first getInstance call; construction registers the callback with HmSDK once
     * for the lifetime of this instance.
     */
    private static ThirdPartyLoginManager instance;
    /**
     * Profile values saved on each successful authorization and attached to the login result
     * event; each later sign-in overwrites them.
     */
    private String userId;
    private String userName;
    private String userIcon;
    /**
     * Id of the latest loginByThirdParty request; results for any other id are ignored, so only
     * the most recent attempt is reported.
     */
    private int loginRequestId;

    public static final String PLATFORM_WECHAT = "Wechat";
    public static final String PLATFORM_QQ = "QQ";
    public static final String PLATFORM_SINA_WEIBO = "SinaWeibo";
    public static final String PLATFORM_FACEBOOK = "Facebook";
    public static final String PLATFORM_TWITTER = "Twitter";

    /**
     * Filled once at construction. logoutPlatform and logoutAll see only platforms listed here,
     * while loginPlatform scans ShareSDK's full list.
     */
    List<Platform> platforms = new ArrayList<>();

    private ThirdPartyLoginManager() {
        loadPlatforms();
        HmSDK.getInstance().addCommonRequestCallback(this);
    }

    public static ThirdPartyLoginManager getInstance() {
        if (instance == null) {
            instance = new ThirdPartyLoginManager();
        }
        return instance;
    }

    /**
     * Keeps platforms that pass isSupported and skips CustomPlatform instances; a null list from
     * ShareSDK leaves the collection empty.
     */
    void loadPlatforms() {
        Platform[] platformList = ShareSDK.getPlatformList();
        if (platformList != null) {
            for (Platform platform : platformList) {
                if (!isSupported(platform)) {
                    continue;
                }
                if (platform instanceof CustomPlatform) {
                    continue;
                }
                platforms.add(platform);
            }
        }
    }


    /**
     * Clears the named platform's authorization and starts a fresh sign-in on it; a name not in
     * the supported list does nothing. platformName must not be null, because equals is called on
     * it.
     */
    public void logoutPlatform(String platformName) {
        for (Platform platform : platforms) {
            if (platformName.equals(platform.getName())) {
                if (platform.isAuthValid()) {
                    platform.removeAccount(true);
                }
                startThirdPartyLogin(platform.getName());
                return;
            }
        }
    }

    /**
     * Checks whether the platform's client app is valid. If it is not, it shows the not-installed
     * toast and posts HM_ERR instead of signing in. Unknown names and a null list from ShareSDK do
     * nothing.
     */
    public void loginPlatform(String platformName) {
        Platform[] platformList = ShareSDK.getPlatformList();
        if (platformList != null) {
            for (Platform platform : platformList) {
                if (platformName.equals(platform.getName())) {
                    if (!platform.isClientValid()) {
                        Toast.makeText(CareViewerApplication.getGlobalContext(), R.string.wxclient_is_not_installed_tips,
                                Toast.LENGTH_SHORT).show();
                        EventBus.getDefault().post(new ErrorDetail(HmError.HM_ERR, "", "", ""));
                        return;
                    }
                    if (platform.isAuthValid()) {
                        platform.removeAccount(true);
                    }
                    startThirdPartyLogin(platform.getName());
                    return;
                }
            }
        }
    }

    /**
     * Clears every valid authorization among the supported platforms; no event is posted.
     */
    public void logoutAll() {
        if (platforms.size()>0) {
            for (Platform platform : platforms) {
                if (platform.isAuthValid()) {
                    platform.removeAccount(true);
                }
            }
        }
    }


    private void startThirdPartyLogin(String platformName) {
        // Each attempt gets its own ThirdPartyAuth, so each callback belongs to a single request.
        ThirdPartyAuth authMgr = new ThirdPartyAuth();
        authMgr.setPlatformName(platformName);
        authMgr.setListener(new LoginCallback() {
            @Override
            public boolean onAuthResult(String platform, HashMap<String, Object> data) {
                // A null platform comes from a cancel or an error in ThirdPartyAuth; HM_ERR with
                // an empty profile is posted and no HmSDK login starts.
                if (platform == null) {
                    EventBus.getDefault().post(new ErrorDetail(HmError.HM_ERR, "", "", ""));
                    return false;
                }

                // Profile data is read from the platform's local store, not from the data map
                // passed to this callback.
                Platform plat = ShareSDK.getPlatform(platform);
                userId = plat.getDb().getUserId();
                String token = plat.getDb().getToken();
                String name = plat.getName();
                userName = plat.getDb().getUserName();
                userIcon = plat.getDb().getUserIcon();

                // gender is read but not used
                "m".equals(plat.getDb().getUserGender());
                // Names outside the five constants leave platformType at 0, which is still sent to
                // loginByThirdParty.
                int platformType = 0;
                switch (name) {
                    case PLATFORM_WECHAT:
                        platformType = ThirdPlatform.WECHAT.intValue();
                        break;
                    case PLATFORM_QQ:
                        platformType = ThirdPlatform.QQ.intValue();
                        break;
                    case PLATFORM_SINA_WEIBO:
                        platformType = ThirdPlatform.WEIBO.intValue();
                        break;
                    case PLATFORM_FACEBOOK:
                        platformType = ThirdPlatform.FACEBOOK.intValue();
                        break;
                    case PLATFORM_TWITTER:
                        platformType = ThirdPlatform.TWITTER.intValue();
                        break;
                }
                HmLog.i("jdoe", "loginByThirdParty: thirdPlatfrom:" + platformType + ",thirdUid:" + userId);
                loginRequestId = HmSDK.getInstance().loginByThirdParty(platformType, userId, token);
                return false;
            }
        });
        authMgr.authorize();
    }


    /**
     * Rejects null platforms, two platforms whose client app is not valid, and a fixed set of
     * other names; every other platform passes.
     */
    public boolean isSupported(Platform platform) {
        if (platform== null) {
            return false;
        }
        String name = platform.getName();
        if (PLATFORM_WECHAT.equals(name) && !platform.isClientValid()) {
            return false;
        }

        if ("GooglePlus".equals(name) && !platform.isClientValid()) {
            return false;
        }

        if ("WechatMoments".equals(name) || "WechatFavorite".equals(name)
                || "ShortMessage".equals(name) || "Email".equals(name)
                || "Pinterest".equals(name) || "Yixin".equals(name)
                || "YixinMoments".equals(name) || "Line".equals(name)
                || "Bluetooth".equals(name) || "WhatsApp".equals(name)
                || "Pocket".equals(name) || "BaiduTieba".equals(name)
                || "Laiwang".equals(name) || "LaiwangMoments".equals(name)
                || "Alipay".equals(name)) {
            return false;
        }
        return true;
    }

    @Override
    public void onCommonRequestResult(int requestId, HmError hmError) {
        HmLog.i(TAG, "onCommonRequestResult loginRequestId:" + loginRequestId + ",requestId:" + requestId + ",hmError:" + hmError);
        if (loginRequestId == requestId) {
            ErrorDetail errorDetail = new ErrorDetail(hmError, userId, userName, userIcon);
            EventBus.getDefault().post(errorDetail);
        }
    }
}

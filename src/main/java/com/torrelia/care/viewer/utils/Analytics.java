/*
 * Wraps the analytics SDK in static calls: initAnalytics configures it,
 * setActivityDurationTracking and setLogEnabled tune it, onEvent and onEventWithParams send
 * events, and onResume/onPause or onPageStart/onPageEnd mark time spent on screens. Initialisation
 * is expected before any event or page call, and each resume or page start needs its matching
 * pause or end. updateOnlineConfig2 asks the online config agent to refresh its values, which
 * getOnlineConfigParam then reads by key. onDeviceListRefresh packs two values into a parameter
 * map and sends them through onEventWithParams.
 */
package com.torrelia.care.viewer.utils;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.onlineconfig.OnlineConfigAgent;

import java.util.HashMap;

/**
 * Description: 友盟相关配置<br>
 */
public class Analytics {

    /**
     * Label constants are plain strings; nothing inside this class reads them, they are kept here
     * for callers to share.
     */
    public final static String label01 = "热点直连";
    public final static String label02 = "sd卡查询";
    public final static String label03 = "云录制";
    public final static String label04 = "分享设备";
    public final static String label05 = "通过二维码邀请";
    public final static String label06 = "通过二维码邀请";
    public final static String label07 = "本地相册";
    public final static String label08 = "服务迁移";
    public final static String label09 = "短信报警";
    public final static String label10 = "个人资料";
    public final static String label11 = "绑定手机号码";
    public final static String label12 = "启动页";
    public final static String label13 = "登录/注册";
    public final static String label14 = "账号登录";
    public final static String label15 = "短信登录";
    public final static String label16 = "注册";
    public final static String label17 = "国家地区";
    public final static String label18 = "找回密码";

    public final static String label19 = "我的设备";
    public final static String label20 = "消息";
    public final static String label21 = "商城";
    public final static String label22 = "我";

    public final static String label23 = "设置";

    public final static String label24 = "摄像机名称";
    public final static String label25 = "情景模式";
    public final static String label26 = "移动侦测";
    public final static String label27 = "报警通知";
    public final static String label28 = "定时录制";
    public final static String label29 = "云服务";
    public final static String label30 = "网络信息";
    public final static String label31 = "SD卡容量";
    public final static String label32 = "日期与时间";
    public final static String label33 = "添加外设";
    public final static String label34 = "编辑外设";
    public final static String label35 = "扫描二维码";
    public final static String label36 = "局域网添加";
    public final static String label37 = "AP添加";

    public static void initAnalytics(Context context, int appKey, String channel) {
        UMConfigure.init(context, appKey, channel);
    }

    /**
     * 统计Activity毫秒数
     */
    public static void setActivityDurationTracking(boolean isOpen) {
        // true selects the SDK's automatic legacy page mode and false the manual one, in which
        // screens are reported through onPageStart and onPageEnd.
        MobclickAgent.setPageCollectionMode(isOpen ? MobclickAgent.PageMode.LEGACY_AUTO : MobclickAgent.PageMode.LEGACY_MANUAL);
    }

    /**
     * 设置友盟的日志是否输出
     */
    public static void setLogEnabled(boolean isOpen) {
        UMConfigure.setLogEnabled(isOpen);
    }

    /**
     * 事件统计
     */
    public static void onEvent(Context context, String eventId) {
        MobclickAgent.onEvent(context, eventId);
    }

    /**
     * 事件统计
     *
     * @param kv      参数
     */
    public static void onEventWithParams(Context context, String eventId, HashMap<String, String> kv) {
        MobclickAgent.onEvent(context, eventId, kv);
    }

    /**
     * 统计每个页面停留时间
     */
    public static void onResume(Context context) {
        MobclickAgent.onResume(context);
    }

    /**
     * Pairs with onResume for the same activity; a pause without a prior resume leaves nothing to
     * time.
     */
    public static void onPause(Context context) {
        MobclickAgent.onPause(context);
    }

    /**
     * @param pageName page名字
     */
    public static void onPageStart(String pageName) {
        MobclickAgent.onPageStart(pageName);
    }

    /**
     * Must use the same pageName as the matching onPageStart so the two calls are joined into one
     * stay.
     */
    public static void onPageEnd(String pageName) {
        MobclickAgent.onPageEnd(pageName);
    }

    public static void updateOnlineConfig2(Context context) {
        OnlineConfigAgent.getInstance().updateOnlineConfig(context);
    }

    /**
     * 获取友盟在线参数
     */
    public static String getOnlineConfigParam(Context context, String key) {
       // Reads the value the online config agent currently holds for key, so it reflects the last
       // refresh started by updateOnlineConfig2.
       return OnlineConfigAgent.getInstance().getConfigParams(context, key);
    }

    /**
     * How long a pull to refresh of the device list took (whole seconds) and whether the user has
     * a paid cloud plan.
     */
    public static void onDeviceListRefresh(Context context, String seconds, boolean hasPaidDevice) {
        // Builds a two-entry map under the event id device_list_refresh, e.g. seconds "3" and a
        // paid plan send {time=3, paid=true}; seconds is passed on as given, so the caller must
        // already have rounded it to whole seconds.
        HashMap<String, String> kv = new HashMap<String, String>();
        kv.put("time", seconds);
        kv.put("paid", String.valueOf(hasPaidDevice));
        onEventWithParams(context, "device_list_refresh", kv);
    }
}

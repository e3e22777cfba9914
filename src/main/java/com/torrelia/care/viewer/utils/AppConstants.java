/*
 * Gathers the app's shared string constants in one class. Most values are short key names for
 * device, account, scene, schedule, download and push fields. A few hold literal values instead,
 * such as app and product identifiers, a contact address and an access-point suffix. One mutable
 * static flag is also kept here; because it is static, every class that uses it reads and writes
 * the same single value.
 */
package com.torrelia.care.viewer.utils;

/**
 * All used constants declare
 */
public class AppConstants {

    /**
     * 相对设备的设备名称
     */
    public static final String deviceName = "device_name";

    /**
     * 相对好友的昵称
     */
    public static final String nickName = "nick_name";

    /**
     * 配网方式
     */
    public static final String setupMode = "setupMode";

    /**
     * 鱼眼模式
     */
    public static final String fisheyeMode = "fisheyeMode";

    /**
     * 是否为鱼眼摄像机
     */
    public static final String isFisheyeCamera = "isfisheyecamera";

    /**
     * 设备ssid
     */
    public static final String ssid = "ssid";

    /**
     * 网关IP
     */
    public static final String gateIp = "gateip";

    /**
     * 二维码类型
     */
    public static final String qrcodeType = "qrcode_type";

    /**
     * 是不是云存储视频播放
     */
    public static final String isCloudVideo = "is_cloud_video";

    /**
     * Keys for the dac fields; each value is the field name written in lower snake case with a
     * dac_ prefix, so the constant name and its text line up one to one.
     */
    public static final String dacId = "dac_id";
    public static final String dacType = "dac_type";
    public static final String dacName = "dac_name";
    public static final String dacOpenFlag = "dac_open_flag";
    public static final String dacEnable = "dac_enable";
    public static final String dacPower = "dac_power";
    public static final String dacStatus = "dac_status";
    public static final String dacExtendProp = "dac_extend_prop";
    /**
     * The value ends with a space, so a lookup only matches when this constant is used; retyping
     * the text without the space gives a different key.
     */
    public static final String outletType = "outlet_type ";
    /**
     * Keys with an intent_ prefix name the current scene info, the device-setting flag and the
     * event bean, which keeps them apart from the plain field keys above.
     */
    public static final String intentCurrentSceneInfo = "intent_current_scene_info";
    public static final String intentIsDeviceSetting = "intent_is_device_setting";
    public static final String intentEventBean = "intent_event_bean";
    /**
     * Unlike the camelCase keys further down, this value uses snake case, so it must be matched
     * exactly as written.
     */
    public static final String  givenTime = "given_time";


    /**
     * 用户手机号
     */
    public static final String phoneNumber = "phone_number";

    /**
     * APP 的 appId
     */
    public static final String appId = "YOUR_APP_ID";

    /**
     * 当前账号的区号
     */
    public static final String zoneCode = "zone_code";

    /**
     * 当前账号的区域名
     */
    public static final String zoneName = "zone_name";

    /**
     * 标志位判断是否使用重置手机接口
     */
    public static final String isUpdatePhoneNumber = "is_update_phone_number";

    /**
     * 短信数量
     */
    public static final String smsNum = "sms_num";

    /**
     * 推送间隔
     */
    public static final String pushInterval = "push_interval";

    /**
     * 红外模式
     */
    public static final String irMode = "ir_mode";

    /**
     * 场景id
     */
    public static final String sceneId = "scene_id";

    /**
     * 时间轴模式
     */
    public static final String timeLineMode = "time_line_mode";

    /**
     * 其他包APP的 appId
     */
    public static final String secondaryAppId = "YOUR_SECONDARY_APP_ID";

    /**
     * APK 的 productId
     */
    public static final String productId = "YOUR_PRODUCT_ID";

    /**
     * 官方Email地址
     */
    public static final String supportEmail = "support@example.com";

    /**
     * 用户账号
     */
    public static final String userAccount = "useraccount";

    /**
     * 第三方登录标识
     */
    public static final String isLoginByThird = "isLoginByThird";

    /**
     * 第三方登录用户昵称
     */
    public static final String nickname = "nickname";

    /**
     * 第三方登录用户头像url
     */
    public static final String userIcon = "userIcon";
    /**
     * 语音状态
     */
    public static final String voiceStatus = "voice_status";

    /**
     * The only non-final field here; as a static boolean it starts false and keeps any assigned
     * value for the life of the process, shared by every reader without synchronization.
     */
    public static boolean enabledFlag;

    /**
     * This is a literal value, not a key name, unlike most constants in this class.
     */
    public static final String articleUrl = "http://article.example/guide";

    /**
     * AP模式后缀
     */
    public static final String apSuffix = "-AP";

    /**
     * push gif
     */
    public static final String pushGifAction = "com.torrelia.care.viewer.push.gif";

    /**
     * 固件包大小
     */
    public static final String firmwarePackageSize = "firmware_packagesize";

    /**
     * gif文件路径
     */
    public static final String gifPath = "gif_path";

    /**
     * 升级旧设备
     */
    public static final String upgradeOldDevice = "upgrade_old_device";

    /**
     * 文件组id
     */
    public static final String groupId = "groupId";

    /**
     * 设备did
     */
    public static final String deviceId = "deviceId";

    /**
     * 设备Ip
     */
    public static final String deviceIp = "deviceIp";

    /**
     * 文件下载保存路径
     */
    public static final String downloadPath = "downloadPath";

    /**
     * 设备编号id
     */
    public static final String cameraId = "cameraId";

    /**
     * 时长
     */
    public static final String duration = "duration";

    /**
     * 开始时间
     */
    public static final String startTime = "startTime";

    /**
     * 结束时间
     */
    public static final String endTime = "endTime";

    /**
     * 一周7天的标志
     */
    public static final String weekFlag = "weekFlag";

    /**
     * 是否跨天
     */
    public static final String isCrossDay = "isCrossDay";

    /**
     * 跨天模式
     */
    public static final String crossDayMode = "CrossDayMode";

    /**
     * 推送消息参数
     */
    public static final String pushDid = "push_did";
    /**
     * Together with pushDid, these keys carry one push message's device id, title, body and time,
     * and all four share the push_ prefix.
     */
    public static final String pushTitle = "push_title";
    public static final String pushBody = "push_body";
    public static final String pushTime = "push_time";


}

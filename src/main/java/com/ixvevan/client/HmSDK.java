package com.ixvevan.client;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;

import com.ixvevan.client.bean.AccountInfo;
import com.ixvevan.client.bean.AppDevCfg;
import com.ixvevan.client.bean.CameraInfo;
import com.ixvevan.client.bean.ChargeInfo;
import com.ixvevan.client.bean.ChargePackageInfo;
import com.ixvevan.client.bean.DacInfo;
import com.ixvevan.client.bean.DacSetting;
import com.ixvevan.client.bean.DeviceIdBySsidInfo;
import com.ixvevan.client.bean.DeviceInfo;
import com.ixvevan.client.bean.DeviceSetting;
import com.ixvevan.client.bean.Group;
import com.ixvevan.client.bean.InnerDACOption;
import com.ixvevan.client.bean.MicInfo;
import com.ixvevan.client.bean.SceneInfo;
import com.ixvevan.client.bean.ScheduleInfo;
import com.ixvevan.client.bean.TimeRecordInfo;
import com.ixvevan.client.bean.UserVCardInfo;
import com.ixvevan.client.callback.AddDeviceCallback;
import com.ixvevan.client.callback.AdvertisementCallback;
import com.ixvevan.client.callback.CacheCallback;
import com.ixvevan.client.callback.CanUpdateToHmDevCallback;
import com.ixvevan.client.callback.CommandCallback;
import com.ixvevan.client.callback.CommonRequestCallback;
import com.ixvevan.client.callback.CreateNewGroupCallback;
import com.ixvevan.client.callback.CustomDataRecvCallback;
import com.ixvevan.client.callback.DacStatusCallback;
import com.ixvevan.client.callback.DeviceConfigUpdateCallback;
import com.ixvevan.client.callback.DeviceStateListener;
import com.ixvevan.client.callback.GetSMSNumCallback;
import com.ixvevan.client.callback.GetWifiListCallback;
import com.ixvevan.client.callback.GroupStateChangeCallback;
import com.ixvevan.client.callback.LanSearchCallback;
import com.ixvevan.client.callback.QueryCommandCallback;
import com.ixvevan.client.callback.SelfAuthStateListener;
import com.ixvevan.client.callback.UpdateCallback;
import com.ixvevan.client.callback.UserCallback;
import com.ixvevan.client.callback.UserCfgUpdateCallback;
import com.ixvevan.client.constant.NetWorkType;
import com.ixvevan.client.constant.OSType;
import com.ixvevan.client.internal.HmLog;
import com.ixvevan.client.jni.NativeClient;
import com.ixvevan.client.jni.NativeCommand;
import com.ixvevan.client.jni.NativeConfig;
import com.ixvevan.client.jni.NativeInternal;
import com.ixvevan.client.jni.NativeUpgrade;
import com.ixvevan.client.jni.NativeUser;
import com.ixvevan.client.util.AppUtil;
import com.ixvevan.client.util.NetUtil;

import java.util.List;

/**
 * Single entry point of the SDK. It forwards each call to one of the native module singletons or
 * to Media and keeps little state of its own: the context, the app version and the receiver flag.
 * Expected order: init, then setCachePath, then setAuthInfo, then start. destroy undoes init and
 * the module setup done in setAuthInfo.
 */
public final class HmSDK {

    private static HmSDK instance = null;

    /**
     * Created lazily on first use. After destroy, the next call creates a fresh instance.
     */
    public static HmSDK getInstance() {
        if (instance == null) {
            instance = new HmSDK();
        }
        return instance;
    }

    private HmSDK() {

    }

    private static final String TAG = "HmSDK";

    private Context mContext;
    private String appVersion;
    /**
     * True only while connectionChangeReceiver is registered. init sets it and destroy clears it.
     */
    private boolean receiverRegistered;
    /**
     * The module handles are fetched once, when this object is built, and are not fetched again
     * for its lifetime.
     */
    private NativeClient nativeClient = NativeClient.getInstance();
    private NativeUser nativeUser = NativeUser.getInstance();
    private NativeConfig nativeConfig = NativeConfig.getInstance();
    private NativeCommand nativeCommand = NativeCommand.getInstance();
    private NativeUpgrade nativeUpgrade = NativeUpgrade.getInstance();
    private NativeInternal nativeInternal = NativeInternal.getInstance();
    /**
     * One Media object per HmSDK instance. It is initialised in setAuthInfo and destroyed in
     * destroy.
     */
    private Media media = new Media();

    private DeviceConfigUpdateCallback deviceConfigUpdateCallback;
    /**
     * Kept here only: no module delivers an advertisement.
     */
    private AdvertisementCallback advertisementCallback;

    /**
     * Returns the same Media object for this instance every time. After destroy and a new
     * getInstance, the result is a different object.
     */
    public Media getMedia() {
        return media;
    }

    /**
     * 监听网络变化的广播接收者
     */
    private BroadcastReceiver connectionChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            HmLog.i(TAG, "connectionChangeReceiver, network changed");
            // The state is read again from scratch on every broadcast, so the content of the
            // intent does not matter. Broadcasts registered without a handler arrive on the main
            // thread.
            setLocalNetStatus();
        }
    };


    ///////////////////////////////////////////////////////////////////////////
    // SDK 初始化操作
    ///////////////////////////////////////////////////////////////////////////

    /**
     * 初始化配置信息 要保证跟服务端连接需要保证APP_KEY和APP_SECRET的正确性,两者由服务端颁发
     * @param context               上下文
     * @param appVersion            app版本号（字符串）
     * @param appKey                [服务端颁发,必须]
     * @param appSecret             [服务端颁发,必须]
     * @return sdk是否初始化成功   true-成功  false-失败
     */
    public boolean init(Context context, String appVersion, String appKey, String appSecret) {
        // The context and app version are stored before the native init result is checked, so they
        // stay set even when init returns false. The app version is sent to native code only
        // later, in setAuthInfo, so init has to run before setAuthInfo or a null version is passed
        // on.
        this.mContext = context;
        this.appVersion = appVersion;
        int ret = nativeClient.init(appKey, appSecret);
        if (0 != ret) {
            return false;
        } else {
            // The flag keeps a second successful init from registering the same receiver twice.
            // Registration uses the application context, so the receiver stays active after the
            // passed Activity or Service ends, until destroy removes it.
            if (!receiverRegistered) {
                mContext.getApplicationContext().registerReceiver(connectionChangeReceiver,
                        new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
                receiverRegistered = true;
            }
            // Pushes the current network state once, right after registering, so the native client
            // has a status before any connectivity change arrives. A failed native init skips this
            // and the receiver registration.
            setLocalNetStatus();
            HmLog.i(TAG, "sdk init success ret:" + ret);
            return true;
        }
    }

    public void destroy() {
        // Unregistering is guarded by the flag and wrapped in try/catch, because Android throws
        // when a receiver is not registered. The flag is cleared even if unregistering fails, so a
        // later init registers again.
        if (receiverRegistered) {
            try {
                mContext.getApplicationContext().unregisterReceiver(connectionChangeReceiver);
            } catch (Exception e) {
                HmLog.e(TAG, "destroy(), unregisterReceiver fail");
            }
            receiverRegistered = false;
        }
        // The modules are torn down in the same order setAuthInfo initialises them, and the native
        // client comes last, after every module that was set up on top of it.
        nativeUser.destroy();
        nativeConfig.destroy();
        nativeCommand.destroy();
        nativeUpgrade.destroy();
        nativeInternal.destroy();
        media.destroy();
        nativeClient.destory();
        // Clearing the singleton makes the next getInstance build a new HmSDK with a new Media
        // object. Callers that still hold the old reference keep a destroyed object.
        instance = null;
    }

    /**
     * 初始化server地址及Auth信息
     * @param appServer   app接入服务地址，有需求需要客户自己的业务服务地址，没需求传空串
     * @param account     客户自定义id
     * @param token       账号校验码 客户自定义的，为保证安全，建议这里放account信息时，先通过自定义算法加密下
     */
    public void setAuthInfo(String appServer, String account, String token) {
        // 传递数据添加空判断
        if (appServer == null || appServer.isEmpty()) {
            // An empty string is passed when no app server is used, as the doc asks.
            appServer = "";
        }
        if (account == null || account.isEmpty()) {
            account = "";
        }
        if (token == null || token.isEmpty()) {
            token = "";
        }

        // Null and empty values are all turned into "" above, so native code never receives a null
        // here. The same rule applies to all three fields.
        nativeClient.setAuthInfo(appServer, account, token);

        // The client metadata is pushed here rather than in init. For example, a device reporting
        // release "13" is sent as "Android-13". appVersion is whatever the last init stored.
        nativeClient.setOSType(OSType.Android.intValue());
        nativeClient.setOsVersion("Android-" + Build.VERSION.RELEASE);
        nativeClient.setAppVersion(appVersion);
        // 默认语言赋值
        nativeClient.setLanguage(AppUtil.getDefaultHMLanguage());

        // The modules are initialised only here, not in init, so module calls and callbacks rely
        // on setAuthInfo having run. Each call runs all module init calls again.
        nativeUser.init();
        nativeConfig.init();
        nativeCommand.init();
        nativeUpgrade.init();
        nativeInternal.init();
        media.init();
    }

    /**
     * 设置缓存路径,必须在SetAuthInfo之前调用,在登录之前必须设置
     * @param cachePath 缓存路径
     */
    public void setCachePath(String cachePath) {
        // Per its own doc this path must be set before setAuthInfo and before login. Nothing in
        // this class enforces that order.
        nativeClient.setCachePath(cachePath);
    }

    /**
     * 启动sdk 完成模块初始化,获取服务器地址等
     */
    public void start() {
        nativeClient.start();
    }

    /**
     * 设置PUSH token
     * @param pushType PUSH类型（1--华为；3--小米）
     * @param pushId PUSH ID
     */
    public void setPushToken(String pushType, String pushId) {
        nativeClient.setPushToken(pushType, pushId);
    }

    /**
     * 设置debug模式  true 打开debug模式 默认false
     * @param enable
     */
    public void setDebugEnable(boolean enable) {
        // Native debug mode and Java-side logging are switched together, so one flag controls
        // both.
        nativeClient.setDebugMode(enable);
        HmLog.enableLog(enable);
    }

    /**
     * 设置设备区域信息 以实现与设备局域网快速同步
     * @param devRegionInfo 设备区域信息字符串
     */
    public void setDevRegionInf(String devRegionInfo) {
        nativeClient.setDevRegionInf(devRegionInfo);
    }

    ///////////////////////////////////////////////////////////////////////////
    // 用户登录相关操作侧面
    ///////////////////////////////////////////////////////////////////////////

    /**
     * 开始LAN(局域网)搜索 使用LanSearchCallback获取设备数据
     */
    public void startLansearch() {
        nativeUser.startLansearch();
    }

    /**
     * 关闭LAN(局域网)搜索
     */
    public void stopLansearch() {
        nativeUser.stopLansearch();
    }

    /**
     * 查询对应设备是否与app处在于同一局域网下
     *
     * @param deviceId [设备ID(设备唯一标识)]
     * @return true 在同一局域网下 false 不在
     */
    public boolean checkSameLanNetwork (String deviceId) {
        // Only a native result of exactly 1 means same LAN. Any other value, such as 0 or -1,
        // gives false.
        return 1 == nativeUser.checkSameLanNetWork(deviceId);
    }

    /**
     * 连接设备AP热点
     *
     * @param deviceId [设备ID(设备唯一标识)]
     */
    public void connectDeviceByAP(String deviceId) {
        nativeUser.connectDeviceByAP(deviceId);
    }

    /**
     * 断开设备AP热点的连接
     *
     * @param deviceId [设备ID(设备唯一标识)]
     */
    public void disconnectDeviceByAP(String deviceId) {
        nativeUser.disconnectDeviceByAP(deviceId);
    }

    /**
     * 通过IP地址获取设备ID
     *
     * @param ip       IP地址字符串
     * @return DeviceIdBySsidInfo实例
     */
    public DeviceIdBySsidInfo getDeviceIdByIP(String ip) {
        // The IP string is passed to the native lookup named by SSID, and the result type is the
        // SSID one. Both lookups share that result type.
        return nativeUser.getDeviceIdBySSid(ip);
    }

    /**
     * 用户获取 UserToken(用户登录后唯一标识)
     *
     * @return userToken
     */
    public String getUserToken() {
        return nativeUser.getUserToken();
    }

    /**
     * SDK初始化完成后可获取用户ID
     */
    public String getUsrId() {
        return nativeUser.getUsrId();
    }

    /**
     * 获取一个唯一ID 用于各操作异步接口请求标识，供异步接口使用,保证在整个APP生命周期内的连续性,并且唯一
     */
    public int getOneReqId() {
        // The ID comes from the user module, so IDs stay in one sequence whatever module the
        // request goes to.
        return nativeUser.getOneReqId();
    }

    /**
     * 获取当前用户账号信息
     *
     * @return 用户账号信息
     */
    public AccountInfo getAccountInfo() {
        return nativeUser.getOwnerAccountInfo();
    }

    /**
     * 获取用户自身的虚拟信息
     *
     * @return 虚拟信息
     */
    public UserVCardInfo getOwnerVCardInfo() {
        return nativeUser.getOwnerVCardInfo();
    }

    /**
     * 通过SetOwnerVCardInfo接口设置的信息将缓存在本地，断开网络或者注销登录，缓存信息会自动清除
     * 这里缓存主要方便UI界面快速反应。登录后，登录回调中获取的信息会自动覆盖本地的设置信息
     * 各个参数含义如下：
     * @param vCardInfo 虚拟信息
     *              -eg:(
     *                enProp->1(固定传值为此)
     *                stUsrInfo->用户信息结构
     *                    usr_id->用户ID
     *                    sets->同下标参数几段信息
     *                    {
     *                        0:uuid
     *                        1:Icon信息
     *                        2:NickName信息
     *                        3:RealName信息
     *                        4:Sex信息
     *                        5:Birth信息
     *                        6:Email信息
     *                        7:Telephone信息
     *                        8:CoutryId信息
     *                        9:美女美男信息
     *                        16:客户自定义的字段 模块接口已经支持
     *                    }
     *
     * @return 函数执行结果 1成功，0失败
     */
    public int setOwnerVCardInfo(UserVCardInfo vCardInfo) {
        return nativeUser.setOwnerVCardInfo(vCardInfo);
    }

    /**
     * 获取其他享有设备权限的用户虚拟信息
     * @param shareUsrId 享有设备权限的用户ID
     * @return 被分享者的用户信息结构，各个参数含义如下：
     *              -eg:(
     *                enProp->1(固定传值为此)
     *                stUsrInfo->用户信息结构
     *                    usr_id->用户ID
     *                    sets->同下标参数几段信息
     *                    {
     *                        0:uuid
     *                        1:Icon信息
     *                        2:NickName信息
     *                        3:RealName信息
     *                        4:Sex信息
     *                        5:Birth信息
     *                        6:Email信息
     *                        7:Telephone信息
     *                        8:CoutryId信息
     *                        9:美女美男信息
     *                        16:客户自定义的字段 无这个字段数据
     *                    }
     */
    public UserVCardInfo getShareUserInfo(String shareUsrId) {
        return nativeUser.getShareUserVCardInfo(shareUsrId);
    }

    /**
     * 根据手机注册
     *
     * @param mobile   [手机号 必须]
     * @param verCode  [验证码 必须]
     * @param pwd      [账号密码 必须]
     * @param extra    [扩展字段 自定义用 可等空字符串填写]
     * @return 函数执行结果 1为成功，0为手机用户已存在，-1为注册失败，-2为验证失败
     */
    public int registerByMobile(String mobile, String verCode, String pwd, String extra) {
        return nativeUser.registerByMobile(mobile, verCode, pwd, extra);
    }

    /**
     * 根据邮箱注册,CommonRequestCallback回调返回结果
     *
     * @param email    [邮件地址 必须]
     * @param pwd      [账号密码 必须]
     * @return 请求ID
     */
    public int registerByEmail(String email, String pwd) {
        return nativeUser.registerByEmail(email, pwd);
    }

    /**
     * 请求发送邮箱验证码,CommonRequestCallback回调返回结果
     *
     * @param email    [邮件地址]
     * @param bussType [业务类型 BussType 1-注册 2-重置密码 3-绑定]
     * @return 请求ID
     */
    public int sendEmailVerifyCode(String email, int bussType) {
        return nativeUser.sendEmailVerifyCode(email, bussType);
    }

    /**
     * 账号密码登录
     *
     * @param account   [手机/邮件地址 必须]
     * @param pwd       [账号密码 必须]
     * @param extra     [扩展字段 自定义用 可等空字符串填写]
     * @return 函数执行结果 >0 成功 -1失败
     */
    public int loginByMobile(String account, String pwd, String extra) {
        return nativeUser.loginByMobile(account, pwd, extra);
    }

    /**
     * 手机验证码登录
     *
     * @param mobile   [手机/邮件地址 必须]
     * @param verCode  [验证码 必须]
     * @param extra    [扩展字段 自定义用 传0]
     * @return 函数执行结果 >0 成功
     *                     0  没有找到验证
     *                     -1 验证码错误
     *                     -2 失败，网络错误
     */
    public int loginByVerifyCode(String mobile, String verCode, String extra) {
        return nativeUser.loginByVerifyCode(mobile, verCode, extra);
    }

    /**
     * 第三方登录
     *
     * @param type     [第三方类型，1-微信，2-QQ]
     * @param id       [第三方客户唯一ID 字符串 ""空传]
     * @param token    [第三方登录产生的token]
     * @return 函数执行结果
     */
    public int loginByThirdParty(int type, String id, String token) {
        return nativeUser.loginByThirdParty(type, id, token);
    }

    /**
     * 根据手机重置密码
     *
     * @param mobile   [手机/邮件地址]
     * @param pwd      [新密码]
     * @param verCode  [验证码]
     * @param extra    [扩展字段 自定义用 可等空字符串填写]
     * @return ret:0-成功、1-用户不存在、2-验证码错误、3-余额不足、其他错误码
     */
    public int resetPasswordByMobile(String mobile, String pwd, String verCode, String extra) {
        return nativeUser.resetPasswordByMobile(mobile, pwd, verCode, extra);
    }

    /**
     * 绑定手机 维系用户手机和账户关系
     *
     * @param mobile   [手机号]
     * @param verCode  [验证码]
     * @param extra    [扩展字段 自定义用 传0]
     * @return ret: 0-成功、1-用户不存在、2-验证码错误、3-余额不足、其他错误码
     */
    public int bindMobile(String mobile, String verCode, String extra) {
        return nativeUser.bindMobile(mobile, verCode, extra);
    }

    /**
     * 注销用户
     *
     * @return 函数执行结果 1成功
     */
    public int logout() {
        return nativeUser.logout();
    }

    /**
     * 转移业务
     *
     * @param accountType [账号类型 EnLoginType 1-手机 2-邮箱]
     * @param account [账号]
     * @param pwd [密码]
     * @param extra [扩展字段 自定义用 可等字符串code传递]
     * @return 函数执行结果 1成功，0失败
     */
    public int transferBusiness(String accountType, String account, String pwd, String extra) {
        return nativeUser.transferBusiness(accountType, account, pwd, extra);
    }

    /**
     * 请求设备短信数量,UserCallback.onUsrGetShortMsgNumResp回调返回结果，请及时做相关处理
     *
     * @return ret 函数执行结果 1成功，0失败
     */
    public int getShortMsgNum() {
        return nativeUser.getShortMsgNum();
    }

    /**
     * 创建群组,手机端调用CreateNewGroupCallback回调获取结果，请及时做相关处理
     *
     * @return ret 1成功
     */
    public int createNewGroup() {
        return nativeUser.createNewGroup();
    }

    /**
     * 通知设备加入群组,手机端调用UserCallback.onUsrNotifyPeerDeviceToJoinGroupResp回调获取结果，请及时做相关处理
     *
     * @param groupId [组ID]
     * @param deviceId  [内部设备ID]
     * @return 函数执行结果 1成功，0失败
     */
    public int notifyPeerDeviceToJoinGroup(String groupId, String deviceId) {
        return nativeUser.notifyPeerDeviceToJoinGroup(groupId, deviceId);
    }

    /**
     * Same request as notifyPeerDeviceToJoinGroup, but it also carries the AP credentials. The
     * argument order differs: device ID comes before group ID here.
     */
    public int notifyPeerDeviceToJoinGroupByAP(String apSsid, String apPWD, String deviceId, String groupId) {
        return nativeUser.notifyPeerDeviceToJoinGroupByAP(apSsid, apPWD, deviceId, groupId);
    }

    /**
     * 通知设备上传日志文件,CommonRequestCallback回调返回结果
     *
     * @param deviceId [内部设备ID]
     * @param desc     [日志描述]
     * @return 请求ID
     */
    public int notifyPeerDeviceUploadLogFile(String deviceId, String desc) {
        return nativeUser.notifyPeerDeviceUploadLogFile(deviceId, desc);
    }

    /**
     * 上传日志文件到服务器,CommonRequestCallback回调返回结果
     *
     * @param filePath [日志文件路径]
     * @param desc     [日志描述]
     * @return 请求ID
     */
    public int uploadLogFile(String filePath, String desc) {
        return nativeUser.uploadLogFile(filePath, desc);
    }

    /**
     * 移除用户添加过的设备
     *
     * @param groupId [组ID]
     * @param deviceId  [内部设备ID字符串]
     * @return ret 函数执行结果 1成功，0失败
     */
    public int removeDevice(String groupId, String deviceId) {
        return nativeUser.removeDevice(groupId, deviceId);
    }

    /**
     * 获取群列表 群组是自己创建的时，对应的其他资料为自己的资料
     * @return Group实例列表 其中属性usrNickName,usrMobile,usrIconUrl对应参数为如下：
     * @return usrNickName[管理员用户昵称]
     * @return usrMobile[管理员用户手机]
     * @return usrIconUrl[管理员用户头像URL]
     */
    public List<Group> getGroupList(){
        return nativeUser.getGroupList();
    }

    /**
     * 根据手机号获取手机用户账号信息
     *
     * @param mobile      [手机号]
     * @param responeType [当前回传的类型，自行标识，方便调用方做数据管理；]
     * @return ret:0-成功、1-用户不存在、2-验证码错误、3-余额不足、其他错误码
     */
    public int getAccountInfoByMobile(String mobile, String responeType) {
        return nativeUser.getAccountInfoByMobile(mobile, responeType);
    }

    /**
     * 授予其他用户访问指定设备的权限，此回调UserCallback.onUsrExcuteOperationResp回传结果需要及时做相关处理
     *
     * @param deviceId [内部设备ID字符串]
     * @param userId [指定用户ID字符串]
     * @param auth [权限标识（PERMISSION_NORMAL_USER:普通用户；PERMISSION_ADMINISTRATOR:管理员；PERMISSION_VIEWER:游客）]
     * @return 函数执行结果 1成功，0失败
     */
    public int authorizedOtherUserAccess(String deviceId, String userId, String auth) {
       return nativeUser.authorizedOtherUserAccess(deviceId, userId, auth);
    }

    /**
     * 取消指定用户访问权限，此回调UserCallback.onUsrExcuteOperationResp回传结果需要及时做相关处理
     *
     * @param deviceId [内部设备ID字符串]
     * @param userId [被取消权限的用户ID]
     * @return 函数执行结果 1成功，0失败
     */
    public int cancelAuthorizedOtherUserAccess(String deviceId, String userId) {
       return nativeUser.cancelAuthorizedOtherUserAccess(deviceId, userId);
    }

    /**
     * 当用户的权限是享有者时可退出权限，此回调UserCallback.onUsrExcuteOperationResp回传结果需要及时做相关处理
     *
     * @param deviceId [内部设备ID字符串]
     * @param userId [退出指定用户也同自己ID，这里传入自己的用户ID,即可实现退出操作]
     * @return 函数执行结果 1成功，0失败
     */
    public int exitAuthorizedOtherUserAccess(String deviceId, String userId) {
       return nativeUser.exitAuthorizedOtherUserAccess(deviceId, userId);
    }

    /**
     * Registered on the config module, not the user module, even though it sits among the user
     * operations.
     */
    public void setGroupStateChangeCallback(GroupStateChangeCallback callback) {
        nativeConfig.setGroupStateChangeCallback(callback);
    }

    ///////////////////////////////////////////////////////////////////////////
    // 配置相关操作侧面
    ///////////////////////////////////////////////////////////////////////////

    /**
     * 增加缓冲配置更新回调
     *
     * @param callback      回调结果在此对象中.
     */
    public void addCacheCallback(CacheCallback callback) {
        nativeConfig.addCacheCallback(callback);
    }

    /**
     * 删除缓冲配置更新回调
     *
     * @param callback      回调结果在此对象中.
     */
    public void removeCacheCallback(CacheCallback callback) {
        nativeConfig.removeCacheCallback(callback);
    }

    /**
     * 设置设备配置更新的回调，成功后可接收设备第一次的配置,在登陆成功后设备如果有配置更新会触发该回调
     *
     * @param callback  更新后的设备配置项
     */
    public void setDeviceConfigUpdateCallback(DeviceConfigUpdateCallback callback) {
        nativeConfig.setDeviceConfigUpdateCallback(callback);
    }

    /**
     * 设置广告回调
     *
     * @param callback  广告地址在此对象中.
     */
    public void setAdvertisementCallback(AdvertisementCallback callback) {
        this.advertisementCallback = callback;
    }

    /**
     * 获取一个设备的AppDevCfg实例,该实例数据从缓存中获取,实时性不强
     *
     * @param deviceId  [设备id]
     * @return AppDevCfg 缓存中获取的配置项
     */
    public AppDevCfg getAppDevCfg(String deviceId) {
        return nativeConfig.getAppDevCfg(deviceId);
    }

    /**
     * 获取一个设备的DeviceInfo实例,该实例数据从缓存中获取,实时性不强
     *
     * @param deviceId  [设备id]
     * @return DeviceInfo 设备能力集
     */
    public DeviceInfo getDeviceInfo(String deviceId) {
        return nativeConfig.getDeviceInfo(deviceId);
    }

    /**
     * 获取一个设备所有 摄像头通道实例集合,CameraInfo类表示摄像头通道具体信息,该实例数据从缓存中获取,实时性不强
     * 因此需要使用前先对所需字段做非空判定
     *
     * @param deviceId  [设备id]
     * @return List<CameraInfo> 摄像头通道集合
     */
    public List<CameraInfo> getCamInfos(String deviceId) {
        return nativeConfig.getCamInfos(deviceId);
    }

    /**
     * 获取麦克风信息
     *
     * @param deviceId  [设备id]
     * @return List<MicInfo>  麦克风信息列表
     */
    public List<MicInfo> getMicInfos(String deviceId) {
        return nativeConfig.getMicInfos(deviceId);
    }

    /**
     * 获取一个设备的默认计费信息
     *
     * @param deviceId  [设备id]
     * @return ChargeInfo 计费信息
     */
    public ChargeInfo getDefaultChargeInfo(String deviceId) {
        return nativeConfig.getDefaultChargeInfo(deviceId);
    }

    /**
     * 获取一个设备的当前计费信息
     *
     * @param deviceId  [设备id]
     * @return ChargeInfo 计费信息
     */
    public ChargeInfo getCurChargeInfo(String deviceId) {
        return nativeConfig.getCurChargeInfo(deviceId);
    }

    /**
     * 获取一个设备的DAC集合
     *
     * @param deviceId  [设备id]
     * @return List<DacInfo> 返回DAC集合
     */
    public List<DacInfo> getDACInfo(String deviceId) {
        return nativeConfig.getDACInfo(deviceId);
    }

    /**
     * 设置一个设备的名字
     *
     * @param deviceId  [设备id]
     * @param newName   [新名字]
     * @return 0-成功、1-网络错误、2-配置错误、3-重复设置、其他错误码
     */
    public int setDeviceName(String deviceId, String newName) {
        return nativeConfig.setDeviceName(deviceId, newName);
    }

    /**
     * 设置户外设备的音频开关（ 目前仅用于户外设备）
     * @param devId         [设备id]
     * @param openFlag      [开或关  1表示开  0表示关]
     * @return 0-成功、1-网络错误、2-配置错误、3-重复设置、其他错误码
     */
    public int setAudioOpenFlag(String devId, int openFlag) {
        return nativeConfig.setAudioOpenFlag(devId, openFlag);
    }

    /**
     * 设置设备的回放自动删除天数
     * @param devId         [设备id]
     * @param autoDelOn     [是否开启自动删除]
     * @param liveDays      [保存天数]
     * @return 0-成功、1-网络错误、2-配置错误、3-重复设置、其他错误码
     */
    public int setRecordAutoDelDays(String devId, boolean autoDelOn, int liveDays) {
        return nativeConfig.setRecordAutoDelDays(devId, autoDelOn,liveDays);
    }

    /**
     * 设置设备云端录象开关
     * @param devId            [设备id]
     * @param cloudRecordOn    [开关]
     * @return 0-成功、1-网络错误、2-配置错误、3-重复设置、其他错误码
     */
    public int setCloudRecordFlag(String devId, boolean cloudRecordOn) {
        return nativeConfig.setCloudRecordFlag(devId, cloudRecordOn);
    }

    /**
     * 设置设备PUSH信息开关
     * @param devId            [设备id]
     * @param pushFlag         [推送开关 1表示开,0表示关]
     * @return 0-成功、1-网络错误、2-配置错误、3-重复设置、其他错误码
     */
    public int setPushOpenFlag(String devId, int pushFlag) {
        return nativeConfig.setPushOpenFlag(devId, pushFlag);
    }

    /**
     * 设置设备短信信息开关
     * @param devId            [设备id]
     * @param smsFlag          [短信开关 1表示开,0表示关]
     * @return 0-成功、1-网络错误、2-配置错误、3-重复设置、其他错误码
     */
    public int setSMSOpenFlag(String devId, int smsFlag) {
        return nativeConfig.setSMSOpenFlag(devId, smsFlag);
    }

    /**
     * 设置设备录制相关信息
     * @param devId             [设备id]
     * @param openFlag          [有效标识，暂时无效，传1]
     * @param timeRecordInfos   [录制时间段列表]
     */
    public int setTimeRecordInfos(String devId, int openFlag, List<TimeRecordInfo> timeRecordInfos) {
        return nativeConfig.setTimeRecordInfos(devId, openFlag, timeRecordInfos);
    }

    /**
     * 更新DAC名字
     * @param devId             [设备id]
     * @param chId              [要设置的dac所在的ch]
     * @return 0-成功、1-网络错误、2-配置错误、3-重复设置、其他错误码
     */
    public int setDACName(String devId, int chId, long dacId, String dacName) {
        return nativeConfig.setDACName(devId, chId, dacId, dacName);
    }

    /**
     * 设置DAC回放PUSH SMS开关
     * @param devId             [设备id]
     * @param pushEnable        [开或关 1表示开，0表示关]
     * @param smsEnable         [开或关 1表示开，0表示关]
     * @return 0-成功、1-网络错误、2-配置错误、3-重复设置、其他错误码
     */
    public int setDACPushConfig(String devId, int type, long dacId, int pushEnable, int smsEnable) {
        return nativeConfig.setDACPushConfig(devId, type, dacId, pushEnable, smsEnable);
    }

    /**
     * 设置DAC推送提示音类型
     * @param devId             [设备id]
     * @param type              [dac类型]
     * @param dacId             [dac ID]
     * @param wavType           [提示音类型]
     * @return 0-成功、1-网络错误、2-配置错误、3-重复设置、其他错误码
     */
    public int setDACPushWavType(String devId, int type, long dacId, int wavType) {
        return nativeConfig.setDACPushWavType(devId, type, dacId, wavType);
    }

    /**
     * 设置DAC开关
     * @param devId             [设备id]
     * @param dacId             [dac ID]
     * @param openFlag          [开关状态 1表示开，0表示关]
     * @return 0-成功、1-网络错误、2-配置错误、3-重复设置、其他错误码
     */
    public int setDACOpenFlag(String devId, int type, long dacId, int openFlag) {
        return nativeConfig.setDACOpenFlag(devId, type, dacId, openFlag);
    }

    /**
     * 设置DAC短信开关
     * @param devId             [设备id]
     * @param dacId             [dac ID]
     * @param openFlag          [开关状态 1表示开，0表示关]
     * @return 0-成功、1-网络错误、2-配置错误、3-重复设置、其他错误码
     */
    public int setDACSMSFlag(String devId, int type, long dacId, int openFlag) {
        return nativeConfig.setDACSMSFlag(devId, type, dacId, openFlag);
    }

    /**
     * 设置设备开关
     * @param devId             [设备id]
     * @param openFlag          [开关状态]
     * @return 0-成功、1-网络错误、2-配置错误、3-重复设置、其他错误码
     */
    public int setDeviceOpenFlag(String devId, boolean openFlag) {
        return nativeConfig.setDeviceOpenFlag(devId, openFlag);
    }

    /**
     * 设置设备状态灯开关
     * @param devId             [设备id]
     * @param ledOpenFlag       [开关状态 1表示开，0表示关]
     * @return 0-成功、1-网络错误、2-配置错误、3-重复设置、其他错误码
     */
    public int setDeviceLedBoolOpen(String devId, int ledOpenFlag) {
        return nativeConfig.setDeviceLedBoolOpen(devId, ledOpenFlag);
    }

    /**
     * 设置设备推送信息时间间隔（单位：秒）
     * @param devId             [设备id]
     * @param secs              [间隔]
     * @return 0-成功、1-网络错误、2-配置错误、3-重复设置、其他错误码
     */
    public int setDevicePushInterval(String devId, int secs) {
        return nativeConfig.setDevicePushInterval(devId, secs);
    }

    /**
     * 设置DAC alarm 时间间隔（单位：秒）
     * @param devId             [设备id]
     * @param secs              [间隔]
     * @return 0-成功、1-网络错误、2-配置错误、3-重复设置、其他错误码
     */
    public int setDACAlarmInterval(String devId, int type, long dacId, int secs) {
        return nativeConfig.setDACAlarmInterval(devId, type, dacId, secs);
    }

    /**
     * 设置DAC alarm 的灵敏度
     * @param devId             [设备id]
     * @param sensitive         [1高、2中、3低 灵敏度]
     * @return 0-成功、1-网络错误、2-配置错误、3-重复设置、其他错误码
     */
    public int setDACSensitive(String devId, int type, long dacId, int sensitive) {
        return nativeConfig.setDACSensitive(devId, type, dacId, sensitive);
    }

    /**
     * 设置DAC alarm flag
     * @param devId             [设备id]
     * @param type              [1移动侦测 2声音 3通话 4事件侦测]
     * @param dacId             [DAC ID]
     * @param alarmFlag         [alarm flag 0表示关闭，1表示打开]
     * @return 0-成功、1-网络错误、2-配置错误、3-重复设置、其他错误码
     */
    public int setDACAlarmFlag(String devId, int type, long dacId, int alarmFlag) {
        return nativeConfig.setDACAlarmFlag(devId, type, dacId, alarmFlag);
    }

    /**
     * 设置DAC 计划
     * @param devId             [设备id]
     * @param type              [1移动侦测 2声音 3通话 4事件侦测]
     * @param dacId             [DAC ID]
     * @param scheduleInfos     [计划列表]
     * @return 0-成功、1-网络错误、2-配置错误、3-重复设置、其他错误码
     */
    public int setDACSchedule(String devId, int type, long dacId, List<ScheduleInfo> scheduleInfos) {
        return nativeConfig.setDACSchedule(devId, type, dacId, scheduleInfos);
    }

    /**
     * 给DAC设置扩展信息
     * @param devId             [设备id]
     * @param type              [类型1-call 2- alarm... ....]
     * @param dacId             [DAC ID]
     * @param extProps          [拓展字段]
     * @return 0-成功、1-网络错误、2-配置错误、3-重复设置、其他错误码
     */
    public int setDACExternProp(String devId, int type, long dacId, String extProps) {
        return nativeConfig.setDACExternProp(devId, type, dacId, extProps);
    }

    /**
     * 请求获取当前场景ID
     * @param devId             [设备id]
     * @return  function_ret:0-成功，1-参数错误
     */
    public int getCurSceneId(String devId) {
        return nativeConfig.getCurSceneId(devId);
    }

    /**
     * 获取设备所有场景配置
     * @param devId             [设备id]
     * @return  list:SceneInfo
     */
    public List<SceneInfo> getAllScenes(String devId) {
        return nativeConfig.getAllScenes(devId);
    }

    /**
     * 增加一个场景
     * @param devId             [设备id]
     * @param newSceneId        [要添加的场景id，当前可用id可以通过获取设备配置取到usable_id字段]
     * @return  function_ret:0-成功，1-未更新到最新版本 ，2-场景数已达最大，3-场景id重复，4-请求异常
     */
    public int addOneScene(String devId, int newSceneId) {
        return nativeConfig.addOneScene(devId, newSceneId);
    }

    /**
     * 删除一个场景
     * @param devId             [设备id]
     * @param sceneId           [要删除的场景id，一般使用时需要传 要删除的场景优先级最低的那个场景id]
     * @return  function_ret:0-成功，1-未更新到最新版本 ，2-场景id不存在，3-无删除权限，3-请求异常
     */
    public int removeOneScene(String devId, int sceneId) {
        return nativeConfig.removeOneScene(devId, sceneId);
    }

    /**
     * 给一个场景增加某个dac的配置设置
     * @param devId             [设备id]
     * @param sceneId           [要增加配置的场景id]
     * @param chId              [要设置的dac所在的ch]
     * @param dacId             [dacId]
     * @param dacSetting        [dac设置信息]
     * @return  function_ret:0-成功，1-未更新到最新版本 ，2-场景id不存在，3-该通道已存在该dac配置，3-请求异常
     */
    public int addOneDACSettingToScene(String devId, int  sceneId, int chId, long dacId, DacSetting dacSetting) {
        return nativeConfig.addOneDACSettingToScene(devId, sceneId, chId, dacId, dacSetting);
    }

    /**
     * 给一个场景更新某个dac的配置设置,不能修改dac所属的设备、通道和dac Id
     * @param devId             [设备id]
     * @param sceneId           [要修改配置的场景id]
     * @param chId              [要设置的dac所在的ch]
     * @param dacId             [dacId]
     * @param dacSetting        [dac设置信息]
     * @return  function_ret:0-成功，1-未更新到最新版本 ，2-场景id不存在，3-该通道不存在该dac配置，3-请求异常
     */
    public int updateOneDACSettingToScene(String devId, int  sceneId, int chId, long dacId, DacSetting dacSetting) {
        return nativeConfig.updateOneDACSettingToScene(devId, sceneId, chId, dacId, dacSetting);
    }

    /**
     * 删除某个场景某个dac的配置设置
     * @param devId             [设备id]
     * @param sceneId           [要删除配置的场景id]
     * @param chId              [要设置的dac所在的ch]
     * @param dacId             [dacId]
     * @return  function_ret:0-成功，1-未更新到最新版本 ，2-场景id不存在或没有该配置，3-请求异常
     */
    public int removeOneDACSettingFromScene(String devId, int sceneId, int chId, long dacId) {
        return nativeConfig.removeOneDACSettingFromScene(devId, sceneId, chId, dacId);
    }

    /**
     * 更新某个场景设备的配置设置,不能修改sceneId和deviceId
     * @param devId             [设备id]
     * @param sceneId           [要修改配置的场景id]
     * @param deviceSetting     [设备配置信息，diff_items字段为空]
     * @return  function_ret:0-成功，1-未更新到最新版本 ，2-场景id不存在，3-设备id不存在,4-未对设备配置做修改，5-请求异常
     */
    public int updateDeviceSettingToScene(String devId, int sceneId, DeviceSetting deviceSetting) {
        return nativeConfig.updateDeviceSettingToScene(devId, sceneId, deviceSetting);
    }

    /**
     * 获取所有的套餐配置
     * @param devId             [设备id]
     * @return  套餐配置列表
     */
    public List<ChargePackageInfo> getAllChargePackageInfo(String devId) {
        return nativeConfig.getAllChargePackageInfo(devId);
    }

    /**
     * 获取某一项套餐
     * @param devId             [设备id]
     * @return  套餐配置
     */
    public ChargePackageInfo getOneChargePackageInfo(String devId, int packageId) {
        return nativeConfig.getOneChargePackageInfo(devId, packageId);
    }

    /**
     * 判断设备是否与手机同一局域网下
     * @param devId     [设备id]
     * @return  True 同一局域网下 False  不属于同一局域网
     */
    public boolean isSameLAN(String devId) {
        // Same mapping as checkSameLanNetwork: only 1 gives true. This one asks the config module,
        // not the user module.
        return 1 == nativeConfig.isSameLAN(devId);
    }

    /**
     * 获取本地缓存的大小
     * @return  本地缓存大小，单位字节.
     */
    public int getLocalCacheSize() {
        // The size is an int number of bytes, so it cannot go beyond Integer.MAX_VALUE.
        return nativeConfig.getLocalCacheSize();
    }

    /**
     * 清除本地缓存
     * @param cacheType [缓存类型]
     * @return  函数执行结果
     */
    public int clearLocalCache(int cacheType) {
        return nativeConfig.clearLocalCache(cacheType);
    }

    /**
     * 设置Camera的IR模式
     * @param devId     [设备id]
     * @param chId      [要设置的ch]
     * @param irSwitch  0-auto、1-off、2-on
     * @return  功能ret:0-成功，1-通用错误码
     */
    public int setCamIRMode(String devId, int chId, int irSwitch) {
        return nativeConfig.setCamIRMode(devId, chId, irSwitch);
    }

    /**
     * 设置内置灯(红外灯、照明灯)的定时状态
     * @param devId     [设备id]
     * @param option    [内置灯的定时选项]
     * @return  功能ret:0-成功，1-通用错误码
     */
    public int setInnerLedTimerStatus(String devId, InnerDACOption option) {
        return nativeConfig.setInnerLedTimerStatus(devId, option);
    }

    /**
     * 设置Camera的录像码流
     * @param devId      [设备id]
     * @param chId       [要设置的ch]
     * @param streamType 0-高清、1-标清
     * @return  功能ret:0-成功，1-通用错误码
     */
    public int setCamRecordStreamType(String devId, int chId, int streamType) {
        return nativeConfig.setCamRecordStreamType(devId, chId, streamType);
    }

    /**
     * 设置Camera的翻转模式
     * @param devId 	 [设备id]
     * @param chId       [要设置的ch]
     * @param rotateType 0-normal、1-逆时针旋转90°、2-逆时针旋转180°、3-逆时针旋转270°
     * @return 功能ret:0-成功，1-通用错误码
     */
    public int setCamRotateType(String devId, int chId, int rotateType) {
        return nativeConfig.setCamRotateType(devId, chId, rotateType);
    }

    /**
     * 从设备请求获取时区时间信息
     * @param devId		[设备id]
     * @return 功能ret:0-成功，1-通用错误码
     */
    public int getZoneAndTime(String devId) {
        // The time, SD card, PTZ, Wi-Fi, network-info, DAC and scene-switch operations below go to
        // the command module, even though they sit in the config section.
        return nativeCommand.getZoneAndTime(devId);
    }

    /**
     * 设置设备时区时间
     * @param devId 	[设备id]
     * @param zone		[时区 UTC+8]
     * @param timeStamp [当前手机时间戳]
     * @param timeSyn	[设置是否同步手机时间 true 同步]
     * @return 功能ret:0-成功，1-通用错误码
     */
    public int setZoneAndTime(String devId, String zone, int timeStamp, boolean timeSyn) {
        return nativeCommand.setZoneAndTime(devId, zone, timeStamp, timeSyn);
    }

    /**
     * 格式化sd卡
     * @param devId  [设备id]
     * @return 功能ret:0-成功，1-通用错误码，2-参数异常，3-下载命令发送失败，
     * 4-SD卡异常，暂不能执行此操作
     */
    public int formatSdCard(String devId) {
        return nativeCommand.formatSdCard(devId);
    }

    /**
     * 获取sd卡信息
     * @param devId 	[设备id]
     * @return 功能ret:0-成功，1-通用错误码，2-参数异常，3-该设备未插入sd卡,
     * 4-获取不到SD卡状态，可能是升级时异常造成
     */
    public int getSdCardInf(String devId) {
        return nativeCommand.getSdCardInf(devId);
    }

    /**
     * 重启设备,CommandCallback回调返回结果
     * @param devId  [设备id]
     * @return 请求ID
     */
    public int rebootDevice(String devId) {
        return nativeCommand.rebootDevice(devId);
    }

    /**
     * 从设备获取日志文件到指定目录,CommandCallback回调返回结果
     * @param devId      [设备id]
     * @param folderPath [日志文件存放目录]
     * @return 请求ID
     */
    public int getDeviceLogFile(String devId, String folderPath) {
        return nativeCommand.getDeviceLogFile(devId, folderPath);
    }

    /**
     * 云台控制指令
     * @param devId 	    [设备id]
     * @param chId 		    [要设置哪路摄像机,当前为1]
     * @param controlCmd	[1-上、2-下、4-左、8-右、64-预置位，11-8方向开启，后续增加可能会加]
     * @param prunVal		[预置点id]
     */
    public int ptzContrl(String devId, int chId, int controlCmd, int prunVal) {
        return nativeCommand.ptzContrl(devId, chId, controlCmd, prunVal);
    }

    /**
     * 云台开始转动指令
     * @param devId 	    [设备id]
     * @param chId 		    [要设置哪路摄像机,当前为1]
     * @param controlCmd	[0-开锁、1-关锁、6-自动巡航开始、7-自动巡航结束]
     * @param prunVal		[为0就可以]
     */
    public int ptzContrlStart(String devId, int chId, int controlCmd, int prunVal) {
        return nativeCommand.ptzContrlStart(devId, chId, controlCmd, prunVal);
    }

    /**
     * 云台停止转动指令
     * @param devId 	    [设备id]
     * @param chId 		    [要设置哪路摄像机,当前为1]
     */
    public int ptzContrlStop(String devId, int chId) {
        return nativeCommand.ptzContrlStop(devId, chId);
    }

    /**
     * 设备请求获取wifi列表信息
     * @param devId 	 [设备id]
     * @return 功能ret:0-成功，1-通用错误码，2-参数异常 ，3-下载命令发送失败，4-设备当前版本不支持此命令，5-未获取到详情
     */
    public int getWifiList(String devId) {
        return nativeCommand.getWifiList(devId);
    }

    /**
     * 设置WiFi ssid信息下载到设备
     * @param devId 	[设备id]
     * @param ssid		[选择的wifi ssid]
     * @param password	[选择的wifi的密码]
     * @return 功能ret:0-成功，1-通用错误码，2-参数异常 ，3-下载命令发送失败
     */
    public int setWifiConfig(String devId, String ssid, String password) {
        return nativeCommand.setWifiConfig(devId, ssid, password);
    }

    /**
     * 获取IoT设备当前网络连接信息 回调NetWorkInfo
     * @param devId 	[设备id]
     * @return 功能ret:0-成功，1-通用错误码
     */
    public int getNetworkInfo(String devId) {
        return nativeCommand.getNetworkInfo(devId);
    }

    /**
     * 获取设备所有DAC的状态信息
     * @param devId		[设备id]
     * @return 功能ret:0-在线获取成功，1-通用错误码，2-离线不支持
     */
    public int getAllDACStatus(String devId) {
        return nativeCommand.getAllDACStatus(devId);
    }

    /**
     * 添加DAC
     * @param devId		[设备id]
     * @param chId		[所属通道]
     * @param dacId		[当前DAC id]
     * @param dacSet : DacSetting实例
     * @return 功能ret:0-成功，1-通用错误码
     */
    public int addDAC(String devId, int chId, long dacId, DacSetting dacSet) {
        return nativeCommand.addDAC(devId, chId, dacId, dacSet);
    }

    /**
     * 操作单个DAC
     * @param devId		[设备id]
     * @param chId		[所属通道]
     * @param dacId		[当前DAC id]
     * @param action		[操作：0-"停用, 1-"大灯开", 2-大灯关", 3-禁音, 4-解除禁音]
     * @return  功能ret:0-成功，1-通用错误码
     */
    public int operateDAC(String devId, int chId, long dacId, int action) {
        return nativeCommand.operateDAC(devId, chId, dacId, action);
    }

    /**
     * 删除DAC
     * @param devId		[设备id]
     * @param chId		[所属通道]
     * @param dacId		[当前DAC id]
     * @return  功能ret:0-成功，1-通用错误码
     */
    public int removeDAC(String devId, int chId, long dacId) {
        return nativeCommand.removeDAC(devId, chId, dacId);
    }

    /**
     * 删除所有DAC
     * @param devId		[设备ID]
     * @return  功能ret:0-成功，1-通用错误码
     */
    public int removeAllDAC(String devId) {
        return nativeCommand.removeAllDAC(devId);
    }

    /**
     * 关闭低功耗设备的DAC,CommandCallback回调返回结果
     * @param devId		[设备ID]
     * @param value		[关闭参数]
     * @return 请求ID
     */
    public int closeDAC(String devId, int value) {
        return nativeCommand.closeDAC(devId, value);
    }

    /**
     * 切换当前场景
     * @param devId		[设备ID]
     * @param sceneId	[场景ID]
     * @return  功能ret:0-成功，1-主题错误，2-场景id不存在
     */
    public int switchScene(String devId, int sceneId) {
        return nativeCommand.switchScene(devId, sceneId);
    }

    /**
     * 发送自定义原始数据
     * @param devId		[设备ID]
     * @param bytes	    [自定义数据]
     * @return  功能ret:0-发送成功，1-主题错误，2-其它错误
     */
    public int sendCustomData(String devId, byte[] bytes) {
        // The byte array is handed to the command module as is, with no length or null check in
        // this class.
        return nativeCommand.sendCustomData(devId, bytes);
    }

    ///////////////////////////////////////////////////////////////////////////
    // 服务一般回调增删修改
    ///////////////////////////////////////////////////////////////////////////

    public void addCommonRequestCallback(CommonRequestCallback cb) {
        nativeUser.addCommonRequestCallback(cb);
    }

    public void removeCommonRequestCallback(CommonRequestCallback cb) {
        nativeUser.removeCommonRequestCallback(cb);
    }

    public void addCreateNewGroupCallback(CreateNewGroupCallback cb) {
        nativeUser.addCreateNewGroupCallback(cb);
    }

    public void removeCreateNewGroupCallback(CreateNewGroupCallback cb) {
        nativeUser.removeCreateNewGroupCallback(cb);
    }

    public void addDeviceStateListener(DeviceStateListener cb) {
        nativeUser.addDeviceStateListener(cb);
    }

    public void removeDeviceStateListener(DeviceStateListener cb) {
        nativeUser.removeDeviceStateListener(cb);
    }

    /**
     * 添加用户认证状态监听器
     * @param listener 认证状态监听器
     */
    public void addSelfAuthStateListener(SelfAuthStateListener listener) {
        nativeUser.addSelfAuthStateListener(listener);
    }

    /**
     * 移除用户认证状态监听器
     * @param listener 认证状态监听器
     */
    public void removeSelfAuthStateListener(SelfAuthStateListener listener) {
        nativeUser.removeSelfAuthStateListener(listener);
    }

    public void addLanSearchCallback(LanSearchCallback cb) {
        nativeUser.addLanSearchCallback(cb);
    }

    public void removeLanSearchCallback(LanSearchCallback cb) {
        nativeUser.removeLanSearchCallback(cb);
    }

    public void addUserCallback(UserCallback cb) {
        nativeUser.addUserCallback(cb);
    }

    public void removeUserCallback(UserCallback cb) {
        nativeUser.removeUserCallback(cb);
    }

    public void addGetSMSNumCallback(GetSMSNumCallback cb) {
        nativeUser.addGetSMSNumCallback(cb);
    }

    public void removeGetSMSNumCallback(GetSMSNumCallback cb) {
        nativeUser.removeGetSMSNumCallback(cb);
    }

    public void addAddDeviceCallback(AddDeviceCallback cb) {
        nativeUser.addAddDeviceCallback(cb);
    }

    public void removeAddDeviceCallback(AddDeviceCallback cb) {
        nativeUser.removeAddDeviceCallback(cb);
    }

    public void addUserCfgUpdateCallback(UserCfgUpdateCallback cb) {
        nativeUser.addUserCfgUpdateCallback(cb);
    }

    public void removeUserCfgUpdateCallback(UserCfgUpdateCallback cb) {
        nativeUser.removeUserCfgUpdateCallback(cb);
    }

    /**
     * Custom data callbacks live on the command module, next to sendCustomData, and not on the
     * user module like the callbacks around them.
     */
    public void addCustomDataRecvCallback(CustomDataRecvCallback cb) {
        nativeCommand.addCustomDataRecvCallback(cb);
    }

    public void removeCustomDataRecvCallback(CustomDataRecvCallback cb) {
        nativeCommand.removeCustomDataRecvCallback(cb);
    }

    //////////////////////////////////////////////////////////////////////////
    // command相关回调增删改
    ///////////////////////////////////////////////////////////////////////////

    public void addCommandCallback(CommandCallback cb) {
        nativeCommand.addCommandCallback(cb);
    }

    public void removeCommandCallback(CommandCallback cb) {
        nativeCommand.removeCommandCallback(cb);
    }

    /**
     * 添加命令查询的回调
     *
     * @param cb 回调
     */
    public void addQueryCommandCallback(QueryCommandCallback cb) {
        nativeCommand.addQueryCommandCallback(cb);
    }

    /**
     * 移除命令查询的回调
     *
     * @param cb 回调
     */
    public void removeQueryCommandCallback(QueryCommandCallback cb) {
        nativeCommand.removeQueryCommandCallback(cb);
    }

    public void addGetWifiListCallback(GetWifiListCallback cb) {
        nativeCommand.addGetWifiListCallback(cb);
    }

    public void removeGetWifiListCallback(GetWifiListCallback cb) {
        nativeCommand.removeGetWifiListCallback(cb);
    }

    public void addDacStatusCallback(DacStatusCallback cb) {
        nativeCommand.addDacStatusCallback(cb);
    }

    public void removeDacStatusCallback(DacStatusCallback cb) {
        nativeCommand.removeDacStatusCallback(cb);
    }

    ///////////////////////////////////////////////////////////////////////////
    // update 升级相关操作
    ///////////////////////////////////////////////////////////////////////////

    /**
     * 添加升级回调
     * @param cb 回调
     */
    public void addUpdateCallback(UpdateCallback cb) {
        nativeUpgrade.addUpdateCallback(cb);
    }

    /**
     * 移除升级回调
     * @param cb 回调
     */
    public void removeUpdateCallback(UpdateCallback cb) {
        nativeUpgrade.removeUpdateCallback(cb);
    }

    /**
     * 添加能够升级到hmDevice的回调
     *
     * @param cb 回调
     */
    public void addCanUpdateToHmDevCallback(CanUpdateToHmDevCallback cb) {
        nativeUpgrade.addCanUpdateToHmDevCallback(cb);
    }

    /**
     * 移除能够升级到hmDevice的回调
     *
     * @param cb 回调
     */
    public void removeCanUpdateToHmDevCallback(CanUpdateToHmDevCallback cb) {
        nativeUpgrade.removeCanUpdateToHmDevCallback(cb);
    }

    /**
     * 检测当前设备版本是否可升级并回调返回检测信息
     * @param devId    设备唯一标识
     */
    public void checkVersion(String devId) {
        // These upgrade calls return nothing. Their results come only through UpdateCallback.
        nativeUpgrade.checkVersion(devId);
    }

    /**
     * 下载版本升级文件并回调返回下载信息
     * @param devId 设备唯一标识
     */
    public void downVersion(String devId) {
        nativeUpgrade.downVersion(devId);
    }

    /**
     * 取消版本升级文件下载并回调返回相关操作信息
     * @param devId        设备唯一标识
     */
    public void cancelDownVersion(String devId) {
        nativeUpgrade.cancelDownVersion(devId);
    }

    /**
     * 将升级文件直接更新到设备并回调返回相关操作信息
     * @param devId           设备唯一标识
     */
    public void updateVersion(String devId) {
        nativeUpgrade.updateVersion(devId);
    }

    /**
     * 获取能够升级到hmDevice 的设备列表
     */
    public void getCanUpdateToHmDevList() {
        // The result arrives through CanUpdateToHmDevCallback, so register one before calling
        // this.
        nativeUpgrade.getCanUpdateToHmDevList();
    }


    ///////////////////////////////////////////////////////////////////////////
    // Network 网络操作
    ///////////////////////////////////////////////////////////////////////////

    /**
     * 根据当前网络类型设置网络状态：WIFI、4G 或 无网络
     */
    public void setLocalNetStatus() {
        // 获取当前网络类型
        int netType = NetUtil.getNetType(mContext);
        HmLog.i(TAG, "setLocalNetStatus, netType:" + netType + ",localIP:" + NetUtil.getLocalIp());
        // Only two transport types are recognised. Any mobile connection is reported as NET_4G
        // whatever its generation. Every other value, including Ethernet or no active network, is
        // reported as NONET.
        if (netType == ConnectivityManager.TYPE_WIFI) {
            nativeClient.setLocalNetstatus(NetWorkType.WIFI.intValue());
        } else if (netType == ConnectivityManager.TYPE_MOBILE) {
            nativeClient.setLocalNetstatus(NetWorkType.NET_4G.intValue());
        } else {
            nativeClient.setLocalNetstatus(NetWorkType.NONET.intValue());
        }
    }

    /**
     * 将网络状态设置为无网络
     */
    public void disConnectNet() {
        HmLog.i(TAG, "disConnectNet set NONET");
        // This forces NONET whatever the real network is. The next connectivity broadcast or
        // setLocalNetStatus call overwrites it with the actual state.
        nativeClient.setLocalNetstatus(NetWorkType.NONET.intValue());
    }

    public long dateToStamp(String date) {
        return nativeInternal.dateToStamp(date);
    }

    public String stampToDate(long stamp) {
        return nativeInternal.stampToDate(stamp);
    }

}

/*
 * Gives each numeric status code a named constant and converts both ways: intValue reads the code
 * fixed at construction, and valueOfInt maps an int back through an explicit switch. The switch is
 * kept apart from the constant list, so the two must change together, because a constant with no
 * matching case can never be produced from its int. Any int the switch does not list, including
 * every positive value, resolves to HM_ERR, so valueOfInt(-999).intValue() gives -1 rather than
 * -999. No state is held beyond each constant's fixed code.
 */
package com.ixvevan.client.constant;

/**
 * Status codes as signed ints. 0 is success and every failure is negative. The codes fall into
 * bands: general (-1 to -17), server and license (-50 to -58), network (-80 to -83), audio/video
 * (-100 to -110), -200 on its own, account service (-300 to -307), link (-500 band) and business
 * (-1000 and below). The band alone shows roughly which layer a failure came from.
 */
public enum HmError {
    /**
     * HM_OK is the only constant whose code is not negative, so among the declared constants
     * intValue() < 0 separates every failure from success.
     */
    HM_OK(0), // 成功
    /**
     * HM_ERR is also what valueOfInt returns for an unlisted int, so an HM_ERR result does not
     * prove the original value was -1.
     */
    HM_ERR(-1),//操作出错
    HM_ERR_PARAM(-2),
    HM_ERR_NOMEM(-3), //内存不足
    HM_ERR_NOINIT(-4), //未初始化或初始化异常
    HM_ERR_NORES(-5),
    HM_ERR_OVERFLOW(-6), //数量超过上限
    HM_ERR_MAGIC_N(-7),
    HM_ERR_UNEXIST(-8), //记录不存在
    HM_ERR_EXIST(-9), //记录已存在
    HM_ERR_AUTHORITY(-10), //鉴权失败
    HM_ERR_CLOSE(-11), //系统已关闭
    HM_ERR_SUPPORT(-12),
    HM_ERR_NOADDR(-13),
    HM_ERR_FREQUENTLY(-14),
    HM_ERR_TRYAGAIN(-15), //正在处理中
    HM_ERR_FULL(-16),
    HM_ERR_TIME_OUT(-17), //操作超时
    /**
     * Codes jump from -17 to -50 here, so ints -18 to -49 have no constant and valueOfInt turns
     * each of them into HM_ERR.
     */
    HM_ERR_SERVER(-50), //服务器错误
    HM_ERR_COMPANY_INF(-51), //企业信息不存在
    HM_ERR_COMPANY_LIMIT(-52), //企业信息不完善
    HM_ERR_LICENSE_NOTEXIST(-53), //License 未激活
    HM_ERR_LICENSE_DISABLE(-54), //License 失效
    HM_ERR_LICENSE_TIMEOUT(-55), //License 过期
    HM_ERR_GRP_NOGRPINF(-56), //获取群组信息错误
    HM_ERR_GRP_EXIST(-57), //群组已存在
    HM_ERR_UPDATE(-58), //服务更新迁移中
    /**
     * The network codes cover only -80 to -83, so valueOfInt(-84) has no case and returns HM_ERR.
     */
    HM_ERR_NET(-80), //网络错误
    HM_ERR_NET_CONNECT(-81), //网络连接失败
    HM_ERR_NET_DNS(-82), //网络DNS解析错误
    HM_ERR_NET_TIMEOUT(-83), //网络操作超时
    /**
     * The audio/video codes run from -100 to -105 and then skip to -110, so -106 to -109 resolve
     * to HM_ERR.
     */
    HM_ERR_AV_PARA_CHANGE(-100),
    HM_ERR_AV_NOVIDEO(-101),
    HM_ERR_AV_NOAUDIO(-102),
    HM_ERR_AV_NOKEYFRAME(-103),
    HM_ERR_AV_FILE_END(-104), //文件播放结束
    HM_ERR_AV_FILE_WAIT(-105), //文件播放等待
    HM_ERR_ADD_DAC_REPEAT(-110),
    HM_ERR_USERTOKEN_INVALID(-200),
    /**
     * The account-service codes -300 to -307 have no gaps, so every int in that range maps to its
     * own constant.
     */
    HM_ERR_SVR_USER_ACCOUNT_PWD_ERR(-300), //账号或密码错误
    HM_ERR_SVR_ACCOUNT_NOTEIXST(-301), //账号不存在
    HM_ERR_SVR_ACCOUNT_ISEXIST(-302), //账号已存在
    HM_ERR_VERIFYCODE_INVALID(-303), //验证码无效
    HM_ERR_SVR_OPTION_FREQUENTLY(-304), //操作过于频繁
    HM_ERR_SVR_SMS_SEND_FREQUENCY_LIMIT(-305), //短信发送次数超限
    HM_ERR_SVR_CANNOT_SEND_SMS_ERR(-306), //无法发送短信
    HM_ERR_SVR_DB_INSERT_ERR(-307), //数据写入失败
    /**
     * The link codes start at -500 and reach -541, and -500 itself is an ordinary constant that
     * valueOfInt returns for -500.
     */
    HM_ERR_LINK_STARTCODE(-500), //自定义错误码，最大值
    HM_ERR_LINK_HTTP_RECV_DATA(-501), //HTTP接收数据错误
    HM_ERR_LINK_JSON_DATA(-502), //JSON格式错误
    HM_ERR_LINK_SID(-503), //SID未指定
    HM_ERR_LINK_SID_REUSE(-504), //SID重用
    HM_ERR_LINK_PWD_FOR_SID(-505), //SID与PSW不匹配
    HM_ERR_LINK_NOT_AUTH(-506), //使用了未授权的功能
    HM_ERR_LINK_REDIS(-507), //REDIS数据库错误
    HM_ERR_LINK_INNER(-508), //服务器内部错误
    HM_ERR_LINK_NO_SUIT_SERVER(-509), //无法获取合适的服务器IP
    HM_ERR_LINK_CMD_NO_DATA(-510), //该命令没有对应的数据
    HM_ERR_LINK_DATA_NOT_ENOUGH(-511), //服务器未获取到足够的数据
    HM_ERR_LINK_SVCID(-512), //服务ID未指定
    HM_ERR_LINK_RGNID(-513), //地区ID未指定
    HM_ERR_LINK_REGIST_SVR_NO_IP(-514), //向服务器注册时没有指定服务器IP
    HM_ERR_LINK_REGIST_SVR_NO_p(-515), //向服务器注册时没有指定服务器端口
    HM_ERR_LINK_REG_SVR_PT_ADDR(-516), //向服务器注册时的服务器IP:port错误
    HM_ERR_LINK_NO_PTN_SVR(-517), //未找到合适的穿透服务器
    HM_ERR_LINK_SERVER_ATOK(-518), //服务器鉴权错误
    HM_ERR_LINK_UID(-519), //未指定用户ID
    HM_ERR_LINK_UTOK(-520), //用户ID与用户信物不匹配，鉴权失败
    HM_ERR_LINK_NO_UID_F_UTOK(-521), //无法根据用户信物获取用户ID
    HM_ERR_LINK_EID(-522), //终端ID错误
    HM_ERR_LINK_NO_UID_F_ACCNT(-523), //根据账号获取不到用户ID
    HM_ERR_LINK_NO_DISTRIED_SVR_F_ID(-524), //根据ID获取不到分布式REDIS服务器
    HM_ERR_LINK_NOT_BIND_ERP(-525), //未绑定分支机构
    HM_ERR_LINK_ILLEGAL_ATOK(-526), //无效的操作信物
    HM_ERR_LINK_NO_GROUP(-527), //话题不存在或未激活
    HM_ERR_LINK_ID(-528), //未指定ID
    HM_ERR_LINK_GID(-529), //未指定GID
    HM_ERR_LINK_NO_GID(-530), //未开通GID，或GID不存在
    HM_ERR_LINK_GID_NO_ID(-531), //ID还不是GID的成员
    HM_ERR_LINK_RMED_GID(-532), //ID已从GID中移除
    HM_ERR_LINK_NO_AUTH_F_GRP(-533), //ID无权限执行该命令，不属于有效话题，或者其他
    /**
     * No constant carries -534, so the link codes have a hole between -533 and -535 and
     * valueOfInt(-534) returns HM_ERR.
     */
    HM_ERR_LINK_ALL_BEEN_MB(-535), //指定的GID只要有一个就已经移除了
    HM_ERR_LINK_RST_LACK_DATA(-536), //REST请求数据不全
    HM_ERR_LINK_GID_CHAT(-537), //GID聊天发送失败
    HM_ERR_LINK_NO_SID_FROM_LINK_PRC(-538), //从联动进程中获取不到该SID
    HM_ERR_LINK_NO_BFD_FROM_LINK_PRC(-539), //从联动进程中获取不到该BFD
    HM_ERR_LINK_NOT_REGISTER(-540),
    HM_ERR_LINK_RST_CMD(-541), //广播执行失败

    /**
     * valueOfInt(-1000) returns this constant itself, so it can come back as a real lookup result
     * just like any other business code.
     */
    HM_ERR_BUSINESS_STARTCODE(-1000), //自定义错误码，最大值
    HM_ERR_BUSINESS_INVALID_KEY_PARAM(-1001), //无效的键值
    HM_ERR_BUSINESS_INVALID_VALUE_PARAM(-1002), //无效的键值对
    /**
     * Business codes are sparse: -1003 to -1009, -1016, -1018 and -1023 to -1029 have no constant
     * and all resolve to HM_ERR.
     */
    HM_ERR_BUSINESS_DEVICE_NOT_ACTIVE(-1010), //设备未激活
    HM_ERR_BUSINESS_AUTHORIZATION_ERROR(-1011), //鉴权错误
    HM_ERR_BUSINESS_COMPANY_NOT_VERIFIED(-1012), //上级企业未验证
    HM_ERR_BUSINESS_USER_NOT_ALLOWED_LOGIN(-1013), //用户不允许登录
    HM_ERR_BUSINESS_ACCOUNT_OR_PWD_WRONG(-1014), //账号或者密码错误
    HM_ERR_BUSINESS_TOKEN_TIME_OUT(-1015), //访问的时候,apptoken已经过期
    HM_ERR_BUSINESS_CONFIG_ERROR(-1017), //配置出现异常
    HM_ERR_BUSINESS_PRODUCT_NOT_VERIFIED(-1019), //产品未验证
    HM_ERR_BUSINESS_APP_NOT_VERIFIED(-1020), //应用未验证
    HM_ERR_BUSINESS_USER_NOT_VERIFIED(-1021), //用户未验证
    HM_ERR_BUSINESS_DEVICE_NOT_VERIFIED(-1022), //设备未验证
    HM_ERR_BUSINESS_STATUS_ERROR(-1030), //状态错误
    HM_ERR_BUSINESS_DEVICE_AUTHORIZATION_FAIL(-1100), //设备授权失败
    HM_ERR_BUSINESS_BILL_VERIFICATION_FAIL(-1101), //账单校验失败
    HM_ERR_BUSINESS_ID_ASSIGNED_FAIL(-1102), //ID分配失败
    HM_ERR_BUSINESS_FREQUENT_OPERATION(-1103), //频繁的操作
    HM_ERR_BUSINESS_LOGOUT_FAIL(-1104), //注销失败
    /**
     * Declared between -1104 and -2000, this -12000 constant gets its ordinal from that position,
     * so values(), compareTo and EnumSet iteration place it there even though its code is lower
     * than -9999; natural enum order follows declaration, not code.
     */
    HM_ERR_BUSINESS_OPERATION_FAIL(-12000), //操作失败

    /**
     * The -2000 codes skip -2002 to -2004, so those ints resolve to HM_ERR.
     */
    HM_ERR_BUSINESS_EMAIL_EXIST(-2000), //邮箱已经存在
    HM_ERR_BUSINESS_PHONENUM_EXIST(-2001), //电话号码已经存在
    HM_ERR_BUSINESS_LICENSE_ACTIVATED(-2005), //授权码已经激活

    /**
     * The -2201 to -2210 codes skip -2209, so valueOfInt(-2209) returns HM_ERR.
     */
    HM_ERR_BUSINESS_APP_IS_NOT_EXIST(-2201), //应用不存在
    HM_ERR_BUSINESS_USER_IS_NOT_EXIST(-2202), //用户不存在
    HM_ERR_BUSINESS_LICENSE__IS_NOT_EXIST(-2203), //授权码不存在
    HM_ERR_BUSINESS_TOKEN_IS_NOT_EXIST(-2204), //token不存在
    HM_ERR_BUSINESS_COMPANY_IS_NOT_EXIST(-2205), //企业不存在
    HM_ERR_BUSINESS_PRODUCT_IS_NOT_EXIST(-2206), //产品不存在
    HM_ERR_BUSINESS_VERIFICATION_CODE_IS_NOT_EXIST(-2207), //verificationCode不存在
    HM_ERR_BUSINESS_ORDERNO_IS_NOT_EXIST(-2208), //orderNo不存在
    HM_ERR_BUSINESS_NO_DATA(-2210), //无数据

    /**
     * Apart from -12000, these last three constants hold the lowest codes declared.
     */
    HM_ERR_BUSINESS_DATABASE_EXCEPTION(-9000), //数据库异常
    HM_ERR_BUSINESS_HTTP_TIME_OUT(-9001), //http请求超时
    HM_ERR_BUSINESS_SERVICE_EXCEPTION(-9999); //服务发生异常

    /**
     * Only the private constructor assigns value, so each constant's code stays what its
     * declaration gave even though the field is not final.
     */
    private int value;

    private HmError(int value) {
        this.value = value;
    }

    /**
     * Returns the declared code, for example HM_ERR_NET_DNS.intValue() is -82; for each declared
     * code valueOfInt maps that int back to the same constant.
     */
    public int intValue() {
        return value;
    }

    /**
     * Looks the int up in a switch instead of scanning values(), returning the matching constant
     * or HM_ERR when none matches, so it never returns null and never throws.
     */
    public static HmError valueOfInt(int value) {
        // Each case returns at once, so nothing falls through; a new constant needs its own case
        // here or its int will come back as HM_ERR.
        switch (value) {
            // Zero is the only input that yields HM_OK; every other path returns a failure
            // constant.
            case 0:
                return HM_OK;
            case -1:
                return HM_ERR;
            case -2:
                return HM_ERR_PARAM;
            case -3:
                return HM_ERR_NOMEM;
            case -4:
                return HM_ERR_NOINIT;
            case -5:
                return HM_ERR_NORES;
            case -6:
                return HM_ERR_OVERFLOW;
            case -7:
                return HM_ERR_MAGIC_N;
            case -8:
                return HM_ERR_UNEXIST;
            case -9:
                return HM_ERR_EXIST;
            case -10:
                return HM_ERR_AUTHORITY;
            case -11:
                return HM_ERR_CLOSE;
            case -12:
                return HM_ERR_SUPPORT;
            case -13:
                return HM_ERR_NOADDR;
            case -14:
                return HM_ERR_FREQUENTLY;
            case -15:
                return HM_ERR_TRYAGAIN;
            case -16:
                return HM_ERR_FULL;
            case -17:
                return HM_ERR_TIME_OUT;
            case -50:
                return HM_ERR_SERVER;
            case -51:
                return HM_ERR_COMPANY_INF;
            case -52:
                return HM_ERR_COMPANY_LIMIT;
            case -53:
                return HM_ERR_LICENSE_NOTEXIST;
            case -54:
                return HM_ERR_LICENSE_DISABLE;
            case -55:
                return HM_ERR_LICENSE_TIMEOUT;
            case -56:
                return HM_ERR_GRP_NOGRPINF;
            case -57:
                return HM_ERR_GRP_EXIST;
            case -58:
                return HM_ERR_UPDATE;
            case -80:
                return HM_ERR_NET;
            case -81:
                return HM_ERR_NET_CONNECT;
            case -82:
                return HM_ERR_NET_DNS;
            case -83:
                return HM_ERR_NET_TIMEOUT;
            case -100:
                return HM_ERR_AV_PARA_CHANGE;
            case -101:
                return HM_ERR_AV_NOVIDEO;
            case -102:
                return HM_ERR_AV_NOAUDIO;
            case -103:
                return HM_ERR_AV_NOKEYFRAME;
            case -104:
                return HM_ERR_AV_FILE_END;
            case -105:
                return HM_ERR_AV_FILE_WAIT;
            case -110:
                return HM_ERR_ADD_DAC_REPEAT;
            case -200:
                return HM_ERR_USERTOKEN_INVALID;
            case -300:
                return HM_ERR_SVR_USER_ACCOUNT_PWD_ERR;
            case -301:
                return HM_ERR_SVR_ACCOUNT_NOTEIXST;
            case -302:
                return HM_ERR_SVR_ACCOUNT_ISEXIST;
            case -303:
                return HM_ERR_VERIFYCODE_INVALID;
            case -304:
                return HM_ERR_SVR_OPTION_FREQUENTLY;
            case -305:
                return HM_ERR_SVR_SMS_SEND_FREQUENCY_LIMIT;
            case -306:
                return HM_ERR_SVR_CANNOT_SEND_SMS_ERR;
            case -307:
                return HM_ERR_SVR_DB_INSERT_ERR;
            case -500:
                return HM_ERR_LINK_STARTCODE;
            case -501:
                return HM_ERR_LINK_HTTP_RECV_DATA;
            case -502:
                return HM_ERR_LINK_JSON_DATA;
            case -503:
                return HM_ERR_LINK_SID;
            case -504:
                return HM_ERR_LINK_SID_REUSE;
            case -505:
                return HM_ERR_LINK_PWD_FOR_SID;
            case -506:
                return HM_ERR_LINK_NOT_AUTH;
            case -507:
                return HM_ERR_LINK_REDIS;
            case -508:
                return HM_ERR_LINK_INNER;
            case -509:
                return HM_ERR_LINK_NO_SUIT_SERVER;
            case -510:
                return HM_ERR_LINK_CMD_NO_DATA;
            case -511:
                return HM_ERR_LINK_DATA_NOT_ENOUGH;
            case -512:
                return HM_ERR_LINK_SVCID;
            case -513:
                return HM_ERR_LINK_RGNID;
            case -514:
                return HM_ERR_LINK_REGIST_SVR_NO_IP;
            case -515:
                return HM_ERR_LINK_REGIST_SVR_NO_p;
            case -516:
                return HM_ERR_LINK_REG_SVR_PT_ADDR;
            case -517:
                return HM_ERR_LINK_NO_PTN_SVR;
            case -518:
                return HM_ERR_LINK_SERVER_ATOK;
            case -519:
                return HM_ERR_LINK_UID;
            case -520:
                return HM_ERR_LINK_UTOK;
            case -521:
                return HM_ERR_LINK_NO_UID_F_UTOK;
            case -522:
                return HM_ERR_LINK_EID;
            case -523:
                return HM_ERR_LINK_NO_UID_F_ACCNT;
            case -524:
                return HM_ERR_LINK_NO_DISTRIED_SVR_F_ID;
            case -525:
                return HM_ERR_LINK_NOT_BIND_ERP;
            case -526:
                return HM_ERR_LINK_ILLEGAL_ATOK;
            case -527:
                return HM_ERR_LINK_NO_GROUP;
            case -528:
                return HM_ERR_LINK_ID;
            case -529:
                return HM_ERR_LINK_GID;
            case -530:
                return HM_ERR_LINK_NO_GID;
            case -531:
                return HM_ERR_LINK_GID_NO_ID;
            case -532:
                return HM_ERR_LINK_RMED_GID;
            case -533:
                return HM_ERR_LINK_NO_AUTH_F_GRP;
            case -535:
                return HM_ERR_LINK_ALL_BEEN_MB;
            case -536:
                return HM_ERR_LINK_RST_LACK_DATA;
            case -537:
                return HM_ERR_LINK_GID_CHAT;
            case -538:
                return HM_ERR_LINK_NO_SID_FROM_LINK_PRC;
            case -539:
                return HM_ERR_LINK_NO_BFD_FROM_LINK_PRC;
            case -540:
                return HM_ERR_LINK_NOT_REGISTER;
            case -541:
                return HM_ERR_LINK_RST_CMD;
            case -1000:
                return HM_ERR_BUSINESS_STARTCODE;
            case -1001:
                return HM_ERR_BUSINESS_INVALID_KEY_PARAM;
            case -1002:
                return HM_ERR_BUSINESS_INVALID_VALUE_PARAM;
            case -1010:
                return HM_ERR_BUSINESS_DEVICE_NOT_ACTIVE;
            case -1011:
                return HM_ERR_BUSINESS_AUTHORIZATION_ERROR;
            case -1012:
                return HM_ERR_BUSINESS_COMPANY_NOT_VERIFIED;
            case -1013:
                return HM_ERR_BUSINESS_USER_NOT_ALLOWED_LOGIN;
            case -1014:
                return HM_ERR_BUSINESS_ACCOUNT_OR_PWD_WRONG;
            case -1015:
                return HM_ERR_BUSINESS_TOKEN_TIME_OUT;
            case -1017:
                return HM_ERR_BUSINESS_CONFIG_ERROR;
            case -1019:
                return HM_ERR_BUSINESS_PRODUCT_NOT_VERIFIED;
            case -1020:
                return HM_ERR_BUSINESS_APP_NOT_VERIFIED;
            case -1021:
                return HM_ERR_BUSINESS_USER_NOT_VERIFIED;
            case -1022:
                return HM_ERR_BUSINESS_DEVICE_NOT_VERIFIED;
            case -1030:
                return HM_ERR_BUSINESS_STATUS_ERROR;
            case -1100:
                return HM_ERR_BUSINESS_DEVICE_AUTHORIZATION_FAIL;
            case -1101:
                return HM_ERR_BUSINESS_BILL_VERIFICATION_FAIL;
            case -1102:
                return HM_ERR_BUSINESS_ID_ASSIGNED_FAIL;
            case -1103:
                return HM_ERR_BUSINESS_FREQUENT_OPERATION;
            case -1104:
                return HM_ERR_BUSINESS_LOGOUT_FAIL;
            // The -12000 case sits where its constant is declared; its place among the cases does
            // not change the lookup, since a switch matches by value.
            case -12000:
                return HM_ERR_BUSINESS_OPERATION_FAIL;
            case -2000:
                return HM_ERR_BUSINESS_EMAIL_EXIST;
            case -2001:
                return HM_ERR_BUSINESS_PHONENUM_EXIST;
            case -2005:
                return HM_ERR_BUSINESS_LICENSE_ACTIVATED;
            case -2201:
                return HM_ERR_BUSINESS_APP_IS_NOT_EXIST;
            case -2202:
                return HM_ERR_BUSINESS_USER_IS_NOT_EXIST;
            case -2203:
                return HM_ERR_BUSINESS_LICENSE__IS_NOT_EXIST;
            case -2204:
                return HM_ERR_BUSINESS_TOKEN_IS_NOT_EXIST;
            case -2205:
                return HM_ERR_BUSINESS_COMPANY_IS_NOT_EXIST;
            case -2206:
                return HM_ERR_BUSINESS_PRODUCT_IS_NOT_EXIST;
            case -2207:
                return HM_ERR_BUSINESS_VERIFICATION_CODE_IS_NOT_EXIST;
            case -2208:
                return HM_ERR_BUSINESS_ORDERNO_IS_NOT_EXIST;
            case -2210:
                return HM_ERR_BUSINESS_NO_DATA;
            case -9000:
                return HM_ERR_BUSINESS_DATABASE_EXCEPTION;
            case -9001:
                return HM_ERR_BUSINESS_HTTP_TIME_OUT;
            case -9999:
                return HM_ERR_BUSINESS_SERVICE_EXCEPTION;
            // Catches every int not listed above: positives, gaps such as -534 or -2209, values
            // between -9999 and -12000, and anything below -12000 all return HM_ERR, so
            // valueOfInt(7).intValue() is -1.
            default:
                return HM_ERR;
        }
    }
}

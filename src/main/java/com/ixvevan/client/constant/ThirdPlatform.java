/*
 * Maps seven third-party platforms to fixed ints 1 through 7 and back, with any unknown int
 * resolving to QQ.
 */
package com.ixvevan.client.constant;

public enum ThirdPlatform {
    WECHAT(1),
    QQ(2),
    WEIBO(3),
    TAOBAO(4),
    FACEBOOK(5),
    TWITTER(6),
    GOOGLE(7);
    private int value;

    private ThirdPlatform(int value) {
        this.value = value;
    }

    public int intValue() {
        return value;
    }

    public static ThirdPlatform valueOfInt(int v) {
        switch (v) {
            case 1:
                return WECHAT;
            case 2:
                return QQ;
            case 3:
                return WEIBO;
            case 4:
                return TAOBAO;
            case 5:
                return FACEBOOK;
            case 6:
                return TWITTER;
            case 7:
                return GOOGLE;
            // Any int outside 1 to 7, such as 0 or 8, yields QQ, so valueOfInt(0).intValue()
            // returns 2, not 0.
            default:
                return  QQ;
        }
    }
}

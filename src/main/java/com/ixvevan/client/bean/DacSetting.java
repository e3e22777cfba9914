/*
 * A serializable holder for eight int settings. Each field has one getter and one setter that
 * store and return the value unchanged, with no range or flag checks, so any int passes through as
 * given.
 */
package com.ixvevan.client.bean;

import java.io.Serializable;

public class DacSetting implements Serializable {
    /**
     * Every field starts at 0, so each getter returns 0 until its setter has been called.
     */
    private int openFlag; //布防开关标志
    private int recordFlag; //录像开关标志
    private int pushFlag; //推送开关标志
    private int pushType; //推送发送类型
    private int alarmFlag; //报警开关标志
    private int SMSFlag; //短信标志位
    private int sensitive; //灵敏度
    private int interval; //报警时间间隔

    public int getOpenFlag() {
        return openFlag;
    }

    public void setOpenFlag(int openFlag) {
        this.openFlag = openFlag;
    }

    public int getRecordFlag() {
        return recordFlag;
    }

    public void setRecordFlag(int recordFlag) {
        this.recordFlag = recordFlag;
    }

    public int getPushFlag() {
        return pushFlag;
    }

    public void setPushFlag(int pushFlag) {
        this.pushFlag = pushFlag;
    }

    public int getPushType() {
        return pushType;
    }

    public void setPushType(int pushType) {
        this.pushType = pushType;
    }

    public int getAlarmFlag() {
        return alarmFlag;
    }

    public void setAlarmFlag(int alarmFlag) {
        this.alarmFlag = alarmFlag;
    }

    public int getSMSFlag() {
        return SMSFlag;
    }

    public void setSMSFlag(int SMSFlag) {
        this.SMSFlag = SMSFlag;
    }

    public int getSensitive() {
        return sensitive;
    }

    public void setSensitive(int sensitive) {
        this.sensitive = sensitive;
    }

    public int getInterval() {
        return interval;
    }

    /**
     * A zero or negative interval is stored without complaint, like every other value in this
     * bean.
     */
    public void setInterval(int interval) {
        this.interval = interval;
    }
}

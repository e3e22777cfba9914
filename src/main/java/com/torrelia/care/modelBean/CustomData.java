/*
 * CustomData is a serializable message holder with a name, an int request id and one Param
 * payload. Param gathers status values, battery level, the per-camera setting lists, the tx/rx
 * counters, the network values and a result string. It does no parsing or checking: every field is
 * written and read only through its plain setter and getter. An unset int or long reads as 0, and
 * an unset String or List reads as null.
 */
package com.torrelia.care.modelBean;

import java.io.Serializable;
import java.util.List;

public class CustomData implements Serializable {
    /**
     * Fixed serialVersionUID, so serialized CustomData stays readable while the class shape is
     * compatible, even if the compiler would derive a different id.
     */
    private static final long serialVersionUID = -377159552656930120L;
    /**
     * msgname
     * <p>
     * 消息名称
     */

    private String msgname;
    /**
     * requestid
     * <p>
     * 请求ID
     */
    private int requestid;
    /**
     * Stays null until setParam is called, so callers must null-check getParam before reading
     * payload fields.
     */
    private Param param;

    public String getMsgname() {
        return msgname;
    }

    public void setMsgname(String msgname) {
        this.msgname = msgname;
    }

    public int getRequestid() {
        return requestid;
    }

    public void setRequestid(int requestid) {
        this.requestid = requestid;
    }

    public Param getParam() {
        return param;
    }

    public void setParam(Param param) {
        this.param = param;
    }

    /**
     * Param is a non-static inner class, so each instance holds a hidden reference to its
     * enclosing CustomData and is created as outer.new Param(). With Java serialization that
     * hidden reference is written as well, so serializing a Param drags its CustomData along.
     * Param declares no serialVersionUID of its own.
     */
    public class Param implements Serializable {
        /**
         * status
         * 警报状态
         */
        private int status;
        /**
         * batterylevel
         * 电池状态
         */
        private int batterylevel;
        /**
         * autoswitchconfig
         * 自适应开关
         */
        private int autoswitchconfig;
        /**
         * curresolutionset
         * 摄像机当前码流设置
         */
        private List<Curresolutionset> curresolutionset;
        /**
         * videoqualitylevelset
         * 视频质量设置
         */
        private List<Videoqualitylevelset> videoqualitylevelset;
        /**
         * nightvisionconfigset
         * 夜视模式
         */
        private List<Nightvisionconfigset> nightvisionconfigset;
        /**
         * powersavemode is a plain int with no range check; any value given to the setter is
         * stored as is.
         */
        private int powersavemode;
        /**
         * tx and rx are longs, so counts beyond Integer.MAX_VALUE (2147483647) fit without
         * overflow.
         */
        private long tx;
        private long rx;
        /**
         * 	网络类型
         */
        private int nettype;
        /**
         *	远端连接状态
         */
        private int connection;
        /**
         *	app 前后台状态
         */
        private int backgroundstate;

        /**
         * result is the only String in Param and is null until set.
         */
        private String result;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getBatterylevel() {
            return batterylevel;
        }

        public void setBatterylevel(int batterylevel) {
            this.batterylevel = batterylevel;
        }

        public int getAutoswitchconfig() {
            return autoswitchconfig;
        }

        public void setAutoswitchconfig(int autoswitchconfig) {
            this.autoswitchconfig = autoswitchconfig;
        }

        public List<Curresolutionset> getCurresolutionset() {
            // Returns the stored list itself rather than a copy, so changes by the caller show up
            // inside this Param; the same holds for the other list getters.
            return curresolutionset;
        }

        public void setCurresolutionset(List<Curresolutionset> curresolutionset) {
            this.curresolutionset = curresolutionset;
        }

        public List<Videoqualitylevelset> getVideoqualitylevelset() {
            return videoqualitylevelset;
        }

        public void setVideoqualitylevelset(List<Videoqualitylevelset> videoqualitylevelset) {
            this.videoqualitylevelset = videoqualitylevelset;
        }

        public List<Nightvisionconfigset> getNightvisionconfigset() {
            return nightvisionconfigset;
        }

        public void setNightvisionconfigset(List<Nightvisionconfigset> nightvisionconfigset) {
            this.nightvisionconfigset = nightvisionconfigset;
        }

        public int getPowersavemode() {
            return powersavemode;
        }

        public void setPowersavemode(int powersavemode) {
            this.powersavemode = powersavemode;
        }

        public long getTx() {
            return tx;
        }

        public void setTx(long tx) {
            this.tx = tx;
        }

        public long getRx() {
            return rx;
        }

        public void setRx(long rx) {
            this.rx = rx;
        }

        public int getNettype() {
            return nettype;
        }

        public void setNettype(int nettype) {
            this.nettype = nettype;
        }

        public int getConnection() {
            return connection;
        }

        public void setConnection(int connection) {
            this.connection = connection;
        }

        public int getBackgroundstate() {
            return backgroundstate;
        }

        public void setBackgroundstate(int backgroundstate) {
            this.backgroundstate = backgroundstate;
        }

        public String getResult() {
            return result;
        }

        public void setResult(String result) {
            this.result = result;
        }
    }

}

package com.torrelia.care.modelBean;

/**
 * One row of the time-zone table: the zone id, a name to show, its "GMT+hh:mm" label and its raw
 * offset from UTC in milliseconds (as text).
 */
public class TimeZoneBean {
    private String id;
    private String name;
    private String time;
    private String rawoffset;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getRawoffset() {
        return rawoffset;
    }

    public void setRawoffset(String rawoffset) {
        this.rawoffset = rawoffset;
    }
}

/*
 * GroupItem is a serializable record of a cid string with a camera id and stream id, plus its own
 * int id. The id is set separately from the other three values.
 */
package com.torrelia.care.modelBean;

import java.io.Serializable;

public class GroupItem implements Serializable {
    /**
     * Fixed serialVersionUID so stored or passed GroupItem instances keep deserializing while the
     * class shape stays compatible.
     */
    private static final long serialVersionUID = -5204133424458382798L;
    private int groupItemId;
    private String groupItemCid;
    private int groupItemCameraid;
    private int groupItemStreamid;

    /**
     * Leaves groupItemCid null and all ints 0, for code that fills fields through setters.
     */
    public GroupItem() {
    }

    /**
     * groupItemId is not set here and stays 0 until setGroupItemId is called.
     */
    public GroupItem(String groupItemCid, int groupItemCameraid, int groupItemStreamid) {
        this.groupItemCid = groupItemCid;
        this.groupItemCameraid = groupItemCameraid;
        this.groupItemStreamid = groupItemStreamid;
    }

    public int getGroupItemId() {
        return groupItemId;
    }

    public void setGroupItemId(int groupItemId) {
        this.groupItemId = groupItemId;
    }

    public String getGroupItemCid() {
        return groupItemCid;
    }

    public void setGroupItemCid(String groupItemCid) {
        this.groupItemCid = groupItemCid;
    }

    public int getGroupItemCameraid() {
        return groupItemCameraid;
    }

    public void setGroupItemCameraid(int groupItemCameraid) {
        this.groupItemCameraid = groupItemCameraid;
    }

    public int getGroupItemStreamid() {
        return groupItemStreamid;
    }

    public void setGroupItemStreamid(int groupItemStreamid) {
        this.groupItemStreamid = groupItemStreamid;
    }

}

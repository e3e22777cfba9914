package com.torrelia.care.modelBean;

import com.ixvevan.client.bean.GrpMemUser;

import org.litepal.crud.DataSupport;

import java.util.List;

/**
 * A device of one of the user's groups, as the device list shows it: its id, its group, whether
 * the logged-in user owns it, and the group's members. Stored with LitePal; the member list is
 * not stored.
 */
public class Device extends DataSupport {
    private String deviceId;
    private String groupId;
    private boolean owner;
    private String ownerId;
    private List<GrpMemUser> userList;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public boolean isOwner() {
        return owner;
    }

    public void setOwner(boolean owner) {
        this.owner = owner;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public List<GrpMemUser> getUserList() {
        return userList;
    }

    public void setUserList(List<GrpMemUser> userList) {
        this.userList = userList;
    }
}

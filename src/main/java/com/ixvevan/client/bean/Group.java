/*
 * A mutable holder for one group's description: counts of users, child groups, devices and roles,
 * its own ID and its parent's ID, four member lists, and chat-group connection fields. Every
 * accessor is a plain getter or setter with no checks. The counts are kept apart from the lists,
 * so nothing keeps userNum equal to the size of userList. Code that fills one must set the other
 * itself. Unlike DacSetting in the same package, this class does not implement Serializable.
 */
package com.ixvevan.client.bean;

import java.util.ArrayList;

public class Group {
    private int userNum; //用户数量
    private int sonGrpNum; //子分组数量
    private int deviceNum;  //设备数量
    private int roleNum; //角色数量
    private String groupId; //分组ID
    private String parentGroupId; //父节点ID

    //附加信息
    private ArrayList<GrpMemUser> userList;
    /**
     * The list fields start as null, not empty. Each getter returns the stored list itself, so
     * changes made through the returned reference also change this group.
     */
    private ArrayList<GrpMemDevice> deviceList;
    private ArrayList<GrpMemChildGrp> childGroupList;
    private ArrayList<GrpMemRole> roleList;

    //单独的聊天组有关信息
    private short chatPort; //聊天组端口
    private short rsv; //预留
    private String chatToken; //聊天组Token
    private String chatAddress; //聊天组IP地址

    public int getUserNum() {
        return userNum;
    }

    public void setUserNum(int userNum) {
        this.userNum = userNum;
    }

    public int getSonGrpNum() {
        return sonGrpNum;
    }

    public void setSonGrpNum(int sonGrpNum) {
        this.sonGrpNum = sonGrpNum;
    }

    public int getDeviceNum() {
        return deviceNum;
    }

    public void setDeviceNum(int deviceNum) {
        this.deviceNum = deviceNum;
    }

    public int getRoleNum() {
        return roleNum;
    }

    public void setRoleNum(int roleNum) {
        this.roleNum = roleNum;
    }

    public short getChatPort() {
        return chatPort;
    }

    public void setChatPort(short chatPort) {
        this.chatPort = chatPort;
    }

    public short getRsv() {
        return rsv;
    }

    public void setRsv(short rsv) {
        this.rsv = rsv;
    }

    public String getChatToken() {
        return chatToken;
    }

    public void setChatToken(String chatToken) {
        this.chatToken = chatToken;
    }

    public String getChatAddress() {
        return chatAddress;
    }

    public void setChatAddress(String chatAddress) {
        this.chatAddress = chatAddress;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getParentGroupId() {
        return parentGroupId;
    }

    public void setParentGroupId(String parentGroupId) {
        this.parentGroupId = parentGroupId;
    }

    public ArrayList<GrpMemUser> getUserList() {
        return userList;
    }

    public void setUserList(ArrayList<GrpMemUser> userList) {
        this.userList = userList;
    }

    public ArrayList<GrpMemDevice> getDeviceList() {
        return deviceList;
    }

    public void setDeviceList(ArrayList<GrpMemDevice> deviceList) {
        this.deviceList = deviceList;
    }

    public ArrayList<GrpMemChildGrp> getChildGroupList() {
        return childGroupList;
    }

    public void setChildGroupList(ArrayList<GrpMemChildGrp> childGroupList) {
        this.childGroupList = childGroupList;
    }

    public ArrayList<GrpMemRole> getRoleList() {
        return roleList;
    }

    public void setRoleList(ArrayList<GrpMemRole> roleList) {
        this.roleList = roleList;
    }

}

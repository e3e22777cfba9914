package com.ixvevan.client.bean;

/**
 * A user that is member of a group, with its role name.
 */
public class GrpMemUser {
    private String userId;
    private String role;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }
}

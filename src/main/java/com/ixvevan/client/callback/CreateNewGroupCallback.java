/*
 * Reports the new group's id with the request id and an HmError.
 */
package com.ixvevan.client.callback;

import com.ixvevan.client.constant.HmError;

/**
 * Result of createNewGroup.
 */
public interface CreateNewGroupCallback {
    void onCreateNewGroup(int requestId, String groupId, HmError error);
}

/*
 * Reports whether the delete task with this taskId succeeded.
 */
package com.ixvevan.client.callback;

public interface RecordFileDeleteListener {
    void onFileDeleteStatus(long taskId, boolean isSucceed);
}

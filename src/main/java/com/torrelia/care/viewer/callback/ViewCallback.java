package com.torrelia.care.viewer.callback;

/**
 * UI hooks for progress dialogs, message dialogs and toasts; ShowToast takes either a string
 * resource id or literal text.
 */
public interface ViewCallback {
    /**
     * 打开进度dialog
     */
    public void loadingDialogShow();
    /**
     * 关闭进度dialog
     */
    public void loadingDialogDismiss();
    /**
     * 显示消息修改dialog
     * @param titleId
     * @param messId
     */
    public void openDialogMessage(int titleId, int messId);
    /**
     * 显示toast提示消息
     * @param id
     */
    public void ShowToast(int id);
    /**
     * 显示toast提示消息
     * @param tostString
     */
    public void ShowToast(String tostString);
    public void setBuySuccess();
}

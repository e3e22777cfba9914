package com.torrelia.framwork.callback;

/**
 * The confirm and cancel buttons of a dialog.
 */
public interface ConfirmCallback {

    void onConfirm();

    void onCancel();
}

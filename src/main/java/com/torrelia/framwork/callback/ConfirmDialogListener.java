package com.torrelia.framwork.callback;

/**
 * The buttons of the prompt dialog; confirm hands over the file name entered in it.
 */
public interface ConfirmDialogListener {

    void onCancel();

    void onConfirm(String fileName);
}

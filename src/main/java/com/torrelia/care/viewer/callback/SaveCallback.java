package com.torrelia.care.viewer.callback;

import com.torrelia.care.network.bean.SuborderRespData;

/**
 * Answers of saving the new camera's settings (motion detection, and a cloud package when one is
 * chosen) on the add-success screen.
 */
public interface SaveCallback {

    /** Saved, and the cloud package's order was paid. */
    void onSaved(SuborderRespData data);

    /** The camera already has a cloud package (answer 2205): nothing is bought. */
    void onCloudPackageExists();

    /** The order could not be made: the user is asked to pay; the answer goes to result. */
    void onPayRequired(ResultCallback2<SuborderRespData> result);

    void onSaveFailed(int errorCode);

    /** The save has ended (paid or not): the screen may move on. */
    void onSaveComplete();
}

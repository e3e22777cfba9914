package com.torrelia.care.viewer.AHCCommand;

import android.content.Context;

import com.ixvevan.client.constant.HmError;
import com.torrelia.framwork.AHCCommand.DeviceCommand;

import java.util.ArrayList;
import java.util.List;

/**
 * Switches a camera to a scene: HmSDK.switchScene, answered through
 * CommandCallback.onCmdRequestResult. The SDK answers one error for the whole switch, so the fail
 * list holds the camera's id once the switch has failed, and is empty otherwise.
 */
public class SwitchSceneCommand extends DeviceCommand {

    private final String deviceId;
    private final int sceneId;
    private final List<String> failList = new ArrayList<>();

    public SwitchSceneCommand(Context context, String deviceId, int sceneId) {
        this.deviceId = deviceId;
        this.sceneId = sceneId;
    }

    public List<String> getFailList() {
        return failList;
    }

    @Override
    protected int request() {
        return sdk.switchScene(deviceId, sceneId);
    }

    @Override
    protected void finish(HmError error) {
        if (error != HmError.HM_OK && failList.isEmpty()) {
            failList.add(deviceId);
        }
        super.finish(error);
    }
}

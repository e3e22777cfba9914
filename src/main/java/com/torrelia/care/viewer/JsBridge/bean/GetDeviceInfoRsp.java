package com.torrelia.care.viewer.JsBridge.bean;

/**
 * Answer to the page's getDeviceInfo, sent as JSON with the field names as keys.
 */
public class GetDeviceInfoRsp {

    private String device_code;
    private String owneruid;
    private String SN;
    private String status;

    public GetDeviceInfoRsp(String device_code, String owneruid, String SN, String status) {
        this.device_code = device_code;
        this.owneruid = owneruid;
        this.SN = SN;
        this.status = status;
    }
}

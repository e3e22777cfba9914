package com.ixvevan.client.callback;

import com.ixvevan.client.bean.DacStatus;
import com.ixvevan.client.constant.HmError;
import java.util.ArrayList;

/**
 * Status of all DACs of a device (getAllDACStatus).
 */
public interface DacStatusCallback {
    void onGetDacStatus(int requestId, ArrayList<DacStatus> dacStatusList, HmError error);
}

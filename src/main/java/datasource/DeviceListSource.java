/*
 * Walks every group the SDK returns and turns each member camera into a ListDeviceBean. A camera
 * is kept the first time its id appears and skipped on later repeats, so the list follows the
 * order of first appearance.
 */
package datasource;

import com.ixvevan.client.HmSDK;
import com.ixvevan.client.bean.DeviceInfo;
import com.ixvevan.client.bean.Group;
import com.ixvevan.client.bean.GrpMemDevice;
import com.torrelia.care.viewer.cache.DeviceManager;
import com.torrelia.grouping.data.bean.ListDeviceBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's cameras, read from the SDK's groups: each once, with its name and whether it is
 * online.
 */
public class DeviceListSource {

    public List<ListDeviceBean> getDevices() {
        List<ListDeviceBean> devices = new ArrayList<>();
        List<String> seen = new ArrayList<>();
        HmSDK sdk = HmSDK.getInstance();
        List<Group> groups = sdk.getGroupList();
        // No group list from the SDK gives an empty list, not null.
        if (groups == null) {
            return devices;
        }
        for (Group group : groups) {
            if (group.getDeviceList() == null) {
                continue;
            }
            for (GrpMemDevice member : group.getDeviceList()) {
                String deviceId = member.getDeviceId();
                if (seen.contains(deviceId)) {
                    continue;
                }
                seen.add(deviceId);
                // Without device info the name is null; the online state comes from DeviceManager
                // either way.
                DeviceInfo info = sdk.getDeviceInfo(deviceId);
                devices.add(new ListDeviceBean(deviceId, info != null ? info.getDeviceName() : null,
                        DeviceManager.getInstance().isDeviceOnline(deviceId)));
            }
        }
        return devices;
    }
}

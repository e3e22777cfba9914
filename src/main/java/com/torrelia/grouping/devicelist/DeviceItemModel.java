package com.torrelia.grouping.devicelist;

/**
 * The item model of an added_device_list_item row. No binding or caller reads a member of it
 * yet.
 */
public class DeviceItemModel {
}

package com.torrelia.care.viewer.add.dialog;

/**
 * Model variable of add_dev_buy_cloud_dialog_layout. The layout binds no expression to it, so
 * its binding only holds it (setModel/getModel) and reads none of its members.
 */
public class CloudBuyDialogModel {
}

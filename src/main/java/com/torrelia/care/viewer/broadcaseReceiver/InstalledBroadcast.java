/*
 * Clears the update_not_notice preference whenever this app's own package is installed, removed or
 * replaced, so that key is absent after each such change; broadcasts about other packages are
 * ignored.
 */
package com.torrelia.care.viewer.broadcaseReceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 安装软件广播接收者
 */
public class InstalledBroadcast extends BroadcastReceiver{

    @Override
    public void onReceive(Context context, Intent intent) {
        if("android.intent.action.PACKAGE_ADDED".equals(intent.getAction())){
            // The data string has the form package:<name>, so dropping its first 8 characters (the
            // length of package:) leaves the bare package name to compare with this app's own.
            String packageName=intent.getDataString().substring(8);
            if(packageName.equals(context.getPackageName())){
                // commit writes the removal synchronously before onReceive returns.
                context.getSharedPreferences("", 0).edit().remove("update_not_notice").commit();
            }
        }else if("android.intent.action.PACKAGE_REMOVED".equals(intent.getAction())){
            String packageName=intent.getDataString().substring(8);
            if(packageName.equals(context.getPackageName())){
                context.getSharedPreferences("", 0).edit().remove("update_not_notice").commit();
            }
        }else if("android.intent.action.PACKAGE_REPLACED".equals(intent.getAction())){
            String packageName=intent.getDataString().substring(8);
            if(packageName.equals(context.getPackageName())){
                context.getSharedPreferences("", 0).edit().remove("update_not_notice").commit();
            }
        }
    }
}

/*
 * Turns connectivity changes and a list-refresh broadcast into messages on the supplied Handler
 * while it is registered. When no network remains, it first marks every device offline in the
 * adapter. Registration happens in the constructor and lasts until unregister is called, so each
 * instance must be unregistered once, through the same Context it was built with.
 */
package com.torrelia.care.viewer.broadcaseReceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.widget.ListView;

import com.torrelia.care.viewer.adapter.DeviceListViewAdapter;
import com.torrelia.care.viewer.utils.NetworkUtils;

public class NetworkStateReceiver {
    /**
     * Last value returned by NetworkUtils.getNetworkType, where -1 means no network; it starts as
     * -1 before any broadcast arrives.
     */
    int networkType = -1;
    Handler handler;
    DeviceListViewAdapter adapter;
    ListView listView;
    Context context;

    public NetworkStateReceiver(Context context, Handler handler, DeviceListViewAdapter adapter,
                                ListView listView) {
        super();
        this.context = context;
        this.handler = handler;
        this.adapter = adapter;
        this.listView = listView;
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        filter.addAction("com.torrelia.care.viewer.update_cid_list_after_transfer");
        filter.setPriority(1000);
        // The receiver field is initialised before this constructor body runs, so it is already
        // set when it is registered here.
        context.registerReceiver(receiver, filter);
    }

    private final BroadcastReceiver receiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("android.net.conn.CONNECTIVITY_CHANGE")) {
                networkType = NetworkUtils.getNetworkType(context);
                // -1: no network available
                if (networkType == -1) {
                    adapter.setAllStateOffline();
                    handler.sendEmptyMessage(9001);
                } else {
                    // network type changed, then refresh all devices
                    handler.sendMessage(handler.obtainMessage(
                            9002, networkType, 0));
                    handler.sendEmptyMessage(9007);
                }
            } else if (action.equals("com.torrelia.care.viewer.update_cid_list_after_transfer")) {
                handler.sendEmptyMessage(9006);
            }
        }

    };

    public void unregister() {
        context.unregisterReceiver(receiver);
    }
}

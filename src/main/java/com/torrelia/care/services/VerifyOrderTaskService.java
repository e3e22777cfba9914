/*
 * onStartCommand first goes to the foreground on Android 8 and later. It then reads every kept row
 * with raw SQL, sets pending to the row count and enqueues one asynchronous request per row. Each
 * request ends in one callback, onResponse or onFailure, and that callback calls done, which
 * counts pending down and stops the service at zero. pending is the only state shared between the
 * start and the callbacks.
 */
package com.torrelia.care.services;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.os.Build;
import android.os.IBinder;

import com.ixvevan.client.internal.HmLog;
import com.torrelia.care.modelBean.UserOrderBean;
import com.torrelia.care.network.api.RetrofitClient;
import com.torrelia.care.network.bean.PaidOrderReq;
import com.torrelia.care.network.bean.PaidOrderResp;
import com.torrelia.care.viewer.R;

import org.litepal.LitePal;
import org.litepal.crud.DataSupport;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Background check of the payments kept locally (UserOrderBean) because the server had not yet
 * confirmed them: each is sent to the server again (order/paidorder) and deleted once the server
 * confirms it (code 1000). The service stops when every answer is in.
 */
public class VerifyOrderTaskService extends Service {
    private static final String TAG = "VerifyOrderTaskService";
    private int pending;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Started with startForegroundService from Android 8 on, so it must show itself.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Notification notification = new Notification.Builder(this, "push")
                    .setSmallIcon(R.drawable.ic_launcher)
                    .setContentTitle(getString(R.string.app_name))
                    .build();
            startForeground(1001, notification);
        }
        List<String[]> orders = readOrders();
        // Set before the first request is enqueued, so every callback counts down from the full
        // total.
        pending = orders.size();
        // With no rows no callback will ever run done, so the service has to stop here.
        if (pending == 0) {
            stopSelf();
        }
        for (String[] order : orders) {
            verify(order[0], order[1], order[2]);
        }
        return START_NOT_STICKY;
    }

    /**
     * The kept orders as {orderno, payedId, platform}; none when nothing was ever kept.
     */
    private List<String[]> readOrders() {
        List<String[]> orders = new ArrayList<>();
        Cursor cursor = null;
        try {
            // A table that was never created makes rawQuery throw SQLiteException, which is logged
            // and leaves the list empty.
            cursor = LitePal.getDatabase().rawQuery("SELECT orderno, payedId, platform FROM UserOrderBean", null);
            while (cursor.moveToNext()) {
                orders.add(new String[]{cursor.getString(0), cursor.getString(1), cursor.getString(2)});
            }
        } catch (SQLiteException e) {
            HmLog.i(TAG, "no kept orders: " + e);
        } finally {
            // cursor is still null when rawQuery threw.
            if (cursor != null) {
                cursor.close();
            }
        }
        return orders;
    }

    private void verify(final String orderno, String payedId, String platform) {
        RetrofitClient.getInstance().getApiService().paidOrder(new PaidOrderReq(orderno, payedId, platform)).enqueue(new Callback<PaidOrderResp>() {
            @Override
            public void onResponse(Call<PaidOrderResp> call, Response<PaidOrderResp> response) {
                PaidOrderResp resp = response.body();
                // An HTTP error, an empty body or any other code keeps the row, so it is sent
                // again the next time the service runs.
                if (response.isSuccessful() && resp != null && resp.getCode() == 1000) {
                    DataSupport.deleteAll(UserOrderBean.class, "orderno = ?", orderno);
                }
                done();
            }

            @Override
            public void onFailure(Call<PaidOrderResp> call, Throwable t) {
                done();
            }
        });
    }

    private void done() {
        // With three orders pending goes 3, 2, 1, 0, and stopSelf runs on the third answer
        // whatever its outcome.
        if (--pending <= 0) {
            stopSelf();
        }
    }
}

package com.torrelia.grouping.data.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.LitePal;
import org.litepal.crud.DataSupport;

import java.util.ArrayList;
import java.util.List;

/**
 * One camera of a multi-screen group, kept on the phone: a group is the rows that share a uuid,
 * in the order of position. Deleting a camera deletes its rows ("deviceid = ?").
 */
public class LocalDataGroupBean extends DataSupport {

    private static final String TABLE = "LocalDataGroupBean";

    private long id;
    private String uuid;
    private String groupName;
    private String deviceId;
    private int position;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * The stored rows that match where (with ? placeholders for args; null for every row), in the
     * order they were saved. None while no group has been saved yet.
     */
    public static List<LocalDataGroupBean> find(String where, String... args) {
        List<LocalDataGroupBean> rows = new ArrayList<>();
        SQLiteDatabase db = LitePal.getDatabase();
        Cursor tables = db.rawQuery("SELECT name FROM sqlite_master WHERE type = 'table' AND name = ?",
                new String[]{TABLE});
        boolean stored = tables.moveToFirst();
        tables.close();
        if (!stored) {
            return rows;
        }
        Cursor cursor = db.query(TABLE, new String[]{"id", "uuid", "groupName", "deviceId", "position"},
                where, args, null, null, "id");
        while (cursor.moveToNext()) {
            LocalDataGroupBean row = new LocalDataGroupBean();
            row.id = cursor.getLong(0);
            row.uuid = cursor.getString(1);
            row.groupName = cursor.getString(2);
            row.deviceId = cursor.getString(3);
            row.position = cursor.getInt(4);
            rows.add(row);
        }
        cursor.close();
        return rows;
    }
}

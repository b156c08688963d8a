/*
 * Reads one owner's rows from the my_zan SQLite table through a single lazily created instance.
 * getZanList returns sender and time, oldest first, and getNewZanCount counts the rows whose
 * is_read is still 0. This class never inserts rows or changes is_read itself.
 */
package com.pelveno.lqz.db.dao;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.pelveno.lqz.MyApplication;
import com.pelveno.lqz.bean.MyZan;

import java.util.ArrayList;
import java.util.List;

/**
 * 我收到的赞（本地表）：按时间先后排列，未读的算作新赞
 */
public class MyZanDao {
    private static MyZanDao instance;
    private final SQLiteOpenHelper helper;

    private MyZanDao(Context context) {
        helper = new SQLiteOpenHelper(context, "my_zan.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE my_zan (owner_id TEXT, from_user_id TEXT, sendtime INTEGER, is_read INTEGER DEFAULT 0)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public static synchronized MyZanDao getInstance() {
        if (instance == null) {
            instance = new MyZanDao(MyApplication.getContext());
        }
        return instance;
    }

    public List<MyZan> getZanList(String ownerId) {
        List<MyZan> list = new ArrayList<>();
        // orderBy "sendtime" sorts ascending, oldest first; rows with equal sendtime come back in
        // no guaranteed order.
        Cursor cursor = helper.getReadableDatabase().query("my_zan", new String[]{"from_user_id", "sendtime"},
                "owner_id = ?", new String[]{ownerId}, null, null, "sendtime");
        try {
            while (cursor.moveToNext()) {
                MyZan zan = new MyZan();
                // Reads by position: indexes 0 and 1 follow the order of the columns array above,
                // so reordering that array means changing them too.
                zan.setFromUserId(cursor.getString(0));
                zan.setSendtime(cursor.getLong(1));
                list.add(zan);
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    public int getNewZanCount(String ownerId) {
        // Counts with SQL COUNT instead of loading rows; an unknown owner gives 0.
        return (int) DatabaseUtils.queryNumEntries(helper.getReadableDatabase(), "my_zan",
                "owner_id = ? AND is_read = 0", new String[]{ownerId});
    }
}

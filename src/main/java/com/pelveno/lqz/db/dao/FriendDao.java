/*
 * Keeps a per-owner copy of contacts in one SQLite table keyed by (ownerId, userId) and offers
 * three filtered views of it. A single lazily created instance owns the helper. saveFriends
 * replaces an owner's whole set in one transaction, and the three getters all go through query,
 * which maps each row back into a Friend column by column. An owner with no saved rows gets empty
 * lists.
 */
package com.pelveno.lqz.db.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.pelveno.lqz.MyApplication;
import com.pelveno.lqz.bean.Friend;

import java.util.ArrayList;
import java.util.List;

/**
 * 本地好友表（数据库 friend.db，表 friend）：每行属于一个登录用户（ownerId），是好友、群组（roomFlag 不为 0）
 * 或我的设备（isDevice 为 1）
 */
public class FriendDao {
    private static final String TABLE = "friend";
    private static FriendDao instance;

    private final SQLiteOpenHelper helper;

    private FriendDao(Context context) {
        // Schema version 1 with an empty onUpgrade, so raising the version number alone leaves the
        // existing table as it is.
        helper = new SQLiteOpenHelper(context, "friend.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // The composite key allows the same userId under different owners but only one row
                // per owner and userId.
                db.execSQL("CREATE TABLE " + TABLE + " (ownerId TEXT NOT NULL, userId TEXT NOT NULL, roomId TEXT,"
                        + " workId TEXT, nickName TEXT, remarkName TEXT, deptname TEXT, position TEXT,"
                        + " roomFlag INTEGER DEFAULT 0, isDevice INTEGER DEFAULT 0, unReadNum INTEGER DEFAULT 0,"
                        + " PRIMARY KEY (ownerId, userId))");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public static synchronized FriendDao getInstance() {
        if (instance == null) {
            instance = new FriendDao(MyApplication.getContext());
        }
        return instance;
    }

    /**
     * 可选的人：该用户的好友（不含群组和设备）
     */
    public List<Friend> getFriendsGroupChat(String ownerId) {
        return query("ownerId = ? AND roomFlag = 0 AND isDevice = 0", ownerId);
    }

    /**
     * 该用户的全部群组
     */
    public List<Friend> getAllRooms(String ownerId) {
        return query("ownerId = ? AND roomFlag != 0", ownerId);
    }

    /**
     * 该用户登录过的其他设备
     */
    public List<Friend> getDevice(String ownerId) {
        // The filters do not exclude each other: a row with a non-zero roomFlag and isDevice 1 is
        // returned here and by getAllRooms.
        return query("ownerId = ? AND isDevice = 1", ownerId);
    }

    /**
     * 用服务端的通讯录替换该用户的好友、群组和设备
     */
    public void saveFriends(String ownerId, List<Friend> friends) {
        SQLiteDatabase db = helper.getWritableDatabase();
        db.beginTransaction();
        try {
            // Deleting first makes the save a full replacement: contacts missing from friends
            // disappear, and other owners' rows stay untouched.
            db.delete(TABLE, "ownerId = ?", new String[]{ownerId});
            // An empty list leaves the owner with no rows. A null list throws NullPointerException
            // after the delete, and the delete is rolled back because setTransactionSuccessful is
            // never reached.
            for (Friend friend : friends) {
                ContentValues values = new ContentValues();
                values.put("ownerId", ownerId);
                values.put("userId", friend.getUserId());
                values.put("roomId", friend.getRoomId());
                values.put("workId", friend.getWorkId());
                values.put("nickName", friend.getNickName());
                values.put("remarkName", friend.getRemarkName());
                values.put("deptname", friend.getDeptname());
                values.put("position", friend.getPosition());
                values.put("roomFlag", friend.getRoomFlag());
                values.put("isDevice", friend.getIsDevice());
                values.put("unReadNum", friend.getUnReadNum());
                // insert returns -1 instead of throwing on a key clash, so of two friends with the
                // same userId the first is kept, the second is dropped, and the transaction goes
                // on.
                db.insert(TABLE, null, values);
            }
            // Reached only if every step above ran; endTransaction in finally commits when this
            // flag is set and rolls back otherwise.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    private List<Friend> query(String selection, String ownerId) {
        List<Friend> friends = new ArrayList<>();
        try (Cursor c = helper.getReadableDatabase().query(TABLE, null, selection, new String[]{ownerId},
                null, null, null)) {
            while (c.moveToNext()) {
                Friend friend = new Friend();
                // getColumnIndexOrThrow throws IllegalArgumentException on a missing column
                // instead of reading index -1.
                friend.setUserId(c.getString(c.getColumnIndexOrThrow("userId")));
                friend.setRoomId(c.getString(c.getColumnIndexOrThrow("roomId")));
                friend.setWorkId(c.getString(c.getColumnIndexOrThrow("workId")));
                friend.setNickName(c.getString(c.getColumnIndexOrThrow("nickName")));
                friend.setRemarkName(c.getString(c.getColumnIndexOrThrow("remarkName")));
                friend.setDeptname(c.getString(c.getColumnIndexOrThrow("deptname")));
                friend.setPosition(c.getString(c.getColumnIndexOrThrow("position")));
                friend.setRoomFlag(c.getInt(c.getColumnIndexOrThrow("roomFlag")));
                friend.setIsDevice(c.getInt(c.getColumnIndexOrThrow("isDevice")));
                friend.setUnReadNum(c.getInt(c.getColumnIndexOrThrow("unReadNum")));
                friends.add(friend);
            }
        }
        return friends;
    }
}

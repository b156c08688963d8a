/*
 * Stores group members in one SQLite table keyed by (room_id, user_id), through a single lazily
 * created instance. To refresh a room, call deleteRoomMembers and then saveMember for each member;
 * getMembers reads the room back, oldest create_time first. Each call is a separate write with no
 * shared transaction, so a read between the delete and the last save returns only the members
 * saved so far.
 */
package com.pelveno.lqz.db.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.pelveno.lqz.MyApplication;
import com.pelveno.lqz.bean.RoomMember;

import java.util.ArrayList;
import java.util.List;

/**
 * 群成员表（本地）：按群保存成员，进群时先清空再写入
 */
public class RoomMemberDao {
    private static RoomMemberDao instance;
    private final SQLiteOpenHelper helper;

    private RoomMemberDao(Context context) {
        helper = new SQLiteOpenHelper(context, "room_member.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE room_member (room_id TEXT, user_id TEXT, user_name TEXT, card_name TEXT,"
                        + " role INTEGER, create_time INTEGER, PRIMARY KEY (room_id, user_id))");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public static synchronized RoomMemberDao getInstance() {
        if (instance == null) {
            instance = new RoomMemberDao(MyApplication.getContext());
        }
        return instance;
    }

    public void deleteRoomMembers(String roomId) {
        // Clears only the given room; other rooms keep their rows.
        helper.getWritableDatabase().delete("room_member", "room_id = ?", new String[]{roomId});
    }

    public void saveMember(String roomId, RoomMember member) {
        ContentValues values = new ContentValues();
        values.put("room_id", roomId);
        values.put("user_id", member.getUserId());
        values.put("user_name", member.getUserName());
        values.put("card_name", member.getCardName());
        values.put("role", member.getRole());
        values.put("create_time", member.getCreateTime());
        // CONFLICT_REPLACE removes any row with the same (room_id, user_id) before inserting.
        // Saving user 7 of room 3 twice leaves one row holding the second call's values.
        helper.getWritableDatabase().insertWithOnConflict("room_member", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * 该群的成员，按入群时间排列
     */
    public List<RoomMember> getMembers(String roomId) {
        List<RoomMember> members = new ArrayList<>();
        // String.valueOf returns a String unchanged, but turns null into the text "null", so a
        // null roomId matches only rows stored under that text.
        Cursor cursor = helper.getReadableDatabase().query("room_member", null, "room_id = ?",
                new String[]{String.valueOf(roomId)}, null, null, "create_time");
        try {
            while (cursor.moveToNext()) {
                RoomMember member = new RoomMember();
                // Column names must match the CREATE TABLE columns exactly; otherwise
                // getColumnIndex returns -1 and the read fails.
                member.setRoomId(cursor.getString(cursor.getColumnIndex("room_id")));
                member.setUserId(cursor.getString(cursor.getColumnIndex("user_id")));
                member.setUserName(cursor.getString(cursor.getColumnIndex("user_name")));
                member.setCardName(cursor.getString(cursor.getColumnIndex("card_name")));
                member.setRole(cursor.getInt(cursor.getColumnIndex("role")));
                member.setCreateTime(cursor.getLong(cursor.getColumnIndex("create_time")));
                members.add(member);
            }
        } finally {
            cursor.close();
        }
        return members;
    }
}

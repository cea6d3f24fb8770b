/*
 * Reads and writes user_info rows through a lazily created singleton SqlitHelper, with callers
 * naming columns by their user_info names. Saving always inserts a new row. The wx token columns
 * are cleared on every row at once. getWXOpenId picks the newest row that still holds a non-empty
 * openid.
 */
package com.dranoren.dkwgames.mvp.modul.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dranoren.dkwgames.application.LeaderApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * 本地用户信息（user_info 表）
 */
public class UserInfoDBModul {

    private static UserInfoDBModul userInfoDBModul = null;
    private SqlitHelper sqlitHelper;

    private UserInfoDBModul() {
        sqlitHelper = new SqlitHelper(LeaderApplication.getContext());
    }

    public static UserInfoDBModul getInstance() {
        if (userInfoDBModul == null) {
            userInfoDBModul = new UserInfoDBModul();
        }
        return userInfoDBModul;
    }

    /**
     * 保存用户信息：key 为列名，value 为值
     */
    public void saveUserInfo(HashMap<String, String> userInfo) {
        ContentValues values = new ContentValues();
        // Map keys must be user_info column names. A key that is not a column makes the insert
        // fail, which SQLiteDatabase.insert reports by returning -1 rather than by throwing.
        for (Map.Entry<String, String> entry : userInfo.entrySet()) {
            values.put(entry.getKey(), entry.getValue());
        }
        SQLiteDatabase db = sqlitHelper.getWritableDatabase();
        // Each call adds a row, so earlier saves remain; getWXOpenId reads the one with the
        // largest id.
        db.insert(SqlitHelper.TABLE_USER_INFO, null, values);
    }

    /**
     * 更新一列：whereColumn 等于 whereValue 的行，把 column 改为 value
     */
    public void update(String column, String value, String whereColumn, String whereValue) {
        ContentValues values = new ContentValues();
        values.put(column, value);
        SQLiteDatabase db = sqlitHelper.getWritableDatabase();
        // whereColumn is joined into the SQL text while whereValue is bound as an argument. Every
        // matching row is updated.
        db.update(SqlitHelper.TABLE_USER_INFO, values, whereColumn + " = ?", new String[]{whereValue});
    }

    /**
     * 清除微信登录的 token 信息
     */
    public void deleteWXTokenInfo() {
        ContentValues values = new ContentValues();
        values.putNull("wxopenid");
        values.putNull("wxaccesstoken");
        values.putNull("wxrefreshtoken");
        SQLiteDatabase db = sqlitHelper.getWritableDatabase();
        // No where clause, so after this getWXOpenId returns null until a new row with an openid
        // is saved.
        db.update(SqlitHelper.TABLE_USER_INFO, values, null, null);
    }

    /**
     * 最近一次微信登录保存的 openid（退出登录时已清除），没有时返回 null
     */
    public String getWXOpenId() {
        SQLiteDatabase db = sqlitHelper.getReadableDatabase();
        try (Cursor cursor = db.query(SqlitHelper.TABLE_USER_INFO, new String[]{"wxopenid"},
                "wxopenid IS NOT NULL AND wxopenid != ''", null, null, null, "id DESC", "1")) {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    /**
     * 删除全部用户信息
     */
    public void deleteAllUserInfo() {
        SQLiteDatabase db = sqlitHelper.getWritableDatabase();
        db.delete(SqlitHelper.TABLE_USER_INFO, null, null);
    }
}

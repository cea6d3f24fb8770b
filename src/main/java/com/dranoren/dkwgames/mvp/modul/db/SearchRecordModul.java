/*
 * Stores game search terms in search_record through a lazily created SqlitHelper on the
 * application context. Saving deletes any row with the same name and inserts it again, so the
 * autoincrement id orders rows by last use. Reading by id descending therefore returns the newest
 * first.
 */
package com.dranoren.dkwgames.mvp.modul.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dranoren.dkwgames.application.LeaderApplication;

import java.util.ArrayList;

/**
 * 游戏搜索记录（search_record 表）
 */
public class SearchRecordModul {

    private static SearchRecordModul searchRecordModul = null;
    private SqlitHelper sqlitHelper;

    private SearchRecordModul() {
        sqlitHelper = new SqlitHelper(LeaderApplication.getContext());
    }

    public static SearchRecordModul getInstance() {
        if (searchRecordModul == null) {
            searchRecordModul = new SearchRecordModul();
        }
        return searchRecordModul;
    }

    /**
     * 保存一条搜索记录，同名的旧记录先删除，新的排在最前
     */
    public void saveSearchGameRecord(String name) {
        SQLiteDatabase db = sqlitHelper.getWritableDatabase();
        // Example: saving A, B, then A again leaves B with id 2 and A with id 3, so the list reads
        // A, B. Nothing caps the number of rows.
        db.delete(SqlitHelper.TABLE_SEARCH_RECORD, "name = ?", new String[]{name});
        ContentValues values = new ContentValues();
        values.put("name", name);
        db.insert(SqlitHelper.TABLE_SEARCH_RECORD, null, values);
    }

    /**
     * 获取搜索记录，最新的在前
     */
    public ArrayList<String> getSearchGameRecord() {
        ArrayList<String> records = new ArrayList<>();
        SQLiteDatabase db = sqlitHelper.getReadableDatabase();
        Cursor cursor = db.query(SqlitHelper.TABLE_SEARCH_RECORD, new String[]{"name"}, null, null, null, null, "id desc");
        while (cursor.moveToNext()) {
            // Column 0 is name, the only column requested. An empty table yields an empty list,
            // not null.
            records.add(cursor.getString(0));
        }
        cursor.close();
        return records;
    }

    /**
     * 清空搜索记录
     */
    public void deleteSearchGameRecord() {
        SQLiteDatabase db = sqlitHelper.getWritableDatabase();
        db.delete(SqlitHelper.TABLE_SEARCH_RECORD, null, null);
    }
}

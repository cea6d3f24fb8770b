/*
 * Serves the user_info SQLite table through a ContentProvider: query returns every row, and insert
 * calls deleteAllUserInfo and then writes the given values. The database is opened writable once
 * in onCreate and reused by both methods, so onCreate must run before either. Delete and update
 * change nothing and report 0 rows.
 */
package com.dranoren.dkwgames.mvp.modul.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.dranoren.dkwgames.mvp.modul.db.SqlitHelper;
import com.dranoren.dkwgames.mvp.modul.db.UserInfoDBModul;
import com.dranoren.dkwgames.utils.LogUtil;

public class DkwFileProvider extends ContentProvider {

    private static final String AUTHORITY = "com.yw.ywgames.DkwUserInfoProvider";
    /**
     * -1 is UriMatcher.NO_MATCH, the code for the root; the single registered path maps to code
     * 2021.
     */
    private static UriMatcher uriMatcher = new UriMatcher(-1);

    private SQLiteDatabase db; //Provider实例化一个SQLiteDatabase

    static {
        //AUTHORITY表示所要匹配的地址
        // 例如在这里使用的是content://com.yw.ywgames.DkwUserInfoProvider/ywBoxUserInfo
        uriMatcher.addURI(AUTHORITY, "ywBoxUserInfo", 2021);
    }

    //onCreate()创建内容提供期时, 就初始化SQLiteDatabase
    @Override
    public boolean onCreate() {
        db = new SqlitHelper(getContext()).getWritableDatabase();
        return true;
    }

    // 查找数据：返回 user_info 表的全部内容
    @Override
    public Cursor query(Uri uri, String[] strings, String s, String[] strings1, String s1) {
        // The Uri, projection, selection, selection arguments and sort order are all ignored, so
        // the Cursor covers the whole table.
        return db.rawQuery("select * from user_info", null, null);
    }

    // 增加数据
    @Override
    public Uri insert(Uri uri, ContentValues contentValues) {

        // 首先删除之前所有的数据
        UserInfoDBModul.getInstance().deleteAllUserInfo();
        // 然后插入新数据
        if (contentValues != null) {
            LogUtil.d("DkwFileProvider", contentValues.toString());
            db.insert("user_info", null, contentValues);
        }
        // No Uri for the new row is returned, even when the insert succeeds.
        return null;
    }

    @Override
    public int delete(Uri uri, String s, String[] strings) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues contentValues, String s, String[] strings) {
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}

/*
 * Defines the local SQLite file at version 1 and creates two tables. user_info holds login and wx
 * token columns; search_record holds an autoincrement id and a name.
 */
package com.dranoren.dkwgames.mvp.modul.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 本地数据库：用户信息表和游戏搜索记录表
 */
public class SqlitHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "dkw_games.db";
    private static final int DB_VERSION = 1;

    //用户信息表
    public static final String TABLE_USER_INFO = "user_info";
    //游戏搜索记录表
    public static final String TABLE_SEARCH_RECORD = "search_record";

    public SqlitHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // onCreate runs only when the database file does not exist yet, so editing these
        // statements does not change a database already created at version 1. The column names
        // here are the ones UserInfoDBModul uses as keys and in where clauses.
        db.execSQL("create table " + TABLE_USER_INFO + " ("
                + "id integer primary key autoincrement, "
                + "userId text, "
                + "callNum text, "
                + "password text, "
                + "autologinsign text, "
                + "accesstoken text, "
                + "wxopenid text, "
                + "wxaccesstoken text, "
                + "wxrefreshtoken text)");
        db.execSQL("create table " + TABLE_SEARCH_RECORD + " ("
                + "id integer primary key autoincrement, "
                + "name text)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}

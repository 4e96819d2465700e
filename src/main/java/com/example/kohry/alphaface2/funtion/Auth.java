/*
 * Stores face-check records in a local SQLite database with one table, face_auth, whose rows hold
 * a date and a time as text and an integer count. The Android framework calls onCreate when the
 * database file is first made, and onUpgrade when DATABASE_VERSION rises above the stored version.
 */
package com.example.kohry.alphaface2.funtion;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.provider.BaseColumns;

public class Auth extends SQLiteOpenHelper {
    public Auth(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    // データベースバージョン
    public static final int DATABASE_VERSION = 1;
    //データベースの名前
    public static final String DATABASE_NAME = "face_auth_db";

    public static abstract class FeedEntry implements BaseColumns {
        public static final String TABLE_NAME = "face_auth";
        public static final String COLUMN_DATE = "date";
        public static final String COLUMN_TIME = "time";
        public static final String COLUMN_COUNT = "count";
    }

    //テーブルのカラムを追加
    public static final String SQL_CREATE =
            "CREATE TABLE IF NOT EXISTS " + FeedEntry.TABLE_NAME + " (" + FeedEntry.COLUMN_DATE + " TEXT," + FeedEntry.COLUMN_TIME + " TEXT,"  + FeedEntry.COLUMN_COUNT + " INTEGER );";

    public static final String SQL_DELETE =
            "DROP TABLE IF EXISTS " + FeedEntry.TABLE_NAME;

    // テーブルの生成
    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(SQL_CREATE);
    }

    //DBの更新
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Upgrade drops the table before recreating it, so raising DATABASE_VERSION discards every
        // stored row instead of migrating it.
        db.execSQL(SQL_DELETE);
        onCreate(db);
    }
}

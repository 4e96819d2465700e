/*
 * Checks the local SQLite helper that recordUse writes to. The database file is named
 * face_auth_db, and a row with date, time and count inserts. onUpgrade from version 1 to 2 leaves
 * the table present but empty, so the same row inserts again afterwards.
 */
package com.example.kohry.alphaface2.funtion;

import static org.junit.Assert.assertEquals;

import android.content.ContentValues;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AuthTest {

    @Test
    public void createsTheTableAndAnUpgradeDropsAndRecreatesIt() {
        SQLiteDatabase db = new Auth(RuntimeEnvironment.getApplication()).getWritableDatabase();
        assertEquals("face_auth_db", new java.io.File(db.getPath()).getName());
        ContentValues row = new ContentValues();
        row.put(Auth.FeedEntry.COLUMN_DATE, "2026-12-17");
        row.put(Auth.FeedEntry.COLUMN_TIME, "10:00:00");
        row.put(Auth.FeedEntry.COLUMN_COUNT, 1);
        db.insertOrThrow(Auth.FeedEntry.TABLE_NAME, null, row);
        assertEquals(1, DatabaseUtils.queryNumEntries(db, Auth.FeedEntry.TABLE_NAME));

        // Runs on the already open db, so the count of 0 shows the rows were dropped, and the
        // following insert shows the table was created again.
        new Auth(RuntimeEnvironment.getApplication()).onUpgrade(db, 1, 2);
        assertEquals(0, DatabaseUtils.queryNumEntries(db, Auth.FeedEntry.TABLE_NAME));
        db.insertOrThrow(Auth.FeedEntry.TABLE_NAME, null, row);
        assertEquals(1, DatabaseUtils.queryNumEntries(db, Auth.FeedEntry.TABLE_NAME));
    }
}

/*
 * Opens the SQLite file glsite.db at schema version 1. The first time the file is created, it
 * builds the three tables that ContactInfoDao writes and reads. Android calls onCreate or
 * onUpgrade when the database is first opened through getWritableDatabase or getReadableDatabase.
 */
package com.example.appointmentcleaning.Dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class MyDBOpenHelper extends SQLiteOpenHelper {

    public MyDBOpenHelper(Context context) {
        // The null argument selects the default cursor factory. The stored version is compared
        // with 1 to decide between onCreate and onUpgrade.
        super(context, "glsite.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        System.out.println("onCreate 数据库被创建了");
        // All three tables share this layout. A declared type of String matches none of SQLite's
        // text type keywords, so these columns get numeric affinity, and number-like text may be
        // stored as a number.
        db.execSQL("create table contactinfo (\n" +
                "id integer primary key autoincrement,\n" +
                "name String(20),\n" +
                "type String(20),\n" +
                "money String(20),\n" +
                "number String(20),\n" +
                "time String(20),\n" +
                "ed1 String(20),\n" +
                "ed2 String(20),\n" +
                "ed3 String(20),\n" +
                "ed4 String(20),\n" +
                "imagepath int(20)\n" +
                ");");

        System.out.println("onCreate 数据库被创建了1");
        db.execSQL("create table contactinfo2 (\n" +
                "id integer primary key autoincrement,\n" +
                "name String(20),\n" +
                "type String(20),\n" +
                "money String(20),\n" +
                "number String(20),\n" +
                "time String(20),\n" +
                "ed1 String(20),\n" +
                "ed2 String(20),\n" +
                "ed3 String(20),\n" +
                "ed4 String(20),\n" +
                "imagepath int(20)\n" +
                ");");
        System.out.println("onCreate 数据库被创建了2");
        db.execSQL("create table contactinfo3 (\n" +
                "id integer primary key autoincrement,\n" +
                "name String(20),\n" +
                "type String(20),\n" +
                "money String(20),\n" +
                "number String(20),\n" +
                "time String(20),\n" +
                "ed1 String(20),\n" +
                "ed2 String(20),\n" +
                "ed3 String(20),\n" +
                "ed4 String(20),\n" +
                "imagepath int(20)\n" +
                ");");
        System.out.println("onCreate 数据库被创建了3");

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Runs only when a higher version number is passed to the constructor than the file holds;
        // here it changes no tables.
        System.out.println("onUpgrade 数据库更新了");
    }
}

/*
 * Stores and reads Msg records in three tables of identical layout, with one add, query and delete
 * method per table. The unsuffixed methods use contactinfo, and the 2 and 3 suffixes use
 * contactinfo2 and contactinfo3. All methods share one MyDBOpenHelper, open a database handle per
 * call and close it before returning, so no connection stays open between calls. Deletes match
 * rows on the number column, and the id key column is never written or read here.
 */
package com.example.appointmentcleaning.Dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class ContactInfoDao {
    /**
     * Created once per DAO; the helper creates the schema on first open, and every method below
     * gets its handle from it.
     */
    private final MyDBOpenHelper helper;

    public ContactInfoDao(Context context) {
        helper = new MyDBOpenHelper(context);
    }

    /**
     * Inserts one Msg into contactinfo, copying its ten fields into the same-named columns;
     * SQLite's autoincrement fills the id column.
     */
    public void add(Msg contactInfo) {
        SQLiteDatabase db = helper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("name", contactInfo.getName());
        values.put("type", contactInfo.getType());
        values.put("money", contactInfo.getMoney());
        values.put("number", contactInfo.getNumber());
        values.put("time", contactInfo.getTime());
        values.put("ed1", contactInfo.getEd1());
        values.put("ed2", contactInfo.getEd2());
        values.put("ed3", contactInfo.getEd3());
        values.put("ed4", contactInfo.getEd4());
        values.put("imagepath", contactInfo.getImagepath());
        db.insert("contactinfo", null, values);
        Log.e("------", contactInfo.getName());
        // Closing here means the next call reopens the database through the helper.
        db.close();
    }

    /**
     * Same column mapping as add, written to contactinfo2.
     */
    public void add2(Msg contactInfo) {
        SQLiteDatabase db = helper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("name", contactInfo.getName());
        values.put("type", contactInfo.getType());
        values.put("money", contactInfo.getMoney());
        values.put("number", contactInfo.getNumber());
        values.put("time", contactInfo.getTime());
        values.put("ed1", contactInfo.getEd1());
        values.put("ed2", contactInfo.getEd2());
        values.put("ed3", contactInfo.getEd3());
        values.put("ed4", contactInfo.getEd4());
        values.put("imagepath", contactInfo.getImagepath());
        db.insert("contactinfo2", null, values);
        Log.e("------", contactInfo.getName());
        db.close();
    }

    /**
     * Same column mapping as add, written to contactinfo3.
     */
    public void add3(Msg contactInfo) {
        SQLiteDatabase db = helper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("name", contactInfo.getName());
        values.put("type", contactInfo.getType());
        values.put("money", contactInfo.getMoney());
        values.put("number", contactInfo.getNumber());
        values.put("time", contactInfo.getTime());
        values.put("ed1", contactInfo.getEd1());
        values.put("ed2", contactInfo.getEd2());
        values.put("ed3", contactInfo.getEd3());
        values.put("ed4", contactInfo.getEd4());
        values.put("imagepath", contactInfo.getImagepath());
        db.insert("contactinfo3", null, values);
        Log.e("------", contactInfo.getName());
        db.close();
    }

    /**
     * Reads every row of contactinfo into a new list, one Msg per row; an empty table yields an
     * empty list, never null.
     */
    public List<Msg> query() {
        List<Msg> contactInfos = new ArrayList<>();
        SQLiteDatabase db = helper.getReadableDatabase();
        // No selection or ordering is given, so all rows come back in whatever order SQLite
        // returns them.
        Cursor cursor = db.query("contactinfo", null, null, null, null, null, null);

        // moveToNext starts before the first row and returns false after the last, so the loop
        // visits each row once.
        while (cursor.moveToNext()) {
            Msg contactInfo = new Msg();
            // Each column is looked up by name on every row; imagepath is read as an int and the
            // rest as strings.
            contactInfo.setImagepath(cursor.getInt(cursor.getColumnIndex("imagepath")));
            contactInfo.setName(cursor.getString(cursor.getColumnIndex("name")));
            contactInfo.setType(cursor.getString(cursor.getColumnIndex("type")));
            contactInfo.setNumber(cursor.getString(cursor.getColumnIndex("number")));
            contactInfo.setMoney(cursor.getString(cursor.getColumnIndex("money")));
            contactInfo.setTime(cursor.getString(cursor.getColumnIndex("time")));
            contactInfo.setEd1(cursor.getString(cursor.getColumnIndex("ed1")));
            contactInfo.setEd2(cursor.getString(cursor.getColumnIndex("ed2")));
            contactInfo.setEd3(cursor.getString(cursor.getColumnIndex("ed3")));
            contactInfo.setEd4(cursor.getString(cursor.getColumnIndex("ed4")));

            contactInfos.add(contactInfo);
        }
        // Both are closed before the list is returned; the Msg objects keep their copied values
        // after the cursor is gone.
        cursor.close();
        db.close();
        return contactInfos;
    }
    /**
     * Same row mapping as query, read from contactinfo2.
     */
    public List<Msg> query2() {
        List<Msg> contactInfos = new ArrayList<>();
        SQLiteDatabase db = helper.getReadableDatabase();
        Cursor cursor = db.query("contactinfo2", null, null, null, null, null, null);

        while (cursor.moveToNext()) {
            Msg contactInfo = new Msg();
            contactInfo.setImagepath(cursor.getInt(cursor.getColumnIndex("imagepath")));
            contactInfo.setName(cursor.getString(cursor.getColumnIndex("name")));
            contactInfo.setType(cursor.getString(cursor.getColumnIndex("type")));
            contactInfo.setNumber(cursor.getString(cursor.getColumnIndex("number")));
            contactInfo.setMoney(cursor.getString(cursor.getColumnIndex("money")));
            contactInfo.setTime(cursor.getString(cursor.getColumnIndex("time")));
            contactInfo.setEd1(cursor.getString(cursor.getColumnIndex("ed1")));
            contactInfo.setEd2(cursor.getString(cursor.getColumnIndex("ed2")));
            contactInfo.setEd3(cursor.getString(cursor.getColumnIndex("ed3")));
            contactInfo.setEd4(cursor.getString(cursor.getColumnIndex("ed4")));

            contactInfos.add(contactInfo);
        }
        cursor.close();
        db.close();
        return contactInfos;
    }
    /**
     * Same row mapping as query, read from contactinfo3.
     */
    public List<Msg> query3() {
        List<Msg> contactInfos = new ArrayList<>();
        SQLiteDatabase db = helper.getReadableDatabase();
        Cursor cursor = db.query("contactinfo3", null, null, null, null, null, null);

        while (cursor.moveToNext()) {
            Msg contactInfo = new Msg();
            contactInfo.setImagepath(cursor.getInt(cursor.getColumnIndex("imagepath")));
            contactInfo.setName(cursor.getString(cursor.getColumnIndex("name")));
            contactInfo.setType(cursor.getString(cursor.getColumnIndex("type")));
            contactInfo.setNumber(cursor.getString(cursor.getColumnIndex("number")));
            contactInfo.setMoney(cursor.getString(cursor.getColumnIndex("money")));
            contactInfo.setTime(cursor.getString(cursor.getColumnIndex("time")));
            contactInfo.setEd1(cursor.getString(cursor.getColumnIndex("ed1")));
            contactInfo.setEd2(cursor.getString(cursor.getColumnIndex("ed2")));
            contactInfo.setEd3(cursor.getString(cursor.getColumnIndex("ed3")));
            contactInfo.setEd4(cursor.getString(cursor.getColumnIndex("ed4")));

            contactInfos.add(contactInfo);
        }
        cursor.close();
        db.close();
        return contactInfos;
    }

    /**
     * Deletes every contactinfo row whose number equals the argument and returns how many were
     * removed: 0 when none match, 2 when two rows share that number.
     */
    public int delete(String number) {
        SQLiteDatabase db = helper.getWritableDatabase();
        // The number is bound through the ? placeholder rather than pasted into the clause.
        int result = db.delete("contactinfo", "number=?", new String[]{number});
        db.close();
        return result;
    }

    /**
     * Same as delete, against contactinfo2.
     */
    public int delete2(String number) {
        SQLiteDatabase db = helper.getWritableDatabase();
        int result = db.delete("contactinfo2", "number=?", new String[]{number});
        db.close();
        return result;
    }
    /**
     * Same as delete, against contactinfo3.
     */
    public int delete3(String number) {
        SQLiteDatabase db = helper.getWritableDatabase();
        int result = db.delete("contactinfo3", "number=?", new String[]{number});
        db.close();
        return result;
    }


}

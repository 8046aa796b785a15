/*
 * Stores electrician learning content in one SQLite table, "electric", on the device. Each row
 * holds a category, a topic, a main image, twelve numbered image and text slots, a description and
 * a seqflg value, all as text. Rows go in through insertelectric and are read back as maps from
 * column name to string value. Reads return every row of a category, every row of a topic, or the
 * first row of a topic. SQLiteOpenHelper runs onCreate on the first open of the file and onUpgrade
 * when DATABASE_VERSION is raised.
 */
package com.priviro.myelectrician;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;

public class DBHelper extends SQLiteOpenHelper {

    /**
     * This is the file name on the device; changing it makes the helper open and create a
     * different, empty database instead of the existing one.
     */
    public static final String DATABASE_NAME = "Myelectrics.db";
    public static final String ELECTRIC_TABLE_NAME = "electric";
    public static final String ELECTRIC_COLUMN_ID = "id";
    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade on the next open, which deletes
     * all stored rows and creates the table again.
     */
    public static final int DATABASE_VERSION = 1;

    public DBHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // "id integer primary key" makes id an alias of SQLite's rowid, so an insert that leaves
        // it out, as insertelectric does, gets the next number assigned. Every other column is
        // plain text with no uniqueness rule. The column names here must match the keys used in
        // insertelectric and in the three read methods.
        db.execSQL("create table electric (" +
                "id integer primary key," +
                "cat text ," +
                "topic text ," +
                "image text, " +
                "img1 text, " +
                "img2 text, " +
                "img3 text, " +
                "img4 text, " +
                "img5 text, " +
                "img6 text, " +
                "img7 text, " +
                "img8 text, " +
                "img9 text, " +
                "img10 text, " +
                "img11 text, " +
                "img12 text, " +
                "descp text, " +
                "txt1 text, " +
                "txt2 text, " +
                "txt3 text, " +
                "txt4 text, " +
                "txt5 text, " +
                "txt6 text, " +
                "txt7 text, " +
                "txt8 text, " +
                "txt9 text, " +
                "txt10 text, " +
                "txt11 text, " +
                "txt12 text, " +
                "seqflg text)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // The table is dropped rather than migrated, so every row is lost on an upgrade and the
        // content has to be inserted again; "IF EXISTS" keeps this from failing when the table is
        // already gone.
        db.execSQL("DROP TABLE IF EXISTS electric");
        onCreate(db);
    }

    /**
     * Adds one row; parameters map to columns in order, and dscrp is stored in the descp column.
     * No check is made for an existing cat and topic pair, so calling this twice with the same
     * values leaves two rows, and getTopic would then return only one of them.
     */
    public boolean insertelectric(String cat, String topic, String image, String img1, String img2, String img3, String img4, String img5,
                                  String img6, String img7, String img8, String img9, String img10, String img11, String img12, String dscrp,
                                  String txt1, String txt2, String txt3, String txt4, String txt5, String txt6, String txt7, String txt8,
                                  String txt9, String txt10, String txt11, String txt12, String seqflg)
 {
        // The first call to getWritableDatabase on a new install creates the file and runs
        // onCreate before the insert below.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("cat", cat);
        contentValues.put("topic", topic);
        contentValues.put("image", image);
        contentValues.put("img1", img1);
        contentValues.put("img2", img2);
        contentValues.put("img3", img3);
        contentValues.put("img4", img4);
        contentValues.put("img5", img5);
        contentValues.put("img6", img6);
        contentValues.put("img7", img7);
        contentValues.put("img8", img8);
        contentValues.put("img9", img9);
        contentValues.put("img10", img10);
        contentValues.put("img11", img11);
        contentValues.put("img12", img12);
        contentValues.put("descp", dscrp);
        contentValues.put("txt1", txt1);
        contentValues.put("txt2", txt2);
        contentValues.put("txt3", txt3);
        contentValues.put("txt4", txt4);
        contentValues.put("txt5", txt5);
        contentValues.put("txt6", txt6);
        contentValues.put("txt7", txt7);
        contentValues.put("txt8", txt8);
        contentValues.put("txt9", txt9);
        contentValues.put("txt10", txt10);
        contentValues.put("txt11", txt11);
        contentValues.put("txt12", txt12);
        contentValues.put("seqflg", seqflg);
        // SQLiteDatabase.insert gives back the new row id, or -1 if the row was not written; that
        // value is not kept, so the true returned below does not tell the caller whether the
        // insert worked.
        db.insert("electric", null, contentValues);
        return true;
    }

    /**
     * Counts every row in the table, whatever its category or topic. queryNumEntries runs a
     * COUNT(*) and returns a long, which is cast to int here.
     */
    public int numberOfRows(){
        SQLiteDatabase db = this.getReadableDatabase();
        return (int) DatabaseUtils.queryNumEntries(db,ELECTRIC_TABLE_NAME);
    }

    /**
     * Returns one map per row whose cat exactly equals qry, in cursor order, or an empty list when
     * nothing matches. qry is bound as a query argument, so quotes in it need no escaping.
     */
    public ArrayList<HashMap<String, String>> getAlltopic(String qry) {
        ArrayList<HashMap<String, String>> topic = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor res =  db.rawQuery( "select * from electric where cat = ?", new String[]{qry} );
        // On an empty result moveToFirst returns false and leaves the cursor after the last row,
        // so the loop below never runs and the empty list is returned.
        res.moveToFirst();

        while(res.isAfterLast() == false){

            HashMap<String, String> map = new HashMap<>();

            // getString gives the integer id as its decimal text, for example 3 becomes "3"; a
            // NULL column gives null, so any value in the map can be null.
            map.put("id", res.getString(res.getColumnIndex(ELECTRIC_COLUMN_ID)));
            map.put("cat", res.getString(res.getColumnIndex("cat")));
            map.put("topic", res.getString(res.getColumnIndex("topic")));
            map.put("image", res.getString(res.getColumnIndex("image")));
            map.put("img1", res.getString(res.getColumnIndex("img1")));
            map.put("img2", res.getString(res.getColumnIndex("img2")));
            map.put("img3", res.getString(res.getColumnIndex("img3")));
            map.put("img4", res.getString(res.getColumnIndex("img4")));
            map.put("img5", res.getString(res.getColumnIndex("img5")));
            map.put("img6", res.getString(res.getColumnIndex("img6")));
            map.put("img7", res.getString(res.getColumnIndex("img7")));
            map.put("img8", res.getString(res.getColumnIndex("img8")));
            map.put("img9", res.getString(res.getColumnIndex("img9")));
            map.put("img10", res.getString(res.getColumnIndex("img10")));
            map.put("img11", res.getString(res.getColumnIndex("img11")));
            map.put("img12", res.getString(res.getColumnIndex("img12")));
            map.put("descp", res.getString(res.getColumnIndex("descp")));
            map.put("txt1", res.getString(res.getColumnIndex("txt1")));
            map.put("txt2", res.getString(res.getColumnIndex("txt2")));
            map.put("txt3", res.getString(res.getColumnIndex("txt3")));
            map.put("txt4", res.getString(res.getColumnIndex("txt4")));
            map.put("txt5", res.getString(res.getColumnIndex("txt5")));
            map.put("txt6", res.getString(res.getColumnIndex("txt6")));
            map.put("txt7", res.getString(res.getColumnIndex("txt7")));
            map.put("txt8", res.getString(res.getColumnIndex("txt8")));
            map.put("txt9", res.getString(res.getColumnIndex("txt9")));
            map.put("txt10", res.getString(res.getColumnIndex("txt10")));
            map.put("txt11", res.getString(res.getColumnIndex("txt11")));
            map.put("txt12", res.getString(res.getColumnIndex("txt12")));
            map.put("seqflg", res.getString(res.getColumnIndex("seqflg")));

            topic.add(map);
            // Without this step isAfterLast would stay false and the loop would add the same row
            // forever.
            res.moveToNext();
        }
        // Closing the cursor here frees it once the maps are built; every value was already copied
        // into the maps, so nothing returned depends on the cursor.
        res.close();
        return topic;
    }

    /**
     * Works like getAlltopic but filters on the topic column, so it returns every row that shares
     * the given topic, again as one map per row, or an empty list when none match.
     */
    public ArrayList<HashMap<String, String>> getAllsubtopic(String where) {
        ArrayList<HashMap<String, String>> topic = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        // The equality test uses SQLite's default binary collation, so it is case-sensitive: a
        // topic stored as "Lighting" does not match "lighting".
        Cursor res =  db.rawQuery( "select * from electric where topic = ?", new String[]{where} );
        res.moveToFirst();

        while(res.isAfterLast() == false){

            HashMap<String, String> map = new HashMap<>();

            map.put("id", res.getString(res.getColumnIndex(ELECTRIC_COLUMN_ID)));
            map.put("cat", res.getString(res.getColumnIndex("cat")));
            map.put("topic", res.getString(res.getColumnIndex("topic")));
            map.put("image", res.getString(res.getColumnIndex("image")));
            map.put("img1", res.getString(res.getColumnIndex("img1")));
            map.put("img2", res.getString(res.getColumnIndex("img2")));
            map.put("img3", res.getString(res.getColumnIndex("img3")));
            map.put("img4", res.getString(res.getColumnIndex("img4")));
            map.put("img5", res.getString(res.getColumnIndex("img5")));
            map.put("img6", res.getString(res.getColumnIndex("img6")));
            map.put("img7", res.getString(res.getColumnIndex("img7")));
            map.put("img8", res.getString(res.getColumnIndex("img8")));
            map.put("img9", res.getString(res.getColumnIndex("img9")));
            map.put("img10", res.getString(res.getColumnIndex("img10")));
            map.put("img11", res.getString(res.getColumnIndex("img11")));
            map.put("img12", res.getString(res.getColumnIndex("img12")));
            map.put("descp", res.getString(res.getColumnIndex("descp")));
            map.put("txt1", res.getString(res.getColumnIndex("txt1")));
            map.put("txt2", res.getString(res.getColumnIndex("txt2")));
            map.put("txt3", res.getString(res.getColumnIndex("txt3")));
            map.put("txt4", res.getString(res.getColumnIndex("txt4")));
            map.put("txt5", res.getString(res.getColumnIndex("txt5")));
            map.put("txt6", res.getString(res.getColumnIndex("txt6")));
            map.put("txt7", res.getString(res.getColumnIndex("txt7")));
            map.put("txt8", res.getString(res.getColumnIndex("txt8")));
            map.put("txt9", res.getString(res.getColumnIndex("txt9")));
            map.put("txt10", res.getString(res.getColumnIndex("txt10")));
            map.put("txt11", res.getString(res.getColumnIndex("txt11")));
            map.put("txt12", res.getString(res.getColumnIndex("txt12")));
            map.put("seqflg", res.getString(res.getColumnIndex("seqflg")));

            topic.add(map);
            res.moveToNext();
        }
        res.close();
        return topic;
    }

    /**
     * Returns only the first row whose topic equals where, and which row comes first is not fixed.
     * At least one match is expected, because the reads below need the cursor to be on a row. The
     * cursor is closed either way.
     */
    public HashMap<String, String> getTopic(String where) {
        // Opening the database for reading runs onCreate first if the file is new, so on a fresh
        // install the query finds no rows.
        SQLiteDatabase db = this.getReadableDatabase();
        // This uses the same topic filter as getAllsubtopic; only the first row of the result is
        // turned into a map.
        Cursor res =  db.rawQuery( "select * from electric where topic = ?", new String[]{where} );
        try {
            res.moveToFirst();

            HashMap<String, String> map = new HashMap<>();

            map.put("id", res.getString(res.getColumnIndex(ELECTRIC_COLUMN_ID)));
            map.put("cat", res.getString(res.getColumnIndex("cat")));
            map.put("topic", res.getString(res.getColumnIndex("topic")));
            map.put("image", res.getString(res.getColumnIndex("image")));
            map.put("img1", res.getString(res.getColumnIndex("img1")));
            map.put("img2", res.getString(res.getColumnIndex("img2")));
            map.put("img3", res.getString(res.getColumnIndex("img3")));
            map.put("img4", res.getString(res.getColumnIndex("img4")));
            map.put("img5", res.getString(res.getColumnIndex("img5")));
            map.put("img6", res.getString(res.getColumnIndex("img6")));
            map.put("img7", res.getString(res.getColumnIndex("img7")));
            map.put("img8", res.getString(res.getColumnIndex("img8")));
            map.put("img9", res.getString(res.getColumnIndex("img9")));
            map.put("img10", res.getString(res.getColumnIndex("img10")));
            map.put("img11", res.getString(res.getColumnIndex("img11")));
            map.put("img12", res.getString(res.getColumnIndex("img12")));
            map.put("descp", res.getString(res.getColumnIndex("descp")));
            map.put("txt1", res.getString(res.getColumnIndex("txt1")));
            map.put("txt2", res.getString(res.getColumnIndex("txt2")));
            map.put("txt3", res.getString(res.getColumnIndex("txt3")));
            map.put("txt4", res.getString(res.getColumnIndex("txt4")));
            map.put("txt5", res.getString(res.getColumnIndex("txt5")));
            map.put("txt6", res.getString(res.getColumnIndex("txt6")));
            map.put("txt7", res.getString(res.getColumnIndex("txt7")));
            map.put("txt8", res.getString(res.getColumnIndex("txt8")));
            map.put("txt9", res.getString(res.getColumnIndex("txt9")));
            map.put("txt10", res.getString(res.getColumnIndex("txt10")));
            map.put("txt11", res.getString(res.getColumnIndex("txt11")));
            map.put("txt12", res.getString(res.getColumnIndex("txt12")));
            map.put("seqflg", res.getString(res.getColumnIndex("seqflg")));

            // The map is built before the finally block closes the cursor, so the values returned
            // stay valid after the close.
            return map;
        } finally {
            res.close();
        }
    }

}

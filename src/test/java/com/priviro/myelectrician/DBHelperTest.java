/*
 * Checks DBHelper's queries against the ten rows that launching MainActivity writes, and checks
 * that every query closes its cursor. The second test swaps in a cursor factory that records each
 * cursor the helper opens. It then runs four queries, including one for a missing topic, and
 * checks that each recorded cursor is closed.
 */
package com.priviro.myelectrician;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The queries over the content that MainActivity puts in on its first start.
 */
@RunWith(RobolectricTestRunner.class)
public class DBHelperTest {

    @Test
    public void queriesFilterByCategoryAndTopicAndUpgradeEmptiesTable() {
        // Launching the activity seeds the table, and its package-visible mydb field gives the
        // test that same helper.
        DBHelper db = Robolectric.buildActivity(MainActivity.class).setup().get().mydb;
        assertEquals(10, db.numberOfRows());

        List<HashMap<String, String>> lighting = db.getAlltopic("Lighting");
        assertEquals(2, lighting.size());
        for (HashMap<String, String> row : lighting) {
            assertEquals("Lighting", row.get("cat"));
        }
        // An unknown category gives an empty list rather than null.
        assertTrue(db.getAlltopic("Unknown").isEmpty());

        List<HashMap<String, String>> tester = db.getAllsubtopic("Tester");
        assertEquals(1, tester.size());
        assertEquals("Tools", tester.get(0).get("cat"));

        HashMap<String, String> shock = db.getTopic("Electric Shock");
        assertEquals("Awareness", shock.get("cat"));
        assertEquals("X", shock.get("seqflg"));
        assertEquals("", shock.get("img2"));

        // After onUpgrade from version 1 to 2, the table is expected to hold no rows.
        db.onUpgrade(db.getWritableDatabase(), 1, 2);
        assertEquals(0, db.numberOfRows());
    }

    @Test
    public void everyQueryClosesItsCursorEvenWhenTheTopicIsMissing() {
        // Seeds the shared database file that the new helper below opens.
        Robolectric.buildActivity(MainActivity.class).setup();
        List<SQLiteCursor> cursors = new ArrayList<>();
        DBHelper db = new DBHelper(RuntimeEnvironment.getApplication());
        // Open params must be set before the helper first opens its database, so no query may run
        // earlier.
        db.setOpenParams(new SQLiteDatabase.OpenParams.Builder().setCursorFactory((d, driver, table, query) -> {
            SQLiteCursor cursor = new SQLiteCursor(driver, table, query);
            cursors.add(cursor);
            return cursor;
        }).build());

        db.getAlltopic("Lighting");
        db.getAllsubtopic("Tester");
        db.getTopic("Tester");
        try {
            db.getTopic("Unknown");
            fail();
        } catch (RuntimeException expected) {
        }
        assertEquals(4, cursors.size());
        for (SQLiteCursor cursor : cursors) {
            assertTrue(cursor.isClosed());
        }
    }
}

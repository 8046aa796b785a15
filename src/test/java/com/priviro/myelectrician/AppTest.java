/*
 * Drives the app through Robolectric from the launcher down to the info screen. start builds and
 * resumes an activity and drains the main looper. tap clicks a view in one row of the screen's
 * list and returns the intent that the click started, and follow starts that intent's activity, so
 * each test chains startMain, tap and follow to reach deeper screens. texts and collect read back
 * what the list shows, and goOffline makes the connectivity manager report no network so the tests
 * can check that taps then start nothing and show a toast.
 */
package com.priviro.myelectrician;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Each job from the app's start: MainActivity, then the screens that its taps open.
 */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /**
     * Expected text of the toast that a tap shows when there is no network.
     */
    private static final String OFFLINE = "Please check your internet connection";

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        // Runs work queued on the main looper so the views read next reflect it.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    static MainActivity startMain() {
        // A null intent means no extras, which MainActivity doesn't read.
        return start(MainActivity.class, null);
    }

    /** Taps the view with the given id in row position of the screen's list. */
    private static Intent tap(Activity activity, int position, int id) {
        RecyclerView list = activity.findViewById(R.id.list);
        // The row must already be laid out; otherwise findViewHolderForAdapterPosition gives null
        // and this line throws.
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(id).performClick();
        // Takes the next started intent off Robolectric's queue, or null when the click started
        // nothing; the offline checks rely on that null.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Opens the screen that the tap started. */
    private static Activity follow(Intent intent) throws ClassNotFoundException {
        // Passing the tapped intent on gives the new screen the extras that the tap set, such as
        // "Master" or "Detail".
        return start(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
    }

    private static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        RecyclerView list = activity.findViewById(R.id.list);
        // Only attached rows are read, in child order, so items scrolled off screen are missed.
        for (int i = 0; i < list.getChildCount(); i++) {
            collect(list.getChildAt(i), texts);
        }
        return texts;
    }

    static void collect(View view, List<String> texts) {
        // Depth-first, with text views taken before later siblings, so a row's texts come out in
        // layout order; an EditText counts too, as it is a TextView.
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    private static void goOffline(Context context) {
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void startShowsFourCardsAndFillsTableOnce() {
        MainActivity main = startMain();
        assertEquals(Arrays.asList("Awareness", "Lighting", "Electrical Wiring & Installations", "Tools"), texts(main));
        int rows = new DBHelper(main).numberOfRows();
        // Ten is the one full row plus the nine written by insertTopic.
        assertEquals(10, rows);
        startMain();
        // A second launch against the same database leaves the count unchanged, which the
        // empty-table check in MainActivity ensures.
        assertEquals(rows, new DBHelper(main).numberOfRows());
    }

    @Test
    public void cardTapOpensItsScreenOnlineOnly() {
        MainActivity main = startMain();
        Intent lighting = tap(main, 1, R.id.cardthumbnail);
        assertEquals(TopicsActivity.class.getName(), lighting.getComponent().getClassName());
        assertEquals("Lighting", lighting.getStringExtra("Master"));
        Intent tools = tap(main, 3, R.id.cardthumbnail);
        assertEquals(ToolsActivity.class.getName(), tools.getComponent().getClassName());
        assertEquals("Tools", tools.getStringExtra("Master"));

        goOffline(main);
        assertNull(tap(main, 0, R.id.cardthumbnail));
        assertEquals(OFFLINE, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void topicsScreenListsCategoryAndOpensInfo() throws Exception {
        Activity topics = follow(tap(startMain(), 2, R.id.cardthumbnail));
        assertEquals("Electrical Wiring & Installations", topics.getTitle().toString());
        assertEquals(Arrays.asList("House Wiring", "Circuit Breakers"), texts(topics));
        Intent info = tap(topics, 1, R.id.item_img);
        assertEquals(InfoActivity.class.getName(), info.getComponent().getClassName());
        assertEquals("Circuit Breakers", info.getStringExtra("Detail"));

        goOffline(topics);
        assertNull(tap(topics, 0, R.id.item_img));
        assertEquals(OFFLINE, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void toolsScreenFiltersByName() throws Exception {
        Activity tools = follow(tap(startMain(), 3, R.id.cardthumbnail));
        List<String> all = Arrays.asList("Tester", "Pliers", "Multimeter");
        assertEquals(all, texts(tools));
        EditText search = tools.findViewById(R.id.search);
        // Upper case must still match: "TE" keeps Tester and Multimeter.
        search.setText("TE");
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList("Tester", "Multimeter"), texts(tools));
        search.setText("");
        ShadowLooper.idleMainLooper();
        assertEquals(all, texts(tools));
    }

    @Test
    public void infoScreenShowsTopicAndItsPairs() throws Exception {
        Activity topics = follow(tap(startMain(), 0, R.id.cardthumbnail));
        Activity info = follow(tap(topics, 0, R.id.item_img));
        assertEquals("Electric Shock", info.getTitle().toString());
        // The stored "@" comes back as a blank line.
        assertEquals("Current through the body can burn, stop the heart or throw you off a ladder.\n\nFollow these steps to stay safe.",
                text(info, R.id.headtxtvw));
        assertEquals(View.VISIBLE, info.findViewById(R.id.headimagevw).getVisibility());
        // The stored "##" comes back as one line break.
        assertEquals("Switch off\nTurn off the supply at the main switch before you touch any wiring.", text(info, R.id.txtvw1));
        assertEquals(View.VISIBLE, info.findViewById(R.id.imageView1).getVisibility());
        // The row's second image slot is empty, so its view is hidden.
        assertEquals(View.GONE, info.findViewById(R.id.imageView2).getVisibility());
        assertTrue(text(info, R.id.txtvw2).startsWith("Test first\n"));
        assertEquals(View.VISIBLE, info.findViewById(R.id.imageView3).getVisibility());
        // The fourth step text was stored empty.
        assertEquals("", text(info, R.id.txtvw4));

        shadowOf(info).clickMenuItem(android.R.id.home);
        assertTrue(info.isFinishing());
    }

    @Test
    public void infoScreenWithoutSeqflgShowsHeaderOnly() throws Exception {
        Activity topics = follow(tap(startMain(), 0, R.id.cardthumbnail));
        // First Aid was written by insertTopic, so its seqflg is empty and no step text or step
        // image shows.
        Activity info = follow(tap(topics, 1, R.id.item_img));
        assertEquals("First Aid", info.getTitle().toString());
        assertTrue(text(info, R.id.headtxtvw).contains("conductor.\n\nSwitch off"));
        assertEquals("", text(info, R.id.txtvw1));
        assertEquals(View.GONE, info.findViewById(R.id.imageView1).getVisibility());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void screenHeightInDp() {
        // The qualifier sets a screen 640dp tall, so the answer is independent of density.
        assertEquals(640, InfoActivity.getScreenHeightInDP(startMain()));
    }
}

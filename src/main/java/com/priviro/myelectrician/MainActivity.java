/*
 * Seeds the content database on the first launch and then shows the four category cards in a
 * two-column grid. onCreate opens a DBHelper, writes rows through insertContent only while the
 * table is empty, and then hands a fixed card list to CardViewAdapter. insertContent writes one
 * topic with step texts and a seqflg of "X", plus nine header-only topics through insertTopic, ten
 * rows in all. Their category strings equal the card names, which the tests show arriving as the
 * "Master" extra that getAlltopic filters on.
 */
package com.priviro.myelectrician;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The launcher: fills the database on first start, then shows the four category cards in the order
 * that CardViewAdapter's click handler expects.
 */
public class MainActivity extends AppCompatActivity {

    DBHelper mydb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);

        mydb = new DBHelper(this);
        // Seeding runs only on an empty table, so later launches don't append a second copy of the
        // ten rows; a table that already holds any row at all is left as it is, even if
        // incomplete.
        if (mydb.numberOfRows() == 0) {
            insertContent();
        }

        // Positions matter: the tests tap position 1 and expect Lighting, and tap position 3 and
        // expect Tools.
        List<CardObject> cardList = new ArrayList<>();
        cardList.add(new CardObject("Awareness", R.drawable.awareness));
        cardList.add(new CardObject("Lighting", R.drawable.lighting));
        cardList.add(new CardObject("Electrical Wiring & Installations", R.drawable.wiring));
        cardList.add(new CardObject("Tools", R.drawable.tools));

        RecyclerView recyclerView = findViewById(R.id.list);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(new CardViewAdapter(this, cardList));
    }

    // Text uses "@" for a blank line and "##" for a line break, as InfoActivity shows it.
    private void insertContent() {
        // Only this row sets seqflg to "X", fills three step texts and puts "awareness", "" and
        // "tools" in the slots after the image name; AppTest expects the steps shown, with
        // imageView1 and imageView3 visible and imageView2, whose slot is empty, gone.
        mydb.insertelectric("Awareness", "Electric Shock", "awareness",
                "awareness", "", "tools", "", "", "", "", "", "", "", "", "",
                "Current through the body can burn, stop the heart or throw you off a ladder.@Follow these steps to stay safe.",
                "Switch off##Turn off the supply at the main switch before you touch any wiring.",
                "Test first##Check with a tester that the circuit is dead, even after switching off.",
                "Keep dry##Never touch switches or plugs with wet hands or while standing on a wet floor.",
                "", "", "", "", "", "", "", "", "", "X");
        insertTopic("Awareness", "First Aid", "awareness",
                "Do not touch a person who is still in contact with a live conductor.@Switch off the supply or push them free with dry wood, then call for help.");
        insertTopic("Awareness", "Earthing", "awareness",
                "An earth wire gives fault current a safe path to ground.##The breaker or fuse then trips instead of a metal case staying live.");
        insertTopic("Lighting", "LED Bulbs", "lighting",
                "LED bulbs use far less power than filament bulbs and last for years.@Match the base type and wattage rating of the fitting.");
        insertTopic("Lighting", "Tube Lights", "lighting",
                "A tube light needs a choke or an electronic ballast to start.@Replace a flickering tube or starter with the supply switched off.");
        insertTopic("Electrical Wiring & Installations", "House Wiring", "wiring",
                "Phase, neutral and earth run from the distribution board to each point.@Use the wire size rated for the load of the circuit.");
        insertTopic("Electrical Wiring & Installations", "Circuit Breakers", "wiring",
                "An MCB trips on overload or short circuit.##An RCCB trips when current leaks to earth.@Reset a breaker only after finding the fault.");
        insertTopic("Tools", "Tester", "tools",
                "A neon screwdriver tester glows when its tip touches a live conductor.");
        insertTopic("Tools", "Pliers", "tools",
                "Insulated pliers grip, bend and cut wire.@Check the handles for cracks before use.");
        insertTopic("Tools", "Multimeter", "tools",
                "A multimeter measures voltage, current and resistance.@Set the range before connecting the probes.");
    }

    // A topic that shows its header alone: every slot is empty and seqflg is "".
    private void insertTopic(String cat, String topic, String image, String descp) {
        // Twelve empty slots before descp and thirteen after keep the argument count equal to the
        // full call in insertContent, 29 strings.
        mydb.insertelectric(cat, topic, image, "", "", "", "", "", "", "", "", "", "", "", "", descp,
                "", "", "", "", "", "", "", "", "", "", "", "", "");
    }
}

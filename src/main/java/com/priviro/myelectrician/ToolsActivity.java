/*
 * Lists the topic names of one category and filters them as the user types. onCreate loads the
 * rows for the "Master" extra from DBHelper into a fixed list. After every edit, the TextWatcher
 * rebuilds a match list from that full list and passes it to the adapter.
 */
package com.priviro.myelectrician;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Lists the tools named in the "Master" category; the search field keeps only the names that
 * contain its text, ignoring case.
 */
public class ToolsActivity extends AppCompatActivity {

    DBHelper mydb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tools);

        String master = getIntent().getStringExtra("Master");
        this.setTitle(master);
        mydb = new DBHelper(this);

        // Final so the watcher can read it; filtering always starts from this unfiltered list,
        // which is why clearing the field brings every name back.
        final List<CardObjectNew> toolList = new ArrayList<>();
        for (HashMap<String, String> tool : mydb.getAlltopic(master)) {
            toolList.add(new CardObjectNew(tool.get("topic")));
        }

        final CardViewAdapterNew adapter = new CardViewAdapterNew(this, toolList);
        RecyclerView recyclerView = findViewById(R.id.list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        EditText search = findViewById(R.id.search);
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Both sides are lower-cased, so "TE" becomes "te" and keeps "Tester" and
                // "Multimeter" but drops "Pliers"; an empty query keeps every name, since every
                // string contains "".
                String query = s.toString().toLowerCase();
                List<CardObjectNew> found = new ArrayList<>();
                for (CardObjectNew tool : toolList) {
                    if (tool.getName().toLowerCase().contains(query)) {
                        found.add(tool);
                    }
                }
                adapter.updateList(found);
            }
        });
    }
}

package com.priviro.myelectrician;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Shows the topics of the category named in the "Master" extra as a grid; a tap opens InfoActivity.
 */
public class TopicsActivity extends AppCompatActivity {

    DBHelper mydb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);

        String master = getIntent().getStringExtra("Master");
        this.setTitle(master);
        mydb = new DBHelper(this);

        // Image names are looked up as drawables the way InfoActivity does.
        List<CardObject> topicList = new ArrayList<>();
        for (HashMap<String, String> topic : mydb.getAlltopic(master)) {
            int resID = getResources().getIdentifier(topic.get("image"), "drawable", getPackageName());
            topicList.add(new CardObject(topic.get("topic"), resID));
        }

        RecyclerView recyclerView = findViewById(R.id.list);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(new ItemRecyclerViewAdapter(this, topicList));
    }
}

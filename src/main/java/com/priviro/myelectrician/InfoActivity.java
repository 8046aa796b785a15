/*
 * Shows one topic. It reads the topic name from the launching intent's "Detail" extra and asks
 * DBHelper for that topic's fields as a string map. It then fills a header image and text, plus
 * twelve numbered image and text sections. Image fields hold drawable names that are resolved at
 * runtime, and an empty name hides that image view. In text fields "@" stands for a blank line and
 * "##" for a line break. The twelve sections are filled only when the map's "seqflg" value is "X".
 * The action bar's up button closes the screen.
 */
package com.priviro.myelectrician;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import java.util.HashMap;

public class InfoActivity extends AppCompatActivity {

    /**
     * Database helper, created in onCreate and used once to load the topic.
     */
    DBHelper mydb_tp;
    /**
     * Topic fields read by key (image, descp, seqflg, img1 to img12, txt1 to txt12). Every key
     * read below must be present: a missing one gives null, and the following equals or replaceAll
     * call would throw a NullPointerException.
     */
    HashMap<String,String> topicslist;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info);

        // Clearing the translucent status flag and enabling system bar background drawing are what
        // let the status and navigation bar colours set next take effect.
        Window window = this.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.colorPrimary));
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimary));
        // Shows the up arrow; a tap on it reaches onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        mydb_tp = new DBHelper(this);

        // The adapter puts the tapped card's name here, so one string serves as both the database
        // lookup key and the screen title.
        String topic_name = getIntent().getStringExtra("Detail");
        topicslist=mydb_tp.getTopic(topic_name);

        this.setTitle(topic_name);

        // The twelve numbered image and text views pair up by number with the imgN and txtN
        // entries of the map.
        SubsamplingScaleImageView headimagevw = findViewById(R.id.headimagevw);
        SubsamplingScaleImageView imgvw1 = findViewById(R.id.imageView1);
        SubsamplingScaleImageView imgvw2 = findViewById(R.id.imageView2);
        SubsamplingScaleImageView imgvw3 = findViewById(R.id.imageView3);
        SubsamplingScaleImageView imgvw4 = findViewById(R.id.imageView4);
        SubsamplingScaleImageView imgvw5 = findViewById(R.id.imageView5);
        SubsamplingScaleImageView imgvw6 = findViewById(R.id.imageView6);
        SubsamplingScaleImageView imgvw7 = findViewById(R.id.imageView7);
        SubsamplingScaleImageView imgvw8 = findViewById(R.id.imageView8);
        SubsamplingScaleImageView imgvw9 = findViewById(R.id.imageView9);
        SubsamplingScaleImageView imgvw10 = findViewById(R.id.imageView10);
        SubsamplingScaleImageView imgvw11 = findViewById(R.id.imageView11);
        SubsamplingScaleImageView imgvw12 = findViewById(R.id.imageView12);
        TextView headtxtvw = findViewById(R.id.headtxtvw);
        TextView tvw1 = findViewById(R.id.txtvw1);
        TextView tvw2 = findViewById(R.id.txtvw2);
        TextView tvw3 = findViewById(R.id.txtvw3);
        TextView tvw4 = findViewById(R.id.txtvw4);
        TextView tvw5 = findViewById(R.id.txtvw5);
        TextView tvw6 = findViewById(R.id.txtvw6);
        TextView tvw7 = findViewById(R.id.txtvw7);
        TextView tvw8 = findViewById(R.id.txtvw8);
        TextView tvw9 = findViewById(R.id.txtvw9);
        TextView tvw10 = findViewById(R.id.txtvw10);
        TextView tvw11 = findViewById(R.id.txtvw11);
        TextView tvw12 = findViewById(R.id.txtvw12);

        Resources res = getResources();
           // Reused for every image lookup below; each branch assigns it before use.
           int resID;


        // An empty image name means no header picture, so the view is removed from layout with
        // GONE rather than left as blank space.
        if(topicslist.get("image").equals("")){
            headimagevw.setVisibility(View.GONE);
        }else{
            // getIdentifier finds a drawable by the resource name stored in the map and returns 0
            // when no drawable has that name.
            resID=res.getIdentifier(topicslist.get("image"), "drawable", getPackageName());
            headimagevw.setVisibility(View.VISIBLE);
            headimagevw.setImage(ImageSource.resource(resID));
        }
        // The markers are replaced in order, first "@" and then "##". For example "Step one@Step
        // two##note" becomes "Step one", a blank line, "Step two", a line break, then "note". Both
        // patterns are regexes but contain no special characters, so they match literally.
        headtxtvw.setText(topicslist.get("descp").replaceAll("@","\n\n").replaceAll("##","\n"));

        // Only a "seqflg" of exactly "X" (case-sensitive) fills the twelve sections; any other
        // value leaves those views as the layout inflated them.
        if(topicslist.get("seqflg").equals("X")){

            // Each section repeats the header pattern: hide the image when its name is empty,
            // otherwise resolve and show it, then set the text with the same marker conversion.
            if(topicslist.get("img1").equals("")){
                imgvw1.setVisibility(View.GONE);
            }else{
                resID=res.getIdentifier(topicslist.get("img1"), "drawable", getPackageName());
                imgvw1.setVisibility(View.VISIBLE);
                imgvw1.setImage(ImageSource.resource(resID));
            }
            tvw1.setText(topicslist.get("txt1").replaceAll("@","\n\n").replaceAll("##","\n"));

            if(topicslist.get("img2").equals("")){
                imgvw2.setVisibility(View.GONE);
            }else{
                resID=res.getIdentifier(topicslist.get("img2"), "drawable", getPackageName());
                imgvw2.setVisibility(View.VISIBLE);
                imgvw2.setImage(ImageSource.resource(resID));
            }
            tvw2.setText(topicslist.get("txt2").replaceAll("@","\n\n").replaceAll("##","\n"));

            if(topicslist.get("img3").equals("")){
                imgvw3.setVisibility(View.GONE);
            }else{
                resID=res.getIdentifier(topicslist.get("img3"), "drawable", getPackageName());
                imgvw3.setVisibility(View.VISIBLE);
                imgvw3.setImage(ImageSource.resource(resID));
            }
            tvw3.setText(topicslist.get("txt3").replaceAll("@","\n\n").replaceAll("##","\n"));

            if(topicslist.get("img4").equals("")){
                imgvw4.setVisibility(View.GONE);
            }else{
                resID=res.getIdentifier(topicslist.get("img4"), "drawable", getPackageName());
                imgvw4.setVisibility(View.VISIBLE);
                imgvw4.setImage(ImageSource.resource(resID));
            }
            tvw4.setText(topicslist.get("txt4").replaceAll("@","\n\n").replaceAll("##","\n"));

            if(topicslist.get("img5").equals("")){
                imgvw5.setVisibility(View.GONE);
            }else{
                resID=res.getIdentifier(topicslist.get("img5"), "drawable", getPackageName());
                imgvw5.setVisibility(View.VISIBLE);
                imgvw5.setImage(ImageSource.resource(resID));
            }
            tvw5.setText(topicslist.get("txt5").replaceAll("@","\n\n").replaceAll("##","\n"));

            if(topicslist.get("img6").equals("")){
                imgvw6.setVisibility(View.GONE);
            }else{
                resID=res.getIdentifier(topicslist.get("img6"), "drawable", getPackageName());
                imgvw6.setVisibility(View.VISIBLE);
                imgvw6.setImage(ImageSource.resource(resID));
            }
            tvw6.setText(topicslist.get("txt6").replaceAll("@","\n\n").replaceAll("##","\n"));

            if(topicslist.get("img7").equals("")){
                imgvw7.setVisibility(View.GONE);
            }else{
                resID=res.getIdentifier(topicslist.get("img7"), "drawable", getPackageName());
                imgvw7.setVisibility(View.VISIBLE);
                imgvw7.setImage(ImageSource.resource(resID));
            }
            tvw7.setText(topicslist.get("txt7").replaceAll("@","\n\n").replaceAll("##","\n"));

            if(topicslist.get("img8").equals("")){
                imgvw8.setVisibility(View.GONE);
            }else{
                resID=res.getIdentifier(topicslist.get("img8"), "drawable", getPackageName());
                imgvw8.setVisibility(View.VISIBLE);
                imgvw8.setImage(ImageSource.resource(resID));
            }
            tvw8.setText(topicslist.get("txt8").replaceAll("@","\n\n").replaceAll("##","\n"));

            if(topicslist.get("img9").equals("")){
                imgvw9.setVisibility(View.GONE);
            }else{
                resID=res.getIdentifier(topicslist.get("img9"), "drawable", getPackageName());
                imgvw9.setVisibility(View.VISIBLE);
                imgvw9.setImage(ImageSource.resource(resID));
            }
            tvw9.setText(topicslist.get("txt9").replaceAll("@","\n\n").replaceAll("##","\n"));

            if(topicslist.get("img10").equals("")){
                imgvw10.setVisibility(View.GONE);
            }else{
                resID=res.getIdentifier(topicslist.get("img10"), "drawable", getPackageName());
                imgvw10.setVisibility(View.VISIBLE);
                imgvw10.setImage(ImageSource.resource(resID));
            }
            tvw10.setText(topicslist.get("txt10").replaceAll("@","\n\n").replaceAll("##","\n"));

            if(topicslist.get("img11").equals("")){
                imgvw11.setVisibility(View.GONE);
            }else{
                resID=res.getIdentifier(topicslist.get("img11"), "drawable", getPackageName());
                imgvw11.setVisibility(View.VISIBLE);
                imgvw11.setImage(ImageSource.resource(resID));
            }
            tvw11.setText(topicslist.get("txt11").replaceAll("@","\n\n").replaceAll("##","\n"));

            if(topicslist.get("img12").equals("")){
                imgvw12.setVisibility(View.GONE);
            }else{
                resID=res.getIdentifier(topicslist.get("img12"), "drawable", getPackageName());
                imgvw12.setVisibility(View.VISIBLE);
                imgvw12.setImage(ImageSource.resource(resID));
            }
            // Sections are handled independently, so an empty imgN hides only that image while
            // txtN is still set.
            tvw12.setText(topicslist.get("txt12").replaceAll("@","\n\n").replaceAll("##","\n"));

        }

    }//onCreate

    // Convert pixel to dp
    public static int getScreenHeightInDP(Activity context) {
        // Height in dp is pixels divided by density, rounded to the nearest whole number. For
        // example 1920 px at density 3.0 gives 640, and 1280 px at density 2.0 also gives 640.
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return Math.round(dm.heightPixels / dm.density);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            // finish() ends this screen directly rather than navigating to a declared parent
            // activity.
            finish();
        }
        // Returning true for every item marks each selection as handled, including items other
        // than home, which then do nothing.
        return true;
    }
}//InfoActivity

/*
 * Shows each CardObject in the list as a card with a title and a thumbnail that Glide loads, and
 * turns a tap on a thumbnail into navigation. The bound position is stored as a 1-based tag on the
 * thumbnail view. The click handler reads that tag back and checks connectivity at the moment of
 * the tap. It then starts TopicsActivity with a "Master" extra for the first three cards or
 * ToolsActivity for the fourth, and with no connection it shows a centred toast instead.
 */
package com.priviro.myelectrician;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

public class CardViewAdapter extends RecyclerView.Adapter<CardViewAdapter.MyViewHolder> {

    private Context mContext;
    /**
     * Kept by reference, not copied; getItemCount and onBindViewHolder read it directly, so a
     * caller that changes the list must notify the adapter for the cards to match.
     */
    private List<CardObject> cardList;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView title, count;
        public ImageView thumbnail, overflow;

        public MyViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.cardtitle);
            thumbnail = view.findViewById(R.id.cardthumbnail);
        }
    }
    public CardViewAdapter(Context mContext, List<CardObject> cardList) {
        this.mContext = mContext;
        this.cardList = cardList;
    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cardview, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final CardObject card = cardList.get(position);
        holder.title.setText(card.getName());
        // Stored as position + 1 under the thumbnail's own id key, so the card at position 0 gets
        // tag 1 and matches case 1 ("Awareness") below; it is set again on every bind because a
        // holder is reused for other positions.
        holder.thumbnail.setTag(R.id.cardthumbnail,position+1);
        Glide.with(mContext).load(card.getThumbnail()).into(holder.thumbnail);
        holder.thumbnail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent nt = new Intent(view.getContext(),TopicsActivity.class);
                // The int stored by setTag comes back boxed as an Integer, and this cast unboxes
                // it.
                int pos = (int) view.getTag(R.id.cardthumbnail);
                InternetStatus is = new InternetStatus(view.getContext());

                // Connectivity is checked per tap, not at bind time, so a card bound while online
                // still shows the toast if the connection drops before it is tapped.
                if(is.getConnectivity())
                {
                    // Only tags 1 to 4 have a case, so a card at position 4 or later (tag 5 or
                    // more) matches nothing and the tap opens no screen and shows no toast.
                    switch(pos) {
                        case 1:
                            nt.putExtra("Master", "Awareness");
                            view.getContext().startActivity(nt);
                            break;
                        case 2:
                            nt.putExtra("Master", "Lighting");
                            view.getContext().startActivity(nt);
                            break;
                        case 3:
                            nt.putExtra("Master", "Electrical Wiring & Installations");
                            view.getContext().startActivity(nt);
                            break;
                        case 4:
                            // The fourth card gets its own Intent for ToolsActivity; the
                            // TopicsActivity Intent built above goes unused on this path.
                            Intent nt1 = new Intent(view.getContext(),ToolsActivity.class);
                            nt1.putExtra("Master", "Tools");
                            view.getContext().startActivity(nt1);
                            break;
                    }
                }else{
                    Toast toast = Toast.makeText(view.getContext(),"Please check your internet connection", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER,0,0);
                    toast.show();
                }
            }

        });
    }
    @Override
    public int getItemCount() {
        return cardList.size();
    }
}

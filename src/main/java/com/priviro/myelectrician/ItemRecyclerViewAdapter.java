/*
 * Binds a list of CardObject items to grid rows that show a thumbnail and a name. Tapping a
 * thumbnail checks connectivity through InternetStatus at that moment. When connected it opens
 * InfoActivity with the card name in the "Detail" extra; otherwise it shows a centred toast and
 * stays on the current screen.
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

import java.util.List;

public class ItemRecyclerViewAdapter extends RecyclerView.Adapter<ItemRecyclerViewAdapter.ItemViewHolder> {


    /**
     * Used both to start InfoActivity and to show the toast from the click listener.
     */
    private Context context;
    //List of card objects
    private List<CardObject> arrayList;

    public ItemRecyclerViewAdapter(Context context, List<CardObject> arrayList) {
        this.context = context;
        // The list is kept as given, so getItemCount and binding read its current contents.
        this.arrayList = arrayList;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //inflate custom grid row layout here
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_custom_row_layout, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemRecyclerViewAdapter.ItemViewHolder holder, int position) {
        //get data from the card object to item

        final CardObject clickedDataItem = arrayList.get(position);

        holder.itemImg.setImageResource(clickedDataItem.getThumbnail());
        holder.itemLabel.setText(clickedDataItem.getName());

        // on click open the item's details, or toast a message when there is no internet connection
        holder.itemImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, InfoActivity.class);
                intent.putExtra("Detail", clickedDataItem.getName());
                // The intent is built before the check but is only used when connected.
                Boolean internet = new InternetStatus(context).getConnectivity();

                if (internet) {
                    context.startActivity(intent);
                } else {
                    Toast msg = Toast.makeText(context,
                            "Please check your internet connection", Toast.LENGTH_SHORT);
                    msg.setGravity(Gravity.CENTER, 0, 0);
                    msg.show();
                }

            }
        });

    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    //create holder class
    class ItemViewHolder extends RecyclerView.ViewHolder{
        private ImageView itemImg;
        private TextView itemLabel;

        public ItemViewHolder(View view) {
            super(view);
            // Views are looked up once per holder and reused each time the holder is rebound.
            itemLabel=view.findViewById(R.id.item_label);
            itemImg = view.findViewById(R.id.item_img);
        }

    }
}

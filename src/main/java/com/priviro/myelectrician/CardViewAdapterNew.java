/*
 * Shows a list of CardObjectNew items as cards that carry only a title. The list can be replaced
 * through updateList, which copies the given items into a new list and redraws every row.
 */
package com.priviro.myelectrician;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class CardViewAdapterNew extends RecyclerView.Adapter<CardViewAdapterNew.MyViewHolder> {

    private Context mContext;
    /**
     * The constructor keeps the caller's list itself, but updateList replaces it with a private
     * copy, so only before the first update do outside changes show through.
     */
    private List<CardObjectNew> cardList;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView title;

        public MyViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.cardtitlenew);
        }
    }
    public CardViewAdapterNew(Context mContext, List<CardObjectNew> cardList) {
        this.mContext = mContext;
        this.cardList = cardList;
    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.categorycardview, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        CardObjectNew card = cardList.get(position);
        holder.title.setText(card.getName());
    }
    @Override
    public int getItemCount() {
        return cardList.size();
    }
    public void updateList(List<CardObjectNew> list){
        // A new ArrayList is built so that later changes to the caller's list do not change what
        // the adapter shows; the item objects themselves are shared, not cloned.
        cardList = new ArrayList<>();
        cardList.addAll(list);
        // This redraws every row, because no per-item change ranges are worked out.
        notifyDataSetChanged();
    }
}

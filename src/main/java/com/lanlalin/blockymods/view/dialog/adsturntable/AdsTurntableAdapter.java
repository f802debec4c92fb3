/*
 * Endless horizontal strip of reward images. The item count is Integer.MAX_VALUE and each position
 * shows infos[position % size], so the strip repeats every size items. Images load through Glide
 * with the adapter's context when it is a live activity, and with the image view's own context
 * otherwise. Loading exceptions are caught and ignored.
 */
package com.lanlalin.blockymods.view.dialog.adsturntable;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.AdsTurntableInfo;

import java.util.List;

public class AdsTurntableAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<AdsTurntableInfo> infos;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItemViewHolder((ItemViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public AdsTurntableAdapter(Context context, List<AdsTurntableInfo> adInfos){
        this.context = context;
        this.infos = adInfos;
    }


    @NonNull
    public ItemViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ads_turntable, parent, false);
        return new ItemViewHolder(view);
    }

    public void bindItemViewHolder(@NonNull ItemViewHolder holder,  int position) {
        // An empty list would make the modulo divide by zero, so binding returns and the holder
        // keeps whatever image it already had.
        if(infos.isEmpty() || position % infos.size() >= infos.size()) return;
        try {
            // Here the context is cast to Activity. When it is null or finishing, the image view's
            // context is used instead, so Glide is not given a finishing activity.
            if (context == null || ((Activity) context).isFinishing()) {
                if (holder.image.getContext() != null ){
                    Glide.with(holder.image.getContext())
                            .load(infos.get(position % infos.size()).getPicUrl())
                            .into(holder.image);
                }
                return;
            }
            // For example, with 4 infos, position 10 loads infos[2].
            Glide.with(context)
                    .load(infos.get(position % infos.size()).getPicUrl())
                    .into(holder.image);
        }catch (java.lang.Exception e){
            // image loading failures are ignored
        }
    }

    @Override
    public int getItemCount() {
        // Makes the list effectively endless. The dialog's spin targets positions near this limit,
        // such as Integer.MAX_VALUE - 1.
        return Integer.MAX_VALUE;
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public final ImageView image;


        public ItemViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.ivReward);
        }
    }
}

/*
 * Cells are built in code and binding only loads the photo through Glide, with no click listeners
 * attached, so whoever shows this adapter must attach taps on the "+" cell and the iv_cancel child
 * itself.
 */
package me.iwf.photopicker;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lanlalin.blockymods.R;

import java.io.File;
import java.util.ArrayList;

/**
 * Small replacement for PhotoPicker's photo grid adapter (not served): one square cell per chosen
 * photo (with a remove button, id iv_cancel, in its corner), then a "+" cell (view type 1) while
 * fewer than MAX photos are chosen.
 */
public class PhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE_ADD = 1;
    public static final int TYPE_PHOTO = 2;
    public static final int MAX = 4;

    private final Context context;
    private final ArrayList<String> photoPaths;

    public PhotoAdapter(Context context, ArrayList<String> photoPaths) {
        this.context = context;
        this.photoPaths = photoPaths;
    }

    @Override
    public int getItemCount() {
        return photoPaths.size() < MAX ? photoPaths.size() + 1 : photoPaths.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position == photoPaths.size() && position < MAX ? TYPE_ADD : TYPE_PHOTO;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int size = parent.getResources().getDisplayMetrics().widthPixels / 5;
        FrameLayout cell = new FrameLayout(context);
        cell.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        if (viewType == TYPE_ADD) {
            TextView add = new TextView(context);
            add.setText("+");
            add.setTextSize(32);
            add.setGravity(Gravity.CENTER);
            add.setBackgroundColor(Color.LTGRAY);
            cell.addView(add, new FrameLayout.LayoutParams(size, size));
        } else {
            ImageView photo = new ImageView(context);
            photo.setScaleType(ImageView.ScaleType.CENTER_CROP);
            cell.addView(photo, new FrameLayout.LayoutParams(size, size));
            TextView cancel = new TextView(context);
            cancel.setId(R.id.iv_cancel);
            cancel.setText("\u00d7");
            cancel.setTextColor(Color.WHITE);
            cancel.setBackgroundColor(Color.RED);
            cancel.setGravity(Gravity.CENTER);
            cell.addView(cancel, new FrameLayout.LayoutParams(size / 4, size / 4, Gravity.TOP | Gravity.END));
        }
        return new RecyclerView.ViewHolder(cell) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_PHOTO) {
            ImageView photo = (ImageView) ((ViewGroup) holder.itemView).getChildAt(0);
            Glide.with(context).load(new File(photoPaths.get(position))).into(photo);
        }
    }
}

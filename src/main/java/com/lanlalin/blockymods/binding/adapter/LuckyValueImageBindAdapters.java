/*
 * Chooses the image for a lucky-value view: 0 and 1 load one of two bundled mipmap icons through
 * Glide, and 2 loads the given imagePath.
 */
package com.lanlalin.blockymods.binding.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lanlalin.blockymods.R;

public class LuckyValueImageBindAdapters {
    public static void loadImage(ImageView view, int luckyValue,String imagePath) {
        // Any other luckyValue matches no case, so the view keeps whatever image it already shows.
        switch (luckyValue){
            case 0 :
                Glide.with(view)
                        .load(R.mipmap.ic_lucky_value_100)
                        .into(view);
                break;
            case 1 :
                Glide.with(view)
                        .load(R.mipmap.ic_lucky_value_colorful_100)
                        .into(view);
                break;
            case 2:
                Glide.with(view).load(imagePath).into(view);
                break;

        }
    }
}

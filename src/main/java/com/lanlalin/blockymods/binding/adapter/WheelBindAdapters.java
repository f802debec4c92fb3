/*
 * Binding helpers that switch wheel item images, text and background colors, and the shop currency
 * icon between two fixed styles, chosen by a boolean flag. Every Glide request here uses the
 * application context, so it is bound to the application's lifecycle instead of the view's screen.
 */
package com.lanlalin.blockymods.binding.adapter;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lanlalin.blockymods.R;
import com.lanlalin.common.base.app.BaseApplication;

public class WheelBindAdapters {


    /**
     * Loads the chosen item image as a bitmap when the flag is true, and the not-chosen image as a
     * drawable otherwise.
     */
    public static void setWheelItemImage(ImageView view, boolean flag) {
        if (flag) {
            Glide.with(BaseApplication.getContext())
                    .asBitmap()
                    .load(R.mipmap.wheel_item_choose)
                    .into(view);
        } else {
            Glide.with(BaseApplication.getContext())
                    .asDrawable()
                    .load(R.mipmap.wheel_item_no_choose)
                    .into(view);
        }
    }

    /**
     * Same two images as setWheelItemImage, but both are loaded as bitmaps.
     */
    public static void setWheelItemImageAlt(ImageView view, boolean flag) {
        if (flag) {
            Glide.with(BaseApplication.getContext())
                    .asBitmap()
                    .load(R.mipmap.wheel_item_choose)
                    .into(view);
        } else {
            Glide.with(BaseApplication.getContext())
                    .asBitmap()
                    .load(R.mipmap.wheel_item_no_choose)
                    .into(view);
        }
    }

    /**
     * True sets text color #872900 and false sets white; parseColor reads these "#rrggbb"
     * literals.
     */
    public static void setWheelTextColor(TextView view, boolean flag) {
        if (flag) {
            view.setTextColor(Color.parseColor("#872900"));
        } else {
            view.setTextColor(Color.parseColor("#ffffff"));
        }
    }

    /**
     * True sets background #f0a64e and false sets #ffda9f. The flag is a boxed Boolean, unboxed by
     * the if.
     */
    public static void setWheelBackgroundColor(TextView view, Boolean flag) {
        if (flag) {
            view.setBackgroundColor(Color.parseColor("#f0a64e"));
        } else {
            view.setBackgroundColor(Color.parseColor("#ffda9f"));
        }
    }

    /**
     * True shows the gold icon and false shows the diamond icon.
     */
    public static void setShopCurrencyIcon(ImageView view, boolean flag) {
        if (flag) {
            Glide.with(BaseApplication.getContext())
                    .asBitmap()
                    .load(R.mipmap.ic_wheel_shop_gold)
                    .into(view);
        } else {
            Glide.with(BaseApplication.getContext())
                    .asBitmap()
                    .load(R.mipmap.ic_wheel_shop_diamond)
                    .into(view);
        }
    }


}

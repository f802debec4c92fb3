/*
 * Picks a lucky-value icon from the ratio of price to allPrice in ten-percent bands. Both methods
 * share the same thresholds and differ only in the drawable set they return.
 */
package com.lanlalin.blockymods.utils;

import com.lanlalin.blockymods.R;

public class LuckyValueIcons {

    public static int getLuckyValueIcon(int allPrice, int price) {
        int luckyIcon;
        // A zero price returns early, before any division, so price 0 with allPrice 0 also gives
        // the 0 icon. A nonzero price over allPrice 0 gives an infinite double rather than an
        // exception.
        if(price == 0){
            luckyIcon = R.mipmap.ic_lucky_value_0;
        }else {
            // The double cast avoids integer division, which would turn every ratio below 1 into 0.
            double value = (double) price / allPrice;

            // Bands are half-open [lower, upper): 3/10 = 0.3 gives the 30 icon and 29/100 gives
            // the 20 icon. Ratios of 1 or more, infinity and negative ratios fail every band check
            // and reach the final else.
            if(value>=0f && value<0.1){
                luckyIcon = R.mipmap.ic_lucky_value_0;
            }else if(value>=0.1 && value<0.2){
                luckyIcon = R.mipmap.ic_lucky_value_10;
            }else if(value>=0.2 && value<0.3){
                luckyIcon = R.mipmap.ic_lucky_value_20;
            }else if(value>=0.3 && value<0.4){
                luckyIcon = R.mipmap.ic_lucky_value_30;
            }else if(value>=0.4 && value<0.5){
                luckyIcon = R.mipmap.ic_lucky_value_40;
            }else if(value>=0.5 && value<0.6){
                luckyIcon = R.mipmap.ic_lucky_value_50;
            }else if(value>=0.6 && value<0.7){
                luckyIcon = R.mipmap.ic_lucky_value_60;
            }else if(value>=0.7 && value<0.8){
                luckyIcon = R.mipmap.ic_lucky_value_70;
            }else if(value>=0.8 && value<0.9){
                luckyIcon = R.mipmap.ic_lucky_value_80;
            }else if(value>=0.9 && value<1.0){
                luckyIcon = R.mipmap.ic_lucky_value_90;
            }else {
                luckyIcon = R.mipmap.ic_lucky_value_100;
            }
        }
        return luckyIcon;
    }


    /**
     * Same bands and edge cases as getLuckyValueIcon, using the colorful drawables.
     */
    public static int getColorfulLuckyValueIcon(int allPrice, int price) {
        int luckyIcon;
        if(price == 0){
            luckyIcon = R.mipmap.ic_lucky_value_colorful_0;
        }else {
            double value = (double) price / allPrice;

            if(value>=0f && value<0.1){
                luckyIcon = R.mipmap.ic_lucky_value_colorful_0;
            }else if(value>=0.1 && value<0.2){
                luckyIcon = R.mipmap.ic_lucky_value_colorful_10;
            }else if(value>=0.2 && value<0.3){
                luckyIcon = R.mipmap.ic_lucky_value_colorful_20;
            }else if(value>=0.3 && value<0.4){
                luckyIcon = R.mipmap.ic_lucky_value_colorful_30;
            }else if(value>=0.4 && value<0.5){
                luckyIcon = R.mipmap.ic_lucky_value_colorful_40;
            }else if(value>=0.5 && value<0.6){
                luckyIcon = R.mipmap.ic_lucky_value_colorful_50;
            }else if(value>=0.6 && value<0.7){
                luckyIcon = R.mipmap.ic_lucky_value_colorful_60;
            }else if(value>=0.7 && value<0.8){
                luckyIcon = R.mipmap.ic_lucky_value_colorful_70;
            }else if(value>=0.8 && value<0.9){
                luckyIcon = R.mipmap.ic_lucky_value_colorful_80;
            }else if(value>=0.9 && value<1.0){
                luckyIcon = R.mipmap.ic_lucky_value_colorful_90;
            }else {
                luckyIcon = R.mipmap.ic_lucky_value_colorful_100;
            }
        }
        return luckyIcon;
    }
}

/*
 * True makes the loading view visible and starts its animation; false sets it to GONE, so it takes
 * no layout space, and stops the animation.
 */
package com.lanlalin.blockymods.binding.adapter;

import android.view.View;

import com.lanlalin.blockymods.view.widget.DressLoadingView;

public class DressLoadingBindAdapters {


    public static void setLoading(DressLoadingView dressLoadingView,
                                         boolean isVisible){

        if(isVisible){
            dressLoadingView.setVisibility(View.VISIBLE);
            dressLoadingView.startAnimate();
        }else {
            dressLoadingView.setVisibility(View.GONE);
            dressLoadingView.stopAnimate();
        }

    }

}

package com.lanlalin.imchat.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.lanlalin.blockymods.adapter.BaseImageAdapter;

/**
 * Loads the pictures of a conversation's nine-grid group avatar; the chat list implements
 * onDisplayImage.
 */
public abstract class NineGridImageViewAdapter<T> extends BaseImageAdapter<T> {

    public abstract void onDisplayImage(Context context, ImageView imageView, T data);

    @Override
    public void displayImage(Context context, ImageView imageView, T data) {
        onDisplayImage(context, imageView, data);
    }
}

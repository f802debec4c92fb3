/*
 * Base for adapters that put a data item of type T into an ImageView; subclasses do the loading,
 * and createImageView supplies a center-cropped view.
 */
package com.lanlalin.blockymods.adapter;

import android.content.Context;
import android.widget.ImageView;

public abstract class BaseImageAdapter<T> {

    public abstract void displayImage(Context context, ImageView imageView, T data);

    public ImageView createImageView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }
}

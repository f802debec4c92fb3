package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/** Small replacement for the youth Banner library (not served): fills each page's image view. */
public abstract class ImageLoader {
    public ImageView createImageView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}

package com.lanlalin.common.binding.adapter;

import android.databinding.BindingAdapter;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import com.lanlalin.common.command.ReplyCommand;

public final class ImageViewBindingAdapters {

    private ImageViewBindingAdapters() {
    }

    /**
     * Loads url into view, showing placeholderRes meanwhile (and when url is null) and errorRes
     * when the load fails (0 for none). When any corner flag is set and radius is above 0 the
     * picture gets corners rounded by radius pixels. onLoadedCommand, when given, runs once the
     * picture shows.
     */
    @BindingAdapter(value = {"url", "placeholderRes", "errorRes", "roundTopLeft", "roundTopRight",
            "roundBottomLeft", "roundBottomRight", "cornerRadius", "onLoadedCommand"}, requireAll = false)
    public static void loadImage(ImageView view, String url, int placeholderRes, int errorRes,
                                 boolean topLeft, boolean topRight, boolean bottomLeft, boolean bottomRight,
                                 float radius, final ReplyCommand onLoadedCommand) {
        RequestOptions options = options(placeholderRes, errorRes);
        if ((topLeft || topRight || bottomLeft || bottomRight) && radius > 0) {
            options = options.transform(new RoundedCorners((int) radius));
        }
        RequestListener<Drawable> listener = onLoadedCommand == null ? null : new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target,
                                        boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                           DataSource dataSource, boolean isFirstResource) {
                onLoadedCommand.execute();
                return false;
            }
        };
        Glide.with(view).load(url).apply(options).listener(listener).into(view);
    }

    /** Shows the (animated) picture url, or the resource gifRes when url is null. */
    @BindingAdapter(value = {"gifRes", "gifUrl", "placeholderRes", "errorRes"}, requireAll = false)
    public static void setGif(ImageView view, int gifRes, String url, int placeholderRes, int errorRes) {
        Object model = url != null ? url : gifRes != 0 ? Integer.valueOf(gifRes) : null;
        Glide.with(view).load(model).apply(options(placeholderRes, errorRes)).into(view);
    }

    @BindingAdapter("isEnable")
    public static void isEnable(ImageView view, boolean enabled) {
        view.setEnabled(enabled);
    }

    /** Starts or stops the frame animation the view shows. */
    @BindingAdapter("isStartAnim")
    public static void isStartAnim(ImageView view, boolean start) {
        Drawable drawable = view.getDrawable();
        if (drawable instanceof AnimationDrawable) {
            if (start) {
                ((AnimationDrawable) drawable).start();
            } else {
                ((AnimationDrawable) drawable).stop();
            }
        }
    }

    /** Runs the animation resource animRes on the view; a value that is no resource stops it. */
    @BindingAdapter("startAnimByXml")
    public static void isStartAnimByXml(ImageView view, int animRes) {
        // Resource ids carry a package byte; bindings pass 0 or 1 for "no animation".
        if ((animRes >>> 24) == 0) {
            view.clearAnimation();
        } else {
            view.startAnimation(AnimationUtils.loadAnimation(view.getContext(), animRes));
        }
    }

    /** Turns the picture round and round while animating; title describes it. */
    @BindingAdapter(value = {"animating", "title"}, requireAll = false)
    public static void imageAnim(ImageView view, boolean animating, String title) {
        view.setContentDescription(title);
        if (animating) {
            RotateAnimation rotate = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            rotate.setDuration(1000);
            rotate.setRepeatCount(Animation.INFINITE);
            rotate.setInterpolator(new LinearInterpolator());
            view.startAnimation(rotate);
        } else {
            view.clearAnimation();
        }
    }

    private static RequestOptions options(int placeholderRes, int errorRes) {
        RequestOptions options = new RequestOptions();
        if (placeholderRes != 0) {
            options = options.placeholder(placeholderRes).fallback(placeholderRes);
        }
        if (errorRes != 0) {
            options = options.error(errorRes);
        }
        return options;
    }
}

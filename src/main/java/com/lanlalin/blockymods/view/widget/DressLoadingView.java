/*
 * Inflates view_dress_loading into this layout and plays the frame animation set as the background
 * of its ivLoading image. The animation starts as soon as the view is constructed, and
 * startAnimate and stopAnimate let callers control it afterward.
 */
package com.lanlalin.blockymods.view.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.lanlalin.blockymods.R;

public class DressLoadingView extends FrameLayout
{
    private AnimationDrawable animationDrawable;

    public DressLoadingView(@NonNull Context context)
    {
        this(context, null);
    }

    public DressLoadingView(@NonNull Context context, @Nullable AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public DressLoadingView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context)
    {
        View.inflate(context, R.layout.view_dress_loading,this);
        ImageView loadingImageView = (ImageView)findViewById(R.id.ivLoading);
        // The cast requires ivLoading's background to be an AnimationDrawable; any other
        // background throws ClassCastException during construction.
        animationDrawable = (AnimationDrawable)loadingImageView.getBackground();
        startAnimate();
    }

    /**
     * The isRunning checks make repeated start or stop calls no-ops.
     */
    public void startAnimate(){
        if (!animationDrawable.isRunning()){
            animationDrawable.start();
        }
    }

    public void stopAnimate(){
        if (animationDrawable.isRunning()){
            animationDrawable.stop();
        }
    }
}

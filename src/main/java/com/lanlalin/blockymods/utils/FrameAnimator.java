/*
 * Plays a frame-by-frame animation on an ImageView from a typed-array resource of drawable ids.
 * Each step is a Runnable posted with a delay on the view, and when it runs it shows one frame and
 * posts the step for the next, so a single chain of posts drives playback. The first constructor
 * sets frames as the view background and can stop after one pass, firing onComplete. The second
 * sets them as the image drawable, loops with no end, and can wait longer before frame 0 on each
 * repeat. A non-null listener hears onStart at frame 0 and onRepeat at each wrap.
 */
package com.lanlalin.blockymods.utils;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatDelegate;
import android.widget.ImageView;

/**
 * 帧动画播放
 */
public class FrameAnimator {

    //定义帧监听器
    private FrameListener listener;

    //定义临时紧跟播放状态
    private int pendingState;

    //定义图标复制给ImageView用于帧播放
    private ImageView imageView;

    //定义图片存放到数组
    private int[] frameIds;

    //定义是否循环的标识
    private boolean repeat;

    //定义是否暂停的标识
    private boolean paused;

    //定义是否读取循环进行开始播放
    private boolean loopStarted;

    //定义播放速度
    private int frameDuration;

    //定义临时紧跟播放图
    private int pendingFrame;

    //定义最后一张帧图标
    private int lastFrame;

    //定义第一帧播放时间
    private int firstFrameDuration;

    //启用资源中的矢量图兼容支持
    static {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * Background mode: the first frame appears only after one frameDuration delay, not at once,
     * and with repeat false the chain ends after the last frame.
     */
    public FrameAnimator(Context context, ImageView imageView, int drawableId, int duration, boolean repeat) {
        this.imageView = imageView;
        //从TypedArray加载帧资源ID
        frameIds = loadFrameIds(context, drawableId);
        frameDuration = duration;
        //索引数量(默认为0开始,4张图标则为0-3)
        lastFrame = (frameIds.length - 1);
        this.repeat = repeat;
        playBackground(0);
    }

    /**
     * Drawable mode: repeat is not read here, so the chain wraps to frame 0 after every last
     * frame; a firstFrameDuration of 0 or less makes every step wait frameDuration.
     */
    public FrameAnimator(Context context, ImageView imageView, int drawableId, int duration, int firstFrameDuration) {
        this.imageView = imageView;
        //从TypedArray加载帧资源ID
        frameIds = loadFrameIds(context, drawableId);
        frameDuration = duration;
        this.firstFrameDuration = firstFrameDuration;
        //索引数量(默认为0开始,4张图标则为0-3)
        lastFrame = (frameIds.length - 1);
        playDrawables(context, 0);
    }

    //定义循环播放图标
    private void playDrawables(final Context context, final int frame) {
        // The delay is chosen when this step is posted, and loopStarted is true only when the wrap
        // back to frame 0 is posted. With four frames, frameDuration 100 and firstFrameDuration
        // 500, frames 1 to 3 each follow 100 ms apart and frame 0 returns 500 ms after frame 3.
        imageView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // While paused the step is not reposted, so the chain halts, and pendingState 2
                // with pendingFrame is the only record of where drawable playback stopped.
                if (paused) {
                    if (paused) {
                        pendingState = 2;
                        pendingFrame = frame;
                    }
                } else {
                    // Cleared on every run so that only the wrap-around post sees it set.
                    loopStarted = false;
                    if (frame == 0) {
                        if (listener != null) {
                            listener.onStart();
                        }
                    }

                    try {
                        imageView.setImageDrawable(ContextCompat.getDrawable(context, frameIds[frame]));
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                    if (frame == lastFrame) {
                        if (listener != null) {
                            listener.onRepeat();
                        }
                        loopStarted = true;
                        playDrawables(context, 0);
                    } else {
                        playDrawables(context, frame + 1);
                    }
                }
            }
        }, ((loopStarted && firstFrameDuration > 0) ? firstFrameDuration : frameDuration));
    }

    //以背景资源逐帧播放
    private void playBackground(final int frame) {
        imageView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Pending state 4 marks a halt in background mode, with the same frame bookkeeping
                // as drawable mode.
                if (paused) {
                    if (paused) {
                        pendingState = 4;
                        pendingFrame = frame;
                    }
                } else {
                    if (frame == 0) {
                        if (listener != null) {
                            listener.onStart();
                        }
                    }

                    try {
                        imageView.setBackgroundResource(frameIds[frame]);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                    if (frame == lastFrame) {
                        if (repeat) {
                            if (listener != null) {
                                listener.onRepeat();
                            }
                            playBackground(0);
                        } else {
                            if (listener != null) {
                                listener.onComplete();
                            }
                        }
                    } else {
                        playBackground(frame + 1);
                    }
                }
            }
        }, frameDuration);
    }

    //定义加载播放对象的序号
    private int[] loadFrameIds(Context context, int drawableId) {
        Resources resources = context.getResources();
        TypedArray typedArray = resources.obtainTypedArray(drawableId);
        // An entry that is not a resource reference comes back as 0 from getResourceId.
        int framesAmount = typedArray.length();
        int[] frameIds = new int[framesAmount];
        for (int i = 0; i < framesAmount; i++) {
            frameIds[i] = typedArray.getResourceId(i, 0);
        }

        typedArray.recycle();
        return frameIds;
    }

    //定义帧监听器
    public interface FrameListener {
        void onStart();

        void onRepeat();

        void onComplete();
    }
}

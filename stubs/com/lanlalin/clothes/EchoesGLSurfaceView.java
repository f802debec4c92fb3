/*
 * A plain Android view that draws only a fixed background colour. Dress calls write straight into
 * the renderer, while touches, size changes and idle changes are queued as tasks. Because each
 * handler writes into the renderer, setEchoesRenderer must be called before any dress call or
 * queued event runs, or they throw NullPointerException.
 */
package com.lanlalin.clothes;

import android.content.Context;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

/**
 * Plain stand-in for the dress preview's GL view (the native engine and its renderer are not rebuilt):
 * a plain view that takes the calls the shop and profile screens make. Touches, size and idle
 * changes go through the first commit's task classes onto the event queue, which runs on the UI
 * thread; dress changes are handed to the stand-in renderer. The first time it is attached it tells its
 * EchoesMainHandler that the engine is ready, as the engine did after loading the preview.
 */
public class EchoesGLSurfaceView extends View {
    private final EchoesEventQueue queue = new EchoesEventQueue();
    private EchoesRenderer renderer;
    private EchoesMainHandler mainHandler;
    private boolean engineStarted;

    public EchoesGLSurfaceView(Context context) {
        super(context);
        setBackgroundColor(Color.rgb(58, 64, 80));
    }

    public void setEchoesRenderer(EchoesRenderer echoesRenderer) {
        renderer = echoesRenderer;
    }

    public void setMainHandler(EchoesMainHandler handler) {
        mainHandler = handler;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        if (mainHandler != null) {
            mainHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mainHandler != null && !engineStarted) {
            engineStarted = true;
            mainHandler.engineReady();
        }
    }

    /**
     * Unlike Android's GLSurfaceView.queueEvent, which runs the event on its render thread, this
     * adds the event to the queue and posts a ViewUpdateTask to the UI thread. The first posted
     * task drains everything queued so far, so tasks posted after it may find the queue empty.
     */
    void queueEvent(Runnable event) {
        queue.add(event);
        post(ViewUpdateTask.create(queue));
    }

    public void changeBackgroundImage(String image) {
        renderer.background = image;
    }

    public void changeParts(String part, String id) {
        renderer.parts.put(part, id);
    }

    public void changeSex(int sex) {
        renderer.sex = sex;
    }

    public void changeSkinColor(float r, float g, float b, float a) {
        renderer.skinColor = new float[]{r, g, b, a};
    }

    public void changeChangeDefaultIdle(int index) {
        queueEvent(ChangeDefaultIdleTask.create(this, index));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        queueEvent(SizeChangedTask.create(this, w, h));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int count = event.getPointerCount();
        int[] ids = new int[count];
        float[] xs = new float[count];
        float[] ys = new float[count];
        for (int i = 0; i < count; i++) {
            ids[i] = event.getPointerId(i);
            xs[i] = event.getX(i);
            ys[i] = event.getY(i);
        }
        int index = event.getActionIndex();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_POINTER_DOWN:
                queueEvent(PointerDownTask.create(this, ids[index], xs[index], ys[index]));
                break;
            case MotionEvent.ACTION_DOWN:
                queueEvent(TouchDownTask.create(this, ids[0], xs[0], ys[0]));
                break;
            case MotionEvent.ACTION_MOVE:
                queueEvent(TouchMoveTask.create(this, ids, xs, ys));
                break;
            case MotionEvent.ACTION_POINTER_UP:
                queueEvent(PointerUpTask.create(this, ids[index], xs[index], ys[index]));
                break;
            case MotionEvent.ACTION_UP:
                queueEvent(TouchUpTask.create(this, ids[0], xs[0], ys[0]));
                break;
            case MotionEvent.ACTION_CANCEL:
                queueEvent(TouchCancelTask.create(this, ids, xs, ys));
                break;
            default:
                break;
        }
        return true;
    }

    void handlePointerDown(int id, float x, float y) {
        renderer.touch();
    }

    void handleTouchDown(int id, float x, float y) {
        renderer.touch();
    }

    void handleTouchMove(int[] ids, float[] xs, float[] ys) {
        renderer.touch();
    }

    void handlePointerUp(int id, float x, float y) {
        renderer.touch();
    }

    void handleTouchUp(int id, float x, float y) {
        renderer.touch();
    }

    void handleTouchCancel(int[] ids, float[] xs, float[] ys) {
        renderer.touch();
    }

    void handleSizeChanged(int width, int height) {
        renderer.width = width;
        renderer.height = height;
    }

    void handleChangeDefaultIdle(int index) {
        renderer.idle = index;
    }
}

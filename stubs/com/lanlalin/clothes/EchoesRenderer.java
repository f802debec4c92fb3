package com.lanlalin.clothes;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Plain stand-in for the dress preview's renderer (the native engine is not rebuilt): it draws no
 * character; it only keeps what the preview was told to show (sex, background, parts, skin colour,
 * idle pose, size) and the touches it was given.
 */
public class EchoesRenderer {
    final Map<String, String> parts = new LinkedHashMap<>();
    String background;
    int sex;
    int idle;
    int width;
    int height;
    float[] skinColor;
    int touches;

    public EchoesRenderer(Context context, String flavor) {
    }

    void touch() {
        touches++;
    }
}

package org.fmod;

import android.content.Context;

/**
 * Plain stand-in for the FMOD sound library's Java side (part of the game engine, not rebuilt): the
 * engine's audio is not there, so init only keeps the context and close lets it go.
 */
public final class FMOD {
    private static Context context;

    private FMOD() {
    }

    public static void init(Context appContext) {
        context = appContext;
    }

    public static void close() {
        context = null;
    }
}

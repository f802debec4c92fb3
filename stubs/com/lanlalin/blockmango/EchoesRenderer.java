package com.lanlalin.blockmango;

import android.content.Context;

/**
 * Plain stand-in for the game engine's renderer (the native engine is not rebuilt): it draws nothing
 * and, with no game server, has no ping to report.
 */
public class EchoesRenderer {
    private final Context context;
    private final String flavor;

    public EchoesRenderer(Context context, String flavor) {
        this.context = context;
        this.flavor = flavor;
    }

    /** Milliseconds to the game server; 0 as no server is reached. */
    public static int getPing() {
        return 0;
    }
}

// Plain stand-in for Google Maps (a device service and renderer, not rebuilt): a map style.
package com.google.android.gms.maps.model;

import android.content.Context;

import java.util.Scanner;

/** The style's JSON, read from a raw resource (Resources.NotFoundException when there is none). */
public final class MapStyleOptions {
    private final String json;

    public MapStyleOptions(String json) {
        this.json = json;
    }

    public static MapStyleOptions loadRawResourceStyle(Context context, int resourceId) {
        try (Scanner scanner = new Scanner(context.getResources().openRawResource(resourceId), "UTF-8")) {
            return new MapStyleOptions(scanner.useDelimiter("\\A").hasNext() ? scanner.next() : "");
        }
    }
}

/*
 * Receives an extraction's outcome: per-file progress, completion, or a numeric error code.
 */
package com.lanlalin.gameblocky.resource.unzip;

public interface UnzipListener {
    void onComplete();

    void onError(int code);

    void onProgress(int current, int total);
}

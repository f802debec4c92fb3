package com.lanlalin.blockymods.utils.compress;

import java.io.File;

/**
 * What ImageCompressor tells about each image it is given: before it starts, the compressed file,
 * or why the image could not be compressed.
 */
public interface CompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}

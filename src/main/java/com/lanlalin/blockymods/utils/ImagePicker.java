package com.lanlalin.blockymods.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.widget.ImageView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;

/**
 * Picks a picture from the gallery (request 1) and crops it to a small square JPEG (request 2), for
 * avatars and tribe icons. The host's onActivityResult sees request 1 with the picked URI and hands
 * it to cropImage; the crop is made here (centre square, CROP_SIZE pixels) into getCropFile(), then
 * the host hears request 2, where getImagePath shows the file and answers its path.
 */
public class ImagePicker {
    public static final int REQUEST_PICK = 1;
    public static final int REQUEST_CROP = 2;
    private static final int CROP_SIZE = 300;
    private static final ImagePicker INSTANCE = new ImagePicker();

    private File cropFile;

    private ImagePicker() {
    }

    public static ImagePicker getInstance() {
        return INSTANCE;
    }

    private static Intent pickIntent() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        return intent;
    }

    public void pickImage(Activity activity) {
        activity.startActivityForResult(pickIntent(), REQUEST_PICK);
    }

    /** The result goes to the fragment. */
    public void pickImage(Activity activity, Fragment fragment) {
        fragment.startActivityForResult(pickIntent(), REQUEST_PICK);
    }

    /** The activity hears request 2 through its own onActivityResult (protected, so called by reflection). */
    public void cropImage(Uri uri, Activity activity) {
        if (crop(activity, uri)) {
            try {
                Method result = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
                result.setAccessible(true);
                result.invoke(activity, REQUEST_CROP, Activity.RESULT_OK, null);
            } catch (ReflectiveOperationException e) {
                Log.e("ImagePicker", "crop result not delivered", e);
            }
        }
    }

    public void cropImage(Uri uri, Fragment fragment) {
        if (crop(fragment.getContext(), uri)) {
            fragment.onActivityResult(REQUEST_CROP, Activity.RESULT_OK, null);
        }
    }

    /** A gallery content URI as a file URI (older systems), or the URI as it is. */
    public Uri convertUri(Context context, Uri uri) {
        String[] column = {MediaStore.Images.Media.DATA};
        try (Cursor cursor = context.getContentResolver().query(uri, column, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) {
                return Uri.fromFile(new File(cursor.getString(0)));
            }
        } catch (RuntimeException e) {
            Log.w("ImagePicker", "no file for " + uri);
        }
        return uri;
    }

    /** Shows the cropped picture in the view and answers its path; null when there is none. */
    public String getImagePath(Context context, ImageView view) {
        if (cropFile == null || !cropFile.isFile()) {
            return null;
        }
        try (InputStream in = new FileInputStream(cropFile)) {
            view.setImageBitmap(BitmapFactory.decodeStream(in));
        } catch (IOException e) {
            return null;
        }
        return cropFile.getAbsolutePath();
    }

    public File getCropFile() {
        return cropFile;
    }

    private boolean crop(Context context, Uri uri) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        try {
            options.inJustDecodeBounds = true;
            decode(context, uri, options);
            options.inSampleSize = 1;
            while (Math.min(options.outWidth, options.outHeight) / (options.inSampleSize * 2) >= CROP_SIZE) {
                options.inSampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            Bitmap picked = decode(context, uri, options);
            if (picked == null) {
                return false;
            }
            int side = Math.min(picked.getWidth(), picked.getHeight());
            Bitmap square = Bitmap.createBitmap(picked, (picked.getWidth() - side) / 2, (picked.getHeight() - side) / 2, side, side);
            Bitmap scaled = Bitmap.createScaledBitmap(square, Math.min(side, CROP_SIZE), Math.min(side, CROP_SIZE), true);
            File file = new File(context.getCacheDir(), "crop_" + System.currentTimeMillis() + ".jpg");
            try (OutputStream out = new FileOutputStream(file)) {
                scaled.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            cropFile = file;
            return true;
        } catch (IOException | RuntimeException e) {
            Log.e("ImagePicker", "cannot crop " + uri, e);
            return false;
        }
    }

    private static Bitmap decode(Context context, Uri uri, BitmapFactory.Options options) throws IOException {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in, null, options);
        }
    }
}

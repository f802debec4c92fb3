package me.iwf.photopicker;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Small replacement for PhotoPicker's pages (not served). Picking: hands over to Android's image
 * chooser (several at once), copies each chosen image into cache/photopicker and answers with the
 * earlier selection plus the new paths, up to the maximum. Preview: shows the current photo and
 * answers with the photos unchanged when left.
 */
public class PhotoPickerActivity extends Activity {
    static final String EXTRA_MAX_COUNT = "MAX_COUNT";
    /**
     * Never read here: the real picker adds a camera cell to its grid when this is true, while
     * this stub leaves capture to whatever the system chooser offers.
     */
    static final String EXTRA_SHOW_CAMERA = "SHOW_CAMERA";
    static final String EXTRA_PREVIEW = "PREVIEW";
    static final String EXTRA_CURRENT_ITEM = "current_item";
    private static final int CHOOSE = 1;

    private ArrayList<String> photos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        photos = getIntent().getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS);
        if (photos == null) {
            photos = new ArrayList<>();
        }
        if (getIntent().getBooleanExtra(EXTRA_PREVIEW, false)) {
            int current = getIntent().getIntExtra(EXTRA_CURRENT_ITEM, 0);
            ImageView image = new ImageView(this);
            if (current >= 0 && current < photos.size()) {
                image.setImageURI(Uri.fromFile(new File(photos.get(current))));
            }
            image.setOnClickListener(v -> finish());
            setContentView(image);
            setResult(RESULT_OK, answer());
        } else if (savedInstanceState == null) {
            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true), CHOOSE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            ArrayList<Uri> uris = new ArrayList<>();
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    uris.add(clip.getItemAt(i).getUri());
                }
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
            int max = getIntent().getIntExtra(EXTRA_MAX_COUNT, 9);
            File dir = new File(getCacheDir(), "photopicker");
            dir.mkdirs();
            for (Uri uri : uris) {
                if (photos.size() >= max) {
                    break;
                }
                File copy = new File(dir, System.currentTimeMillis() + "_" + photos.size() + ".jpg");
                try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(copy)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                    }
                    photos.add(copy.getPath());
                } catch (IOException | NullPointerException e) {
                    copy.delete();
                }
            }
            setResult(RESULT_OK, answer());
        }
        finish();
    }

    private Intent answer() {
        return new Intent().putStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS, photos);
    }
}

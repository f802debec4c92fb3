package me.iwf.photopicker;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;

/**
 * Small replacement for PhotoPicker's picker entry (not served): start() opens PhotoPickerActivity,
 * which lets Android's own image chooser pick, copies the chosen images into the app's cache and
 * returns their paths under KEY_SELECTED_PHOTOS with REQUEST_CODE.
 */
public final class PhotoPicker {
    public static final int REQUEST_CODE = 233;
    public static final String KEY_SELECTED_PHOTOS = "SELECTED_PHOTOS";

    private PhotoPicker() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private int photoCount = 9;
        private boolean showCamera = true;
        private ArrayList<String> selected = new ArrayList<>();

        public Builder setPhotoCount(int count) {
            photoCount = count;
            return this;
        }

        public Builder setShowCamera(boolean show) {
            showCamera = show;
            return this;
        }

        public Builder setSelected(ArrayList<String> paths) {
            selected = paths;
            return this;
        }

        public void start(Activity activity) {
            activity.startActivityForResult(new Intent(activity, PhotoPickerActivity.class)
                    .putExtra(PhotoPickerActivity.EXTRA_MAX_COUNT, photoCount)
                    .putExtra(PhotoPickerActivity.EXTRA_SHOW_CAMERA, showCamera)
                    .putStringArrayListExtra(KEY_SELECTED_PHOTOS, selected), REQUEST_CODE);
        }
    }
}

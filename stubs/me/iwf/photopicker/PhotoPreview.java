package me.iwf.photopicker;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;

/**
 * Small replacement for PhotoPicker's preview entry (not served): start() opens PhotoPickerActivity
 * in preview mode on the given photo; it returns the photos under PhotoPicker.KEY_SELECTED_PHOTOS
 * with REQUEST_CODE.
 */
public final class PhotoPreview {
    public static final int REQUEST_CODE = 666;

    private PhotoPreview() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private ArrayList<String> photos = new ArrayList<>();
        private int currentItem;

        public Builder setPhotos(ArrayList<String> paths) {
            photos = paths;
            return this;
        }

        public Builder setCurrentItem(int position) {
            currentItem = position;
            return this;
        }

        public void start(Activity activity) {
            activity.startActivityForResult(new Intent(activity, PhotoPickerActivity.class)
                    .putExtra(PhotoPickerActivity.EXTRA_PREVIEW, true)
                    .putExtra(PhotoPickerActivity.EXTRA_CURRENT_ITEM, currentItem)
                    .putStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS, photos), REQUEST_CODE);
        }
    }
}

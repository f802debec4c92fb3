/*
 * Exercises ImagePicker's pick-then-crop flow inside a Robolectric activity with native graphics,
 * so real bitmaps are encoded and decoded. Host sends request 1 to cropImage and request 2 to
 * getImagePath, and records the returned path and the image view it filled. One test feeds a
 * picked picture through both steps and checks the saved crop; the other hands cropImage a text
 * file and checks that no crop is delivered.
 */
package com.lanlalin.blockymods.utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The avatar path of the account screens: gallery pick (request 1), then the crop ImagePicker makes
 * itself and hands back to the host as request 2, as AccountModifyDialog and the register detail
 * screen use it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImagePickerTest {

    /** Does what AccountModifyDialog.onActivityResult does. */
    public static class Host extends Activity {
        /**
         * Stays null until a request 2 result arrives, which the second test relies on.
         */
        String shown;
        ImageView head;

        @Override
        protected void onActivityResult(int requestCode, int resultCode, Intent data) {
            if (requestCode == 1) {
                // The picked Uri is passed on, and the crop comes back to this same activity as
                // request 2.
                ImagePicker.getInstance().cropImage(data.getData(), this);
            } else if (requestCode == 2) {
                head = new ImageView(this);
                shown = ImagePicker.getInstance().getImagePath(this, head);
            }
        }
    }

    @Test
    public void aPickedPictureComesBackAsASmallSquareCentreCrop() throws Exception {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        ImagePicker.getInstance().pickImage(host);
        Intent pick = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());

        // 900 x 600: red left and right thirds, a blue middle third (the centre square)
        Bitmap picture = Bitmap.createBitmap(900, 600, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.RED);
        // Columns 150 to 749 are blue: the centred 600 x 600 square of a 900 x 600 picture, with a
        // 150-pixel red band on either side.
        for (int x = 150; x < 750; x++) for (int y = 0; y < 600; y++) picture.setPixel(x, y, Color.BLUE);
        File file = new File(host.getCacheDir(), "picked.png");
        try (OutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(host).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // Running the main looper lets the crop's own result reach onActivityResult as request 2
        // before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(ImagePicker.getInstance().getCropFile().getAbsolutePath(), host.shown);
        Bitmap crop;
        try (InputStream in = new FileInputStream(host.shown)) {
            crop = BitmapFactory.decodeStream(in);
        }
        assertEquals(300, crop.getWidth());
        assertEquals(300, crop.getHeight());
        // The crop is a 300 x 300 square, and x 5 is blue only if the square was taken from the
        // picture's centre rather than its left edge.
        int edge = crop.getPixel(5, 150); // the crop's edge is the picture's blue middle, not red
        assertTrue(Color.blue(edge) > 200 && Color.red(edge) < 60);
        assertEquals(300, host.head.getDrawable().getIntrinsicWidth());
    }

    @Test
    public void somethingThatIsNotAPictureIsNotCropped() throws Exception {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        File file = new File(host.getCacheDir(), "notes.txt");
        try (OutputStream out = new FileOutputStream(file)) {
            out.write("not a picture".getBytes());
        }
        // Kept so the test can show that a failed crop leaves the crop file unchanged.
        File before = ImagePicker.getInstance().getCropFile();

        ImagePicker.getInstance().cropImage(Uri.fromFile(file), host);
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(host.shown);
        assertEquals(before, ImagePicker.getInstance().getCropFile());
    }
}

/*
 * Adds a camera entry to the chat input extension: the icon and title come from the imkit
 * resources, and a tap opens TakingPicturesActivity for a result under request code 24.
 */
package com.lanlalin.imchat.module;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import io.rong.imkit.R;
import io.rong.imkit.RongExtension;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.widget.provider.TakingPicturesActivity;

public class PhotoPlugin implements IPluginModule {

    @Override
    public Drawable obtainDrawable(Context context) {
        return ContextCompat.getDrawable(context, R.drawable.rc_camera_image_selector_selector);
    }

    @Override
    public String obtainTitle(Context context) {
        return context.getString(R.string.rc_camera);
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
        Intent intent = new Intent();
        intent.setClass(currentFragment.getContext(), TakingPicturesActivity.class);
        // Starting the activity from the fragment sends the result back to that fragment's
        // onActivityResult, not to this plugin's.
        currentFragment.startActivityForResult(intent, 24);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }
}

/*
 * Plays a video full screen, with standard media controls, from the path passed in the "videoPath"
 * intent extra. Immersive mode is applied at creation and re-applied whenever the bars return or
 * the window regains focus. The screen closes when playback completes or the close button is
 * tapped, and playback is stopped on destroy.
 */
package com.lanlalin.blockmango;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.MediaController;
import android.widget.VideoView;

import com.lanlalin.game.R;

public class GameVideoActivity extends AppCompatActivity implements MediaPlayer.OnCompletionListener, View.OnClickListener {

    private VideoView mGameVideo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_video);
        toggleHideBar();
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                // Hide the system bars again once they leave fullscreen mode.
                if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                    toggleHideBar();
                }
            }
        });
        findViewById(R.id.btnClose).setOnClickListener(this);
        mGameVideo = (VideoView) findViewById(R.id.gameVideo);
        mGameVideo.setOnCompletionListener(this);
        Intent intent = getIntent();
        int videoType = intent.getIntExtra("videoType", 3);
        String videoPath = intent.getStringExtra("videoPath");
        mGameVideo.setVideoPath(videoPath);
        mGameVideo.setMediaController(new MediaController(this));
        mGameVideo.start();
    }

    /**
     * Does nothing before the window exists, or on API 18 and lower, where
     * SYSTEM_UI_FLAG_IMMERSIVE_STICKY (added in API 19) is unavailable. The LAYOUT flags keep the
     * content laid out as if the bars were hidden, so it does not jump when they appear.
     */
    public void toggleHideBar() {
        if (getWindow() == null || getWindow().getDecorView() == null) {
            return;
        }
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            return;
        }
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        // hide nav bar
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        // hide status bar
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        // bars reappear only transiently on swipe
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnClose) {
            finish();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            toggleHideBar();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    protected void onDestroy() {
        if (mGameVideo.isPlaying()) {
            mGameVideo.stopPlayback();
        }
        super.onDestroy();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        finish();
    }
}

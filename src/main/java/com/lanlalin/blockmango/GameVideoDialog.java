/*
 * Plays a video from the given path in a dialog that hides the navigation bar. The constructor
 * inflates the layout, wires the close button and the video view, and starts playback at once.
 * Playback finishing, the close button, the back key and a touch outside all lead to cancel, which
 * reaches the overridden dismiss that stops the player before closing.
 */
package com.lanlalin.blockmango;

import android.content.Context;
import android.media.MediaPlayer;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.MediaController;
import android.widget.VideoView;

import com.lanlalin.common.dialog.HideNavigationBarDialog;
import com.lanlalin.game.R;

public class GameVideoDialog extends HideNavigationBarDialog implements MediaPlayer.OnCompletionListener, View.OnClickListener {

    private VideoView mVideoView;

    public GameVideoDialog(@NonNull Context context,int animationStyle, String url) {
        super(context);
        initView(animationStyle, url);
    }

    private void initView(int animationStyle, String url) {
        // Inflated with a null parent, so the layout root's own layout params are not applied; the
        // context field is inherited from the parent dialog class.
        View view = LayoutInflater.from(context).inflate(R.layout.activity_game_video, null);
        setCanceledOnTouchOutside(true);
        setContentView(view);
        view.findViewById(R.id.btnClose).setOnClickListener(this);
        mVideoView = (VideoView) view.findViewById(R.id.gameVideo);
        mVideoView.setOnCompletionListener(this);
        mVideoView.setMediaController(new MediaController(context));
        mVideoView.setVideoPath(url);
        mVideoView.start();
    }


    @Override
    public void onCompletion(MediaPlayer mp) {
        cancel();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnClose) {
            cancel();
        }
    }

    @Override
    public void dismiss() {
        try {
            // The player is stopped only while it is playing; any exception from stopping or from
            // super.dismiss is printed and swallowed, so a failure here never reaches the caller.
            if (mVideoView!=null && mVideoView.isPlaying()){
                mVideoView.stopPlayback();
            }
            super.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        cancel();
    }

}

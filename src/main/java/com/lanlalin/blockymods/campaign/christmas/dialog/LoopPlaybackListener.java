/*
 * A single shared, stateless MediaPlayer completion listener. It hands the finished player to
 * VideoDialog.loopPlayback, which restarts playback and turns on looping.
 */
package com.lanlalin.blockymods.campaign.christmas.dialog;

import android.media.MediaPlayer;

final class LoopPlaybackListener implements MediaPlayer.OnCompletionListener{

    private static final LoopPlaybackListener INSTANCE = new LoopPlaybackListener();
    private LoopPlaybackListener(){}

    public static MediaPlayer.OnCompletionListener getInstance(){
        return INSTANCE;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        VideoDialog.loopPlayback(mediaPlayer);
    }
}

/*
 * A full-screen dialog that plays a video from a path or URL inside a data-bound layout and
 * exposes a stop command and a confirm command. The constructor sets the button label, inflates
 * the layout with the dialog itself as view model, and then prepares and starts the video.
 * Completion goes through the shared LoopPlaybackListener back to loopPlayback, so the video
 * repeats. stopAndDismiss halts playback before closing, while confirmAndDismiss notifies the
 * optional click listener and closes without stopping the video itself.
 */
package com.lanlalin.blockymods.campaign.christmas.dialog;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.media.MediaPlayer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.MediaController;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.databinding.ChristmasVideoDialogBinding;
import com.lanlalin.blockymods.interfaces.OnViewClickListener;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.dialog.FullScreenDialog;

public class VideoDialog extends FullScreenDialog {

    /**
     * Optional; confirmAndDismiss skips the callback when this is null.
     */
    private OnViewClickListener clickListener;
    private ChristmasVideoDialogBinding binding;

    public ReplyCommand stopCommand = new ReplyCommand<>(StopAndDismissCommand.of(this));
    public ReplyCommand confirmCommand = new ReplyCommand<>(ConfirmAndDismissCommand.of(this));

    public ObservableField<String> buttonText = new ObservableField<>("");

    public VideoDialog(@NonNull Context context, @Nullable String buttonText, String videoPath) {
        super(context);

        // A null or empty label falls back to the R.string.sure resource.
        this.buttonText.set(TextUtils.isEmpty(buttonText) ? context.getString(R.string.sure) : buttonText);
        initView();
        // Must run after initView, because initVideo reads binding, which stays null until the
        // layout is inflated.
        initVideo(videoPath);
    }

    public void initView() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_christmas_video, null, false);
        binding.setViewModel(this);
        setContentView(binding.getRoot());
    }

    private void initVideo(String url) {
        binding.videoView.setMediaController(new MediaController(context));
        binding.videoView.setVideoPath(url);
        binding.videoView.setOnCompletionListener(LoopPlaybackListener.getInstance());
        binding.videoView.start();
    }

    // Restarts the finished video and keeps it looping
    static void loopPlayback(MediaPlayer player){
        if(player != null) {
            player.start();
            player.setLooping(true);
        }
    }

    public VideoDialog setClickListener(OnViewClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    final void stopAndDismiss(){
        try {
            // The try block covers stopPlayback; any exception is only printed, and the dialog is
            // still closed below.
            if (binding.videoView != null && binding.videoView.isPlaying()) {
                binding.videoView.stopPlayback();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if(this.isShowing())
            cancel();
    }

    final void confirmAndDismiss(){
        if(clickListener != null){
            clickListener.onClick();
        }

        if(this.isShowing())
            cancel();
    }
}

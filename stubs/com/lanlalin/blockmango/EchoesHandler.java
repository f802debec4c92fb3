package com.lanlalin.blockmango;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;
import android.widget.EditText;

/**
 * Plain stand-in for the game engine's UI-thread handler (the native engine is not rebuilt): shows
 * the dialogs the game screen asks for (1: message, 2: text input, whose text has no engine to go
 * to), and on 4 (resources copied) takes the loading view away, where the engine would start the game.
 */
public class EchoesHandler extends Handler {
    private final EchoesActivity activity;

    public EchoesHandler(EchoesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (activity.isFinishing()) {
            return;
        }
        switch (msg.what) {
            case 1:
                DialogMessage dialog = (DialogMessage) msg.obj;
                new AlertDialog.Builder(activity).setTitle(dialog.title).setMessage(dialog.message)
                        .setPositiveButton(android.R.string.ok, null).show();
                break;
            case 2:
                EditBoxMessage box = (EditBoxMessage) msg.obj;
                EditText input = new EditText(activity);
                input.setText(box.content);
                input.setInputType(box.inputMode);
                new AlertDialog.Builder(activity).setTitle(box.title).setView(input)
                        .setPositiveButton(android.R.string.ok, null).show();
                break;
            case 4:
                activity.RemoveLoadingView();
                break;
            default:
                break;
        }
    }

    public static class CopyComplete {
    }

    public static class DialogMessage {
        public final String title;
        public final String message;

        public DialogMessage(String title, String message) {
            this.title = title;
            this.message = message;
        }
    }

    public static class EditBoxMessage {
        public final String title;
        public final String content;
        public final int size;
        public final int maxSize;
        public final int inputMode;
        public final int inputFlag;

        public EditBoxMessage(String title, String content, int size, int maxSize, int inputMode, int inputFlag) {
            this.title = title;
            this.content = content;
            this.size = size;
            this.maxSize = maxSize;
            this.inputMode = inputMode;
            this.inputFlag = inputFlag;
        }
    }
}

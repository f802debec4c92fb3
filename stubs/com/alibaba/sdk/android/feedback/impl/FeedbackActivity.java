/*
 * A sent message is only appended to the conversation stored in this device's shared preferences
 * and goes to no service, unlike the real feedback page, which sends it to Alibaba's feedback
 * service.
 */
package com.alibaba.sdk.android.feedback.impl;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Small replacement for Alibaba's feedback page (not served): shows the conversation kept on the
 * device, marks its replies read, and adds what the user sends (signed with the nick and contact
 * set through FeedbackAPI).
 */
public class FeedbackActivity extends Activity {

    private TextView conversation;
    private SharedPreferences prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefs = FeedbackAPI.prefs(this);
        prefs.edit().putInt(FeedbackAPI.KEY_READ, FeedbackAPI.replyCount(prefs)).apply();

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        if (FeedbackAPI.backIcon != 0) {
            ImageView back = new ImageView(this);
            back.setImageResource(FeedbackAPI.backIcon);
            back.setOnClickListener(v -> finish());
            root.addView(back);
        }
        conversation = new TextView(this);
        conversation.setText(prefs.getString(FeedbackAPI.KEY_MESSAGES, ""));
        root.addView(conversation, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        final EditText input = new EditText(this);
        root.addView(input);
        Button send = new Button(this);
        send.setText(android.R.string.ok);
        send.setOnClickListener(v -> {
            String text = input.getText().toString().trim();
            if (text.isEmpty()) {
                return;
            }
            String old = prefs.getString(FeedbackAPI.KEY_MESSAGES, "");
            String line = "> " + FeedbackAPI.userNick + " (" + FeedbackAPI.contactInfo + "): " + text.replace('\n', ' ');
            String all = old.isEmpty() ? line : old + "\n" + line;
            prefs.edit().putString(FeedbackAPI.KEY_MESSAGES, all).apply();
            conversation.setText(all);
            input.setText("");
        });
        root.addView(send);
        setContentView(root);
    }
}

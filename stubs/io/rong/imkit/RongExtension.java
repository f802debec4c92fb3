// Stands in for the RongCloud IM library (not served by any registry): written from this project's callers.
package io.rong.imkit;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

/**
 * The chat screen's input: a text field with its send button, and a row with the plugins of every
 * registered extension module.
 */
public class RongExtension extends LinearLayout {

    public interface OnSendListener {
        void onSend(String text);
    }

    private EditText input;
    private LinearLayout plugins;

    public RongExtension(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        inflate(context, R.layout.rc_ext_input, this);
        input = findViewById(R.id.rc_edit_text);
        plugins = findViewById(R.id.rc_plugins);
    }

    public void setup(final Fragment fragment, Conversation.ConversationType type, final OnSendListener listener) {
        findViewById(R.id.rc_send).setOnClickListener(v -> {
            String text = input.getText().toString();
            if (text.trim().length() > 0) {
                input.setText("");
                listener.onSend(text);
            }
        });
        plugins.removeAllViews();
        for (IExtensionModule module : RongExtensionManager.getInstance().getExtensionModules()) {
            for (final IPluginModule plugin : module.getPluginModules(type)) {
                Button button = new Button(getContext());
                button.setText(plugin.obtainTitle(getContext()));
                button.setCompoundDrawablesWithIntrinsicBounds(null, plugin.obtainDrawable(getContext()), null, null);
                button.setOnClickListener(v -> plugin.onClick(fragment, this));
                plugins.addView(button);
            }
        }
    }
}

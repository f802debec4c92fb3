package com.lanlalin.common.binding.adapter;

import android.databinding.BindingAdapter;
import android.widget.CheckBox;

import com.lanlalin.common.command.ReplyCommand;

public final class CheckBoxBindingAdapters {

    private CheckBoxBindingAdapters() {
    }

    /**
     * Runs command with the new checked state. With userOnly, only a change the user makes by
     * pressing the box runs it, not one a binding makes in code.
     */
    @BindingAdapter(value = {"onCheckedChangeCommand", "userOnly"}, requireAll = false)
    public static void onCheckedChangeListener(CheckBox checkBox, final ReplyCommand<Boolean> command,
                                               final boolean userOnly) {
        checkBox.setOnCheckedChangeListener(command == null ? null : (button, checked) -> {
            if (!userOnly || button.isPressed()) {
                command.execute(checked);
            }
        });
    }
}

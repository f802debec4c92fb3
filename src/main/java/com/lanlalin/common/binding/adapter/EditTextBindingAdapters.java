/*
 * Binding adapters that connect an EditText to ReplyCommands: a text watcher for each change
 * phase, the keyboard's search key, and a request for focus with the keyboard. The watchers map is
 * the only state, and it lets each new binding pass replace the earlier watcher instead of adding
 * to it. Its weak keys let an entry disappear once its view is no longer referenced.
 */
package com.lanlalin.common.binding.adapter;

import android.content.Context;
import android.databinding.BindingAdapter;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.lanlalin.common.command.ReplyCommand;

import java.util.Map;
import java.util.WeakHashMap;

public final class EditTextBindingAdapters {
    /** The watcher editTextCommand put on each view, taken off when it sets a new one. */
    private static final Map<EditText, TextWatcher> watchers = new WeakHashMap<>();

    private EditTextBindingAdapters() {
    }

    /** Runs each command with the text: before, during and after each change. */
    @BindingAdapter(value = {"beforeTextChangedCommand", "onTextChangedCommand", "afterTextChangedCommand"},
            requireAll = false)
    public static void editTextCommand(EditText editText, final ReplyCommand beforeTextChangedCommand,
                                       final ReplyCommand onTextChangedCommand,
                                       final ReplyCommand<String> afterTextChangedCommand) {
        // Data binding calls this adapter again whenever a bound command changes. Without removing
        // the old watcher, every change would add one more, and each command would then run once
        // per watcher.
        TextWatcher old = watchers.remove(editText);
        if (old != null) {
            editText.removeTextChangedListener(old);
        }
        TextWatcher watcher = new TextWatcher() {
            @Override
            @SuppressWarnings("unchecked")
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (beforeTextChangedCommand != null) {
                    // Only the full text before the change is passed, and the start, count and
                    // after values are dropped.
                    beforeTextChangedCommand.execute(s.toString());
                }
            }

            @Override
            @SuppressWarnings("unchecked")
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (onTextChangedCommand != null) {
                    onTextChangedCommand.execute(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (afterTextChangedCommand != null) {
                    afterTextChangedCommand.execute(s.toString());
                }
            }
        };
        editText.addTextChangedListener(watcher);
        watchers.put(editText, watcher);
    }

    /** Runs command with the text when the keyboard's search key is pressed. */
    @BindingAdapter("onSoftKeySearchCommand")
    @SuppressWarnings("unchecked")
    public static void onSoftKeySearchCommand(EditText editText, final ReplyCommand command) {
        // A null command removes any earlier listener instead of leaving a stale one.
        editText.setOnEditorActionListener(command == null ? null : (view, actionId, event) -> {
            // Returning false for other actions lets the editor's default handling run, such as
            // moving to the next field.
            if (actionId != EditorInfo.IME_ACTION_SEARCH) {
                return false;
            }
            command.execute(view.getText().toString());
            return true;
        });
    }

    /** Gives the field the focus and the keyboard when needFocus is true. */
    @BindingAdapter("requestFocus")
    public static void requestFocusCommand(EditText editText, Boolean needFocus) {
        if (needFocus != null && needFocus) {
            editText.requestFocus();
            // Places the cursor after the last character so that typing continues the existing
            // text.
            editText.setSelection(editText.getText().length());
            InputMethodManager input = (InputMethodManager) editText.getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            if (input != null) {
                input.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
            }
        }
    }
}

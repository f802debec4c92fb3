package com.lanlalin.common.binding.adapter;

import android.databinding.BindingAdapter;
import android.widget.RadioGroup;

import com.lanlalin.common.command.ReplyCommand;

public final class RadioGroupBindingAdapters {

    private RadioGroupBindingAdapters() {
    }

    /** Checks the button whose id is checkedId (none when 0), and runs command on each change. */
    @BindingAdapter(value = {"onCheckedChangeCommand", "checkedId"}, requireAll = false)
    public static void onCheckedChangeListener(RadioGroup group, final ReplyCommand<CheckedDataWrapper> command,
                                               int checkedId) {
        if (checkedId != 0 && group.getCheckedRadioButtonId() != checkedId && group.findViewById(checkedId) != null) {
            group.check(checkedId);
        }
        group.setOnCheckedChangeListener(command == null ? null
                : (RadioGroup.OnCheckedChangeListener) (radioGroup, id) -> command.execute(new CheckedDataWrapper(id)));
    }

    /** A change of a RadioGroup: the id of the button now checked. */
    public static class CheckedDataWrapper {
        private final int checkedId;

        public CheckedDataWrapper(int checkedId) {
            this.checkedId = checkedId;
        }

        public int getCheckedId() {
            return checkedId;
        }
    }
}

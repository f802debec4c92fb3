/*
 * Adapts DressRadioGroup's tab-change callback to a ReplyCommand by forwarding each new tab to
 * notifyTabChange. That method skips the call when the command is null.
 */
package com.lanlalin.blockymods.binding.adapter;

import com.lanlalin.blockymods.view.widget.DressRadioGroup;
import com.lanlalin.common.command.ReplyCommand;

final class DressTabChangeListener implements DressRadioGroup.TabChangeListener {
    private final ReplyCommand command;

    private DressTabChangeListener(ReplyCommand command) {
        this.command = command;
    }

    /**
     * Constructor is private, so this factory is the only way to build one.
     */
    public static DressRadioGroup.TabChangeListener create(ReplyCommand command) {
        return new DressTabChangeListener(command);
    }

    @Override
    public void onTabChanged(DressRadioGroup.Tab tab) {
        DressRadioGroupBindAdapters.notifyTabChange(this.command, tab);
    }
}

/*
 * Adapts VipRadioGroup's level-change callback to a ReplyCommand by forwarding each new level to
 * notifyLevelChange. That method skips the call when the command is null.
 */
package com.lanlalin.blockymods.binding.adapter;

import com.lanlalin.blockymods.view.widget.VipRadioGroup;
import com.lanlalin.common.command.ReplyCommand;

final class VipLevelChangeListener implements VipRadioGroup.LevelChangeListener {
    private final ReplyCommand command;

    private VipLevelChangeListener(ReplyCommand command) {
        this.command = command;
    }

    /**
     * Constructor is private, so this factory is the only way to build one.
     */
    public static VipRadioGroup.LevelChangeListener create(ReplyCommand command) {
        return new VipLevelChangeListener(command);
    }

    @Override
    public void onLevelChanged(VipRadioGroup.Level level) {
        VipRadioGroupBindAdapters.notifyLevelChange(command, level);
    }
}

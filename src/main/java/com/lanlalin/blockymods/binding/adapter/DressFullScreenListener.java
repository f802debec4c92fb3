/*
 * Adapts DressRadioGroup's full-screen callback to a ReplyCommand. The command may be null, since
 * notifyFullScreen skips execution in that case.
 */
package com.lanlalin.blockymods.binding.adapter;

import com.lanlalin.blockymods.view.widget.DressRadioGroup;
import com.lanlalin.common.command.ReplyCommand;

final class DressFullScreenListener implements DressRadioGroup.FullScreenListener {
    private final ReplyCommand command;

    private DressFullScreenListener(ReplyCommand command) {
        this.command = command;
    }

    /**
     * Private construction; the only way in is this factory, which returns the interface type.
     */
    public static DressRadioGroup.FullScreenListener create(ReplyCommand command){
        return new DressFullScreenListener(command);
    }

    @Override
    public void onFullScreenChanged(boolean isFull) {
        DressRadioGroupBindAdapters.notifyFullScreen(this.command, isFull);
    }
}

/*
 * Binding adapters for VipRadioGroup. The command setter wraps the command in
 * VipLevelChangeListener, which reports each level change back through notifyLevelChange.
 */
package com.lanlalin.blockymods.binding.adapter;

import com.lanlalin.blockymods.view.widget.VipRadioGroup;
import com.lanlalin.common.command.ReplyCommand;

public class VipRadioGroupBindAdapters {

    public static void setLevelChangeCommand(VipRadioGroup vipRadioGroup, ReplyCommand<VipRadioGroup.Level> command){
        vipRadioGroup.setLevelChangeListener(VipLevelChangeListener.create(command));
    }

    public static void selectLevel(VipRadioGroup vipRadioGroup, VipRadioGroup.Level level){
        vipRadioGroup.selectTab(level);
    }

    public static void setEnableLevel(VipRadioGroup vipRadioGroup, int enableLevel){
        vipRadioGroup.setEnableLevelTab(enableLevel);
    }

    /**
     * Package-private so VipLevelChangeListener can call it; a null command is skipped.
     */
    static void notifyLevelChange(ReplyCommand replyCommand, VipRadioGroup.Level level){
        if(replyCommand != null){
            replyCommand.execute(level);
        }
    }

}

/*
 * Binding adapters for DressRadioGroup. The two command setters wrap a ReplyCommand in
 * DressTabChangeListener or DressFullScreenListener, which call back into notifyTabChange or
 * notifyFullScreen here when the group reports a change. Those notify methods skip null commands,
 * so binding a null command installs a listener that does nothing. The remaining methods pass
 * selection and full-screen state straight to the group, or toggle a show/hide pair of parts from
 * a boolean.
 */
package com.lanlalin.blockymods.binding.adapter;

import com.lanlalin.blockymods.view.widget.DressRadioGroup;
import com.lanlalin.common.command.ReplyCommand;

public class DressRadioGroupBindAdapters {

    /**
     * Each call installs a new listener that replaces the group's existing one.
     */
    public static void setTabChangeCommand(final DressRadioGroup dressRadioGroup, ReplyCommand<DressRadioGroup.Tab> command) {
        dressRadioGroup.setTabChangeListener(DressTabChangeListener.create(command));
    }

    public static void setFullScreenCommand(final DressRadioGroup dressRadioGroup, ReplyCommand<Boolean> command) {
        dressRadioGroup.setFullScreenListener(DressFullScreenListener.create(command));
    }

    public static void selectTab(DressRadioGroup dressRadioGroup, DressRadioGroup.Tab tab) {
        dressRadioGroup.selectTab(tab);
    }

    public static void setFullScreenCheck(DressRadioGroup dressRadioGroup, boolean isFullScreen) {
        dressRadioGroup.setFullScreenCheck(isFullScreen);
    }

    /**
     * True shows the current-item part and false hides it; the money-type and show-all setters
     * below follow the same pattern.
     */
    public static void setCurrentVisible(DressRadioGroup dressRadioGroup, boolean isVisible) {
        if (isVisible) {
            dressRadioGroup.showCurrent();
        } else {
            dressRadioGroup.hideCurrent();
        }
    }

    public static void setMoneyTypeVisible(DressRadioGroup dressRadioGroup, boolean isVisible) {
        if (isVisible) {
            dressRadioGroup.showMoneyType();
        } else {
            dressRadioGroup.hideMoneyType();
        }
    }

    public static void setShowAllVisible(DressRadioGroup dressRadioGroup, boolean isVisible) {
        if (isVisible) {
            dressRadioGroup.showCbShowAll();
        } else {
            dressRadioGroup.hideCbShowAll();
        }
    }

    /**
     * Package-private so that the listener classes in this package can reach it; a null command is
     * skipped.
     */
    static void notifyFullScreen(ReplyCommand replyCommand, boolean isFull){
        if (replyCommand != null) {
            replyCommand.execute(isFull);
        }
    }

    static void notifyTabChange(ReplyCommand replyCommand, DressRadioGroup.Tab tab){
        if(replyCommand != null){
            replyCommand.execute(tab);
        }
    }

}

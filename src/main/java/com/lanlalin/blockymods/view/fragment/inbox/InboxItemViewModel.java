/*
 * Wraps one mail for the inbox list and hands this instance to the click action, so a tap reaches
 * onItemClick.
 */
package com.lanlalin.blockymods.view.fragment.inbox;

import android.content.Context;
import android.os.Bundle;

import com.lanlalin.blockymods.entity.MailInfo;
import com.lanlalin.blockymods.view.fragment.inboxdetail.InboxDetailFragment;
import com.lanlalin.common.base.viewmodel.ListItemViewModel;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.utils.TemplateUtils;

/**
 * One mail of the inbox; a tap opens the mail (InboxDetailFragment reads it from "inbox.detail.info").
 */
public class InboxItemViewModel extends ListItemViewModel<MailInfo> {

    /**
     * Initialized after the superclass constructor has run, so the mail is already stored when the
     * action is created.
     */
    public ReplyCommand onItemClickCommand = new ReplyCommand(InboxItemClickAction.create(this));

    public InboxItemViewModel(Context context, MailInfo mail) {
        super(context, mail);
    }

    public MailInfo getMail() {
        return item;
    }

    void onItemClick() {
        Bundle bundle = new Bundle();
        // The whole mail goes into the bundle as a Serializable under this key, and its title
        // becomes the page title.
        bundle.putSerializable("inbox.detail.info", item);
        TemplateUtils.startTemplate(context, InboxDetailFragment.class, item.getTitle(), bundle);
    }
}

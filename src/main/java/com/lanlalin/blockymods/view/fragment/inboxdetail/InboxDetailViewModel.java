package com.lanlalin.blockymods.view.fragment.inboxdetail;

import android.content.Context;
import android.databinding.ObservableField;

import com.lanlalin.blockymods.entity.Attachment;
import com.lanlalin.common.base.viewmodel.ListItemViewModel;

/**
 * One attachment of a mail. quantity is the mail's status, shared by all its attachments (2: the
 * attachments are claimed, which the row shows over the icon).
 */
public class InboxDetailViewModel extends ListItemViewModel<Attachment> {

    public ObservableField<Integer> quantity;

    public InboxDetailViewModel(Context context, Attachment attachment, ObservableField<Integer> status) {
        super(context, attachment);
        this.quantity = status;
    }

    public Attachment getAttachment() {
        return item;
    }
}

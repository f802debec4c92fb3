/*
 * Feeds a fixed attachment list into DataListModel without any network request. onLoad hands back
 * the list given to the constructor, and each Attachment becomes an InboxDetailViewModel bound to
 * item_inbox_detail_attachment. The status field is passed unchanged to each row, so the rows
 * follow the detail screen's claim state.
 */
package com.lanlalin.blockymods.view.fragment.inboxdetail;

import android.content.Context;
import android.databinding.ObservableField;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.Attachment;
import com.lanlalin.common.BR;
import com.lanlalin.common.base.viewmodel.ListItemViewModel;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.widget.rv.datarv.DataListModel;

import java.util.List;

/**
 * 邮件附件（邮件详情）
 */
public class AttachmentListModel extends DataListModel<Attachment> {

    /**
     * Returned as is by onLoad. InboxDetailScreenViewModel passes a new empty list when the mail
     * has no attachments, so the no_data tip shows.
     */
    private List<Attachment> attachments;
    /**
     * Shared with InboxDetailScreenViewModel and passed to every row, so setting it to 2 there reaches
     * each attachment row.
     */
    private ObservableField<Integer> status;

    @Override
    public ListItemViewModel getItemViewModel(Attachment item) {
        return createItemViewModel(item);
    }

    public AttachmentListModel(Context context, int emptyTipResId, List<Attachment> attachments, ObservableField<Integer> status) {
        super(context, emptyTipResId);
        this.attachments = attachments;
        this.status = status;
    }

    @Override
    public void onBind(me.tatarka.bindingcollectionadapter.ItemView itemBinding, int pos, ListItemViewModel item) {
        // Every row uses one variable and one layout, consistent with the single view type below.
        itemBinding.set(BR.InboxDetailAttachmentViewModel, R.layout.item_inbox_detail_attachment);
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    public ListItemViewModel<Attachment> createItemViewModel(Attachment object) {
        return new InboxDetailViewModel(context, object, status);
    }

    @Override
    public void onLoad(final OnResponseListener<List<Attachment>> listener) {
        // Completes synchronously with the stored list; this load never reports an error.
        listener.onSuccess(attachments);
    }
}

/*
 * Supplies the inbox list to DataListModel. onLoad fetches the mail list from the server, and each
 * MailInfo becomes an InboxItemViewModel bound to item_inbox_view. getRefreshToken names the
 * Messenger token on which InboxRepository and the detail screen send RefreshMsg after mail
 * changes. Every successful load also publishes, on the new-email token that checkNewEmail uses
 * too, whether any status-1 mail exists.
 */
package com.lanlalin.blockymods.view.fragment.inbox;

import android.content.Context;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.MailInfo;
import com.lanlalin.blockymods.web.UserRequests;
import com.lanlalin.common.BR;
import com.lanlalin.common.base.viewmodel.ListItemViewModel;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.common.widget.rv.datarv.DataListModel;

import java.util.List;

/**
 * 邮件列表
 */
public class InboxListModel extends DataListModel<MailInfo> {

    @Override
    public ListItemViewModel getItemViewModel(MailInfo item) {
        return createItemViewModel(item);
    }

    public InboxListModel(Context context, int emptyTipResId) {
        super(context, emptyTipResId);
    }

    @Override
    public void onBind(me.tatarka.bindingcollectionadapter.ItemView itemBinding, int pos, ListItemViewModel item) {
        // Every row gets the same variable and layout whatever pos is, which matches the single
        // view type reported below.
        itemBinding.set(BR.InboxItemViewModel, R.layout.item_inbox_view);
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    public ListItemViewModel<MailInfo> createItemViewModel(MailInfo object) {
        return new InboxItemViewModel(context, object);
    }

    @Override
    public void onLoad(final OnResponseListener<List<MailInfo>> listener) {
        UserRequests.getMailList(context, new OnResponseListener<List<MailInfo>>(){
            @Override
            public void onSuccess(List<MailInfo> result) {
                //存在状态为1的邮件时，通知有新邮件
                int count = 0;
                // Example: statuses 1, 2, 1 give count 2, so true is sent. An empty result gives 0
                // and sends false.
                for (MailInfo mailInfo : result) {
                    if (mailInfo.getStatus() == 1)
                        count ++;
                }
                Messenger.getDefault().send(count > 0, "token.is.has.new.email");
                listener.onSuccess(result);
            }

            @Override
            public void onError(int code, String message) {
                // Failures are passed through unchanged and publish no new-email flag, so the last
                // value sent stays in effect.
                listener.onError(code, message);
            }

            @Override
            public void onServerError(int code) {
                listener.onServerError(code);
            }
        });
    }

    @Override
    public String getRefreshToken() {
        // The same string InboxRepository and InboxDetailScreenViewModel use when they send
        // RefreshMsg after changing mails.
        return "token.refresh.inbox";
    }
}

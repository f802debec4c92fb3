/*
 * Backs the inbox screen. It owns the InboxListModel that the layout binds to, with no_inbox_mail
 * as its empty tip, and runs the delete-received-mails flow behind a two-button confirmation.
 */
package com.lanlalin.blockymods.view.fragment.inbox;

import android.content.Context;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.view.dialog.TwoButtonDialog;
import com.lanlalin.common.base.viewmodel.ViewModel;

public class InboxViewModel extends ViewModel {

    /**
     * Public so the layout binding can reach the list.
     */
    public InboxListModel mailList;
    private Context context;

    public InboxViewModel(Context context) {
        this.context = context;
        mailList = new InboxListModel(context, R.string.no_inbox_mail);
    }

    /**弹出删除邮件的确认框*/
    void showDeleteConfirm() {
        TwoButtonDialog dialog = new TwoButtonDialog(context);
        dialog.setDetails(R.string.email_want_to_delete_email)
                .setSureText(R.string.delete)
                .setConfirmListener(() -> onDeleteReceivedConfirmed())
                .show();
    }

    /**
     * Creates a new InboxRepository on each confirmation; the repository keeps no state, so
     * nothing carries over between runs.
     */
    final void onDeleteReceivedConfirmed() {
        new InboxRepository().deleteReceivedMails(context);
    }
}

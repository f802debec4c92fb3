/*
 * Groups the inbox's server calls and their side effects. deleteMails submits an operation code
 * for a set of mail ids and shows a toast. On every outcome it sends RefreshMsg on the token that
 * InboxListModel returns as its refresh token. deleteReceivedMails first loads the list, then
 * feeds the ids of status-2 mails into deleteMails. checkNewEmail publishes a boolean on the
 * new-email token, and fetchMailDetail passes a mail id straight to UserRequests. The class holds
 * no state, so callers create instances freely.
 */
package com.lanlalin.blockymods.view.fragment.inbox;

import android.app.Activity;
import android.content.Context;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.MailInfo;
import com.lanlalin.blockymods.utils.TipToastUtils;
import com.lanlalin.blockymods.web.UserRequests;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.common.utils.HttpUtils;
import com.lanlalin.common.widget.rv.msg.RefreshMsg;

import java.util.ArrayList;
import java.util.List;

public class InboxRepository {

    /**
     * 提交邮件操作请求
     * @param operationCode 操作编码，为3时提示已删除
     * @param mails 邮件编号
     * @param finish 操作编码为3时是否finish页面
     */
    public void deleteMails(final Context context,final int operationCode, final Long[] mails, final boolean finish){
        UserRequests.submitSelectedMails(context, operationCode, mails, new OnResponseListener() {
            @Override
            public void onSuccess(Object object) {
                // Only operation code 3 shows the deleted toast and may close the page. Any other
                // code, such as the 2 sent from the detail screen, only refreshes the list on
                // success, whatever finish is.
                if (operationCode == 3) {
                    TipToastUtils.showPositiveLongTip(context, R.string.has_delete);
                    //若是finish标志位为true且当前该页面未被finish,则finish该页面
                    if (finish && !((Activity) context).isFinishing()) {
                        // The cast is reached only when finish is true, because the condition
                        // above short-circuits. A non-Activity context is therefore fine with
                        // finish false, but with finish true the context must be an Activity.
                        Activity activity = (Activity) context;
                        activity.finish();
                    }
                }
                // Success, error and server error all send this, so the list reloads whatever the
                // outcome.
                Messenger.getDefault().send(RefreshMsg.create(), "token.refresh.inbox");//刷新邮件列表
            }

            @Override
            public void onError(int code, String message) {
                TipToastUtils.showNegativeTip(context, message);
                Messenger.getDefault().send(RefreshMsg.create(), "token.refresh.inbox");//刷新邮件列表
            }

            @Override
            public void onServerError(int code) {
                TipToastUtils.showNegativeTip(context, HttpUtils.getHttpErrorMsg(context, code));
                Messenger.getDefault().send(RefreshMsg.create(), "token.refresh.inbox");//刷新邮件列表
            }
        });
    }

    public void fetchMailDetail(Context context, long mailId, OnResponseListener<String> listener) {
        // Adds no handling of its own; the listener gets the raw result. receiveAttachment uses
        // this call to claim a mail's attachments.
        UserRequests.fetchStringById(context, mailId, listener);
    }

    /**
     * 检查是否有新邮件
     */
    public void checkNewEmail(Context context) {
        UserRequests.fetchBooleanStatus(context, new OnResponseListener<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                // Publishes the server's boolean on the same token InboxListModel uses after each
                // load.
                Messenger.getDefault().send(result, "token.is.has.new.email");
            }

            @Override
            public void onError(int code, String message) {
                // Failures publish false, so the new-mail indicator is cleared rather than left as
                // it was.
                Messenger.getDefault().send(false, "token.is.has.new.email");
            }

            @Override
            public void onServerError(int code) {
                Messenger.getDefault().send(false, "token.is.has.new.email");
            }
        });
    }

    /**
     * 删除所有状态为2的邮件
     */
    public void deleteReceivedMails(final Context context) {
        // The tip is shown before any request, so it appears even when loading or deleting fails
        // later.
        TipToastUtils.showNegativeTip(context, R.string.email_is_delete);
        //加载邮件列表
        UserRequests.getMailList(context, new OnResponseListener<List<MailInfo>>() {
            @Override
            public void onSuccess(List<MailInfo> result) {
                List<Long> deleteList = new ArrayList<>();
                for (MailInfo mailInfo : result) {
                    // Example: mails with ids 5, 6, 7 and statuses 2, 1, 2 yield deleteList [5,
                    // 7].
                    if (mailInfo.getStatus() == 2) {
                        deleteList.add(mailInfo.getId());
                    }
                }
                //列表为空时提示用户，不为空则删除列表中的邮件
                if (deleteList.size() == 0) {
                    TipToastUtils.showNegativeTip(context, R.string.email_no_more_delete_email);
                } else {
                    // With finish false no Activity cast happens and the screen stays open.
                    // Success shows the deleted toast and refreshes the list.
                    deleteMails(context, 3, deleteList.toArray(new Long[deleteList.size()]),false);
                }
            }

            @Override
            public void onError(int code, String message) {
                // A failed list load deletes nothing and sends no refresh.
                TipToastUtils.showNegativeTip(context, message);
            }

            @Override
            public void onServerError(int code) {
                TipToastUtils.showNegativeTip(context, HttpUtils.getHttpErrorMsg(context, code));
            }
        });
    }
}

/*
 * Starts a browser-based recharge. requestRecharge shows a loading dialog and asks the server for
 * a payment signature. It then builds the recharge page address from that signature and the
 * current account fields and opens it in a browser. Each of the three request outcomes broadcasts
 * the intent that closes the loading dialog.
 */
package com.lanlalin.blockymods.view.fragment.recharge;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.AccountCenter;
import com.lanlalin.blockymods.entity.PaySignatureInfo;
import com.lanlalin.blockymods.utils.ActivityNavigator;
import com.lanlalin.blockymods.utils.CommonUtils;
import com.lanlalin.blockymods.utils.TipToastUtils;
import com.lanlalin.blockymods.web.PaymentRepository;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.utils.CommonHelper;

public class RechargePayLauncher {

    public void requestRecharge(Context context) {
        // Shown before the request starts, so each callback below must close it.
        ActivityNavigator.startTopLoadingDialog(context);
        PaymentRepository.fetchPaySignature(context, new OnResponseListener<PaySignatureInfo>() {
            @Override
            public void onSuccess(PaySignatureInfo result) {
                onSignatureLoaded(result);
            }

            public void onSignatureLoaded(PaySignatureInfo result) {
                // Only nickName and picUrl are URI-encoded; picUrl keeps ':' and '/' unescaped.
                // String.valueOf turns a null field into the text null rather than throwing.
                String url = "https://www.game-portal.example/recharge.html#/?"
                        + "lang=" + CommonHelper.getLanguage()
                        + "&signature=" + result.getSignature()
                        + "&nickName=" + Uri.encode(String.valueOf(AccountCenter.newInstance().nickName.get()))
                        + "&vip=" + AccountCenter.newInstance().vip.get()
                        + "&userId=" + AccountCenter.newInstance().userId.get()
                        + "&picUrl=" + Uri.encode(String.valueOf(AccountCenter.newInstance().picUrl.get()), ":/");
                openRechargePage(context, url);
                // Sent after the browser launch attempt, so the dialog closes whether or not a
                // browser opened.
                context.sendBroadcast(new Intent("com.lanlalin.game.close.top.loading.dialog"));
            }

            @Override
            public void onError(int code, String message) {
                // No message is shown on failure; the dialog is only dismissed.
                context.sendBroadcast(new Intent("com.lanlalin.game.close.top.loading.dialog"));
            }

            @Override
            public void onServerError(int code) {
                context.sendBroadcast(new Intent("com.lanlalin.game.close.top.loading.dialog"));
            }
        });
    }

    private void openRechargePage(Context context, String url) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        // Without a browser, a toast is shown instead of starting the intent; a launch failure is
        // only printed.
        if (CommonUtils.isBrowserAvailable(context)) {
            try {
                context.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            TipToastUtils.showNegativeTip(context, R.string.no_browser);
        }
    }
}

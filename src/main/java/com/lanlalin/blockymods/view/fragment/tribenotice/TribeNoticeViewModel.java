/*
 * Holds the editable tribe notice text and saves it. The constructor preloads the last saved text
 * from SharedUtils, and saveCommand writes view input into content. saveNotice posts that text to
 * the server. Only after the server accepts it is the text cached locally and the hosting activity
 * closed.
 */
package com.lanlalin.blockymods.view.fragment.tribenotice;

import android.app.Activity;
import android.databinding.ObservableField;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.TribeNoticePost;
import com.lanlalin.blockymods.utils.TipToastUtils;
import com.lanlalin.blockymods.web.TribeRequests;
import com.lanlalin.common.base.viewmodel.ViewModel;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.utils.HttpUtils;
import com.lanlalin.common.utils.SharedUtils;

public class TribeNoticeViewModel extends ViewModel {

    /**
     * Starts as an empty string and is replaced by the cached notice in the constructor when one
     * exists.
     */
    public ObservableField<String> content = new ObservableField<>("");

    private Activity activity;

    public ReplyCommand<String> saveCommand = new ReplyCommand<>(
            v-> content.set(v)
    );

    public TribeNoticeViewModel(Activity activity){
        this.activity = activity;
        // Uses the same key that onSuccess writes. A null result, meaning nothing was stored yet,
        // keeps the empty default.
        String newContent = SharedUtils.getString(activity, "tribe.notice.content");
        if (newContent != null){
            content.set(newContent);
        }
    }


    public void saveNotice(){
        TribeNoticePost post = new TribeNoticePost(content.get());
        TribeRequests.postTribeNotice(activity,
                post, new OnResponseListener() {
                    @Override
                    public void onSuccess(Object o) {
                        // The cache is updated only after the server accepts the post, so a failed
                        // save leaves the previously cached text in place.
                        SharedUtils.putString(activity, "tribe.notice.content", content.get());
                        TipToastUtils.showPositiveTip(activity, R.string.tribe_modify_success);
                        // Skips finish when the activity is already closing.
                        if (!activity.isFinishing()){
                            activity.finish();
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        switch (code){
                            // Code 7004 produces the not-an-elder tip; every other error code is
                            // ignored without a message.
                            case 7004:
                                TipToastUtils.showNegativeTip(activity, R.string.tribe_not_elder);
                                break;
                            default:
                                break;
                        }
                    }

                    @Override
                    public void onServerError(int statusCode) {
                        // Turns the HTTP status into a readable message before showing it.
                        TipToastUtils.showNegativeTip(activity, HttpUtils.getHttpErrorMsg(activity, statusCode));
                    }
                });
    }


}

/*
 * Wraps the feedback SDK behind one lazily created shared instance. init passes the app's key and
 * password string resources to the SDK, and setFeedbackOptions and openFeedback forward straight
 * to it. refreshUnreadCount asks the SDK for the unread count and stores the answer in an
 * observable field that bound views can watch.
 */
package com.lanlalin.feedback;

import android.app.Application;
import android.databinding.ObservableField;

import com.alibaba.sdk.android.feedback.impl.FeedbackAPI;
import com.alibaba.sdk.android.feedback.util.IUnreadCountCallback;

public class FeedbackManager {
    private static FeedbackManager idInstance;

    /**
     * Starts at 0 and is set back to 0 when the SDK reports an error, so a failed refresh never
     * leaves an old count showing.
     */
    public ObservableField<Integer> unreadCount = new ObservableField<>(0);

    public static FeedbackManager getInstance() {
        if (idInstance == null) {
            idInstance = new FeedbackManager();
        }
        return idInstance;
    }
    public void init(Application application){
        FeedbackAPI.init(application, application.getBaseContext().getString(R.string.feedback_key), application.getBaseContext().getString(R.string.feedback_password));
    }
    public void setFeedbackOptions(int backIcon,String defaultUserContactInfo,String userNick){
        FeedbackAPI.setBackIcon(backIcon);
        FeedbackAPI.setDefaultUserContactInfo(defaultUserContactInfo);
        FeedbackAPI.setUserNick(userNick);
    }

    public void openFeedback(){
        FeedbackAPI.openFeedbackActivity();
    }

    public void refreshUnreadCount(){
        FeedbackAPI.getFeedbackUnreadCount(new IUnreadCountCallback() {

            @Override
            public void onSuccess(int count) {
                unreadCount.set(count);
            }

            @Override
            public void onError(int code, String message) {
                unreadCount.set(0);
            }
        });
    }
}

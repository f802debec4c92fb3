/*
 * Fetches the current user's tribe detail and writes it into observable fields that the caller
 * owns, so bound views update when the request finishes. The constructor stores those fields,
 * starts the first load and registers on the tribe-has messenger token. Later messages on that
 * token rerun loadTribeDetail through TribeDetailAction, until unregisterMessenger is called. The
 * class also loads the tribe notice, showing it only when its content is new, and offers a static
 * gold count load that writes into TribeCenter.
 */
package com.lanlalin.blockymods.view.fragment.tribehas;

import android.content.Context;
import android.databinding.ObservableField;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.TribeCenter;
import com.lanlalin.blockymods.entity.TribeDetail;
import com.lanlalin.blockymods.entity.TribeNoticeGet;
import com.lanlalin.blockymods.utils.TipToastUtils;
import com.lanlalin.blockymods.utils.logic.RongChatUtils;
import com.lanlalin.blockymods.view.dialog.OneButtonNoticeDialog;
import com.lanlalin.blockymods.web.TribeRequests;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.common.utils.HttpUtils;
import com.lanlalin.common.utils.SharedUtils;

import java.util.List;

public class TribeInfoModel {

    private Context context;
    /**
     * These fields come from the caller and are written only in the detail success callback. The
     * no-argument constructor leaves them and context null, so the loaders need the full
     * constructor.
     */
    private ObservableField<String> headPic;
    private ObservableField<String> tribeName;
    private ObservableField<String> experience;
    private ObservableField<Integer> level;
    private ObservableField<String> details;
    private ObservableField<List<String>> tags;
    private ObservableField<String> peopleCount;

    public TribeInfoModel(){

    }

    public TribeInfoModel(Context context,
                          ObservableField<String> headPic,
                          ObservableField<String> tribeName,
                          ObservableField<String> experience,
                          ObservableField<Integer> level,
                          ObservableField<String> details,
                          ObservableField<List<String>> tags,
                          ObservableField<String> peopleCount) {
        this.context = context;
        this.headPic = headPic;
        this.tribeName = tribeName;
        this.experience = experience;
        this.level = level;
        this.details = details;
        this.tags = tags;
        this.peopleCount = peopleCount;

        // Both calls run during construction, so the first fetch starts at once and the messenger
        // holds this instance from then on.
        loadTribeDetail();
        registerMessenger();
    }

    final void loadTribeDetail() {
        TribeRequests.getMyTribe(context, new OnResponseListener() {
            @Override
            public void onSuccess(Object result) {
                handleDetail((TribeDetail) result);
            }

            public void handleDetail(TribeDetail detail) {
                headPic.set(detail.getHeadPic());
                tribeName.set(detail.getName());
                experience.set(detail.getExperience());
                level.set(detail.getLevel());
                details.set(detail.getDetails());
                tags.set(detail.getTags());
                peopleCount.set(detail.getCurrentPeopleTotalCount());

                // After the bound fields update, the shared TribeCenter receives name, picture,
                // level and free-verify flag. The chat group is refreshed with a display name
                // built as the tribe name plus the localized tribe label in parentheses, e.g. a
                // tribe named Foxes gives Foxes(label).
                TribeCenter.newInstance().updateBaseInfo(context, tribeName.get(), headPic.get(), level.get(), detail.getFreeVerify());
                RongChatUtils.refreshGroupInfo(detail.getClanId(), detail.getName() + "(" + context.getString(
                        R.string.main_tribe) + ")", detail.getHeadPic());

            }

            @Override
            public void onError(int errorCode, String message) {
                // Only error code 7 gets a message, the not-logged-in tip; every other request
                // error is ignored.
                switch (errorCode) {
                    case 7:
                        TipToastUtils.showNegativeTip(context, R.string.not_login);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onServerError(int code) {

                // Server errors show the message that HttpUtils maps from the HTTP code.
                TipToastUtils.showNegativeTip(context,
                        HttpUtils.getHttpErrorMsg(context, code));
            }
        });
    }

    private void registerMessenger() {
        Messenger.getDefault().register(this, "token.tribe.has", TribeDetailAction.create(this));
    }

    public void loadNotice(){
        TribeRequests.getTribeNotice(context, new OnResponseListener() {
            @Override
            public void onSuccess(Object o) {
                showNotice((TribeNoticeGet) o);
            }

            public void showNotice(TribeNoticeGet notice){
                if(notice != null){
                    // The notice appears only when its content differs from the text last saved
                    // under this key. A null notice, null content or the same text returns early,
                    // so each notice is shown once until its content changes.
                    String localContent = SharedUtils.getString(context, "tribe.notice.content");
                    if(notice.getContent() == null || notice.getContent().equals(localContent)){
                        return;
                    }
                    // Saved before the dialog shows, so a later load with the same content stays
                    // silent.
                    SharedUtils.putString(context, "tribe.notice.content", notice.getContent());
                    new OneButtonNoticeDialog(context)
                            .setTitle(context.getString(R.string.tribe_notice_title))
                            .setSureButtonText(context.getString(R.string.close))
                            .setDetails(notice.getContent())
                            .show();
                }
            }

            // Request errors are ignored for the notice; only server errors show a tip.
            @Override
            public void onError(int code, String message) {

            }

            @Override
            public void onServerError(int code) {
                TipToastUtils.showNegativeTip(context,
                        HttpUtils.getHttpErrorMsg(context, code));
            }
        });
    }

    /**
     * Static, so no instance or bound fields are needed; the count goes into TribeCenter's shared
     * tribeGolds field.
     */
    public static void loadGolds(Context context){
        TribeRequests.getTribeCount(context, new OnResponseListener() {
            @Override
            public void onSuccess(Object o) {
                setGolds((Long)o);
            }

            public void setGolds(Long golds){
                TribeCenter.newInstance().tribeGolds.set(golds);
            }

            @Override
            public void onError(int code, String message) {

            }

            @Override
            public void onServerError(int code) {
                TipToastUtils.showNegativeTip(context,
                        HttpUtils.getHttpErrorMsg(context, code));
            }
        });
    }

    public void unregisterMessenger() {
        // Unregisters this instance from the default messenger, ending the reloads set up in the
        // constructor; call it when the model's owner is done with it.
        Messenger.getDefault().unregister(this);
    }
}

/*
 * Validates tribe input and sends create or update requests, uploading a new icon first when the
 * fragment holds a cropped one. createTribe and updateTribe share validateInput. Create demands a
 * new icon, while an update without one resends the current icon URL. uploadIconAndSubmit passes
 * the returned URL on to submitCreateRequest or submitUpdateRequest according to its mode. The
 * shared submitting field is set false when a request is sent and back to true on that request's
 * success, error or server error.
 */
package com.lanlalin.blockymods.view.fragment.tribecreate;

import android.app.Activity;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.text.TextUtils;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.AccountCenter;
import com.lanlalin.blockymods.entity.TribeClanRequest;
import com.lanlalin.blockymods.utils.ImagePicker;
import com.lanlalin.blockymods.utils.TipToastUtils;
import com.lanlalin.blockymods.view.fragment.tribeinvite.TribeInviteFriend;
import com.lanlalin.blockymods.web.AccountApi;
import com.lanlalin.blockymods.web.TribeRequests;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.common.utils.HttpUtils;
import com.lanlalin.common.utils.TemplateUtils;
import com.tendcloud.tenddata.TCAgent;

import java.util.List;

public class TribeCreateSubmitter {

    private Activity activity;
    private TribeCreateFragment fragment;
    /**
     * This is the view model's submit-enabled flag, so false means a create or update request is
     * pending.
     */
    private ObservableField<Boolean> submitting;
    /**
     * Set only by updateTribe and read only by submitUpdateRequest.
     */
    private long tribeId;

    public TribeCreateSubmitter(Activity activity, TribeCreateFragment fragment, ObservableField<Boolean> submitting) {
        this.activity = activity;
        this.fragment = fragment;
        this.submitting = submitting;
    }

    public void openIconPicker() {
        ImagePicker.getInstance().pickImage(activity, fragment);
    }

    /**
     * costDiamond is the payment choice from the view model: 2 is logged as gold on success, and
     * any other value as diamond. Failed validation or a missing icon shows a tip and sends
     * nothing.
     */
    public void createTribe(List<String> labels, String name, String introduction, int costDiamond) {
        if (validateInput(labels, introduction, name)) {
            return;
        }

        // A new tribe has no earlier icon, so both the cropped file and its path must exist.
        if (fragment.getIconFile() == null || fragment.getIconPath() == null) {
            TipToastUtils.showNegativeTip(activity, R.string.tribe_icon_empty);
        } else {
            uploadIconAndSubmit(labels, name, introduction, costDiamond, FLAG_SUBMIT_CREATE);
        }
    }

    /**
     * url is the tribe's current icon URL and is sent unchanged when no new icon was cropped.
     */
    public void updateTribe(List<String> labels, String name, String introduction, String url, Long tribeClanId) {
        this.tribeId = tribeClanId;
        if (validateInput(labels, introduction, name)) {
            return;
        }

        if (fragment.getIconFile() == null || fragment.getIconPath() == null) {
            submitUpdateRequest(url, labels, name, introduction);
        } else {
            // Cost is passed as 0 because the update mode never reads it.
            uploadIconAndSubmit(labels, name, introduction, 0, FLAG_SUBMIT_UPDATE);
        }
    }

    /**
     * Modes for uploadIconAndSubmit, selecting which request follows the icon upload.
     */
    private static final int FLAG_SUBMIT_CREATE = 1;
    private static final int FLAG_SUBMIT_UPDATE = 2;

    /**
     * The submitting flag is still untouched during the upload itself; it is only cleared once the
     * follow-up request is sent.
     */
    private void uploadIconAndSubmit(final List<String> labels, final String name, final String introduction, final int costDiamond, final int mode) {
        AccountApi.uploadTribeIcon(activity, fragment.getIconFile(), fragment.getIconPath(), new OnResponseListener() {
            @Override
            public void onSuccess(Object object) {
                // The success payload is cast to String and used as the uploaded icon's URL.
                onIconUploaded((String) object);
            }

            @Override
            public void onError(int code, String message) {

            }

            @Override
            public void onServerError(int code) {
                TipToastUtils.showNegativeTip(activity, HttpUtils.getHttpErrorMsg(activity, code));
            }

            public void onIconUploaded(String iconUrl) {
                switch (mode) {
                    case FLAG_SUBMIT_CREATE:
                        submitCreateRequest(iconUrl, name, labels, introduction, costDiamond);
                        break;
                    case FLAG_SUBMIT_UPDATE:
                        submitUpdateRequest(iconUrl, labels, name, introduction);
                        break;
                }
            }
        });
    }

    private void submitCreateRequest(final String iconUrl, final String name,
                                     final List<String> labels, final String introduction, final int costDiamond) {
        // Clears the submit-enabled flag while this request is in flight; each callback below sets
        // it back.
        submitting.set(false);
        TCAgent.onEvent(activity, "clan_build_sure");// 确认创建部落的次数
        TribeRequests.getClanRequests(activity, new TribeClanRequest(introduction, iconUrl, name, labels, costDiamond), new OnResponseListener() {
            @Override
            public void onSuccess(Object object) {
                onCreateSucceeded((TribeClanRequest) object);
            }

            @Override
            public void onError(int code, String message) {
                submitting.set(true);
                // Codes not listed show no tip and only re-enable submission.
                switch (code) {
                    case 7001:
                        // 已有部落
                        TipToastUtils.showNegativeTip(activity, R.string.tribe_joined);
                        break;
                    case 7:
                        // 未登录
                        TipToastUtils.showNegativeTip(activity, R.string.not_login);
                        break;
                    case 7002:
                        // 该名称已存在
                        TipToastUtils.showNegativeTip(activity, R.string.tribe_name_exist);
                        break;
                    case 5006:
                        // 通票不足
                        TipToastUtils.showNegativeTip(activity, R.string.tribe_not_enough_diamond);
                        break;
                }
            }

            @Override
            public void onServerError(int code) {
                submitting.set(true);
                TipToastUtils.showNegativeTip(activity, HttpUtils.getHttpErrorMsg(activity, code));
            }

            public void onCreateSucceeded(TribeClanRequest request) {
                submitting.set(true);
                TipToastUtils.showPositiveTip(activity, R.string.tribe_create_success);
                // Other listeners learn of the new tribe through these messenger tokens: one with
                // no payload for money, one carrying true for a join.
                Messenger.getDefault().sendNoMsg("token.refresh.money");
                Messenger.getDefault().send(true, "token.tribe.join.or.exit");

                // The invite screen opens with the finish-invite flag set, and this activity is
                // then closed unless it is already finishing.
                Bundle args = new Bundle();
                args.putBoolean("tribe.is.finish.invite", true);
                TemplateUtils.startTemplate(activity, TribeInviteFriend.class, activity.getString(R.string.tribe_invite_friend), args);
                //统计花费的是钻石还是金币
                if (costDiamond == 2) {
                    TCAgent.onEvent(activity, "clan_build_suc", "golds");
                } else {
                    TCAgent.onEvent(activity, "clan_build_suc", "diamond");
                }
                if (!activity.isFinishing()) {
                    activity.finish();
                }
            }
        });
    }

    private void submitUpdateRequest(String iconUrl, final List<String> labels, final String name, final String introduction) {
        submitting.set(false);
        // tribeId comes from updateTribe, which sets it before this request is built.
        TribeRequests.getOwnClanRequests(activity, new TribeClanRequest(tribeId, introduction, iconUrl, name, labels), new OnResponseListener() {
            @Override
            public void onSuccess(Object object) {
                onUpdateSucceeded((TribeClanRequest) object);
            }

            @Override
            public void onError(int code, String message) {
                submitting.set(true);
                switch (code) {
                    case 7006:
                        // 没有加入部落
                        TipToastUtils.showNegativeTip(activity, R.string.tribe_not_joined);
                        break;
                    case 7003:
                        // 不是部落酋长
                        TipToastUtils.showNegativeTip(activity, R.string.tribe_not_chief);
                        break;
                    case 7002:
                        // 该名称已存在
                        TipToastUtils.showNegativeTip(activity, R.string.tribe_name_exist);
                        break;
                    case 7004:
                        // 不是部落长老
                        TipToastUtils.showNegativeTip(activity, R.string.tribe_not_elder);
                        break;
                }
            }

            @Override
            public void onServerError(int code) {
                submitting.set(true);
                TipToastUtils.showNegativeTip(activity, HttpUtils.getHttpErrorMsg(activity, code));
            }

            public void onUpdateSucceeded(TribeClanRequest request) {
                submitting.set(true);
                TipToastUtils.showPositiveTip(activity, R.string.tribe_modify_success);
                // Only the "token.tribe.has" token is sent here, with no payload.
                Messenger.getDefault().sendNoMsg("token.tribe.has");
            }

        });
    }

    /**
     * Returns true when input is rejected, after showing the tip for the first failing check.
     * Checks run in the order login, name, label count, introduction, so at most one tip appears.
     * There must be 1 to 4 labels; for example, 5 labels shows the max tip. labels must not be
     * null.
     */
    private boolean validateInput(List<String> labels, String introduction, String name) {
        if (!AccountCenter.newInstance().login.get()) {
            // 未登录
            TipToastUtils.showNegativeTip(activity, R.string.not_login);
        } else if (TextUtils.isEmpty(name)) {
            TipToastUtils.showNegativeTip(activity, R.string.tribe_name_empty);
        } else if (labels.size() == 0) {
            TipToastUtils.showNegativeTip(activity, R.string.tribe_label_empty);
        } else if (labels.size() > 4) {
            TipToastUtils.showNegativeTip(activity, R.string.tribe_label_max);
        } else if (TextUtils.isEmpty(introduction)) {
            TipToastUtils.showNegativeTip(activity, R.string.tribe_introduction_empty);
        } else {
            return false;
        }

        return true;
    }
}

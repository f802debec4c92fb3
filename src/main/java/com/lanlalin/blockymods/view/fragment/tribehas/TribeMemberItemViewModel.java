/*
 * View model for one row of the tribe member list. Tapping the row opens the member's profile. The
 * operate command offers role changes or removal, chosen from the viewer's own role in TribeCenter
 * and the member's role. A role-20 viewer gets a bottom menu for members with role 10 or 0, and a
 * role-10 viewer can only remove a role-0 member. Each menu choice closes the menu and opens a
 * two-button confirm; confirming sends the request, and on success a refresh message on the
 * tribe-member token reloads the list.
 */
package com.lanlalin.blockymods.view.fragment.tribehas;

import android.content.Context;
import android.databinding.ObservableField;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.AccountCenter;
import com.lanlalin.blockymods.entity.FriendActivityIntentInfo;
import com.lanlalin.blockymods.entity.TribeCenter;
import com.lanlalin.blockymods.utils.TipToastUtils;
import com.lanlalin.blockymods.view.dialog.BottomDialog;
import com.lanlalin.blockymods.view.dialog.TwoButtonDialog;
import com.lanlalin.blockymods.view.fragment.friend.FriendOperations;
import com.lanlalin.blockymods.web.TribeRequests;
import com.lanlalin.common.base.viewmodel.ListItemViewModel;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.common.utils.HttpUtils;
import com.lanlalin.common.widget.rv.msg.RefreshMsg;
import com.lanlalin.greendao.entity.TribeMember;

public class TribeMemberItemViewModel extends ListItemViewModel<TribeMember> {

    /**
     * When false, onOperate returns at once, whatever the roles are.
     */
    private boolean canManage;

    /**
     * Field initializers run after the superclass constructor, so getMember and context are
     * already set here. Role 20 picks the chief label and any other role the elder label.
     */
    public ObservableField<String> roleText = new ObservableField<>(getMember().getRole() == 20?
        context.getString(R.string.tribe_chief) : context.getString(R.string.tribe_elder));

    public TribeMemberItemViewModel(Context context, TribeMember tribeMember, boolean canManage) {
        super(context, tribeMember);
        this.canManage = canManage;
    }

    /**
     * The command runs MemberProfileAction, which calls openProfile on this row.
     */
    public ReplyCommand profileCommand = new ReplyCommand<>(MemberProfileAction.create(this));

    final void openProfile() {
        // Tapping one's own row does nothing; any other member opens the friend info screen for
        // that user id.
        if(getMember().getUserId() != AccountCenter.newInstance().userId.get()) {
            FriendOperations.openFriendInfo(context, new FriendActivityIntentInfo(getMember().getUserId(), 2));
        }
    }

    public ReplyCommand operateCommand = new ReplyCommand<>(() -> onOperate());

    final void onOperate() {
        // Management must be allowed for the list, and a user never operates on their own row.
        if(!canManage){
            return;
        }

        if (AccountCenter.newInstance().userId.get() == getMember().getUserId()) {
            return;
        }

        // The viewer's role is set by TribeMemberLoadListener when the list loads. Example: a
        // role-10 viewer tapping a role-10 row matches case 10 but fails the role-0 check, so
        // nothing opens.
        switch (TribeCenter.newInstance().tribeRole.get()) {
            case 20://chief
                showOperationDialog(getMember().getRole());
                break;
            case 10:
                if (getMember().getRole() == 0) {
                    showRemoveOptions();
                }
                break;
            default:
                break;

        }
    }

    public TribeMember getMember() {
        return super.getItem();
    }

    private void showOperationDialog(int role) {
        // Both menus offer move-chief and removal. Role 10 adds select-member (identity 2) and
        // role 0 adds select-elder (identity 1); a member with role 20 or any other role gets no
        // menu.
        switch (role) {
            case 10:
                new BottomDialog(context)
                        .addMenuItem(context.getString(R.string.tribe_move_chief),
                                dialog -> confirmMoveChief(dialog))
                        .addMenuItem(context.getString(R.string.tribe_select_member),
                                dialog -> confirmSelectMember(dialog))
                        .addMenuItem(context.getString(R.string.tribe_remove_member),
                                dialog -> dismissAndRemoveMember(dialog))
                        .addMenuItem(context.getString(R.string.cancel),
                                dialog -> dialog.cancel())
                        .show();
                break;
            case 0:
                new BottomDialog(context)
                        .addMenuItem(context.getString(R.string.tribe_move_chief),
                                dialog -> dismissAndMoveChief(dialog))
                        .addMenuItem(context.getString(R.string.tribe_select_elder),
                                dialog -> dismissAndSelectElder(dialog))
                        .addMenuItem(context.getString(R.string.tribe_remove_member),
                                dialog -> dismissAndRemoveMemberAlt(dialog))
                        .addMenuItem(context.getString(R.string.cancel),
                                dialog -> dialog.cancel())
                        .show();
                break;
            default:
                break;
        }
    }

    /**
     * Each handler opens the confirm before cancelling the menu. The role-10 and role-0 menus
     * reach the same confirms and differ only in the identity code they pass.
     */
    final void confirmMoveChief(BottomDialog dialog) {
        showIdentityConfirm(3);
        dialog.cancel();
    }

    final void confirmSelectMember(BottomDialog dialog) {
        showIdentityConfirm(2);
        dialog.cancel();
    }

    private void dismissAndRemoveMember(BottomDialog dialog) {
        showRemoveConfirm();
        dialog.cancel();
    }

    private void dismissAndMoveChief(BottomDialog dialog) {
        showIdentityConfirm(3);
        dialog.cancel();
    }

    private void dismissAndSelectElder(BottomDialog dialog) {
        showIdentityConfirm(1);
        dialog.cancel();
    }

    private void dismissAndRemoveMemberAlt(BottomDialog dialog) {
        showRemoveConfirm();
        dialog.cancel();
    }

    // role: 1 select elder, 2 select member, 3 move chief
    private void showIdentityConfirm(int role) {
        // Title and details both come from the identity code, and only the confirm button calls
        // setIdentity with that same code.
        new TwoButtonDialog(context).setTitle(context.getString(identityConfirmTitle(role)))
            .setDetails(context.getString(identityConfirmMessage(role)))
            .setConfirmListener(() -> setIdentity(role)).show();
    }

    private void setIdentity(int role) {
        // Sends identity code 1, 2 or 3 for the member's user id. On success, a refresh goes out
        // on the token that TribeMemberListModel returns as its refresh token, so the list can
        // show the new roles.
        TribeRequests.getTribePage(context, getMember().getUserId(), role, new OnResponseListener() {
            @Override
            public void onSuccess(Object result) {
                TipToastUtils.showPositiveTip(context, R.string.tribe_set_identity_success);
                Messenger.getDefault().send(RefreshMsg.create(), "token.tribe.member");
            }

            @Override
            public void onError(int errorCode, String message) {
                // Codes 7006, 7003 and 7010 map to their tips; any other request error shows
                // nothing.
                switch (errorCode){
                    case 7006:
                        TipToastUtils.showNegativeTip(context, R.string.tribe_not_joined);
                        break;
                    case 7003:
                        TipToastUtils.showNegativeTip(context, R.string.tribe_not_chief);
                        break;
                    case 7010:
                        TipToastUtils.showNegativeTip(context, R.string.tribe_exceed_elder_count);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onServerError(int code) {

                TipToastUtils.showNegativeTip(context, HttpUtils.getHttpErrorMsg(context, code));
            }
        });
    }

    /**
     * Codes 3 and 2 get their own titles, and anything else, including 1, falls to the
     * select-elder title.
     */
    private int identityConfirmTitle(int role) {
        int res;
        switch (role) {
            case 3:
                res = R.string.tribe_move_chief;
                break;
            case 2:
                res = R.string.tribe_select_member;
                break;
            default:
                res = R.string.tribe_select_elder;
                break;
        }
        return res;
    }

    /**
     * Same mapping for the confirm text: 3 is move chief, 2 is select member, and every other code
     * is select elder.
     */
    private int identityConfirmMessage(int role) {
        int res;
        switch (role) {
            case 3:
                res = R.string.tribe_sure_move_chief;
                break;
            case 2:
                res = R.string.tribe_sure_select_member;
                break;
            default:
                res = R.string.tribe_sure_select_elder;
                break;
        }
        return res;
    }

    /**
     * The only menu a role-10 viewer ever gets, shown for a role-0 member: remove or cancel.
     */
    private void showRemoveOptions() {
        new BottomDialog(context)
                .addMenuItem(context.getString(R.string.tribe_remove_member),
                        dialog -> dismissAndConfirmRemove(dialog))
                .addMenuItem(context.getString(R.string.cancel),
                        dialog -> dialog.cancel())
                .show();
    }

    private void dismissAndConfirmRemove(BottomDialog dialog){
        showRemoveConfirm();
        dialog.cancel();
    }

    private void showRemoveConfirm(){
        new TwoButtonDialog(context).setTitle(context.getString(R.string.tribe_remove_member))
                .setDetails(context.getString(R.string.tribe_sure_remove_member))
                .setConfirmListener(() -> removeMember()).show();

    }

    final void removeMember() {
        // Removal request for the member's user id. Success mirrors setIdentity, with a positive
        // tip and a refresh on the tribe-member token.
        TribeRequests.getTribeSetting(context, getMember().getUserId(), new OnResponseListener() {
            @Override
            public void onSuccess(Object result) {
                TipToastUtils.showPositiveTip(context, R.string.tribe_remove_member_success);
                Messenger.getDefault().send(RefreshMsg.create(), "token.tribe.member");
            }

            @Override
            public void onError(int errorCode, String message) {
                // 7003 and 7004 show their tips; other request errors show nothing.
                switch (errorCode){
                    case 7003:
                        TipToastUtils.showNegativeTip(context, R.string.tribe_not_chief);
                        break;
                    case 7004:
                        TipToastUtils.showNegativeTip(context, R.string.tribe_not_elder);
                    default:
                        break;
                }
            }

            @Override
            public void onServerError(int code) {

                TipToastUtils.showNegativeTip(context, HttpUtils.getHttpErrorMsg(context, code));
            }
        });
    }

}

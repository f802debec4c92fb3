/*
 * Backs the account editing screen. Layout commands reach this class through small Action classes,
 * and its observable fields drive the views. Nickname and detail text arrive through change
 * commands and are kept as pending values, the birthday comes from a date picker, and the head
 * image arrives through uploadHead from the hosting activity. Each submit checks its pending value
 * against AccountCenter and calls AccountApi; on success it writes the server's reply into
 * AccountCenter, saves with putAccountInfo and clears the matching changed flag. The constructor
 * starts a free-rename status request whose answer decides how a nickname change is confirmed.
 */
package com.lanlalin.blockymods.view.dialog.accountmodify;

import android.app.Activity;
import android.databinding.ObservableField;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.picker.WheelPicker;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.databinding.DialogAccountModifyBinding;
import com.lanlalin.blockymods.entity.AccountCenter;
import com.lanlalin.blockymods.entity.ModifyNameFreeResponse;
import com.lanlalin.blockymods.utils.CommonUtils;
import com.lanlalin.blockymods.utils.ImagePicker;
import com.lanlalin.blockymods.utils.TipToastUtils;
import com.lanlalin.blockymods.view.dialog.TwoButtonDialog;
import com.lanlalin.blockymods.web.AccountApi;
import com.lanlalin.blockymods.web.error.AccountErrorHandler;
import com.lanlalin.common.base.viewmodel.ViewModel;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.interfaces.OnDataListener;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.common.utils.HttpUtils;
import com.lanlalin.greendao.entity.User;
import com.tendcloud.tenddata.TCAgent;

import java.io.File;
import java.util.Calendar;

public class AccountModifyViewModel extends ViewModel {


    /**
     * Serves as the Context for every request, tip and picker, and is the activity that
     * closeActivity finishes.
     */
    private Activity activity;
    private ModifyNameFreeResponse nameFreeResponse; // null until the free-rename status has been loaded
    /**
     * Latest typed nickname; it starts empty, so a submit before any typing returns at once.
     */
    private String nickname = "";
    /**
     * Latest typed detail text; an empty value is never submitted, so cleared detail text cannot
     * be saved.
     */
    private String detail = "";
    /**
     * Used only by resetView to reach the two text inputs.
     */
    private DialogAccountModifyBinding binding;

    /**
     * Pending birthday shown in the layout; it starts as the stored birthday and changes when the
     * picker returns, before any submit.
     */
    public ObservableField<String> birthday = new ObservableField<>("");

    /**
     * True when the server reports the next rename as free, in which case modifyNickname sends
     * without a confirmation dialog.
     */
    public ObservableField<Boolean> nameFree = new ObservableField<>(false);
    /**
     * Each flag is set by comparing a typed or picked value with AccountCenter and is cleared
     * after a successful submit.
     */
    public ObservableField<Boolean> nicknameChanged = new ObservableField<>(false);
    public ObservableField<Boolean> birthdayChanged = new ObservableField<>(false);
    public ObservableField<Boolean> detailChanged = new ObservableField<>(false);

    /**
     * Each command wraps an Action class that calls one package-private method here; the two
     * ReplyCommand<String> fields pass typed text through the change actions.
     */
    public ReplyCommand closeCommand = new ReplyCommand(AccountModifyCloseAction.create(this));
    public ReplyCommand pickPhotoCommand = new ReplyCommand(AccountModifyPickPhotoAction.create(this));
    public ReplyCommand nicknameSubmitCommand = new ReplyCommand(AccountModifyNicknameAction.create(this));
    public ReplyCommand birthdayModifyCommand = new ReplyCommand(AccountModifyBirthdayAction.create(this));
    public ReplyCommand birthdayPickCommand = new ReplyCommand(AccountModifyBirthdayPickerAction.create(this));
    public ReplyCommand detailModifyCommand = new ReplyCommand(AccountModifyDetailAction.create(this));
    public ReplyCommand resetViewCommand = new ReplyCommand(AccountModifyResetViewAction.create(this));
    public ReplyCommand<String> nicknameChangeCommand = new ReplyCommand(AccountModifyNicknameChangeAction.create(this));
    public ReplyCommand<String> detailChangeCommand = new ReplyCommand(AccountModifyDetailChangeAction.create(this));

    public AccountModifyViewModel(Activity activity, DialogAccountModifyBinding binding) {
        this.activity = activity;
        this.binding = binding;
        // Runs after the field initializers. The status request has a null listener, so it stores
        // nameFree without showing request errors, and the birthday is copied from AccountCenter.
        loadAccountInfo();
    }

    final void closeActivity() {
        if (activity != null && !activity.isFinishing())
            activity.finish();
    }

    final void onNicknameChanged(String s) {
        nickname = s;
        // With a null stored nickname, any typed text reports a change.
        nicknameChanged.set(isChanged(AccountCenter.newInstance().nickName.get(), s));
    }

    final void onDetailChanged(String s) {
        detail = s;
        // As with the nickname, typing the stored text back clears the flag: stored "hi" and typed
        // "hi" gives false.
        detailChanged.set(isChanged(AccountCenter.newInstance().detail.get(), s));
    }

    private void loadAccountInfo() {
        requestNameFree(null);
        birthday.set(AccountCenter.newInstance().birthday.get());
    }

    final void modifyNickname() {
        // Empty or unchanged input returns with no request and no tip; stored "Sam" with typed
        // "Sam" does nothing.
        if (TextUtils.isEmpty(nickname) || nickname.equals(AccountCenter.newInstance().nickName.get())) {
            return;
        }

        if (nameFree.get()) {
            if(TextUtils.isEmpty(nickname)) {
                TipToastUtils.showNegativeTip(activity, R.string.account_nickname_empty);
            } else {
                requestNicknameChange();
            }
        } else {
            // With status loaded but no free rename, the user must confirm a dialog showing
            // getQuantity from the response before the request goes out.
            if(nameFreeResponse != null) {
                new TwoButtonDialog(activity)
                        .setSureText(R.string.confirm)
                        .setDetails(activity.getString(R.string.account_nickname_modify_tip, nameFreeResponse.getQuantity()))
                        .setConfirmListener(new TwoButtonDialog.OnTwoButtonDialogClickListener() {
                            @Override
                            public void onClick() {
                                requestNicknameChange();
                            }
                        }).show();
            } else {
                // If the status request fails, onError shows the error code and the rename stops.
                requestNameFree(new OnDataListener<ModifyNameFreeResponse>() {
                    @Override
                    public void onSuccess(ModifyNameFreeResponse modifyNameFreeResponse) {
                        handleNameFreeResponse(modifyNameFreeResponse);
                    }
                });
            }
        }
    }

    private void handleNameFreeResponse(ModifyNameFreeResponse response) {
        // Re-enters modifyNickname after the status is stored. Because nameFreeResponse is now
        // set, the second pass takes the free branch or the confirmation dialog and does not fetch
        // again; for example, typed "Sam" with a not-free status opens the dialog.
        modifyNickname();
    }

    final void requestNicknameChange() {
        // The event is recorded before the request, so failed attempts are counted too.
        TCAgent.onEvent(activity, "info_niki_modify");
        AccountApi.changeNickname(activity, nickname, new OnResponseListener<User>() {
            @Override
            public void onSuccess(User user) {
                handleUser(user);
            }

            public void handleUser(User user) {
                // Clearing nameFree means a second rename on this screen goes through the
                // confirmation dialog, using the stored response without refetching.
                nameFree.set(false);
                nicknameChanged.set(false);
                // Saves the nickname as the server returned it and persists AccountCenter, then
                // sends "token.refresh.money" with no payload through the default Messenger.
                AccountCenter.newInstance().nickName.set(user.getNickName());
                AccountCenter.putAccountInfo();
                TipToastUtils.showPositiveTip(activity, R.string.change_name_success);
                Messenger.getDefault().sendNoMsg("token.refresh.money");
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                // Codes 1003 and 5006 map to the account_nickname_exist and
                // tribe_not_enough_diamond tips; any other code is shown formatted into
                // connect_error_code.
                if (errorCode == 1003) {
                    TipToastUtils.showNegativeTip(activity, R.string.account_nickname_exist);
                } else if (errorCode == 5006)
                    TipToastUtils.showNegativeTip(activity, R.string.tribe_not_enough_diamond);
                else
                    TipToastUtils.showNegativeTip(activity, activity.getString(R.string.connect_error_code, errorCode));
            }

            @Override
            public void onServerError(int httpCode) {
                AccountErrorHandler.handleServerError(activity, httpCode);
            }
        });
    }

    /**
     * Stores the free-rename flag and response, then calls the listener if one was given. Other
     * errors are shown only when a listener was given.
     */
    private void requestNameFree(final OnDataListener<ModifyNameFreeResponse> listener) {
        AccountApi.getNameFree(activity, new OnResponseListener<ModifyNameFreeResponse>() {
            @Override
            public void onSuccess(ModifyNameFreeResponse modifyNameFreeResponse) {
                handleNameFree(modifyNameFreeResponse);
            }


            public void handleNameFree(ModifyNameFreeResponse modifyNameFreeResponse) {
                // nameFree and the response are stored before the listener runs, so the re-entered
                // modifyNickname reads both.
                nameFree.set(modifyNameFreeResponse.isFree());
                nameFreeResponse = modifyNameFreeResponse;
                if(listener != null) {
                    listener.onSuccess(modifyNameFreeResponse);
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                if (listener != null)
                    TipToastUtils.showNegativeTip(activity, activity.getString(R.string.connect_error_code, errorCode));
            }

            @Override
            public void onServerError(int httpCode) {
                // Unlike onError, server errors go to AccountErrorHandler even for the
                // listener-less call from the constructor.
                AccountErrorHandler.handleServerError(activity, httpCode);
            }
        });
    }

    final void modifyDetail() {
        if(TextUtils.isEmpty(detail) || detail.equals(AccountCenter.newInstance().detail.get()))
            return;
        // Only details is set on the new User sent to updateUserInfo.
        User user = new User();
        user.setDetails(detail);
        AccountApi.updateUserInfo(activity, user, new OnResponseListener<User>() {
            @Override
            public void onSuccess(User user) {
                handleUser(user);
            }


            public void handleUser(User user) {
                // Stores the detail the server returned rather than the typed text.
                AccountCenter.newInstance().detail.set(user.getDetails());
                AccountCenter.putAccountInfo();
                detailChanged.set(false);
                TipToastUtils.showPositiveTip(activity, R.string.modify_success);
                TCAgent.onEvent(activity, "more_pers_suc");
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                AccountErrorHandler.handleError(activity, errorCode);
            }

            @Override
            public void onServerError(int httpCode) {
                AccountErrorHandler.handleServerError(activity, httpCode);
            }
        });
    }

    final void showBirthdayPicker() {
        DatePicker picker = new DatePicker(activity);
        Calendar calendar = Calendar.getInstance();
        // The range runs from 1980-1-1 to today. Calendar.MONTH is zero-based, so in March it
        // returns 2 and the +1 gives the picker's 3.
        picker.setRangeStart(1980, 1, 1);
        picker.setRangeEnd(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
        picker.setLabel(activity.getString(R.string.account_year), activity.getString(R.string.account_month), activity.getString(R.string.account_day));
        // Preselection uses the stored birthday, not the pending one. With no stored value, or one
        // that does not split into three parts on "-", today is selected; "1995-7-20" selects
        // 1995, 7, 20, and each part must be digits for Integer.valueOf.
        if (TextUtils.isEmpty(AccountCenter.newInstance().birthday.get())) {
            picker.setSelectedItem(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
        } else {
            String[] birthdayStrings = AccountCenter.newInstance().birthday.get().split("-");
            if (birthdayStrings.length == 3)
                picker.setSelectedItem(Integer.valueOf(birthdayStrings[0]), Integer.valueOf(birthdayStrings[1]), Integer.valueOf(birthdayStrings[2]));
            else
                picker.setSelectedItem(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
        }
        styleWheelPicker(picker);
        // Picking only updates the pending birthday through onBirthdayPicked; saving needs a
        // separate modifyBirthday call.
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                onBirthdayPicked(year, month, day);
            }
        });
        picker.show();
    }

    final void onBirthdayPicked(String year, String month, String day) {
        // Joins the picker's strings with "-": year "2001", month "03" and day "09" give
        // "2001-03-09". The result is compared as text with the stored birthday, so a different
        // formatting of the same date counts as a change.
        String date = year + "-" + month + "-" + day;
        birthday.set(date);
        birthdayChanged.set(isChanged(AccountCenter.newInstance().birthday.get(), date));
        TCAgent.onEvent(activity, "more_bir_suc");
    }

    /**
     * Applies the shared look: all text colors use colorPrimary, dividers are hidden and cycling
     * is disabled on the wheels.
     */
    private void styleWheelPicker(WheelPicker picker) {
        picker.setOffset(2);
        picker.setTextSize(20);
        picker.setLineSpaceMultiplier(3);
        picker.setCancelTextColor(activity.getResources().getColor(R.color.colorPrimary));
        picker.setSubmitTextColor(activity.getResources().getColor(R.color.colorPrimary));
        picker.setTextColor(ContextCompat.getColor(activity, R.color.colorPrimary));
        picker.setDividerVisible(false);
        picker.setCycleDisable(true);
    }

    final void modifyBirthday() {
        // Compares the pending value, so a pick equal to the stored date sends nothing.
        if(TextUtils.isEmpty(birthday.get()) || birthday.get().equals(AccountCenter.newInstance().birthday.get()))
            return;

        TCAgent.onEvent(activity, "info_birth_modify");
        User user = new User();
        user.setBirthday(birthday.get());
        AccountApi.updateUserInfo(activity, user, new OnResponseListener<User>() {
            @Override
            public void onSuccess(User user) {
                handleUser(user);
            }

            public void handleUser(User user) {
                // The reply's sex, birthday and picUrl are all copied into AccountCenter before
                // persisting, not only the birthday.
                AccountCenter.newInstance().sex.set(user.getSex());
                AccountCenter.newInstance().birthday.set(user.getBirthday());
                AccountCenter.newInstance().picUrl.set(user.getPicUrl());
                AccountCenter.putAccountInfo();
                birthdayChanged.set(false);
                TipToastUtils.showPositiveTip(activity, R.string.modify_success);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                TipToastUtils.showNegativeTip(activity, activity.getString(R.string.connect_error_code, errorCode));
            }

            @Override
            public void onServerError(int httpCode) {
                    TipToastUtils.showNegativeTip(activity, HttpUtils.getHttpErrorMsg(activity, httpCode));
            }
        });
    }

    final void pickPhoto() {
        ImagePicker.getInstance().pickImage(activity);
    }

    public void uploadHead(String path, File file) {
        // A null path ends here with no request and no tip; otherwise path and cropped file go
        // together to uploadImage.
        if (path != null) {
            AccountApi.uploadImage(activity, file, path, new OnResponseListener<String>() {
                @Override
                public void onSuccess(String s) {
                    // The upload replies with a picture URL, which handlePicUrl then saves to the
                    // profile with a second request through updatePicUrl.
                    handlePicUrl(s);
                }

                public void handlePicUrl(String picUrl) {
                    updatePicUrl(picUrl);
                    // The success event is recorded once the upload succeeds, before the profile
                    // update finishes, so it counts even if updatePicUrl later fails.
                    TCAgent.onEvent(activity, "more_head_suc");
                }

                @Override
                public void onError(int errorCode, String errorMsg) {
                    TipToastUtils.showNegativeTip(activity, activity.getString(R.string.connect_error_code, errorCode));
                }

                @Override
                public void onServerError(int httpCode) {
                    TipToastUtils.showNegativeTip(activity, HttpUtils.getHttpErrorMsg(activity, httpCode));
                }
            });
        }
    }

    private void updatePicUrl(String picUrl) {
        User user = new User();
        // Only picUrl is set on the outgoing User; the reply handling matches modifyBirthday's,
        // copying sex, birthday and picUrl into AccountCenter.
        user.setPicUrl(picUrl);

        AccountApi.updateUserInfo(activity, user, new OnResponseListener<User>() {
            @Override
            public void onSuccess(User user) {
                handleUser(user);
            }

            public void handleUser(User user) {
                AccountCenter.newInstance().sex.set(user.getSex());
                AccountCenter.newInstance().birthday.set(user.getBirthday());
                AccountCenter.newInstance().picUrl.set(user.getPicUrl());
                AccountCenter.putAccountInfo();
                TipToastUtils.showPositiveTip(activity, R.string.modify_success);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                TipToastUtils.showNegativeTip(activity, activity.getString(R.string.connect_error_code, errorCode));
            }

            @Override
            public void onServerError(int httpCode) {
                TipToastUtils.showNegativeTip(activity, HttpUtils.getHttpErrorMsg(activity, httpCode));
            }
        });
    }

    /**
     * Returns true when the values differ. A null oldValue counts as differing from any typed
     * text, so a field with no stored value shows as changed.
     */
    private boolean isChanged(String oldValue, String newValue) {
        try {
            return !TextUtils.equals(oldValue, newValue);
        } catch (Exception e) {
            return false;
        }
    }

    final void resetView() {
        // With a null binding the inputs cannot be reached, so no keyboard is hidden.
        if(binding != null) {
            CommonUtils.hideKeyboard(activity, binding.nickNameInput);
            CommonUtils.hideKeyboard(activity, binding.detailInput);
        }
    }
}

/*
 * Backs the sign-up dialog. It checks that the response holds exactly eight days, then builds view
 * models for days seven and eight and a list model for the first six, and formats the
 * remaining-time text. Its close and signUp commands either dismiss the dialog or start a claim
 * via SignUpRequester.
 */
package com.lanlalin.blockymods.view.dialog.signup;

import android.content.Context;
import android.databinding.ObservableField;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.UserSignInResponse;
import com.lanlalin.blockymods.view.fragment.recommend.RecommendGameListLayout;
import com.lanlalin.common.base.viewmodel.ViewModel;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.utils.DateUtils;

public class SignUpViewModel extends ViewModel {

    public RecommendGameListLayout recommendModel = new RecommendGameListLayout();
    public ObservableField<String> dateText = new ObservableField<>();
    public ReplyCommand closeCommand = new ReplyCommand<>(CloseAction.create(this));
    public ReplyCommand signUpCommand = new ReplyCommand<>(SignUpAction.create(this));

    public SignUpItemViewModel lastItem;
    public SignUpItemViewModel secondLastItem;
    public SignUpListModel rewardList;
    public UserSignInResponse response;

    private SignUpDialog dialog;
    private Context viewContext;

    public SignUpViewModel(Context context, SignUpDialog dialog, UserSignInResponse response) {
        this.viewContext = context;
        this.dialog = dialog;
        this.response = response;

        //去除进来获取数据有误的
        if(response == null || response.getUserSignInList().size() != 8){
            dialog.dismiss();
            return;
        }

        //处理数据
        secondLastItem = new SignUpItemViewModel(context, dialog, response, response.getUserSignInList().get(6));
        lastItem = new SignUpItemViewModel(context, dialog, response, response.getUserSignInList().get(7));
        rewardList = new SignUpListModel(context, dialog, R.string.no_data, response);
        // getRemainingTime is formatted with the dd pattern and inserted into the
        // activity_sign_in_left string.
        dateText.set(viewContext.getString(R.string.activity_sign_in_left, DateUtils.timeStamp2Date(response.getRemainingTime(), "dd")));
    }

    /**
     * 关闭对话框
     */
    final void close() {
        dialog.dismiss();
    }

    final void signUp() {
        new SignUpRequester().signUp(viewContext, dialog, response);
    }
}

/*
 * List model for the first six days of the sign-in response. onLoad passes a six-element sublist
 * to the listener, and each day becomes a SignUpItemViewModel that shares the dialog and the full
 * response, so a tap can claim and then close the dialog.
 */
package com.lanlalin.blockymods.view.dialog.signup;

import android.content.Context;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.UserSignInList;
import com.lanlalin.blockymods.entity.UserSignInResponse;
import com.lanlalin.common.BR;
import com.lanlalin.common.base.viewmodel.ListItemViewModel;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.widget.rv.datarv.DataListModel;

import me.tatarka.bindingcollectionadapter.ItemView;

public class SignUpListModel extends DataListModel {

    private SignUpDialog dialog;
    private UserSignInResponse signInResponse;

    public SignUpListModel(Context context, SignUpDialog dialog, int emptyListResId, UserSignInResponse signInResponse) {
        super(context, emptyListResId);

        this.signInResponse = signInResponse;
        this.dialog = dialog;
    }

    @Override
    public ListItemViewModel getItemViewModel(Object o) {
        return createItemViewModel((UserSignInList) o);
    }

    @Override
    public void onLoad(OnResponseListener listener) {
        //只取六行数据，多余的不需要
        if(signInResponse != null && signInResponse.getUserSignInList().size() >= 6){
            listener.onSuccess(signInResponse.getUserSignInList().subList(0, 6));
        }
    }

    @Override
    public void onBind(ItemView itemBinding, int position, ListItemViewModel listItemViewModel) {
        itemBinding.set(BR.ViewModel, R.layout.item_activity_sign_up);
    }

    public ListItemViewModel<UserSignInList> createItemViewModel(UserSignInList userSignInList){
       return new SignUpItemViewModel(context, dialog, signInResponse, userSignInList);
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }
}

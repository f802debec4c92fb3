/*
 * Backs one day cell of the weekly sign-in list by showing that day's label. On click, the entry's
 * status decides between a tip toast and a sign-in request. The request goes through SignInHelper,
 * with a reward text chosen by isDecorationType, and a click analytics event is logged alongside
 * it.
 */
package com.lanlalin.blockymods.view.dialog.weeksign;

import android.content.Context;
import android.databinding.ObservableField;

import com.lanlalin.blockymods.App;
import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.DailySignInfo;
import com.lanlalin.blockymods.utils.TipToastUtils;
import com.lanlalin.common.base.viewmodel.ListItemViewModel;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.utils.CommonHelper;
import com.tendcloud.tenddata.TCAgent;

public class DailySignItemViewModel extends ListItemViewModel{

    public ObservableField<String> dayText = new ObservableField<>();
    public ReplyCommand clickCommand = new ReplyCommand(this::handleClick);

    @Override
    public Object getItem() {
        return getSignInInfo();
    }

    public DailySignItemViewModel(Context context, DailySignInfo info) {
        super(context, info);
        // The label is resolved by resource name, built from the prefix "week_sign_in_day_" and
        // the entry id, so id 3 looks up a string resource named week_sign_in_day_3.
        dayText.set(context.getString(CommonHelper.getResourcesById(App.getContext(), "week_sign_in_day_", info.getId()+"", "string")));
    }

    /**
     * Only the type "decoration" gives true; "gold", "diamond" and any other type give false.
     */
    public boolean isDecorationType() {
        switch (getSignInInfo().getType()) {
            case "gold":
            case "diamond":
                return false;
            case "decoration":
                return true;
            default:
                return false;
        }
    }

    public DailySignInfo getSignInInfo() {
        return (DailySignInfo) super.getItem();
    }

    // status: 0 not started, 1 waiting for sign-in, 2 already signed in
    final void handleClick() {
        // Only status 1 sends a request; 0 and 2 show a tip, and any other value does nothing.
        switch (getSignInInfo().getStatus()) {
            case 0:
                TipToastUtils.showNegativeTip(context, R.string.week_sign_in_not_start);
                break;
            case 1:
                requestSignIn();
                break;
            case 2:
                TipToastUtils.showNegativeTip(context, R.string.week_sign_in_has_sign_in);
                break;
            default:
                break;
        }
    }

    private void requestSignIn() {
        SignInHelper signInHelper = new SignInHelper();
        // Decoration rewards are described by their name, others by their quantity as text, so a
        // gold entry with quantity 50 passes "50".
        signInHelper.requestSignIn(context, getSignInInfo().getUrl(),
                isDecorationType() ? getSignInInfo().getName() : String.valueOf(getSignInInfo().getQuantity()),
                getSignInInfo().getId(), getSignInInfo());

        // Logged as soon as the request is issued, whatever the request's outcome turns out to be.
        TCAgent.onEvent(context, "click_sign_in", String.valueOf(getSignInInfo().getId()));
    }
}

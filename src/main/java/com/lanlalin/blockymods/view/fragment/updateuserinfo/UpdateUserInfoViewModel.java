/*
 * Holds the profile screen's bound state: each row's ReplyCommand opens its edit screen, and
 * onResume reloads the shown ID text and the details red point from AccountCenter, so edits made
 * on those screens appear when the user comes back. The constructor calls onResume itself so the
 * first display has data before any lifecycle callback arrives.
 */
package com.lanlalin.blockymods.view.fragment.updateuserinfo;

import android.content.Context;
import android.databinding.ObservableField;
import android.text.TextUtils;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.AccountCenter;
import com.lanlalin.blockymods.utils.ActivityLauncher;
import com.lanlalin.blockymods.view.fragment.changedetail.ChangeDetailFragment;
import com.lanlalin.blockymods.view.fragment.changename.ChangeNameFragment;
import com.lanlalin.common.base.viewmodel.ViewModel;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.utils.TemplateUtils;

/**
 * The profile rows read AccountCenter; the picture and birthday rows open the account edit screen
 * (AccountModifyDialog), the nick name and details rows their own screens. The ID row only shows.
 */
public class UpdateUserInfoViewModel extends ViewModel {
    /**
     * Text under the ID row, taken from AccountCenter's string ID for the current user id rather
     * than the raw number.
     */
    public ObservableField<String> signature = new ObservableField<>();
    /**
     * True when the account's details text is empty, marking the details row as still to fill in;
     * starts false until onResume runs.
     */
    public ObservableField<Boolean> detailRedPoint = new ObservableField<>(false);

    public ReplyCommand profileCommand = new ReplyCommand(() -> ActivityLauncher.startAccountModifyDialog(context));
    public ReplyCommand birthdayCommand = new ReplyCommand(() -> ActivityLauncher.startAccountModifyDialog(context));
    /**
     * Opens ChangeNameFragment under the nick name title, with the finish string as the template's
     * last argument.
     */
    public ReplyCommand nickNameCommand = new ReplyCommand(() -> TemplateUtils.startTemplate(context, ChangeNameFragment.class,
            context.getString(R.string.item_view_nick_name), context.getString(R.string.finish)));
    public ReplyCommand detailCommand = new ReplyCommand(() -> TemplateUtils.startTemplate(context, ChangeDetailFragment.class,
            context.getString(R.string.item_view_personal_details), context.getString(R.string.finish)));
    public ReplyCommand signatureCommand;

    public UpdateUserInfoViewModel(Context context) {
        super(context);
        // Fills signature and detailRedPoint at construction so the bound views are not blank
        // before the first real resume.
        onResume();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Read again on every resume, so values changed on the edit screens show when this screen
        // returns.
        AccountCenter account = AccountCenter.newInstance();
        // userId is read from its observable and turned into a string key for getStingID.
        signature.set(account.getStingID(String.valueOf(account.userId.get())));
        detailRedPoint.set(TextUtils.isEmpty(account.detail.get()));
    }
}

/*
 * Routes the three account security entries to their screens. Each public ReplyCommand wraps a
 * small Action0 that calls back into one package-private method here, which opens a template
 * screen through TemplateUtils and, in some branches, logs a TalkingData event. The email and
 * phone entries choose between a bind screen and a details screen from the current AccountCenter
 * values.
 */
package com.lanlalin.blockymods.view.fragment.accountsafe;

import android.content.Context;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.AccountCenter;
import com.lanlalin.blockymods.view.fragment.bindemail.BindEmailFragment;
import com.lanlalin.blockymods.view.fragment.bindphone.BindPhoneFragment;
import com.lanlalin.blockymods.view.fragment.changepassword.ChangePasswordFragment;
import com.lanlalin.blockymods.view.fragment.email.EmailFragment;
import com.lanlalin.blockymods.view.fragment.phone.PhoneFragment;
import com.lanlalin.common.base.viewmodel.ViewModel;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.utils.TemplateUtils;
import com.tendcloud.tenddata.TCAgent;

public class AccountSafeViewModel extends ViewModel {
    private Context appContext;

    public ReplyCommand changePasswordCommand = new ReplyCommand(ChangePasswordAction.create(this));
    public ReplyCommand emailCommand = new ReplyCommand(EmailAction.create(this));
    public ReplyCommand phoneCommand = new ReplyCommand(PhoneAction.create(this));

    public AccountSafeViewModel(Context context){
        this.appContext = context;
    }

    final void changePassword(){
        TemplateUtils.startTemplate(appContext, ChangePasswordFragment.class, appContext.getString(R.string.item_view_change_password), appContext.getString(R.string.finish));
        TCAgent.onEvent(appContext, "more_chpass_click");
    }

    final void bindEmail(){
        // A null or empty email opens BindEmailFragment; the equals call on the literal comes
        // first, so a null email reaches the else branch without an exception.
        if(!"".equals(AccountCenter.newInstance().email.get()) && AccountCenter.newInstance().email.get() != null) {
            //原邮箱已绑定时
            TemplateUtils.startTemplate(appContext, EmailFragment.class, appContext.getString(R.string.item_view_bind_email));
        }else {
            TemplateUtils.startTemplate(appContext, BindEmailFragment.class, appContext.getString(R.string.item_view_bind_email));
            TCAgent.onEvent(appContext, "more_email_click");
        }
    }

    final void bindPhone(){
        // Only an exactly empty telephone opens BindPhoneFragment and logs the event; any other
        // value, null included, opens PhoneFragment.
        if("".equals(AccountCenter.newInstance().telephone.get())){
            TemplateUtils.startTemplate(appContext, BindPhoneFragment.class, appContext.getString(R.string.item_view_bind_phone));
            TCAgent.onEvent(appContext, "more_moi_click");
        }else {
            TemplateUtils.startTemplate(appContext,PhoneFragment.class, appContext.getString(R.string.item_view_bind_phone));
        }
    }
}

/*
 * Full-screen password-setting dialog bound to the dialog_register layout, with this object as its
 * view model. The two constructors wire the bound commands to different action factories, and only
 * the second stores isAccountSafe. That flag picks the title and is passed, with the
 * SetPasswordForm filled by setPassword and setConfirmPassword, to
 * AccountRegisterModel.submitPassword. onEditorAction submits when the keyboard's Done action
 * arrives.
 */
package com.lanlalin.blockymods.view.dialog;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.databinding.DialogRegisterBinding;
import com.lanlalin.blockymods.entity.AccountCenter;
import com.lanlalin.blockymods.entity.SetPasswordForm;
import com.lanlalin.blockymods.utils.CommonUtils;
import com.lanlalin.blockymods.view.fragment.register.AccountRegisterModel;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.dialog.FullScreenDialog;
import com.tendcloud.tenddata.TCAgent;

public class PasswordDialog extends FullScreenDialog {

    private DialogRegisterBinding binding;
    public ReplyCommand closeCommand;
    public ReplyCommand submitCommand;
    public ReplyCommand<String> passwordCommand;
    public ReplyCommand<String> confirmPasswordCommand;
    public ReplyCommand hideKeyboardCommand;
    /**
     * False for the one-argument constructor; it selects the title text and is forwarded on every
     * submit.
     */
    private boolean isAccountSafe = false;
    public ObservableField<String> idText = new ObservableField<>();
    /**
     * Created in both constructors and filled field by field, so submit always sends the latest
     * typed values.
     */
    private SetPasswordForm form;

    public PasswordDialog(@NonNull Context context) {
        super(context);
        closeCommand = new ReplyCommand(PasswordCloseAction.of(this));
        submitCommand = new ReplyCommand(SetPasswordConfirmAction.create(this));
        passwordCommand = new ReplyCommand<>(SetPasswordInputAction.create(this));
        confirmPasswordCommand = new ReplyCommand<>(SetPasswordTextAction.create(this));
        hideKeyboardCommand = new ReplyCommand<>(SetPasswordCancelAction.create(this));
        this.form = new SetPasswordForm();
        initView();
    }

    public PasswordDialog(@NonNull Context context, boolean isAccountSafe) {
        super(context);
        closeCommand = new ReplyCommand(SetPasswordDismissAction.create(this));
        submitCommand = new ReplyCommand(SetPasswordSubmitAction.create(this));
        passwordCommand = new ReplyCommand<>(SetPasswordInputSubmitAction.create(this));
        confirmPasswordCommand = new ReplyCommand<>(SetPasswordTextChangeAction.create(this));
        hideKeyboardCommand = new ReplyCommand<>(PasswordHideKeyboardAction.of(this));
        // Must be set before initView, which reads it to choose the title.
        this.isAccountSafe = isAccountSafe;
        this.form = new SetPasswordForm();
        initView();
    }

    final void setPassword(String password) {
        form.setPassword(password);
    }

    final void setConfirmPassword(String password) {
        form.setConfirmPassword(password);
    }

    public void initView() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_register, null, false);
        binding.setViewModel(this);
        binding.tvTitle.setText(isAccountSafe ? context.getString(R.string.account_safe_set_password) : context.getString(R.string.register_success_set_password));
        setContentView(binding.getRoot());
        // Prefixes the current account's user id, so an id of 1234 shows as "ID:1234".
        idText.set("ID:" + AccountCenter.newInstance().userId.get());
        binding.etNickname.setOnEditorActionListener(DialogEditorActionListener.create(this));
    }

    /**
     * Returning false leaves the editor event unconsumed, so the platform's default handling still
     * runs after a Done submit.
     */
    final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            submit();
        }

        return false;
    }

    /**
     * A new AccountRegisterModel is made per submit and receives this dialog along with the form
     * and mode.
     */
    final void submit() {
        new AccountRegisterModel().submitPassword(context, this, form, isAccountSafe);
    }

    /**
     * The null check covers calls made before initView has inflated the binding; both input fields
     * are hidden.
     */
    final void hideKeyboard() {
        if (binding != null) {
            CommonUtils.hideKeyboard(context, binding.etNickname);
            CommonUtils.hideKeyboard(context, binding.etAccount);
        }
    }

    /**
     * The analytics event is logged even when the dialog is already hidden; cancel runs only while
     * it is showing.
     */
    final void closeDialog() {
        TCAgent.onEvent(context, "password_close");
        if (isShowing()) {
            cancel();
        }
    }
}

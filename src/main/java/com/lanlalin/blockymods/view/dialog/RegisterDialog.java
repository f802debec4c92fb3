/*
 * Full-screen registration-details dialog bound to dialog_register_detail: it fills a new User
 * with a generated nickname and the male sex by default. Commands route nickname input, gender
 * checks, name regeneration and keyboard hiding back into the dialog. register hands the User and
 * the dialog to RegisterModel. getInstance keeps one shared dialog until dismiss clears it, and
 * the back key is ignored.
 */
package com.lanlalin.blockymods.view.dialog;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.databinding.DialogRegisterDetailBinding;
import com.lanlalin.blockymods.utils.CommonUtils;
import com.lanlalin.blockymods.view.fragment.registerdetail.RegisterModel;
import com.lanlalin.common.binding.adapter.RadioGroupBindingAdapters;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.dialog.FullScreenDialog;
import com.lanlalin.greendao.entity.User;
import com.tendcloud.tenddata.TCAgent;

public class RegisterDialog extends FullScreenDialog {

    private DialogRegisterDetailBinding binding;

    /**
     * Shared dialog returned by getInstance; it keeps the first caller's context until dismiss
     * sets it back to null.
     */
    private static RegisterDialog instance;
    public ObservableField<String> nickName = new ObservableField<>("");
    public ObservableField<Integer> gender = new ObservableField<>();
    public ReplyCommand randomNameCommand = new ReplyCommand(RandomNameAction.of(this));
    public ReplyCommand<String> nickNameCommand = new ReplyCommand<>(NickNameInputAction.of(this));
    public ReplyCommand registerCommand = new ReplyCommand(RegisterSubmitAction.of(this));
    public ReplyCommand<RadioGroupBindingAdapters.CheckedDataWrapper> genderCommand = new ReplyCommand<>(GenderCheckedAction.of(this));
    public ReplyCommand hideKeyboardCommand = new ReplyCommand(HideKeyboardAction.of(this));
    private User user;
    private RegisterModel nameGenerator;

    public RegisterDialog(@NonNull Context context) {
        super(context);
        // initView must run first because setGender writes to the binding's radio buttons; user
        // must also exist before setGender.
        initView();
        user = new User();
        nameGenerator = new RegisterModel();
        String randomName = nameGenerator.generateAccountName();
        nickName.set(randomName);
        user.setNickName(randomName);
        // Defaults the sex to 1 and checks the male button, which also logs the gender analytics
        // event once during construction.
        setGender(R.id.rbMale);
    }

    void setNickName(String nickName) {
        this.user.setNickName(nickName);
    }

    void onGenderChecked(RadioGroupBindingAdapters.CheckedDataWrapper radio) {
        setGender(radio.getCheckedId());
    }

    /**
     * The context is used only when no instance exists; later calls return the existing dialog and
     * ignore their argument.
     */
    public static RegisterDialog getInstance(Context context) {
        if (instance == null) {
            instance = new RegisterDialog(context);
        }
        return instance;
    }

    public void initView() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_register_detail, null, false);
        binding.setViewModel(this);
        setContentView(binding.getRoot());
    }

    /**
     * Updates only the bound nickName field and logs the tap; the User's nickname is written by
     * setNickName.
     */
    final void randomName() {
        String name = nameGenerator.generateAccountName();
        nickName.set(name);

        TCAgent.onEvent(context, "buildwin_click_randomname");
    }

    final void register() {
        nameGenerator.register(context, user, this);
    }

    /**
     * Maps rbMale to sex 1 and rbFemale to sex 2; any other id leaves the sex unchanged, but the
     * event is still logged.
     */
    private void setGender(int id) {
        switch (id) {
            case R.id.rbMale: {
                this.user.setSex(1);
                binding.rbMale.setChecked(true);
                break;
            }
            case R.id.rbFemale: {
                this.user.setSex(2);
                binding.rbFemale.setChecked(true);
                break;
            }
            default:
                break;
        }

        TCAgent.onEvent(context, "buildwin_click_gender");
    }

    @Override
    public void onBackPressed() {
        // The back key does not close this dialog
    }

    /**
     * Guards against a null binding before initView has run; only the etContent field is hidden.
     */
    final void hideKeyboard() {
        if (binding != null) {
            CommonUtils.hideKeyboard(context, binding.etContent);
        }
    }

    @Override
    public void show() {
        super.show();
        TCAgent.onEvent(context, "buildwin_time");
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (instance != null) {
            instance = null;
        }
    }
}

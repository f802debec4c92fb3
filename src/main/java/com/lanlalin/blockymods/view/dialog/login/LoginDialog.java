/*
 * An activity presented as a login dialog: it supplies its layout and a LoginViewModel to
 * BaseActivity's binding hooks, then wires the password field's keyboard Done action to the same
 * login call the view model's command uses. Results from activities started for third-party
 * sign-in come back through onActivityResult and are handed to SdkManager, with this activity as
 * both context and callback. Closing plays the dialog's own enter and exit animations, and each
 * resume records an analytics event.
 */
package com.lanlalin.blockymods.view.dialog.login;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.util.Log;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.SdkManager;
import com.lanlalin.blockymods.databinding.DialogLoginBinding;
import com.lanlalin.blockymods.interfaces.ThirdPartLoginCallback;
import com.lanlalin.blockymods.utils.TipToastUtils;
import com.lanlalin.common.base.app.BaseActivity;
import com.lanlalin.common.base.viewmodel.ViewModel;
import com.tendcloud.tenddata.TCAgent;

public class LoginDialog extends BaseActivity implements ThirdPartLoginCallback {

    @Override
    protected void bindViewModel(ViewDataBinding binding, ViewModel viewModel) {
        // The casts assume the base class passes the binding inflated from dialog_login and the
        // view model returned by getViewModel.
        setupBinding((DialogLoginBinding) binding, (LoginViewModel) viewModel);
    }

    @Override
    protected ViewModel getViewModel() {
        return createViewModel();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_login;
    }

    protected LoginViewModel createViewModel() {
        // Reads the inherited binding field, so the binding must already exist when getViewModel
        // is called, or the view model gets null and clearInputs then does nothing.
        return new LoginViewModel(this, (DialogLoginBinding) binding);
    }

    protected void setupBinding(DialogLoginBinding binding, final LoginViewModel loginViewModel) {
        binding.setLoginModel(loginViewModel);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Returning false leaves the action unconsumed, so the editor's default handling still
        // runs after login() starts.
        binding.etPassword.setOnEditorActionListener((TextView.OnEditorActionListener) (v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                loginViewModel.login();
            }
            return false;
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Every result goes to SdkManager first; after that, request code 9002 is routed to
            // onHandleIntent and 8001 to onHandleResult, and any other code stops after the
            // general call.
            SdkManager.getInstance().onActivityResult(requestCode, resultCode, data);
            if (requestCode == 9002) {
                SdkManager.getInstance().onHandleIntent(data, this, this);
            } else if (requestCode == 8001) {
                SdkManager.getInstance().onHandleResult(data, this, this);
            }
        } catch (Exception e) {
            android.util.Log.e("ThirdPart", "third part login failed", e);
            TipToastUtils.showNegativeTip(this, R.string.failed);
        }
    }

    @Override
    public void finish() {
        // overridePendingTransition is called right after finish so the given animations replace
        // the default exit transition.
        super.finish();
        //设置dialog的动画
        overridePendingTransition(R.anim.enter_cloud_dialog_enter_anim,
                R.anim.enter_cloud_dialog_exit_anim);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //添加统计
        TCAgent.onEvent(this , "loginpage_time");
    }
}

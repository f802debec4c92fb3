/*
 * Drives the account screen's container by creating the login, register and register-detail
 * fragments once and showing the one chosen by the launch type. After that it swaps between them
 * whenever an Integer arrives on the "token.change.login.or.register" message. The chosen tab is
 * kept in static fields, so the last value outlives this instance and can be read without a
 * reference to it. The messenger subscription is released in onDestroy.
 */
package com.lanlalin.blockymods.view.activity.account;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.view.fragment.login.LoginFragment;
import com.lanlalin.blockymods.view.fragment.register.RegisterFragment;
import com.lanlalin.blockymods.view.fragment.registerdetail.RegisterDetailFragment;
import com.lanlalin.common.base.app.BaseFragment;
import com.lanlalin.common.base.viewmodel.ViewModel;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.messenger.Messenger;

public class AccountViewModel extends ViewModel {
    /**
     * Both fields are static, so a new instance starts with the previous value until initFragments
     * overwrites it.
     */
    public static int currentTab = 0; //0 login, 1 register, 2 more register;
    public static int initialTab = 0; //0 login, 1 register, 2 more register;

    private LoginFragment loginFragment;
    private RegisterFragment registerFragment;
    private RegisterDetailFragment registerDetailFragment;

    private boolean initialized = false;
    public ReplyCommand closeCommand = new ReplyCommand(this::finishActivity);

    private AccountActivity activity;

    public AccountViewModel(AccountActivity activity, String loginType, int register_id) {
        this.activity = activity;
        registerMessenger();
        initFragments(loginType, register_id);
    }

    private void finishActivity() {
        activity.finish();
    }

    private void registerMessenger() {
        Messenger.getDefault().register(this, "token.change.login.or.register", Integer.class, this::onTabChange);
    }

    /**
     * Index 0 shows login and 1 shows register. Every other value, including 2 or a negative
     * number, shows the detail fragment, while currentTab stores the raw value.
     */
    private void onTabChange(Integer tabIndex) {
        currentTab = tabIndex;
        if (tabIndex == 0) {
            replaceFragment(loginFragment);
        } else if (tabIndex == 1) {
            replaceFragment(registerFragment);
        } else {
            replaceFragment(registerDetailFragment);
        }
    }

    private void initFragments(String loginType, int register_id) {
        if (!initialized) {
            initialized = true;

            loginFragment = new LoginFragment();
            registerFragment = new RegisterFragment();
            registerDetailFragment = new RegisterDetailFragment();

            // A type matching none of these branches replaces no fragment. It also leaves
            // currentTab at its prior static value, which is then copied into initialTab below.
            if (loginType == null) {
                replaceFragment(loginFragment);
                currentTab = 0;
            } else if (loginType.equals("goto.register")) {
                Bundle bundle = new Bundle();
                // The reward value is handed to RegisterFragment under the same key the activity
                // read it from.
                bundle.putInt("visitor.register.reward", register_id);
                registerFragment.setArguments(bundle);
                replaceFragment(registerFragment);
                currentTab = 1;
            } else if (loginType.equals("goto.register.details")) {
                replaceFragment(registerDetailFragment);
                currentTab = 2;
            }
            initialTab = currentTab;
        }
    }

    private void replaceFragment(BaseFragment fragment) {
        FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
        ft.setTransition(FragmentTransaction.TRANSIT_NONE);
        ft.replace(R.id.flAccount, fragment);
        // Committing while allowing state loss lets the swap go through even after the activity
        // has saved its state, at the cost that the change may not be restored.
        ft.commitAllowingStateLoss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Messenger.getDefault().unregister(this);
    }
}

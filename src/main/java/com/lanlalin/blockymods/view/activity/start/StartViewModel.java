/*
 * Runs the start screen's fragments. The constructor adds a hidden promotion fragment, starts
 * auto-login and ad setup, subscribes to the start-page token message and then shows the promotion
 * fragment. When that message arrives, a check-update fragment is added and swapped in.
 * currentFragment tracks what is visible so each switch hides it, and the subscription is dropped
 * in onDestroy.
 */
package com.lanlalin.blockymods.view.activity.start;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.lanlalin.blockymods.AdsChannelController;
import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.view.fragment.checkupdate.CheckUpdateFragment;
import com.lanlalin.blockymods.view.fragment.propaganda.PropagandaFragment;
import com.lanlalin.common.base.app.BaseFragment;
import com.lanlalin.common.base.viewmodel.ViewModel;
import com.lanlalin.common.messenger.Messenger;

public class StartViewModel extends ViewModel {

    private StartActivity activity;

    private AutoLoginHelper authHelper;

    private PropagandaFragment propagandaFragment;
    private CheckUpdateFragment checkUpdateFragment;
    /**
     * Fragment currently shown; it is null until the first switch, so that switch hides nothing.
     */
    private BaseFragment currentFragment;

    public StartViewModel(StartActivity activity) {
        this.activity = activity;
        authHelper = new AutoLoginHelper();
        // Must run before switchFragment below, which would otherwise be handed a null fragment.
        showPropagandaFragment();
        initAuth();
        registerMessenger();
        switchFragment(propagandaFragment);
    }

    private void initAuth() {
        authHelper.autoLogin(activity);
        AdsChannelController.newInstance().init(activity); //开屏初始化广告
    }

    private void registerMessenger() {
        Messenger.getDefault().register(this, "token.change.start.page", StartPageRefreshAction.of(this));
    }

    final void onTokenChanged() {
        showCheckUpdateFragment();
        switchFragment(checkUpdateFragment);
    }

    private void showPropagandaFragment() {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        if (propagandaFragment == null) {
            propagandaFragment = new PropagandaFragment();
            // The tag check stops a second copy being added when the manager already holds one
            // under that tag. The new fragment starts hidden until switchFragment shows it.
            if (fragmentManager.findFragmentByTag("PropagandaFragment") == null) {
                fragmentTransaction.add(R.id.rlStart, propagandaFragment, "PropagandaFragment");
                fragmentTransaction.hide(propagandaFragment);
            }
        }
        // commitAllowingStateLoss lets this run even after the activity saved its state, at the
        // cost of the change being dropped on restore.
        fragmentTransaction.commitAllowingStateLoss();
    }

    private void showCheckUpdateFragment() {
        try {
            // Everything here runs only while the field is null, so later token messages just show
            // the same instance again. An IllegalStateException from the transaction is printed
            // rather than thrown.
            if (checkUpdateFragment == null) {
                checkUpdateFragment = new CheckUpdateFragment();
                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
                fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_NONE);
                if (fragmentManager.findFragmentByTag("CheckUpdateFragment") == null && !checkUpdateFragment.isAdded()) {
                    fragmentTransaction.add(R.id.rlStart, checkUpdateFragment, "CheckUpdateFragment");
                    fragmentTransaction.hide(checkUpdateFragment);
                }
                fragmentTransaction.commitAllowingStateLoss();
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    private void switchFragment(BaseFragment targetFragment) {
        FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_NONE);
        // Hide and show go in one transaction, so the swap happens at once with no transition.
        if (currentFragment != null) {
            fragmentTransaction.hide(currentFragment);
        }
        fragmentTransaction.show(targetFragment);
        fragmentTransaction.commitAllowingStateLoss();
        currentFragment = targetFragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Messenger.getDefault().unregister(this, "token.change.start.page");
    }

    @Override
    public void onResume() {
        super.onResume();
        AdsChannelController.newInstance().onResume(activity); //开屏广告
    }

    @Override
    public void onPause() {
        super.onPause();
        AdsChannelController.newInstance().onPause(activity);
    }
}

/*
 * Backs the create-clan card at the head of the recommendation list. On construction it fetches
 * tribe banners and appends each banner's image to the observable bannerImages and its title to a
 * private titles list, so index i in both lists refers to the same banner. Page changes from the
 * banner view update selectedIndex and, when a title exists for that index, selectedTitle. The
 * create command opens the tribe creation template in create mode if the account is logged in, or
 * otherwise shows a login dialog whose button starts the account activity.
 */
package com.lanlalin.blockymods.view.fragment.tribeno;

import android.app.Activity;
import android.content.Context;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.os.Bundle;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.AccountCenter;
import com.lanlalin.blockymods.entity.TribeBanner;
import com.lanlalin.blockymods.entity.TribeRecommendation;
import com.lanlalin.blockymods.utils.ActivityNavigator;
import com.lanlalin.blockymods.utils.TipToastUtils;
import com.lanlalin.blockymods.view.dialog.OneButtonLoginDialog;
import com.lanlalin.blockymods.view.fragment.tribecreate.TribeCreateFragment;
import com.lanlalin.blockymods.web.TribeRequests;
import com.lanlalin.common.base.viewmodel.ListItemViewModel;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.utils.HttpUtils;
import com.lanlalin.common.utils.TemplateUtils;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;
import java.util.List;

public class TribeNoCreateItemViewModel extends ListItemViewModel<TribeRecommendation> {

    public ObservableList<String> bannerImages = new ObservableArrayList<>();
    /**
     * Starts at page 0 with an empty title, and the title stays empty until a page change arrives
     * after the banners have loaded.
     */
    public ObservableField<Integer> selectedIndex = new ObservableField<>(0);
    public ObservableField<String> selectedTitle = new ObservableField<>("");

    @SuppressWarnings("unchecked")
    public ReplyCommand<Integer> pageChangeCommand = new ReplyCommand<>(this::onPageChanged);
    public ReplyCommand createCommand = new ReplyCommand(this::createClan);
    /**
     * Filled in the same loop as bannerImages. It is not observable, so the view sees titles only
     * through selectedTitle.
     */
    private List<String> titles = new ArrayList<>();

    public TribeNoCreateItemViewModel(Context context, TribeRecommendation item) {
        super(context, item);
        // The banner request starts from the constructor, so each instance the list creates issues
        // its own request.
        loadBanners();
    }

    final void onPageChanged(Integer index) {
        selectedIndex.set(index);
        // Guards against page events that arrive before the titles are filled: index 0 with an
        // empty list updates selectedIndex but leaves selectedTitle unchanged.
        if (titles.size() > index) {
            selectedTitle.set(titles.get(index));
        }
    }

    final void createClan() {
        if (AccountCenter.newInstance().login.get()) {
            Bundle bundle = new Bundle();
            // Tells the creation screen that it opens in create mode.
            bundle.putBoolean("tribe.is.create", true);

            TemplateUtils.startTemplate(context, TribeCreateFragment.class,
                    context.getString(R.string.tribe_create), bundle);
            TCAgent.onEvent(context, "clan_build_clan");
        } else {
            new OneButtonLoginDialog(context)
                    .setTitle(context.getString(R.string.tip))
                    .setDetailsText(R.string.not_login)
                    .setSureButtonText(R.string.account_login)
                    .setListener(this::login)
                    .show();
        }

        // Logged on every click, after the event for the logged-in branch, whatever the login
        // state.
        TCAgent.onEvent(context, "clan_build_click_outside");
    }

    final void login() {
        // Requires the context given to the constructor to be an Activity, because the cast throws
        // ClassCastException otherwise.
        ActivityNavigator.startAccountActivity((Activity) context);
    }

    private void loadBanners() {
        TribeRequests.getTribeBanners(context, new OnResponseListener() {
            @Override
            public void onSuccess(Object o) {
                addBanners(((List<TribeBanner>) o));
            }

            @Override
            public void onError(int code, String message) {

            }

            @Override
            public void onServerError(int httpCode) {
                // Only HTTP-level failures reach the user, as a toast with the mapped message.
                TipToastUtils.showNegativeTip(context,
                        HttpUtils.getHttpErrorMsg(context, httpCode));
            }

            // Appends rather than replaces, so each successful response adds to whatever the lists
            // already hold.
            public void addBanners(List<TribeBanner> banners) {
                for (TribeBanner banner : banners) {
                    bannerImages.add(banner.getImage());
                    titles.add(banner.getTitle());
                }
            }
        });
    }
}

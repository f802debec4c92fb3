/*
 * Wraps every network call, cached write, dialog and asset read that the chest screen needs, and
 * hands results back through OnDataListener callbacks. Each request method follows the same shape:
 * on success it may update shared state and then calls the listener; server error codes go to
 * ErrorHandler; HTTP failures become a negative toast. Callers therefore only hear about success.
 * Opening a box first checks the login flag held by AccountCenter. The scrolling winners text is
 * built on an io thread from asset word lists and posted to an ObservableField on the main thread.
 */
package com.lanlalin.blockymods.campaign.chest.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;

import com.lanlalin.blockymods.App;
import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.campaign.chest.dialog.reward.ChestInfoDialog;
import com.lanlalin.blockymods.entity.AccountCenter;
import com.lanlalin.blockymods.entity.ChestBoxInfo;
import com.lanlalin.blockymods.entity.ChestCenter;
import com.lanlalin.blockymods.entity.ChestIntegralReward;
import com.lanlalin.blockymods.entity.ChestOpenBox;
import com.lanlalin.blockymods.entity.TribeBanner;
import com.lanlalin.blockymods.utils.ActivityNavigator;
import com.lanlalin.blockymods.utils.AssetConfigUtils;
import com.lanlalin.blockymods.utils.LocalDataCache;
import com.lanlalin.blockymods.utils.TipToastUtils;
import com.lanlalin.blockymods.view.dialog.LoadingDialog;
import com.lanlalin.blockymods.web.ActivityWebApi;
import com.lanlalin.blockymods.web.error.ErrorHandler;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.interfaces.OnDataListener;
import com.lanlalin.common.utils.CommonHelper;
import com.lanlalin.common.utils.HttpUtils;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ChestRepository {

    /**
     * Fetches the state of one box kind ("gold" or "diamond" in the view model) and passes it to
     * the listener; nothing is cached here.
     */
    public void loadChestBoxInfo(Context context, String type, OnDataListener<ChestBoxInfo> listener) {
        ActivityWebApi.getNewYearChestBox(context, type, new OnResponseListener<ChestBoxInfo>() {
            @Override
            public void onSuccess(ChestBoxInfo chestBoxInfo) {
                listener.onSuccess(chestBoxInfo);
            }

            // Errors stop here and the listener is never called, so a caller waiting on it simply
            // gets no update.
            @Override
            public void onError(int code, String message) {
                ErrorHandler.handleError(context, code);
            }

            @Override
            public void onServerError(int code) {
                TipToastUtils.showNegativeTip(context, HttpUtils.getHttpErrorMsg(context, code));
            }
        });
    }

    /**
     * Appends each banner's image to the bound list without clearing it first, so calling this
     * twice would list each image twice.
     */
    public void loadBannerImages(Context context, ObservableArrayList<String> images) {
        ActivityWebApi.getTribeBanners(context, new OnResponseListener<List<TribeBanner>>() {
            @Override
            public void onSuccess(List<TribeBanner> tribeBanners) {
                for (TribeBanner banner : tribeBanners) {
                    images.add(banner.getImage());
                }
            }

            @Override
            public void onError(int code, String message) {
                ErrorHandler.handleError(context, code);
            }

            @Override
            public void onServerError(int code) {
                TipToastUtils.showNegativeTip(context, HttpUtils.getHttpErrorMsg(context, code));
            }
        });
    }

    /**
     * When the login flag is false, no request is sent and the user is asked to log in instead.
     */
    public void openChestBox(Context context, String type, OnDataListener<ChestOpenBox> listener) {
        if (AccountCenter.newInstance().login.get()) {
            // This method never dismisses the loading dialog itself; each of the three callbacks
            // sends the same close-loading broadcast before doing anything else, so the broadcast
            // goes out whether the open succeeds or fails.
            LoadingDialog dialog = new LoadingDialog(context);
            dialog.show();
            ActivityWebApi.openNewYearChest(context, type, new OnResponseListener<ChestOpenBox>() {
                @Override
                public void onSuccess(ChestOpenBox chestOpenBox) {
                    context.sendBroadcast(new Intent("com.fkbl.sandbox.close.loading.dialog"));
                    listener.onSuccess(chestOpenBox);
                }

                @Override
                public void onError(int code, String message) {
                    context.sendBroadcast(new Intent("com.fkbl.sandbox.close.loading.dialog"));
                    ErrorHandler.handleError(context, code);
                }

                @Override
                public void onServerError(int code) {
                    context.sendBroadcast(new Intent("com.fkbl.sandbox.close.loading.dialog"));
                    TipToastUtils.showNegativeTip(context, HttpUtils.getHttpErrorMsg(context, code));
                }
            });
        } else {
            // A login dialog needs an Activity, so any other Context only gets a toast carrying
            // the same message.
            if (context instanceof Activity) {
                ActivityNavigator.startLoginDialog((Activity) context, context.getString(R.string.chest_open_box_after_login));
            } else {
                TipToastUtils.showNegativeTip(context, R.string.chest_open_box_after_login);
            }
        }
    }

    public void loadIntegral(Context context, OnDataListener<Integer> listener) {
        ActivityWebApi.getNewYearChestKeyCount(context, new OnResponseListener<Integer>() {
            @Override
            public void onSuccess(Integer integer) {
                // The key count is written to the shared ChestCenter field before the listener
                // runs, so other readers of that field see the new value first.
                ChestCenter.newInstance().integral.set(integer);
                listener.onSuccess(integer);
            }

            @Override
            public void onError(int code, String message) {
                ErrorHandler.handleError(context, code);
            }

            @Override
            public void onServerError(int code) {
                TipToastUtils.showNegativeTip(context, HttpUtils.getHttpErrorMsg(context, code));
            }
        });
    }

    public void loadIntegralRewards(Context context, OnDataListener<List<ChestIntegralReward>> listener) {
        ActivityWebApi.getNewYearIntegralRewards(context, new OnResponseListener<List<ChestIntegralReward>>() {
            @Override
            public void onSuccess(List<ChestIntegralReward> rewards) {
                // The reward list is cached before the listener runs; ChestViewModel builds its
                // adapter from this cache, so the next screen opening shows the last list before
                // the network answers.
                LocalDataCache.getInstance().saveChestStatus(rewards);
                listener.onSuccess(rewards);
            }

            @Override
            public void onError(int code, String message) {
                ErrorHandler.handleError(context, code);
            }

            @Override
            public void onServerError(int code) {
                TipToastUtils.showNegativeTip(context, HttpUtils.getHttpErrorMsg(context, code));
            }
        });
    }

    /**
     * Shows the reward-info dialog for the given box kind; no request is made here.
     */
    public void showRewardDialog(Context context, String type) {
        ChestInfoDialog dialog = new ChestInfoDialog(context, type);
        dialog.show();
    }

    /**
     * Creates the name text on an io thread because generateRandomNames reads six asset files,
     * then sets it on the main thread. Errors are swallowed, so randomName keeps its old value.
     */
    public void loadRandomName(Context context, ObservableField<String> randomName) {
        Observable.create(RandomNameOnSubscribe.create(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(String s) {
                        setRandomName(s);
                    }

                    public void setRandomName(String name) {
                        // The name is only published while the network is connected; otherwise the
                        // bound field is left unchanged.
                        if (CommonHelper.isNetworkConnected(context)) {
                            randomName.set(name);
                        }
                    }
                });
    }

    /**
     * Called by RandomNameOnSubscribe when the observable is subscribed; it emits one generated
     * string.
     */
    final void emitRandomName(Subscriber<? super String> subscriber) {
        subscriber.onNext(generateRandomNames());
    }

    /**
     * Builds 50 fake winner entries joined by two spaces. Each entry is a short name prefix masked
     * with stars, plus a random reward line picked from one of four asset lists.
     */
    public String generateRandomNames() {
        String[] firstName = AssetConfigUtils.readAssetLines("rdm_first_name.txt");
        String[] secondName = AssetConfigUtils.readAssetLines("rdm_second_name.txt");
        String[] tshirtId = AssetConfigUtils.readAssetLines("rdm_chest_gold_reward.txt");
        String[] diamondInfo = AssetConfigUtils.readAssetLines("rdm_chest_diamond_reward.txt");
        String[] goldInfo = AssetConfigUtils.readAssetLines("gold_block_shop.txt");
        String[] diamondTab = AssetConfigUtils.readAssetLines("lucky_block_shop.txt");
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < 50; i++) {
            String fName;
            String sName;
            // Math.random() * 2 cast to int gives 0 or 1, so each list is chosen with equal
            // chance.
            if ((int) (Math.random() * 2) == 0) {
                sName = firstName[(int) (Math.random() * firstName.length)];
            } else {
                sName = secondName[(int) (Math.random() * secondName.length)];
            }
            // Keeps at most three characters; for example "abcdef" becomes "abc", while "ab" stays
            // as it is.
            if (sName.length() > 2) {
                sName = sName.substring(0, 3);
            }

            // For example "abc" plus 5 stars gives "abc*****".
            fName = new StringBuilder().append(sName).append(randomStars()).toString();

            // chance is 0 to 99, split into four bands of 25: 0–24 uses the gold reward list,
            // 25–49 the gold block shop, 50–74 the lucky block shop, and 75–99 the diamond reward
            // list. Each band has a 25% chance.
            int chance = (int) (Math.random() * 100);
            if (chance >= 0 && chance < 25) {
                buffer.append(App.getContext().getString(R.string.chest_gold_box_reward_name, fName, tshirtId[(int) (Math.random() * tshirtId.length)], App.getContext().getString(R.string.wheel_tab_item_gold)));
            } else if (chance >= 25 && chance < 50) {
                buffer.append(App.getContext().getString(R.string.chest_gold_box_reward_name, fName, goldInfo[(int) (Math.random() * goldInfo.length)], App.getContext().getString(R.string.wheel_gold_block_shop)));
            } else if (chance >= 50 && chance < 75) {
                buffer.append(App.getContext().getString(R.string.chest_diamond_box_reward_name, fName, diamondTab[(int) (Math.random() * diamondTab.length)], App.getContext().getString(R.string.wheel_lucky_block_shop)));
            } else {
                buffer.append(App.getContext().getString(R.string.chest_diamond_box_reward_name, fName, diamondInfo[(int) (Math.random() * diamondInfo.length)], App.getContext().getString(R.string.wheel_tab_item_diamond)));
            }
            // Two spaces separate entries so the 50 lines read as one continuous marquee-style
            // string.
            buffer.append("  ");
        }
        return buffer.toString();
    }

    private String randomStars() {
        // (int)(Math.random() * 4) is 0 to 3, so the mask is 4 to 7 stars long.
        int length = (int) (Math.random() * 4) + 4;
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < length; i++) {
            builder.append("*");
        }
        return builder.toString();
    }
}

/*
 * Full-screen dialog that shows a friend or stranger on a map: its public observable fields and
 * ReplyCommands are bound into the dialog_map_friend layout, which uses this object as its view
 * model. The constructor stores the friend and distance and then builds the view, and refreshInfo
 * fills the distance, location and game texts. The game text arrives later: loadUserGames fetches
 * a game list through AccountApi and keeps only the games in the friend's game time map.
 * FriendGameListListener then hands the result to updateGameText. Button presses come back through
 * small Action0 classes that call addFriend, onMoreClick, onChatClick or cancel.
 */
package com.lanlalin.blockymods.view.dialog;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.databinding.DialogMapFriendBinding;
import com.lanlalin.blockymods.entity.FriendActivityIntentInfo;
import com.lanlalin.blockymods.utils.ActivityNavigator;
import com.lanlalin.blockymods.web.AccountApi;
import com.lanlalin.blockymods.web.error.WebErrorHandler;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.dialog.FullScreenDialog;
import com.lanlalin.common.interfaces.OnDataListener;
import com.lanlalin.common.utils.CommonHelper;
import com.lanlalin.greendao.entity.Friend;
import com.tendcloud.tenddata.TCAgent;

import java.text.DecimalFormat;
import java.util.List;

public class FriendDialog extends FullScreenDialog {

    /**
     * isStranger and isApplied gate onMoreClick and onChatClick: once a stranger is tapped,
     * isApplied becomes true and both handlers ignore later taps.
     */
    public ObservableField<Boolean> isStranger = new ObservableField<>(false);
    public ObservableField<Boolean> isApplied = new ObservableField<>(false);
    public ObservableField<String> distanceText = new ObservableField<>("");
    public ObservableField<String> locationText = new ObservableField<>("");
    public ObservableField<String> gameText = new ObservableField<>("");
    public ObservableField<Boolean> isMoreExpanded = new ObservableField<>(false);
    /**
     * These field initializers run after super(context) but before the constructor body, so every
     * command exists by the time initView binds this object to the layout.
     */
    public ReplyCommand addCommand = new ReplyCommand(FriendAddAction.of(this));
    public ReplyCommand moreCommand = new ReplyCommand(FriendMoreAction.of(this));
    public ReplyCommand chatCommand = new ReplyCommand(FriendChatAction.of(this));
    public ReplyCommand cancelCommand = new ReplyCommand(FriendCancelAction.of(this));

    /**
     * The description methods dereference friend directly, so it must be non-null before the
     * constructor calls refreshInfo.
     */
    public Friend friend;
    /**
     * Compared against 25, 50, 200 and 1500 to pick the region texts, and shown through the
     * friend_km string.
     */
    private double distance;


    public FriendDialog(@NonNull Context context, Friend friend, double distance, boolean isStranger) {
        super(context);
        // Both values must be set before initView and refreshInfo, because refreshInfo reads them
        // at once.
        this.friend = friend;
        this.distance = distance;
        this.isStranger.set(isStranger);
        initView();
        refreshInfo();
    }

    protected void initView() {
        DialogMapFriendBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_map_friend, null, false);
        binding.setViewModel(this);
        setContentView(binding.getRoot());
    }

    public void refreshInfo() {
        // "#0.00" keeps at least one integer digit and exactly two decimals, so 3.14159 shows as
        // "3.14" and 0.5 as "0.50".
        DecimalFormat decimalFormat = new DecimalFormat("#0.00");
        String km = decimalFormat.format(distance);
        this.distanceText.set(context.getString(R.string.friend_km, km));
        // The language text is appended only when it is non-empty, so the location line can be the
        // region sentence alone.
        this.locationText.set(getDistanceDescription(distance) + getLanguageText());
        // Asynchronous: gameText stays "" until the request succeeds and FriendGameListListener
        // calls updateGameText.
        loadUserGames(FriendGameListListener.of(this));
        TCAgent.onEvent(context, "find_userinfo_suc");
    }

    /**
     * Receives the filtered list, or null when the friend has no game data, from
     * FriendGameListListener.
     */
    final void updateGameText(List list) {
        gameText.set(getGameDescription(list));
    }

    /**
     * A friend request is sent only for a non-stranger; the analytics event is logged on every
     * tap, stranger or not.
     */
    final void addFriend() {
        if (!isStranger.get()) {
            isApplied.set(false);
            // getApplyDescription gets a null list here, so the request text carries only the
            // distance sentence, with no game suffix.
            FriendRequestDialog requestDialog = new FriendRequestDialog(context, friend.getUserId(), getApplyDescription(distance, null));
            requestDialog.show();
        }
        TCAgent.onEvent(context, "find_click_addfirend");
    }

    /**
     * Trace for a stranger: the first tap sets isStranger false and isApplied true, then expands
     * the menu, and any later tap returns at once. For a non-stranger, the first tap expands and
     * the second opens the friend info screen.
     */
    final void onMoreClick() {
        if (!isApplied.get()) {
            if (isStranger.get()) {
                isStranger.set(false);
                isApplied.set(true);
            }

            // A two-step tap: a collapsed menu is only expanded, and an already expanded one shows
            // a loading dialog and opens the friend info activity.
            boolean isExpanded = isMoreExpanded.get();
            if (isExpanded) {
                if (friend != null) {
                    new LoadingDialog(context).show();
                    ActivityNavigator.startFriendInfo(context, new FriendActivityIntentInfo(friend.getUserId(), 2), friend);
                }
                TCAgent.onEvent(context, "find_click_Sellipsis");
            } else {
                isMoreExpanded.set(true);
                TCAgent.onEvent(context, "find_click_fellipsis");
            }
        }
    }

    /**
     * Unlike onMoreClick, this opens the friend info screen on the first tap; a stranger is still
     * flipped to applied, which blocks later taps.
     */
    final void onChatClick() {
        if (!isApplied.get()) {
            if (isStranger.get()) {
                isStranger.set(false);
                isApplied.set(true);
            }

            if (friend != null) {
                new LoadingDialog(context).show();
                ActivityNavigator.startFriendInfo(context, new FriendActivityIntentInfo(friend.getUserId(), 2), friend);
            }
        }
    }

    /**
     * Thresholds are tested in ascending order with strict less-than, so 25 falls in the second
     * band and 200 in the fourth. For example, 30 with sex 2 yields friend_region_2 filled with
     * the "she" string.
     */
    private String getDistanceDescription(double distance) {
        if (distance < 25) {
            // Only the two nearest bands mention gender; sex 1 selects "he" and any other value,
            // including unset ones, selects "she".
            if (friend.getSex() == 1) {
                return context.getString(R.string.friend_region_1, context.getString(R.string.he));
            } else {
                return context.getString(R.string.friend_region_1, context.getString(R.string.she));
            }
        } else if (distance < 50) {
            if (friend.getSex() == 1) {
                return context.getString(R.string.friend_region_2, context.getString(R.string.he));
            } else {
                return context.getString(R.string.friend_region_2, context.getString(R.string.she));
            }
        } else if (distance < 200) {
            return context.getString(R.string.friend_region_3);
        } else if (distance < 1500) {
            return context.getString(R.string.friend_region_4);
        } else {
            return context.getString(R.string.friend_region_5);
        }
    }

    /**
     * Returns text only when the friend's language is non-empty and equals the current user's
     * language; otherwise it returns "".
     */
    private String getLanguageText() {
        if (!TextUtils.isEmpty(friend.getLanguage()) && friend.getLanguage().equals(CommonHelper.getUserLanguage())) {
            return context.getString(R.string.friend_language, CommonHelper.getLanguageDetail(friend.getLanguage()));
        } else {
            return "";
        }
    }

    /**
     * Chooses a string by list size: one to three games are named in the text, while four and five
     * use fixed strings. For example, ["A", "B"] fills friend_game_4 with A and B.
     */
    private String getGameDescription(List<String> list) {
        String description;
        if (list != null) {
            switch (list.size()) {
                case 0: {
                    description = context.getString(R.string.friend_game_6);
                    break;
                }
                case 1: {
                    description = context.getString(R.string.friend_game_5, list.get(0));
                    break;
                }
                case 2: {
                    description = context.getString(R.string.friend_game_4, list.get(0), list.get(1));
                    break;
                }
                case 3: {
                    description = context.getString(R.string.friend_game_3, list.get(0), list.get(1), list.get(2));
                    break;
                }
                case 4: {
                    description = context.getString(R.string.friend_game_2);
                    break;
                }
                case 5: {
                    description = context.getString(R.string.friend_game_1);
                    break;
                }
                // Lists longer than five fall back to the same text as an empty or null list.
                default:
                    description = context.getString(R.string.friend_game_6);
            }
        } else {
            description = context.getString(R.string.friend_game_6);
        }
        return description;
    }

    /**
     * Uses the same distance bands as getDistanceDescription but without gender. A non-empty list
     * appends friend_apply_game filled with its first entry.
     */
    private String getApplyDescription(double distance, List<String> list) {
        String content;

        if (distance < 25) {
            content = context.getString(R.string.friend_apply_region_1);
        } else if (distance < 50) {
            content = context.getString(R.string.friend_apply_region_2);
        } else if (distance < 200) {
            content = context.getString(R.string.friend_apply_region_3);
        } else if (distance < 1500) {
            content = context.getString(R.string.friend_apply_region_4);
        } else {
            content = context.getString(R.string.friend_apply_region_5);
        }

        if (list == null || list.isEmpty()) {
            return content;
        } else {
            return content + context.getString(R.string.friend_apply_game, list.get(0));
        }
    }

    /**
     * Only the success path calls the listener; on onError or onServerError, WebErrorHandler shows
     * a message and gameText stays "".
     */
    private void loadUserGames(final OnDataListener<List<String>> listener) {
        AccountApi.getGameList(context, new OnResponseListener<List<String>>() {
            @Override
            public void onSuccess(List<String> result) {
                filterUserGames(result);
            }

            @Override
            public void onError(int code, String message) {
                WebErrorHandler.showError(context, code);
            }

            @Override
            public void onServerError(int code) {
                WebErrorHandler.showServerError(context, code);
            }

            // Sends null whenever the fetched list or any link in the friend's game data chain is
            // null, and updateGameText then shows friend_game_6.
            public void filterUserGames(List<String> userGames) {
                if (userGames == null
                        || friend == null
                        || friend.getUserGameDataResponse() == null
                        || friend.getUserGameDataResponse().getUserGameCareerInfo() == null
                        || friend.getUserGameDataResponse().getUserGameCareerInfo().getGameTimeMap() == null) {
                    listener.onSuccess(null);
                } else {
                    // retainAll edits the fetched list in place and keeps its order. For example,
                    // [A, B, C] with map keys {B, C, D} becomes [B, C], which gives friend_game_4.
                    userGames.retainAll(friend.getUserGameDataResponse().getUserGameCareerInfo().getGameTimeMap().keySet());
                    listener.onSuccess(userGames);
                }
            }
        });
    }
}

/*
 * Shows a full-screen list of games and reports the game the user taps to a listener set by the
 * caller. The constructor inflates the layout and binds it with the dialog itself as view model.
 * It then wraps the given list in GameListModel and subscribes to the messenger under the token
 * that GameItemViewModel sends on. A tap then travels from the item view model through Messenger
 * and SelectGameAction to onGameSelected and on to the listener. Both dismissDialog and dismiss
 * drop the messenger subscription.
 */
package com.lanlalin.blockymods.view.dialog.choosegame;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.databinding.DialogPartyChooseGameBinding;
import com.lanlalin.blockymods.entity.AllGameIdInfo;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.dialog.FullScreenDialog;
import com.lanlalin.common.interfaces.OnDataListener;
import com.lanlalin.common.messenger.Messenger;

import java.util.List;

public class ChooseGameDialog extends FullScreenDialog {

    /**
     * Bound by the layout; it runs DismissAction, which calls dismissDialog.
     */
    public ReplyCommand dismissCommand = new ReplyCommand(DismissAction.create(this));

    private List<AllGameIdInfo> games;

    /**
     * Null until setOnSelectListener is called, so any selection that arrives before then is
     * dropped.
     */
    private OnDataListener<AllGameIdInfo> listener;

    public GameListModel listModel;

    /**
     * The dialog registers on the messenger here and stays registered until the dialog is
     * dismissed.
     */
    public ChooseGameDialog(@NonNull Context context, List<AllGameIdInfo> games) {
        super(context);
        this.games = games;
        initView();
        initAdapter();
        registerMessenger();
    }

    public void initView() {
        final DialogPartyChooseGameBinding binding =
                DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_party_choose_game, null, false);
        binding.setViewModel(this);
        setContentView(binding.getRoot());
    }

    public void initAdapter() {
        listModel = new GameListModel(context, R.string.no_data, games);
    }

    public void setOnSelectListener(OnDataListener<AllGameIdInfo> listener) {
        this.listener = listener;
    }

    // Receives the game sent by a clicked list item
    public void registerMessenger() {
        // This token must match the one GameItemViewModel.sendSelection sends with, or taps never
        // reach this dialog.
        Messenger.getDefault().register(this, "party.select.game.name", AllGameIdInfo.class, SelectGameAction.create(this));
    }

    /* operate methods */

    void onGameSelected(AllGameIdInfo game) {
        if (listener != null) {
            listener.onSuccess(game);
        }
    }


    public void dismissDialog() {
        // Does nothing when the dialog is not showing, so a second call has no effect.
        if (isShowing()) {
            Messenger.getDefault().unregister(this);
            cancel();
        }
    }

    @Override
    public void dismiss() {
        Messenger.getDefault().unregister(this);
        super.dismiss();
    }
}

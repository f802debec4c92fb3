/*
 * Wraps a shop item view model as an RxJava Action0, so that a ReplyCommand can open that item's
 * detail dialog when it fires.
 */
package com.lanlalin.blockymods.view.fragment.gamedetailshop;


import rx.functions.Action0;

final class GameDetailShopDetailAction implements Action0 {
    private final GameDetailShopItemViewModel viewModel;

    private GameDetailShopDetailAction(GameDetailShopItemViewModel gameDetailShopItemViewModel) {
        this.viewModel = gameDetailShopItemViewModel;
    }

    /**
     * The constructor is private, so this factory is the only way to build the action, and it
     * hands back the plain Action0 type.
     */
    public static Action0 create(GameDetailShopItemViewModel gameDetailShopItemViewModel) {
        return new GameDetailShopDetailAction(gameDetailShopItemViewModel);
    }

    @Override
    public void call() {
        this.viewModel.showDetail();
    }
}

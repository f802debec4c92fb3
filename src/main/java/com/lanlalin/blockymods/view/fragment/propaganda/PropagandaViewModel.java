package com.lanlalin.blockymods.view.fragment.propaganda;

import android.content.Context;

import com.lanlalin.common.base.viewmodel.ViewModel;
import com.lanlalin.common.messenger.Messenger;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * The start screen's first page: it stays up for SHOW_MILLIS, then asks the start screen to move
 * on to the update check ("token.change.start.page").
 */
public class PropagandaViewModel extends ViewModel {
    static final long SHOW_MILLIS = 1500;

    public PropagandaViewModel(Context context) {
        super(context);
        Observable.just(true).delay(SHOW_MILLIS, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(BooleanAction.instance());
    }

    static void onResult(Boolean shown) {
        Messenger.getDefault().sendNoMsg("token.change.start.page");
    }
}

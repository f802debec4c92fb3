/*
 * Supplies the friend list for the tribe invite screen. onLoad reads every stored Friend from the
 * local database, drops the entries the filter rejects and hands the rest to the listener within
 * the same call. The base list then calls getItemViewModel to wrap each Friend in a
 * TribeInviteItemViewModel. Every row gets the selectedIds list owned by the screen's view model,
 * so ticking a row is visible to the invite button logic.
 */
package com.lanlalin.blockymods.view.fragment.tribeinvite;

import android.content.Context;
import android.databinding.ObservableArrayList;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.AccountCenter;
import com.lanlalin.common.BR;
import com.lanlalin.common.base.viewmodel.ListItemViewModel;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.widget.rv.datarv.DataListModel;
import com.lanlalin.greendao.database.FriendDbManager;
import com.lanlalin.greendao.entity.Friend;

import java.util.Iterator;
import java.util.List;

public class InviteFriendListModel extends DataListModel {
    /**
     * Shared with TribeInviteViewModel and every row; this class only clears it, and the rows add
     * and remove ids.
     */
    private ObservableArrayList<String> selectedIds;

    public InviteFriendListModel(Context context, int emptyText, ObservableArrayList<String> selectedIds) {
        super(context, emptyText);
        this.selectedIds = selectedIds;
    }

    @Override
    public void onBind(me.tatarka.bindingcollectionadapter.ItemView onItemBind, int index, ListItemViewModel viewModel) {
        // Every row, whatever its index, binds the same variable to the same layout, which matches
        // getViewTypeCount returning 1.
        onItemBind.set(BR.TribeInviteFriendItemViewModel, R.layout.item_tribe_invite_friend);
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public void onLoad(OnResponseListener loadListener) {
        // Cleared on every load so ids from an earlier list are not sent; a reload therefore also
        // drops any selection made before it.
        selectedIds.clear();
        List<Friend> friends = FriendDbManager.getInstance().loadAll();
        // An explicit Iterator is used because removing inside a for-each loop would throw
        // ConcurrentModificationException.
        Iterator<Friend> iterator = friends.iterator();
        while (iterator.hasNext()) {
            long userId = iterator.next().getUserId();
            // the current user and user 32 are left out of the invite list
            if (userId == AccountCenter.newInstance().userId.get() || userId == 32) {
                iterator.remove();
            }
        }
        loadListener.onSuccess(friends);
    }

    @Override
    public ListItemViewModel getItemViewModel(Object item) {
        return createItemViewModel((Friend) item);
    }

    public ListItemViewModel<Friend> createItemViewModel(Friend friend) {
        return new TribeInviteItemViewModel(context, friend, selectedIds);
    }
}

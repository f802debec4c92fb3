/*
 * Loads the user's chat groups page by page and wraps each GroupInfo in a GroupChatItemViewModel.
 * Each page is checked before it goes to the paging listener, and the check updates an emptyFlag
 * that the owning view model shares as its isEmpty field. Load failures only show a toast and
 * never call the paging listener.
 */
package com.lanlalin.blockymods.view.fragment.groupchat;

import android.content.Context;
import android.databinding.ObservableField;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.GroupInfo;
import com.lanlalin.blockymods.utils.TipToastUtils;
import com.lanlalin.blockymods.web.GroupRequests;
import com.lanlalin.common.BR;
import com.lanlalin.common.base.viewmodel.ListItemViewModel;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.utils.HttpUtils;
import com.lanlalin.common.widget.rv.pagerv.PageData;
import com.lanlalin.common.widget.rv.pagerv.PageListModel;

import me.tatarka.bindingcollectionadapter.ItemView;

public class GroupChatListModel extends PageListModel {

    /**
     * This is the same field object as GroupChatViewModel.isEmpty, so setting it here changes the
     * screen's empty state.
     */
    public ObservableField<Boolean> emptyFlag;

    public GroupChatListModel(Context context, int emptyDataResId, ObservableField<Boolean> emptyFlag) {
        super(context, emptyDataResId);
        this.emptyFlag = emptyFlag;
    }

    @Override
    public void onLoad(int pageIndex, int pageSize, OnResponseListener listener) {
        GroupRequests.loadGroupPage(context, pageIndex, pageSize, new OnResponseListener() {
            @Override
            public void onSuccess(Object result) {
                handlePage((PageData<GroupInfo>) result);
            }

            public void handlePage(PageData<GroupInfo> pageData) {
                // Only an empty first page (page number 0) marks the list empty. An empty later
                // page clears the flag, since groups were already shown.
                if (pageData.getData().size() == 0 && pageData.getPageNo() == 0) {
                    emptyFlag.set(true);
                } else {
                    emptyFlag.set(false);
                }
                // The page goes to the paging listener unchanged, after the flag update.
                listener.onSuccess(pageData);
            }

            @Override
            public void onError(int code, String message) {
                // The numeric code is put into the connect_error_code message text.
                TipToastUtils.showNegativeTip(context, context.getString(R.string.connect_error_code, code));
            }

            @Override
            public void onServerError(int code) {
                TipToastUtils.showNegativeTip(context, HttpUtils.getHttpErrorMsg(context, code));
            }
        });
    }

    @Override
    public void onBind(ItemView binding, int pageIndex, ListItemViewModel item) {
        // Every row uses the same binding variable and item layout, which matches the view type
        // count of one.
        binding.set(BR.GroupChatItemViewModel, R.layout.item_group);
    }

    @Override
    public ListItemViewModel getItemViewModel(Object object) {
        return createItemViewModel((GroupInfo) object);
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    public ListItemViewModel<GroupInfo> createItemViewModel(GroupInfo info) {
        return new GroupChatItemViewModel(context, info);
    }
}

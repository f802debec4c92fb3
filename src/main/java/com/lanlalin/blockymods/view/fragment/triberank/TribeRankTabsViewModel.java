/*
 * Drives the ranking screen, which has three tab pages (week, month, all), each a
 * TribeRankViewModel. Checking a radio button sets rankType and reloads the signed-in user's own
 * tribe rank into topRank. Selecting a page index moves the radio selection to the matching
 * button. selectedTab holds a radio view id, rankType holds an index from 0 to 2, and rankTypeName
 * maps that index to the name the server expects.
 */
package com.lanlalin.blockymods.view.fragment.triberank;

import android.content.Context;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.databinding.ObservableList;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.AccountCenter;
import com.lanlalin.blockymods.entity.TribeRank;
import com.lanlalin.blockymods.utils.TipToastUtils;
import com.lanlalin.blockymods.web.TribeRequests;
import com.lanlalin.common.BR;
import com.lanlalin.common.base.viewmodel.ViewModel;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.binding.adapter.RadioGroupBindingAdapters;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.utils.HttpUtils;

import me.tatarka.bindingcollectionadapter.BaseItemViewSelector;
import me.tatarka.bindingcollectionadapter.ItemView;
import me.tatarka.bindingcollectionadapter.ItemViewSelector;

public class TribeRankTabsViewModel extends ViewModel {
    /**
     * Holds a radio button view id, not a tab index; starts on the week button.
     */
    public ObservableField<Integer> selectedTab = new ObservableField<>(R.id.rbWeek);
    public ObservableField<Integer> rankType = new ObservableField<>(0);
    /**
     * Filled only for a signed-in user, and only after a successful getTribeByName response.
     */
    public ObservableField<TribeRank> topRank = new ObservableField<>();

    public ReplyCommand<RadioGroupBindingAdapters.CheckedDataWrapper> tabCommand = new ReplyCommand<>(
            d -> onTabChecked(d)
    );

    /**
     * Filled in the constructor in index order: 0 week, 1 month, 2 all. This is the same order
     * selectTab uses.
     */
    public ObservableList<TribeRankViewModel> tabs = new ObservableArrayList<>();
    public ItemViewSelector<TribeRankViewModel> tabItemView = new BaseItemViewSelector<TribeRankViewModel>() {
        @Override
        public void select(ItemView itemBinding, int position, TribeRankViewModel item) {
            // Every tab page uses the same variable and layout.
            itemBinding.set(BR.TribeRankPageViewModel, R.layout.content_tribe_rank_page);
        }
    };
    public ReplyCommand<Integer> tabSelectCommand = new ReplyCommand<>(
            selected -> selectTab(selected)
    );


    private Context context;

    public TribeRankTabsViewModel(Context context){
        this.context = context;
        for (int i=0; i< 3; i++){
            // The rank type name ("week", "month" or "all") is passed as the page's clanId
            // argument, which its list model sends to getTribeRank.
            tabs.add(new TribeRankViewModel(context, rankTypeName(i)));
        }
        // Checks the week radio button and already calls loadRank from inside selectTab.
        selectTab(0);
        loadRank();
    }

    private void onTabChecked(RadioGroupBindingAdapters.CheckedDataWrapper checked) {
        // The checked id is stored before the switch, even when the id matches no case.
        selectedTab.set(checked.getCheckedId());
        switch(checked.getCheckedId()){
            case R.id.rbWeek:
                rankType.set(0);
                break;
            case R.id.rbMonth:
                rankType.set(1);
                break;
            case R.id.rbAll:
                rankType.set(2);
                break;
            // Unknown ids leave rankType as it was, so loadRank requests the previous type again.
            default:
                break;
        }
        loadRank();
    }

    /**
     * Changes only selectedTab; rankType is changed only in onTabChecked, so the request uses
     * whatever type was last checked.
     */
    private void selectTab(Integer selected) {
        switch(selected){
            case 0:
                selectedTab.set(R.id.rbWeek);
                break;
            case 1:
                selectedTab.set(R.id.rbMonth);
                break;
            case 2:
                selectedTab.set(R.id.rbAll);
                break;
            default:
                break;

        }
        loadRank();
    }

    private void loadRank() {
        // When nobody is signed in, no request is made and topRank keeps its previous value.
        if (AccountCenter.newInstance().login.get()){
            // rankType is converted to its name first; for example 1 becomes "month".
            TribeRequests.getTribeByName(context,  rankTypeName(rankType.get()), new OnResponseListener<TribeRank>() {
                @Override
                public void onSuccess(TribeRank rank) {
                    topRank.set(rank);
                }

                @Override
                public void onError(int code, String message) {

                }

                @Override
                public void onServerError(int statusCode) {
                    // Error codes reach onError and are ignored; only HTTP failures show a
                    // message.
                    TipToastUtils.showNegativeTip(context, HttpUtils.getHttpErrorMsg(context, statusCode));
                }
            });

        }

    }

    /**
     * Maps 0 to "week", 1 to "month" and 2 to "all". Any other value falls back to "week".
     */
    private String rankTypeName(int rankType) {
        String rankTypeName;
        switch(rankType){
            case 0:
                rankTypeName = "week";
                break;
            case 1:
                rankTypeName = "month";
                break;
            case 2:
                rankTypeName = "all";
                break;
            default:
                rankTypeName  = "week";
                break;
        }
        return rankTypeName;
    }

}

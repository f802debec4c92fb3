/*
 * Holds the two task pages behind the tab bar and keeps the radio tab id and the page index in
 * step. The group page (type 0) writes its countdown into subtitle, the personal page is type 1,
 * and both bind content_tribe_task_page. Radio checks go through onTabChecked to set selectedTab,
 * and page selections go through selectTab to set tabId and log an event. onDestroy passes the
 * destroy call on to each page.
 */
package com.lanlalin.blockymods.view.fragment.tribetask;

import android.content.Context;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.databinding.ObservableList;

import com.lanlalin.blockymods.R;
import com.lanlalin.common.BR;
import com.lanlalin.common.base.viewmodel.ViewModel;
import com.lanlalin.common.binding.adapter.RadioGroupBindingAdapters;
import com.lanlalin.common.command.ReplyCommand;
import com.tendcloud.tenddata.TCAgent;

import me.tatarka.bindingcollectionadapter.BaseItemViewSelector;
import me.tatarka.bindingcollectionadapter.ItemView;
import me.tatarka.bindingcollectionadapter.ItemViewSelector;

public class TribeTaskViewModel extends ViewModel {

    private Context context;

    public ObservableField<Integer> tabId = new ObservableField<>(R.id.tbTribe);

    public ObservableField<Integer> selectedTab = new ObservableField<>();

    public ObservableList<TribeTaskPageViewModel> pages = new ObservableArrayList<>();

    public ObservableField<String> subtitle = new ObservableField<>("");

    public ReplyCommand<RadioGroupBindingAdapters.CheckedDataWrapper> tabCheckCommand = new ReplyCommand<>(TribeTaskTabCheckAction.create(this));

    public ItemViewSelector<TribeTaskPageViewModel> pageItemBinding = new BaseItemViewSelector<TribeTaskPageViewModel>(){
        @Override
        public void select(ItemView itemBinding, int position, TribeTaskPageViewModel item) {

            itemBinding.set(BR.TribeTaskPageViewModel, R.layout.content_tribe_task_page);
        }
    };

    public ReplyCommand<Integer> tabSelectCommand = new ReplyCommand<>(TribeTaskTabSelectAction.create(this));

    public TribeTaskViewModel(Context context){
        this.context = context;

        // The order matters: index 0 must be the group page and index 1 the personal page, because
        // both tab handlers map ids and indexes by position.
        pages.add(new TribeTaskPageViewModel(context, 0, subtitle));
        pages.add(new TribeTaskPageViewModel(context, 1, null));

        // Sets tabId and logs the group event at creation; selectedTab stays unset.
        selectTab(0);
    }

    /**
     * Any other checked id updates tabId but leaves selectedTab unchanged.
     */
    final void onTabChecked(RadioGroupBindingAdapters.CheckedDataWrapper data){
        tabId.set(data.getCheckedId());
        if(data.getCheckedId() == R.id.tbTribe){
            selectedTab.set(0);
        }else if(data.getCheckedId() == R.id.tbPersonal){
            selectedTab.set(1);
        }
    }

    final void selectTab(int index) {
        if(index == 0) {
            tabId.set(R.id.tbTribe);
            TCAgent.onEvent(context, "clan_task_group");
        }else if(index == 1){
            tabId.set(R.id.tbPersonal);
            TCAgent.onEvent(context, "clan_task_personal");
        }
    }

    @Override
    public void onDestroy() {
        for (TribeTaskPageViewModel page : pages) {
            page.onDestroy();
        }
    }
}

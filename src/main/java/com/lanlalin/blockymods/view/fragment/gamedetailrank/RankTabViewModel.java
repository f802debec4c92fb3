/*
 * Keeps the rank screen's radio buttons and its page position in step: checkedId holds the
 * selected button and tabIndex the page index, and each is set from the other. Three page models,
 * for week, month and all, are added in that order, so indexes 0, 1 and 2 match rb_week, rb_month
 * and rb_all. A radio change sets both fields through selectTab. A page change reported through
 * tabCommand sets checkedId through checkTab.
 */
package com.lanlalin.blockymods.view.fragment.gamedetailrank;

import android.content.Context;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.databinding.ObservableList;

import com.lanlalin.blockymods.R;
import com.lanlalin.common.BR;
import com.lanlalin.common.base.viewmodel.ViewModel;
import com.lanlalin.common.binding.adapter.RadioGroupBindingAdapters;
import com.lanlalin.common.command.ReplyCommand;

import me.tatarka.bindingcollectionadapter.BaseItemViewSelector;
import me.tatarka.bindingcollectionadapter.ItemView;
import me.tatarka.bindingcollectionadapter.ItemViewSelector;

public class RankTabViewModel extends ViewModel {

    public ObservableField<Integer> checkedId = new ObservableField<>(R.id.rb_week);
    /**
     * Raw ReplyCommand whose action forwards each event to onCheckedChanged.
     */
    public ReplyCommand<RadioGroupBindingAdapters.CheckedDataWrapper> checkedChangeCommand = new ReplyCommand(CheckedChangeAction.create(this));

    public ItemViewSelector<GameDetailRankItemViewModel> pageAdapter = new BaseItemViewSelector() {
        @Override
        public void select(ItemView itemBinding, int position, Object item) {
            bindPage(itemBinding, position, (GameDetailRankItemViewModel) item);
        }

        public void bindPage(ItemView itemBinding, int position, GameDetailRankItemViewModel item){
            // Every page uses the same layout, whatever its position or item.
            itemBinding.set(BR.GameDetailRankPageViewModel, R.layout.content_game_detail_rank_page);
        }
    };

    public ObservableList<GameDetailRankItemViewModel> pageModels = new ObservableArrayList<>();

    public RankTabViewModel(Context context, String gameId) {
        super();
        pageModels.add(new GameDetailRankItemViewModel(context, "week", gameId));
        pageModels.add(new GameDetailRankItemViewModel(context, "month", gameId));
        pageModels.add(new GameDetailRankItemViewModel(context, "all", gameId));
    }

    void onCheckedChanged(RadioGroupBindingAdapters.CheckedDataWrapper checkedDataWrapper) {
        selectTab(checkedDataWrapper.getCheckedId());
    }

    private void selectTab(int checkedId){
        this.checkedId.set(checkedId);
        switch (checkedId){
            // An id outside these three cases still sets checkedId but leaves tabIndex unchanged.
            case R.id.rb_week:tabIndex.set(0);break;
            case R.id.rb_month:tabIndex.set(1);break;
            case R.id.rb_all:tabIndex.set(2);break;
        }
    }

    /**
     * The lambda parameter shadows the tabIndex field; it is the index reported by the bound view.
     */
    public ReplyCommand<Integer> tabCommand = new ReplyCommand<>(tabIndex -> checkTab(tabIndex));

    public ObservableField<Integer> tabIndex = new ObservableField<>(0);

    private void checkTab(int tabIndex){
        switch (tabIndex){
            case 0:checkedId.set(R.id.rb_week);break;
            // An index outside 0 to 2 leaves checkedId unchanged.
            case 1:checkedId.set(R.id.rb_month);break;
            case 2:checkedId.set(R.id.rb_all);break;
        }
    }
}

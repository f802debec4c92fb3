/*
 * Drives the two-page more-game screen and keeps a radio group and a pager in step: checking a
 * radio button sets pageIndex, and sliding the pager sets checkedId. Both pages are
 * MapCategoryViewModels created in the constructor with types 0 and 1, so only the first page
 * loads banners. Each switch logs a TCAgent event, and the back command finishes the hosting
 * activity.
 */
package com.lanlalin.blockymods.view.activity.chinamoregame;

import android.app.Activity;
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

public class MoreGameViewModel extends ViewModel {

    /**
     * This starts on rbNor to match pageIndex 0, the first page.
     */
    public ObservableField<Integer> checkedId = new ObservableField<>(R.id.rbNor);
    public ReplyCommand<RadioGroupBindingAdapters.CheckedDataWrapper> checkedChangeCommand = new ReplyCommand<>(CheckedChangeAction.of(this));

    /**
     * Every page uses the same layout and binding variable, whatever its position or item.
     */
    public ItemViewSelector<MapCategoryViewModel> pageAdapter = new BaseItemViewSelector<MapCategoryViewModel>() {
        @Override
        public void select(ItemView itemView, int position, MapCategoryViewModel item) {
            itemView.set(BR.MoreGamePageViewModel, R.layout.content_more_game);
        }
    };

    public ObservableList<MapCategoryViewModel> items = new ObservableArrayList<>();
    public ReplyCommand<Integer> pageChangeCommand = new ReplyCommand<>(PageChangeAction.of(this));

    public ObservableField<Integer> pageIndex = new ObservableField<>(0);

    public ReplyCommand backCommand = new ReplyCommand(BackAction.of(this));

    private Context context;

    public MoreGameViewModel(Context context) {
        this.context = context;
        initItems();
    }

    void onCheckedChanged(RadioGroupBindingAdapters.CheckedDataWrapper wrapper) {
        onCheckedIdChanged(wrapper.getCheckedId());
    }

    private void initItems() {
        // The add order sets page order: type 0 at index 0 matches rbNor, and type 1 at index 1
        // matches rbMore.
        items.add(new MapCategoryViewModel(context, 0));
        items.add(new MapCategoryViewModel(context, 1));
    }

    /**
     * Ids other than rbNor and rbMore are ignored, with no page change and no event.
     */
    private void onCheckedIdChanged(int id) {
        switch (id) {
            case R.id.rbNor:
                pageIndex.set(0);
                TCAgent.onEvent(context, "map_normal");
                break;
            case R.id.rbMore:
                pageIndex.set(1);
                TCAgent.onEvent(context, "map_more");
                break;
            default:
                break;
        }
    }

    /**
     * Pages other than 0 and 1 leave the radio group unchanged but still log map_slide.
     */
    final void onPageSlide(int selectedPage) {
        switch (selectedPage) {
            case 0:
                checkedId.set(R.id.rbNor);
                break;
            case 1:
                checkedId.set(R.id.rbMore);
                break;
            default:
                break;
        }
        TCAgent.onEvent(context, "map_slide");
    }

    final void onBack() {
        // The isFinishing check stops repeated back taps from logging or finishing twice. A
        // context that is not an Activity makes back do nothing.
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            TCAgent.onEvent(context, "map_back");
            ((Activity) context).finish();
        }
    }
}

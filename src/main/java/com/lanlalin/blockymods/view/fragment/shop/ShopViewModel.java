/*
 * Drives the shop screen. It builds eight page view models for a pager and binds each to the
 * content_shop_page layout, and it keeps the selected tab and the pager position in step. Pager
 * swipes arrive through pageSelectCommand and tab taps through tabSelectCommand, and either one
 * updates both observable fields. Tabs are numbered from 1 and pager positions from 0. A separate
 * command opens the recharge screen.
 */
package com.lanlalin.blockymods.view.fragment.shop;

import android.content.Context;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.databinding.ObservableList;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.view.fragment.recharge.RechargeFragment;
import com.lanlalin.blockymods.view.widget.DressRadioGroup;
import com.lanlalin.common.BR;
import com.lanlalin.common.base.viewmodel.ViewModel;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.utils.TemplateUtils;

import me.tatarka.bindingcollectionadapter.BaseItemViewSelector;
import me.tatarka.bindingcollectionadapter.ItemView;
import me.tatarka.bindingcollectionadapter.ItemViewSelector;
import rx.functions.Action0;
import rx.functions.Action1;

public class ShopViewModel extends ViewModel {

    /**
     * The constructor fills this list once, and nothing else in this class changes it. The pager
     * adapter reads it through pageItemBinding.
     */
    public final ObservableList<ShopPageViewModel> pages = new ObservableArrayList<>();

    public final ItemViewSelector<ShopPageViewModel> pageItemBinding = new BaseItemViewSelector<ShopPageViewModel>() {
        @Override
        public void select(ItemView itemBinding, int position, ShopPageViewModel item) {
            itemBinding.set(BR.ShopPageViewModel, R.layout.content_shop_page);
        }

        @Override
        public int viewTypeCount() {
            return 1;
        }
    };

    public ObservableField<DressRadioGroup.Tab> selectedTab = new ObservableField<>();
    public ObservableField<Integer> selectedPosition = new ObservableField<>();
    public ReplyCommand<Integer> pageSelectCommand = new ReplyCommand<>(new Action1() {
        @Override
        public void call(Object o) {
            selectPage((Integer) o);
        }
    });
    public ReplyCommand<DressRadioGroup.Tab> tabSelectCommand = new ReplyCommand<>(new Action1() {
        @Override
        public void call(Object o) {
            selectTab((DressRadioGroup.Tab) o);
        }
    });
    public ReplyCommand rechargeCommand = new ReplyCommand<>(new Action0() {
        @Override
        public void call() {
            openRecharge();
        }
    });

    private Context context;

    public ShopViewModel(Context context) {
        this.context = context;

        // Page i gets index i + 1, so the eight pages carry indices 1 to 8, all with type 0.
        for (int i = 0; i < 8; i++) {
            pages.add(new ShopPageViewModel(context, i + 1, 0));
        }
        // Selecting CLOTH fills both fields, so the tab group and the pager start on CLOTH's
        // position.
        selectTab(DressRadioGroup.Tab.CLOTH);
    }

    void openRecharge() {
        TemplateUtils.startTemplate(context, RechargeFragment.class, context.getString(R.string.me_recharge), R.mipmap.ic_recharge_history);
    }

    /**
     * Converts the 0-based pager position into a 1-based tab. For example, pager position 2
     * selects the tab whose position is 3.
     */
    private void selectPage(int pagerPosition) {
        selectedPosition.set(pagerPosition);
        selectedTab.set(DressRadioGroup.Tab.getTabByPosition(pagerPosition + 1));
    }

    /**
     * The reverse mapping: a tab with position 3 moves the pager to index 2.
     */
    private void selectTab(DressRadioGroup.Tab tab) {
        selectedTab.set(tab);
        selectedPosition.set(tab.position - 1);
    }
}

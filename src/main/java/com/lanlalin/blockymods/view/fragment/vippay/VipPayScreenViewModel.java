/*
 * The constructor builds one VipPayItemViewModel per VipRadioGroup.Level in enum order, so the
 * page at index i holds the i-th level. A pager swipe arrives through positionCommand and a tab
 * tap through levelCommand; each one sets both selectedIndex and selectedLevel, which keeps the
 * tabs and pages in step. enableLevel is read from the account's vip value when the view model is
 * created.
 */
package com.lanlalin.blockymods.view.fragment.vippay;

import android.content.Context;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.databinding.ObservableList;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.AccountCenter;
import com.lanlalin.blockymods.view.widget.VipRadioGroup;
import com.lanlalin.common.BR;
import com.lanlalin.common.base.viewmodel.ViewModel;
import com.lanlalin.common.command.ReplyCommand;

import me.tatarka.bindingcollectionadapter.BaseItemViewSelector;
import me.tatarka.bindingcollectionadapter.ItemView;
import me.tatarka.bindingcollectionadapter.ItemViewSelector;

/**
 * Backs the VIP pay page: one page per level (VIP, VIP+, MVP), kept in step with the level tabs.
 * Levels below the account's own VIP level are disabled.
 */
public class VipPayScreenViewModel extends ViewModel {

    /**
     * Read from AccountCenter once at construction; a VIP level bought later shows only in a new
     * view model.
     */
    public ObservableField<Integer> enableLevel = new ObservableField<>(AccountCenter.newInstance().vip.get());
    /**
     * Starts on VIP at index 0, the first page.
     */
    public ObservableField<VipRadioGroup.Level> selectedLevel = new ObservableField<>(VipRadioGroup.Level.VIP);
    public ObservableField<Integer> selectedIndex = new ObservableField<>(0);
    public final ObservableList<VipPayItemViewModel> products = new ObservableArrayList<>();
    /**
     * Every page uses the same layout and binding variable, whatever its level.
     */
    public final ItemViewSelector<VipPayItemViewModel> itemBinding = new BaseItemViewSelector<VipPayItemViewModel>() {
        @Override
        public void select(ItemView itemView, int position, VipPayItemViewModel item) {
            itemView.set(BR.VipProductPayPageViewModel, R.layout.content_vip_product_pay_page);
        }
    };
    public ReplyCommand<Integer> positionCommand = new ReplyCommand<>(this::onPositionChanged);
    public ReplyCommand<VipRadioGroup.Level> levelCommand = new ReplyCommand<>(this::onLevelChanged);

    public VipPayScreenViewModel(Context context) {
        super(context);
        for (VipRadioGroup.Level level : VipRadioGroup.Level.values()) {
            products.add(new VipPayItemViewModel(context, level));
        }
    }

    /**
     * Called with the pager's new position; it sets the index first, then looks up the level for
     * that position.
     */
    final void onPositionChanged(Integer position) {
        selectedIndex.set(position);
        selectedLevel.set(VipRadioGroup.Level.getLevelByPosition(position));
    }

    /**
     * Called when a tab is checked; the level's position moves the pager to the matching page.
     */
    final void onLevelChanged(VipRadioGroup.Level level) {
        selectedLevel.set(level);
        selectedIndex.set(level.position);
    }
}

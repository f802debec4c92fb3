/*
 * Binds a layout of a radio group with three radio buttons above a view pager to a
 * RankTabViewModel. Setting the view model, or a change in any of the three observables it exposes
 * (tab index, checked id, page list), sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits and pushes only the affected values into the
 * pager and radio group through the common binding adapters. invalidateAll must run once, as the
 * constructor does, so that the first pass also applies the fixed offscreen page limit.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.view.fragment.gamedetailrank.GameDetailRankItemViewModel;
import com.lanlalin.blockymods.view.fragment.gamedetailrank.RankTabViewModel;
import com.lanlalin.common.binding.adapter.RadioGroupBindingAdapters;
import com.lanlalin.common.binding.adapter.ViewPagerBindingAdapters;
import com.lanlalin.common.command.ReplyCommand;

import me.tatarka.bindingcollectionadapter.BindingViewPagerAdapter;

public class FragmentGameDetailRankBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The numbers are indexes into the array that mapBindings returns. Slots 0 to 2 (layout, radio
     * group, pager) carry bindings and are found through their tags, which is why only these three
     * are listed.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // Views that have ids but no bindings of their own
    static {
        sViewsWithIds.put(R.id.rb_week, 3);
        sViewsWithIds.put(R.id.rb_month, 4);
        sViewsWithIds.put(R.id.rb_all, 5);
    }

    public final RadioButton rbAll;
    public final RadioButton rbMonth;
    public final RadioButton rbWeek;
    /**
     * Bits: 1 view model, 2 tab index, 4 checked id, 8 page list, 16 full invalidate. The -1 start
     * value is replaced by 16 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1;
    private final LinearLayout linearLayout;
    public final RadioGroup radioGroup;
    private RankTabViewModel viewModel;
    private final ViewPager viewPager;

    public FragmentGameDetailRankBinding(DataBindingComponent bindingComponent, View root) {
        // The 4 is the number of observable slots used with updateRegistration: 0 view model, 1
        // tab index, 2 checked id, 3 page list.
        super(bindingComponent, root, 4);
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.linearLayout = (LinearLayout) bindings[0];
        // Each bound view's tag only marks it for mapBindings, so it is cleared once the view has
        // been found.
        this.linearLayout.setTag(null);
        this.viewPager = (ViewPager) bindings[2];
        this.viewPager.setTag(null);
        this.rbAll = (RadioButton) bindings[5];
        this.rbMonth = (RadioButton) bindings[4];
        this.rbWeek = (RadioButton) bindings[3];
        this.radioGroup = (RadioGroup) bindings[1];
        this.radioGroup.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static FragmentGameDetailRankBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root's tag names the layout and its variant; any other tag means the view came from
        // another layout, so binding is refused.
        if ("layout/fragment_game_detail_rank_0".equals(view.getTag())) {
            return new FragmentGameDetailRankBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected void executeBindings() {
        ReplyCommand<RadioGroupBindingAdapters.CheckedDataWrapper> checkedDataChangeCommand = null;
        me.tatarka.bindingcollectionadapter.ItemViewSelector<GameDetailRankItemViewModel> itemBinding = null;
        ReplyCommand scrollCommand = null;
        int viewModelCheckedIndexGet = 0;
        int viewModelSelectedIndexGet = 0;
        ObservableList items = null;
        long dirtyFlags;
        // Flags are copied and cleared under the lock, so a change that arrives while this pass
        // runs sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        RankTabViewModel viewModel = this.viewModel;
        // 31 covers all five bits. Each mask below adds 1 (view model) and 16 (invalidate) to the
        // bit of one observable: 19 tab index, 21 checked id, 25 page list, and 17 for a value
        // read straight from the view model.
        if ((31 & dirtyFlags) != 0) {
            ObservableField selectedIndex;
            if ((19 & dirtyFlags) != 0) {
                selectedIndex = viewModel != null ? viewModel.tabIndex : null;
                // Moves listener slot 1 to the current field, or unregisters it when the view
                // model is null, so later set calls on the field mark bit 2.
                updateRegistration(1, selectedIndex);
                // safeUnbox turns a null view model, field or value into 0, so in those cases the
                // pager goes to page 0.
                viewModelSelectedIndexGet = android.databinding.DynamicUtil.safeUnbox(selectedIndex != null ? (Integer) selectedIndex.get() : null);
            }
            if ((21 & dirtyFlags) != 0) {
                ObservableField checkedIndex;
                if (viewModel != null) {
                    checkedIndex = viewModel.checkedId;
                    checkedDataChangeCommand = viewModel.checkedChangeCommand;
                } else {
                    checkedDataChangeCommand = null;
                    checkedIndex = null;
                }
                updateRegistration(2, checkedIndex);
                viewModelCheckedIndexGet = android.databinding.DynamicUtil.safeUnbox(checkedIndex != null ? (Integer) checkedIndex.get() : null);
            }
            if ((25 & dirtyFlags) != 0) {
                if (viewModel != null) {
                    ObservableList viewModelItems = viewModel.pageModels;
                    me.tatarka.bindingcollectionadapter.ItemViewSelector<GameDetailRankItemViewModel> viewModelItemView = viewModel.pageAdapter;
                    items = viewModelItems;
                    itemBinding = viewModelItemView;
                } else {
                    itemBinding = null;
                }
                // Registering the list means list change events set bit 8, which re-runs
                // setAdapter.
                updateRegistration(3, items);
            }
            if ((17 & dirtyFlags) != 0 && viewModel != null) {
                scrollCommand = viewModel.tabCommand;
            }
        }
        // Only a full invalidate (bit 16) sets the limit, because 2 is a constant that never needs
        // to follow the view model.
        if ((16 & dirtyFlags) != 0) {
            ViewPagerBindingAdapters.setOffscreenPageLimit(this.viewPager, 2);
        }
        // The adapter is applied before setCurrentItem, so when both are dirty in one pass the
        // index applies to the pages of the new list. With a null view model, both the selector
        // and the list are null.
        if ((25 & dirtyFlags) != 0) {
            me.tatarka.bindingcollectionadapter.BindingCollectionAdapters.setAdapter(this.viewPager, me.tatarka.bindingcollectionadapter.BindingCollectionAdapters.toItemViewArg(itemBinding), items,
                    (me.tatarka.bindingcollectionadapter.factories.BindingViewPagerAdapterFactory) null, (BindingViewPagerAdapter.PageTitles) null);
        }
        if ((19 & dirtyFlags) != 0) {
            ViewPagerBindingAdapters.setCurrentItem(this.viewPager, viewModelSelectedIndexGet, true);
        }
        if ((17 & dirtyFlags) != 0) {
            // tabCommand is a plain field with no observer, so it is re-attached only when the
            // view model changes or on a full invalidate.
            ViewPagerBindingAdapters.onScrollChangeCommand(this.viewPager, null, scrollCommand, null);
        }
        if ((21 & dirtyFlags) != 0) {
            // The command and the checked id are both re-applied whenever the checked id field
            // changes, not only when the view model changes.
            RadioGroupBindingAdapters.onCheckedChangeListener(this.radioGroup, checkedDataChangeCommand, viewModelCheckedIndexGet);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This replaces the flags rather than adding to them: 16 alone selects every block in
            // executeBindings, because every mask includes it.
            this.mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, that is, after invalidateAll or any change, until
            // executeBindings clears the flags.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 102 is the binding id of the view model variable; any other id is left unset and
        // reported with false.
        if (102 != variableId) {
            variableSet = false;
        } else {
            setViewModel((RankTabViewModel) variable);
        }
        return variableSet;
    }

    public void setViewModel(RankTabViewModel viewModel) {
        // Registers slot 0 on the new view model so that its own change notices set bit 1. Bit 1
        // alone then re-reads all of its fields, moving the listeners in slots 1 to 3 onto the new
        // observables.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(102);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean result = false;
        // localFieldId is the slot that was passed to updateRegistration; returning true tells the
        // framework a rebind is needed.
        switch (localFieldId) {
            case 0:
                result = onChangeViewModel((RankTabViewModel) object, fieldId);
                break;
            case 1:
                result = onChangeSelectedIndex((ObservableField) object, fieldId);
                break;
            case 2:
                result = onChangeCheckedIndex((ObservableField) object, fieldId);
                break;
            case 3:
                result = onChangeItems((ObservableList) object, fieldId);
                break;
        }
        return result;
    }

    private boolean onChangeViewModel(RankTabViewModel relationsViewModel, int fieldId) {
        // Field id 0 means the whole object changed. Notices for a single property id are ignored,
        // since the fields that matter are observed in their own slots.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeSelectedIndex(ObservableField<Integer> observable, int fieldId) {
        // A whole-value change of the tab index sets bit 2, which passes only masks 19 and 31.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeCheckedIndex(ObservableField<Integer> observable, int fieldId) {
        // A checked id change sets bit 4, which re-applies the radio group listener through mask
        // 21.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 4;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeItems(ObservableList<GameDetailRankItemViewModel> viewModel, int fieldId) {
        // A list change sets bit 8, which re-runs setAdapter through mask 25.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 8;
                }
                return true;
            default:
                return false;
        }
    }
}

/*
 * Binds the wheel-shop reward dialog layout to a WheelShopDialog view model, with most view
 * references held by the RewardsDialogBaseBinding superclass. Five observable fields of the view
 * model are watched, each owning one dirty bit, and a sixth bit marks a new view model;
 * executeBindings reads only the fields whose bits are pending and then pushes values into the
 * views. The lucky and gold tab flags set tab backgrounds and the currency icon, and the selected
 * reward id decides whether the confirm button is shown. The commands and reward list are
 * re-attached only for a new view model or a full rebind.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.binding.adapter.WheelBindAdapters;
import com.lanlalin.blockymods.view.dialog.wheelshop.WheelShopDialog;
import com.lanlalin.blockymods.view.dialog.wheelshop.WheelShopListLayout;
import com.lanlalin.blockymods.view.dialog.wheelshop.WheelShopListModel;
import com.lanlalin.common.binding.adapter.DataRecyclerViewBindingAdapters;
import com.lanlalin.common.binding.adapter.TextViewBindingAdapters;
import com.lanlalin.common.binding.adapter.ViewBindingAdapters;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.widget.rv.datarv.DataRecyclerView;

public class RewardDialogBinding extends RewardsDialogBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Three views are found by id, at slots 10 to 12; they are passed to the superclass but,
        // unlike the tagged views, their tags are not cleared.
        sViewsWithIds.put(R.id.view_background, 10);
        sViewsWithIds.put(R.id.guideline3, 11);
        sViewsWithIds.put(R.id.view_background_rewards, 12);
    }

    private final ConstraintLayout rootLayout;
    private final Button confirmButton;
    // Dirty bits: 0x1 blockText, 0x2 displayedBlock, 0x4 isGoldTab, 0x8 isLuckyTab,
    // 0x10 selectedRewardId, 0x20 viewModel, 0x40 full rebind
    private long dirtyFlags = -1L;

    public RewardDialogBinding(DataBindingComponent bindingComponent, View root) {
        // The binding array is built inside the this(...) call because Java requires the
        // superclass constructor to run first, and the superclass needs the views from that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private RewardDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observed fields, matching local ids 0 to 4 in onFieldChange; views
        // are passed by slot, with slot 0 the root and slot 5 the confirm button kept in this
        // class.
        super(bindingComponent, root, 5,
                (TextView) bindings[2],
                (TextView) bindings[1],
                (Button) bindings[4],
                (DataRecyclerView) bindings[8],
                (Guideline) bindings[11],
                (ImageView) bindings[3],
                (ImageView) bindings[6],
                (TextView) bindings[7],
                (TextView) bindings[9],
                (View) bindings[10],
                (View) bindings[12]
        );
        this.tvPrimary.setTag(null);
        this.tvSecondary.setTag(null);
        this.btnCancel.setTag(null);
        this.rewardList.setTag(null);
        this.ivBadge.setTag(null);
        this.ivReward.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.confirmButton = (Button) bindings[5];
        this.confirmButton.setTag(null);
        this.tvCount.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the full-rebind bit; it is in every mask used by executeBindings, and on
                // its own it also triggers the onSelect call at the end.
                dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            // Id 265 is the one setViewModel announces; any other id returns false.
            case 265 :
                setViewModel((WheelShopDialog) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(WheelShopDialog ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x20 re-reads every field and re-attaches commands and the list, but does not repeat
            // the onSelect call, which needs 0x40.
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(265);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids follow the updateRegistration calls: 0 blockText, 1 displayedBlock, 2
        // isGoldTab, 3 isLuckyTab, 4 selectedRewardId; each handler sets the bit of the same
        // position, 0x1 to 0x10.
        switch (localFieldId) {
            case 0 :
                return onChangeFieldText((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeFieldCount((ObservableField<Integer>) object, fieldId);
            case 2 :
                return onChangeFieldEnabled((ObservableField<Boolean>) object, fieldId);
            case 3 :
                return onChangeFieldSelected((ObservableField<Boolean>) object, fieldId);
            case 4 :
                return onChangeFieldAmount((ObservableField<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFieldText(ObservableField<String> FieldText, int fieldId) {
        // As in each handler here, only field id 0 from ObservableField.set marks the bit;
        // returning true makes the base class request a rebind.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeFieldCount(ObservableField<Integer> FieldCount, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeFieldEnabled(ObservableField<Boolean> FieldEnabled, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeFieldSelected(ObservableField<Boolean> FieldSelected, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeFieldAmount(ObservableField<Integer> FieldAmount, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock before reading, so a field that changes
            // mid-pass marks a fresh bit for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String stringValueOfFieldCount = null;
        boolean toBooleanFieldEnabledGet = false;
        Boolean javaLangBooleanFieldSelectedGet = null;
        ReplyCommand exchangeCommand = null;
        ReplyCommand luckyTabCommand = null;
        WheelShopListLayout listLayout = null;
        WheelShopListModel rewardListModel = null;
        Boolean javaLangBooleanFieldEnabled1 = null;
        ReplyCommand closeCommand = null;
        int visibilityViewModelSelectedRewardIdToInt5 = 0;
        Integer fieldCount1 = null;
        ReplyCommand goldTabCommand = null;
        String blockTextValue = null;
        int toIntViewModelDisplayedBlockFieldCount = 0;
        ObservableField<String> fieldText = null;
        ObservableField<Boolean> fieldEnabled = null;
        Integer fieldAmount = null;
        int toIntViewModelSelectedRewardIdGet = 0;
        ObservableField<Integer> fieldCount = null;
        WheelShopDialog viewModel = this.viewModel;
        ObservableField<Integer> fieldSelectedReward = null;
        boolean viewModelSelectedRewardIdToInt5 = false;
        ObservableField<Boolean> fieldSelected = null;

        // 0x7f is every tracked bit, so this block is skipped only when nothing is pending.
        if ((dirtyFlags & 0x7fL) != 0) {

            // Commands, layout and list model are read only for a new view model or a full rebind;
            // a field change alone leaves them untouched.
            if ((dirtyFlags & 0x60L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.exchangeCommand
                        exchangeCommand = viewModel.exchangeCommand;
                        // read viewModel.luckyTabCommand
                        luckyTabCommand = viewModel.luckyTabCommand;
                        // read viewModel.closeCommand
                        closeCommand = viewModel.closeCommand;
                        // read viewModel.goldTabCommand
                        goldTabCommand = viewModel.goldTabCommand;
                        // read viewModel.listLayout
                        listLayout = viewModel.listLayout;
                        // read viewModel.rewardListModel
                        rewardListModel = viewModel.rewardListModel;
                    }
            }
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.blockText
                        fieldText = viewModel.blockText;
                    }
                    // Each updateRegistration moves the listener to the field of the current view
                    // model; when the view model or field is null it registers null and the bound
                    // value falls back to null, 0 or false.
                    updateRegistration(0, fieldText);

                    if (fieldText != null) {
                        // read viewModel.blockText.get()
                        blockTextValue = fieldText.get();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.displayedBlock
                        fieldCount = viewModel.displayedBlock;
                    }
                    updateRegistration(1, fieldCount);

                    // The value read here is unboxed by safeUnbox, which maps null to 0, so a
                    // displayedBlock of 12 shows "12" and an empty one shows "0".
                    if (fieldCount != null) {
                        // read viewModel.displayedBlock.get()
                        fieldCount1 = fieldCount.get();
                    }

                    // read DynamicUtil.safeUnbox(viewModel.displayedBlock.get())
                    toIntViewModelDisplayedBlockFieldCount = DynamicUtil.safeUnbox(fieldCount1);

                    // read String.valueOf(DynamicUtil.safeUnbox(viewModel.displayedBlock.get()))
                    stringValueOfFieldCount = String.valueOf(toIntViewModelDisplayedBlockFieldCount);
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isGoldTab
                        fieldEnabled = viewModel.isGoldTab;
                    }
                    updateRegistration(2, fieldEnabled);

                    // Both the boxed value and its unboxed form are kept: the gold tab background
                    // gets the boxed Boolean, possibly null, while the currency icon gets the
                    // unboxed value, false when null.
                    if (fieldEnabled != null) {
                        // read viewModel.isGoldTab.get()
                        javaLangBooleanFieldEnabled1 = fieldEnabled.get();
                    }

                    // read DynamicUtil.safeUnbox(viewModel.isGoldTab.get())
                    toBooleanFieldEnabledGet = DynamicUtil.safeUnbox(javaLangBooleanFieldEnabled1);
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isLuckyTab
                        fieldSelected = viewModel.isLuckyTab;
                    }
                    updateRegistration(3, fieldSelected);

                    // isLuckyTab stays boxed and goes only to the lucky tab's background, so a
                    // null value reaches that adapter as null.
                    if (fieldSelected != null) {
                        // read viewModel.isLuckyTab.get()
                        javaLangBooleanFieldSelectedGet = fieldSelected.get();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.selectedRewardId
                        fieldSelectedReward = viewModel.selectedRewardId;
                    }
                    updateRegistration(4, fieldSelectedReward);

                    // A null selected id unboxes to 0, which is not -1, so the confirm button is
                    // hidden; only an explicit -1 shows it.
                    if (fieldSelectedReward != null) {
                        // read viewModel.selectedRewardId.get()
                        fieldAmount = fieldSelectedReward.get();
                    }

                    // read DynamicUtil.safeUnbox(viewModel.selectedRewardId.get())
                    toIntViewModelSelectedRewardIdGet = DynamicUtil.safeUnbox(fieldAmount);

                    // read DynamicUtil.safeUnbox(viewModel.selectedRewardId.get()) == -1
                    viewModelSelectedRewardIdToInt5 = (toIntViewModelSelectedRewardIdGet) == (-1);
                if((dirtyFlags & 0x70L) != 0) {
                    if(viewModelSelectedRewardIdToInt5) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }

                    // the confirm button is only shown while no reward is selected
                    visibilityViewModelSelectedRewardIdToInt5 = viewModelSelectedRewardIdToInt5 ? 0 : 8;
            }
        }
        // The lucky tab's background follows isLuckyTab and the gold tab's, below, follows
        // isGoldTab, each only when its own bit, 0x20 or 0x40 is pending.
        if ((dirtyFlags & 0x68L) != 0) {
            WheelBindAdapters.setWheelBackgroundColor(this.tvPrimary, javaLangBooleanFieldSelectedGet);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // The lucky tab, gold tab, cancel button and badge icon take the view model's
            // lucky-tab, gold-tab, exchange and close commands; the list is a three-column grid
            // using the view model's layout and list model.
            ViewBindingAdapters.clickCommand(this.tvPrimary, luckyTabCommand, false);
            ViewBindingAdapters.clickCommand(this.tvSecondary, goldTabCommand, false);
            ViewBindingAdapters.clickCommand(this.btnCancel, exchangeCommand, false);
            DataRecyclerViewBindingAdapters.setDataRecyclerView(this.rewardList, listLayout, rewardListModel, me.tatarka.bindingcollectionadapter.LayoutManagers.grid(3), false, (ReplyCommand) null, false, 0);
            ViewBindingAdapters.clickCommand(this.ivBadge, closeCommand, false);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            WheelBindAdapters.setWheelBackgroundColor(this.tvSecondary, javaLangBooleanFieldEnabled1);
            WheelBindAdapters.setShopCurrencyIcon(this.ivReward, toBooleanFieldEnabledGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            // 0 and 8 are View.VISIBLE and View.GONE, computed from selectedRewardId in the 0x70
            // block above.
            this.confirmButton.setVisibility(visibilityViewModelSelectedRewardIdToInt5);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // tvCount shows displayedBlock and tvTitle, below, shows blockText, each refreshed
            // only on its own bit, 0x20 or 0x40.
            TextViewBindingAdapter.setText(this.tvCount, stringValueOfFieldCount);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            TextViewBindingAdapter.setText(this.tvTitle, blockTextValue);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // Runs only when the full-rebind bit 0x40 is set, that is after construction or
            // invalidateAll, never after setViewModel or a field change alone.
            TextViewBindingAdapters.onSelect(this.tvTitle, true);
        }
    }
}

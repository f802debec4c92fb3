/*
 * Binds a WheelShopDialog to the rewards dialog. Five observable fields of the dialog object
 * (blockText, displayedBlock, isLuckyTab, isGoldTab, selectedRewardId) are registered in slots 0
 * to 4 and set dirty bits 1, 2, 4, 8 and 16. A new view model sets bit 32 and invalidateAll sets
 * bit 64. executeBindings reads only the values whose own bit, or bit 32 or 64, is set. It then
 * writes text, tab colours, the currency icon, btnGet visibility, click commands and the reward
 * grid. The command and list fields are not observed and are read again only on bit 32 or 64.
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

public class RewardsDialogBinding extends RewardsDialogBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only view_background, guideline3 and view_background_rewards are found by id, in slots 10 to
     * 12. Slots 0 to 9 hold the root and the views the binding writes to.
     */
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags;
    /**
     * Kept private: only its visibility is bound, from selectedRewardId.
     */
    private final Button btnGet;

    public RewardsDialogBinding(DataBindingComponent bindingComponent, View root) {
        // Maps 13 views first and then delegates, because the array must exist before the super
        // constructor call that receives the views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private RewardsDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the base constructor, not slot order: for example, slot 2 is
        // tvPrimary and slot 1 is tvSecondary. The 5 is the number of observable slots.
        super(bindingComponent, root, 5, (TextView) bindings[2], (TextView) bindings[1], (Button) bindings[4], (DataRecyclerView) bindings[8], (Guideline) bindings[11], (ImageView) bindings[3], (ImageView) bindings[6], (TextView) bindings[7], (TextView) bindings[9], (View) bindings[10], (View) bindings[12]);
        // invalidateAll at the end of this constructor replaces -1 with 64.
        this.mDirtyFlags = -1;
        this.tvPrimary.setTag(null);
        this.tvSecondary.setTag(null);
        this.btnCancel.setTag(null);
        this.rewardList.setTag(null);
        this.ivBadge.setTag(null);
        this.ivReward.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.btnGet = (Button) bindings[5];
        this.btnGet.setTag(null);
        this.tvCount.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 64 alone triggers every branch, because each mask in executeBindings includes
            // it. It is also the only bit that runs onSelect on tvTitle.
            this.mDirtyFlags = 64;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // 265 is the variable id this binding routes to setViewModel. Other ids return false.
            case 265:
                setViewModel((WheelShopDialog) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(WheelShopDialog viewModel) {
        // The dialog object itself is not registered; only its observable fields are, during
        // executeBindings. So replacing a command or list field on it is picked up only by another
        // setViewModel or invalidateAll.
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(265);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTitle((ObservableField) object, fieldId);
            case 1:
                return onChangeCount((ObservableField) object, fieldId);
            case 2:
                return onChangeRedeemable((ObservableField) object, fieldId);
            case 3:
                return onChangeClaimed((ObservableField) object, fieldId);
            case 4:
                return onChangeRewardState((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeTitle(ObservableField<String> observableField, int fieldId) {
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

    private boolean onChangeCount(ObservableField<Integer> observableField, int fieldId) {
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

    private boolean onChangeRedeemable(ObservableField<Boolean> observableField, int fieldId) {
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

    private boolean onChangeClaimed(ObservableField<Boolean> observableField, int fieldId) {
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

    private boolean onChangeRewardState(ObservableField<Integer> observableField, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 16;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The bits are copied and cleared under the lock, so changes arriving during this pass set
        // new bits for the next one.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ReplyCommand cancelCommand = null;
        ReplyCommand primaryTabCommand = null;
        ReplyCommand secondaryTabCommand = null;
        ReplyCommand mViewModelCloseCommand = null;
        WheelShopListLayout listLayout = null;
        WheelShopListModel listModel = null;
        String mTitleValue = null;
        String count = null;
        Boolean mRedeemableValue = null;
        boolean mRedeemableValueJavaLangObjectNull = false;
        Boolean mClaimedValue = null;
        int btnGetVisibility = 0;
        WheelShopDialog viewModel = this.viewModel;
        // 127 is bits 1 to 64 together. Each inner mask is one field's own bit plus 32 and 64; for
        // example, 97 = 1 + 32 + 64 for the title.
        if ((dirtyFlags & 127) != 0) {
            // The commands and list are read only when the view model was set or everything was
            // invalidated. A null view model leaves them all null for the adapters below.
            if ((dirtyFlags & 96) != 0 && viewModel != null) {
                cancelCommand = viewModel.exchangeCommand;
                primaryTabCommand = viewModel.goldTabCommand;
                mViewModelCloseCommand = viewModel.closeCommand;
                secondaryTabCommand = viewModel.luckyTabCommand;
                listLayout = viewModel.listLayout;
                listModel = viewModel.rewardListModel;
            }
            if ((dirtyFlags & 97) != 0) {
                ObservableField<String> title;
                if (viewModel != null) {
                    title = viewModel.blockText;
                } else {
                    title = null;
                }
                // Re-registering moves slot 0 to the current view model's field, or clears it when
                // there is none. The same pattern repeats for slots 1 to 4.
                updateRegistration(0, title);
                if (title != null) {
                    mTitleValue = title.get();
                }
            }
            if ((dirtyFlags & 98) != 0) {
                ObservableField<Integer> count2;
                if (viewModel != null) {
                    count2 = viewModel.displayedBlock;
                } else {
                    count2 = null;
                }
                updateRegistration(1, count2);
                // A null field or value unboxes to 0, so tvCount shows "0" rather than "null".
                count = String.valueOf(DynamicUtil.safeUnbox(count2 != null ? count2.get() : null));
            }
            if ((dirtyFlags & 100) != 0) {
                ObservableField<Boolean> redeemable;
                if (viewModel != null) {
                    redeemable = viewModel.isLuckyTab;
                } else {
                    redeemable = null;
                }
                updateRegistration(2, redeemable);
                if (redeemable != null) {
                    mRedeemableValue = redeemable.get();
                }
                // The unboxed copy, where null becomes false, goes to setShopCurrencyIcon. The
                // boxed value, which may be null, goes to setWheelBackgroundColor.
                mRedeemableValueJavaLangObjectNull = DynamicUtil.safeUnbox(mRedeemableValue);
            }
            if ((dirtyFlags & 104) != 0) {
                ObservableField<Boolean> claimed;
                if (viewModel != null) {
                    claimed = viewModel.isGoldTab;
                } else {
                    claimed = null;
                }
                updateRegistration(3, claimed);
                if (claimed != null) {
                    mClaimedValue = claimed.get();
                }
            }
            if ((dirtyFlags & 112) != 0) {
                ObservableField<Integer> rewardState;
                if (viewModel != null) {
                    rewardState = viewModel.selectedRewardId;
                } else {
                    rewardState = null;
                }
                updateRegistration(4, rewardState);
                // Unboxing turns a null field or value into 0, which is not -1, so with no view
                // model btnGet is GONE. Example: selectedRewardId is set to -1, so
                // onChangeRewardState sets bit 16. Then 16 & 112 = 16, so only this block and the
                // setVisibility call run, making btnGet VISIBLE.
                boolean rewardStateIsUnset = DynamicUtil.safeUnbox(rewardState != null ? rewardState.get() : null) == -1;
                if ((dirtyFlags & 112) != 0) {
                    if (rewardStateIsUnset) {
                        dirtyFlags |= 256;
                    } else {
                        dirtyFlags |= 128;
                    }
                }
                // btnGet is only visible while the reward state is -1
                btnGetVisibility = rewardStateIsUnset ? View.VISIBLE : View.GONE;
            }
        }
        // The boxed isGoldTab value, which may be null, sets tvPrimary's colour.
        if ((dirtyFlags & 104) != 0) {
            WheelBindAdapters.setWheelBackgroundColor(this.tvPrimary, mClaimedValue);
        }
        // tvPrimary runs goldTabCommand, tvSecondary runs luckyTabCommand, btnCancel runs
        // exchangeCommand and ivBadge runs closeCommand. The reward list is laid out as a
        // three-column grid.
        if ((dirtyFlags & 96) != 0) {
            ViewBindingAdapters.clickCommand(this.tvPrimary, primaryTabCommand, false);
            ViewBindingAdapters.clickCommand(this.tvSecondary, secondaryTabCommand, false);
            ViewBindingAdapters.clickCommand(this.btnCancel, cancelCommand, false);
            DataRecyclerViewBindingAdapters.setDataRecyclerView(this.rewardList, listLayout, listModel, me.tatarka.bindingcollectionadapter.LayoutManagers.grid(3), false, (ReplyCommand) null, false, 0);
            ViewBindingAdapters.clickCommand(this.ivBadge, mViewModelCloseCommand, false);
        }
        // isLuckyTab drives both tvSecondary's colour and the currency icon on ivReward.
        if ((dirtyFlags & 100) != 0) {
            WheelBindAdapters.setWheelBackgroundColor(this.tvSecondary, mRedeemableValue);
            WheelBindAdapters.setShopCurrencyIcon(this.ivReward, mRedeemableValueJavaLangObjectNull);
        }
        if ((dirtyFlags & 112) != 0) {
            this.btnGet.setVisibility(btnGetVisibility);
        }
        if ((dirtyFlags & 98) != 0) {
            TextViewBindingAdapter.setText(this.tvCount, count);
        }
        if ((dirtyFlags & 97) != 0) {
            TextViewBindingAdapter.setText(this.tvTitle, mTitleValue);
        }
        // Runs only on a full invalidation, including the first pass from the constructor.
        // setViewModel alone sets bit 32, which does not reach this call.
        if ((dirtyFlags & 64) != 0) {
            TextViewBindingAdapters.onSelect(this.tvTitle, true);
        }
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_background, 10);
        sViewsWithIds.put(R.id.guideline3, 11);
        sViewsWithIds.put(R.id.view_background_rewards, 12);
    }
}

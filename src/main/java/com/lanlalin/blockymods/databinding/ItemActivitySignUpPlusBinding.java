/*
 * Binds a sign-in day cell that shows its rewards in a grid. The SignUpItemViewModel supplies a
 * title field, a UserSignInList item, a reward list model and a click command, and an
 * account-level sex field sets the grid's column count. Listeners on the view model, the title and
 * the sex field each OR a bit into mDirtyFlags and request a rebind. executeBindings snapshots and
 * clears those bits, then updates only the views whose inputs changed. The constructor ends with
 * invalidateAll so the first pass refreshes every view.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanlalin.blockymods.entity.AccountCenter;
import com.lanlalin.blockymods.entity.UserSignInList;
import com.lanlalin.blockymods.view.dialog.signup.RewardListModel;
import com.lanlalin.blockymods.view.dialog.signup.SignUpItemViewModel;
import com.lanlalin.common.binding.adapter.DataRecyclerViewBindingAdapters;
import com.lanlalin.common.binding.adapter.ImageViewBindingAdapters;
import com.lanlalin.common.binding.adapter.TextViewBindingAdapters;
import com.lanlalin.common.binding.adapter.ViewBindingAdapters;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.widget.rv.IListLayout;
import com.lanlalin.common.widget.rv.datarv.DataRecyclerView;

import me.tatarka.bindingcollectionadapter.LayoutManagers;

public class ItemActivitySignUpPlusBinding extends ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private SignUpItemViewModel mViewModel;
    private final RelativeLayout mboundView0;
    private final ImageView mboundView1;
    private final TextView mboundView2;
    private final View mboundView4;
    private final ImageView mboundView5;
    private final ImageView mboundView6;
    private final DataRecyclerView rewardList;
    /**
     * Bits: 1 account changed, 2 view model replaced or fully changed, 4 title changed, 8 sex
     * changed, 16 view model property 304 changed, 32 full refresh. Masks: 38 for the title, 50
     * for the item views, 42 for the reward grid, 34 for the click command, and 62 for any of
     * these.
     */
    private long mDirtyFlags;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local ids: 0 is the account, 1 the view model (registered in setViewModel), and 2
            // and 3 the title and sex fields (registered in executeBindings). Bit 1 from the
            // account appears in none of the view masks.
            case 0:
                return onAccountChanged((AccountCenter) object, fieldId);
            case 1:
                return onViewModelChanged((SignUpItemViewModel) object, fieldId);
            case 2:
                return onTitleChanged((ObservableField) object, fieldId);
            case 3:
                return onSexChanged((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onAccountChanged(AccountCenter accountCenter, int fieldId) {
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

    private boolean onViewModelChanged(SignUpItemViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // Field id 0 means the whole object changed, so bit 2 refreshes every view group.
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            // Property 304 sets bit 16, which reaches only the item views through mask 50.
            case 304:
                synchronized (this) {
                    this.mDirtyFlags |= 16;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onTitleChanged(ObservableField<String> observableField, int fieldId) {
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

    private boolean onSexChanged(ObservableField<Integer> observableField, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        // Snapshots and clears the bits under the lock, so changes that arrive during the pass
        // schedule another one.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        SignUpItemViewModel signUpItemViewModel = this.mViewModel;
        ObservableField<String> observableField = null;
        boolean isEnabled = false;
        int visibility = 0;
        String title = null;
        int specialVisibility = 0;
        LayoutManagers.LayoutManagerFactory layoutManagerFactory = null;
        RewardListModel rewardListModel = null;
        ReplyCommand replyCommand;
        if ((62 & mDirtyFlags) != 0) {
            if ((38 & mDirtyFlags) != 0) {
                if (signUpItemViewModel != null) {
                    observableField = signUpItemViewModel.title;
                }
                // Moves the title listener onto the current view model's field, so a later set on
                // that field raises bit 4.
                updateRegistration(2, observableField);
                if (observableField != null) {
                    title = observableField.get();
                }
            }
            if ((50 & mDirtyFlags) != 0) {
                UserSignInList signInList;
                if (signUpItemViewModel != null) {
                    signInList = signUpItemViewModel.getItem();
                } else {
                    signInList = null;
                }
                int status = 0;
                int isSpecial = 0;
                boolean isSelect = false;
                if (signInList != null) {
                    status = signInList.getStatus();
                    isSpecial = signInList.getIsSpecial();
                    isSelect = signInList.isSelect();
                }
                // Only status 1 is signed and only isSpecial 1 is special; with no item both stay
                // 0 and count as neither.
                boolean isSigned = status == 1;
                boolean isSpecialDay = isSpecial == 1;
                // A selected item disables the icon and title views; with no item isSelect stays
                // false and they are enabled.
                isEnabled = !isSelect;
                if ((50 & mDirtyFlags) != 0) {
                    if (isSigned) {
                        mDirtyFlags |= 128;
                    } else {
                        mDirtyFlags |= 64;
                    }
                }
                if ((50 & mDirtyFlags) != 0) {
                    if (isSpecialDay) {
                        mDirtyFlags |= 2048;
                    } else {
                        mDirtyFlags |= 1024;
                    }
                }
                // 0 is View.VISIBLE and 8 is View.GONE. Example: status 0 with isSpecial 1 hides
                // mboundView4 and mboundView5 and shows mboundView6.
                if (isSigned) {
                    visibility = 0;
                } else {
                    visibility = 8;
                }
                specialVisibility = isSpecialDay ? 0 : 8;
            }
            // The list model is re-read for a new view model, a sex change or a full refresh,
            // because the grid call needs it together with a freshly built layout factory.
            if ((42 & mDirtyFlags) != 0 && signUpItemViewModel != null) {
                rewardListModel = signUpItemViewModel.rewardList;
            }
            // The command is read only under mask 34; in other passes it stays null, but the click
            // binding is skipped then too.
            if ((34 & mDirtyFlags) != 0 && signUpItemViewModel != null) {
                replyCommand = signUpItemViewModel.clickCommand;
            } else {
                replyCommand = null;
            }
        } else {
            visibility = 0;
            specialVisibility = 0;
            isEnabled = false;
            title = null;
            replyCommand = null;
            rewardListModel = null;
        }
        if ((42 & mDirtyFlags) != 0) {
            // The reward grid has 3 columns when the account's sex is 1, otherwise 2
            ObservableField<Integer> sex = AccountCenter.newInstance().sex;
            // Registers the sex field as local 3, so a later change sets bit 8 and reruns this
            // block and the grid call.
            updateRegistration(3, sex);
            // safeUnbox turns a null value into 0, so a missing sex value gives 2 columns.
            boolean equals = DynamicUtil.safeUnbox(sex != null ? sex.get() : null) == 1;
            if ((42 & mDirtyFlags) != 0) {
                if (equals) {
                    mDirtyFlags |= 512;
                } else {
                    mDirtyFlags |= 256;
                }
            }
            layoutManagerFactory = LayoutManagers.grid(equals ? 3 : 2);
        }
        if ((34 & mDirtyFlags) != 0) {
            ViewBindingAdapters.clickCommand(this.mboundView0, replyCommand, false);
        }
        // Enabling, the two signed markers and the special marker all come from the item, so they
        // share mask 50.
        if ((50 & mDirtyFlags) != 0) {
            ImageViewBindingAdapters.isEnable(this.mboundView1, isEnabled);
            TextViewBindingAdapters.isEnable(this.mboundView2, isEnabled);
            this.mboundView4.setVisibility(visibility);
            this.mboundView5.setVisibility(visibility);
            this.mboundView6.setVisibility(specialVisibility);
        }
        if ((38 & mDirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, title);
        }
        if ((42 & mDirtyFlags) != 0) {
            // Rebuilds the grid from the current list model and column factory. Without a view
            // model the list model passed is null.
            DataRecyclerViewBindingAdapters.setDataRecyclerView(this.rewardList, (IListLayout) null, rewardListModel,
                    layoutManagerFactory, false, (ReplyCommand) null, false, 0);
        }
    }

    public ItemActivitySignUpPlusBinding(DataBindingComponent bindingComponent, View root) {
        // Four observed local fields: account, view model, title and sex.
        super(bindingComponent, root, 4);
        this.mDirtyFlags = -1;
        // Maps 7 views. Index 3 is the reward grid, and each other index fills the mboundView
        // field with the same number.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.rewardList = (DataRecyclerView) bindings[3];
        this.rewardList.setTag(null);
        this.mboundView4 = (View) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (ImageView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the bits with 32, which every view mask in executeBindings includes.
            this.mDirtyFlags = 32;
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
        switch (variableId) {
            // Only variable id 250 is accepted; any other id returns false.
            case 250:
                setViewModel((SignUpItemViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    public void setViewModel(SignUpItemViewModel ViewModel) {
        // Registers the view model as local field 1, so its changes set bit 2 or 16 through
        // onViewModelChanged.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(250);
        super.requestRebind();
    }

    public static ItemActivitySignUpPlusBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; any other tag, or no tag, throws.
        if ("layout/item_activity_sign_up_plus_0".equals(view.getTag())) {
            return new ItemActivitySignUpPlusBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}

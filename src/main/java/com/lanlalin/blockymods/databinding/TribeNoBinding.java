/*
 * Binds a layout with a background area, three buttons, a DataRecyclerView and a toolbar to a
 * TribeNoViewModel and to the login field obtained from AccountCenter.newInstance(). In
 * mDirtyFlags, 0x2 marks the login field, 0x4 the view model and 0x8 a full refresh, while the
 * AccountCenter slot sets 0x1. executeBindings splits its work by mask: 0xa refreshes the top-left
 * button's visibility from the login state, and 0xc rebinds three click commands and the recycler
 * from the model. The two groups are independent, so a login change never touches the click
 * handlers and a model change never touches the visibility.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.AccountCenter;
import com.lanlalin.blockymods.view.fragment.tribeno.TribeNoViewModel;

public class TribeNoBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the toolbar is looked up by id, placed at binding index 6 after the six tagged views.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tbMainBar, 6);
    }

    // views
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.RelativeLayout backgroundLayout;
    private final android.widget.ImageButton topLeftButton;
    private final android.widget.Button confirmButton;
    private final android.widget.ImageButton actionButton;
    private final com.lanlalin.common.widget.rv.datarv.DataRecyclerView recyclerView;
    /**
     * The toolbar is found by id, so unlike the tagged views its tag is left as it is.
     */
    public final android.support.v7.widget.Toolbar toolbar;
    // variables
    private TribeNoViewModel viewModel;
    // bits of the bindings that still have to be evaluated
    private long mDirtyFlags = -1L;

    public TribeNoBinding(DataBindingComponent bindingComponent, View root) {
        // Three observable slots: 0 for AccountCenter, 1 for the login field and 2 for the view
        // model, matching onFieldChange.
        super(bindingComponent, root, 3);
        // Seven bindings in all: indices 0 to 5 come from tags, and index 6 is the toolbar from
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backgroundLayout = (android.widget.RelativeLayout) bindings[1];
        this.backgroundLayout.setTag(null);
        this.topLeftButton = (android.widget.ImageButton) bindings[2];
        this.topLeftButton.setTag(null);
        this.confirmButton = (android.widget.Button) bindings[3];
        this.confirmButton.setTag(null);
        this.actionButton = (android.widget.ImageButton) bindings[4];
        this.actionButton.setTag(null);
        this.recyclerView = (com.lanlalin.common.widget.rv.datarv.DataRecyclerView) bindings[5];
        this.recyclerView.setTag(null);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 alone passes both masks in executeBindings (0x8 & 0xa and 0x8 & 0xc are
            // nonzero), so the first pass sets the visibility and every binding.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // This is the same id that setViewModel notifies. Any other id returns false, and a
            // value of the wrong type makes the cast throw.
            case 228:
                setViewModel((TribeNoViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(TribeNoViewModel viewModel) {
        // Slot 2 holds the model, since slots 0 and 1 belong to AccountCenter and the login field.
        updateRegistration(2, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x4 matches only the 0xc group, so the commands and list are reread but the
            // visibility is not.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(228);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Each slot maps to its own bit: slot 0 to 0x1, slot 1 to 0x2 and slot 2 to 0x4.
                return onChangeAccountCenter((com.lanlalin.blockymods.entity.AccountCenter) object, fieldId);
            case 1:
                return onChangeLoginState((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2:
                return onChangeViewModel((TribeNoViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeAccountCenter(AccountCenter AccountCenter, int fieldId) {
        switch (fieldId) {
            // any property changed
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeLoginState(android.databinding.ObservableField<java.lang.Boolean> LoginState, int fieldId) {
        switch (fieldId) {
            // any property changed
            case 0: {
                synchronized (this) {
                    // A login change marks 0x2, the bit that drives the top-left button's
                    // visibility.
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModel(TribeNoViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // any property changed
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so bits set mid-pass schedule another pass
            // instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final com.lanlalin.blockymods.view.fragment.tribeno.TribeNoViewModel viewModel = this.viewModel;
        android.databinding.ObservableField<java.lang.Boolean> accountCenterLogin = null;
        com.lanlalin.common.command.ReplyCommand viewModelOpenTribeCommand = null;
        boolean accountCenterLoginGet = false;
        com.lanlalin.common.command.ReplyCommand viewModelRankingCommand = null;
        int accountCenterLoginViewVISIBLEViewGONE = 0;
        com.lanlalin.common.command.ReplyCommand viewModelCloseCommand = null;
        com.lanlalin.blockymods.view.fragment.tribeno.TribeNoListModel viewModelRecommendList = null;
        com.lanlalin.blockymods.view.fragment.tribeno.TribeNoListLayout viewModelListLayout = null;

        if ((dirtyFlags & 0xaL) != 0) {

                // read AccountCenter.newInstance().login
                accountCenterLogin = AccountCenter.newInstance().login;
                // Registers slot 1 on the login field each time this group runs, so later changes
                // to it reach onChangeLoginState.
                updateRegistration(1, accountCenterLogin);
                // read AccountCenter.newInstance().login.get()
                accountCenterLoginGet = android.databinding.DynamicUtil.safeUnbox(accountCenterLogin != null ? accountCenterLogin.get() : null);
                if((dirtyFlags & 0xaL) != 0) {
                    if(accountCenterLoginGet) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                // read AccountCenter.newInstance().login.get() ? View.VISIBLE : View.GONE
                accountCenterLoginViewVISIBLEViewGONE = (accountCenterLoginGet) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0xcL) != 0) {

                // Without a model, every command and the list stay null and are bound as null.
                if (viewModel != null) {
                    // read viewModel.openTribeCommand
                    viewModelOpenTribeCommand = viewModel.openTribeCommand;
                    // read viewModel.rankingCommand
                    viewModelRankingCommand = viewModel.rankingCommand;
                    // read viewModel.closeCommand
                    viewModelCloseCommand = viewModel.closeCommand;
                    // read viewModel.recommendList
                    viewModelRecommendList = viewModel.recommendList;
                    // read viewModel.listLayout
                    viewModelListLayout = viewModel.listLayout;
                }
        }
        // Example: dirtyFlags 0x2 from a login change gives 0x2 & 0xc = 0, so these click bindings
        // and the list are left alone.
        if ((dirtyFlags & 0xcL) != 0) {

            com.lanlalin.common.binding.adapter.ViewBindingAdapters.clickCommand(this.backgroundLayout, viewModelCloseCommand, false);
            com.lanlalin.common.binding.adapter.ViewBindingAdapters.clickCommand(this.confirmButton, viewModelOpenTribeCommand, false);
            com.lanlalin.common.binding.adapter.ViewBindingAdapters.clickCommand(this.actionButton, viewModelRankingCommand, false);
            // Passes listLayout and recommendList in the same positions that
            // TribeInviteFriendBinding uses for its layout and list.
            com.lanlalin.common.binding.adapter.DataRecyclerViewBindingAdapters.setDataRecyclerView(this.recyclerView, viewModelListLayout, viewModelRecommendList, (me.tatarka.bindingcollectionadapter.LayoutManagers.LayoutManagerFactory) null, false, (com.lanlalin.common.command.ReplyCommand) null, false, 0);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // The visibility comes from the login state rather than the model, so it is set even
            // while the model is null.
            this.topLeftButton.setVisibility(accountCenterLoginViewVISIBLEViewGONE);
        }
    }

    public static TribeNoBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null or different tag throws before any binding is built.
        if (!"layout/fragment_tribe_no_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TribeNoBinding(bindingComponent, view);
    }

}

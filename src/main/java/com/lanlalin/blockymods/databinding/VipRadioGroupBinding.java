/*
 * Binds a radio group of three tabs to one VipViewModel, passing its checkedTabId value and
 * tabCheckCommand to the group's checked-change adapter. Two sources are observed: the
 * checkedTabId field on slot 0 (bit 0x1) and the model itself on slot 1 (bit 0x2), while
 * invalidateAll uses 0x4. Any of these bits makes executeBindings re-read both values and call the
 * adapter once. With no model, the command is null and the selected tab is 0.
 */
package com.lanlalin.blockymods.databinding;

import com.lanlalin.blockymods.R;

public class VipRadioGroupBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The radio buttons are found by resource id rather than by binding tag, each mapped to the
     * index after its key, so their indexes are 1 to 3.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rbVipTab, 1);
        sViewsWithIds.put(R.id.rbVipUpTab, 2);
        sViewsWithIds.put(R.id.rbMvpTab, 3);
    }
    // views
    private final android.widget.RadioGroup tabGroup;
    public final android.widget.RadioButton mvpTab;
    public final android.widget.RadioButton vipTab;
    public final android.widget.RadioButton vipUpTab;
    // variables
    private com.lanlalin.blockymods.view.fragment.vip.VipViewModel vipTabViewModel;

    public VipRadioGroupBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // Two observable slots: 0 for checkedTabId and 1 for the model.
        super(bindingComponent, root, 2);
        // Collects 4 views: the tagged group at index 0 and the three buttons found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.tabGroup = (android.widget.RadioGroup) bindings[0];
        this.tabGroup.setTag(null);
        this.mvpTab = (android.widget.RadioButton) bindings[3];
        // The buttons were found by id, so unlike the group they have no binding tag to clear.
        this.vipTab = (android.widget.RadioButton) bindings[1];
        this.vipUpTab = (android.widget.RadioButton) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies within the 0x7 mask, so the first pass runs even without a model.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            switch (variableId) {
                // 259 is the only id accepted; any other id returns false without changing state.
                case 259 :
                    setVipTabViewModel((com.lanlalin.blockymods.view.fragment.vip.VipViewModel) variable);
                    return true;
                default:
                    variableSet = false;
                    break;
            }
            return variableSet;
    }

    public void setVipTabViewModel(com.lanlalin.blockymods.view.fragment.vip.VipViewModel vipTabViewModel) {
        // Moves slot 1's listener to the new model, so notifications from a replaced model are
        // ignored.
        updateRegistration(1, vipTabViewModel);
        this.vipTabViewModel = vipTabViewModel;
        synchronized(this) {
            // 0x2 re-reads checkedTabId from the new model and re-registers slot 0 on it, dropping
            // the old field's listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(259);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onSelectedTabChange((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onVipTabViewModelChange((com.lanlalin.blockymods.view.fragment.vip.VipViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0 holds checkedTabId; a set() reported with field id 0 marks 0x1 and triggers a rebind.
     */
    private boolean onSelectedTabChange(android.databinding.ObservableField<java.lang.Integer> ObservableField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * The model reporting a change itself re-reads both checkedTabId and tabCheckCommand; other
     * field ids are ignored.
     */
    private boolean onVipTabViewModelChange(com.lanlalin.blockymods.view.fragment.vip.VipViewModel VipTabViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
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
            // Copying and clearing under the lock means a tab change during the write schedules
            // another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanlalin.blockymods.view.fragment.vip.VipViewModel vipTabViewModel = this.vipTabViewModel;
        android.databinding.ObservableField<java.lang.Integer> vipTabViewModelSelectedTab = null;
        com.lanlalin.common.command.ReplyCommand<com.lanlalin.common.binding.adapter.RadioGroupBindingAdapters.CheckedDataWrapper> vipTabViewModelCheckedChangeCommand = null;
        int vipTabViewModelSelectedTabGet = 0;
        java.lang.Integer vipTabViewModelSelectedTabGetNonPrimitive = null;

        // Any of the three bits re-reads both values, since the adapter takes the command and the
        // selected tab in one call.
        if ((dirtyFlags & 0x7L) != 0) {

                if (vipTabViewModel != null) {
                    // read vipTabViewModel.selectedTab
                    vipTabViewModelSelectedTab = vipTabViewModel.checkedTabId;
                    // read vipTabViewModel.checkedChangeCommand
                    vipTabViewModelCheckedChangeCommand = vipTabViewModel.tabCheckCommand;
                }
                // Registered even when null, which clears any listener left on slot 0 by an
                // earlier model.
                updateRegistration(0, vipTabViewModelSelectedTab);


                if (vipTabViewModelSelectedTab != null) {
                    // read vipTabViewModel.selectedTab.get()
                    vipTabViewModelSelectedTabGetNonPrimitive = vipTabViewModelSelectedTab.get();
                }


                // read DynamicUtil.safeUnbox(vipTabViewModel.selectedTab.get())
                vipTabViewModelSelectedTabGet = android.databinding.DynamicUtil.safeUnbox(vipTabViewModelSelectedTabGetNonPrimitive);
        }

        if ((dirtyFlags & 0x7L) != 0) {

            // The command and selected tab are always passed together, so a change to either one
            // re-sends both.
            com.lanlalin.common.binding.adapter.RadioGroupBindingAdapters.onCheckedChangeListener(this.tabGroup, vipTabViewModelCheckedChangeCommand, vipTabViewModelSelectedTabGet);
        }
    }

    public static VipRadioGroupBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a view carrying this layout's tag is accepted; any other tag, or none, throws
        // RuntimeException.
        if (!"layout/content_vip_radio_group_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new VipRadioGroupBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}

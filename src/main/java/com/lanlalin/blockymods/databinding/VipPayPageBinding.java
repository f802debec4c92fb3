/*
 * Binds a page holding a single list view to one VipPayViewModel, whose listLayout and listModel
 * fields fill the list. The model object is observed on slot 0 with dirty bit 0x1, and
 * invalidateAll uses 0x2. Either bit makes executeBindings re-read both fields and hand them to
 * the list adapter, and with no model both are passed as null.
 */
package com.lanlalin.blockymods.databinding;

public class VipPayPageBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final com.lanlalin.common.widget.rv.datarv.DataRecyclerView payList;
    // variables
    private com.lanlalin.blockymods.view.fragment.vippay.VipPayViewModel vipPayViewModel;

    public VipPayPageBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // One observable slot, for the view model.
        super(bindingComponent, root, 1);
        // Only one tagged view is mapped, at index 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.payList = (com.lanlalin.common.widget.rv.datarv.DataRecyclerView) bindings[0];
        this.payList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies inside the 0x3 mask, so the first pass runs even before a model is set.
                mDirtyFlags = 0x2L;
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
                // 254 is the only id accepted; other ids return false without changing anything.
                case 254 :
                    setVipPayViewModel((com.lanlalin.blockymods.view.fragment.vippay.VipPayViewModel) variable);
                    return true;
                default:
                    variableSet = false;
                    break;
            }
            return variableSet;
    }

    public void setVipPayViewModel(com.lanlalin.blockymods.view.fragment.vippay.VipPayViewModel vipPayViewModel) {
        // Registers the new model on slot 0 and drops the listener from the previous one, so only
        // the current model can mark the binding dirty.
        updateRegistration(0, vipPayViewModel);
        this.vipPayViewModel = vipPayViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(254);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onVipPayViewModelChange((com.lanlalin.blockymods.view.fragment.vippay.VipPayViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 sets the bit; other field ids return false and cause no rebind.
     */
    private boolean onVipPayViewModelChange(com.lanlalin.blockymods.view.fragment.vippay.VipPayViewModel VipPayViewModel, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags under the lock keeps a change made during the write
            // from being lost; it sets new bits and schedules another pass.
            mDirtyFlags = 0;
        }
        com.lanlalin.blockymods.view.fragment.recommend.RecommendGameListLayout vipPayViewModelListLayout = null;
        com.lanlalin.blockymods.view.fragment.vippay.VipInfoListModel vipPayViewModelListModel = null;
        com.lanlalin.blockymods.view.fragment.vippay.VipPayViewModel vipPayViewModel = this.vipPayViewModel;

        // listLayout and listModel are plain fields, so reassigning them is seen only when the
        // model notifies or the binding is invalidated.
        if ((dirtyFlags & 0x3L) != 0) {

                if (vipPayViewModel != null) {
                    // read vipPayViewModel.listLayout
                    vipPayViewModelListLayout = vipPayViewModel.listLayout;
                    // read vipPayViewModel.listModel
                    vipPayViewModelListModel = vipPayViewModel.listModel;
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {

            // Apart from the list layout and model, the adapter gets fixed arguments: no layout
            // manager factory, no command, two false flags and 0.
            com.lanlalin.common.binding.adapter.DataRecyclerViewBindingAdapters.setDataRecyclerView(this.payList, vipPayViewModelListLayout, vipPayViewModelListModel, (me.tatarka.bindingcollectionadapter.LayoutManagers.LayoutManagerFactory) null, false, (com.lanlalin.common.command.ReplyCommand) null, false, 0);
        }
    }

    public static VipPayPageBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a view tagged for this layout is accepted; any other tag, or none, throws
        // RuntimeException.
        if (!"layout/content_vip_pay_page_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new VipPayPageBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Binds a page holding a single product list to one VipPayItemViewModel, whose listLayout and
 * listModel fields fill the list. The model object is watched on slot 0 and sets dirty bit 0x1,
 * and invalidateAll sets 0x2. executeBindings reacts to either bit by re-reading both fields and
 * passing them to the list adapter, with null for both when no model is set.
 */
package com.lanlalin.blockymods.databinding;

public class VipProductPayPageBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final com.lanlalin.common.widget.rv.datarv.DataRecyclerView productList;
    // variables
    private com.lanlalin.blockymods.view.fragment.vippay.VipPayItemViewModel vipProductPayViewModel;

    public VipProductPayPageBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // A single observable slot, holding the view model.
        super(bindingComponent, root, 1);
        // One tagged view, mapped at index 0 and cast to DataRecyclerView.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.productList = (com.lanlalin.common.widget.rv.datarv.DataRecyclerView) bindings[0];
        this.productList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sits inside the 0x3 mask, so the first pass binds the list even without a model.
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
                // 258 is the only id accepted; the cast throws ClassCastException for another
                // type, and other ids return false.
                case 258 :
                    setVipProductPayViewModel((com.lanlalin.blockymods.view.fragment.vippay.VipPayItemViewModel) variable);
                    return true;
                default:
                    variableSet = false;
                    break;
            }
            return variableSet;
    }

    public void setVipProductPayViewModel(com.lanlalin.blockymods.view.fragment.vippay.VipPayItemViewModel vipProductPayViewModel) {
        // Moves the slot 0 listener to the new model, or removes it for null, so a replaced model
        // cannot trigger rebinds.
        updateRegistration(0, vipProductPayViewModel);
        this.vipProductPayViewModel = vipProductPayViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(258);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onVipProductPayViewModelChange((com.lanlalin.blockymods.view.fragment.vippay.VipPayItemViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only a change reported with field id 0 marks the model bit; other ids are ignored.
     */
    private boolean onVipProductPayViewModelChange(com.lanlalin.blockymods.view.fragment.vippay.VipPayItemViewModel VipProductPayViewModel, int fieldId) {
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
        // Flags are copied and cleared together under the lock, so changes arriving during the
        // write set new bits and schedule another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanlalin.blockymods.view.fragment.recommend.RecommendGameListLayout vipProductPayViewModelListLayout = null;
        com.lanlalin.blockymods.view.fragment.vippay.VipProductListModel vipProductPayViewModelListModel = null;
        com.lanlalin.blockymods.view.fragment.vippay.VipPayItemViewModel vipProductPayViewModel = this.vipProductPayViewModel;

        // No observable fields are registered, so both values are re-read only after the model
        // notifies, the model is replaced, or the binding is invalidated.
        if ((dirtyFlags & 0x3L) != 0) {

                if (vipProductPayViewModel != null) {
                    // read vipProductPayViewModel.listLayout
                    vipProductPayViewModelListLayout = vipProductPayViewModel.listLayout;
                    // read vipProductPayViewModel.listModel
                    vipProductPayViewModelListModel = vipProductPayViewModel.listModel;
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {

            // Apart from the list layout and model, the adapter gets fixed arguments: no layout
            // manager factory, no command, two false flags and 0.
            com.lanlalin.common.binding.adapter.DataRecyclerViewBindingAdapters.setDataRecyclerView(this.productList, vipProductPayViewModelListLayout, vipProductPayViewModelListModel, (me.tatarka.bindingcollectionadapter.LayoutManagers.LayoutManagerFactory) null, false, (com.lanlalin.common.command.ReplyCommand) null, false, 0);
        }
    }

    public static VipProductPayPageBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view not tagged for this layout, including an untagged one, by throwing
        // RuntimeException.
        if (!"layout/content_vip_product_pay_page_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new VipProductPayPageBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}

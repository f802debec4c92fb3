/*
 * Binds a four-view page to one PrivilegeTabViewModel. The model's title and title background
 * style a footer, and its privilegeList and recommendModel fill a product list laid out as a
 * three-column grid. Only the model object is observed (slot 0, dirty bit 0x1), and invalidateAll
 * uses 0x2. executeBindings re-reads and rewrites every value whenever either bit is set, and
 * without a model every value is null.
 */
package com.lanlalin.blockymods.databinding;

public class VipPageBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final com.lanlalin.common.widget.rv.datarv.DataRecyclerView productList;
    /**
     * Mapped at index 0 but given no bound value.
     */
    private final android.widget.LinearLayout headerLayout;
    private final android.widget.LinearLayout footerLayout;
    private final android.widget.TextView priceText;
    // variables
    private com.lanlalin.blockymods.view.fragment.vip.PrivilegeTabViewModel vipViewModel;

    public VipPageBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // One observable slot, used for the view model itself.
        super(bindingComponent, root, 1);
        // Collects the 4 tagged views by binding index; each cast must match the layout's view
        // type.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.headerLayout = (android.widget.LinearLayout) bindings[0];
        this.headerLayout.setTag(null);
        this.footerLayout = (android.widget.LinearLayout) bindings[1];
        this.footerLayout.setTag(null);
        this.priceText = (android.widget.TextView) bindings[2];
        this.priceText.setTag(null);
        this.productList = (com.lanlalin.common.widget.rv.datarv.DataRecyclerView) bindings[3];
        this.productList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 falls inside the 0x3 mask, so the first pass binds everything even before a
                // model exists.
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
                // 252 is the only id accepted; any other id returns false and leaves state
                // unchanged.
                case 252 :
                    setVipViewModel((com.lanlalin.blockymods.view.fragment.vip.PrivilegeTabViewModel) variable);
                    return true;
                default:
                    variableSet = false;
                    break;
            }
            return variableSet;
    }

    public void setVipViewModel(com.lanlalin.blockymods.view.fragment.vip.PrivilegeTabViewModel vipViewModel) {
        // Swaps slot 0's listener to the new model, so a replaced model's notifications no longer
        // mark this binding dirty.
        updateRegistration(0, vipViewModel);
        this.vipViewModel = vipViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(252);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onVipViewModelChange((com.lanlalin.blockymods.view.fragment.vip.PrivilegeTabViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only a change reported with field id 0 sets 0x1; any other field id is ignored and schedules
     * nothing.
     */
    private boolean onVipViewModelChange(com.lanlalin.blockymods.view.fragment.vip.PrivilegeTabViewModel VipViewModel, int fieldId) {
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
            mDirtyFlags = 0;
        }
        java.lang.String vipViewModelPriceText = null;
        com.lanlalin.blockymods.view.fragment.vip.PrivilegeListModel vipViewModelListModel = null;
        android.graphics.drawable.Drawable vipViewModelBackground = null;
        com.lanlalin.blockymods.view.fragment.recommend.RecommendGameListLayout vipViewModelListLayout = null;
        com.lanlalin.blockymods.view.fragment.vip.PrivilegeTabViewModel vipViewModel = this.vipViewModel;

        // The model has no observable fields registered here, so the mask is just the model bit
        // plus the invalidation bit, and any change re-reads all four values.
        if ((dirtyFlags & 0x3L) != 0) {

                if (vipViewModel != null) {
                    // read vipViewModel.getPriceText()
                    vipViewModelPriceText = vipViewModel.getTitle();
                    // read vipViewModel.listModel
                    vipViewModelListModel = vipViewModel.privilegeList;
                    // read vipViewModel.getBackground()
                    vipViewModelBackground = vipViewModel.getTitleBackground();
                    // read vipViewModel.listLayout
                    vipViewModelListLayout = vipViewModel.recommendModel;
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.ViewBindingAdapter.setBackground(this.footerLayout, vipViewModelBackground);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, vipViewModelPriceText);
            // grid(3) requests a three-column grid; with no model, null layout and list model are
            // passed to the adapter.
            com.lanlalin.common.binding.adapter.DataRecyclerViewBindingAdapters.setDataRecyclerView(this.productList, vipViewModelListLayout, vipViewModelListModel, me.tatarka.bindingcollectionadapter.LayoutManagers.grid(3), false, (com.lanlalin.common.command.ReplyCommand) null, false, 0);
        }
    }

    public static VipPageBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any view without this layout's tag throws RuntimeException, including one whose tag is
        // null.
        if (!"layout/content_vip_page_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new VipPageBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}

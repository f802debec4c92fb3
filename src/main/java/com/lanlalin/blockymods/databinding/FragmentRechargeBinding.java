/*
 * Binds a RechargeViewModel to a recharge layout: a product list in a three-column grid, a first
 * top-up image, and a third-party pay button whose visibility and click command come from the
 * model. Besides the view model in slot 0, executeBindings registers the model's two Boolean
 * observable fields in slots 1 and 2. A set on either one reaches onFieldChange, sets the dirty
 * bit and schedules a pass that rebinds every view.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

/**
 * Binds the recharge page: the product list, the first top-up mark and the third-party pay button.
 * Dirty flag 0x1 marks a new view model, a change it reports or a change of a field read here;
 * any of them rebinds every view.
 */
public class FragmentRechargeBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final android.widget.LinearLayout rootLayout;
    private final android.widget.ImageView firstTopUpImage;
    private final com.lanlalin.common.widget.rv.datarv.DataRecyclerView rechargeRecyclerView;
    private final android.widget.Button thirdPayButton;
    private com.lanlalin.blockymods.view.fragment.recharge.RechargeViewModel viewModel;
    private long dirtyFlags = -1;

    public FragmentRechargeBinding(DataBindingComponent bindingComponent, View root) {
        // Three observed slots: 0 the view model, 1 the first top-up flag, 2 the third-pay flag.
        super(bindingComponent, root, 3);
        // Four tagged views: 0 root, 1 first top-up image, 2 recharge list, 3 pay button.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstTopUpImage = (android.widget.ImageView) bindings[1];
        this.firstTopUpImage.setTag(null);
        this.rechargeRecyclerView = (com.lanlalin.common.widget.rv.datarv.DataRecyclerView) bindings[2];
        this.rechargeRecyclerView.setTag(null);
        this.thirdPayButton = (android.widget.Button) bindings[3];
        this.thirdPayButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 177) {
            setViewModel((com.lanlalin.blockymods.view.fragment.recharge.RechargeViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(com.lanlalin.blockymods.view.fragment.recharge.RechargeViewModel viewModel) {
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Announces id 177, the same id setVariable accepts.
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        com.lanlalin.blockymods.view.fragment.recharge.RechargeViewModel viewModel = this.viewModel;
        android.databinding.ObservableField<Boolean> firstTopUpFlag = viewModel != null ? viewModel.firstTopUpFlag : null;
        // Re-registered on each pass so the listener follows the field of the current view model;
        // a null field drops the old listener.
        updateRegistration(1, firstTopUpFlag);
        Boolean firstTopUpFlagValue = firstTopUpFlag != null ? firstTopUpFlag.get() : null;
        android.databinding.ObservableField<Boolean> thirdPayEnabled = viewModel != null ? viewModel.thirdPayEnabled : null;
        updateRegistration(2, thirdPayEnabled);
        Boolean thirdPayEnabledValue = thirdPayEnabled != null ? thirdPayEnabled.get() : null;
        // safeUnbox turns null into false, so the image is shown only when the flag holds true:
        // null or false gives GONE, true gives VISIBLE.
        this.firstTopUpImage.setVisibility(android.databinding.DynamicUtil.safeUnbox(firstTopUpFlagValue) ? View.VISIBLE : View.GONE);
        // No list layout is passed here, unlike the list model and the three-span grid factory,
        // which is built anew each pass.
        com.lanlalin.common.binding.adapter.DataRecyclerViewBindingAdapters.setDataRecyclerView(this.rechargeRecyclerView, (com.lanlalin.common.widget.rv.IListLayout) null, viewModel != null ? viewModel.listModel : null, me.tatarka.bindingcollectionadapter.LayoutManagers.grid(3), false, (com.lanlalin.common.command.ReplyCommand) null, false, 0);
        // Visibility and click command are set separately: when the flag is false the button is
        // gone but still holds the view model's command.
        this.thirdPayButton.setVisibility(android.databinding.DynamicUtil.safeUnbox(thirdPayEnabledValue) ? View.VISIBLE : View.GONE);
        com.lanlalin.common.binding.adapter.ViewBindingAdapters.clickCommand(this.thirdPayButton, viewModel != null ? viewModel.thirdPayCommand : null, false);
    }

    public static FragmentRechargeBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/fragment_recharge_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentRechargeBinding(bindingComponent, view);
    }
}

/*
 * Pushes a PreheatScreenViewModel's banner list and two click commands into a preheat layout's
 * views through Android data binding. bind checks the root tag, and the constructor maps the views
 * and marks everything dirty. After that, setViewModel or any change the view model reports sets
 * the dirty bit and asks for a rebind. executeBindings then clears the bit and rebinds every view,
 * passing nulls when there is no view model.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

/**
 * Binds the preheat page: the banner list and the enter game and campaign buttons.
 * Dirty flag 0x1 marks a new view model, a change it reports or a change of a field read here;
 * any of them rebinds every view.
 */
public class FragmentPreheatBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final android.widget.LinearLayout rootLayout;
    private final com.lanlalin.common.widget.rv.datarv.DataRecyclerView bannerRecyclerView;
    private final android.widget.Button enterGameButton;
    private final android.widget.Button campaignButton;
    private com.lanlalin.blockymods.view.fragment.preheat.PreheatScreenViewModel viewModel;
    /**
     * Starts as -1, with all bits set, so hasPendingBindings is true even before the constructor's
     * invalidateAll narrows it to 0x1.
     */
    private long dirtyFlags = -1;

    public FragmentPreheatBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observed slots; slot 0 is the view model registered in
        // setViewModel.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.bannerRecyclerView = (com.lanlalin.common.widget.rv.datarv.DataRecyclerView) bindings[1];
        this.bannerRecyclerView.setTag(null);
        this.enterGameButton = (android.widget.Button) bindings[2];
        this.enterGameButton.setTag(null);
        this.campaignButton = (android.widget.Button) bindings[3];
        this.campaignButton.setTag(null);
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
        // Only 164 is accepted, the same id setViewModel announces; any other id returns false so
        // the caller knows this layout has no such variable.
        if (variableId == 164) {
            setViewModel((com.lanlalin.blockymods.view.fragment.preheat.PreheatScreenViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(com.lanlalin.blockymods.view.fragment.preheat.PreheatScreenViewModel viewModel) {
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(164);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Returning true for every slot and field makes the base class request a rebind on any
        // change.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The bit is cleared before the view model is read, so a change that lands during this
            // pass sets it again and brings another pass.
            dirtyFlags = 0;
        }
        com.lanlalin.blockymods.view.fragment.preheat.PreheatScreenViewModel viewModel = this.viewModel;
        // The banner list gets the view model's layout and list model and a vertical, non-reversed
        // linear layout factory, made anew on every pass.
        com.lanlalin.common.binding.adapter.DataRecyclerViewBindingAdapters.setDataRecyclerView(this.bannerRecyclerView, viewModel != null ? viewModel.recommendLayout : null, viewModel != null ? viewModel.bannerListModel : null, me.tatarka.bindingcollectionadapter.LayoutManagers.linear(1, false), false, (com.lanlalin.common.command.ReplyCommand) null, false, 0);
        com.lanlalin.common.binding.adapter.ViewBindingAdapters.clickCommand(this.enterGameButton, viewModel != null ? viewModel.enterGameCommand : null, false);
        com.lanlalin.common.binding.adapter.ViewBindingAdapters.clickCommand(this.campaignButton, viewModel != null ? viewModel.campaignCommand : null, false);
    }

    public static FragmentPreheatBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; a view inflated from another layout throws here
        // instead of failing on a cast in the constructor.
        if (!"layout/fragment_preheat_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentPreheatBinding(bindingComponent, view);
    }
}

/*
 * Binds a ChooseGameDialog to a layout with a recycler list and a confirm text: on each rebind its
 * listModel feeds dataRecyclerView and its dismissCommand becomes the click action of both the
 * root and tvSure. setViewModel and invalidateAll only set dirty bits and request a rebind;
 * executeBindings reads the model's two fields at that moment. The view model is not registered
 * for change callbacks, so later changes to its fields reach the views only through another
 * setViewModel or invalidateAll.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.view.dialog.choosegame.ChooseGameDialog;
import com.lanlalin.blockymods.view.dialog.choosegame.GameListModel;
import com.lanlalin.common.binding.adapter.DataRecyclerViewBindingAdapters;
import com.lanlalin.common.binding.adapter.ViewBindingAdapters;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.widget.rv.IListLayout;
import com.lanlalin.common.widget.rv.datarv.DataRecyclerView;

public class DialogPartyChooseGameBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final ConstraintLayout constraintLayout;
    public final DataRecyclerView dataRecyclerView;
    private final ConstraintLayout rootLayout;
    public final TextView titleText;
    public final TextView tvSure;
    private long dirtyFlags = -1;
    private ChooseGameDialog viewModel;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only constraintLayout and the title text are found by id; the layout id textView becomes
        // the field titleText.
        sViewsWithIds.put(R.id.constraintLayout, 3);
        sViewsWithIds.put(R.id.textView, 4);
    }

    public DialogPartyChooseGameBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Slots 1 and 2, tvSure and dataRecyclerView, are not in the id table, and their tags are
        // cleared below along with the root's.
        final Object[] bindings = this.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.constraintLayout = (ConstraintLayout) bindings[3];
        this.dataRecyclerView = (DataRecyclerView) bindings[2];
        this.dataRecyclerView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[4];
        this.tvSure = (TextView) bindings[1];
        this.tvSure.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 means full rebind and 0x1 a new view model; executeBindings acts on either
            // through the mask 0x3.
            this.dirtyFlags = 0x2;
        }
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Accepts only variable id 148 and casts the value to ChooseGameDialog, so a value of
        // another type fails with a ClassCastException.
        if (148 != variableId) {
            variableSet = false;
        } else {
            this.setViewModel((ChooseGameDialog) variable);
        }
        return variableSet;
    }

    public void setViewModel(ChooseGameDialog viewModel) {
        // Stored without updateRegistration, so nothing listens to the model; only the dirty bit
        // below triggers a refresh.
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x1;
        }
        this.notifyPropertyChanged(148);
        super.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No slots are registered, so no field change ever dirties this binding.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        GameListModel listModel = null;
        ChooseGameDialog viewModel = this.viewModel;
        boolean tmp;
        ReplyCommand dismissCommand = null;
        // Fields are read only when a relevant bit is set and a model exists; otherwise listModel
        // and dismissCommand stay null.
        tmp = ((dirtyFlags & 0x3) == 0) ? false : (viewModel != null);
        if(tmp){
            dismissCommand = viewModel.dismissCommand;
            listModel = viewModel.listModel;
        }
        // With a null model this block still runs, passing null for the list model and for both
        // commands.
        if ((dirtyFlags & 0x3) != 0) {
            // A null layout manager factory is passed here, whereas the member-count dialog passes
            // a two-column grid; the remaining arguments are fixed constants.
            DataRecyclerViewBindingAdapters.setDataRecyclerView(this.dataRecyclerView, (IListLayout) null, listModel, (me.tatarka.bindingcollectionadapter.LayoutManagers.LayoutManagerFactory) null, false, (ReplyCommand) null, false, 0);
            // Tapping either the root or tvSure runs the same dismissCommand.
            ViewBindingAdapters.clickCommand(this.rootLayout, dismissCommand, false);
            ViewBindingAdapters.clickCommand(this.tvSure, dismissCommand, false);
        }
    }

    public static DialogPartyChooseGameBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root tagged for another layout raises a RuntimeException instead of being bound.
        if (!"layout/dialog_party_choose_game_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new DialogPartyChooseGameBinding(bindingComponent, view);
        }
    }
}

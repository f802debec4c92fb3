/*
 * Binds the team invite layout to a TeamInviteDialog. The friend list goes into a data recycler
 * view with a vertical linear layout, the selected count is shown as text, and open and cancel get
 * their commands. Only the count is observed, on slot 0, so a change to it rebinds everything,
 * including the list adapter call; the list itself is read afresh on each pass.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

/**
 * Binds the team invite dialog: the friend list, the count picked, open and cancel.
 * Dirty flag 0x1 marks a new view model, a change it reports or a change of a field read here;
 * any of them rebinds every view.
 */
public class DialogTeamInviteBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final android.widget.RelativeLayout rootLayout;
    /**
     * Public, unlike the other views here, so code holding the binding can reach it.
     */
    public final android.widget.LinearLayout contentLayout;
    private final com.lanlalin.common.widget.rv.datarv.DataRecyclerView friendRecyclerView;
    private final android.widget.TextView selectedCountText;
    private final android.widget.Button openButton;
    private final android.widget.Button cancelButton;
    private com.lanlalin.blockymods.view.dialog.teaminvite.TeamInviteDialog viewModel;
    private long dirtyFlags = -1;

    public DialogTeamInviteBinding(DataBindingComponent bindingComponent, View root) {
        // One slot, used for the selected count field.
        super(bindingComponent, root, 1);
        // Six views come from binding tags: root, content layout, friend list, count text, open,
        // cancel.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.friendRecyclerView = (com.lanlalin.common.widget.rv.datarv.DataRecyclerView) bindings[2];
        this.friendRecyclerView.setTag(null);
        this.selectedCountText = (android.widget.TextView) bindings[3];
        this.selectedCountText.setTag(null);
        this.openButton = (android.widget.Button) bindings[4];
        this.openButton.setTag(null);
        this.cancelButton = (android.widget.Button) bindings[5];
        this.cancelButton.setTag(null);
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
        // Only id 204 maps to setViewModel; other ids return false and leave the binding
        // untouched.
        if (variableId == 204) {
            setViewModel((com.lanlalin.blockymods.view.dialog.teaminvite.TeamInviteDialog) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(com.lanlalin.blockymods.view.dialog.teaminvite.TeamInviteDialog viewModel) {
        // The dialog is not observed itself; its count field is registered during the rebind.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(204);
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
        com.lanlalin.blockymods.view.dialog.teaminvite.TeamInviteDialog viewModel = this.viewModel;
        android.databinding.ObservableField<Integer> selectedCount = viewModel != null ? viewModel.selectedCount : null;
        // Re-registering on each pass follows the count field the dialog holds now; null
        // unregisters slot 0.
        updateRegistration(0, selectedCount);
        Integer selectedCountValue = selectedCount != null ? selectedCount.get() : null;
        // The layout provider and friend list come from the dialog, or null without one. linear(1,
        // false) asks for a non-reversed LinearLayoutManager with orientation 1, which is
        // RecyclerView's vertical value. This call runs again on every count change.
        com.lanlalin.common.binding.adapter.DataRecyclerViewBindingAdapters.setDataRecyclerView(this.friendRecyclerView, viewModel != null ? viewModel.layoutProvider : null, viewModel != null ? viewModel.friendList : null, me.tatarka.bindingcollectionadapter.LayoutManagers.linear(1, false), false, (com.lanlalin.common.command.ReplyCommand) null, false, 0);
        // A count of 3 shows "3". A null field or value gives null rather than the text "null"
        // that String.valueOf would produce.
        android.databinding.adapters.TextViewBindingAdapter.setText(this.selectedCountText, selectedCountValue == null ? null : String.valueOf(selectedCountValue));
        com.lanlalin.common.binding.adapter.ViewBindingAdapters.clickCommand(this.openButton, viewModel != null ? viewModel.openCommand : null, false);
        // Both buttons get null commands while no dialog is set.
        com.lanlalin.common.binding.adapter.ViewBindingAdapters.clickCommand(this.cancelButton, viewModel != null ? viewModel.cancelCommand : null, false);
    }

    public static DialogTeamInviteBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any root without this layout's tag throws before a binding is built.
        if (!"layout/dialog_team_invite_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogTeamInviteBinding(bindingComponent, view);
    }
}

/*
 * Binds a RewardHistoryDialog view model to the reward history dialog, wiring the confirm button
 * to the model's dismiss command and feeding the history DataRecyclerView its list layout and list
 * model in a five-column grid. No observable fields are registered, so the views change only after
 * setViewModel or invalidateAll, each of which requests a rebind that executeBindings carries out
 * from a fresh read of the model.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.campaign.christmas.history.RewardHistoryDialog;
import com.lanlalin.blockymods.campaign.christmas.history.RewardHistoryListLayout;
import com.lanlalin.blockymods.campaign.christmas.history.RewardHistoryListModel;
import com.lanlalin.common.binding.adapter.DataRecyclerViewBindingAdapters;
import com.lanlalin.common.binding.adapter.ViewBindingAdapters;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.widget.rv.datarv.DataRecyclerView;

public class ChristmasRewardHistoryDialogBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps three view ids to binding indexes 3, 4 and 5, so mapBindings can find views that carry
     * no binding expression; these views keep their tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.constraintLayout2, 3);
        sViewsWithIds.put(R.id.appCompatImageView2, 4);
        sViewsWithIds.put(R.id.view, 5);
    }

    /**
     * May be null, in which case null command, layout and model are passed to the adapters.
     */
    private RewardHistoryDialog viewModel;
    // 0x1: view model, 0x2: full rebind
    private long dirtyFlags = -1L;

    private final ConstraintLayout rootLayout;
    public final AppCompatTextView titleText;
    private final Button confirmButton;
    private final DataRecyclerView historyList;
    public final ConstraintLayout contentLayout;
    public final View divider;

    public ChristmasRewardHistoryDialogBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable slots, so no field listener is ever registered and onFieldChange always
        // returns false.
        super(bindingComponent, root, 0);

        // Returns 6 views by binding index: 0 to 2 come from binding tags, and 3 to 5 come from
        // the id table above.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.titleText = (AppCompatTextView) bindings[4];
        this.contentLayout = (ConstraintLayout) bindings[3];
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.confirmButton = (Button) bindings[1];
        this.confirmButton.setTag(null);
        this.historyList = (DataRecyclerView) bindings[2];
        this.historyList.setTag(null);
        this.divider = (View) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 marks a full rebind; executeBindings tests 0x3, so this bit or the model bit 0x1
            // alone runs every step.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // 67 is the only variable id accepted, and setViewModel notifies with the same id.
            case 67:
                setViewModel((RewardHistoryDialog) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    /**
     * Marks 0x1 and requests a rebind, so a new or null model is read on the next pass.
     */
    public void setViewModel(RewardHistoryDialog viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and clearing the flags under the lock keeps a setViewModel made during the pass
        // from being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ReplyCommand viewModelDismissCommand = null;
        RewardHistoryDialog viewModel = this.viewModel;
        RewardHistoryListModel viewModelListModel = null;
        RewardHistoryListLayout viewModelListLayout = null;

        // All three values are read from one model snapshot so the button and the list stay
        // consistent.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                // read viewModel.dismissCommand
                viewModelDismissCommand = viewModel.dismissCommand;
                // read viewModel.listModel
                viewModelListModel = viewModel.listModel;
                // read viewModel.listLayout
                viewModelListLayout = viewModel.listLayout;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapters.clickCommand(this.confirmButton, viewModelDismissCommand, false);
            // A new five-column grid layout manager factory is passed on each rebind, together
            // with the dialog's list layout and model and fixed values for the other adapter
            // options.
            DataRecyclerViewBindingAdapters.setDataRecyclerView(this.historyList, viewModelListLayout, viewModelListModel, me.tatarka.bindingcollectionadapter.LayoutManagers.grid(5), false, (ReplyCommand) null, false, 0);
        }
    }

    /**
     * Throws unless the root carries this layout's expected tag, so a view inflated from another
     * layout is refused.
     */
    public static ChristmasRewardHistoryDialogBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/dialog_christmas_reward_history_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ChristmasRewardHistoryDialogBinding(bindingComponent, view);
    }
}

/*
 * Binds the first top-up dialog layout to a FirstTopUpDialog model. Its five views are located by
 * tag, and executeBindings later pushes model values into them. Three dirty bits in mDirtyFlags
 * record what is stale. setViewModel and invalidateAll mark bits and request a rebind, and changes
 * to the model's buttonText field arrive through onFieldChange. executeBindings copies and clears
 * the bits, then only refreshes the view groups whose mask intersects them.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanlalin.common.BR;
import com.lanlalin.blockymods.view.dialog.firsttopup.FirstTopUpDialog;
import com.lanlalin.common.widget.rv.datarv.DataRecyclerView;

public class DialogFirstTopUpBinding extends ViewDataBinding {

    /**
     * Both are null: the layout has no included layouts and no views found only by id, so
     * mapBindings locates all five views through their binding tags.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final RelativeLayout rootLayout;
    private final DataRecyclerView dataRecyclerViewFirst;
    private final DataRecyclerView dataRecyclerViewSecond;
    private final TextView tvFirstAction;
    private final TextView tvSecondAction;
    private FirstTopUpDialog viewModel;
    /**
     * Bit 0x1 means the observed buttonText field changed, 0x2 means the model was replaced, and
     * 0x4 means a full rebind. The field starts at -1, with every bit set, until the constructor's
     * invalidateAll overwrites it with 0x4.
     */
    private long mDirtyFlags = -1;

    public DialogFirstTopUpBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observable local field slots; slot 0 is attached to the model's
        // buttonText in executeBindings.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.dataRecyclerViewFirst = (DataRecyclerView) bindings[1];
        // Clears the binding tag that mapBindings used to find this view.
        this.dataRecyclerViewFirst.setTag(null);
        this.dataRecyclerViewSecond = (DataRecyclerView) bindings[2];
        this.dataRecyclerViewSecond.setTag(null);
        this.tvFirstAction = (TextView) bindings[3];
        this.tvFirstAction.setTag(null);
        this.tvSecondAction = (TextView) bindings[4];
        this.tvSecondAction.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static DialogFirstTopUpBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's binding tag, so a wrong layout fails
        // fast with a RuntimeException instead of a bad cast.
        if (!"layout/dialog_first_top_up_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogFirstTopUpBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 falls inside both the 0x6 and 0x7 masks, so the next executeBindings refreshes
            // every view.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // 86 is the only variable id this binding accepts; any other id returns false so the
            // caller can tell nothing was set.
            case 86:
                setViewModel((FirstTopUpDialog) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(FirstTopUpDialog viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Bit 0x2 makes the next pass reread every model field and rebind both lists and both
        // click handlers.
        notifyPropertyChanged(86);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onTitleChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onTitleChanged(ObservableField<String> ObservableField, int fieldId) {
        switch (fieldId) {
            // Only the BR._all notification marks the text dirty; any other field id returns false
            // and triggers no rebind.
            case BR._all: {
                synchronized (this) {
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
        synchronized (this) {
            // The bits are copied and cleared under the lock, so a change that arrives while
            // binding sets fresh bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanlalin.common.command.ReplyCommand viewModelFirstCommand = null;
        com.lanlalin.blockymods.view.dialog.firsttopup.FirstTopUpRewardListModel viewModelTopUpRewardsModel = null;
        android.databinding.ObservableField<java.lang.String> titleViewModelTitle = null;
        com.lanlalin.blockymods.view.dialog.firsttopup.FirstTopUpDialog viewModel = this.viewModel;
        java.lang.String titleGet = null;
        com.lanlalin.blockymods.view.fragment.tribetask.TribeTaskListLayout viewModelTopUp = null;
        com.lanlalin.blockymods.view.dialog.firsttopup.FirstTopUpRewardListModel viewModelRewardsModel = null;
        com.lanlalin.common.command.ReplyCommand viewModelSecondCommand = null;

        // For example, if only buttonText changed (0x1), the 0x6 block is skipped, but the title
        // is still read and the text reset further down.
        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x6L) != 0) {
                if (viewModel != null) {
                    viewModelFirstCommand = viewModel.topUpCommand;
                    viewModelTopUpRewardsModel = viewModel.restRewardsModel;
                    viewModelTopUp = viewModel.tribeTask;
                    viewModelRewardsModel = viewModel.firstRewardsModel;
                    viewModelSecondCommand = viewModel.closeCommand;
                }
            }
            if (viewModel != null) {
                titleViewModelTitle = viewModel.buttonText;
            }
            // Re-registers slot 0 on each pass, so a replaced model moves the listener to the new
            // buttonText, and a null field detaches it.
            updateRegistration(0, titleViewModelTitle);


            if (titleViewModelTitle != null) {
                titleGet = titleViewModelTitle.get();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The first list uses a three-column grid over firstRewardsModel, and the second uses
            // a two-column grid over restRewardsModel. Both receive the same tribeTask object.
            com.lanlalin.common.binding.adapter.DataRecyclerViewBindingAdapters.setDataRecyclerView(this.dataRecyclerViewFirst, viewModelTopUp, viewModelRewardsModel, me.tatarka.bindingcollectionadapter.LayoutManagers.grid(3), false, (com.lanlalin.common.command.ReplyCommand) null, false, 0);
            com.lanlalin.common.binding.adapter.DataRecyclerViewBindingAdapters.setDataRecyclerView(this.dataRecyclerViewSecond, viewModelTopUp, viewModelTopUpRewardsModel, me.tatarka.bindingcollectionadapter.LayoutManagers.grid(2), false, (com.lanlalin.common.command.ReplyCommand) null, false, 0);
            // tvFirstAction runs closeCommand and tvSecondAction runs topUpCommand; with a null
            // model both receive null commands.
            com.lanlalin.common.binding.adapter.ViewBindingAdapters.clickCommand(this.tvFirstAction, viewModelSecondCommand, false);
            com.lanlalin.common.binding.adapter.ViewBindingAdapters.clickCommand(this.tvSecondAction, viewModelFirstCommand, false);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Runs for any of the three bits, so a buttonText change alone refreshes only this
            // text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvSecondAction, titleGet);
        }
    }
}

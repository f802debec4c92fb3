/*
 * Binds the integral dialog layout to an IntegralDialog view model. The model supplies a title
 * text, a four-column grid list, a confirm button whose enabled state and click come from the
 * model, and a close icon. Setting the model, or a change in either observed field, sets a bit in
 * mDirtyFlags and asks for a rebind. executeBindings later copies and clears those bits and
 * touches only the views whose inputs the bits cover. Bit 0x8 means everything is stale, and it is
 * the state the constructor leaves behind.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.campaign.chest.dialog.integral.IntegralDialog;
import com.lanlalin.blockymods.campaign.chest.dialog.integral.IntegralListLayout;
import com.lanlalin.blockymods.campaign.chest.dialog.integral.IntegralListModel;
import com.lanlalin.common.binding.adapter.DataRecyclerViewBindingAdapters;
import com.lanlalin.common.binding.adapter.ViewBindingAdapters;
import com.lanlalin.common.command.ReplyCommand;

public class DialogIntegralBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists a view that has an id but no binding expression, with its slot in the array
     * mapBindings returns, so the walk still collects it.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_dialog, 5);
    }
    // views
    private final android.widget.LinearLayout llRoot;
    public final android.widget.RelativeLayout rootLayout;
    private final android.widget.TextView tvTitle;
    private final com.lanlalin.common.widget.rv.datarv.DataRecyclerView rvDialog;
    private final android.widget.Button btnConfirm;
    private final android.widget.ImageView ivClose;
    // variables
    private IntegralDialog viewModel;

    public DialogIntegralBinding(DataBindingComponent bindingComponent, View root) {
        // The third argument, 2, is the number of observable slots this binding can register: slot
        // 0 for canOpen and slot 1 for conditionText.
        super(bindingComponent, root, 2);
        // Walks the inflated tree once and returns six views indexed by slot; each cast below
        // relies on the layout keeping that order.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.llRoot = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tag that marked this view for the walk.
        this.llRoot.setTag(null);
        this.tvTitle = (android.widget.TextView) bindings[1];
        this.tvTitle.setTag(null);
        this.rvDialog = (com.lanlalin.common.widget.rv.datarv.DataRecyclerView) bindings[2];
        this.rvDialog.setTag(null);
        this.btnConfirm = (android.widget.Button) bindings[3];
        this.btnConfirm.setTag(null);
        this.ivClose = (android.widget.ImageView) bindings[4];
        this.ivClose.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[5];
        setRootTag(root);
        // Schedules the first pass with every group stale; until a model is set, that pass binds
        // null values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so the all-ones initial value becomes the single bit
                // 0x8, which every mask in executeBindings includes.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while a change is recorded but not yet applied to the views.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
        
            // This is the only variable id accepted; any other id returns false, so the caller
            // knows the value was not taken.
            case 128 :
                setViewModel((IntegralDialog) variable);
                variableSet = true;
            break;
        default:
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Only the reference is stored here; its canOpen and conditionText fields are read and
     * registered during executeBindings.
     */
    public void setViewModel(IntegralDialog ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 falls inside masks 0xd, 0xe and 0xc, so a new model refreshes every view
            // group.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(128);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onConfirmEnabledChanged((ObservableField<Boolean>) object, fieldId);
            case 1 :
                return onTitleChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onConfirmEnabledChanged(ObservableField<Boolean> ConfirmEnabled, int fieldId) {
        // Field id 0 is the whole-value change an ObservableField sends on set; any other id is
        // ignored, and false tells the caller no rebind is needed.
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
    private boolean onTitleChanged(ObservableField<String> Title, int fieldId) {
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
        // Snapshot and clear under the lock, so a change that arrives while views are being
        // written sets fresh bits and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean confirmEnabledViewModelConfirmEnabledGet = false;
        ReplyCommand refreshCommandViewModelRefreshCommand = null;
        ReplyCommand closeCommandViewModelCloseCommand = null;
        boolean safeUnboxConfirmEnabled = false;
        IntegralListLayout listLayoutViewModelListLayout = null;
        IntegralDialog viewModel = this.viewModel;
        IntegralListModel listModelViewModelListModel = null;
        java.lang.String titleViewModelTitleGet = null;
        ObservableField<java.lang.String> titleViewModelTitle = null;
        ObservableField<java.lang.Boolean> confirmEnabledViewModelConfirmEnabled = null;

        // 0xf covers every flag, so the reads below are skipped only when nothing is dirty.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd = canOpen (0x1), model (0x4) or everything (0x8); a title change alone skips
            // this block.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.confirmEnabled
                        confirmEnabledViewModelConfirmEnabled = viewModel.canOpen;
                    }
                    // Re-registers slot 0 on each pass so later sets on canOpen reach
                    // onConfirmEnabledChanged; with no model the slot gets null.
                    updateRegistration(0, confirmEnabledViewModelConfirmEnabled);


                    if (confirmEnabledViewModelConfirmEnabled != null) {
                        // read viewModel.confirmEnabled.get()
                        confirmEnabledViewModelConfirmEnabledGet = confirmEnabledViewModelConfirmEnabled.get();
                    }
                    // read DynamicUtil.safeUnbox(viewModel.confirmEnabled.get())
                    safeUnboxConfirmEnabled = DynamicUtil.safeUnbox(confirmEnabledViewModelConfirmEnabledGet);
            }
            // 0xe = title (0x2), model or everything. Example: a set on conditionText raises 0x2,
            // which passes 0xe but neither 0xd nor 0xc, so only tvTitle is rewritten.
            if ((dirtyFlags & 0xeL) != 0) {



                    if (viewModel != null) {
                        // read viewModel.title
                        titleViewModelTitle = viewModel.conditionText;
                    }
                    // Slot 1 follows the current model's conditionText so its sets call
                    // onTitleChanged.
                    updateRegistration(1, titleViewModelTitle);


                    if (titleViewModelTitle != null) {
                        // read viewModel.title.get()
                        titleViewModelTitleGet = titleViewModelTitle.get();
                    }
            }
            // 0xc = model or everything; the commands and list sources are plain fields, so only a
            // new model or a full invalidation rereads them.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.refreshCommand
                        refreshCommandViewModelRefreshCommand = viewModel.refreshCommand;
                        // read viewModel.closeCommand
                        closeCommandViewModelCloseCommand = viewModel.closeCommand;
                        // read viewModel.listLayout
                        listLayoutViewModelListLayout = viewModel.listLayout;
                        // read viewModel.listModel
                        listModelViewModelListModel = viewModel.listModel;
                    }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            TextViewBindingAdapter.setText(this.tvTitle, titleViewModelTitleGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Binds the list with a four-span grid layout manager; the other arguments are fixed
            // on every pass.
            DataRecyclerViewBindingAdapters.setDataRecyclerView(this.rvDialog, listLayoutViewModelListLayout, listModelViewModelListModel, me.tatarka.bindingcollectionadapter.LayoutManagers.grid(4), false, (ReplyCommand) null, false, 0);
            ViewBindingAdapters.clickCommand(this.btnConfirm, refreshCommandViewModelRefreshCommand, false);
            ViewBindingAdapters.clickCommand(this.ivClose, closeCommandViewModelCloseCommand, false);
        }
        // safeUnbox turned a null Boolean into false, so with no model or no canOpen value the
        // confirm button ends up disabled.
        if ((dirtyFlags & 0xdL) != 0) {

            this.btnConfirm.setEnabled(safeUnboxConfirmEnabled);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.confirmEnabled
        flag 1 (0x2L): viewModel.title
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/

    public static DialogIntegralBinding bind(View view, DataBindingComponent bindingComponent) {
        // data binding error msg
        if (!"layout/dialog_integral_0".equals(view.getTag())) {
            // The root must carry this layout's tag; a view from any other layout is rejected
            // before any view is mapped.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogIntegralBinding(bindingComponent, view);
    }
}

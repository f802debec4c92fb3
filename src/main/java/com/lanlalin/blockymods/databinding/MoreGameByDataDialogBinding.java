/*
 * Binds the more-games dialog layout to a GameListDialog view model. It shows the model's
 * observable title in tvTitle and fills the data recycler view with the model's list layout and
 * list model in a three-column grid. btnMore is wired to the model's closeCommand. Changes are
 * tracked in the mDirtyFlags bits and applied by executeBindings, which only touches the views
 * whose mask is hit.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.lanlalin.blockymods.view.dialog.moregame.GameListDialog;
import com.lanlalin.blockymods.view.dialog.moregame.MoreGameListLayout;
import com.lanlalin.common.binding.adapter.DataRecyclerViewBindingAdapters;
import com.lanlalin.common.binding.adapter.ViewBindingAdapters;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.widget.StrokeTextView;
import com.lanlalin.common.widget.rv.datarv.DataListModel;
import com.lanlalin.common.widget.rv.datarv.DataRecyclerView;

public class MoreGameByDataDialogBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No views are found by id; all four views are located through their binding tags.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private final View btnMore;
    /**
     * Bit 1 marks a title change, 2 a view model swap, 4 a full invalidate; guarded by this.
     */
    private long mDirtyFlags;
    private final DataRecyclerView recyclerView;
    private final LinearLayout rootLayout;
    private final StrokeTextView tvTitle;
    private GameListDialog viewModel;

    public MoreGameByDataDialogBinding(DataBindingComponent bindingComponent, View root) {
        // One observable slot, used for the model's title field.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1L;
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvTitle = (StrokeTextView) bindings[1];
        this.tvTitle.setTag(null);
        this.recyclerView = (DataRecyclerView) bindings[2];
        this.recyclerView.setTag(null);
        this.btnMore = (View) bindings[3];
        this.btnMore.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is in both masks, 7 and 6, so this refreshes the title, the list and the
            // button.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 140 sets the model; other ids report false.
        if (140 != variableId) {
            variableSet = false;
        } else {
            setViewModel((GameListDialog) variable);
        }
        return variableSet;
    }

    public void setViewModel(GameListDialog viewModel) {
        // Bit 2 reaches both masks, so a new model reloads its title, list and command.
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(140);
        super.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTitle((ObservableField<String>) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeTitle(ObservableField<String> object, int fieldId) {
        // A title change marks only bit 1, which is in mask 7 but not mask 6, so just the text is
        // updated.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the bits under the lock keeps changes that arrive during the pass
        // for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        GameListDialog viewModel = this.viewModel;
        ReplyCommand viewModelOnMoreCommand = null;
        ObservableField<String> viewModelTitle = null;
        MoreGameListLayout moreGameListLayout = null;
        DataListModel gameListModel = null;
        String viewModelTitleGet;
        if ((dirtyFlags & 7) != 0) {
            // Example: a title-only change gives flags 1, so 1 & 6 is 0, and the list and command
            // stay as last bound.
            if ((dirtyFlags & 6) != 0 && viewModel != null) {
                viewModelOnMoreCommand = viewModel.closeCommand;
                moreGameListLayout = viewModel.listLayout;
                gameListModel = viewModel.listModel;
            }
            if (viewModel != null) {
                viewModelTitle = viewModel.title;
            }
            // Re-registering slot 0 makes the binding follow the current model's title; a null
            // model leaves the slot watching nothing.
            updateRegistration(0, viewModelTitle);
            if (viewModelTitle != null) {
                viewModelTitleGet = viewModelTitle.get();
            } else {
                viewModelTitleGet = null;
            }
        } else {
            viewModelOnMoreCommand = null;
            viewModelTitleGet = null;
        }
        if ((dirtyFlags & 7) != 0) {
            TextViewBindingAdapter.setText(this.tvTitle, viewModelTitleGet);
        }
        if ((dirtyFlags & 6) != 0) {
            // The list is always laid out as a grid of three columns; the last four arguments are
            // fixed.
            DataRecyclerViewBindingAdapters.setDataRecyclerView(this.recyclerView, moreGameListLayout, gameListModel,
                    me.tatarka.bindingcollectionadapter.LayoutManagers.grid(3), false, null, false, 0);
            ViewBindingAdapters.clickCommand(this.btnMore, viewModelOnMoreCommand, false);
        }
    }

    public static MoreGameByDataDialogBinding bind(View view, DataBindingComponent bindingComponent) {
        // Binding is refused, with a RuntimeException naming the tag, unless the root carries this
        // layout's tag.
        if ("layout/dialog_more_game_by_data_0".equals(view.getTag())) {
            return new MoreGameByDataDialogBinding(bindingComponent, view);
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("view tag isn't correct on view:");
        stringBuilder.append(view.getTag());
        throw new RuntimeException(stringBuilder.toString());
    }
}

/*
 * Binds an AuthorListViewModel to the author-list dialog: its listModel and layoutModel feed the
 * DataRecyclerView, and its dismissCommand becomes the click handler of ivIcon. The view model
 * itself is observed in slot 0. A change notified with field id 0, or a new view model, sets bit
 * 1, while invalidateAll sets bit 2. executeBindings rebinds the list and the click together
 * whenever either bit is set, reading the three fields from the view model at that moment. llList
 * is only exposed, not bound.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.view.dialog.authorlist.AuthorListLayout;
import com.lanlalin.blockymods.view.dialog.authorlist.AuthorListModel;
import com.lanlalin.blockymods.view.dialog.authorlist.AuthorListViewModel;
import com.lanlalin.common.binding.adapter.DataRecyclerViewBindingAdapters;
import com.lanlalin.common.binding.adapter.ViewBindingAdapters;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.widget.rv.datarv.DataRecyclerView;

public class AuthorListDialogBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final LinearLayout llList;
    private final RelativeLayout rootLayout;
    private final DataRecyclerView recyclerView;
    private final ImageView ivIcon;
    private long mDirtyFlags;
    private AuthorListViewModel viewModel;

    public AuthorListDialogBinding(DataBindingComponent bindingComponent, View root) {
        // One observable slot, which setViewModel uses for the view model.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.llList = (LinearLayout) bindings[3];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (DataRecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        this.ivIcon = (ImageView) bindings[2];
        this.ivIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the full-refresh bit. Mask 3 in executeBindings includes it along with bit
            // 1, so both the list and the click are rebound.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // 20 is the variable id this binding routes to setViewModel. Any other id returns
            // false.
            case 20:
                setViewModel((AuthorListViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(AuthorListViewModel viewModel) {
        // Slot 0 now listens to this view model, replacing any earlier registration, so its change
        // notifications reach onChangeViewModel.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((AuthorListViewModel) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only field id 0 counts. A notification for any other id returns false and causes no rebind.
     */
    private boolean onChangeViewModel(AuthorListViewModel viewModel, int fieldId) {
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

    @Override
    protected void executeBindings() {
        AuthorListLayout layout = null;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        AuthorListModel model = null;
        ReplyCommand replyCommand = null;
        AuthorListViewModel viewModel = this.viewModel;
        // With a null view model, layout, model and command all stay null and are still handed to
        // the adapters below.
        if ((dirtyFlags & 3) != 0 && viewModel != null) {
            model = viewModel.listModel;
            layout = viewModel.layoutModel;
            replyCommand = viewModel.dismissCommand;
        }
        if ((dirtyFlags & 3) != 0) {
            // The list is rebound with only the layout and model from the view model. The
            // layout-manager factory and the command argument are passed as null.
            DataRecyclerViewBindingAdapters.setDataRecyclerView(this.recyclerView, layout, model,
                    (me.tatarka.bindingcollectionadapter.LayoutManagers.LayoutManagerFactory) null, false, (ReplyCommand) null, false, 0);
            ViewBindingAdapters.clickCommand(this.ivIcon, replyCommand, false);
        }
    }

    static {
        sViewsWithIds = new SparseIntArray();
        // Only llList is found by id, in slot 3. Slots 0 to 2 hold the root, recyclerView and
        // ivIcon.
        sViewsWithIds.put(R.id.llList, 3);
    }

    public static AuthorListDialogBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/dialog_author_list_0".equals(view.getTag())) {
            return new AuthorListDialogBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}

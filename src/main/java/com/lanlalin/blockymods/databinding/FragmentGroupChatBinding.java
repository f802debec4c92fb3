/*
 * Binds a group chat layout to a GroupChatViewModel: a paged recycler view showing the view
 * model's list, a linear layout whose visibility follows the isEmpty field, and a button wired to
 * the open-member command. Two sources mark work: the view model itself (bit 2, slot 1) and its
 * isEmpty field (bit 1, slot 0), with bit 4 for a full invalidate. executeBindings sets the
 * layout's visibility whenever any of these bits is set. It rebinds the list and button only for
 * bits 2 or 4, since a change in isEmpty alone touches nothing else.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.lanlalin.blockymods.view.fragment.groupchat.GroupChatListLayout;
import com.lanlalin.blockymods.view.fragment.groupchat.GroupChatListModel;
import com.lanlalin.blockymods.view.fragment.groupchat.GroupChatViewModel;
import com.lanlalin.common.binding.adapter.PageRecyclerViewBindingAdapters;
import com.lanlalin.common.binding.adapter.ViewBindingAdapters;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.widget.rv.pagerv.PageRecyclerView;

public class FragmentGroupChatBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final Button button;
    /**
     * Bit 1 is the isEmpty field, bit 2 the view model and bit 4 a full invalidate; bits 8 and 16
     * are set only on the local copy inside executeBindings.
     */
    private long mDirtyFlags = -1;
    private final FrameLayout frameLayout;
    private final PageRecyclerView pageRecyclerView;
    private final LinearLayout linearLayout;
    private GroupChatViewModel viewModel;

    public FragmentGroupChatBinding(DataBindingComponent bindingComponent, View root) {
        // Two observable slots: 0 for the isEmpty field and 1 for the view model.
        super(bindingComponent, root, 2);
        // Four views, indexed 0 to 3 as the constructor assigns them; each carries a binding, so
        // each tag is cleared after lookup.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.pageRecyclerView = (PageRecyclerView) bindings[1];
        this.pageRecyclerView.setTag(null);
        this.linearLayout = (LinearLayout) bindings[2];
        this.linearLayout.setTag(null);
        this.button = (Button) bindings[3];
        this.button.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static FragmentGroupChatBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/fragment_group_chat_0".equals(view.getTag())) {
            return new FragmentGroupChatBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected void executeBindings() {
        int viewModelGroupViewVisible = 0;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ObservableField viewModelViewModelVisible = null;
        GroupChatViewModel viewModel = this.viewModel;
        ReplyCommand viewModelOpenMemberCommand = null;
        GroupChatListLayout viewModelPageLayout = null;
        GroupChatListModel viewModelPageListModel = null;
        // The isEmpty field is re-read and re-registered on any dirty bit. For a null view model
        // the slot is unregistered and safeUnbox yields false.
        if ((7 & dirtyFlags) != 0) {
            if (viewModel != null) {
                viewModelViewModelVisible = viewModel.isEmpty;
            }
            updateRegistration(0, viewModelViewModelVisible);
            boolean viewModelViewModelVisibleGet = android.databinding.DynamicUtil.safeUnbox(viewModelViewModelVisible != null ? (Boolean) viewModelViewModelVisible.get() : null);
            if ((dirtyFlags & 7) != 0) {
                if (viewModelViewModelVisibleGet) {
                    dirtyFlags |= 16;
                } else {
                    dirtyFlags |= 8;
                }
            }
            // true maps to 0 (View.VISIBLE) and false to 8 (View.GONE): with isEmpty true the
            // layout shows, and with false or a null view model it is gone.
            if (viewModelViewModelVisibleGet) {
                viewModelGroupViewVisible = 0;
            } else {
                viewModelGroupViewVisible = 8;
            }
            // Mask 6 is the view model or invalidate bit; these fields have no observer of their
            // own, so they are read only then. Example: isEmpty.set(false) sets the flags to 1,
            // which passes mask 7 but not 6, so only the visibility changes, to 8.
            if ((6 & dirtyFlags) != 0 && viewModel != null) {
                viewModelOpenMemberCommand = viewModel.openMemberCommand;
                viewModelPageLayout = viewModel.listLayout;
                viewModelPageListModel = viewModel.groupList;
            }
        }
        if ((6 & dirtyFlags) != 0) {
            // The list and the click command are re-applied together; with a null view model both
            // receive nulls.
            PageRecyclerViewBindingAdapters.setPageRecyclerView(this.pageRecyclerView, viewModelPageLayout, viewModelPageListModel, null, false);
            ViewBindingAdapters.clickCommand(this.button, viewModelOpenMemberCommand, false);
        }
        if ((7 & dirtyFlags) != 0) {
            this.linearLayout.setVisibility(viewModelGroupViewVisible);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 alone passes masks 6 and 7, so the first pass binds every view.
            this.mDirtyFlags = 4;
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
        // 110 is the id of the view model variable; other ids return false.
        if (110 != variableId) {
            variableSet = false;
        } else {
            setViewModel((GroupChatViewModel) variable);
        }
        return variableSet;
    }

    public void setViewModel(GroupChatViewModel viewModel) {
        // The view model uses slot 1 here because slot 0 belongs to the isEmpty field.
        updateRegistration(1, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(110);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean result = false;
        // Slots map to handlers: 0 is the isEmpty field and 1 the view model.
        switch (localFieldId) {
            case 0:
                result = onChangeViewModelVisible((ObservableField) object, fieldId);
                break;
            case 1:
                result = onChangeViewModel((GroupChatViewModel) object, fieldId);
                break;
        }
        return result;
    }

    private boolean onChangeViewModelVisible(ObservableField<Boolean> observable, int fieldId) {
        // Any whole-value change of isEmpty sets bit 1, which drives only the visibility block.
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

    private boolean onChangeViewModel(GroupChatViewModel relationsViewModel, int fieldId) {
        // A whole-object notice from the view model sets bit 2 and so re-reads every field.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            default:
                return false;
        }
    }
}

/*
 * Binds one group row to a GroupChatItemViewModel: a nine-grid of member images fed by an adapter
 * and a member list, the group name, a click command on the root layout, and a manage icon shown
 * or hidden by an observable flag. Changes arrive through setViewModel, property callbacks on slot
 * 0 and flag callbacks on slot 1. Each sets a bit in mDirtyFlags and requests a rebind, and
 * executeBindings applies only the groups those bits select. Bits: 0x1 new view model, 0x2 flag
 * changed, 0x4 group property changed, 0x8 full invalidation.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanlalin.blockymods.adapter.BaseImageAdapter;
import com.lanlalin.blockymods.binding.adapter.NineGridBindAdapters;
import com.lanlalin.blockymods.entity.GroupInfo;
import com.lanlalin.blockymods.entity.GroupMember;
import com.lanlalin.blockymods.view.widget.NineGirdImageView;
import com.lanlalin.common.binding.adapter.ViewBindingAdapters;
import com.lanlalin.common.command.ReplyCommand;

import java.util.List;

public class ItemGroupBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout rootLayout;
    private final NineGirdImageView imageGrid;
    public final TextView nameText;
    private final ImageView manageImage;
    private com.lanlalin.blockymods.view.fragment.groupchat.GroupChatItemViewModel viewModel;
    /**
     * Pending change bits. The constructor's invalidateAll replaces the initial -1 with 0x8.
     */
    private long mDirtyFlags = -1;

    public ItemGroupBinding(DataBindingComponent bindingComponent, View root) {
        // Two observable slots are used: 0 for the view model and 1 for the manage flag field.
        super(bindingComponent, root, 2);
        // The 4 tagged views come back by index: 0 root, 1 grid, 2 manage icon, 3 name. The casts
        // rely on that order.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageGrid = (NineGirdImageView) bindings[1];
        this.imageGrid.setTag(null);
        this.manageImage = (ImageView) bindings[2];
        this.manageImage.setTag(null);
        this.nameText = (TextView) bindings[3];
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 belongs to every mask below (0x9, 0xd, 0xb), so the next pass rebinds all four
            // views.
            mDirtyFlags = 0x8L;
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
        // 109 is the id of the view model variable
        if (109 == variableId) {
            setViewModel((com.lanlalin.blockymods.view.fragment.groupchat.GroupChatItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(com.lanlalin.blockymods.view.fragment.groupchat.GroupChatItemViewModel ViewModel) {
        // Slot 0 now follows the new view model. Bit 0x1 sits in all three masks, so every view is
        // recomputed from it.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(109);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onViewModelFieldChange((com.lanlalin.blockymods.view.fragment.groupchat.GroupChatItemViewModel) object, fieldId);
            case 1:
                return onManageVisibleChange((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onViewModelFieldChange(com.lanlalin.blockymods.view.fragment.groupchat.GroupChatItemViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // Field id 0 is handled like a new view model and marks everything.
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            case 304:
                // invalidates the bindings that read the group
                synchronized (this) {
                    // Only mask 0xd contains 0x4, so a 304 update refreshes just the group name,
                    // not the grid, click command or icon.
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    private boolean onManageVisibleChange(ObservableField<Boolean> ViewModelManageVisible, int fieldId) {
        switch (fieldId) {
            case 0:
                // Only mask 0xb holds 0x2, so a flag change reaches only the manage icon.
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The copy and clear happen under the lock, so changes arriving mid-pass set new bits for
        // a later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelManageVisibleViewVISIBLEViewGONE = 0;
        BaseImageAdapter<String> viewModelUrlSubAdapter = null;
        java.lang.String viewModelGroupGetGroupName = null;
        GroupInfo viewModelGroupGet = null;
        List<GroupMember> viewModelDataList = null;
        com.lanlalin.blockymods.view.fragment.groupchat.GroupChatItemViewModel viewModel = this.viewModel;
        java.lang.Boolean viewModelManageVisibleGet = null;
        boolean viewModelManageVisibleGetBoolean = false;
        ReplyCommand viewModelItemClickCommand = null;
        ObservableField<java.lang.Boolean> viewModelManageVisible = null;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0x9 = 0x1 | 0x8. The adapter, the member list and the chat command are plain field
            // reads, refreshed only for a new view model or full invalidation.
            if ((dirtyFlags & 0x9L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.urlSubAdapter
                        viewModelUrlSubAdapter = viewModel.avatarAdapter;
                        // read viewModel.dataList
                        viewModelDataList = viewModel.members;
                        // read viewModel.itemClickCommand
                        viewModelItemClickCommand = viewModel.chatCommand;
                    }
            }
            // 0xd = 0x1 | 0x4 | 0x8. The group is fetched through getGroupInfo each time, so a 304
            // notification picks up its current name.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.group
                        viewModelGroupGet = viewModel.getGroupInfo();
                    }

                if ((dirtyFlags & 0xdL) != 0) {

                        // With no view model or no group, the name stays null and the name view is
                        // set to null.
                        if (viewModelGroupGet != null) {
                            // read viewModel.group.groupName
                            viewModelGroupGetGroupName = viewModelGroupGet.getGroupName();
                        }

                }
            }
            // 0xb = 0x1 | 0x2 | 0x8. The flag field is re-read and slot 1 re-registered, so after
            // a view model swap the old field's callbacks stop counting.
            if ((dirtyFlags & 0xbL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.manageVisible
                        viewModelManageVisible = viewModel.officialGroup;
                    }
                    updateRegistration(1, viewModelManageVisible);


                if (viewModelManageVisible != null) {
                    // read viewModel.manageVisible.get()
                    viewModelManageVisibleGet = viewModelManageVisible.get();
                }
                // A null flag, or no view model, unboxes to false and hides the manage icon with
                // GONE.
                viewModelManageVisibleGetBoolean = DynamicUtil.safeUnbox(viewModelManageVisibleGet);
                if((dirtyFlags & 0xbL) != 0) {
                    if(viewModelManageVisibleGetBoolean) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read (viewModel.manageVisible.get()) ? View.VISIBLE : View.GONE
                    viewModelManageVisibleViewVISIBLEViewGONE = ((viewModelManageVisibleGetBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {

                ViewBindingAdapters.clickCommand(this.rootLayout, viewModelItemClickCommand, false);
            // The grid always receives the adapter and the list together from the same pass. With
            // no view model both are null.
            NineGridBindAdapters.setImagesData(this.imageGrid, viewModelUrlSubAdapter, viewModelDataList);
        }
        if ((dirtyFlags & 0xbL) != 0) {

                this.manageImage.setVisibility(viewModelManageVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xdL) != 0) {

                // Example: a 304 callback leaves 0x4. 0x4 & 0x9 and 0x4 & 0xb are 0, so only this
                // setText runs.
                TextViewBindingAdapter.setText(this.nameText, viewModelGroupGetGroupName);
        }
    }
    public static ItemGroupBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's, before the constructor's casts could
        // fail.
        if (!"layout/item_group_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemGroupBinding(bindingComponent, view);
    }
}

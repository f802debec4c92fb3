/*
 * Binds a tribe leader item to a TribeClanMemberViewModel, which drives an avatar and a role label
 * whose text and background color come from the member item. Only the view model is observed, in
 * slot 0. Replacing it sets bit 0x1, and property id 304 on it sets bit 0x2. executeBindings reads
 * the item through its getter on every pass and applies the avatar, color and text together. The
 * avatar's click command is rebound only when the view model itself changes or all bindings are
 * invalidated.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.view.fragment.tribedetail.TribeClanMemberViewModel;

public class ItemTribeLeaderBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout rootLayout;
    private final ImageView avatar;
    private final TextView roleText;
    // variables
    private TribeClanMemberViewModel viewModel;

    public ItemTribeLeaderBinding(DataBindingComponent bindingComponent, View root) {
        // One observable slot, holding the view model.
        super(bindingComponent, root, 1);
        // Three tagged view slots, and each tag is cleared after its view is captured.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.avatar = (ImageView) bindings[1];
        this.avatar.setTag(null);
        this.roleText = (TextView) bindings[2];
        this.roleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 lies in both masks, 0x7 and 0x5, so the first pass sets the image, the label and
            // the click.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Only variable id 217 is accepted. Other ids return false.
            case 217:
                setViewModel((TribeClanMemberViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(TribeClanMemberViewModel ViewModel) {
        // Moves slot 0 to the new view model so its changes reach onChangeViewModel.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(217);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((TribeClanMemberViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(TribeClanMemberViewModel ViewModel, int fieldId) {
        // Field id 0 means the whole view model changed and sets 0x1, which rebinds everything.
        // Property id 304 sets only 0x2, which refreshes the image and label but not the click
        // command.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 304: {
                synchronized (this) {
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelItemStringRole = null;
        com.lanlalin.common.command.ReplyCommand viewModelItemClickCommand = null;
        int viewModelItemColor = 0;
        com.lanlalin.blockymods.entity.TribeClanMembersBean viewModelItem = null;
        java.lang.String viewModelItemHeadPic = null;
        com.lanlalin.blockymods.view.fragment.tribedetail.TribeClanMemberViewModel viewModel = this.viewModel;

        // 0x7 covers all three bits, so any pass rereads the item through the getter.
        if ((dirtyFlags & 0x7L) != 0) {


            if (viewModel != null) {
                // read viewModel.item
                viewModelItem = viewModel.getItem();
            }


            // A null view model or item leaves the color at 0 and the role text and picture URL
            // null.
            if (viewModelItem != null) {
                // read viewModel.item.color
                viewModelItemColor = viewModelItem.getColor();
                // read viewModel.item.stringRole
                viewModelItemStringRole = viewModelItem.getStringRole();
                // read viewModel.item.headPic
                viewModelItemHeadPic = viewModelItem.getHeadPic();
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (viewModel != null) {
                    // read viewModel.itemClickCommand
                    viewModelItemClickCommand = viewModel.itemClickCommand;
                }
            }
        }

        if ((dirtyFlags & 0x7L) != 0) {

            // The avatar, background color and role text are refreshed together. For a null item,
            // the loader still runs with a null URL, and the label gets color 0 and null text.
            com.lanlalin.common.binding.adapter.ImageViewBindingAdapters.loadImage(this.avatar, viewModelItemHeadPic, R.mipmap.ic_head_default, R.mipmap.ic_head_default, false, false, false, false, 0f, (com.lanlalin.common.command.ReplyCommand) null);
            com.lanlalin.common.binding.adapter.ViewBindingAdapters.backgroundColor(this.roleText, viewModelItemColor);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.roleText, viewModelItemStringRole);
        }
        // 0x5 excludes the item bit 0x2, so an item change keeps the current click command.
        if ((dirtyFlags & 0x5L) != 0) {

            com.lanlalin.common.binding.adapter.ViewBindingAdapters.clickCommand(this.avatar, viewModelItemClickCommand, false);
        }
    }

    public static ItemTribeLeaderBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. Otherwise a RuntimeException names the tag that
        // was found.
        if (!"layout/item_tribe_leader_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemTribeLeaderBinding(bindingComponent, view);
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.item
        flag 2 (0x4L): null
    flag mapping end*/
}

/*
 * Binds a removable group-member row: the only bound value is the view model's
 * removeMemberCommand, which is attached as the click handler of the remove image. Bit 1 marks a
 * new or changed view model and bit 2 a full invalidation, and executeBindings reattaches the
 * command when either bit is set.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lanlalin.blockymods.view.fragment.groupinfo.RemoveMemberItemViewModel;
import com.lanlalin.common.binding.adapter.ViewBindingAdapters;
import com.lanlalin.common.command.ReplyCommand;

public class RemoveMemberItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout rootLayout;
    private final ImageView removeButton;
    private RemoveMemberItemViewModel viewModel;
    /**
     * Bit 1 is the view model being set or notifying property id 0; bit 2 is invalidateAll. The -1
     * start value is replaced in the constructor.
     */
    private long dirtyFlags = -1;

    public RemoveMemberItemBinding(DataBindingComponent dataBindingComponent, View view) {
        super(dataBindingComponent, view, 1);
        // Expects exactly two tagged views, the root layout and the remove image, in that order.
        Object[] objArr = ViewDataBinding.mapBindings(dataBindingComponent, view, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) objArr[0];
        this.rootLayout.setTag(null);
        this.removeButton = (ImageView) objArr[1];
        this.removeButton.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Only variable id 114 is handled; other ids return false.
     */
    @Override
    public boolean setVariable(int i, Object obj) {
        boolean z = true;
        if (114 != i) {
            z = false;
        } else {
            setViewModel((RemoveMemberItemViewModel) obj);
        }
        return z;
    }

    /**
     * Slot 0 listens to the model itself, so its property-0 notifications reach onChangeViewModel
     * and schedule another pass.
     */
    public void setViewModel(RemoveMemberItemViewModel removeMemberItemViewModel) {
        updateRegistration(0, removeMemberItemViewModel);
        this.viewModel = removeMemberItemViewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(114);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        if (i != 0) {
            return false;
        }
        return onChangeViewModel((RemoveMemberItemViewModel) obj, i2);
    }

    /**
     * Only property id 0 triggers a rebind; notifications for specific properties are ignored
     * because the command is the only bound value.
     */
    private boolean onChangeViewModel(RemoveMemberItemViewModel removeMemberItemViewModel, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long j;
        ReplyCommand replyCommand;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        RemoveMemberItemViewModel removeMemberItemViewModel = this.viewModel;
        // A null model yields a null command, which is still passed to clickCommand when mask 3
        // matches, so the previous handler is replaced rather than kept.
        if ((j & 3) == 0 || removeMemberItemViewModel == null) {
            replyCommand = null;
        } else {
            replyCommand = removeMemberItemViewModel.removeMemberCommand;
        }
        if ((3 & j) != 0) {
            ViewBindingAdapters.clickCommand(this.removeButton, replyCommand, false);
        }
    }

    public static RemoveMemberItemBinding bind(View view, DataBindingComponent dataBindingComponent) {
        if ("layout/item_remove_member_0".equals(view.getTag())) {
            return new RemoveMemberItemBinding(dataBindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}

/*
 * Binds a list row, made of a root LinearLayout and an image, to an InviteMemberItemViewModel so
 * that tapping the image runs the model's openInviteCommand. setViewModel and whole-model change
 * notices set dirty bit 1, and invalidateAll sets bit 2. executeBindings later reads and clears
 * both bits under the lock, then attaches the command whenever either bit is present (mask 3).
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lanlalin.blockymods.view.fragment.groupinfo.InviteMemberItemViewModel;
import com.lanlalin.common.binding.adapter.ViewBindingAdapters;
import com.lanlalin.common.command.ReplyCommand;

public class InviteMemberBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = null;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private long dirtyFlags;
    private InviteMemberItemViewModel viewModel;
    private final LinearLayout rootLayout;
    private final ImageView inviteButton;
    public InviteMemberBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves a single observable slot, index 0, which setViewModel fills and
        // onFieldChange routes.
        super(bindingComponent, root, 1);
        this.dirtyFlags = -1;
        // Two views are mapped: index 0 is the root and index 1 the invite image, and their
        // binding tags are cleared right after lookup.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.inviteButton = (ImageView) bindings[1];
        this.inviteButton.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of ORing turns the constructor's -1 into exactly 2, so the next
            // pass treats the command as stale.
            this.dirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            boolean pending;
            if (this.dirtyFlags != 0L) {
                pending = true;
            } else {
                pending = false;
            }

            return pending;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled = true;
        switch (variableId) {
            case 112:
                this.setViewModel((InviteMemberItemViewModel) variable);
                break;
            default:
                handled = false;
        }

        return handled;
    }

    public void setViewModel(InviteMemberItemViewModel viewModel) {
        // Registering slot 0 first makes later change notices from this model arrive in
        // onFieldChange.
        this.updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(112);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed;
        switch (localFieldId) {
            case 0:
                changed = this.onViewModelChanged((InviteMemberItemViewModel) object, fieldId);
                break;
            default:
                changed = false;
        }

        return changed;
    }

    private boolean onViewModelChanged(InviteMemberItemViewModel obj, int fieldId) {
        boolean handled;
        switch (fieldId) {
            // Only fieldId 0 sets the dirty bit; any other id returns false and leaves the flags
            // alone.
            case 0:
                handled = true;
                synchronized (this) {
                    this.dirtyFlags |= 1L;
                }

                return handled;
            default:
                handled = false;
                return handled;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing inside the lock means a change that arrives while views are being updated
            // sets fresh bits for the next pass.
            this.dirtyFlags = 0;
        }

        InviteMemberItemViewModel viewModel = this.viewModel;
        ReplyCommand inviteCommand = null;
        // With a null model the command stays null, and clickCommand is still called with it.
        if ((dirtyFlags & 3L) != 0L && viewModel != null) {
            inviteCommand = viewModel.openInviteCommand;
        }

        if ((dirtyFlags & 3L) != 0L) {
            ViewBindingAdapters.clickCommand(this.inviteButton, inviteCommand, false);
        }

    }

    public static InviteMemberBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry exactly this tag string; any other view, including an untagged one,
        // throws.
        if (!"layout/item_invite_member_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new InviteMemberBinding(bindingComponent, view);
        }
    }
}

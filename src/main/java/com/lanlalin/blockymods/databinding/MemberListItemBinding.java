/*
 * Fills a member row with a GroupMember's avatar and user name and makes the whole row fire the
 * view model's viewProfileCommand. Changes arrive through setViewModel or through the listener in
 * slot 0, and they only set bits in mDirtyFlags and request a rebind. executeBindings reads the
 * flags once and uses two masks, so a field-level change refreshes the avatar and name while the
 * click handler is left alone. The constructor's invalidateAll makes the first pass set
 * everything.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.GroupMember;
import com.lanlalin.blockymods.view.fragment.groupinfo.MemberItemViewModel;
import com.lanlalin.common.binding.adapter.ImageViewBindingAdapters;
import com.lanlalin.common.binding.adapter.ViewBindingAdapters;
import com.lanlalin.common.command.ReplyCommand;

public class MemberListItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final ImageView avatar;
    private final LinearLayout container;
    private final TextView nicknameText;
    /**
     * Bit 1 is the view model, bit 2 is its field id 304, and bit 4 is a full redraw requested by
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;
    private com.lanlalin.blockymods.view.fragment.groupinfo.MemberItemViewModel viewModel;

    public MemberListItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Three views are mapped, at indices 0 to 2. The 1 passed to super is the number of
        // observed objects, which is only the view model in slot 0.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.avatar = (ImageView) bindings[1];
        this.avatar.setTag(null);
        this.nicknameText = (TextView) bindings[2];
        this.nicknameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flags become exactly 4, so any bits pending before this call are replaced by the
            // single full-redraw bit.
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
        switch (variableId) {
            case 113:
                setViewModel((MemberItemViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    public void setViewModel(MemberItemViewModel viewModel) {
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(113);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onViewModelChange((MemberItemViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onViewModelChange(MemberItemViewModel viewModel, int fieldId) {
        switch (fieldId) {
            // Field id 0 means every property changed, so it sets the same bit as replacing the
            // view model.
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            case 304:
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String nicknameString = null;
        String avatarString = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ReplyCommand replyCommand = null;
        MemberItemViewModel viewModel = this.viewModel;
        // Any of the three bits triggers the avatar and name lookup. A null view model or a null
        // member leaves both strings null.
        if ((dirtyFlags & 7) != 0) {
            GroupMember groupMember = null;
            if (viewModel != null) {
                groupMember = viewModel.getMember();
            }
            if (groupMember != null) {
                avatarString = groupMember.getPic();
                nicknameString = groupMember.getUserName();
            }
            // Mask 5 is the view model or a full redraw. A change to field 304 alone gives flags
            // 2, and 2 & 5 = 0, so the command is not reread.
            if ((dirtyFlags & 5) != 0 && viewModel != null) {
                replyCommand = viewModel.viewProfileCommand;
            }
        }
        if ((dirtyFlags & 5) != 0) {
            // When the view model is null, replyCommand stays null and is still passed on.
            ViewBindingAdapters.clickCommand(this.container, replyCommand, false);
        }
        if ((dirtyFlags & 7) != 0) {
            // The same ic_head_default resource fills both resource arguments. A null avatarString
            // is passed through as is.
            ImageViewBindingAdapters.loadImage(this.avatar, avatarString, R.mipmap.ic_head_default, R.mipmap.ic_head_default, false, false, false, false, 0.0f, (ReplyCommand) null);
            TextViewBindingAdapter.setText(this.nicknameText, nicknameString);
        }
    }

    public static MemberListItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout is accepted, and any other tag throws.
        if ("layout/item_member_list_0".equals(view.getTag())) {
            return new MemberListItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}

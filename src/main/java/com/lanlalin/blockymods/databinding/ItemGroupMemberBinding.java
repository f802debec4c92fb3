/*
 * Binds one group member row to a GroupMemberItemViewModel: avatar image and user name from the
 * member, click and checked-change commands, a checkbox whose checked state and visibility follow
 * two observable fields. Setting the view model, its property callbacks and the two fields'
 * callbacks each set a bit in mDirtyFlags and request a rebind. executeBindings then applies only
 * the groups those bits select. Bits: 0x1 new view model, 0x2 checked field, 0x4 show-check field,
 * 0x8 member property, 0x10 full invalidation.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.GroupMember;
import com.lanlalin.common.binding.adapter.CheckBoxBindingAdapters;
import com.lanlalin.common.binding.adapter.ImageViewBindingAdapters;
import com.lanlalin.common.binding.adapter.ViewBindingAdapters;
import com.lanlalin.common.command.ReplyCommand;

public class ItemGroupMemberBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final CheckBox selectCheckBox;
    private final RelativeLayout rootLayout;
    public final ImageView avatarImage;
    private final TextView nameText;
    private com.lanlalin.blockymods.view.fragment.groupmember.GroupMemberItemViewModel viewModel;
    /**
     * Pending change bits. The constructor's invalidateAll replaces the initial -1 with 0x10.
     */
    private long mDirtyFlags = -1;

    public ItemGroupMemberBinding(DataBindingComponent bindingComponent, View root) {
        // Three observable slots: 0 the view model, 1 the field read as checked, 2 the field read
        // as showCheck.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        // Fields are assigned in a different order from their indices (1, 0, 2, 3). Only the index
        // decides which view each cast receives.
        this.avatarImage = (ImageView) bindings[1];
        this.avatarImage.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        this.selectCheckBox = (CheckBox) bindings[3];
        this.selectCheckBox.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is the highest bit here and lies in every mask (0x19, 0x11, 0x13, 0x15), so the
            // next pass rebinds everything.
            mDirtyFlags = 0x10L;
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
        // 117 is the id of the view model variable
        if (117 == variableId) {
            setViewModel((com.lanlalin.blockymods.view.fragment.groupmember.GroupMemberItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(com.lanlalin.blockymods.view.fragment.groupmember.GroupMemberItemViewModel ViewModel) {
        // Slot 0 follows the new view model. Bit 0x1 sits in all four masks, because every value
        // is read through it.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(117);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slots map to handlers: 0 the view model, 1 checked, 2 showCheck. These must
                // match the updateRegistration calls in executeBindings.
                return onViewModelFieldChange((com.lanlalin.blockymods.view.fragment.groupmember.GroupMemberItemViewModel) object, fieldId);
            case 1:
                return onCheckedChange((ObservableField<Boolean>) object, fieldId);
            case 2:
                return onShowCheckChange((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onViewModelFieldChange(com.lanlalin.blockymods.view.fragment.groupmember.GroupMemberItemViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // Field id 0 is handled like a new view model and marks every group.
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            case 304:
                // invalidates the bindings that read the member
                synchronized (this) {
                    // Only mask 0x19 contains 0x8, so a 304 update reloads name and avatar but
                    // keeps the checkbox state, visibility and listeners.
                    mDirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }

    private boolean onCheckedChange(ObservableField<Boolean> ViewModelChecked, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    private boolean onShowCheckChange(ObservableField<Boolean> ViewModelShowCheck, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The copy and clear happen under the lock, so a change arriving mid-pass sets new
            // bits and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelCheckedGet = null;
        boolean viewModelCheckedGetBoolean = false;
        int viewModelShowCheckViewVISIBLEViewGONE = 0;
        java.lang.String viewModelMemberGetPic = null;
        com.lanlalin.blockymods.view.fragment.groupmember.GroupMemberItemViewModel viewModel = this.viewModel;
        GroupMember viewModelMember = null;
        java.lang.String viewModelMemberGetUserName = null;
        ObservableField<java.lang.Boolean> viewModelChecked = null;
        ReplyCommand<java.lang.Boolean> viewModelCheckedChangeCommand = null;
        ReplyCommand viewModelAvatarClickCommand = null;
        java.lang.Boolean viewModelShowCheckGet = null;
        boolean viewModelShowCheckGetBoolean = false;
        ObservableField<java.lang.Boolean> viewModelShowCheck = null;

        // 0x1f covers all five bits, so any pending change enters this block.
        if ((dirtyFlags & 0x1fL) != 0) {

            // 0x19 = 0x1 | 0x8 | 0x10: a new view model, a member property change, or full
            // invalidation.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.member
                        viewModelMember = viewModel.getMember();
                    }

                if ((dirtyFlags & 0x19L) != 0) {

                        // With no view model or no member, name and picture stay null and the
                        // avatar load gets a null URL.
                        if (viewModelMember != null) {
                            // read viewModel.member.userName
                            viewModelMemberGetUserName = viewModelMember.getUserName();
                            // read viewModel.member.pic
                            viewModelMemberGetPic = viewModelMember.getPic();
                        }

                }
            }
            // 0x11 = 0x1 | 0x10. Both commands are plain field reads, swapped only when the view
            // model changes or on full invalidation.
            if ((dirtyFlags & 0x11L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.checkedChangeCommand
                        viewModelCheckedChangeCommand = viewModel.selectCommand;
                        // read viewModel.avatarClickCommand
                        viewModelAvatarClickCommand = viewModel.clickCommand;
                    }

            }
            // 0x13 = 0x1 | 0x2 | 0x10. Re-registering slot 1 makes the current view model's
            // selected field the observed one.
            if ((dirtyFlags & 0x13L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.checked
                        viewModelChecked = viewModel.selected;
                    }
                    updateRegistration(1, viewModelChecked);


                if (viewModelChecked != null) {
                    // read viewModel.checked.get()
                    viewModelCheckedGet = viewModelChecked.get();
                }
                // A null field value, or no view model, unboxes to false and leaves the checkbox
                // unchecked.
                viewModelCheckedGetBoolean = DynamicUtil.safeUnbox(viewModelCheckedGet);
            }
            // 0x15 = 0x1 | 0x4 | 0x10. Slot 2 is re-pointed at the current selectable field.
            if ((dirtyFlags & 0x15L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showCheck
                        viewModelShowCheck = viewModel.selectable;
                    }
                    updateRegistration(2, viewModelShowCheck);


                if (viewModelShowCheck != null) {
                    // read viewModel.showCheck.get()
                    viewModelShowCheckGet = viewModelShowCheck.get();
                }
                // A null value also unboxes to false, which hides the checkbox with GONE.
                viewModelShowCheckGetBoolean = DynamicUtil.safeUnbox(viewModelShowCheckGet);
                if((dirtyFlags & 0x15L) != 0) {
                    if(viewModelShowCheckGetBoolean) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read (viewModel.showCheck.get()) ? View.VISIBLE : View.GONE
                    viewModelShowCheckViewVISIBLEViewGONE = ((viewModelShowCheckGetBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {

                // The same default drawable resource is passed in both resource positions. All
                // other options are fixed.
                ImageViewBindingAdapters.loadImage(this.avatarImage, viewModelMemberGetPic, R.mipmap.ic_head_default, R.mipmap.ic_head_default, false, false, false, false, 0f, (ReplyCommand) null);
            TextViewBindingAdapter.setText(this.nameText, viewModelMemberGetUserName);
        }
        if ((dirtyFlags & 0x11L) != 0) {

                // The avatar, not the row root, receives the click command, while the checkbox
                // receives the checked-change command.
                ViewBindingAdapters.clickCommand(this.avatarImage, viewModelAvatarClickCommand, false);
                CheckBoxBindingAdapters.onCheckedChangeListener(this.selectCheckBox, viewModelCheckedChangeCommand, false);
        }
        if ((dirtyFlags & 0x13L) != 0) {

                // Example: setting selected to true fires slot 1 and sets 0x2. In the next pass,
                // 0x2 & 0x13 is nonzero, so only setChecked(true) runs, since 0x2 misses 0x19,
                // 0x11 and 0x15.
                CompoundButtonBindingAdapter.setChecked(this.selectCheckBox, viewModelCheckedGetBoolean);
        }
        if ((dirtyFlags & 0x15L) != 0) {

                this.selectCheckBox.setVisibility(viewModelShowCheckViewVISIBLEViewGONE);
        }
    }
    public static ItemGroupMemberBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects a view whose tag does not name this layout, before any cast in the constructor
        // can fail.
        if (!"layout/item_group_member_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemGroupMemberBinding(bindingComponent, view);
    }
}

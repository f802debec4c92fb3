/*
 * Binds a group-info screen's views to a GroupInfoViewModel. The constructor locates fifteen
 * views, setViewModel stores the model and registers it for change events, and executeBindings
 * copies the model's values and commands onto the views. Five ObservableField members of the model
 * and the model itself are watched in local slots 0–5, and a change in slot n sets bit 1<<n in
 * mDirtyFlags. executeBindings takes and clears those bits under the object lock, then refreshes
 * only the views whose mask overlaps them. Each mask also holds 0x20 and 0x40, so a new model or
 * invalidateAll refreshes every view.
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
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanlalin.common.BR;
import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.view.fragment.groupinfo.GroupInfoViewModel;
import com.lanlalin.blockymods.view.fragment.groupinfo.MemberListLayout;
import com.lanlalin.blockymods.view.fragment.groupinfo.MemberListModel;
import com.lanlalin.common.binding.adapter.CheckBoxBindingAdapters;
import com.lanlalin.common.binding.adapter.DataRecyclerViewBindingAdapters;
import com.lanlalin.common.binding.adapter.ViewBindingAdapters;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.widget.rv.datarv.DataRecyclerView;

public class FragmentGroupInfoBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives slots 12, 13 and 14 of the bindings array to views that mapBindings finds by resource
     * id instead of by tag; the other slots are tagged views.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.text_into_all_member, 12);
        sViewsWithIds.put(R.id.right_into_icon_0, 13);
        sViewsWithIds.put(R.id.right_into_icon, 14);
    }

    // views
    private final FrameLayout frameLayout;
    private final DataRecyclerView recyclerView;
    private final CheckBox checkBox;
    private final Button button;
    private final RelativeLayout relativeLayout;
    private final LinearLayout linearLayout;
    private final RelativeLayout relativeLayoutBottom;
    private final TextView textView;
    private final LinearLayout linearLayoutOther;
    private final TextView textViewSubtitle;
    public final ImageView rightIntoIcon;
    public final ImageView rightIntoIconZero;
    public final ImageView imageView;
    public final TextView textViewTitle;
    public final TextView textIntoAllMember;
    // variables
    private GroupInfoViewModel viewModel;
    // bits 0x1-0x10: observed fields, 0x20: view model, 0x40: full rebind
    private long mDirtyFlags = -1L;

    public FragmentGroupInfoBinding(DataBindingComponent bindingComponent, View root) {
        // The 6 is the number of observable slots, matching the local field ids 0 to 5 used with
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 6);
        // 15 is the size of the bindings array: slots 0–11 hold tagged views and 12–14 hold the
        // id-mapped views listed in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.frameLayout = (FrameLayout) bindings[0];
        // Each tagged view has its tag cleared once it is mapped; the id-mapped views in slots
        // 12–14 keep theirs.
        this.frameLayout.setTag(null);
        this.recyclerView = (DataRecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        this.checkBox = (CheckBox) bindings[10];
        this.checkBox.setTag(null);
        this.button = (Button) bindings[11];
        this.button.setTag(null);
        this.relativeLayout = (RelativeLayout) bindings[2];
        this.relativeLayout.setTag(null);
        this.linearLayout = (LinearLayout) bindings[3];
        this.linearLayout.setTag(null);
        this.relativeLayoutBottom = (RelativeLayout) bindings[5];
        this.relativeLayoutBottom.setTag(null);
        this.textView = (TextView) bindings[6];
        this.textView.setTag(null);
        this.linearLayoutOther = (LinearLayout) bindings[8];
        this.linearLayoutOther.setTag(null);
        this.textViewSubtitle = (TextView) bindings[9];
        this.textViewSubtitle.setTag(null);
        this.rightIntoIcon = (ImageView) bindings[14];
        this.rightIntoIconZero = (ImageView) bindings[13];
        this.imageView = (ImageView) bindings[7];
        this.imageView.setTag(null);
        this.textViewTitle = (TextView) bindings[4];
        this.textViewTitle.setTag(null);
        this.textIntoAllMember = (TextView) bindings[12];
        // Stores this binding on the root view so the root can be traced back to it later.
        setRootTag(root);
        // Replaces the initial all-ones flag value with 0x40, so the first executeBindings still
        // passes every mask and sets every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, because 0x40 alone is part of every mask in executeBindings and
        // forces a complete pass.
        synchronized (this) {
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, whether from a field, the model or a full invalidation, counts as
            // pending work.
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
            case 115:
                setViewModel((GroupInfoViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(GroupInfoViewModel viewModel) {
        // Registers the new model in slot 5 before storing it, so later change events from that
        // model reach onChangeViewModel; with a null model executeBindings falls back to default
        // values for every view.
        updateRegistration(5, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x20 is inside every mask, so a new model re-reads all fields and rewires all
            // commands on the next pass.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(115);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change event by the slot it was registered in: slots 0–4 are the watched fields
        // and slot 5 is the model itself.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelFieldBoolean((android.databinding.ObservableField<Boolean>) object, fieldId);
            case 1:
                return onChangeViewModelFieldString((android.databinding.ObservableField<String>) object, fieldId);
            case 2:
                return onChangeViewModelFieldBoolean2((android.databinding.ObservableField<Boolean>) object, fieldId);
            case 3:
                return onChangeViewModelFieldBoolean3((android.databinding.ObservableField<Boolean>) object, fieldId);
            case 4:
                return onChangeViewModelFieldString2((android.databinding.ObservableField<String>) object, fieldId);
            case 5:
                return onChangeViewModel((GroupInfoViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelFieldBoolean(android.databinding.ObservableField<Boolean> ViewModelField, int fieldId) {
        // Only a whole-object change (BR._all) marks bit 0x1 and returns true, which lets the base
        // class schedule a rebind; any other property id returns false and schedules nothing.
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelFieldString(android.databinding.ObservableField<String> ViewModelField, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelFieldBoolean2(android.databinding.ObservableField<Boolean> ViewModelField, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelFieldBoolean3(android.databinding.ObservableField<Boolean> ViewModelField, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelFieldString2(android.databinding.ObservableField<String> ViewModelField, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModel(GroupInfoViewModel ViewModel, int fieldId) {
        // Marking 0x20 on a whole-model change makes the next pass re-read every field and
        // re-register it, the same as calling setViewModel again.
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags inside one lock, so a change that arrives while views are
        // being set raises fresh bits for another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelHasManyMembersGetValue = false;
        String viewModelGroupNoticeGet = null;
        ObservableField<Boolean> viewModelHasManyMembers = null;
        int viewModelHasManyMembersViewVISIBLEViewGONE = 0;
        ReplyCommand viewModelEditNameCommand = null;
        GroupInfoViewModel viewModel = this.viewModel;
        ReplyCommand viewModelQuitCommand = null;
        int viewModelNoticeEnabledViewVISIBLEViewGONE = 0;
        int viewModelNoticeEnabledViewGONEViewVISIBLE = 0;
        MemberListModel viewModelModel = null;
        String viewModelGroupNameGet = null;
        MemberListLayout viewModelLayout = null;
        ReplyCommand viewModelEditNoticeCommand = null;
        ReplyCommand viewModelViewAllMemberCommand = null;
        ObservableField<String> viewModelGroupNotice = null;
        ReplyCommand<Boolean> viewModelNotifyEnabledCommand = null;
        ObservableField<Boolean> viewModelNoticeEnabled = null;
        boolean viewModelNoticeEnabledGetValue = false;
        boolean viewModelNotifyEnabledGetValue = false;
        ObservableField<Boolean> viewModelNotifyEnabled = null;
        ObservableField<String> viewModelGroupName = null;

        // 0x7f covers the five field bits, the model bit and the full-rebind bit; with none of
        // them set nothing is read from the model.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 is 0x40 | 0x20 | 0x1: this block runs on a full rebind, a new model, or a
            // change to hasManyMembers, and not for the other fields.
            if ((dirtyFlags & 0x61L) != 0) {
                if (viewModel != null) {
                    viewModelHasManyMembers = viewModel.hasManyMembers;
                }
                // Re-registering on every pass moves the watch in slot 0 to whatever field object
                // the current model holds, or clears it when there is none.
                updateRegistration(0, viewModelHasManyMembers);


                // A null field or a null stored value unboxes to false, so a missing model hides
                // the member row.
                viewModelHasManyMembersGetValue = DynamicUtil.safeUnbox(viewModelHasManyMembers != null ? viewModelHasManyMembers.get() : null);
                if ((dirtyFlags & 0x61L) != 0) {
                    if (viewModelHasManyMembersGetValue) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
                // For example hasManyMembers holding true gives View.VISIBLE for relativeLayout,
                // while false or null gives View.GONE.
                viewModelHasManyMembersViewVISIBLEViewGONE = ((viewModelHasManyMembersGetValue) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x62L) != 0) {
                if (viewModel != null) {
                    viewModelGroupNotice = viewModel.groupNotice;
                }
                updateRegistration(1, viewModelGroupNotice);


                if (viewModelGroupNotice != null) {
                    viewModelGroupNoticeGet = viewModelGroupNotice.get();
                }
            }
            // The commands, member list layout and adapter are plain fields, not observables, so
            // they are only re-read when the model is replaced or everything is invalidated.
            if ((dirtyFlags & 0x60L) != 0) {


                if (viewModel != null) {
                    viewModelEditNameCommand = viewModel.editNameCommand;
                    viewModelQuitCommand = viewModel.quitCommand;
                    viewModelEditNoticeCommand = viewModel.editNoticeCommand;
                    viewModelModel = viewModel.memberAdapter;
                    viewModelViewAllMemberCommand = viewModel.viewAllCommand;
                    viewModelNotifyEnabledCommand = viewModel.notifyCommand;
                    viewModelLayout = viewModel.memberList;
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                if (viewModel != null) {
                    viewModelNoticeEnabled = viewModel.noticeEnabled;
                }
                updateRegistration(2, viewModelNoticeEnabled);


                // As with hasManyMembers, a null field or value counts as false.
                viewModelNoticeEnabledGetValue = DynamicUtil.safeUnbox(viewModelNoticeEnabled != null ? viewModelNoticeEnabled.get() : null);
                if ((dirtyFlags & 0x64L) != 0) {
                    if (viewModelNoticeEnabledGetValue) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                    }
                }
                viewModelNoticeEnabledViewVISIBLEViewGONE = ((viewModelNoticeEnabledGetValue) ? (View.VISIBLE) : (View.GONE));
                // The two results are always opposite: true gives VISIBLE then GONE, and false
                // gives GONE then VISIBLE.
                viewModelNoticeEnabledViewGONEViewVISIBLE = ((viewModelNoticeEnabledGetValue) ? (View.GONE) : (View.VISIBLE));
            }
            if ((dirtyFlags & 0x68L) != 0) {
                if (viewModel != null) {
                    viewModelNotifyEnabled = viewModel.notifyEnabled;
                }
                updateRegistration(3, viewModelNotifyEnabled);


                // The result feeds the check box's checked state; a null field unboxes to false
                // and leaves the box unchecked.
                viewModelNotifyEnabledGetValue = DynamicUtil.safeUnbox(viewModelNotifyEnabled != null ? viewModelNotifyEnabled.get() : null);
            }
            if ((dirtyFlags & 0x70L) != 0) {
                if (viewModel != null) {
                    viewModelGroupName = viewModel.groupName;
                }
                updateRegistration(4, viewModelGroupName);


                if (viewModelGroupName != null) {
                    viewModelGroupNameGet = viewModelGroupName.get();
                }
            }
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // Rebinds the member list with a five-column grid layout manager whenever the model
            // changes; the remaining arguments are passed as false, null and 0.
            DataRecyclerViewBindingAdapters.setDataRecyclerView(this.recyclerView, viewModelLayout, viewModelModel, me.tatarka.bindingcollectionadapter.LayoutManagers.grid(5),
                    false, (ReplyCommand) null, false, 0);
            // The check box reports its changes through notifyCommand, while its checked state
            // comes from notifyEnabled under a different mask.
            CheckBoxBindingAdapters.onCheckedChangeListener(this.checkBox, viewModelNotifyEnabledCommand, false);
            ViewBindingAdapters.clickCommand(this.button, viewModelQuitCommand, false);
            ViewBindingAdapters.clickCommand(this.relativeLayout, viewModelViewAllMemberCommand, false);
            ViewBindingAdapters.clickCommand(this.linearLayout, viewModelEditNameCommand, false);
            ViewBindingAdapters.clickCommand(this.relativeLayoutBottom, viewModelEditNoticeCommand, false);
            // The same edit-notice command is wired to both the bottom row and the notice row, so
            // tapping either runs it.
            ViewBindingAdapters.clickCommand(this.linearLayoutOther, viewModelEditNoticeCommand, false);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // Runs on 0x68, so a change to notifyEnabled alone updates the box without rewiring
            // its listener.
            CompoundButtonBindingAdapter.setChecked(this.checkBox, viewModelNotifyEnabledGetValue);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            this.relativeLayout.setVisibility(viewModelHasManyMembersViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // When noticeEnabled is true, textView and imageView are hidden and linearLayoutOther
            // is shown; when false the opposite, so exactly one of the two groups is visible.
            this.textView.setVisibility(viewModelNoticeEnabledViewGONEViewVISIBLE);
            this.linearLayoutOther.setVisibility(viewModelNoticeEnabledViewVISIBLEViewGONE);
            this.imageView.setVisibility(viewModelNoticeEnabledViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // With no model or a null groupNotice the subtitle is set to null.
            TextViewBindingAdapter.setText(this.textViewSubtitle, viewModelGroupNoticeGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            // groupName drives the title through slot 4, so only bits 0x10, 0x20 or 0x40 refresh
            // it.
            TextViewBindingAdapter.setText(this.textViewTitle, viewModelGroupNameGet);
        }
    }

    public static FragmentGroupInfoBinding bind(View root, DataBindingComponent component) {
        // The root must carry the tag of this layout; any other tag, including none, throws with
        // the tag it found.
        if (!"layout/fragment_group_info_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new FragmentGroupInfoBinding(component, root);
    }
}

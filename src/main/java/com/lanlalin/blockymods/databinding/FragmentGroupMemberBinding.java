/*
 * Binds a group-member screen's views to a GroupMemberViewModel using the same scheme as the
 * group-info binding. The constructor maps seven tagged views, setViewModel stores and registers
 * the model, and executeBindings reads only the groups of values whose dirty bits are set. Five
 * ObservableField members sit in slots 0–4 and the model in slot 5, each slot raising bit 1<<n
 * when it changes. The integer field type picks which of three action controls is visible,
 * priceCurrency picks which of two count labels is visible, and three boolean fields enable those
 * controls.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanlalin.common.BR;
import com.lanlalin.blockymods.view.fragment.groupmember.GroupMemberListLayout;
import com.lanlalin.blockymods.view.fragment.groupmember.GroupMemberListModel;
import com.lanlalin.blockymods.view.fragment.groupmember.GroupMemberViewModel;
import com.lanlalin.common.binding.adapter.DataRecyclerViewBindingAdapters;
import com.lanlalin.common.binding.adapter.ViewBindingAdapters;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.widget.rv.datarv.DataRecyclerView;

public class FragmentGroupMemberBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id-only views, all seven slots are filled from tagged views.
     */
    private static final SparseIntArray sViewsWithIds = null;

    // views
    private final FrameLayout frameLayout;
    private final DataRecyclerView recyclerView;
    private final RelativeLayout relativeLayout;
    private final TextView textViewOne;
    private final TextView textViewTwo;
    private final Button buttonOne;
    private final Button buttonTwo;
    // variables
    private GroupMemberViewModel viewModel;
    // bits 0x1-0x10: observed fields, 0x20: view model, 0x40: full rebind
    private long mDirtyFlags = -1L;

    public FragmentGroupMemberBinding(DataBindingComponent bindingComponent, View root) {
        // Six observable slots, matching local field ids 0 to 5.
        super(bindingComponent, root, 6);
        // Seven slots: the root frame, the list, the action row, two count labels and two buttons.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.recyclerView = (DataRecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        this.relativeLayout = (RelativeLayout) bindings[2];
        this.relativeLayout.setTag(null);
        this.textViewOne = (TextView) bindings[3];
        this.textViewOne.setTag(null);
        this.textViewTwo = (TextView) bindings[4];
        this.textViewTwo.setTag(null);
        this.buttonOne = (Button) bindings[5];
        this.buttonOne.setTag(null);
        this.buttonTwo = (Button) bindings[6];
        this.buttonTwo.setTag(null);
        setRootTag(root);
        // Replaces the initial all-ones value with 0x40 so the first pass sets every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // A single 0x40 is enough, since every mask in executeBindings includes it.
        synchronized (this) {
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending work.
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
            case 118:
                setViewModel((GroupMemberViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(GroupMemberViewModel viewModel) {
        // Registers the model in slot 5 before storing it, so later change events from it reach
        // onChangeViewModel.
        updateRegistration(5, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x20 sits in every mask, so a new model re-reads every field, the plain type value
            // and the commands.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(118);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 and 3 hold integer fields, slots 1, 2 and 4 hold boolean fields, slot 5 the
        // model.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelFieldInteger((android.databinding.ObservableField<Integer>) object, fieldId);
            case 1:
                return onChangeViewModelFieldBoolean((android.databinding.ObservableField<Boolean>) object, fieldId);
            case 2:
                return onChangeViewModelFieldBoolean2((android.databinding.ObservableField<Boolean>) object, fieldId);
            case 3:
                return onChangeViewModelFieldInteger2((android.databinding.ObservableField<Integer>) object, fieldId);
            case 4:
                return onChangeViewModelFieldBoolean3((android.databinding.ObservableField<Boolean>) object, fieldId);
            case 5:
                return onChangeViewModel((GroupMemberViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelFieldInteger(android.databinding.ObservableField<Integer> ViewModelField, int fieldId) {
        // Only a whole-object change (BR._all) marks the bit and returns true, which lets the base
        // class schedule a rebind; other property ids are ignored.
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

    private boolean onChangeViewModelFieldBoolean(android.databinding.ObservableField<Boolean> ViewModelField, int fieldId) {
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

    private boolean onChangeViewModelFieldInteger2(android.databinding.ObservableField<Integer> ViewModelField, int fieldId) {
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

    private boolean onChangeViewModelFieldBoolean3(android.databinding.ObservableField<Boolean> ViewModelField, int fieldId) {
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

    private boolean onChangeViewModel(GroupMemberViewModel ViewModel, int fieldId) {
        // A whole-model change is treated like setting a new model, re-reading and re-registering
        // every field.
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
        // Copies and clears the flags under one lock so changes arriving during the pass raise
        // bits for a later pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<Boolean> viewModelKickEnabled = null;
        ObservableField<Integer> viewModelCountStyle = null;
        int viewModelCountStyleEquals2ViewVISIBLEViewGONE = 0;
        int viewModelType = 0;
        GroupMemberListModel viewModelModel = null;
        boolean viewModelKickEnabledGetValue = false;
        boolean viewModelJoinEnabledGetValue = false;
        GroupMemberViewModel viewModel = this.viewModel;
        GroupMemberListLayout viewModelLayout = null;
        int viewModelTypeEquals1ViewVISIBLEViewGONE = 0;
        boolean viewModelInviteEnabledGetValue = false;
        ReplyCommand viewModelJoinCommand = null;
        int viewModelCountStyleEquals1ViewVISIBLEViewGONE = 0;
        int viewModelTypeEquals0ViewVISIBLEViewGONE = 0;
        int viewModelTypeEquals2ViewVISIBLEViewGONE = 0;
        String viewModelCountString = null;
        ObservableField<Integer> viewModelCount = null;
        ObservableField<Boolean> viewModelJoinEnabled = null;
        ObservableField<Boolean> viewModelInviteEnabled = null;
        ReplyCommand viewModelInviteCommand = null;
        ReplyCommand viewModelKickCommand = null;


        // 0x7f covers every field bit plus the model and full-rebind bits; with none set the view
        // model is not read.
        if ((dirtyFlags & 0x7fL) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {
                if (viewModel != null) {
                    viewModelCountStyle = viewModel.priceCurrency;
                }
                // Re-registering moves the slot 0 watch to the current model's priceCurrency, or
                // clears it when there is no model.
                updateRegistration(0, viewModelCountStyle);


                // A null field or value unboxes to 0, which matches neither 1 nor 2, so both count
                // labels end up hidden.
                int viewModelCountStyleGetValue = DynamicUtil.safeUnbox(viewModelCountStyle != null ? viewModelCountStyle.get() : null);

                boolean viewModelCountStyleEquals2 = false;
                boolean viewModelCountStyleEquals1 = false;
                viewModelCountStyleEquals2 = (viewModelCountStyleGetValue) == (2);
                viewModelCountStyleEquals1 = (viewModelCountStyleGetValue) == (1);
                if ((dirtyFlags & 0x61L) != 0) {
                    if (viewModelCountStyleEquals2) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
                if ((dirtyFlags & 0x61L) != 0) {
                    if (viewModelCountStyleEquals1) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }
                // For example priceCurrency 2 shows textViewTwo and hides textViewOne; 1 does the
                // reverse; any other value hides both.
                viewModelCountStyleEquals2ViewVISIBLEViewGONE = ((viewModelCountStyleEquals2) ? (View.VISIBLE) : (View.GONE));
                viewModelCountStyleEquals1ViewVISIBLEViewGONE = ((viewModelCountStyleEquals1) ? (View.VISIBLE) : (View.GONE));
            }
            // type and the commands are plain fields, so they are only re-read on a new model or a
            // full invalidation, not on field changes.
            if ((dirtyFlags & 0x60L) != 0) {
                if (viewModel != null) {
                    viewModelLayout = viewModel.layout;
                    viewModelInviteCommand = viewModel.inviteCommand;
                    viewModelKickCommand = viewModel.kickCommand;
                    viewModelJoinCommand = viewModel.startCommand;
                    // With no model, type stays 0, which makes the join row visible.
                    viewModelType = viewModel.type;
                    viewModelModel = viewModel.listModel;
                }


                boolean viewModelTypeEquals1 = false;
                boolean viewModelTypeEquals0 = false;
                boolean viewModelTypeEquals2 = false;
                // The three tests are exclusive: type 0 shows the join row, 1 shows buttonOne, 2
                // shows buttonTwo, and any other value hides all three.
                viewModelTypeEquals1 = (viewModelType) == (1);
                viewModelTypeEquals0 = (viewModelType) == (0);
                viewModelTypeEquals2 = (viewModelType) == (2);
                if ((dirtyFlags & 0x60L) != 0) {
                    if (viewModelTypeEquals1) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
                if ((dirtyFlags & 0x60L) != 0) {
                    if (viewModelTypeEquals0) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
                if ((dirtyFlags & 0x60L) != 0) {
                    if (viewModelTypeEquals2) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
                viewModelTypeEquals1ViewVISIBLEViewGONE = ((viewModelTypeEquals1) ? (View.VISIBLE) : (View.GONE));
                viewModelTypeEquals0ViewVISIBLEViewGONE = ((viewModelTypeEquals0) ? (View.VISIBLE) : (View.GONE));
                viewModelTypeEquals2ViewVISIBLEViewGONE = ((viewModelTypeEquals2) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x62L) != 0) {
                if (viewModel != null) {
                    viewModelJoinEnabled = viewModel.showMultiSelect;
                }
                updateRegistration(1, viewModelJoinEnabled);


                // showMultiSelect controls whether the join row is enabled; a null field or value
                // gives false and disables it.
                viewModelJoinEnabledGetValue = DynamicUtil.safeUnbox(viewModelJoinEnabled != null ? viewModelJoinEnabled.get() : null);
                if ((dirtyFlags & 0x62L) != 0) {
                    if (viewModelJoinEnabledGetValue) {
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x20000L;
                    }
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                if (viewModel != null) {
                    viewModelInviteEnabled = viewModel.showStart;
                }
                updateRegistration(2, viewModelInviteEnabled);


                // showStart enables buttonOne; null unboxes to false.
                viewModelInviteEnabledGetValue = DynamicUtil.safeUnbox(viewModelInviteEnabled != null ? viewModelInviteEnabled.get() : null);
            }
            if ((dirtyFlags & 0x68L) != 0) {
                if (viewModel != null) {
                    viewModelCount = viewModel.costType;
                }
                updateRegistration(3, viewModelCount);


                // costType is unboxed with null giving 0 and turned into text, so 5 becomes "5"
                // and a missing value becomes "0".
                viewModelCountString = String.valueOf(DynamicUtil.safeUnbox(viewModelCount != null ? viewModelCount.get() : null));
            }
            if ((dirtyFlags & 0x70L) != 0) {
                if (viewModel != null) {
                    viewModelKickEnabled = viewModel.showSubmit;
                }
                updateRegistration(4, viewModelKickEnabled);


                // showSubmit enables buttonTwo; null unboxes to false.
                viewModelKickEnabledGetValue = DynamicUtil.safeUnbox(viewModelKickEnabled != null ? viewModelKickEnabled.get() : null);
            }
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // Unlike the group-info grid, no layout manager factory is passed here, only the list
            // layout and model from the view model.
            DataRecyclerViewBindingAdapters.setDataRecyclerView(this.recyclerView, viewModelLayout, viewModelModel,
                    (me.tatarka.bindingcollectionadapter.LayoutManagers.LayoutManagerFactory) null, false, (ReplyCommand) null, false, 0);
            // Each control gets both its visibility and its click command here, so both change
            // together only when the model is replaced.
            this.relativeLayout.setVisibility(viewModelTypeEquals0ViewVISIBLEViewGONE);
            ViewBindingAdapters.clickCommand(this.relativeLayout, viewModelJoinCommand, false);
            this.buttonOne.setVisibility(viewModelTypeEquals1ViewVISIBLEViewGONE);
            ViewBindingAdapters.clickCommand(this.buttonOne, viewModelInviteCommand, false);
            this.buttonTwo.setVisibility(viewModelTypeEquals2ViewVISIBLEViewGONE);
            ViewBindingAdapters.clickCommand(this.buttonTwo, viewModelKickCommand, false);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // Enabled state updates on bit 0x2 alone, independent of the visibility set from type.
            this.relativeLayout.setEnabled(viewModelJoinEnabledGetValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // Both labels receive the same count text; which one shows is decided by priceCurrency
            // in the 0x61 block.
            TextViewBindingAdapter.setText(this.textViewOne, viewModelCountString);
            TextViewBindingAdapter.setText(this.textViewTwo, viewModelCountString);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            this.textViewOne.setVisibility(viewModelCountStyleEquals1ViewVISIBLEViewGONE);
            this.textViewTwo.setVisibility(viewModelCountStyleEquals2ViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // buttonOne's enabled state follows showStart and refreshes on bit 0x4.
            this.buttonOne.setEnabled(viewModelInviteEnabledGetValue);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            // buttonTwo's enabled state follows showSubmit and refreshes on bit 0x10.
            this.buttonTwo.setEnabled(viewModelKickEnabledGetValue);
        }
    }

    public static FragmentGroupMemberBinding bind(View root, DataBindingComponent component) {
        // The root must carry this layout's tag; any other tag, or none, throws with the tag that
        // was found.
        if (!"layout/fragment_group_member_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new FragmentGroupMemberBinding(component, root);
    }
}

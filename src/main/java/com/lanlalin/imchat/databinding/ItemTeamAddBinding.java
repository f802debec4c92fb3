/*
 * Binds the item_team_add layout to a TeamAddItemViewModel, so that clicking the ImageView inside
 * the root LinearLayout runs the model's onClickAdd command. There are two dirty bits: 0x1 for the
 * view model and 0x2 for a full invalidation. Either one causes the same read of onClickAdd and
 * the same click binding. This file uses the imchat R class, not the one imported by the other
 * bindings.
 */
package com.lanlalin.imchat.databinding;

import android.view.View;

import com.lanlalin.imchat.R;

public class ItemTeamAddBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No views are looked up by id. mapBindings fills both slots from the layout's binding
        // tags alone.
        sViewsWithIds = null;
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.ImageView mboundView1;
    // variables
    private com.lanlalin.imchat.ui.fragment.team.TeamAddItemViewModel mTeamAddItemViewModel;

    /**
     * All bits set until the constructor's invalidateAll narrows the flags to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ItemTeamAddBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observation slot, used for the view model itself.
        super(bindingComponent, root, 1);
        // Two slots: the root LinearLayout at 0 and the bound ImageView at 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is flag 1 and falls inside the 0x3 mask in executeBindings, so a full
                // invalidation rebinds the click command.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // 203 is the id for the teamAddItemViewModel variable. Other ids return false, and an
            // object of the wrong type throws ClassCastException.
            case 203 :
                setTeamAddItemViewModel((com.lanlalin.imchat.ui.fragment.team.TeamAddItemViewModel) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setTeamAddItemViewModel(com.lanlalin.imchat.ui.fragment.team.TeamAddItemViewModel TeamAddItemViewModel) {
        // Slot 0 observes the new model, so its whole-object notifications come back through
        // onFieldChange case 0.
        updateRegistration(0, TeamAddItemViewModel);
        this.mTeamAddItemViewModel = TeamAddItemViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that variable 203 changed, then schedules a pass that
        // re-reads onClickAdd.
        notifyPropertyChanged(203);
        super.requestRebind();
    }
    public com.lanlalin.imchat.ui.fragment.team.TeamAddItemViewModel getTeamAddItemViewModel() {
        return mTeamAddItemViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean result = false;
        switch (localFieldId) {
            case 0 :
                result = onChangeTeamAddItemViewModel((com.lanlalin.imchat.ui.fragment.team.TeamAddItemViewModel) object, fieldId);
                break;
        }
        return result;
    }
    private boolean onChangeTeamAddItemViewModel(com.lanlalin.imchat.ui.fragment.team.TeamAddItemViewModel TeamAddItemViewModel, int fieldId) {
        switch (fieldId) {
            // Only the whole-object notification, fieldId 0, marks the model dirty. Other property
            // ids are ignored.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanlalin.common.command.ReplyCommand teamAddItemViewModelOnClickAdd = null;
        com.lanlalin.imchat.ui.fragment.team.TeamAddItemViewModel teamAddItemViewModel = mTeamAddItemViewModel;

        // 0x3 matches either the model bit or the full-invalidation bit.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves the command null, and that null is what clickCommand
                // receives below.
                if (teamAddItemViewModel != null) {
                    // read teamAddItemViewModel.onClickAdd
                    teamAddItemViewModelOnClickAdd = teamAddItemViewModel.onClickAdd;
                }
        }
        // The same mask as the read block, so the click command is only reapplied when it was just
        // re-read.
        if ((dirtyFlags & 0x3L) != 0) {

            com.lanlalin.common.binding.adapter.ViewBindingAdapters.clickCommand(this.mboundView1, teamAddItemViewModelOnClickAdd, false);
        }
    }

    public static ItemTeamAddBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemTeamAddBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ItemTeamAddBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.item_team_add, root, attachToRoot, bindingComponent);
    }
    public static ItemTeamAddBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemTeamAddBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_team_add, null, false), bindingComponent);
    }
    public static ItemTeamAddBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemTeamAddBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/item_team_add_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemTeamAddBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): teamAddItemViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}

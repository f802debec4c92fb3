/*
 * Binds the fragment_team layout to a TeamViewModel. The bound parts are the team-count text, the
 * start button's click command and visibility, the two checkboxes' change commands and the loading
 * container's visibility. Setting the view model, or a change in one of its three observable
 * fields, sets a dirty bit through onFieldChange. executeBindings then re-reads only the members
 * those bits cover and pushes the results into the views. Observation uses slots 0–3, registered
 * by updateRegistration and routed back by slot number. The bit layout is listed in the flag
 * mapping block at the end.
 */
package com.lanlalin.imchat.databinding;

import android.databinding.ObservableField;
import android.view.View;

import com.fkbl.sandbox.R;
import com.lanlalin.common.binding.adapter.CheckBoxBindingAdapters;
import com.lanlalin.common.binding.adapter.ViewBindingAdapters;
import com.lanlalin.imchat.ui.fragment.team.TeamViewModel;

public class FragmentTeamBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have ids but no bound expressions take slots 6–9. Slots 1–5 hold the bound views,
     * which have no ids here.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rlGroup, 6);
        // The ids come from three different R classes, so each must resolve to a view inside
        // fragment_team for mapBindings to fill its slot.
        sViewsWithIds.put(com.lanlalin.imchat.R.id.llGroup, 7);
        sViewsWithIds.put(com.lanlalin.imchat.R.id.rvTeam, 8);
        sViewsWithIds.put(io.rong.imkit.R.id.ivLoading, 9);
    }
    // views
    public final android.widget.CheckBox cbPartyMember;
    public final android.widget.CheckBox cbPartyMember2;
    public final android.widget.ImageView ivLoading;
    public final android.widget.LinearLayout llGroup;
    private final android.widget.RelativeLayout mboundView0;
    private final android.widget.TextView mboundView1;
    private final android.widget.Button mboundView2;
    private final android.widget.LinearLayout mboundView5;
    public final android.widget.RelativeLayout rlGroup;
    public final android.support.v7.widget.RecyclerView rvTeam;
    // variables
    private TeamViewModel mTeamViewModel;

    /**
     * Starts with all bits set until invalidateAll in the constructor replaces it with 0x10.
     */
    private long mDirtyFlags = -1L;

    public FragmentTeamBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 4 is the number of observation slots. onFieldChange handles exactly slots 0–3.
        super(bindingComponent, root, 4);
        // Ten slots: the root at 0, five bound views at 1–5 and four id-only views at 6–9.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.cbPartyMember = (android.widget.CheckBox) bindings[3];
        // Bound views have their mapping tags cleared once they are captured. The id-only views
        // keep theirs.
        this.cbPartyMember.setTag(null);
        this.cbPartyMember2 = (android.widget.CheckBox) bindings[4];
        this.cbPartyMember2.setTag(null);
        this.ivLoading = (android.widget.ImageView) bindings[9];
        this.llGroup = (android.widget.LinearLayout) bindings[7];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.rlGroup = (android.widget.RelativeLayout) bindings[6];
        this.rvTeam = (android.support.v7.widget.RecyclerView) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is flag 4, and every mask in executeBindings (0x1f, 0x18, 0x19, 0x1a, 0x1c)
                // contains it. Setting this bit alone therefore reruns every read and every view
                // update.
                mDirtyFlags = 0x10L;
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
            // 207 is the id for the teamViewModel variable. Any other id returns false, and an
            // object of the wrong type throws ClassCastException in the cast.
            case 207 :
                setTeamViewModel((TeamViewModel) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setTeamViewModel(TeamViewModel TeamViewModel) {
        // Slot 3 now observes the new view model, so its own notifications come back as
        // onFieldChange case 3. A null model registers nothing in that slot.
        updateRegistration(3, TeamViewModel);
        this.mTeamViewModel = TeamViewModel;
        synchronized(this) {
            // Bit 0x8 is part of every section mask, so a new view model makes the pass re-read
            // all of its members and re-register slots 0–2 onto its fields.
            mDirtyFlags |= 0x8L;
        }
        // Notifies observers of this binding that the variable with id 207 changed, then schedules
        // a rebind.
        notifyPropertyChanged(207);
        super.requestRebind();
    }
    public TeamViewModel getTeamViewModel() {
        return mTeamViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean result = false;
        // localFieldId is the slot number passed to updateRegistration: 0 isShowLoading, 1
        // teamNumText, 2 isCaptain, 3 the view model itself.
        switch (localFieldId) {
            case 0 :
                result = onChangeTeamViewModelIsShowLoading((ObservableField<Boolean>) object, fieldId);
                break;
            case 1 :
                result = onChangeTeamViewModelTeamNumText((ObservableField<String>) object, fieldId);
                break;
            case 2 :
                result = onChangeTeamViewModelIsCaptain((ObservableField<Boolean>) object, fieldId);
                break;
            case 3 :
                result = onChangeTeamViewModel((TeamViewModel) object, fieldId);
                break;
        }
        return result;
    }
    private boolean onChangeTeamViewModelIsShowLoading(ObservableField<Boolean> TeamViewModelIsShowLoading, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0, the whole-object notification that an ObservableField sends on set,
            // marks the bit. Any other id returns false and leaves the flags alone.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeTeamViewModelTeamNumText(ObservableField<String> TeamViewModelTeamNumText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeTeamViewModelIsCaptain(ObservableField<Boolean> TeamViewModelIsCaptain, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Only the whole-object notification counts. A notification for a single property id of the
     * view model does not trigger a rebind.
     */
    private boolean onChangeTeamViewModel(TeamViewModel TeamViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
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
        com.lanlalin.common.command.ReplyCommand<java.lang.Boolean> teamViewModelOnCheckCommand2 = null;
        java.lang.Boolean teamViewModelIsShowLoadingGet = null;
        android.databinding.ObservableField<java.lang.String> teamViewModelTeamNumText = null;
        com.lanlalin.common.command.ReplyCommand teamViewModelStartGame = null;
        java.lang.String teamViewModelTeamNumTextGet = null;
        com.lanlalin.common.command.ReplyCommand<java.lang.Boolean> teamViewModelOnCheckCommand = null;
        android.databinding.ObservableField<java.lang.Boolean> teamViewModelIsCaptain = null;
        int teamViewModelIsShowLoadingVmVisibilityGone = 0;
        java.lang.Boolean teamViewModelIsCaptainGet = null;
        boolean teamViewModelIsShowLoadingJavaLangObjectNull = false;
        android.databinding.ObservableField<java.lang.Boolean> teamViewModelIsShowLoading = null;
        com.lanlalin.imchat.ui.fragment.team.TeamViewModel teamViewModel = mTeamViewModel;
        int teamViewModelIsCaptainVmVisibilityGone = 0;
        boolean teamViewModelIsShowLoadingVmGetValue = false;

        // 0x1f covers flags 0–4. If none is set, nothing is read and the apply blocks below also
        // skip, since their masks fall inside it.
        if ((dirtyFlags & 0x1fL) != 0) {

            // The commands are read only when the view model was replaced or everything was
            // invalidated. A change in one observable field leaves the listeners as they are.
            if ((dirtyFlags & 0x18L) != 0) {

                if (teamViewModel != null) {
                    // read teamViewModel.startGame
                    teamViewModelStartGame = teamViewModel.startGame;
                    // read teamViewModel.onCheckCommand2
                    teamViewModelOnCheckCommand2 = teamViewModel.onCheckCommand2;
                    // read teamViewModel.onCheckCommand
                    teamViewModelOnCheckCommand = teamViewModel.onCheckCommand;
                }
            }
            // 0x19 means isShowLoading changed, the view model changed, or a full invalidation.
            if ((dirtyFlags & 0x19L) != 0) {

                        if (teamViewModel != null) {
                            // read teamViewModel.isShowLoading
                            teamViewModelIsShowLoading = teamViewModel.isShowLoading;
                        }
                        // Moves slot 0 onto the current isShowLoading field. If the view model is
                        // null, this registers null and stops observing the old field.
                        updateRegistration(0, teamViewModelIsShowLoading);


                        if (teamViewModelIsShowLoading != null) {
                            // read teamViewModel.isShowLoading.get()
                            teamViewModelIsShowLoadingGet = teamViewModelIsShowLoading.get();
                        }


                        // read android.databinding.DynamicUtil.safeUnbox(teamViewModel.isShowLoading.get())
                        teamViewModelIsShowLoadingVmGetValue = android.databinding.DynamicUtil.safeUnbox(teamViewModelIsShowLoadingGet);
                if((dirtyFlags & 0x19L) != 0) {
                    if(teamViewModelIsShowLoadingVmGetValue) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                        // read android.databinding.DynamicUtil.safeUnbox(teamViewModel.isShowLoading.get()) ? View.VISIBLE : View.GONE
                        teamViewModelIsShowLoadingVmVisibilityGone = (teamViewModelIsShowLoadingVmGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                        if (teamViewModel != null) {
                            // read teamViewModel.teamNumText
                            teamViewModelTeamNumText = teamViewModel.teamNumText;
                        }
                        // Re-registers slot 1 so that later set calls on teamNumText reach
                        // onChangeTeamViewModelTeamNumText.
                        updateRegistration(1, teamViewModelTeamNumText);


                        // A null field leaves the text null, and setText below receives null.
                        if (teamViewModelTeamNumText != null) {
                            // read teamViewModel.teamNumText.get()
                            teamViewModelTeamNumTextGet = teamViewModelTeamNumText.get();
                        }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                        if (teamViewModel != null) {
                            // read teamViewModel.isCaptain
                            teamViewModelIsCaptain = teamViewModel.isCaptain;
                        }
                        // Re-registers slot 2 so that a change in isCaptain marks bit 0x4.
                        updateRegistration(2, teamViewModelIsCaptain);


                        if (teamViewModelIsCaptain != null) {
                            // read teamViewModel.isCaptain.get()
                            teamViewModelIsCaptainGet = teamViewModelIsCaptain.get();
                        }


                        // read android.databinding.DynamicUtil.safeUnbox(teamViewModel.isCaptain.get())
                        teamViewModelIsShowLoadingJavaLangObjectNull = android.databinding.DynamicUtil.safeUnbox(teamViewModelIsCaptainGet);
                if((dirtyFlags & 0x1cL) != 0) {
                    if(teamViewModelIsShowLoadingJavaLangObjectNull) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                        // read android.databinding.DynamicUtil.safeUnbox(teamViewModel.isCaptain.get()) ? View.VISIBLE : View.GONE
                        teamViewModelIsCaptainVmVisibilityGone = (teamViewModelIsShowLoadingJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            }
        }
        // Applies only the sections whose bits are set. For example, a set on teamNumText sets
        // 0x2, which matches 0x1a but not 0x18, 0x1c or 0x19, so only the text is updated.
        if ((dirtyFlags & 0x18L) != 0) {

            CheckBoxBindingAdapters.onCheckedChangeListener(this.cbPartyMember, teamViewModelOnCheckCommand, false);
            CheckBoxBindingAdapters.onCheckedChangeListener(this.cbPartyMember2, teamViewModelOnCheckCommand2, false);
            ViewBindingAdapters.clickCommand(this.mboundView2, teamViewModelStartGame, false);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, teamViewModelTeamNumTextGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // This is the same start button that received the click command above. Its visibility
            // follows isCaptain.
            this.mboundView2.setVisibility(teamViewModelIsCaptainVmVisibilityGone);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The loading container is shown or hidden from isShowLoading, computed in the 0x19
            // section.
            this.mboundView5.setVisibility(teamViewModelIsShowLoadingVmVisibilityGone);
        }
    }

    public static FragmentTeamBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentTeamBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentTeamBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_team, root, attachToRoot, bindingComponent);
    }
    public static FragmentTeamBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentTeamBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the caller must attach the returned root.
        return bind(inflater.inflate(R.layout.fragment_team, null, false), bindingComponent);
    }
    public static FragmentTeamBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentTeamBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root inflated from fragment_team carries this tag. Any other view throws a
        // RuntimeException that includes its tag.
        if (!"layout/fragment_team_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentTeamBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): teamViewModel.isShowLoading
        flag 1 (0x2L): teamViewModel.teamNumText
        flag 2 (0x4L): teamViewModel.isCaptain
        flag 3 (0x8L): teamViewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): android.databinding.DynamicUtil.safeUnbox(teamViewModel.isShowLoading.get()) ? View.VISIBLE : View.GONE
        flag 6 (0x40L): android.databinding.DynamicUtil.safeUnbox(teamViewModel.isShowLoading.get()) ? View.VISIBLE : View.GONE
        flag 7 (0x80L): android.databinding.DynamicUtil.safeUnbox(teamViewModel.isCaptain.get()) ? View.VISIBLE : View.GONE
        flag 8 (0x100L): android.databinding.DynamicUtil.safeUnbox(teamViewModel.isCaptain.get()) ? View.VISIBLE : View.GONE
    flag mapping end*/
}

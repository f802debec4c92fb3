/*
 * Binds one party hall row to the TeamMember held by a PartyHallItemViewModel. The row shows an
 * avatar image, the name with a level icon beside it, a progress text built from rank and score,
 * and the country. Tapping the avatar runs the model's profileCommand, and tapping anywhere on the
 * row runs its joinCommand. Setting the model, or a notification from it, ORs a bit into
 * mDirtyFlags, and executeBindings consumes the bits. Bit 0x1 means a new or wholly changed model,
 * 0x2 a change under field id 304, and 0x4 a full invalidation.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.utils.DisplayResourceUtils;
import com.lanlalin.blockymods.view.fragment.partyhall.PartyHallItemViewModel;
import com.lanlalin.common.binding.adapter.ImageViewBindingAdapters;
import com.lanlalin.common.binding.adapter.ViewBindingAdapters;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.team.teammgr.TeamMember;

public class ItemPartyHallBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The two views listed here have ids but no bound values. Mapping places them at indices 5
        // and 6, and they are exposed as the public imageView and textView12 fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView, 5);
        sViewsWithIds.put(R.id.textView12, 6);
    }

    private final ConstraintLayout mboundView0;
    public final ImageView imageView;
    public final ImageView mboundView1;
    private final AppCompatTextView mboundView2;
    public final LinearLayout textView12;
    public final TextView mboundView3;
    public final TextView mboundView4;
    // variables
    private PartyHallItemViewModel viewModel;

    public ItemPartyHallBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Seven slots: indices 0 to 4 hold bound views and 5 and 6 the id-only views above. Only
        // the bound views have their tags cleared.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.imageView = (ImageView) bindings[5];
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.textView12 = (LinearLayout) bindings[6];
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 lies inside both the 0x7 and 0x5 masks, so the next pass rebinds every image,
            // text and click command.
            mDirtyFlags = 0x4L;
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
        // Only variable id 156 is accepted; other ids return false.
        if (156 == variableId) {
            setViewModel((PartyHallItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(PartyHallItemViewModel ViewModel) {
        // Slot 0 follows the model so its notifications reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((PartyHallItemViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(PartyHallItemViewModel ViewModel, int fieldId) {
        // Id 0 marks 0x1, which rebinds the image, all texts and both click commands. Id 304 marks
        // 0x2, which refreshes the image and texts but leaves both listeners as they were.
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

    @SuppressWarnings("Duplicates")
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are taken and cleared under the lock so changes arriving during the pass get their
        // own pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ReplyCommand viewModelClickCommand = null;
        int viewModelTeamContestScore = 0;
        int viewModelTeamLevel = 0;
        java.lang.String viewModelTeamCountry = null;
        java.lang.String viewModelTeamProgress = null;
        Drawable viewModelTeamLevelIcon = null;
        ReplyCommand viewModelProfileCommand = null;
        java.lang.String viewModelTeamIconUrl = null;
        java.lang.String viewModelTeamName = null;
        int viewModelTeamContestRank = 0;
        PartyHallItemViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x7L) != 0) {

                // read viewModel.team
                TeamMember viewModelTeam = null;
                if (viewModel != null) {
                    viewModelTeam = viewModel.getItem();
                }

                // If the model or its item is null, the url, name and country stay null and rank,
                // level and score stay 0.
                if (viewModelTeam != null) {
                    viewModelTeamIconUrl = viewModelTeam.getAvatar();
                    viewModelTeamContestRank = viewModelTeam.getRank();
                    viewModelTeamName = viewModelTeam.getName();
                    viewModelTeamCountry = viewModelTeam.getCountry();
                    viewModelTeamLevel = viewModelTeam.getLevel();
                    viewModelTeamContestScore = viewModelTeam.getScore();
                }

                // The icon and progress are still computed when there is no team, from level 0,
                // rank 0 and score 0, so the row shows whatever DisplayResourceUtils returns for
                // those values.
                viewModelTeamLevelIcon = DisplayResourceUtils.getTribeLevelIcon(viewModelTeamLevel);
                viewModelTeamProgress = DisplayResourceUtils.getProgressText(viewModelTeamContestRank, viewModelTeamContestScore);

                // read viewModel.joinCommand and viewModel.profileCommand
                if ((dirtyFlags & 0x5L) != 0 && viewModel != null) {
                    viewModelClickCommand = viewModel.joinCommand;
                    viewModelProfileCommand = viewModel.profileCommand;
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The avatar URL goes to loadImage with R.mipmap.ic_head_default in both resource
            // arguments; a null URL from a missing team is passed through as is.
            ImageViewBindingAdapters.loadImage(this.mboundView1, viewModelTeamIconUrl, R.mipmap.ic_head_default, R.mipmap.ic_head_default, false, false, false, false, 0f, (ReplyCommand) null);
            TextViewBindingAdapter.setText(this.mboundView2, viewModelTeamName);
            // The same level icon is set as both the right and the end drawable of the name text.
            TextViewBindingAdapter.setDrawableRight(this.mboundView2, viewModelTeamLevelIcon);
            TextViewBindingAdapter.setDrawableEnd(this.mboundView2, viewModelTeamLevelIcon);
            TextViewBindingAdapter.setText(this.mboundView3, viewModelTeamProgress);
            TextViewBindingAdapter.setText(this.mboundView4, viewModelTeamCountry);
        }
        // Commands reattach only for bits 0x1 or 0x4, so a 304 change (0x2) keeps both listeners.
        // The avatar takes profileCommand while the root row takes joinCommand.
        if ((dirtyFlags & 0x5L) != 0) {
            ViewBindingAdapters.clickCommand(this.mboundView1, viewModelProfileCommand, false);
            ViewBindingAdapters.clickCommand(this.mboundView0, viewModelClickCommand, false);
        }
    }

    public static ItemPartyHallBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects a view whose tag is missing or names another layout.
        if (!"layout/item_party_hall_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemPartyHallBinding(bindingComponent, view);
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}

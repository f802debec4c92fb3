/*
 * Binds one team-position list row: it keeps an observed TeamPositionItemViewModel and, from its
 * TeamPositionInfo item, shows or hides the ivHead image and sets the tvTeamNumber text. Setting
 * the view model or a change it reports only marks bits in mDirtyFlags and asks for a rebind.
 * executeBindings later takes those bits and writes both views in one pass. The static inflate and
 * bind helpers all end in the constructor, which looks up the three views and marks everything
 * dirty so that the first pass always runs.
 */
package com.lanlalin.imchat.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fkbl.sandbox.R;
import com.lanlalin.imchat.entity.TeamPositionInfo;
import com.lanlalin.imchat.ui.fragment.team.TeamPositionItemViewModel;

public class ItemTeamPositionBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;
    public final ImageView ivHead;
    private final RelativeLayout rootLayout;
    private final TextView tvTeamNumber;
    // variables
    private TeamPositionItemViewModel mTeamPositionItemViewModel;
    // runtime
    private long mDirtyFlags = -1;

    public ItemTeamPositionBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // mapBindings looks up three views (index 0 the root RelativeLayout, 1 the image, 2 the
        // text). The layout tags it used to find them are cleared afterwards.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewsWithIds);
        this.ivHead = (ImageView) bindings[1];
        this.ivHead.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvTeamNumber = (TextView) bindings[2];
        this.tvTeamNumber.setTag(null);
        setRootTag(root);
        // Forces the first executeBindings even when no view model is ever set, so views start
        // from the defaults computed there.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 means "rebind everything". Overwriting pending bits loses nothing because
            // executeBindings treats any bit in mask 0x7 the same.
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
            case 206:
                setTeamPositionItemViewModel((TeamPositionItemViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setTeamPositionItemViewModel(TeamPositionItemViewModel TeamPositionItemViewModel) {
        // Registering slot 0 first swaps the change listener from the old view model to the new
        // one before the field is replaced, so later reports arrive through onFieldChange.
        updateRegistration(0, TeamPositionItemViewModel);
        this.mTeamPositionItemViewModel = TeamPositionItemViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id 206 that setVariable accepts.
        notifyPropertyChanged(206);
        super.requestRebind();
    }

    public TeamPositionItemViewModel getTeamPositionItemViewModel() {
        return mTeamPositionItemViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTeamPositionItemViewModel((TeamPositionItemViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTeamPositionItemViewModel(TeamPositionItemViewModel TeamPositionItemViewModel, int fieldId) {
        // Field id 0 reports the whole object changed and 304 one property. Each sets its own bit,
        // but both fall inside mask 0x7 and trigger the same full update.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            case 304: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock. A change arriving during this pass then
        // sets fresh bits and causes another rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int itemImageVISIBLE = 0;
        TeamPositionItemViewModel teamPositionItemViewModel = mTeamPositionItemViewModel;
        TeamPositionInfo teamPositionItemViewModelItem = null;
        boolean itemShowEmptyPosition = false;
        String itemTeamNumber = null;

        if ((dirtyFlags & 0x7L) != 0) {


            // A null view model or null item leaves the defaults: image GONE, text null.
            if (teamPositionItemViewModel != null) {
                // read TeamPositionItemViewModel.item
                teamPositionItemViewModelItem = teamPositionItemViewModel.getItem();
            }


            if (teamPositionItemViewModelItem != null) {
                // read TeamPositionInfo.teamNumber
                itemTeamNumber = teamPositionItemViewModelItem.getTeamNumber();
                // read TeamPositionInfo.showEmptyPosition
                itemShowEmptyPosition = teamPositionItemViewModelItem.isShowEmptyPosition();
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (itemShowEmptyPosition) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }


            // read itemShowEmptyPosition ? View.VISIBLE : View.GONE
            itemImageVISIBLE = itemShowEmptyPosition ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // For example, showEmptyPosition true gives VISIBLE and false gives GONE. The text is
            // passed through as read, including null.
            this.ivHead.setVisibility(itemImageVISIBLE);
            TextViewBindingAdapter.setText(this.tvTeamNumber, itemTeamNumber);
        }
    }

    public static ItemTeamPositionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemTeamPositionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemTeamPositionBinding>inflate(inflater, R.layout.item_team_position, root, attachToRoot, bindingComponent);
    }

    public static ItemTeamPositionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemTeamPositionBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflating with no parent and attachToRoot false yields a detached root that bind can
        // check directly.
        return bind(inflater.inflate(R.layout.item_team_position, null, false), bindingComponent);
    }

    public static ItemTeamPositionBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemTeamPositionBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view inflated from item_team_position carries this layout tag. Any other view, or
        // one with no tag, throws here instead of producing a binding with wrong casts.
        if (!"layout/item_team_position_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemTeamPositionBinding(bindingComponent, view);
    }
}

/*
 * Binds the share screen: a background image, a DataRecyclerView fed from ShareViewModel and a
 * share button, with llReward reachable by id only. A single observable slot tracks the view model
 * and sets bit 0x1. invalidateAll sets bit 0x2, which alone triggers the fixed background image
 * load. executeBindings takes and clears the flags under the lock and reapplies only the matching
 * parts.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.view.fragment.share.ShareViewModel;

public class FragmentShareBinding extends ViewDataBinding {
        private static final ViewDataBinding.IncludedLayouts sIncludes = null;
        private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // llReward has an id but no binding tag, and mapping that id to index 4 is what lets
        // mapBindings place it in the array.
        sViewsWithIds.put(R.id.llReward, 4);
    }
    // views
    private final android.widget.RelativeLayout rlRoot;
    private final android.widget.ImageView ivBackground;
    public final android.widget.LinearLayout llReward;
    private final com.lanlalin.common.widget.rv.datarv.DataRecyclerView rvShare;
    private final android.widget.Button btnShare;
    // variables
    private ShareViewModel viewModel;
    private long mDirtyFlags = -1L;

    public FragmentShareBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observable slot, used by the view model in slot 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        // llReward's tag is not cleared because the view was found by id, not by a binding tag.
        this.llReward = (android.widget.LinearLayout) bindings[4];
        this.rlRoot = (android.widget.RelativeLayout) bindings[0];
        this.rlRoot.setTag(null);
        this.ivBackground = (android.widget.ImageView) bindings[1];
        this.ivBackground.setTag(null);
        this.rvShare = (com.lanlalin.common.widget.rv.datarv.DataRecyclerView) bindings[2];
        this.rvShare.setTag(null);
        this.btnShare = (android.widget.Button) bindings[3];
        this.btnShare.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so the next pass sees 0x2 and reloads the background as
                // well as the model-driven views under mask 0x3.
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 192 :
                setViewModel((com.lanlalin.blockymods.view.fragment.share.ShareViewModel) variable);
                break;
            default :
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(ShareViewModel viewModel) {
        // Slot 0 now watches the new model. A null model releases it, and the next pass binds null
        // list models and a null command.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(192);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChange((com.lanlalin.blockymods.view.fragment.share.ShareViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChange(com.lanlalin.blockymods.view.fragment.share.ShareViewModel object, int fieldId) {
        switch (fieldId) {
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
        com.lanlalin.blockymods.view.fragment.share.ShareViewModel viewModel = this.viewModel;
        com.lanlalin.blockymods.view.fragment.share.ShareRewardListModel viewModelRewardListModel = null;
        com.lanlalin.blockymods.view.fragment.recommend.RecommendGameListLayout viewModelRecommendViewModel = null;
        com.lanlalin.common.command.ReplyCommand viewModelShareCommand = null;

        // 0x3 covers a new model (0x1) and a full refresh (0x2). All three model fields are read
        // together and stay null when there is no model.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    // read viewModel.rewardListModel
                    viewModelRewardListModel = viewModel.rewardListModel;
                    // read viewModel.recommendViewModel
                    viewModelRecommendViewModel = viewModel.recommendViewModel;
                    // read viewModel.shareCommand
                    viewModelShareCommand = viewModel.shareCommand;
                }
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // The image comes from a constant URL, so it is loaded only on a full refresh, not
            // when the model changes.
            com.lanlalin.common.binding.adapter.ImageViewBindingAdapters.loadImage(this.ivBackground, "http://static.cdn.example/images/share/bg_share_page.png", 0, 0, false, false, false, false, 0f, (com.lanlalin.common.command.ReplyCommand)null);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Hands both list models to rvShare with a four-column grid, and binds the share
            // command to btnShare.
            com.lanlalin.common.binding.adapter.DataRecyclerViewBindingAdapters.setDataRecyclerView(this.rvShare, viewModelRecommendViewModel, viewModelRewardListModel, me.tatarka.bindingcollectionadapter.LayoutManagers.grid(4), false, (com.lanlalin.common.command.ReplyCommand)null, false, 0);
            com.lanlalin.common.binding.adapter.ViewBindingAdapters.clickCommand(this.btnShare, viewModelShareCommand, false);
        }
    }
    public static FragmentShareBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root whose tag differs from this layout's tag raises a RuntimeException instead of
        // being bound.
        if (!"layout/fragment_share_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentShareBinding(bindingComponent, view);
    }
}

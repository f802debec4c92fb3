/*
 * Binds the tribe setting guide dialog to a TribeSettingGuideDialog model, switching between two
 * panels and wiring two click commands. The model's showOnStart flag picks the panel: when it is
 * true rlGuide is visible and llBody gone, and when it is false the reverse. ivClose runs
 * openSettingCommand, rlGuide runs goToSettingCommand, and ivAnimation is started on a full
 * invalidation. The model's members are read as plain fields with no observers, so they are read
 * again only after setViewModel (bit 0x1) or invalidateAll (bit 0x2).
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.view.dialog.TribeSettingGuideDialog;

public class TribeSettingGuideDialogBinding extends ViewDataBinding {
    @SuppressWarnings("Unused")
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the title is found by resource id, at slot 5. Slots 0 to 4 are tagged views whose
        // tags the constructor clears.
        sViewsWithIds.put(R.id.tv_title, 5);
    }
    // views
    private final android.widget.ImageView ivAnimation;
    private final android.widget.ImageView ivClose;
    private final android.widget.LinearLayout llBody;
    private final android.widget.RelativeLayout rlGuide;
    private final android.widget.RelativeLayout rlRoot;
    public final android.widget.TextView tvTitle;
    // variables
    private TribeSettingGuideDialog mViewModel;
    // pending rebind flags, all set until the first binding pass
    private long mDirtyFlags = -1L;

    public TribeSettingGuideDialogBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero local slots, because no field of the model is observed.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.ivAnimation = (android.widget.ImageView) bindings[4];
        this.ivAnimation.setTag(null);
        this.ivClose = (android.widget.ImageView) bindings[2];
        this.ivClose.setTag(null);
        this.llBody = (android.widget.LinearLayout) bindings[1];
        this.llBody.setTag(null);
        this.rlGuide = (android.widget.RelativeLayout) bindings[3];
        this.rlGuide.setTag(null);
        this.rlRoot = (android.widget.RelativeLayout) bindings[0];
        this.rlRoot.setTag(null);
        this.tvTitle = (android.widget.TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit that starts the animation, so this happens on creation and
                // on each explicit invalidateAll.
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
        switch(variableId) {
            // 235 is the only variable id handled; any other id returns false.
            case 235 :
                setViewModel((TribeSettingGuideDialog) variable);
                variableSet= true;
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(TribeSettingGuideDialog ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Sets 0x1 but not 0x2, so swapping the model refreshes visibility and handlers
            // without starting the animation again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(235);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so there is nothing to react to here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelIsUser = false;
        com.lanlalin.common.command.ReplyCommand viewModelOpenSettingCommand = null;
        com.lanlalin.common.command.ReplyCommand viewModelSettingCommand = null;
        int viewModelIsUserViewVisibleViewGone = 0;
        int viewModelIsUserViewGoneViewVisible = 0;
        com.lanlalin.blockymods.view.dialog.TribeSettingGuideDialog viewModel = mViewModel;

        // 0x3 covers both a new model and a full invalidation. With a null model, showOnStart
        // stays false and both commands stay null, so llBody shows, rlGuide hides and null
        // commands go to the click adapter.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.openSettingCommand
                    viewModelOpenSettingCommand = viewModel.openSettingCommand;
                    // read viewModel.settingCommand
                    viewModelSettingCommand = viewModel.goToSettingCommand;
                    // read viewModel.isUser
                    viewModelIsUser = viewModel.showOnStart;
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelIsUser) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }
                // read viewModel.isUser ? View.VISIBLE : View.GONE
                viewModelIsUserViewVisibleViewGone = viewModelIsUser ? android.view.View.VISIBLE : android.view.View.GONE;
                // read viewModel.isUser ? View.GONE : View.VISIBLE
                viewModelIsUserViewGoneViewVisible = viewModelIsUser ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: after setViewModel with a model whose showOnStart is true, the mask is 0x1.
            // This block sets llBody to GONE and rlGuide to VISIBLE, while the 0x2 block below is
            // skipped.
            this.llBody.setVisibility(viewModelIsUserViewGoneViewVisible);
            com.lanlalin.common.binding.adapter.ViewBindingAdapters.clickCommand(this.ivClose, viewModelOpenSettingCommand, false);
            this.rlGuide.setVisibility(viewModelIsUserViewVisibleViewGone);
            com.lanlalin.common.binding.adapter.ViewBindingAdapters.clickCommand(this.rlGuide, viewModelSettingCommand, false);
        }
        if ((dirtyFlags & 0x2L) != 0) {
                // The argument is a constant true, so this call depends only on the invalidation
                // bit and never on the model.
                com.lanlalin.common.binding.adapter.ImageViewBindingAdapters.isStartAnim(this.ivAnimation, true);
        }
    }

    public static TribeSettingGuideDialogBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any root not tagged for this layout makes bind throw a RuntimeException.
        if (!"layout/dialog_tribe_setting_guide_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new com.lanlalin.blockymods.databinding.TribeSettingGuideDialogBinding(bindingComponent, view);
    }
}

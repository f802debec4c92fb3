/*
 * Binds the chest reward list dialog layout to a ChestInfoDialog. executeBindings gives the
 * confirm button the model's close command and sets the round image to a banner drawable picked
 * from the model's message string. It also feeds the model's item list and item view model into
 * the recycler view, laid out as a grid. Nothing is observed field by field, so only two bits
 * drive updates: 0x1 when setViewModel replaces the model and 0x2 from invalidateAll. Either bit
 * rebinds all three views. Three layout views are located by resource id and held only as
 * references, while the rest are bound.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.util.SparseIntArray;
import android.view.View;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.campaign.chest.dialog.reward.ChestInfoDialog;
import com.lanlalin.blockymods.utils.DisplayResourceUtils;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.widget.RoundImageView;
import com.lanlalin.common.widget.rv.datarv.DataRecyclerView;

public class ChestRewardListBinding extends ViewDataBinding{

private static final ViewDataBinding.IncludedLayouts sIncludes = null;
private static final SparseIntArray sViewsWithIds;
static
{
    // Maps three layout ids to array slots 4 to 6, so mapBindings can return these views by id.
    // The constructor keeps them as references and does not clear their tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.constraintLayout7, 4);
    sViewsWithIds.put(R.id.constraintLayout6, 5);
    sViewsWithIds.put(R.id.appCompatImageView4, 6);
}
    // views
    public final AppCompatButton confirmButton;
    public final AppCompatImageView rewardImage;
    public final ConstraintLayout contentLayout;
    public final ConstraintLayout headerLayout;
    public final RoundImageView avatarImage;
    private final ConstraintLayout rootLayout;
    private final DataRecyclerView rewardList;
    // variables
    private ChestInfoDialog viewModel;

    /**
     * Zero observable slots, since onFieldChange never handles a field. mapBindings fills seven
     * slots: 0 to 3 are the tagged root, round image, recycler view and button, and 4 to 6 come
     * from the id map.
     */
    public ChestRewardListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.confirmButton = (AppCompatButton) bindings[3];
        this.confirmButton.setTag(null);
        this.rewardImage = (AppCompatImageView) bindings[6];
        this.contentLayout = (ConstraintLayout) bindings[5];
        this.headerLayout = (ConstraintLayout) bindings[4];
        this.avatarImage = (RoundImageView) bindings[1];
        this.avatarImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rewardList = (DataRecyclerView) bindings[2];
        this.rewardList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x2 lies inside the 0x3 mask, so the next pass rebinds the button, the image and the list.
     */
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only id 57 is handled, cast to ChestInfoDialog, so another type under that id throws. Every
     * other id returns false.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (57 == variableId) {
            setViewModel((ChestInfoDialog) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets 0x1 and asks for a rebind. After a null model the next pass binds a null command, the
     * banner for a null name and a null list.
     */
    public void setViewModel(ChestInfoDialog viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    /**
     * Always false: no observable is ever registered here, so no field change can mark this
     * binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Every model field is read in one go whenever either bit is set. With no model the locals
     * stay null, but getChestBannerDrawable is still called with a null name and its result is put
     * on the image.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanlalin.blockymods.campaign.chest.dialog.reward.ChestInfoDialog viewModel =
                this.viewModel;
        com.lanlalin.blockymods.campaign.chest.dialog.reward.ChestRewardItemList
                viewModelRewardListFrentChestRewardListrewardlist = null;
        com.lanlalin.common.command.ReplyCommand viewModelConfirmCommandFrentChestRewardListconfirmButton = null;
        com.lanlalin.blockymods.campaign.chest.dialog.reward.ChestRewardItemViewModel
                viewModelItemViewModel = null;
        android.graphics.drawable.Drawable viewModelImageNameFrentChestRewardListrewardAvatarImageandroidDrawableTransparent = null;
        java.lang.String viewModelImageName = null;

        if ((dirtyFlags & 0x3L) != 0) {

            if (viewModel != null) {
                // read viewModel.itemViewModel
                viewModelItemViewModel = viewModel.viewModel;
                // read viewModel.confirmCommand
                viewModelConfirmCommandFrentChestRewardListconfirmButton = viewModel.closeCommand;
                // read viewModel.imageName
                viewModelImageName = viewModel.message;
                // read viewModel.rewardList
                viewModelRewardListFrentChestRewardListrewardlist = viewModel.itemList;
            }


                // read com.lanlalin.blockymods.utils.DisplayResourceUtils.getChestBannerDrawable(viewModelImageName)
                viewModelImageNameFrentChestRewardListrewardAvatarImageandroidDrawableTransparent = DisplayResourceUtils.getChestBannerDrawable(viewModelImageName);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.lanlalin.common.binding.adapter.ViewBindingAdapters.clickCommand(this.confirmButton, viewModelConfirmCommandFrentChestRewardListconfirmButton, false);
            ImageViewBindingAdapter.setImageDrawable(this.avatarImage, viewModelImageNameFrentChestRewardListrewardAvatarImageandroidDrawableTransparent);
            // The list gets a grid layout manager with a span count of 4, together with the
            // model's item list and item view model. The other arguments are passed as fixed
            // values.
            com.lanlalin.common.binding.adapter.DataRecyclerViewBindingAdapters.setDataRecyclerView(this.rewardList, viewModelRewardListFrentChestRewardListrewardlist, viewModelItemViewModel, me.tatarka.bindingcollectionadapter.LayoutManagers.grid(4), false, (ReplyCommand) null, false, 0);
        }
    }

    /**
     * Refuses any root whose tag is not this layout's tag string, including an untagged root, and
     * reports the tag it found.
     */
    public static ChestRewardListBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/dialog_chest_reward_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ChestRewardListBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}

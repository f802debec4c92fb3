/*
 * Binds one selectable reward cell to an IntegralItemViewModel. The cell shows the reward image, a
 * name text visible only for reward id 0, a background that reflects whether this reward is the
 * selected one, and a click command on the image. Two observables are watched: the item model in
 * slot 1, registered by setItemModel, and its selectedId field in slot 0, registered on each
 * binding pass. A selection change sets only bit 0x1, which repaints the background and leaves the
 * image, text and click handler alone. A new model, a reward change or a full invalidation
 * refreshes everything.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import com.lanlalin.blockymods.campaign.chest.dialog.integral.IntegralItemViewModel;
import com.lanlalin.blockymods.entity.ChestIntegralRewardInfo;
import com.lanlalin.blockymods.utils.DisplayResourceUtils;
import com.lanlalin.common.binding.adapter.ImageViewBindingAdapters;
import com.lanlalin.common.binding.adapter.ViewBindingAdapters;
import com.lanlalin.common.command.ReplyCommand;

public class DialogItemIntegralBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout llRoot;
    public final android.widget.ImageView ivReward;
    private final com.lanlalin.blockymods.view.widget.AutoSizeView viewAutoSize;
    private final android.widget.TextView tvCount;
    // variables
    private IntegralItemViewModel viewModel;

    public DialogItemIntegralBinding(DataBindingComponent bindingComponent, View root) {
        // Two observable slots: 0 for selectedId, 1 for the item model.
        super(bindingComponent, root, 2);
        // Four views: root at 0, auto-size view at 1, image at 2, count text at 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includes, sViewsWithIds);
        this.ivReward = (android.widget.ImageView) bindings[2];
        this.ivReward.setTag(null);
        this.llRoot = (android.widget.LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.viewAutoSize = (com.lanlalin.blockymods.view.widget.AutoSizeView) bindings[1];
        this.viewAutoSize.setTag(null);
        this.tvCount = (android.widget.TextView) bindings[3];
        this.tvCount.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 falls in every mask used in executeBindings, so the first pass fills all
                // four views.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
        
            // This is the only variable id accepted; any other id returns false.
            case 129 :
                setItemModel((IntegralItemViewModel) variable);
                variableSet = true;
            break;
        default:
            variableSet = false;
        }
        return variableSet;
    }

    public void setItemModel(IntegralItemViewModel ItemModel) {
        // Slot 1's listener follows the new model, so its property changes then arrive through
        // onItemModelChanged.
        updateRegistration(1, ItemModel);
        this.viewModel = ItemModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(129);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the selectedId field and slot 1 the model itself; unknown slots return
                // false.
                return onRewardIdChanged((ObservableField<Integer>) object, fieldId);
            case 1 :
                return onItemModelChanged((IntegralItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onRewardIdChanged(ObservableField<Integer> RewardId, int fieldId) {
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
    /**
     * Field id 0 is a whole-model change (0x2); id 304 is the property the mapping below ties to
     * reward (0x4).
     */
    private boolean onItemModelChanged(IntegralItemViewModel ItemModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 304: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
        ChestIntegralRewardInfo reward = null;
        ObservableField<java.lang.Integer> selectedId = null;
        java.lang.Integer selectedIdGet = null;
        int rewardId = 0;
        IntegralItemViewModel itemModel = this.viewModel;
        java.lang.String rewardImgUrl = null;
        java.lang.String rewardName = null;
        Drawable selectedDrawable = null;
        ReplyCommand itemModelSelectCommand = null;
        int rewardIdEq0Alt0Alt8 = 0;

        // Every flag enters here, so reward and selectedId are reread on any change, including a
        // selection-only one, because the background depends on both.
        if ((dirtyFlags & 0xfL) != 0) {

                    if (itemModel != null) {
                        // read itemModel.reward
                        reward = itemModel.getReward();
                        // read itemModel.selectedId
                        selectedId = itemModel.selectedId;
                    }
                    // Re-registered on each pass so slot 0 tracks the current model's selectedId
                    // field; null when no model is set.
                    updateRegistration(0, selectedId);


                    // rewardId stays 0 when there is no reward, which both shows the text and
                    // matches an empty selection in the background test.
                    if (reward != null) {
                        // read itemModel.reward.rewardId
                        rewardId = reward.getRewardId();
                    }
                    if (selectedId != null) {
                        // read itemModel.selectedId.get()
                        selectedIdGet = selectedId.get();
                    }
                // 0xe = model (0x2), reward (0x4) or everything (0x8); a selectedId change alone
                // (0x1) skips the visibility work.
                if ((dirtyFlags & 0xeL) != 0) {

                    // read (itemModel.reward.rewardId) == (0)
                    boolean rewardIdEq0 = rewardId == 0;
                    if ((dirtyFlags & 0xeL) != 0) {
                        if(rewardIdEq0) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }

                    // read (itemModel.reward.rewardId) == (0) ? 0 : 8
                    rewardIdEq0Alt0Alt8 = rewardIdEq0 ? 0 : 8;
                }

                    // read DisplayResourceUtils.getSelectedDrawable(itemModel.reward.rewardId == itemModel.selectedId.get())
                    selectedDrawable = DisplayResourceUtils.getChestRewardBg(rewardId == DynamicUtil.safeUnbox(selectedIdGet));

                    // Name and URL are read only when reward or model may have changed; on a
                    // selection-only pass they stay null but are not applied either, since 0xe
                    // also gates the writes below.
                    if ((dirtyFlags & 0xeL) != 0 && reward != null) {
                        // read itemModel.reward.name
                        rewardName = reward.getName();
                        // read itemModel.reward.imgUrl
                        rewardImgUrl = reward.getImgUrl();
                    }
                    // 0xa = model or everything; selectCommand is a plain field, so a reward
                    // change (0x4) does not reread it.
                    if ((dirtyFlags & 0xaL) != 0 && itemModel != null) {
                        // read itemModel.selectCommand
                        itemModelSelectCommand = itemModel.selectCommand;
                    }
        }
        if ((dirtyFlags & 0xeL) != 0) {

                ImageViewBindingAdapters.loadImage(this.ivReward, rewardImgUrl, 0, 0, false, false, false, false, 0.0f, (ReplyCommand) null);
                TextViewBindingAdapter.setText(this.tvCount, rewardName);
            // Example: rewardId 0 gives 0 (View.VISIBLE) and any other id gives 8 (View.GONE), so
            // the name text shows only for reward id 0.
            this.tvCount.setVisibility(rewardIdEq0Alt0Alt8);
        }
        if ((dirtyFlags & 0xaL) != 0) {

                ViewBindingAdapters.clickCommand(this.ivReward, itemModelSelectCommand, false);
        }
        if ((dirtyFlags & 0xfL) != 0) {

                // Example: selectedId holds 5 and this reward's id is 5, so getChestRewardBg
                // receives true. With selectedId null, safeUnbox gives 0, so a reward with id 0,
                // or no reward at all, also receives true.
                android.databinding.adapters.ViewBindingAdapter.setBackground(this.viewAutoSize, selectedDrawable);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemModel.selectedId
        flag 1 (0x2L): itemModel
        flag 2 (0x4L): itemModel.reward
        flag 3 (0x8L): null
        flag 4 (0x10L): itemModel.reward.rewardId == 0 ? 0 : 8 (false)
        flag 5 (0x20L): itemModel.reward.rewardId == 0 ? 0 : 8 (true)
    flag mapping end*/

    public static DialogItemIntegralBinding bind(View view, DataBindingComponent bindingComponent) {
        // data binding error msg
        if (!"layout/dialog_item_integral_0".equals(view.getTag())) {
            // Thrown when the root does not carry this layout's tag, before any view is mapped.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogItemIntegralBinding(bindingComponent, view);
    }
}

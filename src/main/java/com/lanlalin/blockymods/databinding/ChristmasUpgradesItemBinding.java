/*
 * Binds one upgrade reward entry to a RewardItemViewModel, loading the reward's picture into
 * contentImg and its text into a TextView. Two objects are observed: the ChristmasRewardInfo in
 * slot 0 and the view model in slot 1. Their callbacks set bits in dirtyFlags. When any bit is
 * set, executeBindings re-reads the reward from the view model and rewrites both views.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.campaign.christmas.entity.ChristmasRewardInfo;
import com.lanlalin.blockymods.campaign.christmas.viewmodel.upgrade.RewardItemViewModel;
import com.lanlalin.common.binding.adapter.ImageViewBindingAdapters;

public class ChristmasUpgradesItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView contentImg;
    /**
     * Bit 1 marks a change to the reward info or to view model field 304, bit 2 a new or wholly
     * changed view model, and bit 4 a full invalidation. Mask 7 in executeBindings treats them all
     * alike.
     */
    private long dirtyFlags = -1;
    private final ConstraintLayout mboundView0;
    private final TextView mboundView2;
    public final View view;
    private RewardItemViewModel viewModel;

    static {
        // Index 3 lets mapBindings find view by its id.
        sViewsWithIds.put(R.id.view, 3);
    }

    public ChristmasUpgradesItemBinding(DataBindingComponent bindingComponent, View root) {
        // Two observable slots: 0 for the reward info and 1 for the view model, matching
        // onFieldChange.
        super(bindingComponent, root, 2);
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.contentImg = (ImageView) bindings[1];
        this.contentImg.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        // view is only exposed as a field; executeBindings never writes to it.
        this.view = (View) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeRewardInfo((ChristmasRewardInfo) object, fieldId);
            case 1:
                return onChangeViewModel((RewardItemViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeRewardInfo(ChristmasRewardInfo rewardInfo, int fieldId) {
        // Only field id 0, the whole-object notification, is handled. Changes to single reward
        // properties are reported as not handled and do not refresh the views.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(RewardItemViewModel viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        } else if (fieldId != 304) {
            return false;
        } else {
            // Field 304 of the view model reuses bit 1, the reward-change bit; both lead to the
            // same re-read, since mask 7 covers every bit.
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        boolean z = true;
        // Only variable id 66 is handled; a wrong type for it fails the cast.
        if (66 != i) {
            return false;
        }
        setViewModel((RewardItemViewModel) obj);
        return z;
    }

    public void setViewModel(RewardItemViewModel viewModel) {
        // Slot 1 holds the view model; slot 0 is filled in executeBindings with the reward the
        // model returns.
        updateRegistration(1, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags2;
        synchronized (this) {
            // Taking and clearing the flags under the lock lets a change during binding set new
            // bits for the next pass.
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ChristmasRewardInfo christmasRewardInfo = null;
        RewardItemViewModel viewModel = this.viewModel;
        String picUrl = null;
        String text = null;
        if ((7 & dirtyFlags2) != 0) {
            if (viewModel != null) {
                christmasRewardInfo = viewModel.getRewardInfo();
            }
            // Registering the reward just read keeps slot 0 on the current object, and null
            // unregisters it. With no view model or reward, picUrl and text stay null and are
            // still passed to the views.
            updateRegistration(0, christmasRewardInfo);
            if (christmasRewardInfo != null) {
                picUrl = christmasRewardInfo.getPicUrl();
                text = christmasRewardInfo.getText();
            }
        }
        if ((7 & dirtyFlags2) != 0) {
            ImageViewBindingAdapters.loadImage(this.contentImg, picUrl, 0, 0, false, false, false, false, 0.0f, null);
            TextViewBindingAdapter.setText(this.mboundView2, text);
        }
    }

    public static ChristmasUpgradesItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other tag, including null, throws.
        if ("layout/item_christmas_upgrades_0".equals(view.getTag())) {
            return new ChristmasUpgradesItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}

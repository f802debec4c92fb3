/*
 * Binds one row of reward history: a picture loaded from a URL, a message text and an acceptance
 * time, all taken from the ChristmasRewardHistory the view model supplies. The divider and status
 * image are found by resource id and exposed as public fields, but nothing here sets their
 * content. A single observable slot holds the view model; bit 1 marks a new or wholly changed view
 * model, bit 2 a change with field id 304, and bit 4 a full refresh. Every bit leads to the same
 * pass that refreshes all three bound views.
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
import com.lanlalin.blockymods.campaign.christmas.entity.ChristmasRewardHistory;
import com.lanlalin.blockymods.campaign.christmas.history.RewardHistoryItemViewModel;
import com.lanlalin.common.binding.adapter.ImageViewBindingAdapters;
import com.lanlalin.common.command.ReplyCommand;

public class ItemChristmasHistoryBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps the two id-only views to binding indexes 4 and 5, after the root and the three
        // bound views at 0 to 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView0, 4);
        sViewsWithIds.put(R.id.imageView3, 5);
    }

    public final View divider;
    public final ImageView picImage;
    public final ImageView statusImage;
    private final TextView contentText;
    private final TextView timeText;
    private final ConstraintLayout rootLayout;
    private RewardHistoryItemViewModel mViewModel;
    /**
     * All bits set at first; the constructor's invalidateAll replaces this with 4.
     */
    private long mDirtyFlags = -1L;

    public ItemChristmasHistoryBinding(DataBindingComponent bindingComponent, View root) {
        // One observable slot, slot 0, for the view model.
        super(bindingComponent, root, 1);
        // Six slots: 0 root, 1 picture, 2 message, 3 time, 4 divider and 5 status image; only
        // tagged views get their tag cleared, so 4 and 5 are left as they are.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.picImage = (ImageView) bindings[1];
        this.picImage.setTag((Object) null);
        this.divider = (View) bindings[4];
        this.statusImage = (ImageView) bindings[5];
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.contentText = (TextView) bindings[2];
        this.contentText.setTag((Object) null);
        this.timeText = (TextView) bindings[3];
        this.timeText.setTag((Object) null);

        this.setRootTag(root);

        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 4 is the catch-all bit that mask 7 covers.
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Case 68 falls through into default after setting the flag, so it returns true; other ids
     * return false.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;

        switch (variableId) {
            case 68:
                this.setViewModel((RewardHistoryItemViewModel) variable);
                variableSet = true;
            default:
                return variableSet;
        }
    }

    public void setViewModel(RewardHistoryItemViewModel ViewModel) {
        // Registering slot 0 moves the listener from the old view model to the new one.
        this.updateRegistration(0, ViewModel);

        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(68);
        super.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeViewModel((RewardHistoryItemViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModel(RewardHistoryItemViewModel viewModel, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                }
                return true;
            // Field 304 sets bit 2, which mask 7 also covers, so it redraws the row like a full
            // change.
            case 304:
                synchronized (this) {
                    this.mDirtyFlags |= 2L;
                }
                return true;
            default:
                return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock so changes during the pass are kept for the next
            // one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String acceptTime = null;
        ChristmasRewardHistory rewardHistory = null;
        String picUrl = null;
        String message = null;
        RewardHistoryItemViewModel viewModel = this.mViewModel;

        if ((dirtyFlags & 7L) != 0) {
            if (viewModel != null) {
                rewardHistory = viewModel.getRewardHistory();
            }

            // With no view model or no history entry, all three values stay null.
            if (rewardHistory != null) {
                message = rewardHistory.getText();
                picUrl = rewardHistory.getPicUrl();
                acceptTime = rewardHistory.getAcceptTime();
            }

        }

        if ((dirtyFlags & 7L) != 0) {
            // Loads with every option 0 or false and no command; a null URL is still handed to the
            // loader, and the text views then receive null.
            ImageViewBindingAdapters.loadImage(this.picImage, picUrl, 0, 0, false, false,
                    false, false, 0.0F, (ReplyCommand) null);
            TextViewBindingAdapter.setText(this.contentText, message);
            TextViewBindingAdapter.setText(this.timeText, acceptTime);
        }

    }

    /**
     * Accepts only a root tagged with this layout's marker string; any other tag, including null,
     * throws.
     */
    public static ItemChristmasHistoryBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_christmas_history_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new ItemChristmasHistoryBinding(bindingComponent, view);
        }
    }
}

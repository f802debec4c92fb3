/*
 * Binds the ads-reward dialog layout to an AdsRewardDialog. Data comes from three places on it:
 * the loadingVisible observable, which controls whether countText is shown; signInfo, which
 * supplies the amount text and a gold-or-diamond badge drawable; and two click commands. Bit 0 is
 * set by onFieldChange when loadingVisible notifies, bit 1 by setViewModel and bit 2 by
 * invalidateAll. executeBindings re-registers loadingVisible in observable slot 0 each time it
 * reads it, so replacing the view model moves the listener to the new field. A plain
 * loadingVisible change (flags 1) only touches countText, because the other bindings test mask 6.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.DailySignInfo;
import com.lanlalin.blockymods.utils.DisplayResourceUtils;
import com.lanlalin.blockymods.view.dialog.AdsRewardDialog;
import com.lanlalin.common.binding.adapter.ViewBindingAdapters;
import com.lanlalin.common.command.ReplyCommand;

public class AdsRewardBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private AdsRewardDialog viewModel;
    private long dirtyFlags = -1;
    public final ImageView flashImage;
    public final ConstraintLayout signCard;
    public final ImageView rewardIcon;
    private final TextView countText;
    public final RelativeLayout rootLayout;
    public final TextView amountText;
    public final View divider;
    public final View badgeView;

    static {
        sViewsWithIds.put(R.id.ivFlash, 5);
        sViewsWithIds.put(R.id.ll_reward, 6);
        sViewsWithIds.put(R.id.view15, 7);
    }

    public AdsRewardBinding(DataBindingComponent bindingComponent, View root) {
        // Reserves one observable slot, which updateRegistration(0, ...) fills in executeBindings.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.flashImage = (ImageView) bindings[5];
        this.signCard = (ConstraintLayout) bindings[1];
        this.signCard.setTag(null);
        this.rewardIcon = (ImageView) bindings[6];
        this.countText = (TextView) bindings[4];
        this.countText.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.amountText = (TextView) bindings[2];
        this.amountText.setTag(null);
        this.divider = (View) bindings[7];
        this.badgeView = (View) bindings[3];
        this.badgeView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Value 4 is bit 2, the full-rebind bit that both mask 7 and mask 6 include.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 16 is accepted; other ids return false.
        if (16 != variableId) {
            return false;
        }
        setViewModel((AdsRewardDialog) variable);
        return true;
    }

    public void setViewModel(AdsRewardDialog viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 1 (value 2) makes the next rebind re-read the commands, signInfo and
            // loadingVisible.
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    private boolean onSignedChanged(ObservableField<Boolean> localFieldId, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 marks bit 0 and reports a change; any other fieldId returns false and
            // triggers no rebind.
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 1;
                    return true;
                }
            default:
                return false;
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch runs on the registration slot. Slot 0 is the loadingVisible field registered
        // in executeBindings.
        switch (localFieldId) {
            case 0:
                return onSignedChanged((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    protected void executeBindings() {
        ReplyCommand cancelCommand;
        ReplyCommand watchCommand;
        String quantity;
        int signedVisibility;
        ObservableField<Boolean> loadingVisible = null;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AdsRewardDialog viewModel = this.viewModel;
        Drawable adDrawable;
        // bit 0: loadingVisible changed, bit 1: view model changed
        if ((dirtyFlags & 7) != 0) {
            if (viewModel != null) {
                loadingVisible = viewModel.loadingVisible;
            }
            // Registering again on slot 0 drops the listener on any earlier field. If
            // loadingVisible is null, the slot simply ends up empty.
            updateRegistration(0, loadingVisible);
            // safeUnbox turns a null field or null value into false. With no view model, signed is
            // false and countText becomes invisible.
            boolean signed = DynamicUtil.safeUnbox(loadingVisible != null ? loadingVisible.get() : null);
            if ((dirtyFlags & 7) != 0) {
                if (signed) {
                    dirtyFlags |= 16;
                } else {
                    dirtyFlags |= 8;
                }
            }
            // 0 is View.VISIBLE and 4 is View.INVISIBLE, so a hidden countText still keeps its
            // space in the layout. Example: loadingVisible holds true, so the value is 0 and the
            // text is shown.
            signedVisibility = signed ? 0 : 4;
            // Mask 6 is bits 1 and 2 (view model set or full rebind). A bare field change skips
            // this block, and the nulls set in the else branch are never applied, because the
            // setters below also test mask 6.
            if ((dirtyFlags & 6) != 0) {
                DailySignInfo info;
                if (viewModel != null) {
                    watchCommand = viewModel.watchCommand;
                    cancelCommand = viewModel.cancelCommand;
                    info = viewModel.signInfo;
                } else {
                    info = null;
                    cancelCommand = null;
                    watchCommand = null;
                }
                long quantiti;
                String adType;
                if (info != null) {
                    quantiti = info.getAdAndSignQuantity();
                    adType = info.getAdType();
                } else {
                    adType = null;
                    // With no signInfo, the quantity shows as "0".
                    quantiti = 0;
                }
                quantity = String.valueOf(quantiti);
                // adType is typed String, so a null value reaches the helper as the four-character
                // string "null" rather than as null.
                adDrawable = DisplayResourceUtils.getGoldOrDiamondIcon(String.valueOf(adType));
            } else {
                cancelCommand = null;
                adDrawable = null;
                watchCommand = null;
                quantity = null;
            }
        } else {
            // Reached only when no bit of mask 7 is set; none of the view updates below run in
            // that case.
            signedVisibility = 0;
            quantity = null;
            cancelCommand = null;
            watchCommand = null;
            adDrawable = null;
        }
        if ((dirtyFlags & 6) != 0) {
            ViewBindingAdapters.clickCommand(this.signCard, watchCommand, false);
            // Tapping the root layout runs cancelCommand, while the sign card runs watchCommand.
            ViewBindingAdapters.clickCommand(this.rootLayout, cancelCommand, false);
            TextViewBindingAdapter.setText(this.amountText, quantity);
            // The badge shows the chosen icon as its background rather than as an image source.
            ViewBindingAdapter.setBackground(this.badgeView, adDrawable);
        }
        if ((dirtyFlags & 7) != 0) {
            this.countText.setVisibility(signedVisibility);
        }
    }

    public static AdsRewardBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root view tagged for dialog_ads_reward is accepted; any other tag throws.
        if ("layout/dialog_ads_reward_0".equals(view.getTag())) {
            return new AdsRewardBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}

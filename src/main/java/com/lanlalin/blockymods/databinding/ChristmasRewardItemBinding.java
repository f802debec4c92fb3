/*
 * Binds one level row of the Christmas reward list to a ChristmasItemViewModel. The row shows a
 * free and a paid reward with their pictures, texts, lock and cover overlays, plus a level label
 * and animated borders. Besides the view model, four more objects are observed in their own slots:
 * the paid reward, the freeRewardGot and payRewardGot fields, and the free reward. Each callback
 * sets its own bit in dirtyFlags. executeBindings snapshots those bits and fetches only the values
 * whose masks match. It re-registers listeners on the reward objects it reads, then writes each
 * view group under the same mask used to compute it.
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
import android.widget.TextView;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.campaign.christmas.activity.ChristmasItemViewModel;
import com.lanlalin.blockymods.campaign.christmas.entity.ChristmasAllRewardInfo;
import com.lanlalin.blockymods.campaign.christmas.entity.ChristmasRewardInfo;
import com.lanlalin.blockymods.utils.DisplayResourceUtils;
import com.lanlalin.common.binding.adapter.ImageViewBindingAdapters;
import com.lanlalin.common.binding.adapter.ViewBindingAdapters;
import com.lanlalin.common.command.ReplyCommand;

public class ChristmasRewardItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives view6 and view7 fixed indices 17 and 18, so mapBindings finds them by id.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private ChristmasItemViewModel viewModel;
    /**
     * Bits: 1 means the view model was set or wholly changed, 2 the paid reward wholly changed, 4
     * freeRewardGot changed and 8 payRewardGot changed. 0x10 means the free reward wholly changed
     * and 0x20 view model field 304 changed. 0x40 and 0x80 mark field 331 of the paid and the free
     * reward, and 0x100 a full invalidation.
     */
    private long dirtyFlags = -1;
    public final ConstraintLayout freeRewardLayout;
    public final ImageView payRewardImage;
    public final View freeRewardCover;
    public final View payRewardCover;
    public final ImageView freeRewardImage;
    private final ConstraintLayout mboundView0;
    private final View mboundView1;
    private final TextView mboundView12;
    private final ImageView mboundView14;
    private final View mboundView15;
    private final View mboundView16;
    private final TextView mboundView6;
    private final ImageView mboundView8;
    private final ConstraintLayout mboundView9;
    public final TextView levelText;
    public final ImageView payRewardBorder;
    public final View view6;
    public final View view7;
    public final ImageView freeRewardBorder;

    static {
        sViewsWithIds.put(R.id.view6, 17);
        sViewsWithIds.put(R.id.view7, 18);
    }

    public ChristmasRewardItemBinding(DataBindingComponent bindingComponent, View root) {
        // Five observable slots, local field ids 0 to 4, numbered as onFieldChange dispatches
        // them.
        super(bindingComponent, root, 5);
        Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.freeRewardLayout = (ConstraintLayout) bindings[3];
        this.freeRewardLayout.setTag(null);
        this.payRewardImage = (ImageView) bindings[11];
        this.payRewardImage.setTag(null);
        this.freeRewardCover = (View) bindings[7];
        this.freeRewardCover.setTag(null);
        this.payRewardCover = (View) bindings[13];
        this.payRewardCover.setTag(null);
        this.freeRewardImage = (ImageView) bindings[5];
        this.freeRewardImage.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView12 = (TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView14 = (ImageView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (View) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (View) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (ConstraintLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.levelText = (TextView) bindings[2];
        this.levelText.setTag(null);
        this.payRewardBorder = (ImageView) bindings[10];
        this.payRewardBorder.setTag(null);
        // view6 and view7 are only exposed as fields; executeBindings never writes to them.
        this.view6 = (View) bindings[17];
        this.view7 = (View) bindings[18];
        this.freeRewardBorder = (ImageView) bindings[4];
        this.freeRewardBorder.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x100 is part of every mask tested in executeBindings, and it is the only bit that
            // sets the border GIFs.
            this.dirtyFlags = 256;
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
        // Only variable id 69 is handled; other ids return false, and a wrong type for 69 fails
        // the cast.
        if (69 != i) {
            return false;
        }
        setViewModel((ChristmasItemViewModel) obj);
        return z;
    }

    public void setViewModel(ChristmasItemViewModel viewModel) {
        // Slot 0 follows the view model. Slots 1 to 4 are registered later in executeBindings,
        // once their objects are read from it.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes each callback by slot: 0 view model, 1 paid reward, 2 freeRewardGot, 3
        // payRewardGot, 4 free reward.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((ChristmasItemViewModel) object, fieldId);
            case 1:
                return onChangePayReward((ChristmasRewardInfo) object, fieldId);
            case 2:
                return onChangeShowFreeRewardBorder((ObservableField<Boolean>) object, fieldId);
            case 3:
                return onChangeShowPayRewardBorder((ObservableField<Boolean>) object, fieldId);
            case 4:
                return onChangeFreeReward((ChristmasRewardInfo) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModel(ChristmasItemViewModel viewModel, int fieldId) {
        // Field id 0 is treated like a new view model. Field 304 only sets 0x20, which refreshes
        // the reward-derived views but not the click commands or border visibility.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else if (fieldId != 304) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 0x20;
            }
            return true;
        }
    }

    private boolean onChangePayReward(ChristmasRewardInfo rewardInfo, int fieldId) {
        // A whole change (bit 2) reloads the paid text and picture as well as the status views;
        // field 331 (0x40) refreshes only the status-driven cover and background.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        } else if (fieldId != 331) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 0x40;
            }
            return true;
        }
    }

    private boolean onChangeShowFreeRewardBorder(ObservableField<Boolean> field, int fieldId) {
        // The observable field notifies with id 0; any other id is ignored.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeShowPayRewardBorder(ObservableField<Boolean> field, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeFreeReward(ChristmasRewardInfo rewardInfo, int fieldId) {
        // 0x10 also reloads the free text and picture, while 0x80 refreshes only the status-driven
        // visibility, colour and background.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x10;
            }
            return true;
        } else if (fieldId != 331) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 0x80;
            }
            return true;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags2;
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Defaults set in branches that are skipped are never written to a view, because each
        // write below is guarded by a mask contained in the one that computed its value.
        ReplyCommand payLockClickCommand = null;
        int payCoverVisible = 0;
        ChristmasItemViewModel viewModel = this.viewModel;
        ChristmasAllRewardInfo allRewardInfo = null;
        String payText = null;
        String freeText = null;
        ReplyCommand freeRewardClickCommand = null;
        String payPicUrl = null;
        ChristmasRewardInfo payReward = null;
        String freePicUrl = null;
        int freeBorderVisible;
        Drawable payStatusBackground = null;
        ReplyCommand payRewardClickCommand = null;
        String level = null;
        ReplyCommand freeLockClickCommand = null;
        int levelTextColor;
        int freeClaimedVisible;
        Drawable levelBackground;
        int payBorderVisible;
        int freeUnlockedVisible;
        int freeLockedVisible;
        // 0x1ff is any of bits 1 through 0x100, i.e. any change at all.
        if ((0x1ff & dirtyFlags2) != 0) {
            // Click commands are read only for bit 1 or 0x100 and are written under the same mask
            // at the end.
            if ((0x101 & dirtyFlags2) != 0 && viewModel != null) {
                payLockClickCommand = viewModel.paidBuyCommand;
                freeRewardClickCommand = viewModel.freeRewardCommand;
                payRewardClickCommand = viewModel.paidRewardCommand;
                freeLockClickCommand = viewModel.freeBuyCommand;
            }
            // 0x1f3 is every bit except the two border fields, so a border-only change skips the
            // reward lookups.
            if ((0x1f3 & dirtyFlags2) != 0) {
                if (viewModel != null) {
                    allRewardInfo = viewModel.getAllRewardInfo();
                }
                if ((0x163 & dirtyFlags2) != 0) {
                    if (allRewardInfo != null) {
                        payReward = allRewardInfo.getPayReward();
                    }
                    // Registering on each read moves the slot 1 listener to whatever getPayReward
                    // now returns, or drops it when that is null. Without this, changes to a newly
                    // assigned reward would go unseen.
                    updateRegistration(1, payReward);
                    if ((0x123 & dirtyFlags2) != 0 && payReward != null) {
                        payText = payReward.getText();
                        payPicUrl = payReward.getPicUrl();
                    }
                    // A missing paid reward counts as status 0. Only status 3 shows
                    // payRewardCover; status 2, for example, gives 8 (View.GONE).
                    int payStatus = payReward != null ? payReward.getStatus() : 0;
                    payStatusBackground = DisplayResourceUtils.getChristmasRewardLeftLockIcon(payStatus);
                    boolean payClaimed = payStatus == 3;
                    if ((0x163 & dirtyFlags2) != 0) {
                        if (payClaimed) {
                            dirtyFlags2 |= 0x400;
                        } else {
                            dirtyFlags2 |= 0x200;
                        }
                    }
                    payCoverVisible = payClaimed ? 0 : 8;
                }
                // The level text is refreshed only for bit 1, 0x20 or 0x100; reward changes do not
                // touch it.
                if ((0x121 & dirtyFlags2) != 0 && allRewardInfo != null) {
                    level = allRewardInfo.getStringLevel();
                }
                if ((0x1b1 & dirtyFlags2) != 0) {
                    ChristmasRewardInfo freeReward = allRewardInfo != null ? allRewardInfo.getFreeReward() : null;
                    // Same re-registration as for the paid reward, in slot 4.
                    updateRegistration(4, freeReward);
                    if ((0x131 & dirtyFlags2) != 0 && freeReward != null) {
                        freeText = freeReward.getText();
                        freePicUrl = freeReward.getPicUrl();
                    }
                    // A missing free reward counts as status 0. Status 0 shows only mboundView15
                    // and mboundView16, and status 1 shows none of the status views. Status 2
                    // shows only mboundView1, and status 3 shows mboundView1, freeRewardCover and
                    // mboundView8.
                    int freeStatus = freeReward != null ? freeReward.getStatus() : 0;
                    levelTextColor = DisplayResourceUtils.getChristmasItemNumberTextColor(freeStatus);
                    boolean freeUnlocked = freeStatus >= 2;
                    boolean freeLocked = freeStatus == 0;
                    boolean freeClaimed = freeStatus == 3;
                    levelBackground = DisplayResourceUtils.getChristmasFastUpgradeCountBg(freeStatus);
                    if ((0x1b1 & dirtyFlags2) != 0) {
                        if (freeUnlocked) {
                            dirtyFlags2 |= 0x40000;
                        } else {
                            dirtyFlags2 |= 0x20000;
                        }
                    }
                    if ((0x1b1 & dirtyFlags2) != 0) {
                        if (freeLocked) {
                            dirtyFlags2 |= 0x100000;
                        } else {
                            dirtyFlags2 |= 0x80000;
                        }
                    }
                    if ((0x1b1 & dirtyFlags2) != 0) {
                        if (freeClaimed) {
                            dirtyFlags2 |= 0x1000;
                        } else {
                            dirtyFlags2 |= 0x800;
                        }
                    }
                    freeLockedVisible = freeLocked ? 0 : 8;
                    freeUnlockedVisible = freeUnlocked ? 0 : 8;
                    freeClaimedVisible = freeClaimed ? 0 : 8;
                } else {
                    freeLockedVisible = 0;
                    levelBackground = null;
                    freeUnlockedVisible = 0;
                    levelTextColor = 0;
                    freeClaimedVisible = 0;
                }
            } else {
                freeLockedVisible = 0;
                levelBackground = null;
                freeUnlockedVisible = 0;
                levelTextColor = 0;
                freeClaimedVisible = 0;
            }
            if ((0x105 & dirtyFlags2) != 0) {
                // Observing freeRewardGot in slot 2 means toggling it sets bit 4, which reruns
                // only this block and the freeRewardBorder visibility write.
                ObservableField<Boolean> showFreeRewardBorder = viewModel != null ? viewModel.freeRewardGot : null;
                updateRegistration(2, showFreeRewardBorder);
                // safeUnbox turns a null field or a null value into false, so a missing flag hides
                // the border.
                boolean showFree = DynamicUtil.safeUnbox(showFreeRewardBorder != null ? showFreeRewardBorder.get() : null);
                if ((0x105 & dirtyFlags2) != 0) {
                    if (showFree) {
                        dirtyFlags2 |= 0x10000;
                    } else {
                        dirtyFlags2 |= 0x8000;
                    }
                }
                freeBorderVisible = showFree ? 0 : 8;
            } else {
                freeBorderVisible = 0;
            }
            if ((0x109 & dirtyFlags2) != 0) {
                // Same pattern for payRewardGot in slot 3, driving payRewardBorder through bit 8.
                ObservableField<Boolean> showPayRewardBorder = viewModel != null ? viewModel.payRewardGot : null;
                updateRegistration(3, showPayRewardBorder);
                boolean showPay = DynamicUtil.safeUnbox(showPayRewardBorder != null ? showPayRewardBorder.get() : null);
                if ((0x109 & dirtyFlags2) != 0) {
                    if (showPay) {
                        dirtyFlags2 |= 0x4000;
                    } else {
                        dirtyFlags2 |= 0x2000;
                    }
                }
                payBorderVisible = showPay ? 0 : 8;
            } else {
                payBorderVisible = 0;
            }
        } else {
            payBorderVisible = 0;
            freeBorderVisible = 0;
            levelTextColor = 0;
            freeUnlockedVisible = 0;
            levelBackground = null;
            freeClaimedVisible = 0;
            freeLockedVisible = 0;
        }
        if ((0x101 & dirtyFlags2) != 0) {
            ViewBindingAdapters.clickCommand(this.freeRewardLayout, freeRewardClickCommand, false);
            // mboundView15 and mboundView16 get the free and paid buy commands, but the visibility
            // of both follows the free reward's status below.
            ViewBindingAdapters.clickCommand(this.mboundView15, freeLockClickCommand, false);
            ViewBindingAdapters.clickCommand(this.mboundView16, payLockClickCommand, false);
            ViewBindingAdapters.clickCommand(this.mboundView9, payRewardClickCommand, false);
        }
        if ((0x123 & dirtyFlags2) != 0) {
            ImageViewBindingAdapters.loadImage(this.payRewardImage, payPicUrl, 0, 0, false, false, false, false, 0.0f, null);
            TextViewBindingAdapter.setText(this.mboundView12, payText);
        }
        if ((0x1b1 & dirtyFlags2) != 0) {
            this.freeRewardCover.setVisibility(freeClaimedVisible);
            this.mboundView1.setVisibility(freeUnlockedVisible);
            this.mboundView15.setVisibility(freeLockedVisible);
            this.mboundView16.setVisibility(freeLockedVisible);
            this.mboundView8.setVisibility(freeClaimedVisible);
            ViewBindingAdapter.setBackground(this.levelText, levelBackground);
            this.levelText.setTextColor(levelTextColor);
        }
        if ((0x163 & dirtyFlags2) != 0) {
            this.payRewardCover.setVisibility(payCoverVisible);
            ViewBindingAdapter.setBackground(this.mboundView14, payStatusBackground);
        }
        if ((0x131 & dirtyFlags2) != 0) {
            ImageViewBindingAdapters.loadImage(this.freeRewardImage, freePicUrl, 0, 0, false, false, false, false, 0.0f, null);
            TextViewBindingAdapter.setText(this.mboundView6, freeText);
        }
        if ((0x121 & dirtyFlags2) != 0) {
            TextViewBindingAdapter.setText(this.levelText, level);
        }
        if ((0x109 & dirtyFlags2) != 0) {
            this.payRewardBorder.setVisibility(payBorderVisible);
        }
        // Only a full invalidation (0x100) sets the GIF on both borders, so data changes never
        // reload it; their visibility is written separately.
        if ((0x100 & dirtyFlags2) != 0) {
            ImageViewBindingAdapters.setGif(this.payRewardBorder, R.mipmap.ic_christmas_reward_get_border, null, 0, 0);
            ImageViewBindingAdapters.setGif(this.freeRewardBorder, R.mipmap.ic_christmas_reward_get_border, null, 0, 0);
        }
        if ((0x105 & dirtyFlags2) != 0) {
            this.freeRewardBorder.setVisibility(freeBorderVisible);
        }
    }

    public static ChristmasRewardItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other tag, including null, throws.
        if ("layout/item_christmas_reward_0".equals(view.getTag())) {
            return new ChristmasRewardItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}

/*
 * Binds the chest VIP upgrade dialog layout to a ChestUpdateVipDialog. The dialog shows a before
 * and a now ChestBoxChange side by side, each with an image, a VIP label and a name line, plus a
 * title, a close button and an action button. The title comes from an observable field watched
 * through local slot 0 (bit 0x1). Everything else is recomputed only when setViewModel sets 0x2 or
 * invalidateAll sets 0x4. Inside executeBindings, extra bits from 0x8 to 0x1000 are added to the
 * local copy of the flags to record which branch of each conditional applies, so only the getter
 * whose value will be shown gets called. These branch bits never reach mDirtyFlags.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.View;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.campaign.chest.dialog.ChestUpdateVipDialog;
import com.lanlalin.blockymods.utils.DisplayResourceUtils;

public class ChestUpdateVipBinding extends ViewDataBinding{

private static final ViewDataBinding.IncludedLayouts sIncludes = null;
private static final SparseIntArray sViewsWithIds;
static
{
    // Slots 10 and 11 come from resource ids and are kept as plain references; slots 0 to 9 are
    // tagged and bound.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.constraintLayout3, 10);
    sViewsWithIds.put(R.id.view, 11);
}
    // views
    public final AppCompatButton closeButton;
    public final AppCompatImageView iconImage;
    public final AppCompatImageView rewardImage;
    public final AppCompatTextView titleText;
    public final ConstraintLayout contentLayout;
    private final ConstraintLayout rootLayout;
    private final AppCompatTextView firstVipText;
    private final AppCompatTextView firstNameText;
    private final AppCompatTextView secondVipText;
    private final AppCompatTextView secondNameText;
    private final AppCompatButton actionButton;
    public final View divider;
    // variables
    private ChestUpdateVipDialog viewModel;

    /**
     * One observable slot, for the title field. Twelve slots are mapped; the ten tagged views have
     * their tags cleared, while the id-mapped content layout and divider keep theirs.
     */
    public ChestUpdateVipBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.closeButton = (AppCompatButton) bindings[9];
        this.closeButton.setTag(null);
        this.iconImage = (AppCompatImageView) bindings[2];
        this.iconImage.setTag(null);
        this.rewardImage = (AppCompatImageView) bindings[5];
        this.rewardImage.setTag(null);
        this.titleText = (AppCompatTextView) bindings[1];
        this.titleText.setTag(null);
        this.contentLayout = (ConstraintLayout) bindings[10];
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstVipText = (AppCompatTextView) bindings[3];
        this.firstVipText.setTag(null);
        this.firstNameText = (AppCompatTextView) bindings[4];
        this.firstNameText.setTag(null);
        this.secondVipText = (AppCompatTextView) bindings[6];
        this.secondVipText.setTag(null);
        this.secondNameText = (AppCompatTextView) bindings[7];
        this.secondNameText.setTag(null);
        this.actionButton = (AppCompatButton) bindings[8];
        this.actionButton.setTag(null);
        this.divider = (View) bindings[11];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets 0x4, inside both the 0x6 and 0x7 masks, so every view is rebuilt on the next pass.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
     * Only id 60 is handled, cast to ChestUpdateVipDialog; other ids return false and leave the
     * model unchanged.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            if (60 == variableId) {
                setViewModel((ChestUpdateVipDialog) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    /**
     * Sets 0x2, so the next pass rereads the chest box, both change records, the commands and the
     * title field, and moves the slot 0 listener.
     */
    public void setViewModel(ChestUpdateVipDialog viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    /**
     * Slot 0 holds the title field registered in executeBindings; other slots report no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Property id 0, the whole-object change an ObservableField reports, adds 0x1. That bit
     * matches only the 0x7 mask, so just the title is rebound and the before/now work is skipped.
     */
    private boolean onChangeTitle(ObservableField<String> TitleObservableField, int fieldId) {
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
     * Copies and clears the flags under the lock, then works on the local copy only, which later
     * gains branch bits of its own.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beforeName = null;
        java.lang.String beforeType = null;
        java.lang.String nowVipDay = null;
        com.lanlalin.common.command.ReplyCommand viewModelCancelCommand3 = null;
        java.lang.String viewModelTitleGet = null;
        java.lang.String beforeImgUrl = null;
        boolean firstVipType = false;
        java.lang.String vipBoxVipTextSecondVipText = null;
        java.lang.String vipBoxVipTextFirstVipText = null;
        java.lang.String beforeVipDay = null;
        java.lang.String nowImgUrl = null;
        java.lang.String nowName = null;
        int boxVisible = 0;
        boolean vipBoxTypeNow = false;
        java.lang.String nowType = null;
        int secondVipVisibility = 0;
        int firstVipVisibility = 0;
        java.lang.String vipBoxNameSecondNameText = null;
        ObservableField<java.lang.String> titleText = null;
        com.lanlalin.blockymods.campaign.chest.dialog.ChestUpdateVipDialog viewModel = this.viewModel;
        com.lanlalin.blockymods.entity.ChestBoxChange before = null;
        com.lanlalin.blockymods.entity.ChestOpenBox viewModelChestBox = null;
        java.lang.String vipBoxNameFirstNameText = null;
        com.lanlalin.blockymods.entity.ChestBoxChange now = null;
        int beforeVip = 0;
        com.lanlalin.common.command.ReplyCommand viewModelCloseCommand = null;
        int nowVip = 0;
        if ((dirtyFlags & 0x7L) != 0) {
            // Everything derived from the model is recomputed only for a new model or a full
            // refresh; a title-only pass skips this block.
            if ((dirtyFlags & 0x6L) != 0) {

                // With no model, chestBox, before and now stay null. Below, that leaves the action
                // button visible, both VIP labels gone and both name lines null.
                if (viewModel != null) {
                    // read viewModel.chestBox
                    viewModelChestBox = viewModel.chestBox;
                    // read viewModel.before
                    before = viewModel.before;
                    // read viewModel.now
                    now = viewModel.now;
                    // read viewModel.cancelCommand
                    viewModelCancelCommand3 = viewModel.cancelCommand;
                    // read viewModel.closeCommand
                    viewModelCloseCommand = viewModel.cancelCommand;
                }


                // read viewModel.chestBox.isOpenBox()
                boolean isOpenBox = false;
                // A missing chest box counts as not open.
                if (viewModelChestBox != null) {
                    isOpenBox = viewModelChestBox.isOpenBox();
                }
                if ((dirtyFlags & 0x6L) != 0) {
                    if(isOpenBox) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }

                // Without a before record its type stays null and its vip level 0, so the "vip"
                // test below is false for that side.
                if (before != null) {
                    // read viewModel.before.getType()
                    beforeType = before.getType();
                    // read viewModel.before.getImgUrl()
                    beforeImgUrl = before.getImgUrl();
                    // read viewModel.before.getVip()
                    beforeVip = before.getVip();
                }
                // The now side follows the same rule: a null record yields a null type, vip level
                // 0 and a non-"vip" branch.
                if (now != null) {
                    // read viewModel.now.getType()
                    nowType = now.getType();
                    // read viewModel.now.getImgUrl()
                    nowImgUrl = now.getImgUrl();
                    // read viewModel.now.getVip()
                    nowVip = now.getVip();
                }

                // read !isOpenBox ? View.VISIBLE : View.GONE
                boxVisible = ((isOpenBox) ? (android.view.View.GONE) : (android.view.View.VISIBLE));

                // read beforeType.equals("vip")
                firstVipType = "vip".equals(beforeType);
                // read DisplayResourceUtils.getVipText(beforeVip)
                vipBoxVipTextFirstVipText = ChestUpdateVipDialog.getVipName(beforeVip);
                // read nowType.equals("vip")
                vipBoxTypeNow = "vip".equals(nowType);
                // read DisplayResourceUtils.getVipText(nowVip)
                vipBoxVipTextSecondVipText = ChestUpdateVipDialog.getVipName(nowVip);
                // Records the branch for the before side. 0x40 (with 0x100) is set when its type
                // is "vip", so its vip day is read below; otherwise 0x20 (with 0x80) is set, so
                // its name is read.
                if ((dirtyFlags & 0x6L) != 0) {
                    if(firstVipType) {
                            dirtyFlags |= 0x40L | 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x20L | 0x80L;
                    }
                }
                // The now side works the same way: 0x1000 (with 0x10) selects its vip day, and
                // 0x800 (with 0x8) selects its name.
                if ((dirtyFlags & 0x6L) != 0) {
                    if(vipBoxTypeNow) {
                            dirtyFlags |= 0x10L | 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x8L | 0x800L;
                    }
                }


                // read firstVipType ? View.VISIBLE : View.GONE
                firstVipVisibility = ((firstVipType) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                // read vipBoxTypeNow ? View.VISIBLE : View.GONE
                secondVipVisibility = ((vipBoxTypeNow) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // Within any dirty pass the title field is reread, so a 0x1-only pass still refreshes
            // the title.
            if (viewModel != null) {
                // read viewModel.title
                titleText = viewModel.contentText;
            }
            // Slot 0 follows the current model's field; with no model it is given null and the
            // title text stays null.
            updateRegistration(0, titleText);
            // read viewModel.title.get()
            if (titleText != null) {
                viewModelTitleGet = titleText.get();
            }
        }
        // Each getter here runs only when its branch bit is set and its record exists. Example:
        // before type "vip" and now type "item" set 0x40 and 0x800. Only before.getVipDay and
        // now.getName are called, so the first name line shows a vip day and the second a name.
        if ((dirtyFlags & 0x1000L) != 0 && now != null) {
            // read viewModel.now.getVipDay()
            nowVipDay = now.getVipDay();
        }
        if ((dirtyFlags & 0x40L) != 0 && before != null) {
            // read viewModel.before.getVipDay()
            beforeVipDay = before.getVipDay();
        }
        if ((dirtyFlags & 0x800L) != 0 && now != null) {
            // read viewModel.now.getName()
            nowName = now.getName();
        }
        if ((dirtyFlags & 0x20L) != 0 && before != null) {
            // read viewModel.before.getName()
            beforeName = before.getName();
        }
        // Chooses each name line from the branch value fetched above. The unchosen value was never
        // fetched and stays null, which is harmless because the conditional never picks it.
        if ((dirtyFlags & 0x6L) != 0) {

                // read (nowType.equals("vip")) ? (nowVipDay) : (nowName)
                vipBoxNameSecondNameText = ((vipBoxTypeNow) ? (nowVipDay) : (nowName));
                // read (beforeType.equals("vip")) ? (beforeVipDay) : (beforeName)
                vipBoxNameFirstNameText = ((firstVipType) ? (beforeVipDay) : (beforeName));
        }
        // The before/now views, the action button's visibility and both button commands are
        // refreshed only for a new model or a full refresh.
        if ((dirtyFlags & 0x6L) != 0) {

            com.lanlalin.common.binding.adapter.ViewBindingAdapters.clickCommand(this.closeButton, viewModelCloseCommand, false);
            // Both images load from their records' URL strings through the same adapter with the
            // same fixed arguments; a missing record passes a null URL.
            com.lanlalin.common.binding.adapter.ImageViewBindingAdapters.loadImage(this.iconImage, beforeImgUrl, 0, 0, false, false, false, false, 0.0F, (com.lanlalin.common.command.ReplyCommand) null);
            com.lanlalin.common.binding.adapter.ImageViewBindingAdapters.loadImage(this.rewardImage, nowImgUrl, 0, 0, false, false, false, false, 0.0F, (com.lanlalin.common.command.ReplyCommand) null);
            TextViewBindingAdapter.setText(this.firstVipText, vipBoxVipTextFirstVipText);
            // Each side's VIP label is visible only when that side's type is "vip"; otherwise it
            // is GONE and takes no layout space.
            this.firstVipText.setVisibility(firstVipVisibility);
            TextViewBindingAdapter.setText(this.firstNameText, vipBoxNameFirstNameText);
            TextViewBindingAdapter.setText(this.secondVipText, vipBoxVipTextSecondVipText);
            this.secondVipText.setVisibility(secondVipVisibility);
            TextViewBindingAdapter.setText(this.secondNameText, vipBoxNameSecondNameText);
            // The action button is GONE once the chest box reports open, and VISIBLE when it is
            // closed or missing.
            this.actionButton.setVisibility(boxVisible);
            com.lanlalin.common.binding.adapter.ViewBindingAdapters.clickCommand(this.actionButton, viewModelCancelCommand3, false);
        }
        // The title is refreshed on any bit, including a lone 0x1 from the title field.
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, viewModelTitleGet);
        }
    }

    /**
     * Only a root tagged for this layout is accepted; anything else, untagged included, throws
     * with the found tag in the message.
     */
    public static ChestUpdateVipBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/dialog_chest_update_vip_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ChestUpdateVipBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}

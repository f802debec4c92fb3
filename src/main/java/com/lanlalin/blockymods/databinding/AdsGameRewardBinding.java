/*
 * Binds the game-reward dialog layout to an AdsGameRewardDialog. The constructor maps the inflated
 * views by index. setDialog, or setVariable with id 15, stores the dialog and sets a dirty bit.
 * executeBindings then wires clickButton to the dialog's closeCommand. The bits live in dirtyFlags
 * and are guarded by this object's lock: bit 0 marks a new dialog and bit 1 (value 2, from
 * invalidateAll) marks a full rebind, so mask 3 fires on either.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.view.dialog.AdsGameRewardDialog;
import com.lanlalin.common.binding.adapter.ViewBindingAdapters;
import com.lanlalin.common.command.ReplyCommand;

public class AdsGameRewardBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids of views that have no binding expression to their slots in the bindings array:
     * ivFlash to 2 and ll_reward to 3. The tagged views take slots 0 and 1.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private AdsGameRewardDialog dialog;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 2, so the
     * first rebind still covers every binding.
     */
    private long dirtyFlags = -1;
    public final ImageView flashImage;
    public final LinearLayout rewardLayout;
    private final Button clickButton;
    public final RelativeLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.ivFlash, 2);
        sViewsWithIds.put(R.id.ll_reward, 3);
    }

    public AdsGameRewardBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.flashImage = (ImageView) bindings[2];
        this.rewardLayout = (LinearLayout) bindings[3];
        this.clickButton = (Button) bindings[1];
        // Clears the tag that mapBindings used to locate this view, leaving the button's tag free.
        this.clickButton.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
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
        // Only variable id 15 is accepted. Any other id returns false so the caller can tell this
        // layout has no such variable.
        if (15 != variableId) {
            return false;
        }
        setDialog((AdsGameRewardDialog) variable);
        return true;
    }

    public void setDialog(AdsGameRewardDialog dialog) {
        this.dialog = dialog;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        ReplyCommand replyCommand = null;
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and zeroed inside the lock, so a change made while this rebind
            // runs sets fresh bits for the next pass instead of being wiped out.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AdsGameRewardDialog dialog = this.dialog;
        // If the dialog is null, replyCommand stays null and the button is given a null command.
        if ((dirtyFlags & 3) != 0 && dialog != null) {
            replyCommand = dialog.closeCommand;
        }
        if ((dirtyFlags & 3) != 0) {
            ViewBindingAdapters.clickCommand(this.clickButton, replyCommand, false);
        }
    }

    public static AdsGameRewardBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root view carrying this layout's tag is accepted; any other tag throws a
        // RuntimeException.
        if ("layout/dialog_ads_game_reward_0".equals(view.getTag())) {
            return new AdsGameRewardBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}

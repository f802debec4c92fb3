/*
 * Abstract base for the exchange-dialog layout binding: it holds final references to the layout's
 * buttons, groups, images, text views and plain views, plus the WheelRewardDialog variable they
 * show. A subclass finds the views and passes them to the constructor in the parameter order
 * below. It also implements setDialog to store the dialog and schedule a rebind. Code outside the
 * binding reaches the views through these public fields instead of looking them up by id.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.lanlalin.blockymods.view.dialog.WheelRewardDialog;

public abstract class ExchangeDialogBinding extends ViewDataBinding  {

    @NonNull
    public final android.widget.Button ivCancel;
    @NonNull
    public final android.widget.Button ivClose;
    @NonNull
    public final android.widget.Button ivSubmit;
    /**
     * These are ConstraintLayout Groups, so one setVisibility call on a group shows or hides every
     * view it references; the subclass toggles llMain, llPrompt and llReward this way.
     */
    @NonNull
    public final android.support.constraint.Group llMain;
    @NonNull
    public final android.support.constraint.Group llPrompt;
    @NonNull
    public final android.support.constraint.Group llReward;
    @NonNull
    public final android.widget.ImageView picArrow;
    @NonNull
    public final android.widget.ImageView picExchange;
    @NonNull
    public final android.widget.ImageView picIcon;
    @NonNull
    public final android.widget.ImageView picItem;
    @NonNull
    public final android.widget.ImageView picSingle;
    @NonNull
    public final android.widget.ImageView picSingleDate;
    @NonNull
    public final android.widget.ImageView picSingle2;
    @NonNull
    public final android.widget.TextView tvAmount;
    @NonNull
    public final android.widget.TextView tvCost;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvPromptLevelInfo;
    @NonNull
    public final android.view.View viewBack;
    @NonNull
    public final android.view.View viewBackground;
    /**
     * The bound variable; the subclass stores it in setDialog and reads it on each rebind, and
     * null is allowed.
     */
    protected WheelRewardDialog dialog;

    protected ExchangeDialogBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.Button ivCancel
        , android.widget.Button ivClose
        , android.widget.Button ivSubmit
        , android.support.constraint.Group llMain
        , android.support.constraint.Group llPrompt
        , android.support.constraint.Group llReward
        , android.widget.ImageView picArrow
        , android.widget.ImageView picExchange
        , android.widget.ImageView picIcon
        , android.widget.ImageView picItem
        , android.widget.ImageView picSingle
        , android.widget.ImageView picSingleDate
        , android.widget.ImageView picSingle2
        , android.widget.TextView tvAmount
        , android.widget.TextView tvCost
        , android.widget.TextView tvName
        , android.widget.TextView tvPromptLevelInfo
        , android.view.View viewBack
        , android.view.View viewBackground
        ) {
        // localFieldCount is the number of observable slots the subclass may register listeners
        // in; the remaining arguments are stored one-to-one in the matching fields.
        super(bindingComponent, root, localFieldCount);
        this.ivCancel = ivCancel;
        this.ivClose = ivClose;
        this.ivSubmit = ivSubmit;
        this.llMain = llMain;
        this.llPrompt = llPrompt;
        this.llReward = llReward;
        this.picArrow = picArrow;
        this.picExchange = picExchange;
        this.picIcon = picIcon;
        this.picItem = picItem;
        this.picSingle = picSingle;
        this.picSingleDate = picSingleDate;
        this.picSingle2 = picSingle2;
        this.tvAmount = tvAmount;
        this.tvCost = tvCost;
        this.tvName = tvName;
        this.tvPromptLevelInfo = tvPromptLevelInfo;
        this.viewBack = viewBack;
        this.viewBackground = viewBackground;
    }
    /**
     * Implementations store the dialog and request a rebind, so the views update on the next pass
     * rather than inside this call.
     */
    public abstract void setDialog(@Nullable WheelRewardDialog dialog);
}

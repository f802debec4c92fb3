/*
 * Base for the common two-button dialog binding, which holds its six views and the
 * ExchangeConfirmDialog view model. A concrete subclass fills the views through the constructor
 * and implements setViewModel to store the model and schedule a rebind.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lanlalin.blockymods.view.dialog.ExchangeConfirmDialog;

public abstract class BaseCommonDialogBinding extends ViewDataBinding {
    @NonNull
    public final Button btnLeft;
    @NonNull
    public final Button btnRight;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvMessage;
    @NonNull
    public final View viewBottom;
    @NonNull
    public final View viewTop;
    // variables
    protected ExchangeConfirmDialog mViewModel;

    /**
     * The views arrive already resolved, so a subclass must look them up before calling this
     * constructor.
     */
    protected BaseCommonDialogBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, Button btnLeft, Button btnRight, TextView tvTitle, TextView tvMessage, View viewTop, View viewBottom) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLeft = btnLeft;
        this.btnRight = btnRight;
        this.tvTitle = tvTitle;
        this.tvMessage = tvMessage;
        this.viewTop = viewTop;
        this.viewBottom = viewBottom;
    }

    /**
     * Each implementation decides which dirty bit a new model sets and how a rebind is requested.
     */
    public abstract void setViewModel(@Nullable ExchangeConfirmDialog ViewModel);
}

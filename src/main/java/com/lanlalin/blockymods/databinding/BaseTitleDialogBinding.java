/*
 * Base for bindings of a title-style dialog layout. It holds the four bound views, which a
 * subclass constructor hands over, and a protected view model slot that subclasses fill through
 * setViewModel.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.lanlalin.blockymods.view.dialog.WheelDescriptionDialog;

public abstract class BaseTitleDialogBinding extends ViewDataBinding {
    // views
    public final android.widget.ImageView ivIcon;
    public final android.widget.TextView tvDescription;
    public final android.widget.TextView tvTitle;
    public final View viewBackground;
    // variables
    protected WheelDescriptionDialog mViewModel;

    protected BaseTitleDialogBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.ImageView ivIcon
        , android.widget.TextView tvDescription
        , android.widget.TextView tvTitle
        , View viewBackground
        ) {
        super(bindingComponent, root, localFieldCount);
        this.ivIcon = ivIcon;
        this.tvDescription = tvDescription;
        this.tvTitle = tvTitle;
        this.viewBackground = viewBackground;
    }
    /**
     * Implementations store the model, mark it dirty and request a rebind, as TitleDialogBinding
     * does.
     */
    public abstract void setViewModel(WheelDescriptionDialog ViewModel);
}

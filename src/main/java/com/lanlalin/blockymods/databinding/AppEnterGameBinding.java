/*
 * Maps the enter-game dialog layout, holding the root layout and loadingImage, found by the
 * ivLoading id. It accepts an EnterMiniGameViewModel through variable id 85. setViewModel only
 * stores the reference: it sets no dirty bit and registers no listener. executeBindings only
 * clears the flags, so no view is updated from the view model. The one observable slot is
 * dispatched by onFieldChange to onLoadingFlagChanged, which sets bit 0 for fieldId 0.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.view.dialog.EnterMiniGameDialog.EnterMiniGameViewModel;

public class AppEnterGameBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private EnterMiniGameViewModel viewModel;
    private long dirtyFlags = -1;
    public final ImageView loadingImage;
    private final ConstraintLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.ivLoading, 1);
    }

    public AppEnterGameBinding(DataBindingComponent bindingComponent, View root) {
        // Reserves one observable slot, the one onFieldChange handles as slot 0.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.loadingImage = (ImageView) bindings[1];
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Value 2 is bit 1. Because executeBindings resets the flags to 0, hasPendingBindings
            // turns false after the first rebind.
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
        // Only variable id 85 is accepted; other ids return false.
        if (85 != variableId) {
            return false;
        }
        setViewModel((EnterMiniGameViewModel) variable);
        return true;
    }

    public void setViewModel(EnterMiniGameViewModel viewModel) {
        // Only the field is assigned; no rebind is requested and no flag is changed.
        this.viewModel = viewModel;
    }

    private boolean onLoadingFlagChanged(EnterMiniGameViewModel localFieldId, int fieldId) {
        switch (fieldId) {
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
        switch (localFieldId) {
            case 0:
                // Slot 0 casts the notifying object to the view model type, and only fieldId 0
                // marks bit 0.
                return onLoadingFlagChanged((EnterMiniGameViewModel) object, fieldId);
            default:
                return false;
        }
    }

    protected void executeBindings() {
        synchronized (this) {
            // The flags are cleared under the lock, so whatever bits were set, a rebind leaves
            // nothing pending.
            this.dirtyFlags = 0;
        }
    }

    public static AppEnterGameBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root view tagged for dialog_app_enter_game is accepted; any other tag throws a
        // RuntimeException.
        if ("layout/dialog_app_enter_game_0".equals(view.getTag())) {
            return new AppEnterGameBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}

/*
 * Binds the account screen layout to an AccountViewModel and sets the view model's closeCommand as
 * the click handler of the layout's image button. Setting or changing the view model sets bit 0x1
 * in dirtyFlags, and invalidateAll sets bit 0x2. After requestRebind, the base class runs
 * executeBindings, which reads and clears those bits before rebinding the button.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.view.activity.account.AccountViewModel;
import com.lanlalin.common.binding.adapter.ViewBindingAdapters;
import com.lanlalin.common.command.ReplyCommand;

public class ActivityAccountBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the flAccount view id to slot 2 of the array mapBindings returns, which is how
     * accountFrame is found; slots 0 and 1 come from tagged views.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.flAccount, 2);
    }

    public final FrameLayout accountFrame;
    private final RelativeLayout rootLayout;
    private final ImageButton clickButton;
    private AccountViewModel viewModel;
    private long dirtyFlags = -1;

    public ActivityAccountBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observed-object slot, used as local field id 0 for the view model.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.accountFrame = (FrameLayout) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.clickButton = (ImageButton) bindings[1];
        this.clickButton.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass, which overwrites the initial -1 with 0x2; until a view
        // model is set, that pass binds a null command.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Only variable id 6 is handled; any other id returns false, so the caller knows this
            // layout has no such variable.
            case 6:
                setViewModel((AccountViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(AccountViewModel viewModel) {
        // Moves the change listener to the new view model, so its later notifications reach
        // onFieldChange with local id 0.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onViewModelChanged((AccountViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Only field id 0 marks the view model dirty, and returning true lets the base class schedule
     * a rebind; other field ids return false and change nothing.
     */
    private boolean onViewModelChanged(AccountViewModel viewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long localDirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing the flags under the lock means a change that arrives during
            // this pass sets fresh bits and brings another pass instead of being lost.
            localDirtyFlags = dirtyFlags;
            dirtyFlags = 0;
        }
        ReplyCommand clickCommand1 = null;
        AccountViewModel viewModel = this.viewModel;

        // Mask 0x3 covers both the view model bit 0x1 and the full-invalidation bit 0x2; with a
        // null view model the button gets a null command.
        if ((localDirtyFlags & 0x3) != 0) {

            if (viewModel != null) {
                // read viewModel.closeCommand
                clickCommand1 = viewModel.closeCommand;
            }
        }
        if ((localDirtyFlags & 0x3) != 0) {

            ViewBindingAdapters.clickCommand(this.clickButton, clickCommand1, false);
        }
    }

    /**
     * Accepts only a view tagged for the activity_account layout and throws on any other tag,
     * including a missing one.
     */
    public static ActivityAccountBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_account_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAccountBinding(bindingComponent, view);
    }
}

/*
 * Binds the game screen's tab group to a GameViewModel, forwarding checked-tab changes of rgTabs
 * to the view model's checkedChangeCommand. setViewModel sets bit 0x1 and requests a rebind;
 * invalidateAll sets bit 0x2. executeBindings re-attaches the listener whenever either bit is set.
 * The view model is the only observed object, in slot 0. flGame and the two radio buttons are
 * found by resource id and exposed as public fields.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.view.fragment.game.GameViewModel;
import com.lanlalin.common.binding.adapter.RadioGroupBindingAdapters;
import com.lanlalin.common.command.ReplyCommand;

public class GameFragmentBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    // views
    private final LinearLayout llContent;
    public final FrameLayout flGame;
    private final RadioGroup rgTabs;
    public final RadioButton rbCategory;
    public final RadioButton rbRecommend;
    // variables
    private GameViewModel viewModel;

    public GameFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // One observable slot, for the view model.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        // flGame, rbCategory and rbRecommend are located by id through sViewsWithIds, so their
        // tags are left unchanged; only the root and the radio group have their tags cleared.
        this.flGame = (FrameLayout) bindings[4];
        this.llContent = (LinearLayout) bindings[0];
        this.llContent.setTag(null);
        this.rgTabs = (RadioGroup) bindings[1];
        this.rgTabs.setTag(null);
        this.rbCategory = (RadioButton) bindings[3];
        this.rbRecommend = (RadioButton) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is within the 0x3 mask, so this forces the listener to be reapplied.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = false;
        switch(variableId) {
                // The only variable id handled; any other returns false.
                case 107 :
                    setViewModel((GameViewModel) variable);
                    return true;
        }
        return variableSet;
    }

    public void setViewModel(GameViewModel viewModel) {
        // Registers the view model in slot 0, so its notifications reach onViewModelChanged.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(107);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((GameViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChanged(GameViewModel viewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Field id 0 marks the view model dirty; any other field id changes
                        // nothing, since no other property of it is bound here.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change during the pass sets new bits and
            // triggers another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ReplyCommand<RadioGroupBindingAdapters.CheckedDataWrapper> checkedChangeCommand = null;
        GameViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.checkedChangeCommand
                    checkedChangeCommand = viewModel.checkedChangeCommand;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // With no view model, the command is null and is still passed to the adapter.
            RadioGroupBindingAdapters.onCheckedChangeListener(this.rgTabs, (ReplyCommand<RadioGroupBindingAdapters.CheckedDataWrapper>)checkedChangeCommand, 0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public static GameFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects a view whose root tag doesn't match this layout, throwing with the tag that was
        // found.
        if (!"layout/fragment_game_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GameFragmentBinding(bindingComponent, view);
    }
    static {
        // Maps each id-only view to the slot index the constructor reads from the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rbRecommend, 2);
        sViewsWithIds.put(R.id.rbCategory, 3);
        sViewsWithIds.put(R.id.flGame, 4);
    }
}

/*
 * Binds a task page of seven views to one TribeTaskPageViewModel. The model's currencyCost,
 * remainSeconds, roundText, currencyType and loading observables drive two texts and two images.
 * Its plain itemLayout, taskList and refreshCommand fields drive a click command and a list.
 * Listeners on each observable and on the model set bits in mDirtyFlags, and requestRebind
 * schedules executeBindings. executeBindings re-reads only the values whose bits are set and
 * pushes them to the matching views. Until setTribeTaskViewModel (or setVariable with id 243)
 * supplies a model, every value bound is null, 0 or false.
 */
package com.lanlalin.blockymods.databinding;

import android.support.v4.content.ContextCompat;
import android.view.View;

import com.lanlalin.blockymods.R;
import com.lanlalin.common.binding.adapter.ImageViewBindingAdapters;
import com.lanlalin.common.binding.adapter.ViewBindingAdapters;
import com.lanlalin.common.command.ReplyCommand;

/**
 * Dirty bits used throughout: 0x1 currencyCost, 0x2 remainSeconds, 0x4 roundText, 0x8
 * currencyType, 0x10 loading, 0x20 the view model, 0x40 full invalidation; each observable's bit
 * is 1 << its registration slot, e.g. slot 3 gives 0x8.
 */
public class TribeTaskPageBinding extends android.databinding.ViewDataBinding  {

    /**
     * Both null: there are no included layouts and no views looked up by id, so mapBindings finds
     * all seven views through their binding tags.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final android.widget.LinearLayout taskLayout;
    private final android.widget.LinearLayout contentLayout;
    private final android.widget.ImageView statusImage;
    private final android.widget.ImageView currencyImage;
    /**
     * Shows remainSeconds as a decimal string.
     */
    private final android.widget.TextView countText;
    /**
     * Its text comes from currencyCost, and it is hidden when currencyType is exactly 1.
     */
    public final android.widget.TextView titleText;
    private final com.lanlalin.common.widget.rv.datarv.DataRecyclerView taskList;
    // variables
    private com.lanlalin.blockymods.view.fragment.tribetask.TribeTaskPageViewModel tribeTaskViewModel;

    public TribeTaskPageBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // 6 is the number of observable slots, matching registration ids 0 to 5 in
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 6);
        // Collects the 7 tagged views into an array by binding index; the casts below must match
        // the layout's view types or construction throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.taskLayout = (android.widget.LinearLayout) bindings[2];
        this.taskLayout.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.statusImage = (android.widget.ImageView) bindings[3];
        this.statusImage.setTag(null);
        this.currencyImage = (android.widget.ImageView) bindings[4];
        this.currencyImage.setTag(null);
        this.countText = (android.widget.TextView) bindings[5];
        this.countText.setTag(null);
        this.taskList = (com.lanlalin.common.widget.rv.datarv.DataRecyclerView) bindings[6];
        this.taskList.setTag(null);
        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);
        setRootTag(root);
        // Schedules the first full bind; with no model yet, both texts show "0" and the gold
        // drawable is chosen.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x40 is in every mask executeBindings checks, so this
                // bit alone forces every value to be re-read and re-registered.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including one from a change whose scheduled pass has not run
            // yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            switch (variableId) {
                // 243 is the only id accepted; a value of another type under it throws
                // ClassCastException, and any other id returns false without touching state.
                case 243 :
                    setTribeTaskViewModel((com.lanlalin.blockymods.view.fragment.tribetask.TribeTaskPageViewModel) variable);
                    return true;
                default:
                    variableSet = false;
                    break;
            }
            return variableSet;
    }

    public void setTribeTaskViewModel(com.lanlalin.blockymods.view.fragment.tribetask.TribeTaskPageViewModel tribeTaskViewModel) {
        // Moves slot 5's listener from the previous model to this one, or drops it for null, so a
        // replaced model no longer marks this binding dirty.
        updateRegistration(5, tribeTaskViewModel);
        this.tribeTaskViewModel = tribeTaskViewModel;
        synchronized(this) {
            // 0x20 is in every read mask, so a new model re-reads all its fields and re-registers
            // slots 0 to 4 against its observables.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(243);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTaskCountChange((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onProgressChange((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onTitleChange((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onCurrencyChange((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 4 :
                return onAnimatingChange((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onTribeTaskViewModelChange((com.lanlalin.blockymods.view.fragment.tribetask.TribeTaskPageViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0 holds currencyCost; only a change reported with field id 0 marks it, other field ids
     * are ignored.
     */
    private boolean onTaskCountChange(android.databinding.ObservableField<java.lang.Integer> ObservableField, int fieldId) {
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
     * Slot 1 holds remainSeconds; 0x2 re-runs only the countText read and write.
     */
    private boolean onProgressChange(android.databinding.ObservableField<java.lang.Integer> ObservableField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onTitleChange(android.databinding.ObservableField<java.lang.String> ObservableField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 3 holds currencyType; 0x8 re-picks the currency drawable and titleText's visibility.
     */
    private boolean onCurrencyChange(android.databinding.ObservableField<java.lang.Integer> ObservableField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 4 holds loading; it shares the 0x74 block with roundText, so a change to either
     * re-reads both.
     */
    private boolean onAnimatingChange(android.databinding.ObservableField<java.lang.Boolean> ObservableField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * The model reporting a change itself re-reads every field, including itemLayout, taskList and
     * refreshCommand, which have no listener of their own.
     */
    private boolean onTribeTaskViewModelChange(com.lanlalin.blockymods.view.fragment.tribetask.TribeTaskPageViewModel TribeTaskViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change arriving while views are written sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String tribeTaskViewModelTitleGet = null;
        android.databinding.ObservableField<java.lang.String> tribeTaskViewModelTitle = null;
        android.databinding.ObservableField<java.lang.Boolean> tribeTaskViewModelAnimating = null;
        java.lang.Boolean tribeTaskViewModelAnimatingGet = null;
        boolean tribeTaskViewModelAnimatingGetBoolean0 = false;
        java.lang.String tribeTaskViewModelTaskCountGetInt0Empty = null;
        java.lang.Integer tribeTaskViewModelProgressGet = null;
        int tribeTaskViewModelProgressInt0 = 0;
        ReplyCommand tribeTaskViewModelRefreshCommand = null;
        android.databinding.ObservableField<java.lang.Integer> tribeTaskViewModelCurrencyType = null;
        int tribeTaskViewModelTaskCountGetInt0 = 0;
        android.databinding.ObservableField<java.lang.Integer> tribeTaskViewModelTaskCount = null;
        android.graphics.drawable.Drawable tribeTaskViewModelCurrencyTypeGet1AndroidDatabind = null;
        java.lang.String tribeTaskViewModelProgressInt0Empty = null;
        com.lanlalin.blockymods.view.fragment.tribetask.TribeTaskListLayout tribeTaskViewModelTaskLayout = null;
        android.databinding.ObservableField<java.lang.Integer> tribeTaskViewModelProgress = null;
        java.lang.Integer tribeTaskViewModelTaskCountGet = null;
        com.lanlalin.blockymods.view.fragment.tribetask.TribeTaskPageViewModel tribeTaskViewModel = this.tribeTaskViewModel;
        int tribeTaskViewModelCurrencyTypeInt1Boolean0ViewGONEViewVISIBLE = 0;
        com.lanlalin.blockymods.view.fragment.tribetask.TribeTaskListModel tribeTaskViewModelTaskList = null;
        java.lang.Integer tribeTaskViewModelCurrencyTypeGet = null;
        int tribeTaskViewModelCurrencyTypeInt1 = 0;
        boolean tribeTaskViewModelCurrencyTypeInt1Boolean0 = false;

        // 0x7f covers all seven bits; the extra bits set further down lie outside it.
        if ((dirtyFlags & 0x7fL) != 0) {
            // 0x61 is currencyCost, the model and invalidation; e.g. a change to remainSeconds
            // alone (0x2) skips this block.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (tribeTaskViewModel != null) {
                        // read tribeTaskViewModel.taskCount
                        tribeTaskViewModelTaskCount = tribeTaskViewModel.currencyCost;
                    }
                    // Runs even with a null field, which clears any listener slot 0 still holds
                    // from an earlier model.
                    updateRegistration(0, tribeTaskViewModelTaskCount);


                    if (tribeTaskViewModelTaskCount != null) {
                        // read tribeTaskViewModel.taskCount.get()
                        tribeTaskViewModelTaskCountGet = tribeTaskViewModelTaskCount.get();
                    }


                    // read DynamicUtil.safeUnbox(tribeTaskViewModel.taskCount.get())
                    tribeTaskViewModelTaskCountGetInt0 = android.databinding.DynamicUtil.safeUnbox(tribeTaskViewModelTaskCountGet);
                    // read String.valueOf(DynamicUtil.safeUnbox(tribeTaskViewModel.taskCount.get()))
                    tribeTaskViewModelTaskCountGetInt0Empty = String.valueOf(tribeTaskViewModelTaskCountGetInt0);
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (tribeTaskViewModel != null) {
                        // read tribeTaskViewModel.progress
                        tribeTaskViewModelProgress = tribeTaskViewModel.remainSeconds;
                    }
                    updateRegistration(1, tribeTaskViewModelProgress);


                    if (tribeTaskViewModelProgress != null) {
                        // read tribeTaskViewModel.progress.get()
                        tribeTaskViewModelProgressGet = tribeTaskViewModelProgress.get();
                    }


                    // read DynamicUtil.safeUnbox(tribeTaskViewModel.progress.get())
                    tribeTaskViewModelProgressInt0 = android.databinding.DynamicUtil.safeUnbox(tribeTaskViewModelProgressGet);
                    // read String.valueOf(DynamicUtil.safeUnbox(tribeTaskViewModel.progress.get()))
                    tribeTaskViewModelProgressInt0Empty = String.valueOf(tribeTaskViewModelProgressInt0);
            }
            // These plain fields have no listener, so reassigning them on the model is seen only
            // after the model notifies or the binding is invalidated.
            if ((dirtyFlags & 0x60L) != 0) {

                    if (tribeTaskViewModel != null) {
                        // read tribeTaskViewModel.taskLayout
                        tribeTaskViewModelTaskLayout = tribeTaskViewModel.itemLayout;
                        // read tribeTaskViewModel.taskList
                        tribeTaskViewModelTaskList = tribeTaskViewModel.taskList;
                        // read tribeTaskViewModel.refreshCommand
                        tribeTaskViewModelRefreshCommand = tribeTaskViewModel.refreshCommand;
                    }
            }
            if ((dirtyFlags & 0x74L) != 0) {

                    if (tribeTaskViewModel != null) {
                        // read tribeTaskViewModel.title
                        tribeTaskViewModelTitle = tribeTaskViewModel.roundText;
                        // read tribeTaskViewModel.animating
                        tribeTaskViewModelAnimating = tribeTaskViewModel.loading;
                    }
                    updateRegistration(2, tribeTaskViewModelTitle);
                    updateRegistration(4, tribeTaskViewModelAnimating);


                    if (tribeTaskViewModelTitle != null) {
                        // read tribeTaskViewModel.title.get()
                        tribeTaskViewModelTitleGet = tribeTaskViewModelTitle.get();
                    }
                    if (tribeTaskViewModelAnimating != null) {
                        // read tribeTaskViewModel.animating.get()
                        tribeTaskViewModelAnimatingGet = tribeTaskViewModelAnimating.get();
                    }


                    // read DynamicUtil.safeUnbox(tribeTaskViewModel.animating.get())
                    tribeTaskViewModelAnimatingGetBoolean0 = android.databinding.DynamicUtil.safeUnbox(tribeTaskViewModelAnimatingGet);
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (tribeTaskViewModel != null) {
                        // read tribeTaskViewModel.currencyType
                        tribeTaskViewModelCurrencyType = tribeTaskViewModel.currencyType;
                    }
                    updateRegistration(3, tribeTaskViewModelCurrencyType);


                    if (tribeTaskViewModelCurrencyType != null) {
                        // read tribeTaskViewModel.currencyType.get()
                        tribeTaskViewModelCurrencyTypeGet = tribeTaskViewModelCurrencyType.get();
                    }


                    // read DynamicUtil.safeUnbox(tribeTaskViewModel.currencyType.get())
                    tribeTaskViewModelCurrencyTypeInt1 = android.databinding.DynamicUtil.safeUnbox(tribeTaskViewModelCurrencyTypeGet);
                    // read DynamicUtil.safeUnbox(tribeTaskViewModel.currencyType.get()) == 1
                    tribeTaskViewModelCurrencyTypeInt1Boolean0 = (tribeTaskViewModelCurrencyTypeInt1) == (1);
                if((dirtyFlags & 0x68L) != 0) {
                    if(tribeTaskViewModelCurrencyTypeInt1Boolean0) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read DynamicUtil.safeUnbox(tribeTaskViewModel.currencyType.get()) == 1 ? View.GONE : View.VISIBLE
                    tribeTaskViewModelCurrencyTypeInt1Boolean0ViewGONEViewVISIBLE = tribeTaskViewModelCurrencyTypeInt1Boolean0 ? View.GONE : View.VISIBLE;
                    // read DynamicUtil.safeUnbox(tribeTaskViewModel.currencyType.get()) == 1 ? ContextCompat.getDrawable(getRoot().getContext(), R.mipmap.ic_diamond) : ContextCompat.getDrawable(getRoot().getContext(), R.mipmap.ic_gold)
                    tribeTaskViewModelCurrencyTypeGet1AndroidDatabind = tribeTaskViewModelCurrencyTypeInt1Boolean0 ? ContextCompat.getDrawable(getRoot().getContext(), R.mipmap.ic_diamond) : ContextCompat.getDrawable(getRoot().getContext(), R.mipmap.ic_gold);
            }
        }

        // Each write block uses the same mask as its read block, so a view is rewritten only when
        // one of its inputs changed.
        if ((dirtyFlags & 0x60L) != 0) {

            ViewBindingAdapters.clickCommand(this.taskLayout, tribeTaskViewModelRefreshCommand, false);
            // Besides the item layout and list model, the arguments are fixed: no layout manager
            // factory, no command, two false flags and 0.
            com.lanlalin.common.binding.adapter.DataRecyclerViewBindingAdapters.setDataRecyclerView(this.taskList, tribeTaskViewModelTaskLayout, tribeTaskViewModelTaskList, (me.tatarka.bindingcollectionadapter.LayoutManagers.LayoutManagerFactory) null, false, (com.lanlalin.common.command.ReplyCommand) null, false, 0);
        }
        if ((dirtyFlags & 0x74L) != 0) {

            ImageViewBindingAdapters.imageAnim(this.statusImage, tribeTaskViewModelAnimatingGetBoolean0, tribeTaskViewModelTitleGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.currencyImage, tribeTaskViewModelCurrencyTypeGet1AndroidDatabind);
            // titleText's visibility follows currencyType here, while its text follows
            // currencyCost under 0x61, so each is refreshed on its own bit.
            this.titleText.setVisibility(tribeTaskViewModelCurrencyTypeInt1Boolean0ViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.countText, tribeTaskViewModelProgressInt0Empty);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, tribeTaskViewModelTaskCountGetInt0Empty);
        }
    }

    public static TribeTaskPageBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Accepts only a view carrying this layout's tag; any other view, including one with a
        // null tag, throws RuntimeException naming the tag found.
        if (!"layout/content_tribe_task_page_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TribeTaskPageBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}

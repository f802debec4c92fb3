/*
 * Binds a TribeTaskViewModel to a layout with a title TextView, a RadioGroup holding two tab
 * buttons, and a ViewPager. The view model arrives through setViewModel or setVariable. Each
 * observable it exposes (tabId, pages, subtitle, selectedTab) is registered in its own local slot,
 * so a change reaches onFieldChange and sets one bit in mDirtyFlags. executeBindings then takes
 * and clears those bits under the object's lock, rereads only the values whose bits are set, and
 * pushes them to the views through the binding adapters. The constructor maps the views first and
 * ends with invalidateAll, so the first pass binds everything.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.view.fragment.tribetask.TribeTaskPageViewModel;
import com.lanlalin.blockymods.view.fragment.tribetask.TribeTaskViewModel;
import com.lanlalin.common.binding.adapter.RadioGroupBindingAdapters;
import com.lanlalin.common.binding.adapter.ViewPagerBindingAdapters;
import com.lanlalin.common.command.ReplyCommand;

import me.tatarka.bindingcollectionadapter.BindingViewPagerAdapter;

public class TribeTaskFragmentBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only the two radio buttons are found by id. Their indices 4 and 5 follow the four tagged
        // views 0 to 3 in the array mapBindings returns, which is why the constructor reads
        // bindings[4] for tbTribe and bindings[5] for tbPersonal.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tbTribe, 4);
        sViewsWithIds.put(R.id.tbPersonal, 5);
    }
    @NonNull
    private final LinearLayout linearLayout;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final RadioGroup tabGroup;
    @NonNull
    private final ViewPager viewPager;
    @NonNull
    public final RadioButton tbPersonal;
    @NonNull
    public final RadioButton tbTribe;
    private TribeTaskViewModel viewModel;
    /**
     * Bit map of stale bindings: 0x1 tabId field, 0x2 view model, 0x4 page list, 0x8 subtitle
     * field, 0x10 selectedTab field, 0x20 everything. Starting at -1L sets every bit, so nothing
     * counts as clean until the first executeBindings.
     */
    private long mDirtyFlags = -1L;
    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Only bit 0x20 is set, but every mask tested in executeBindings contains 0x20, so
                // this one bit forces every view update.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }
    @SuppressWarnings("unchecked")
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Variable id 244 is the only one handled; any other id leaves the binding untouched and
        // returns false so the caller knows it was not applied.
        boolean variableSet = true;
        switch (variableId) {
            case 244:
                setViewModel((TribeTaskViewModel) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }
    public void setViewModel(@Nullable TribeTaskViewModel viewModel) {
        // Slot 1 observes the view model object itself; registering a new one drops the listener
        // on the previous one, and a null argument only unregisters.
        updateRegistration(1, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
                // Bit 0x2 is part of every mask in executeBindings, so swapping the view model
                // rereads and reapplies all five view updates.
                mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(244);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 tabId, 1 view model, 2 pages, 3
        // subtitle, 4 selectedTab. Returning true tells the base class that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCheckedIndex((ObservableField<Integer>) object, fieldId);
            case 1 :
                return onChangeViewModel((TribeTaskViewModel) object, fieldId);
            case 2 :
                return onChangeViewModelItems((ObservableList<TribeTaskPageViewModel>) object, fieldId);
            case 3 :
                return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeViewModelPageIndex((ObservableField<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCheckedIndex(ObservableField<Integer> ViewModelCheckedIndex, int fieldId) {
        // Only field id 0 marks the slot dirty; other ids from the same observable return false
        // and trigger nothing. The handlers below follow the same rule, each with its own bit.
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
    private boolean onChangeViewModel(TribeTaskViewModel ViewModel, int fieldId) {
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
    private boolean onChangeViewModelItems(ObservableList<TribeTaskPageViewModel> ViewModelItems, int fieldId) {
        switch (fieldId) {
            // Marks the page list bit 0x4, which makes executeBindings set the pager adapter again
            // under mask 0x26.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelTitle(ObservableField<String> ViewModelTitle, int fieldId) {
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
    private boolean onChangeViewModelPageIndex(ObservableField<Integer> ViewModelPageIndex, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that lands while the views are
            // being written sets a fresh bit for the next pass rather than being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ReplyCommand<RadioGroupBindingAdapters.CheckedDataWrapper> viewModelTabCheckCommand = null;
        ObservableField<Integer> viewModelCheckedIndex = null;
        TribeTaskViewModel viewModel = this.viewModel;
        ObservableList viewModelPageItems = null;
        me.tatarka.bindingcollectionadapter.ItemViewSelector<TribeTaskPageViewModel> viewModelPageItemBinding = null;
        String viewModelTitleGet;
        ReplyCommand<Integer> viewModelTabSelectCommand;
        int viewModelPageIndexGet;
        int viewModelCheckedIndexGet;

        // Each mask pairs a field bit with 0x22 (view model plus everything). For example, a
        // subtitle change sets only 0x8: 0x8 & 0x2a is nonzero, but 0x8 & 0x23, 0x22, 0x26 and
        // 0x32 are all zero, so only the title text is rewritten.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x23L) != 0) {
                if (viewModel != null) {
                    // read viewModel.tabCheckCommand
                    viewModelTabCheckCommand = viewModel.tabCheckCommand;
                    // read viewModel.checkedIndex
                    viewModelCheckedIndex = viewModel.tabId;
                }
                // Runs even with a null view model so that slot 0 drops any listener on an old
                // tabId field; safeUnbox then turns the null value into 0.
                updateRegistration(0, viewModelCheckedIndex);
                // read viewModel.checkedIndex.get()
                viewModelCheckedIndexGet = DynamicUtil.safeUnbox(viewModelCheckedIndex != null ? viewModelCheckedIndex.get() : null);
            } else {
                viewModelCheckedIndexGet = 0;
                viewModelTabCheckCommand = null;
            }
            if ((dirtyFlags & 0x22L) != 0 && viewModel != null) {
                // read viewModel.tabSelectCommand
                viewModelTabSelectCommand = viewModel.tabSelectCommand;
            } else {
                viewModelTabSelectCommand = null;
            }
            // pages and pageItemBinding are read together because the pager adapter needs both;
            // with no view model both stay null.
            if ((dirtyFlags & 0x26L) != 0) {
                if (viewModel != null) {
                    // read viewModel.pageItems
                    viewModelPageItems = viewModel.pages;
                    // read viewModel.pageItemBinding
                    viewModelPageItemBinding = viewModel.pageItemBinding;
                }
                updateRegistration(2, viewModelPageItems);
            }
            // The title TextView is fed from the view model's subtitle field, registered in slot 3
            // so later edits to it set bit 0x8.
            if ((dirtyFlags & 0x2aL) != 0) {
                ObservableField<String> viewModelTitle = null;
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.subtitle;
                }
                updateRegistration(3, viewModelTitle);
                if (viewModelTitle != null) {
                    // read viewModel.title.get()
                    viewModelTitleGet = viewModelTitle.get();
                } else {
                    viewModelTitleGet = null;
                }
            } else {
                viewModelTitleGet = null;
            }
            if ((dirtyFlags & 0x32L) != 0) {
                ObservableField<Integer> viewModelPageIndex = null;
                if (viewModel != null) {
                    // read viewModel.pageIndex
                    viewModelPageIndex = viewModel.selectedTab;
                }
                // Registers selectedTab in slot 4; a null field or null view model yields page
                // index 0.
                updateRegistration(4, viewModelPageIndex);
                // read viewModel.pageIndex.get()
                viewModelPageIndexGet = DynamicUtil.safeUnbox(viewModelPageIndex != null ? viewModelPageIndex.get() : null);
            } else {
                viewModelPageIndexGet = 0;
            }
        } else {
            viewModelCheckedIndexGet = 0;
            viewModelPageIndexGet = 0;
            viewModelTabSelectCommand = null;
            viewModelTabCheckCommand = null;
            viewModelTitleGet = null;
        }
        // batch finished
        if ((dirtyFlags & 0x2aL) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            RadioGroupBindingAdapters.onCheckedChangeListener(this.tabGroup, viewModelTabCheckCommand, viewModelCheckedIndexGet);
        }
        if ((dirtyFlags & 0x26L) != 0) {
            // Only the item binding and the page list are supplied; the adapter factory and page
            // titles are passed as null.
            me.tatarka.bindingcollectionadapter.BindingCollectionAdapters.setAdapter(this.viewPager, me.tatarka.bindingcollectionadapter.BindingCollectionAdapters.toItemViewArg(viewModelPageItemBinding), viewModelPageItems, (me.tatarka.bindingcollectionadapter.factories.BindingViewPagerAdapterFactory)null
                    , (BindingViewPagerAdapter.PageTitles)null);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            // tabSelectCommand goes in the middle of the three command arguments; the other two
            // are null.
            ViewPagerBindingAdapters.onScrollChangeCommand(this.viewPager, (ReplyCommand)null, viewModelTabSelectCommand, (ReplyCommand)null);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // Moves the pager to the index read from selectedTab, passing false as the third
            // argument.
            ViewPagerBindingAdapters.setCurrentItem(this.viewPager, viewModelPageIndexGet, false);
        }
    }
    @NonNull
    public static TribeTaskFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout tag; a view inflated from another layout throws before
        // any field is assigned.
        if (!"layout/fragment_tribe_task_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TribeTaskFragmentBinding(bindingComponent, view);
    }
    public TribeTaskFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the number of observable slots that updateRegistration uses, 0 to 4.
        super(bindingComponent, root, 5);
        // 6 is the number of mapped views: four tagged ones plus the two radio buttons found by
        // id.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.linearLayout = (LinearLayout) bindings[0];
        // Clearing the tags once the views are mapped leaves the views without their binding
        // markers; the id-only radio buttons keep theirs.
        this.linearLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.tabGroup = (RadioGroup) bindings[2];
        this.tabGroup.setTag(null);
        this.viewPager = (ViewPager) bindings[3];
        this.viewPager.setTag(null);
        this.tbPersonal = (RadioButton) bindings[5];
        this.tbTribe = (RadioButton) bindings[4];
        setRootTag(root);
        // Schedules the first full pass, which binds with a null view model until setViewModel is
        // called.
        invalidateAll();
    }

}

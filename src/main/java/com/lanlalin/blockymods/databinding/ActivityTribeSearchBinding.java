/*
 * Binds the tribe search screen to a TribeSearchViewModel: back and search buttons, a search input
 * with soft-key search and text-change commands, and a paged result list. The model is observed in
 * slot 0 (bit 0x1) and its showResultList field in slot 1 (bit 0x2), with 0x4 as the full-refresh
 * bit. onFieldChange turns change reports into these bits, and executeBindings takes and clears
 * them and re-applies the affected views. Build through bind, which checks the root tag.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.view.activity.tribesearch.TribeSearchViewModel;
import com.lanlalin.common.widget.rv.pagerv.PageRecyclerView;

public class ActivityTribeSearchBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // blankLayout and toolbar are found only by id, at indexes 6 and 5; the other five views
        // are found through binding tags, which the constructor clears.
        sViewsWithIds.put(R.id.tbTemplateBar, 5);
        sViewsWithIds.put(R.id.rlBlank, 6);
    }

    public final ImageButton backButton;
    private final CoordinatorLayout coordinatorLayout;
    private final Button searchButton;
    private final PageRecyclerView resultsList;
    public final RelativeLayout blankLayout;
    public final Toolbar toolbar;
    public final EditText searchInput;

    private TribeSearchViewModel viewModel;

    private long dirtyFlags = -1;

    public ActivityTribeSearchBinding(DataBindingComponent bindingComponent, View root) {
        // 2 observable slots, for the model and showResultList; 7 views mapped.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 7,
                sIncludes,
                sViewsWithIds);
        backButton = (ImageButton) bindings[1];
        backButton.setTag(null);
        coordinatorLayout = (CoordinatorLayout) bindings[0];
        coordinatorLayout.setTag(null);
        searchButton = (Button) bindings[3];
        searchButton.setTag(null);
        resultsList = (PageRecyclerView) bindings[4];
        resultsList.setTag(null);
        blankLayout = (RelativeLayout) bindings[6];
        toolbar = (Toolbar) bindings[5];
        searchInput = (EditText) bindings[2];
        searchInput.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every mask in executeBindings contains 0x4, so setting just this bit runs all of it;
        // this also replaces the initial -1 during construction.
        synchronized (this) {
                // the highest bit forces every binding to be re-evaluated
                dirtyFlags = 0x4L;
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
        // Only variable id 234 is accepted, through setViewModel; any other id returns false.
        if (234 == variableId) {
            setViewModel((TribeSearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Re-registers slot 0 on the new model so its property changes set 0x1. Bit 0x1 hits both the
     * 0x5 group and the 0x7 read, so commands, list setup and the button's enabled state all
     * follow the new model.
     */
    public void setViewModel(TribeSearchViewModel viewModel) {
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(234);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((TribeSearchViewModel) object, fieldId);
            case 1 :
                return onSearchEnabledChanged((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChanged(TribeSearchViewModel object, int fieldId) {
        switch (fieldId) {
        case 0 :
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onSearchEnabledChanged(ObservableField<Boolean> object, int fieldId) {
        switch (fieldId) {
        case 0 :
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean searchEnabledGet = false;
        com.lanlalin.common.command.ReplyCommand textChangedCommand = null;
        com.lanlalin.blockymods.view.activity.tribesearch.TribeSearchListLayout listLayout = null;
        com.lanlalin.blockymods.view.activity.tribesearch.TribeSearchViewModel viewModel = this.viewModel;
        com.lanlalin.common.command.ReplyCommand closeCommand = null;
        com.lanlalin.common.command.ReplyCommand searchCommand = null;
        com.lanlalin.blockymods.view.activity.tribesearch.TribeSearchPageListModel pageListModel = null;
        android.databinding.ObservableField<java.lang.Boolean> searchEnabled = null;

        // Example: showResultList changes and the flags become 0x2. Since 0x2 & 0x7 is nonzero,
        // the field is re-read below. Since 0x2 & 0x5 is zero, commands and list setup are not
        // redone.
        if ((dirtyFlags & 0x7L) != 0) {
                if ((dirtyFlags & 0x5L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.closeCommand
                            closeCommand = viewModel.closeCommand;
                            // read viewModel.pageListModel
                            pageListModel = viewModel.pageListModel;
                            // read viewModel.listLayout
                            listLayout = viewModel.listLayout;
                            // read viewModel.textChangedCommand
                            textChangedCommand = viewModel.textChangedCommand;
                            // read viewModel.searchCommand
                            searchCommand = viewModel.searchCommand;
                        }
                }


                // The local searchEnabled is taken from the model's showResultList field, and that
                // field is what slot 1 observes.
                if (viewModel != null) {
                    // read viewModel.searchEnabled
                    searchEnabled = viewModel.showResultList;
                }
                // Registering on every pass, with null included, moves the observer to the current
                // model's field.
                updateRegistration(1, searchEnabled);


                // unbox viewModel.searchEnabled.get()
                searchEnabledGet = android.databinding.DynamicUtil.safeUnbox(searchEnabled != null ? searchEnabled.get() : null);
        }
        if ((dirtyFlags & 0x5L) != 0) {

                com.lanlalin.common.binding.adapter.ViewBindingAdapters.clickCommand(this.backButton, closeCommand, false);
                com.lanlalin.common.binding.adapter.ViewBindingAdapters.clickCommand(this.searchButton, searchCommand, false);
                // The list gets the model's layout and page model, with a null
                // LayoutManagerFactory and false as the last argument.
                com.lanlalin.common.binding.adapter.PageRecyclerViewBindingAdapters.setPageRecyclerView(this.resultsList, listLayout, pageListModel, (me.tatarka.bindingcollectionadapter.LayoutManagers.LayoutManagerFactory) null, false);
                // searchCommand is wired twice: to the search button click and to the soft
                // keyboard's search action on the input.
                com.lanlalin.common.binding.adapter.EditTextBindingAdapters.onSoftKeySearchCommand(this.searchInput, searchCommand);
                // Only the third command slot, for text changes, is bound; the first two are
                // passed as null.
                com.lanlalin.common.binding.adapter.EditTextBindingAdapters.editTextCommand(this.searchInput, (com.lanlalin.common.command.ReplyCommand) null, (com.lanlalin.common.command.ReplyCommand) null, textChangedCommand);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // 0x7 covers every bit, so the enabled state is refreshed on any pass. With no model,
            // safeUnbox yields false and the button is disabled.
            this.searchButton.setEnabled(searchEnabledGet);
        }
    }

    public static ActivityTribeSearchBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null or different tag fails equals and throws, so only a root carrying the
        // activity_tribe_search tag is bound.
        if (!"layout/activity_tribe_search_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityTribeSearchBinding(bindingComponent, view);
    }
}

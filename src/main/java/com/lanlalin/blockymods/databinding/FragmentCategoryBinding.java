/*
 * Binds the category screen's views to a CategoryViewModel. The constructor locates the views
 * once. After that, setViewModel and the change callbacks from three observed objects set bits in
 * the shared dirtyFlags mask, and executeBindings later reads that mask to refresh only the
 * affected views. The view model supplies the click and checked-change commands and the paged grid
 * list; its sortTitle fills the title text and its popupShowing drives the checkbox. Every read
 * and write of dirtyFlags happens under the binding's own lock, so a flag set by a callback is not
 * lost while a rebind copies and clears the mask.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.view.fragment.category.CategoryGameListModel;
import com.lanlalin.blockymods.view.fragment.category.CategoryPageListLayout;
import com.lanlalin.blockymods.view.fragment.category.CategoryViewModel;
import com.lanlalin.common.binding.adapter.PageRecyclerViewBindingAdapters;
import com.lanlalin.common.binding.adapter.RadioGroupBindingAdapters;
import com.lanlalin.common.binding.adapter.ViewBindingAdapters;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.widget.rv.pagerv.PageRecyclerView;

public class FragmentCategoryBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of the five radio buttons to slots 6 to 10 of the bindings array, so
     * mapBindings finds them by id even though they carry no binding expressions.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final LinearLayout clickLayout;
    public final RadioButton radioAdventure;
    public final RadioButton radioAll;
    public final RadioButton radioGun;
    public final RadioButton radioManage;
    public final RadioButton radioPvp;
    private CategoryViewModel viewModel;
    private final CheckBox checkBox;
    private final LinearLayout listLayout;
    /**
     * Bit meanings: 0x1 is sortTitle changed, 0x2 is view model replaced or changed, 0x4 is
     * popupShowing changed, and 0x8 is full refresh; the constructor's invalidateAll replaces the
     * initial all-ones value with 0x8.
     */
    private long dirtyFlags = -1;
    private final RadioGroup radioGroup;
    private final PageRecyclerView pageRecyclerView;
    private final TextView titleText;

    static {
        sViewsWithIds.put(R.id.rbAll, 6);
        sViewsWithIds.put(R.id.rbPvp, 7);
        sViewsWithIds.put(R.id.rbManage, 8);
        sViewsWithIds.put(R.id.rbAdventure, 9);
        sViewsWithIds.put(R.id.rbGun, 10);
    }

    public FragmentCategoryBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 3);
        // Eleven slots are filled: 0 to 5 for the bound views found by their layout tags, and 6 to
        // 10 for the id-mapped radio buttons listed above.
        final Object[] bindings = mapBindings(bindingComponent, view, 11, sIncludes, sViewsWithIds);
        this.clickLayout = (LinearLayout) bindings[1];
        // Each bound view's tag is cleared once it has been located, so the layout's binding tags
        // do not stay on the views.
        this.clickLayout.setTag(null);
        this.listLayout = (LinearLayout) bindings[0];
        this.listLayout.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.checkBox = (CheckBox) bindings[3];
        this.checkBox.setTag(null);
        this.radioGroup = (RadioGroup) bindings[4];
        this.radioGroup.setTag(null);
        this.pageRecyclerView = (PageRecyclerView) bindings[5];
        this.pageRecyclerView.setTag(null);
        this.radioAdventure = (RadioButton) bindings[9];
        this.radioAll = (RadioButton) bindings[6];
        this.radioGun = (RadioButton) bindings[10];
        this.radioManage = (RadioButton) bindings[8];
        this.radioPvp = (RadioButton) bindings[7];
        setRootTag(view);
        invalidateAll();
    }

    public static FragmentCategoryBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root view carrying this layout's tag is accepted; a view inflated from any other
        // layout fails here with its actual tag in the message.
        if (!"layout/fragment_category_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentCategoryBinding(bindingComponent, view);
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the full-refresh bit, which every mask in executeBindings includes, so the
            // next pass rewrites all bound views.
            dirtyFlags = 0x8L;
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
            // 48 is the only variable id this layout accepts; any other id returns false so the
            // caller can tell the variable does not belong here.
            case 48:
                setViewModel((CategoryViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(CategoryViewModel viewModel) {
        // Observes the view model as local field 1, so a change it reports reaches
        // onViewModelChanged and marks 0x2.
        updateRegistration(1, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 is sortTitle, 1 is the view
        // model, and 2 is popupShowing; a true result asks for a rebind.
        switch (localFieldId) {
            case 0:
                return onTextChanged((ObservableField<String>) object, fieldId);
            case 1:
                return onViewModelChanged((CategoryViewModel) object, fieldId);
            case 2:
                return onCheckedChanged((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onTextChanged(ObservableField<String> observableField, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 marks the title dirty; any other id returns false and schedules
            // nothing.
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    private boolean onViewModelChanged(CategoryViewModel viewModel, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    private boolean onCheckedChanged(ObservableField<Boolean> observableField, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared in one locked step, so a change arriving during this pass
        // sets fresh bits for the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean checkedSafeUnbox = false;
        ReplyCommand<RadioGroupBindingAdapters.CheckedDataWrapper> viewModelOnCheckedChangedComCommand = null;
        ObservableField<String> textText = null;
        ReplyCommand viewModelOnClickCommand = null;
        CategoryGameListModel viewModelBinding = null;
        String textTextGet = null;
        CategoryViewModel viewModel = this.viewModel;
        ObservableField<Boolean> checkedChecked = null;
        CategoryPageListLayout viewModelOnCreatePageLayout = null;
        // 0xa is view model or full refresh, 0xb adds the title bit, and 0xe adds the popup bit.
        // For example, if only sortTitle changed, the mask is 0x1: 0x1 & 0xb is nonzero, so only
        // the title text is rewritten, while the commands, list and checkbox stay untouched.
        if ((dirtyFlags & 0xf) != 0) {
            if ((dirtyFlags & 0xa) != 0) {
                if (viewModel != null) {
                    viewModelOnClickCommand = viewModel.showPopupCommand;
                    viewModelOnCheckedChangedComCommand = viewModel.checkedChangeCommand;
                    viewModelBinding = viewModel.gameListModel;
                    viewModelOnCreatePageLayout = viewModel.layoutProvider;
                }
            }
            if ((dirtyFlags & 0xb) != 0) {
                if (viewModel != null) {
                    textText = viewModel.sortTitle;
                }
                // Switches the slot 0 listener to the current view model's field, so later edits
                // to that title trigger onTextChanged.
                updateRegistration(0, textText);

                if (textText != null) {
                    textTextGet = textText.get();
                }
            }
            if ((dirtyFlags & 0xe) != 0) {
                if (viewModel != null) {
                    checkedChecked = viewModel.popupShowing;
                }
                updateRegistration(2, checkedChecked);

                // safeUnbox turns a null Boolean into false, so a missing view model or an unset
                // value leaves the checkbox unchecked instead of throwing.
                checkedSafeUnbox = android.databinding.DynamicUtil.safeUnbox(checkedChecked != null ? checkedChecked.get() : null);
            }
        }
        if ((dirtyFlags & 0xa) != 0) {
            ViewBindingAdapters.clickCommand(this.clickLayout, viewModelOnClickCommand, false);
            RadioGroupBindingAdapters.onCheckedChangeListener(this.radioGroup, viewModelOnCheckedChangedComCommand, 0);
            // The page list gets its layout provider and list model from the view model and is
            // laid out as a three-column grid.
            PageRecyclerViewBindingAdapters.setPageRecyclerView(this.pageRecyclerView, viewModelOnCreatePageLayout, viewModelBinding, me.tatarka.bindingcollectionadapter.LayoutManagers.grid(3), true);
        }
        if ((dirtyFlags & 0xb) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, textTextGet);
        }
        if ((dirtyFlags & 0xe) != 0) {
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, checkedSafeUnbox);
        }
    }
}

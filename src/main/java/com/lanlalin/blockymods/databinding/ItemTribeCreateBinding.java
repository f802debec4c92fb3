/*
 * Binds one tribe-creation item to a TribeNoCreateItemViewModel, which drives an image Banner, a
 * title line, a row of page indicators and a create button. The view model, its bannerImages list,
 * its selectedIndex field and its selectedTitle field are watched in four slots, and each change
 * sets its own bit in mDirtyFlags. executeBindings clears those bits under the lock, rereads the
 * covered members and applies only the affected views. The indicator row is rebuilt from the image
 * count and the selected index, so it follows changes to either.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.view.View;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.view.fragment.tribeno.TribeNoCreateItemViewModel;

public class ItemTribeCreateBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * There are no id-only views: every bound view is reached through its binding tag.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout rootLayout;
    private final com.youth.banner.Banner banner;
    private final android.widget.TextView titleText;
    private final android.widget.LinearLayout indicatorLayout;
    private final android.widget.Button actionButton;
    // variables
    private TribeNoCreateItemViewModel viewModel;

    public ItemTribeCreateBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Four observable slots, matching cases 0–3 of onFieldChange.
        super(bindingComponent, root, 4);
        // Five slots, all filled from tagged views, and each tag is cleared once its view is
        // captured.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.banner = (com.youth.banner.Banner) bindings[1];
        this.banner.setTag(null);
        this.titleText = (android.widget.TextView) bindings[2];
        this.titleText.setTag(null);
        this.indicatorLayout = (android.widget.LinearLayout) bindings[3];
        this.indicatorLayout.setTag(null);
        this.actionButton = (android.widget.Button) bindings[4];
        this.actionButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies in every mask of executeBindings (0x17, 0x14, 0x1c, 0x15 and 0x10), so
                // the first pass sets every view, including the banner style.
                mDirtyFlags = 0x10L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Only variable id 226 is accepted. Any other id returns false and leaves the binding
            // unchanged.
            case 226 :
                setViewModel((TribeNoCreateItemViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(TribeNoCreateItemViewModel ViewModel) {
        // Slot 2 watches the view model itself, and its dirty bit is 0x4.
        updateRegistration(2, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in 0x17, 0x14, 0x1c and 0x15, so a new view model rereads the images, index,
            // title and commands. Only the style call, which is tied to 0x10, is skipped.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(226);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each slot maps to one bit: 0 list → 0x1, 1 index → 0x2, 2 view model → 0x4, 3 title →
        // 0x8. Unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelItems((android.databinding.ObservableList<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeSelectedIndex((ObservableField<Integer>) object, fieldId);
            case 2 :
                return onChangeViewModel((TribeNoCreateItemViewModel) object, fieldId);
            case 3 :
                return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelItems(android.databinding.ObservableList<java.lang.String> ViewModelItems, int fieldId) {
        // Only a whole-list change (field id 0) marks the images dirty. Other ids are ignored.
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
    private boolean onChangeSelectedIndex(ObservableField<Integer> SelectedIndex, int fieldId) {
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
    private boolean onChangeViewModel(TribeNoCreateItemViewModel ViewModel, int fieldId) {
        // Only field id 0 is tracked. Property-level changes on the view model cause no rebind
        // here.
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableList<java.lang.String> viewModelItems = null;
        java.lang.Integer viewModelSelectedIndexGet = null;
        int viewModelSelectedIndexInt = 0;
        com.lanlalin.common.command.ReplyCommand viewModelPageChangeCommand = null;
        android.databinding.ObservableField<java.lang.String> viewModelSelectedTitle = null;
        com.lanlalin.blockymods.view.fragment.tribeno.TribeNoCreateItemViewModel viewModel = this.viewModel;
        java.lang.String viewModelSelectedTitleGet = null;
        int viewModelItemsViewModelItemsCount0 = 0;
        android.databinding.ObservableField<java.lang.Integer> viewModelSelectedIndex = null;
        com.lanlalin.common.command.ReplyCommand viewModelCreateCommand = null;

        if ((dirtyFlags & 0x1fL) != 0) {

                // 0x17 means images (0x1), index (0x2), view model (0x4) or full refresh.
                if ((dirtyFlags & 0x17L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.items
                            viewModelItems = viewModel.bannerImages;
                            // read viewModel.selectedIndex
                            viewModelSelectedIndex = viewModel.selectedIndex;
                        }
                        // Both registrations rerun whenever any 0x17 bit is set. This keeps slots
                        // 0 and 1 on the list and field that are current now, and drops the old
                        // ones.
                        updateRegistration(0, viewModelItems);
                        updateRegistration(1, viewModelSelectedIndex);

                        if (viewModelItems != null) {
                            // read viewModel.items.size()
                            viewModelItemsViewModelItemsCount0 = viewModelItems.size();
                        }

                        if (viewModelSelectedIndex != null) {
                            // read viewModel.selectedIndex.get()
                            viewModelSelectedIndexGet = viewModelSelectedIndex.get();
                        }

                    // A null field or value unboxes to 0.
                    viewModelSelectedIndexInt = android.databinding.DynamicUtil.safeUnbox(viewModelSelectedIndexGet);
                }
                // The commands are plain fields, reread only for a new view model or a full
                // refresh (0x14).
                if ((dirtyFlags & 0x14L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.pageChangeCommand
                            viewModelPageChangeCommand = viewModel.pageChangeCommand;
                            // read viewModel.createCommand
                            viewModelCreateCommand = viewModel.createCommand;
                        }
                }
                if ((dirtyFlags & 0x1cL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.selectedTitle
                            viewModelSelectedTitle = viewModel.selectedTitle;
                        }
                        // Keeps slot 3 on the current title field. A null field leaves the text
                        // null.
                        updateRegistration(3, viewModelSelectedTitle);

                        if (viewModelSelectedTitle != null) {
                            // read viewModel.selectedTitle.get()
                            viewModelSelectedTitleGet = viewModelSelectedTitle.get();
                        }
                }
        }

        if ((dirtyFlags & 0x14L) != 0) {

                // Wires the banner's page-change callback to the view model's command. It reruns
                // only on a new view model or a full refresh.
                com.lanlalin.blockymods.binding.adapter.BannerBindAdapters.bindPageChange(this.banner, viewModelPageChangeCommand);
                com.lanlalin.common.binding.adapter.ViewBindingAdapters.clickCommand(this.actionButton, viewModelCreateCommand, false);
        }
        if ((dirtyFlags & 0x10L) != 0) {

                // The style is set only on a full refresh (0x10), with both numeric arguments 0.
                com.lanlalin.blockymods.binding.adapter.BannerBindAdapters.bindStyle(this.banner, 0, 0);
        }
        if ((dirtyFlags & 0x15L) != 0) {

                // 0x15 excludes the index bit 0x2, so moving the selected index does not reload
                // the banner images. The first data argument is passed as null.
                com.lanlalin.blockymods.binding.adapter.BannerBindAdapters.bindImagesAndTitles(this.banner, null, viewModelItems);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

                // A null title field or value sets null text on the view.
                android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelSelectedTitleGet);
        }
        if ((dirtyFlags & 0x17L) != 0) {

                // Example: with three banner images and selectedIndex 1, the adapter receives
                // count 3 and index 1, plus the selected and unselected indicator layouts. A
                // change to the list (0x1) or the index (0x2) reruns it.
                com.lanlalin.common.binding.adapter.LinearLayoutBindingAdapters.onIndicator(this.indicatorLayout, R.layout.item_indicator_selector_view, R.layout.item_indicator_unselector_view, viewModelItemsViewModelItemsCount0, viewModelSelectedIndexInt);
        }
    }

    public static ItemTribeCreateBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. Otherwise a RuntimeException names the tag that
        // was found.
        if (!"layout/item_tribe_create_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemTribeCreateBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.items
        flag 1 (0x2L): viewModel.selectedIndex
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): viewModel.selectedTitle
        flag 4 (0x10L): null
    flag mapping end*/
}

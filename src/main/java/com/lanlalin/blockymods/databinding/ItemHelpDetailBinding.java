/*
 * Binds one expandable help entry to a HelpDetailItemViewModel: title and description texts from
 * the item, a toggle command on the title, a description hidden while one observable flag is true,
 * and an arrow view driven by two animation adapters. Two flag fields and the view model each have
 * an observable slot, and every callback only sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings applies just the groups those bits select. Bits: 0x1 arrowUp field, 0x2
 * collapsed field, 0x4 new view model, 0x8 item property, 0x10 full invalidation.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.HelpDetailInfo;
import com.lanlalin.common.binding.adapter.ViewBindingAdapters;
import com.lanlalin.common.command.ReplyCommand;

public class ItemHelpDetailBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final ConstraintLayout rootLayout;
    private final View arrowView;
    private final TextView descText;
    public final TextView titleText;
    private com.lanlalin.blockymods.view.fragment.helpdetail.HelpDetailItemViewModel viewModel;
    /**
     * Pending change bits. The constructor's invalidateAll replaces the initial -1 with 0x10.
     */
    private long mDirtyFlags = -1;

    public ItemHelpDetailBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots, numbered differently from the other row bindings: 0 the arrowUp field, 1
        // the collapsed field, 2 the view model.
        super(bindingComponent, root, 3);
        // The indices are 0 root, 1 title, 2 arrow, 3 description. Each cast relies on them, not
        // on assignment order.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.arrowView = (View) bindings[2];
        this.arrowView.setTag(null);
        this.descText = (TextView) bindings[3];
        this.descText.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 lies in every mask (0x15, 0x16, 0x1c, 0x14), so the next pass rebinds all
            // views.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 120 is the id of the view model variable
        if (120 == variableId) {
            setViewModel((com.lanlalin.blockymods.view.fragment.helpdetail.HelpDetailItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(com.lanlalin.blockymods.view.fragment.helpdetail.HelpDetailItemViewModel ViewModel) {
        // The view model uses slot 2 and bit 0x4 here, matching case 2 in onFieldChange. Changing
        // one without the other would route its callbacks to the wrong handler.
        updateRegistration(2, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(120);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onArrowUpChange((ObservableField<Boolean>) object, fieldId);
            case 1:
                return onCollapsedChange((ObservableField<Boolean>) object, fieldId);
            case 2:
                return onViewModelFieldChange((com.lanlalin.blockymods.view.fragment.helpdetail.HelpDetailItemViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onArrowUpChange(ObservableField<Boolean> ViewModelArrowUp, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // Only mask 0x15 contains 0x1, so this reaches only the arrow's onIsAnimate
                    // call.
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    private boolean onCollapsedChange(ObservableField<Boolean> ViewModelCollapsed, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // Only mask 0x16 contains 0x2, so this reaches the description's visibility
                    // and the arrow's onAnimate call.
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    private boolean onViewModelFieldChange(com.lanlalin.blockymods.view.fragment.helpdetail.HelpDetailItemViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            case 304:
                // invalidates the bindings that read the item
                synchronized (this) {
                    // Only mask 0x1c contains 0x8, so a 304 update rewrites the two texts and
                    // nothing else.
                    mDirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The copy and clear happen under the lock, so a change arriving mid-pass schedules
        // another pass instead of being dropped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelItemGetDes = null;
        java.lang.String viewModelItemGetTitle = null;
        ObservableField<java.lang.Boolean> viewModelCollapsed = null;
        com.lanlalin.blockymods.view.fragment.helpdetail.HelpDetailItemViewModel viewModel = this.viewModel;
        HelpDetailInfo viewModelItem = null;
        java.lang.Boolean viewModelCollapsedGet = null;
        boolean viewModelCollapsedGetBoolean = false;
        ReplyCommand viewModelItemClickCommand = null;
        java.lang.Boolean viewModelArrowUpGet = null;
        boolean viewModelArrowUpGetBoolean = false;
        ObservableField<java.lang.Boolean> viewModelArrowUp = null;
        int viewModelCollapsedViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0x1fL) != 0) {

            // 0x15 = 0x1 | 0x4 | 0x10. The arrowUp value is read from isAnswerShown, and slot 0 is
            // re-pointed at it.
            if ((dirtyFlags & 0x15L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.arrowUp
                        viewModelArrowUp = viewModel.isAnswerShown;
                    }
                    updateRegistration(0, viewModelArrowUp);


                if (viewModelArrowUp != null) {
                    // read viewModel.arrowUp.get()
                    viewModelArrowUpGet = viewModelArrowUp.get();
                }
                // A null value, or no view model, unboxes to false.
                viewModelArrowUpGetBoolean = DynamicUtil.safeUnbox(viewModelArrowUpGet);
            }
            // 0x16 = 0x2 | 0x4 | 0x10. The collapsed value is read from isExpanded, and slot 1 is
            // re-pointed at it.
            if ((dirtyFlags & 0x16L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.collapsed
                        viewModelCollapsed = viewModel.isExpanded;
                    }
                    updateRegistration(1, viewModelCollapsed);


                if (viewModelCollapsed != null) {
                    // read viewModel.collapsed.get()
                    viewModelCollapsedGet = viewModelCollapsed.get();
                }
                viewModelCollapsedGetBoolean = DynamicUtil.safeUnbox(viewModelCollapsedGet);
                if((dirtyFlags & 0x16L) != 0) {
                    if(viewModelCollapsedGetBoolean) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read viewModel.collapsed.get() ? View.GONE : View.VISIBLE
                    viewModelCollapsedViewGONEViewVISIBLE = ((viewModelCollapsedGetBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // 0x1c = 0x4 | 0x8 | 0x10. The item is fetched fresh so a 304 notification sees its
            // current title and description.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.item
                        viewModelItem = viewModel.getItem();
                    }

                if ((dirtyFlags & 0x1cL) != 0) {

                        if (viewModelItem != null) {
                            // read viewModel.item.title
                            viewModelItemGetTitle = viewModelItem.getTitle();
                            // read viewModel.item.des
                            viewModelItemGetDes = viewModelItem.getDes();
                        }

                }
            }
            // 0x14 = 0x4 | 0x10. The toggle command changes only with a new view model or on full
            // invalidation.
            if ((dirtyFlags & 0x14L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.itemClickCommand
                        viewModelItemClickCommand = viewModel.toggleCommand;
                    }

            }
        }
        // Example: setting isExpanded to true gives 0x2. 0x2 & 0x16 is nonzero, so the description
        // goes GONE and onAnimate gets true. 0x2 misses 0x15, 0x1c and 0x14, so texts and
        // onIsAnimate are untouched.
        if ((dirtyFlags & 0x16L) != 0) {

                ViewBindingAdapters.onAnimate(this.arrowView, R.anim.help_detail_rotate_close, 0, viewModelCollapsedGetBoolean);
                this.descText.setVisibility(viewModelCollapsedViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x15L) != 0) {

                // When both flag groups are dirty, as on the first pass, onAnimate runs on
                // arrowView before this call.
                ViewBindingAdapters.onIsAnimate(this.arrowView, R.anim.help_detail_rotate_up, viewModelArrowUpGetBoolean);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

                TextViewBindingAdapter.setText(this.descText, viewModelItemGetDes);
            TextViewBindingAdapter.setText(this.titleText, viewModelItemGetTitle);
        }
        if ((dirtyFlags & 0x14L) != 0) {

                // The title receives the toggle command. The last argument is true here, whereas
                // the other rows' click bindings pass false.
                ViewBindingAdapters.clickCommand(this.titleText, viewModelItemClickCommand, true);
        }
    }
    public static ItemHelpDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view not tagged with this layout's name, before the constructor's casts
        // could fail.
        if (!"layout/item_help_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemHelpDetailBinding(bindingComponent, view);
    }
}

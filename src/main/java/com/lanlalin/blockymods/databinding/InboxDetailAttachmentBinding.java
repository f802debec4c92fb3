/*
 * Binds one inbox-detail attachment row by holding five views from the row layout and filling them
 * from an InboxDetailViewModel. setViewModel and the change callbacks only OR bits into
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock and refreshes just the views whose bits are set. The view model's quantity field drives the
 * overlay and badge visibility, while its attachment drives the icon, the quantity text and that
 * text's visibility.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.lanlalin.blockymods.entity.Attachment;
import com.lanlalin.blockymods.view.fragment.inboxdetail.InboxDetailViewModel;

public class InboxDetailAttachmentBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.ImageView iconView;
    private final android.widget.TextView quantityText;
    private final android.widget.RelativeLayout rootLayout;
    private final android.view.View overlay;
    private final android.widget.ImageView badge;
    // variables
    private InboxDetailViewModel viewModel;

    // runtime
    // dirty flags: 0x1 viewModel.quantity, 0x2 viewModel, 0x4 viewModel property 304, 0x8 rebind all
    private long mDirtyFlags = -1L;

    public InboxDetailAttachmentBinding(final DataBindingComponent bindingComponent, final View root) {
        // The 2 is the number of observable slots: slot 0 for viewModel.quantity and slot 1 for
        // the view model itself, matching the two cases in onFieldChange.
        super(bindingComponent, root, 2);
        // Returns the 5 tagged views in an array indexed as the fields below read them, with index
        // 0 being the root.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconView = (android.widget.ImageView) bindings[1];
        this.iconView.setTag(null);
        this.quantityText = (android.widget.TextView) bindings[2];
        this.quantityText.setTag(null);
        this.overlay = (android.view.View) bindings[3];
        this.overlay.setTag(null);
        this.badge = (android.widget.ImageView) bindings[4];
        this.badge.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so the views stay empty until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                    // Replaces rather than ORs the flags, because 0x8 alone falls inside both
                    // refresh masks and so rebinds every view.
                    mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // 124 is the one variable id this binding answers to, and any other id returns false
            // so the caller knows the value was not taken.
            case 124 :
                setViewModel((InboxDetailViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(final InboxDetailViewModel viewModel) {
        // Moves observation slot 1 onto the new view model before storing it, so its later
        // property changes arrive in onChangeViewModel.
        updateRegistration(1, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x2 lies in both masks, so a new view model refreshes the quantity-driven and the
            // attachment-driven views alike.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(124);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the quantity field registered during executeBindings, and slot 1 is
                // the view model registered in setViewModel.
                return onChangeViewModelQuantity((ObservableField<Integer>) object, fieldId);
            case 1 :
                return onChangeViewModel((InboxDetailViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelQuantity(ObservableField<Integer> ViewModelQuantity, int fieldId) {
        switch (fieldId) {
            // Only field id 0 counts here, and it sets 0x1, which lies in mask 0xb alone, so just
            // the overlay and badge are refreshed.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModel(InboxDetailViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            // Property 304 sets 0x4, which is only in mask 0xe, so it refreshes the icon and
            // quantity text but not the overlay and badge, while field id 0 sets 0x2 and refreshes
            // both groups.
            case 304: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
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
            // Takes and clears the flags in one locked step, so a change that arrives mid-bind
            // sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<java.lang.Integer> viewModelQuantity = null;
        com.lanlalin.blockymods.view.fragment.inboxdetail.InboxDetailViewModel viewModel = this.viewModel;
        int viewModelQuantityGetValueInt0 = 0;
        java.lang.String attachmentQuantity;
        int typeQuantityAttachmentRewardTypeEquals1Int0;
        java.lang.String attachmentIcon;

        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xbL) != 0) {
                if (viewModel != null) {
                    // read viewModel.quantity
                    viewModelQuantity = viewModel.quantity;
                }
                // Registers whichever quantity field is current, possibly null, in slot 0 on every
                // such pass, so a replaced field object is the one observed.
                updateRegistration(0, viewModelQuantity);

                // read viewModel.quantity.get() == (2)
                boolean viewModelQuantityGetValueEquals2 = DynamicUtil.safeUnbox(viewModelQuantity != null ? viewModelQuantity.get() : null) == 2;
                if((dirtyFlags & 0xbL) != 0) {
                    if(viewModelQuantityGetValueEquals2) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                // read viewModel.quantity.get() == (2) ? View.VISIBLE : View.GONE
                viewModelQuantityGetValueInt0 = ((viewModelQuantityGetValueEquals2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            if ((dirtyFlags & 0xeL) != 0) {
                Attachment attachment = null;
                int attachmentType = 0;
                int typeQuantity = 0;
                attachmentIcon = null;

                if (viewModel != null) {
                    // read viewModel.attachment
                    attachment = viewModel.getAttachment();
                }

                // With no view model or no attachment, type and qty stay 0 and icon stays null, so
                // the text becomes "0" and is hidden because 0 is not 1.
                if (attachment != null) {
                    // read attachment.type
                    attachmentType = attachment.getType();
                    // read attachment.qty
                    typeQuantity = attachment.getQty();
                    // read attachment.icon
                    attachmentIcon = attachment.getIcon();
                }

                // read attachmentType == 1
                boolean typeQuantityAttachmentRewardTypeEquals1 = (attachmentType) == (1);

                // read String.valueOf(typeQuantity)
                attachmentQuantity = java.lang.String.valueOf(typeQuantity);

                if((dirtyFlags & 0xeL) != 0) {
                    if(typeQuantityAttachmentRewardTypeEquals1) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                // read attachmentType == 1 ? View.VISIBLE : View.GONE
                typeQuantityAttachmentRewardTypeEquals1Int0 = ((typeQuantityAttachmentRewardTypeEquals1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            } else {
                // Reached when only 0x1 is set, and these defaults go unused because the 0xe block
                // below is skipped.
                attachmentQuantity = null;
                attachmentIcon = null;
                typeQuantityAttachmentRewardTypeEquals1Int0 = 0;
            }
        } else {
            attachmentQuantity = null;
            attachmentIcon = null;
            typeQuantityAttachmentRewardTypeEquals1Int0 = 0;
        }

        if ((dirtyFlags & 0xeL) != 0) {
            // The icon string goes to loadImage with fixed zero or false extra arguments and a
            // null command.
            com.lanlalin.common.binding.adapter.ImageViewBindingAdapters.loadImage(this.iconView, attachmentIcon, 0, 0, false, false, false, false, 0f, (com.lanlalin.common.command.ReplyCommand)null);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.quantityText, attachmentQuantity);
            this.quantityText.setVisibility(typeQuantityAttachmentRewardTypeEquals1Int0);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // Overlay and badge always take the same visibility value.
            this.overlay.setVisibility(viewModelQuantityGetValueInt0);
            this.badge.setVisibility(viewModelQuantityGetValueInt0);
        }
    }

    public static InboxDetailAttachmentBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout tag, and any other or missing tag throws a
        // RuntimeException rather than binding a mismatched layout.
        if (!"layout/item_inbox_detail_attachment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new InboxDetailAttachmentBinding(bindingComponent, view);
    }
}

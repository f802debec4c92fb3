/*
 * Binds one inbox list row to an InboxItemViewModel, filling five views from the view model's
 * MailInfo and its click command. setViewModel and property changes only OR bits into mDirtyFlags
 * and request a rebind. executeBindings takes and clears those bits under the lock and reads the
 * mail once. It then refreshes the status icon, title, attachment hint and content text, plus the
 * row click command when the view model itself changed or everything was invalidated.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import com.lanlalin.blockymods.entity.MailInfo;
import com.lanlalin.blockymods.utils.DisplayResourceUtils;
import com.lanlalin.blockymods.view.fragment.inbox.InboxItemViewModel;
import com.lanlalin.common.binding.adapter.ViewBindingAdapters;
import com.lanlalin.common.command.ReplyCommand;

public class InboxViewBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.ImageView statusIcon;
    private final android.widget.TextView titleText;
    private final android.widget.TextView attachmentHint;
    private final android.widget.TextView contentText;
    // variables
    private InboxItemViewModel viewModel;

    // runtime
    // dirty flags: 0x1 viewModel, 0x2 viewModel property 304, 0x4 rebind all
    private long mDirtyFlags = -1L;

    public InboxViewBinding(final DataBindingComponent bindingComponent, final View root) {
        // Only one observable slot is needed, slot 0, for the view model.
        super(bindingComponent, root, 1);
        // Returns the 5 tagged views in an array indexed as the fields below read them, with index
        // 0 being the root.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.statusIcon = (android.widget.ImageView) bindings[1];
        this.statusIcon.setTag(null);
        this.titleText = (android.widget.TextView) bindings[2];
        this.titleText.setTag(null);
        this.attachmentHint = (android.widget.TextView) bindings[3];
        this.attachmentHint.setTag(null);
        this.contentText = (android.widget.TextView) bindings[4];
        this.contentText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                    // 0x4 alone is enough for a full rebind, since both refresh masks include it.
                    mDirtyFlags = 0x4L;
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
            // 126 is the only variable id this binding accepts, and other ids return false.
            case 126 :
                setViewModel((InboxItemViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(final InboxItemViewModel viewModel) {
        // Points slot 0 at the new view model, so its property changes reach onChangeViewModel.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x1 lies in both masks, so a new view model refreshes the mail views and the click
            // command.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(126);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((InboxItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(InboxItemViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // Property 304 sets 0x2, which is in mask 0x7 but not 0x5, so the mail views refresh
            // while the click command stays as bound; field id 0 sets 0x1 and refreshes both.
            case 304: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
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
            // Takes and clears the flags in one locked step, so changes arriving during the bind
            // set fresh bits and schedule another pass.
            mDirtyFlags = 0;
        }
        MailInfo mailInfo = null;
        Drawable inboxMailIcon = null;
        InboxItemViewModel viewModel = this.viewModel;
        ReplyCommand viewModelOnItemClickCommand = null;
        int mailInfoIsReadHasAttachmentEmailViewVISIBL = 0;
        java.lang.String mailInfoTitle = null;
        java.lang.String mailInfoDataText = null;

        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.mail
                    mailInfo = viewModel.getMail();
                }

                boolean mailInfoIsReadHasAttachmentEmail = false;
                int mailInfoStatus = 0;
                // A missing view model or mail leaves title and content null, status 0 and the
                // hint flag false, so the texts are cleared and the hint is hidden.
                if (mailInfo != null) {
                    // read mailInfo.isReadHasAttachmentEmail
                    mailInfoIsReadHasAttachmentEmail = mailInfo.isReadHasAttachmentEmail();
                    // read mailInfo.title
                    mailInfoTitle = mailInfo.getTitle();
                    // read mailInfo.status
                    mailInfoStatus = mailInfo.getStatus();
                    // read mailInfo.dataText
                    mailInfoDataText = mailInfo.getDataText();
                }

            if((dirtyFlags & 0x7L) != 0) {
                if(mailInfoIsReadHasAttachmentEmail) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

            // read mailInfo.isReadHasAttachmentEmail ? View.VISIBLE : View.GONE
            mailInfoIsReadHasAttachmentEmailViewVISIBL = ((mailInfoIsReadHasAttachmentEmail) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                // read DisplayResourceUtils.getInboxMailIcon(mailInfo.status)
                inboxMailIcon = DisplayResourceUtils.getInboxMailIcon(mailInfoStatus);

                // The command is read only when the view model was set or everything was
                // invalidated, and with a null view model it stays null.
                if ((dirtyFlags & 0x5L) != 0 && viewModel != null) {
                    // read viewModel.onItemClickCommand
                    viewModelOnItemClickCommand = viewModel.onItemClickCommand;
                }
        }

        if ((dirtyFlags & 0x5L) != 0) {
            // Binds the command to the root layout, and null is passed when there is no view
            // model.
            ViewBindingAdapters.clickCommand(this.rootLayout, viewModelOnItemClickCommand, false);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.statusIcon, inboxMailIcon);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, mailInfoTitle);
            this.attachmentHint.setVisibility(mailInfoIsReadHasAttachmentEmailViewVISIBL);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, mailInfoDataText);
        }
    }

    public static InboxViewBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout tag, and any other or missing tag throws a
        // RuntimeException rather than binding a mismatched layout.
        if (!"layout/item_inbox_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new InboxViewBinding(bindingComponent, view);
    }
}

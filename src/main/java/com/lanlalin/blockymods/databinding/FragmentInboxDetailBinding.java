/*
 * Binds the inbox-detail screen (scroll view root, title and content text, an attachment grid, an
 * action button, a second button and a reward layout with left and right buttons) to an
 * InboxDetailScreenViewModel through Android data binding. Three observables are tracked in slots
 * 0 to 2: the view model's buttonEnabled field, the view model itself, and its buttonText field;
 * each sets its own dirty bit. executeBindings copies and clears the bits and then recomputes only
 * the groups of views whose mask overlaps them: mail text, visibilities and commands; the action
 * button's enabled state; and the action button's label. The two field slots are re-registered on
 * each relevant pass, so they always follow the current view model's fields.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import com.lanlalin.blockymods.entity.Attachment;
import com.lanlalin.blockymods.entity.MailInfo;
import com.lanlalin.blockymods.view.fragment.inboxdetail.AttachmentListModel;
import com.lanlalin.blockymods.view.fragment.inboxdetail.InboxDetailScreenViewModel;
import com.lanlalin.blockymods.view.fragment.recommend.RecommendGameListLayout;
import com.lanlalin.common.binding.adapter.DataRecyclerViewBindingAdapters;
import com.lanlalin.common.binding.adapter.ViewBindingAdapters;
import com.lanlalin.common.command.ReplyCommand;
import me.tatarka.bindingcollectionadapter.LayoutManagers;

import java.util.List;

public class FragmentInboxDetailBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.Button actionButton;
    private final android.widget.Button leftButton;
    private final android.widget.Button rightButton;
    private final android.widget.Button secondButton;
    private final android.support.v4.widget.NestedScrollView scrollView;
    private final android.widget.TextView titleText;
    private final android.widget.TextView contentText;
    private final android.widget.LinearLayout attachmentLayout;
    private final com.lanlalin.common.widget.rv.datarv.DataRecyclerView attachmentRecyclerView;
    private final android.widget.LinearLayout rewardLayout;
    // variables
    private InboxDetailScreenViewModel viewModel;
    // dirty flags
    private long mDirtyFlags = -1L;

    public FragmentInboxDetailBinding(DataBindingComponent bindingComponent, View root) {
        // 3 is the number of observable slots, matching the three cases in onFieldChange.
        super(bindingComponent, root, 3);
        // The indices pair each field with its tagged view, e.g. the scroll view root at 0, the
        // action button at 5 and the left and right buttons at 8 and 9.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.actionButton = (android.widget.Button) bindings[5];
        this.actionButton.setTag(null);
        this.leftButton = (android.widget.Button) bindings[8];
        this.leftButton.setTag(null);
        this.rightButton = (android.widget.Button) bindings[9];
        this.rightButton.setTag(null);
        this.scrollView = (android.support.v4.widget.NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.secondButton = (android.widget.Button) bindings[6];
        this.secondButton.setTag(null);
        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);
        this.contentText = (android.widget.TextView) bindings[2];
        this.contentText.setTag(null);
        this.attachmentLayout = (android.widget.LinearLayout) bindings[3];
        this.attachmentLayout.setTag(null);
        this.attachmentRecyclerView = (com.lanlalin.common.widget.rv.datarv.DataRecyclerView) bindings[4];
        this.attachmentRecyclerView.setTag(null);
        this.rewardLayout = (android.widget.LinearLayout) bindings[7];
        this.rewardLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 belongs to each of the 0xb, 0xa and 0xe masks in executeBindings, so a full
            // rebind refreshes all three view groups.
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 125 is the only one accepted; anything else returns false.
        if (125 == variableId) {
            setViewModel((InboxDetailScreenViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(InboxDetailScreenViewModel viewModel) {
        // The view model takes slot 1, so its notifications set bit 0x2, and because 0x2 is in all
        // three masks a view-model change reruns every group.
        this.updateRegistration(1, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(125);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 maps to bit 0x1, slot 1 to 0x2 and slot 2 to 0x4; an unknown slot returns false
        // and schedules nothing.
        switch (localFieldId) {
            case 0:
                return onChangeEnabledState((ObservableField<Boolean>) object, fieldId);
            case 1:
                return onChangeViewModel((InboxDetailScreenViewModel) object, fieldId);
            case 2:
                return onChangeTitle((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeEnabledState(ObservableField<Boolean> EnabledState, int fieldId) {
        // Bit 0x1 occurs only in the 0xb mask, so a buttonEnabled change redoes just the
        // setEnabled step.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModel(InboxDetailScreenViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeTitle(ObservableField<java.lang.String> Title, int fieldId) {
        switch (fieldId) {
            // Bit 0x4 occurs only in the 0xe mask, so a buttonText change updates just the action
            // button's label.
            case 0: {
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
        // Copying and zeroing under the lock keeps a change raised during this pass as a fresh bit
        // for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        InboxDetailScreenViewModel viewModel = this.viewModel;
        ObservableField<Boolean> viewModelEnabledState = null;
        RecommendGameListLayout viewModelListLayout = null;
        AttachmentListModel viewModelAttachmentListModel = null;
        ReplyCommand viewModelActionCommand = null;
        ReplyCommand viewModelLeftCommand = null;
        ReplyCommand viewModelRightCommand = null;
        ReplyCommand viewModelSecondCommand = null;
        String mailInfoTitleText = null;
        String mailInfoContent = null;
        String viewModelTitleGet = null;
        boolean enabled = false;
        boolean isType2 = false;
        boolean isType3 = false;
        int attachmentLayoutVisibility = 0;
        int secondButtonVisibility = 0;
        int rewardLayoutVisibility = 0;

        // 0xf is the union of all four bits, so this block is skipped only when nothing is dirty.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xbL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.enabledState
                        viewModelEnabledState = viewModel.buttonEnabled;
                    }
                    // Re-registering slot 0 moves the listener to the current view model's
                    // buttonEnabled field; with a null view model the slot is unregistered.
                    this.updateRegistration(0, viewModelEnabledState);
                    // read viewModel.enabledState.get()
                    enabled = DynamicUtil.safeUnbox(viewModelEnabledState != null ? viewModelEnabledState.get() : null);
            }
            // Mail-dependent values are recomputed only for a view-model change or a full rebind;
            // buttonEnabled or buttonText changes alone skip this block.
            if ((dirtyFlags & 0xaL) != 0) {

                    MailInfo viewModelMailInfo = null;
                    if (viewModel != null) {
                        viewModelListLayout = viewModel.recommendModel;
                        viewModelActionCommand = viewModel.receiveCommand;
                        viewModelAttachmentListModel = viewModel.attachmentListModel;
                        viewModelLeftCommand = viewModel.deleteCommand;
                        viewModelSecondCommand = viewModel.joinGroupCommand;
                        // read viewModel.mailInfo
                        viewModelMailInfo = viewModel.mailInfo;
                        viewModelRightCommand = viewModel.playCommand;
                    }

                    List<Attachment> mailInfoAttachment = null;
                    int mailInfoType = 0;
                    // Without mailInfo the type stays 0 and the attachment list null, which leaves
                    // the action button visible and hides the second button, the reward layout and
                    // the attachment layout.
                    if (viewModelMailInfo != null) {
                        mailInfoAttachment = viewModelMailInfo.getAttachment();
                        mailInfoType = viewModelMailInfo.getType();
                        mailInfoContent = viewModelMailInfo.getContent();
                        mailInfoTitleText = viewModelMailInfo.titleText();
                    }

                    // A null attachment list counts as zero attachments.
                    int attachmentCount = mailInfoAttachment != null ? mailInfoAttachment.size() : 0;
                    // Example: type 3 makes the second button VISIBLE while the reward layout and
                    // action button are GONE; type 2 makes the reward layout VISIBLE while the
                    // second button and action button are GONE.
                    isType3 = mailInfoType == 3;
                    isType2 = mailInfoType == 2;
                    if((dirtyFlags & 0xaL) != 0) {
                        if(isType3) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }
                    if((dirtyFlags & 0xaL) != 0) {
                        if(isType2) {
                                dirtyFlags |= 0x200L;

                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x100L;

                                dirtyFlags |= 0x400L;
                        }
                    }

                    boolean noAttachments = attachmentCount == 0;
                    // the second button is shown for type 3 mails, the reward buttons for type 2 mails
                    secondButtonVisibility = isType3 ? android.view.View.VISIBLE : android.view.View.GONE;
                    rewardLayoutVisibility = isType2 ? android.view.View.VISIBLE : android.view.View.GONE;
                    if((dirtyFlags & 0xaL) != 0) {
                        if(noAttachments) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }

                    // Example: 3 attachments give VISIBLE; an empty or null list gives GONE.
                    attachmentLayoutVisibility = noAttachments ? android.view.View.GONE : android.view.View.VISIBLE;
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    ObservableField<String> viewModelTitle = null;
                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.buttonText;
                    }
                    // Re-registering slot 2 keeps the label listener on the current view model's
                    // buttonText field.
                    this.updateRegistration(2, viewModelTitle);

                    if (viewModelTitle != null) {
                        // read viewModel.title.get()
                        viewModelTitleGet = viewModelTitle.get();
                    }
            }
        }
        int actionButtonVisibility = 0;
        if ((dirtyFlags & 0xaL) != 0) {

                // The action button shows only for mails that are neither type 2 nor type 3, e.g.
                // type 1, or type 0 from a missing mailInfo.
                boolean hideActionButton = isType3 || isType2;

            if((dirtyFlags & 0xaL) != 0) {
                if(hideActionButton) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }

                actionButtonVisibility = hideActionButton ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // batch finished
        if ((dirtyFlags & 0xaL) != 0) {

            // Title, content, visibilities and all four click commands share the 0xa mask, so they
            // are set together whenever the view model changes.
            TextViewBindingAdapter.setText(this.titleText, mailInfoTitleText);
            TextViewBindingAdapter.setText(this.contentText, mailInfoContent);
            this.attachmentLayout.setVisibility(attachmentLayoutVisibility);
            // The attachment list uses recommendModel as its list layout with attachmentListModel
            // as the data, laid out in a grid of 5 columns.
            DataRecyclerViewBindingAdapters.setDataRecyclerView(this.attachmentRecyclerView, viewModelListLayout, viewModelAttachmentListModel, LayoutManagers.grid(5), false, (ReplyCommand)null, false, 0);
            this.actionButton.setVisibility(actionButtonVisibility);
            ViewBindingAdapters.clickCommand(this.actionButton, viewModelActionCommand, false);
            this.secondButton.setVisibility(secondButtonVisibility);
            ViewBindingAdapters.clickCommand(this.secondButton, viewModelSecondCommand, false);
            this.rewardLayout.setVisibility(rewardLayoutVisibility);
            // The left and right buttons receive deleteCommand and playCommand for every mail
            // type; only rewardLayout's visibility depends on the type.
            ViewBindingAdapters.clickCommand(this.leftButton, viewModelLeftCommand, false);
            ViewBindingAdapters.clickCommand(this.rightButton, viewModelRightCommand, false);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // The enabled state has its own block so a buttonEnabled change updates it without
            // redoing the mail views.
            this.actionButton.setEnabled(enabled);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The action button's label comes from the view model's buttonText field, not from the
            // mail.
            TextViewBindingAdapter.setText(this.actionButton, viewModelTitleGet);
        }
    }

    public static FragmentInboxDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root without this layout's tag throws a RuntimeException rather than being mapped.
        if (!"layout/fragment_inbox_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentInboxDetailBinding(bindingComponent, view);
    }
    /* flag mapping
        index 0: viewModel.enabledState
        index 1: viewModel
        index 2: viewModel.title
        flag 0 (0x1L): viewModel.enabledState
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): viewModel.title
        flag 3 (0x8L): null
        flag mapping end*/
}

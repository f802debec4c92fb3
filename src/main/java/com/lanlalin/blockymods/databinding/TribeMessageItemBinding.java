/*
 * Binds one tribe message row to a TribeMessageItemViewModel. Setters and observable callbacks
 * only set dirty bits and request a rebind. executeBindings then takes and clears the bits and
 * refreshes only the affected view groups. Bit 1 marks a new view model, bits 2, 4 and 8 changes
 * to its actionEnabled, isDone and statusText fields, bit 16 a field-304 notification from the
 * view model and bit 32 a full invalidation. The message data fills the avatar, name, text and
 * content visibility; isDone hides the action buttons, actionEnabled enables them, and three
 * commands handle the taps.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.TribeMessage;
import com.lanlalin.blockymods.utils.DisplayResourceUtils;
import com.lanlalin.blockymods.view.fragment.tribemessage.TribeMessageItemViewModel;
import com.lanlalin.common.binding.adapter.ImageViewBindingAdapters;
import com.lanlalin.common.binding.adapter.ViewBindingAdapters;
import com.lanlalin.common.command.ReplyCommand;

public class TribeMessageItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final Button agreeButton;
    private final ImageView avatarImage;
    private final LinearLayout actionLayout;
    private final TextView messageText;
    private final TextView nickNameText;
    private final Button refuseButton;
    private final LinearLayout rootLayout;
    private final RelativeLayout contentLayout;
    private final TextView timeText;
    /**
     * Starts with all bits set and is replaced with 32 by invalidateAll in the constructor; it is
     * only read and written while synchronized on this binding.
     */
    private long mDirtyFlags = -1L;
    private TribeMessageItemViewModel viewModel;

    public TribeMessageItemBinding(DataBindingComponent bindingComponent, View root) {
        // Four observable slots: 0 for the view model, 1 for actionEnabled, 2 for isDone and 3 for
        // statusText, matching the cases in onFieldChange.
        super(bindingComponent, root, 4);
        // Maps the nine tagged views; each index follows their order in the layout, with the root
        // LinearLayout at 0.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.avatarImage = (ImageView) bindings[1];
        this.avatarImage.setTag((Object) null);
        this.nickNameText = (TextView) bindings[2];
        this.nickNameText.setTag((Object) null);
        this.messageText = (TextView) bindings[3];
        this.messageText.setTag((Object) null);
        this.contentLayout = (RelativeLayout) bindings[4];
        this.contentLayout.setTag((Object) null);
        this.timeText = (TextView) bindings[5];
        this.timeText.setTag((Object) null);
        this.actionLayout = (LinearLayout) bindings[6];
        this.actionLayout.setTag((Object) null);
        this.agreeButton = (Button) bindings[7];
        this.agreeButton.setTag((Object) null);
        this.refuseButton = (Button) bindings[8];
        this.refuseButton.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 32 alone matches every mask in executeBindings (33, 35, 37, 41 and 49), so the
            // next pass rebinds every view.
            this.mDirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Only variable id 224 is accepted; any other id returns false and leaves the view
            // model unchanged.
            case 224:
                setViewModel((TribeMessageItemViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(TribeMessageItemViewModel viewModel) {
        // Moves slot 0 to the new model so the binding listens to it instead of the previous one.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(224);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((TribeMessageItemViewModel) object, fieldId);
            case 1:
                return onChangeEnabled((ObservableField) object, fieldId);
            case 2:
                // Slots 1 to 3 each hold one ObservableField of the current view model and set
                // their own bit, so a change to one field rebinds only the views that depend on
                // it.
                return onChangeHidden((ObservableField) object, fieldId);
            case 3:
                return onChangeTitle((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModel(TribeMessageItemViewModel viewModel, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            // A field-304 notification sets bit 16, which appears only in mask 49, so it refreshes
            // the message views and content visibility without touching the commands, buttons or
            // status text.
            case 304:
                synchronized (this) {
                    this.mDirtyFlags |= 16;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeEnabled(ObservableField<Boolean> observableField, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeHidden(ObservableField<Boolean> observableField, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 4;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeTitle(ObservableField<String> observableField, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 8;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Clearing under the lock means a change arriving while the views are being set marks
            // new bits and causes another pass.
            this.mDirtyFlags = 0;
        }
        ReplyCommand refuseCommand = null;
        TribeMessageItemViewModel viewModel2 = this.viewModel;
        ReplyCommand agreeCommand = null;
        ReplyCommand profileCommand = null;
        boolean isTypeId0;
        String name;
        int actionVisibility;
        boolean actionEnabledValue;
        String headPic;
        String messageContent;
        String statusValue;
        int type;
        // 63 is the union of all six bits; when none is set, every value keeps its default and no
        // view is changed below.
        if ((63 & dirtyFlags) != 0) {
            if ((49 & dirtyFlags) != 0) {
                // With no view model or message, type falls back to 0 and the texts to null, and
                // since type 0 counts as showable the empty row still shows its content layout.
                TribeMessage message = viewModel2 != null ? viewModel2.getTribeMessage() : null;
                String msg;
                if (message != null) {
                    name = message.getNickName();
                    type = message.getType();
                    msg = message.getMsg();
                    headPic = message.getHeadPic();
                } else {
                    headPic = null;
                    name = null;
                    type = 0;
                    msg = null;
                }
                isTypeId0 = type == 0;
                // The displayed text is built by DisplayResourceUtils from both the message type
                // and the raw msg.
                messageContent = DisplayResourceUtils.getTribeRoleMessage(type, msg);
                if ((49 & dirtyFlags) != 0) {
                    // Bit 1024 records, in the local copy only, that the type is not 0, so the
                    // type-5 test below runs just for non-zero types; bit 2048 marks type 0.
                    dirtyFlags = isTypeId0 ? dirtyFlags | 2048 : dirtyFlags | 1024;
                }
            } else {
                name = null;
                type = 0;
                messageContent = null;
                isTypeId0 = false;
                headPic = null;
            }
            // Commands are read only for a new view model or a full invalidation (mask 33); a null
            // view model leaves the avatar and both buttons with null commands.
            if ((33 & dirtyFlags) != 0 && viewModel2 != null) {
                refuseCommand = viewModel2.approveCommand;
                agreeCommand = viewModel2.joinCommand;
                profileCommand = viewModel2.profileCommand;
            }
            if ((35 & dirtyFlags) != 0) {
                ObservableField<Boolean> actionEnabled = viewModel2 != null ? viewModel2.actionEnabled : null;
                // Re-registering slot 1 each time this branch runs keeps it following the
                // actionEnabled field of the current model.
                updateRegistration(1, actionEnabled);
                // safeUnbox turns a null field or null value into false, so the buttons stay
                // disabled until actionEnabled holds true.
                actionEnabledValue = DynamicUtil.safeUnbox(actionEnabled != null ? actionEnabled.get() : null);
            } else {
                actionEnabledValue = false;
            }
            if ((37 & dirtyFlags) != 0) {
                ObservableField<Boolean> isDone = viewModel2 != null ? viewModel2.isDone : null;
                updateRegistration(2, isDone);
                boolean isDoneValue = DynamicUtil.safeUnbox(isDone != null ? isDone.get() : null);
                if ((37 & dirtyFlags) != 0) {
                    dirtyFlags = isDoneValue ? dirtyFlags | 128 : dirtyFlags | 64;
                }
                // isDone true hides the whole action layout with View.GONE (8); false or null
                // shows it with View.VISIBLE (0).
                actionVisibility = isDoneValue ? 8 : 0;
            } else {
                actionVisibility = 0;
            }
            if ((41 & dirtyFlags) != 0) {
                ObservableField<String> title = viewModel2 != null ? viewModel2.statusText : null;
                updateRegistration(3, title);
                // The statusText value read here is what fills timeText further down; a null field
                // gives null text.
                statusValue = title != null ? title.get() : null;
            } else {
                statusValue = null;
            }
        } else {
            headPic = null;
            isTypeId0 = false;
            name = null;
            messageContent = null;
            type = 0;
            actionEnabledValue = false;
            actionVisibility = 0;
            statusValue = null;
        }
        // the content is shown for message types 0 and 5 only
        boolean showContent = false;
        // Only non-zero types reach this test, for example type 5 gives true and type 3 false.
        if ((1024 & dirtyFlags) != 0) {
            showContent = type == 5;
        }
        int contentVisibility;
        if ((49 & dirtyFlags) != 0) {
            // Type 0 skips the test above, so it is switched on here; for example type 3 leaves
            // showContent false and contentVisibility becomes 8.
            if (isTypeId0) {
                showContent = true;
            }
            if ((49 & dirtyFlags) != 0) {
                dirtyFlags = showContent ? dirtyFlags | 512 : dirtyFlags | 256;
            }
            contentVisibility = showContent ? 0 : 8;
        } else {
            contentVisibility = 0;
        }
        if ((49 & dirtyFlags) != 0) {
            // Passes the default head mipmap for both image arguments of the shared loader, with
            // fixed flags and no click command.
            ImageViewBindingAdapters.loadImage(this.avatarImage, headPic, R.mipmap.ic_head_default, R.mipmap.ic_head_default, false, false, false, false, 0.0f, (ReplyCommand) null);
            TextViewBindingAdapter.setText(this.nickNameText, name);
            TextViewBindingAdapter.setText(this.messageText, messageContent);
            this.contentLayout.setVisibility(contentVisibility);
        }
        if ((33 & dirtyFlags) != 0) {
            ViewBindingAdapters.clickCommand(this.avatarImage, profileCommand, false);
            // The avatar and both buttons get their tap commands only under mask 33, each from the
            // view-model command read for it above.
            ViewBindingAdapters.clickCommand(this.agreeButton, agreeCommand, false);
            ViewBindingAdapters.clickCommand(this.refuseButton, refuseCommand, false);
        }
        if ((41 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.timeText, statusValue);
        }
        if ((37 & dirtyFlags) != 0) {
            this.actionLayout.setVisibility(actionVisibility);
        }
        if ((35 & dirtyFlags) != 0) {
            // Both buttons share the single actionEnabled value, so they are always enabled or
            // disabled together.
            this.agreeButton.setEnabled(actionEnabledValue);
            this.refuseButton.setEnabled(actionEnabledValue);
        }
    }

    public static TribeMessageItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root view tagged for the tribe message row layout is accepted; any other tag,
        // including null, throws a RuntimeException quoting it.
        if ("layout/item_tribe_message_0".equals(view.getTag())) {
            return new TribeMessageItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}

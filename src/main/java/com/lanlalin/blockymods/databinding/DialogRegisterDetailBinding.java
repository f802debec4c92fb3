/*
 * Binds the register-detail dialog layout to a RegisterDialog view model. The constructor locates
 * nine views. Each rebind copies the model's nickName text into etContent and hands the model's
 * commands to the text field, the root layout, the close image, the submit button and the gender
 * radio group. setViewModel and invalidateAll set dirty bits directly, while nickName is observed
 * as local field 0, so its updates arrive through onFieldChange. executeBindings consumes the bits
 * and applies only the parts they mark.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.view.dialog.RegisterDialog;
import com.lanlalin.common.binding.adapter.EditTextBindingAdapters;
import com.lanlalin.common.binding.adapter.RadioGroupBindingAdapters;
import com.lanlalin.common.binding.adapter.ViewBindingAdapters;
import com.lanlalin.common.command.ReplyCommand;

public class DialogRegisterDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final EditText etContent;
    @NonNull
    private final ImageView ivClose;
    @NonNull
    private final Button btnSubmit;
    @NonNull
    public final RadioGroup rgGender;
    @NonNull
    public final RadioButton rbFemale;
    @NonNull
    public final RadioButton rbMale;
    @NonNull
    public final TextView tvChoose;
    @NonNull
    public final View vBg;
    @Nullable
    private RegisterDialog viewModel;
    // dirty bits: 0x1 nick name changed, 0x2 view model changed, 0x4 full rebind
    private long dirtyFlags = -1L;

    public DialogRegisterDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // The 1 tells the base class this binding observes one field: the nickName ObservableField
        // that executeBindings registers as local id 0.
        super(bindingComponent, view, 1);
        // Nine slots: the root at 0, the bound views at 1 to 4, and the id-only views at 5 to 8 as
        // listed in the static block.
        Object[] os = ViewDataBinding.mapBindings(bindingComponent, view, 9, sIncludes, sViewsWithIds);
        this.etContent = (EditText) os[1];
        this.etContent.setTag(null);
        this.rootLayout = (ConstraintLayout) os[0];
        this.rootLayout.setTag(null);
        this.ivClose = (ImageView) os[2];
        this.ivClose.setTag(null);
        this.btnSubmit = (Button) os[4];
        this.btnSubmit.setTag(null);
        this.rgGender = (RadioGroup) os[3];
        this.rgGender.setTag(null);
        this.rbFemale = (RadioButton) os[8];
        this.rbMale = (RadioButton) os[7];
        this.tvChoose = (TextView) os[6];
        this.vBg = (View) os[5];
        this.setRootTag(view);
        // Marks everything dirty, so the first executeBindings fills every view even before a view
        // model is set. With no model, the text becomes null and every command passed to the
        // adapters is null.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 is the full-rebind bit. It falls inside both mask 7 and mask 6 in executeBindings,
            // so every view is refreshed.
            this.dirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            boolean pending;
            if (this.dirtyFlags != 0L) {
                pending = true;
            } else {
                pending = false;
            }
            return pending;
        }
    }

    @Override
    public boolean setVariable(int n, @Nullable Object o) {
        boolean handled = true;
        // 179 is the variable id this layout uses for its view model. Any other id is rejected
        // with false, so the caller knows the variable does not belong here.
        switch (n) {
            case 179: {
                this.setViewModel((RegisterDialog) o);
                return handled;
            }
            default: {
                handled = false;
                return handled;
            }
        }
    }

    /**
     * The model itself is not observed, only its nickName field. Swapping a command inside the
     * same model is not seen until setViewModel or invalidateAll runs again.
     */
    public void setViewModel(@Nullable RegisterDialog viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }

        // Bit 2 selects both the text block and the command block in executeBindings.
        this.notifyPropertyChanged(179);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Only local field 0, the nickName observable, is ever registered; any other id reports no
        // change.
        switch (localFieldId) {
            case 0: {
                changed = this.onContentFieldChanged((ObservableField) object, fieldId);
                return changed;
            }
            default:
        }
        return changed;
    }

    private boolean onContentFieldChanged(ObservableField<String> observableField, int fieldId) {
        boolean changed = false;
        switch (fieldId) {
            // Only field id 0 marks the text dirty. Returning true makes the base class schedule a
            // rebind; other ids return false and schedule nothing.
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 1L;
                    changed = true;
                    return changed;
                }
            }
            default:
                return changed;
        }
    }

    @Override
    protected void executeBindings() {
        long l;
        synchronized (this) {
            // The bits are snapshotted and cleared under the lock, so a change arriving while
            // views are updated sets fresh bits for another pass instead of being lost.
            l = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ObservableField<String> contentObservableField = null;
        String s = null;
        ReplyCommand<RadioGroupBindingAdapters.CheckedDataWrapper> groupCommand = null;
        ReplyCommand replyCommand1 = null;
        ReplyCommand registerReplyCommand = null;
        ReplyCommand hideKeyboardReply = null;
        ReplyCommand randomReplyCommand = null;
        RegisterDialog viewModel = this.viewModel;
        // Mask 7 covers the nickName bit, the view-model bit and the full bit. Example: a nickName
        // edit sets only bit 1, so l is 1 and the text is re-read and set; 6 & 1 is 0, so the
        // commands are left as they were.
        if ((7L & l) != 0L) {
            if (viewModel != null) {
                contentObservableField = viewModel.nickName;
            }
            // Re-registering on every pass moves the listener to the current model's nickName, or
            // drops it when the model or field is null.
            this.updateRegistration(0, contentObservableField);
            if (contentObservableField != null) {
                s = contentObservableField.get();
            }
            // Commands are re-read only when the model changed or a full rebind was requested,
            // since they are not observed.
            if ((6L & l) != 0L && viewModel != null) {
                randomReplyCommand = viewModel.randomNameCommand;
                replyCommand1 = viewModel.nickNameCommand;
                registerReplyCommand = viewModel.registerCommand;
                groupCommand = viewModel.genderCommand;
                hideKeyboardReply = viewModel.hideKeyboardCommand;
            }
        }
        if ((7L & l) != 0L) {
            TextViewBindingAdapter.setText(this.etContent, s);
        }
        if ((6L & l) != 0L) {
            EditTextBindingAdapters.editTextCommand(this.etContent, null, null, replyCommand1);
            // Tapping the root layout runs hideKeyboardCommand, and the ivClose image is bound to
            // randomNameCommand.
            ViewBindingAdapters.clickCommand(this.rootLayout, hideKeyboardReply, false);
            ViewBindingAdapters.clickCommand(this.ivClose, randomReplyCommand, false);
            ViewBindingAdapters.clickCommand(this.btnSubmit, registerReplyCommand, false);
            RadioGroupBindingAdapters.onCheckedChangeListener(this.rgGender, groupCommand, 0);
        }
    }

    @NonNull
    public static DialogRegisterDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent localComponent) {
        // Rejects any root view whose tag is not this layout's tag, so a binding is never built
        // over a different layout.
        if (!"layout/dialog_register_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new DialogRegisterDetailBinding(localComponent, view);
        }
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vBg, 5);
        sViewsWithIds.put(R.id.tvChoose, 6);
        sViewsWithIds.put(R.id.rbMale, 7);
        sViewsWithIds.put(R.id.rbFemale, 8);
    }
}

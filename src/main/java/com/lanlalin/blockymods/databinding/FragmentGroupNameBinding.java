/*
 * Binds the group edit fragment's twelve views to a GroupEditViewModel. A change in the model or
 * in any of its nine registered observable fields sets one bit in dirtyFlags through
 * onFieldChange. executeBindings re-reads only the fields whose masks match, moves listeners to
 * the current field objects and writes texts, enabled states, an avatar image and click or
 * text-change commands into the views. The model's integer editType decides which one of three
 * layouts (left, right or bottom) is visible, so one screen serves several edit modes. Commands
 * are plain model fields and are re-read only when the model is set or everything is invalidated.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.binding.adapter.EditTextBindAdapters;
import com.lanlalin.blockymods.view.fragment.groupedit.GroupEditViewModel;
import com.lanlalin.blockymods.view.widget.GroupNoticeEditText;
import com.lanlalin.blockymods.view.widget.XEditText;
import com.lanlalin.common.binding.adapter.EditTextBindingAdapters;
import com.lanlalin.common.binding.adapter.ImageViewBindingAdapters;
import com.lanlalin.common.binding.adapter.ViewBindingAdapters;
import com.lanlalin.common.command.ReplyCommand;

public class FragmentGroupNameBinding extends ViewDataBinding {

    /**
     * No included layouts and no id-only views: all twelve views are found by binding tag.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final Button confirmButton;
    public final Button saveButton;
    public final GroupNoticeEditText noticeEditText;
    public final ImageView avatarImage;
    private final FrameLayout rootFrame;
    private final LinearLayout leftLayout;
    private final TextView nameText;
    private final TextView hintText;
    private final XEditText nameEditText;
    private final LinearLayout rightLayout;
    private final LinearLayout bottomLayout;
    public final TextView titleText;
    private GroupEditViewModel viewModel;
    /**
     * Bits 0x1–0x200 mark listener slots 0–9 (slot n gives 1 << n), with slot 4 being the model.
     * Bit 0x400 marks a full invalidation, and 0x7ff covers all eleven bits.
     */
    private long dirtyFlags = -1L;

    public FragmentGroupNameBinding(DataBindingComponent bindingComponent, View view) {
        // Ten listener slots and twelve mapped views; each os index below is the tag number of
        // that view in the layout.
        super(bindingComponent, view, 10);
        Object[] os = mapBindings(bindingComponent, view, 12, sIncludes, sViewsWithIds);
        this.confirmButton = (Button) os[3];
        this.confirmButton.setTag(null);
        this.saveButton = (Button) os[6];
        this.saveButton.setTag(null);
        this.noticeEditText = (GroupNoticeEditText) os[5];
        this.noticeEditText.setTag(null);
        this.avatarImage = (ImageView) os[8];
        this.avatarImage.setTag(null);
        this.rootFrame = (FrameLayout) os[0];
        this.rootFrame.setTag(null);
        this.leftLayout = (LinearLayout) os[1];
        this.leftLayout.setTag(null);
        this.nameText = (TextView) os[10];
        this.nameText.setTag(null);
        this.hintText = (TextView) os[11];
        this.hintText.setTag(null);
        this.nameEditText = (XEditText) os[2];
        this.nameEditText.setTag(null);
        this.rightLayout = (LinearLayout) os[4];
        this.rightLayout.setTag(null);
        this.bottomLayout = (LinearLayout) os[7];
        this.bottomLayout.setTag(null);
        this.titleText = (TextView) os[9];
        this.titleText.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x400 is included in every mask that executeBindings tests, so the first pass
            // applies every binding.
            this.dirtyFlags = 0x400L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        switch (variableId) {
            // Variable id 111 is the only one accepted; any other id returns false.
            case 111:
                setViewModel(((GroupEditViewModel) (object)));
                return true;
            default:
                return false;
        }
    }

    public void setViewModel(GroupEditViewModel viewModel) {
        // Slot 4 listens to the model object; replacing the model moves that listener. Bit 0x10 is
        // also part of every per-field mask, so all fields are fetched again from the new model.
        this.updateRegistration(4, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x10L;
        }
        this.notifyPropertyChanged(111);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The handler names follow the generated variable names, not the model fields. Slot 5 is
        // registered with editType, slot 6 with noticeLength, slot 7 with ownerName0, slot 8 with
        // ownerName1 and slot 9 with noticeText.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelEnabled((ObservableField<Boolean>) object, fieldId);
            case 1:
                return onChangeViewModelHint((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeViewModelNotice((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeViewModelSaveEnabled((ObservableField<Boolean>) object, fieldId);
            case 4:
                return onChangeViewModel((GroupEditViewModel) object, fieldId);
            case 5:
                return onChangeViewModelNoticeCount((ObservableField<Integer>) object, fieldId);
            case 6:
                return onChangeViewModelMaxLength((ObservableField<Integer>) object, fieldId);
            case 7:
                return onChangeViewModelName((ObservableField<String>) object, fieldId);
            case 8:
                return onChangeViewModelAvatar((ObservableField<String>) object, fieldId);
            case 9:
                return onChangeViewModelTitleField((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelEnabled(ObservableField<Boolean> viewModelEnabled, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0, a whole-object change, is handled; any other id is ignored and
            // returns false.
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelHint(ObservableField<String> viewModelHint, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelNotice(ObservableField<String> viewModelNotice, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 4L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelSaveEnabled(ObservableField<Boolean> viewModelSaveEnabled, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 8L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModel(GroupEditViewModel viewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 16L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelNoticeCount(ObservableField<Integer> viewModelNoticeCount, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 32L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelMaxLength(ObservableField<Integer> viewModelMaxLength, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 64L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelName(ObservableField<String> viewModelName, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 128L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelAvatar(ObservableField<String> viewModelAvatar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 256L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelTitleField(ObservableField<String> viewModelTitleField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 512L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        boolean viewModelEnabledJavaLangBooleanFalse = false;
        Integer viewModelNoticeCountGet = null;
        ObservableField<String> viewModelHint = null;
        ReplyCommand viewModelSaveNoticeCommand = null;
        ObservableField<Boolean> viewModelEnabled = null;
        String viewModelAvatarGet = null;
        GroupEditViewModel viewModel = this.viewModel;
        int typeInt1ViewGONEBottomLayoutAndroidViewViewVISIBLELeftLayoutAndroidViewViewVISIBLE = 0;
        String viewModelNameGet = null;
        String viewModelDisplayNameGet = null;
        int typeIntViewGONERightLayoutAndroidViewViewGONELeftLayoutAndroidViewViewVISIBLE = 0;
        ObservableField<String> viewModelNotice = null;
        ObservableField<String> viewModelName = null;
        ObservableField<String> viewModelDisplayName = null;
        ReplyCommand viewModelNameTextChanged = null;
        ObservableField<Integer> viewModelNoticeCount = null;
        int typeInt0Int0 = 0;
        ReplyCommand viewModelSaveNameCommand = null;
        ObservableField<String> viewModelAvatar = null;
        ObservableField<Boolean> viewModelSaveEnabled = null;
        boolean viewModelSaveEnabledJavaLangBooleanFalse = false;
        String viewModelNoticeGet = null;
        ReplyCommand viewModelNoticeTextChanged = null;
        ObservableField<Integer> viewModelType = null;
        String viewModelHintGet = null;

        // The bits are copied and cleared under the lock, so changes raised while views are being
        // written set new bits and cause another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        if ((dirtyFlags & 0x7ffL) != 0) {
            // Mask 0x410 means only the model itself or a full invalidation. The four commands are
            // plain fields with no listener, so a command later replaced inside the same model
            // object is not picked up until one of those two bits is set again.
            if ((dirtyFlags & 0x410L) != 0) {
                if (viewModel != null) {
                    viewModelSaveNoticeCommand = viewModel.saveNoticeCommand;
                } else {
                    viewModelSaveNoticeCommand = null;
                }
                if (viewModel != null) {
                    viewModelSaveNameCommand = viewModel.saveNameCommand;
                } else {
                    viewModelSaveNameCommand = null;
                }
                if (viewModel != null) {
                    viewModelNoticeTextChanged = viewModel.noticeChangeCommand;
                } else {
                    viewModelNoticeTextChanged = null;
                }
                if (viewModel != null) {
                    viewModelNameTextChanged = viewModel.nameChangeCommand;
                } else {
                    viewModelNameTextChanged = null;
                }
            }
            // Each of the blocks below follows the same pattern: if its own bit, the model bit or
            // the invalidation bit is set, read the field from the current model and re-register
            // its slot. A null model registers null, which detaches the old listener.
            if ((dirtyFlags & 0x411L) != 0) {
                if (viewModel != null) {
                    viewModelEnabled = viewModel.nameButtonEnabled;
                } else {
                    viewModelEnabled = null;
                }
                updateRegistration(0, viewModelEnabled);
            }
            if ((dirtyFlags & 0x412L) != 0) {
                if (viewModel != null) {
                    // ownerName2 is registered in slot 1 (bit 0x2), and its text ends up in
                    // titleText.
                    viewModelHint = viewModel.ownerName2;
                } else {
                    viewModelHint = null;
                }
                updateRegistration(1, viewModelHint);
            }
            if ((dirtyFlags & 0x414L) != 0) {
                if (viewModel != null) {
                    // nameText uses slot 2 (bit 0x4) and feeds nameEditText.
                    viewModelName = viewModel.nameText;
                } else {
                    viewModelName = null;
                }
                updateRegistration(2, viewModelName);
            }
            if ((dirtyFlags & 0x418L) != 0) {
                if (viewModel != null) {
                    viewModelSaveEnabled = viewModel.noticeButtonEnabled;
                } else {
                    viewModelSaveEnabled = null;
                }
                updateRegistration(3, viewModelSaveEnabled);
            }
            if ((dirtyFlags & 0x430L) != 0) {
                if (viewModel != null) {
                    // editType uses slot 5 (bit 0x20), and its mask 0x430 controls the three
                    // layout visibilities.
                    viewModelType = viewModel.editType;
                } else {
                    viewModelType = null;
                }
                updateRegistration(5, viewModelType);
            }
            if ((dirtyFlags & 0x450L) != 0) {
                if (viewModel != null) {
                    // noticeLength uses slot 6 (bit 0x40).
                    viewModelNoticeCount = viewModel.noticeLength;
                } else {
                    viewModelNoticeCount = null;
                }
                updateRegistration(6, viewModelNoticeCount);
            }
            if ((dirtyFlags & 0x490L) != 0) {
                if (viewModel != null) {
                    // ownerName0 uses slot 7 (bit 0x80) and feeds nameText.
                    viewModelDisplayName = viewModel.ownerName0;
                } else {
                    viewModelDisplayName = null;
                }
                updateRegistration(7, viewModelDisplayName);
            }
            if ((dirtyFlags & 0x510L) != 0) {
                if (viewModel != null) {
                    // ownerName1 uses slot 8 (bit 0x100) and is the image source for avatarImage.
                    viewModelAvatar = viewModel.ownerName1;
                } else {
                    viewModelAvatar = null;
                }
                updateRegistration(8, viewModelAvatar);
            }
            if ((dirtyFlags & 0x610L) != 0) {
                if (viewModel != null) {
                    // noticeText uses slot 9 (bit 0x200).
                    viewModelNotice = viewModel.noticeText;
                } else {
                    viewModelNotice = null;
                }
                updateRegistration(9, viewModelNotice);
            }


            if ((dirtyFlags & 0x411L) != 0) {
                if ((dirtyFlags & 0x411L) != 0) {
                    // A null field or a null value unboxes to false, which disables confirmButton.
                    viewModelEnabledJavaLangBooleanFalse = android.databinding.DynamicUtil.safeUnbox((viewModelEnabled != null ? viewModelEnabled.get() : null));
                }
            }
            if ((dirtyFlags & 0x412L) != 0) {


                if (viewModelHint != null) {
                    viewModelHintGet = viewModelHint.get();
                }
            }
            if ((dirtyFlags & 0x414L) != 0) {


                if (viewModelName != null) {
                    viewModelNameGet = viewModelName.get();
                }
            }
            if ((dirtyFlags & 0x418L) != 0) {


                viewModelSaveEnabledJavaLangBooleanFalse = android.databinding.DynamicUtil.safeUnbox((viewModelSaveEnabled != null ? viewModelSaveEnabled.get() : null));
            }
            if ((dirtyFlags & 0x430L) != 0) {


                // This variable first holds the raw editType value, with null unboxing to 0.
                // Further down it is overwritten with the bottom layout's visibility, so the three
                // comparisons must run before that.
                typeInt1ViewGONEBottomLayoutAndroidViewViewVISIBLELeftLayoutAndroidViewViewVISIBLE = android.databinding.DynamicUtil.safeUnbox((viewModelType != null ? viewModelType.get() : null));

                boolean typeInt1ViewGONE0 = false;
                boolean typeInt0Int2 = false;
                boolean typeIntViewGONERightLayoutAndroidViewViewGONE2 = false;
                if ((dirtyFlags & 0x430L) != 0)
                    typeInt1ViewGONE0 = (typeInt1ViewGONEBottomLayoutAndroidViewViewVISIBLELeftLayoutAndroidViewViewVISIBLE == 2);
                if ((dirtyFlags & 0x430L) != 0)
                    typeInt0Int2 = (typeInt1ViewGONEBottomLayoutAndroidViewViewVISIBLELeftLayoutAndroidViewViewVISIBLE == 1);
                if ((dirtyFlags & 0x430L) != 0)
                    typeIntViewGONERightLayoutAndroidViewViewGONE2 = (typeInt1ViewGONEBottomLayoutAndroidViewViewVISIBLELeftLayoutAndroidViewViewVISIBLE == 0);

                if ((dirtyFlags & 0x430L) != 0) {
                    if (typeInt1ViewGONE0) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
                if ((dirtyFlags & 0x430L) != 0) {
                    if (typeInt0Int2) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
                if ((dirtyFlags & 0x430L) != 0) {
                    if (typeIntViewGONERightLayoutAndroidViewViewGONE2) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }


                // Each layout shows for exactly one type value: 2 shows the bottom layout, 0 the
                // left one and 1 the right one. Example: type 1 gives bottom GONE, left GONE and
                // right VISIBLE. Any other value hides all three, and a null type (0) shows the
                // left layout.
                typeInt1ViewGONEBottomLayoutAndroidViewViewVISIBLELeftLayoutAndroidViewViewVISIBLE = (typeInt1ViewGONE0) ? android.view.View.VISIBLE : android.view.View.GONE;
                typeInt0Int0 = (typeIntViewGONERightLayoutAndroidViewViewGONE2) ? android.view.View.VISIBLE : android.view.View.GONE;
                typeIntViewGONERightLayoutAndroidViewViewGONELeftLayoutAndroidViewViewVISIBLE = (typeInt0Int2) ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0x450L) != 0) {


                if (viewModelNoticeCount != null) {
                    viewModelNoticeCountGet = viewModelNoticeCount.get();
                }
            }
            if ((dirtyFlags & 0x490L) != 0) {


                if (viewModelDisplayName != null) {
                    viewModelDisplayNameGet = viewModelDisplayName.get();
                }
            }
            if ((dirtyFlags & 0x510L) != 0) {


                if (viewModelAvatar != null) {
                    viewModelAvatarGet = viewModelAvatar.get();
                }
            }
            if ((dirtyFlags & 0x610L) != 0) {


                if (viewModelNotice != null) {
                    viewModelNoticeGet = viewModelNotice.get();
                }
            }
        }

        if ((dirtyFlags & 0x411L) != 0) {

            // The button's enabled state follows nameButtonEnabled only; the click command is
            // attached separately.
            this.confirmButton.setEnabled(viewModelEnabledJavaLangBooleanFalse);
        }
        if ((dirtyFlags & 0x410L) != 0) {


            // The click commands and text-change hooks are set again only when the model bit or
            // the invalidation bit is on. With a null model, null commands are passed.
            ViewBindingAdapters.clickCommand(this.confirmButton, viewModelSaveNameCommand, false);



            ViewBindingAdapters.clickCommand(this.saveButton, viewModelSaveNoticeCommand, false);



            // Only the last of the three command slots is filled; both edit texts get just one
            // command each, taken from the model's change commands.
            EditTextBindingAdapters.editTextCommand(this.noticeEditText, (ReplyCommand) null,
                    (ReplyCommand) null, viewModelNoticeTextChanged);

            EditTextBindingAdapters.editTextCommand(this.nameEditText, (ReplyCommand) null,
                    (ReplyCommand) null, viewModelNameTextChanged);
        }
        if ((dirtyFlags & 0x418L) != 0) {

            this.saveButton.setEnabled(viewModelSaveEnabledJavaLangBooleanFalse);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            // The noticeText value goes into both the notice editor and hintText, so both update
            // from a single field change.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.noticeEditText, viewModelNoticeGet);

            android.databinding.adapters.TextViewBindingAdapter.setText(this.hintText, viewModelNoticeGet);
        }
        if ((dirtyFlags & 0x450L) != 0) {

            // The noticeLength observable object itself is passed, not its current value.
            EditTextBindAdapters.setSelectionIndex(this.noticeEditText, viewModelNoticeCount);
        }
        if ((dirtyFlags & 0x510L) != 0) {

            // The avatar URL string from ownerName1 is loaded with ic_head_default passed in both
            // drawable slots; the remaining arguments are fixed.
            ImageViewBindingAdapters.loadImage(this.avatarImage, viewModelAvatarGet, R.mipmap.ic_head_default, R.mipmap.ic_head_default, false, false, false, false, 0.0f, null);
        }
        if ((dirtyFlags & 0x430L) != 0) {

            this.bottomLayout.setVisibility(typeInt1ViewGONEBottomLayoutAndroidViewViewVISIBLELeftLayoutAndroidViewViewVISIBLE);
            this.leftLayout.setVisibility(typeInt0Int0);
            this.rightLayout.setVisibility(typeIntViewGONERightLayoutAndroidViewViewGONELeftLayoutAndroidViewViewVISIBLE);
        }
        if ((dirtyFlags & 0x490L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, viewModelDisplayNameGet);
        }
        if ((dirtyFlags & 0x414L) != 0) {

            // Setting the edit text from nameText runs only on bit 0x414.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameEditText, viewModelNameGet);

        }
        if ((dirtyFlags & 0x412L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelHintGet);
        }
    }

    public static FragmentGroupNameBinding bind(View view, DataBindingComponent bingComponent) {
        // A root without this layout's binding tag makes bind throw a RuntimeException, so a
        // binding is never built on the wrong view.
        if (!"layout/fragment_group_name_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentGroupNameBinding(bingComponent, view);
    }
}

/*
 * Connects a mini-game detail screen's views to a GameDetailViewModel. Ten observable values and
 * five click commands from the view model drive the text, banner image, check state, enabled state
 * and visibility of thirteen mapped views. Each observable, and the view model itself, is
 * registered under a local id from 0 to 9. A change notification sets that id's bit in a shared
 * dirty mask; executeBindings later snapshots and clears the mask and rewrites only the views
 * whose bits are set. Every read and write of the mask holds the binding's own lock.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.view.fragment.minigamedetail.GameDetailViewModel;
import com.lanlalin.common.binding.adapter.ImageViewBindingAdapters;
import com.lanlalin.common.binding.adapter.ViewBindingAdapters;
import com.lanlalin.common.command.ReplyCommand;

/**
 * Holds one final reference per mapped view plus the current view model; every view update goes
 * through executeBindings, driven by the bits in mDirtyFlags.
 */
public class FragmentMiniGameDetailBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts with every bit set, and the constructor's invalidateAll narrows it to 0x400 before
     * the first bind. Change callbacks OR bits in, and executeBindings clears them all at once.
     */
    private long mDirtyFlags = -1;
    /**
     * Views are taken from the mapped bindings array by fixed index. Indexes 1 to 12 are written
     * by executeBindings, while index 0 only has its tag cleared here.
     */
    private final RelativeLayout mboundView0;
    private final ImageView picImage;
    private final Button mboundView10;
    private final Button mboundView11;
    private final LinearLayout mboundView12;
    private final TextView titleText;
    private final TextView subtitleText;
    private final LinearLayout itemLayout;
    private final CheckBox checkBox;
    private final TextView descriptionText;
    private final TextView countText;
    private final LinearLayout footerLayout;
    private final ImageView iconImage;

    /**
     * Current view model, which may be null; in that case every bound text is null, the checkbox
     * is unchecked, buttons are disabled, both toggled panels are GONE and all commands are null.
     */
    private GameDetailViewModel viewModel;

    public FragmentMiniGameDetailBinding(DataBindingComponent bindingComponent, View root) {
        // 10 is the number of local observable ids, 0 to 9, that updateRegistration uses and
        // onFieldChange dispatches on.
        super(bindingComponent, root, 10);
        // 13 views are mapped, and indexes 0 to 12 are read below; sIncludes and sViewsWithIds are
        // both passed as null.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.picImage = (ImageView) bindings[1];
        this.picImage.setTag(null);
        this.mboundView10 = (Button) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (Button) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.subtitleText = (TextView) bindings[3];
        this.subtitleText.setTag(null);
        this.itemLayout = (LinearLayout) bindings[4];
        this.itemLayout.setTag(null);
        this.checkBox = (CheckBox) bindings[5];
        this.checkBox.setTag(null);
        this.descriptionText = (TextView) bindings[6];
        this.descriptionText.setTag(null);
        this.countText = (TextView) bindings[7];
        this.countText.setTag(null);
        this.footerLayout = (LinearLayout) bindings[8];
        this.footerLayout.setTag(null);
        this.iconImage = (ImageView) bindings[9];
        this.iconImage.setTag(null);
        // setRootTag registers this binding with the root view. invalidateAll then schedules the
        // first full bind, which shows the null-view-model defaults until setViewModel is called.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns rather than ORs the mask, because 0x400 is part of every branch mask in
     * executeBindings, so this one bit schedules a rewrite of all views. requestRebind is called
     * outside the lock.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    /**
     * Returns true while any bit, including the full-rebind bit 0x400, is still waiting for
     * executeBindings to clear it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 138 is accepted, and its value is cast to GameDetailViewModel, so any other
     * type under that id throws ClassCastException. Every other id returns false, which tells the
     * caller the variable does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 138 :
                setViewModel((GameDetailViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(GameDetailViewModel viewModel) {
        // Local id 4 moves the change listener from the previous view model to the new one, so
        // notifications from the old object no longer reach onFieldChange.
        updateRegistration(4, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x10 is included in every branch mask of executeBindings, so all ten observables and
            // all five commands are re-read from the new view model.
            mDirtyFlags |= 0x10L;
        }
        // Observers of this binding are told that variable 138 changed before the rebind is
        // requested.
        notifyPropertyChanged(138);
        super.requestRebind();
    }

    /**
     * Routes a change callback, by the local id it was registered under in executeBindings or
     * setViewModel, to the handler for that id; each cast matches the object registered under that
     * id. Returns true only when a dirty bit was set.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCheckedField((ObservableField<Boolean>) object, fieldId);
            case 1 :
                return onChangeEnabledField((ObservableField<Boolean>) object, fieldId);
            case 2 :
                return onChangeVisibleField((ObservableField<Boolean>) object, fieldId);
            case 3 :
                return onChangeTitleField((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeViewModel((GameDetailViewModel) object, fieldId);
            case 5 :
                return onChangeDescriptionField((ObservableField<String>) object, fieldId);
            case 6 :
                return onChangeFooterVisibleField((ObservableField<Boolean>) object, fieldId);
            case 7 :
                return onChangeIconField((ObservableField<String>) object, fieldId);
            case 8 :
                return onChangeCountField((ObservableField<String>) object, fieldId);
            case 9 :
                return onChangeSubtitleField((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Like the other nine handlers, this one marks its source dirty only for fieldId 0; any other
     * field id returns false and schedules nothing. Example: a change to appreciated sets 0x1, and
     * only the checkbox mask 0x411 contains that bit, so only the checkbox is rewritten.
     */
    private boolean onChangeCheckedField(ObservableField<Boolean> CheckedField, int fieldId) {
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
    private boolean onChangeEnabledField(ObservableField<Boolean> EnabledField, int fieldId) {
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
    private boolean onChangeVisibleField(ObservableField<Boolean> VisibleField, int fieldId) {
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
    private boolean onChangeTitleField(ObservableField<String> TitleField, int fieldId) {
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
    /**
     * The bit set here is 0x10, which every branch in executeBindings tests. A whole-object
     * notification from the view model therefore refreshes every view, not just one.
     */
    private boolean onChangeViewModel(GameDetailViewModel viewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeDescriptionField(ObservableField<String> DescriptionField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeFooterVisibleField(ObservableField<Boolean> FooterVisibleField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeIconField(ObservableField<String> IconField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeCountField(ObservableField<String> CountField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeSubtitleField(ObservableField<String> SubtitleField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String viewModelIconViewModelValueGet = null;
        boolean viewModelCheckedViewModelValueGet = false;
        boolean viewModelEnabledViewModelValueGet = false;
        boolean viewModelVisibleViewModelValueGet = false;
        String viewModelTitleViewModelValueGet = null;
        ReplyCommand viewModelCreateRoomViewModelCommand = null;
        ReplyCommand viewModelCloseFooterViewModelCommand = null;
        String viewModelCountViewModelValueGet = null;
        ObservableField<Boolean> viewModelCheckedViewModel = null;
        ReplyCommand viewModelShowDetailViewModelCommand = null;
        ObservableField<Boolean> viewModelEnabledViewModel = null;
        ObservableField<Boolean> viewModelVisibleViewModel = null;
        String viewModelDescriptionViewModelValueGet = null;
        ObservableField<String> viewModelTitleViewModel = null;
        ObservableField<String> viewModelIconViewModel = null;
        GameDetailViewModel viewModel = this.viewModel;
        ReplyCommand viewModelGuestLoginViewModelCommand = null;
        ObservableField<String> viewModelDescriptionViewModel = null;
        boolean viewModelFooterVisibleViewModelValueGet1 = false;
        ReplyCommand viewModelReportViewModelCommand = null;
        ObservableField<Boolean> viewModelFooterVisibleViewModel = null;
        int viewModelFooterVisibleField1 = 0;
        int viewModelFooterVisibleField = 0;
        ObservableField<String> viewModelCountViewModel = null;
        String viewModelSubtitleViewModelValueGet = null;
        ObservableField<String> viewModelSubtitleViewModel = null;

        // Copying and zeroing the mask under the lock means a change that arrives while views are
        // being written sets a fresh bit and gets its own later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // 0x7ff covers bits 0 to 10. Every write branch below tests a mask inside those bits, so
        // if none of them is set, nothing is read and nothing is written.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // The five commands are plain fields, not observables. They are re-read only for a new
            // view model or a full rebind (0x410), never for a single field change.
            if (((dirtyFlags & 0x410L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.createRoomViewModelCommand
                        viewModelCreateRoomViewModelCommand = viewModel.createPartyCommand;
                        // read viewModel.closeFooterViewModelCommand
                        viewModelCloseFooterViewModelCommand = viewModel.quickAccessCommand;
                        // read viewModel.showDetailViewModelCommand
                        viewModelShowDetailViewModelCommand = viewModel.appreciateCommand;
                        // read viewModel.reportViewModelCommand
                        viewModelReportViewModelCommand = viewModel.closeTipsCommand;
                        // read viewModel.guestLoginViewModelCommand
                        viewModelGuestLoginViewModelCommand = viewModel.guestLoginCommand;
                    }
            }


            // Each observable is fetched again and registered under its local id, so if the view
            // model now holds a different ObservableField object, the listener follows it. With a
            // null view model the registration for that id is cleared.
            if (((dirtyFlags & 0x411L) != 0)) {


                    // read viewModel.checkedField
                    viewModelCheckedViewModel = viewModel != null ? viewModel.appreciated : null;

                    updateRegistration(0, viewModelCheckedViewModel);
                    if((dirtyFlags & 0x411L) != 0) {
                        // read viewModel.checkedField.get()
                        viewModelCheckedViewModelValueGet = DynamicUtil.safeUnbox(viewModelCheckedViewModel != null ? viewModelCheckedViewModel.get() : null);
                    }
            }
            if (((dirtyFlags & 0x412L) != 0)) {


                    // read viewModel.enabledField
                    viewModelEnabledViewModel = viewModel != null ? viewModel.loaded : null;

                    updateRegistration(1, viewModelEnabledViewModel);
                    if((dirtyFlags & 0x412L) != 0) {
                        // read viewModel.enabledField.get()
                        viewModelEnabledViewModelValueGet = DynamicUtil.safeUnbox(viewModelEnabledViewModel != null ? viewModelEnabledViewModel.get() : null);
                    }
            }
            if (((dirtyFlags & 0x414L) != 0)) {


                    // read viewModel.visibleField
                    viewModelVisibleViewModel = viewModel != null ? viewModel.showActions : null;

                    updateRegistration(2, viewModelVisibleViewModel);
                    if((dirtyFlags & 0x414L) != 0) {
                        // read viewModel.visibleField.get()
                        viewModelVisibleViewModelValueGet = DynamicUtil.safeUnbox(viewModelVisibleViewModel != null ? viewModelVisibleViewModel.get() : null);
                        if((dirtyFlags & 0x414L) != 0) {
                            if(viewModelVisibleViewModelValueGet) {
                                    dirtyFlags |= 0x1000L;
                            }
                            else {
                                    dirtyFlags |= 0x800L;
                            }
                        }
                        // Example: showActions holding true gives View.VISIBLE. False, null or a
                        // missing view model gives View.GONE, which removes layout 12 from the
                        // layout rather than just hiding it.
                        viewModelFooterVisibleField1 = viewModelVisibleViewModelValueGet ? View.VISIBLE : View.GONE;
                    }
            }
            if (((dirtyFlags & 0x418L) != 0)) {


                    // read viewModel.titleField
                    viewModelTitleViewModel = viewModel != null ? viewModel.gameTitle : null;

                    updateRegistration(3, viewModelTitleViewModel);
                    if((dirtyFlags & 0x418L) != 0) {
                        // String fields are read only when the field object exists; otherwise the
                        // text passed on stays null.
                        if(viewModelTitleViewModel != null) {
                            // read viewModel.titleField.get()
                            viewModelTitleViewModelValueGet = viewModelTitleViewModel.get();
                        }
                    }
            }
            if (((dirtyFlags & 0x430L) != 0)) {


                    // read viewModel.descriptionField
                    viewModelDescriptionViewModel = viewModel != null ? viewModel.gameDetail : null;

                    updateRegistration(5, viewModelDescriptionViewModel);
                    if((dirtyFlags & 0x430L) != 0) {
                        if(viewModelDescriptionViewModel != null) {
                            // read viewModel.descriptionField.get()
                            viewModelDescriptionViewModelValueGet = viewModelDescriptionViewModel.get();
                        }
                    }
            }
            if (((dirtyFlags & 0x450L) != 0)) {


                    // read viewModel.footerVisibleField
                    viewModelFooterVisibleViewModel = viewModel != null ? viewModel.showGuestTips : null;

                    updateRegistration(6, viewModelFooterVisibleViewModel);
                    if((dirtyFlags & 0x450L) != 0) {
                        // read viewModel.footerVisibleField.get()
                        viewModelFooterVisibleViewModelValueGet1 = DynamicUtil.safeUnbox(viewModelFooterVisibleViewModel != null ? viewModelFooterVisibleViewModel.get() : null);
                        if((dirtyFlags & 0x450L) != 0) {
                            if(viewModelFooterVisibleViewModelValueGet1) {
                                    dirtyFlags |= 0x4000L;
                            }
                            else {
                                    dirtyFlags |= 0x2000L;
                            }
                        }
                        // Same boolean-to-visibility rule as for showActions, here taken from
                        // showGuestTips and applied to the footer layout.
                        viewModelFooterVisibleField = viewModelFooterVisibleViewModelValueGet1 ? View.VISIBLE : View.GONE;
                    }
            }


            // Mask 0x490 combines the banner bit 0x80 with the view-model and full-rebind bits;
            // the fetched value is the bannerPic field.
            if (((dirtyFlags & 0x490L) != 0)) {


                    // read viewModel.iconField
                    viewModelIconViewModel = viewModel != null ? viewModel.bannerPic : null;

                    updateRegistration(7, viewModelIconViewModel);
                    if((dirtyFlags & 0x490L) != 0) {
                        if(viewModelIconViewModel != null) {
                            // read viewModel.iconField.get()
                            viewModelIconViewModelValueGet = viewModelIconViewModel.get();
                        }
                    }
            }
            // praiseCount is read as a String and goes to countText without any conversion.
            if (((dirtyFlags & 0x510L) != 0)) {


                    // read viewModel.countField
                    viewModelCountViewModel = viewModel != null ? viewModel.praiseCount : null;

                    updateRegistration(8, viewModelCountViewModel);
                    if((dirtyFlags & 0x510L) != 0) {
                        if(viewModelCountViewModel != null) {
                            // read viewModel.countField.get()
                            viewModelCountViewModelValueGet = viewModelCountViewModel.get();
                        }
                    }
            }
            // gameTypeText has its own bit 0x200, so the subtitle is refreshed independently of
            // the title's bit 0x8.
            if (((dirtyFlags & 0x610L) != 0)) {


                    // read viewModel.subtitleField
                    viewModelSubtitleViewModel = viewModel != null ? viewModel.gameTypeText : null;

                    updateRegistration(9, viewModelSubtitleViewModel);
                    if((dirtyFlags & 0x610L) != 0) {
                        if(viewModelSubtitleViewModel != null) {
                            // read viewModel.subtitleField.get()
                            viewModelSubtitleViewModelValueGet = viewModelSubtitleViewModel.get();
                        }
                    }
            }
        }
        // The bannerPic value goes to loadImage together with R.mipmap.ic_all_pic_default, and the
        // other arguments are fixed. A null value is passed on as is when the view model or field
        // is missing.
        if ((dirtyFlags & 0x490L) != 0) {

            ImageViewBindingAdapters.loadImage(this.picImage, viewModelIconViewModelValueGet, R.mipmap.ic_all_pic_default, 0, false, false, false, false, 0.0f, (ReplyCommand) null);
        }
        // Click wiring: button 10 gets guestLoginCommand, button 11 createPartyCommand, layout 12
        // quickAccessCommand, itemLayout appreciateCommand and iconImage closeTipsCommand. With no
        // view model, all five views receive null.
        if ((dirtyFlags & 0x410L) != 0) {

            ViewBindingAdapters.clickCommand(this.mboundView10, viewModelGuestLoginViewModelCommand, false);
            ViewBindingAdapters.clickCommand(this.mboundView11, viewModelCreateRoomViewModelCommand, false);
            ViewBindingAdapters.clickCommand(this.mboundView12, viewModelCloseFooterViewModelCommand, false);
            ViewBindingAdapters.clickCommand(this.itemLayout, viewModelShowDetailViewModelCommand, false);
            ViewBindingAdapters.clickCommand(this.iconImage, viewModelReportViewModelCommand, false);
        }
        // The loaded value enables button 11 and layout 12 together, so both stay disabled until
        // it reads true.
        if ((dirtyFlags & 0x412L) != 0) {

            this.mboundView11.setEnabled(viewModelEnabledViewModelValueGet);
            this.mboundView12.setEnabled(viewModelEnabledViewModelValueGet);
        }
        // Layout 12 is governed by two observables: loaded sets its enabled state above, and
        // showActions sets its visibility here.
        if ((dirtyFlags & 0x414L) != 0) {

            this.mboundView12.setVisibility(viewModelFooterVisibleField1);
        }
        if ((dirtyFlags & 0x418L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, viewModelTitleViewModelValueGet);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            TextViewBindingAdapter.setText(this.subtitleText, viewModelSubtitleViewModelValueGet);
        }
        // The check state comes only from appreciated, so a change to any other field leaves the
        // checkbox untouched.
        if ((dirtyFlags & 0x411L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.checkBox, viewModelCheckedViewModelValueGet);
        }
        if ((dirtyFlags & 0x430L) != 0) {

            TextViewBindingAdapter.setText(this.descriptionText, viewModelDescriptionViewModelValueGet);
        }
        if ((dirtyFlags & 0x510L) != 0) {

            TextViewBindingAdapter.setText(this.countText, viewModelCountViewModelValueGet);
        }
        // The footer's visibility comes from showGuestTips, separately from layout 12, which
        // follows showActions.
        if ((dirtyFlags & 0x450L) != 0) {

            this.footerLayout.setVisibility(viewModelFooterVisibleField);
        }
    }

    /**
     * Builds a binding for an already inflated root view, but only after checking the root's tag.
     */
    public static FragmentMiniGameDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root whose tag equals this layout's name string is accepted. Any other tag,
        // including null, throws RuntimeException with the tag in the message.
        if (!"layout/fragment_mini_game_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMiniGameDetailBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.checkedField
        flag 1 (0x2L): viewModel.enabledField
        flag 2 (0x4L): viewModel.visibleField
        flag 3 (0x8L): viewModel.titleField
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): viewModel.descriptionField
        flag 6 (0x40L): viewModel.footerVisibleField
        flag 7 (0x80L): viewModel.iconField
        flag 8 (0x100L): viewModel.countField
        flag 9 (0x200L): viewModel.subtitleField
        flag 10 (0x400L): all bindings
        flag 11 (0x800L): viewModel.visibleField is false
        flag 12 (0x1000L): viewModel.visibleField is true
        flag 13 (0x2000L): viewModel.footerVisibleField is false
        flag 14 (0x4000L): viewModel.footerVisibleField is true
    flag mapping end*/
}

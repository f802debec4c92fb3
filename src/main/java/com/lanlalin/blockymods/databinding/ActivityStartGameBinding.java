/*
 * Binds the start-game screen's eleven mapped views to a StartGameViewModel and to the nickname
 * field of AccountCenter.newInstance(). Each observed value reports changes through onFieldChange,
 * which routes the slot to a handler that sets one bit in dirtyFlags. requestRebind then leads to
 * executeBindings, which takes and clears those bits and re-reads and re-applies only the groups
 * whose masks overlap them. setViewModel registers the model in slot 2. executeBindings registers
 * the model's observable fields in slots 1, 4, 5 and 6, and the nickname field in slot 3, as it
 * reads them. Construct through bind so the root tag is checked first.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.AccountCenter;
import com.lanlalin.blockymods.view.activity.startgame.StartGameViewModel;
import com.lanlalin.common.widget.StrokeTextView;

public class ActivityStartGameBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that have an id but no binding expression to their slots in the
     * bindings array. Here those are indexes 8 to 10, so the expression views occupy 0 to 7.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.imageView19, 8);
        sViewsWithIds.put(R.id.ivLogo, 9);
        sViewsWithIds.put(R.id.appCompatTextView11, 10);
    }

    public final AppCompatCheckBox checkBox;
    public final AppCompatTextView noticeLeftView;
    public final ImageView imageIcon;
    public final ImageView logoImage;
    private final ConstraintLayout rootLayout;
    private final AppCompatTextView nicknameView;
    private final AppCompatTextView descriptionView;
    private final AppCompatTextView actionView;
    public final StrokeTextView startButton;
    public final AppCompatTextView hintView;
    public final AppCompatTextView titleView;

    private StartGameViewModel viewModel;

    /**
     * Bit layout: 0x1 account slot, 0x2 isLoginButtonVisible, 0x4 view model, 0x8 nickname, 0x10
     * isLoggingIn, 0x20 versionName, 0x40 isProtocolAgreed, 0x80 full refresh. The initial -1 is
     * replaced by invalidateAll at the end of the constructor.
     */
    private long dirtyFlags = -1;

    public ActivityStartGameBinding(DataBindingComponent bindingComponent, View root) {
        // 7 is the number of observable slots (local field ids 0 to 6) that onFieldChange switches
        // over; 11 is how many views mapBindings collects.
        super(bindingComponent, root, 7);
        final Object[] bindings = mapBindings(bindingComponent, root, 11,
                sIncludes,
                sViewsWithIds);
        // Views carrying binding expressions have their binding tag cleared after lookup; the
        // three id-only views at indexes 8 to 10 keep theirs.
        checkBox = (AppCompatCheckBox) bindings[6];
        checkBox.setTag(null);
        titleView = (AppCompatTextView) bindings[10];
        noticeLeftView = (AppCompatTextView) bindings[3];
        noticeLeftView.setTag(null);
        imageIcon = (ImageView) bindings[8];
        logoImage = (ImageView) bindings[9];
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        nicknameView = (AppCompatTextView) bindings[4];
        nicknameView.setTag(null);
        descriptionView = (AppCompatTextView) bindings[5];
        descriptionView.setTag(null);
        actionView = (AppCompatTextView) bindings[7];
        actionView.setTag(null);
        startButton = (StrokeTextView) bindings[1];
        startButton.setTag(null);
        hintView = (AppCompatTextView) bindings[2];
        hintView.setTag(null);
        setRootTag(root);
        // Schedules the first full pass, so every view is set even before a view model is
        // supplied; with no model the commands are null and the booleans unbox to false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // the highest bit forces every binding to be re-evaluated
                dirtyFlags = 0x80L;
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
        if (199 == variableId) {
            setViewModel((StartGameViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Registering slot 2 first moves the observer from the previous model to the new one, or to
     * none for null, so later property changes on the model mark 0x4. Bit 0x4 reaches every group
     * except the nickname one (0x88), so commands, animations, version text and checkbox state are
     * all re-read from the new model.
     */
    public void setViewModel(StartGameViewModel viewModel) {
        updateRegistration(2, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(199);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onAccountChanged((AccountCenter) object, fieldId);
            case 1 :
                return onAnimateFlagChanged((ObservableField<Boolean>) object, fieldId);
            case 2 :
                return onViewModelChanged((StartGameViewModel) object, fieldId);
            case 3 :
                return onNicknameChanged((ObservableField<String>) object, fieldId);
            case 4 :
                return onIsAnimateChanged((ObservableField<Boolean>) object, fieldId);
            case 5 :
                return onDescriptionChanged((ObservableField<String>) object, fieldId);
            case 6 :
                return onCheckBoxChanged((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler reacts only to field id 0 and sets its slot's bit under the lock; any other id
     * returns false and leaves the flags alone.
     */
    private boolean onAccountChanged(AccountCenter object, int fieldId) {
        switch (fieldId) {
        case 0 :
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onAnimateFlagChanged(ObservableField<Boolean> object, int fieldId) {
        switch (fieldId) {
        case 0 :
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onViewModelChanged(StartGameViewModel object, int fieldId) {
        switch (fieldId) {
        case 0 :
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 appears only in the 0x88 mask, so a nickname change re-reads AccountCenter and
     * reruns just the nickname text.
     */
    private boolean onNicknameChanged(ObservableField<String> object, int fieldId) {
        switch (fieldId) {
        case 0 :
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 passes the outer 0xf6 mask but only the inner 0x94 group, so an isLoggingIn change
     * reruns just the three onIsAnimate calls.
     */
    private boolean onIsAnimateChanged(ObservableField<Boolean> object, int fieldId) {
        switch (fieldId) {
        case 0 :
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onDescriptionChanged(ObservableField<String> object, int fieldId) {
        switch (fieldId) {
        case 0 :
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onCheckBoxChanged(ObservableField<Boolean> object, int fieldId) {
        switch (fieldId) {
        case 0 :
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and zeroes the flags under the lock, so a change reported while this pass runs
        // sets fresh bits and is picked up by the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Reads the model field once into a local, so the whole pass works against one model;
        // every read from it below is guarded against null.
        StartGameViewModel viewModel = this.viewModel;
        java.lang.String nickNameLogin = null;
        android.databinding.ObservableField<java.lang.String> nickNameValue = null;
        android.databinding.ObservableField<java.lang.Boolean> checkBoxValue = null;
        android.databinding.ObservableField<java.lang.Boolean> isLoginButtonVisibleValue = null;
        boolean isLoggingInGet = false;
        com.lanlalin.common.command.ReplyCommand enterNoticeCommand = null;
        android.databinding.ObservableField<java.lang.String> versionNameValue = null;
        boolean isLoginButtonVisibleGet = false;
        com.lanlalin.common.command.ReplyCommand toggleCommand = null;
        java.lang.String versionNameGet = null;
        com.lanlalin.common.command.ReplyCommand enterGameCommand = null;
        com.lanlalin.blockymods.entity.AccountCenter accountCenter = null;
        com.lanlalin.common.command.ReplyCommand loginCommand = null;
        android.databinding.ObservableField<java.lang.Boolean> isLoggingInValue = null;
        boolean checkBoxGetBoolean = false;
        com.lanlalin.common.command.ReplyCommand viewModelProtocolCommand = null;
        java.lang.String nickNameGet = null;

        // 0xf6 is the union of the five model-dependent masks below, so bits 0x1 and 0x8 alone
        // skip this block. Example: after setViewModel the flags are 0x4, and 0x4 & 0xf6 = 0x4, so
        // every inner group containing 0x4 runs.
        if ((dirtyFlags & 0xf6L) != 0) {

                if ((dirtyFlags & 0x86L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isLoginButtonVisible
                            isLoginButtonVisibleValue = viewModel.isLoginButtonVisible;
                        }
                        // Registration happens on every read, even with a null value, so slot 1
                        // tracks the current model's field and drops the previous one.
                        updateRegistration(1, isLoginButtonVisibleValue);


                            // unbox viewModel.isLoginButtonVisible.get()
                            isLoginButtonVisibleGet = android.databinding.DynamicUtil.safeUnbox(isLoginButtonVisibleValue != null ? isLoginButtonVisibleValue.get() : null);
                }
                // Commands are plain fields, not observables, so they are re-read only when the
                // model itself changes (0x4) or on a full refresh.
                if ((dirtyFlags & 0x84L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.enterNoticeCommand
                            enterNoticeCommand = viewModel.enterNoticeCommand;
                            // read viewModel.toggleCommand
                            toggleCommand = viewModel.toggleCommand;
                            // read viewModel.enterGameCommand
                            enterGameCommand = viewModel.enterGameCommand;
                            // read viewModel.loginCommand
                            loginCommand = viewModel.loginCommand;
                            // read viewModel.protocolCommand
                            viewModelProtocolCommand = viewModel.protocolCommand;
                        }
                }
                if ((dirtyFlags & 0x94L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isLoggingIn
                            isLoggingInValue = viewModel.isLoggingIn;
                        }
                        updateRegistration(4, isLoggingInValue);


                            // unbox viewModel.isLoggingIn.get()
                            isLoggingInGet = android.databinding.DynamicUtil.safeUnbox(isLoggingInValue != null ? isLoggingInValue.get() : null);
                }
                if ((dirtyFlags & 0xa4L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.versionName
                            versionNameValue = viewModel.versionName;
                        }
                        updateRegistration(5, versionNameValue);


                        // read versionName
                        versionNameGet = (versionNameValue != null) ? versionNameValue.get() : null;
                }
                // Slot 6 watches isProtocolAgreed. A change sets 0x40, which also drives the
                // setChecked call below through the same 0xc4 mask.
                if ((dirtyFlags & 0xc4L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isProtocolAgreed
                            checkBoxValue = viewModel.isProtocolAgreed;
                        }
                        updateRegistration(6, checkBoxValue);


                            // unbox viewModel.isProtocolAgreed.get()
                            checkBoxGetBoolean = android.databinding.DynamicUtil.safeUnbox(checkBoxValue != null ? checkBoxValue.get() : null);
                }
        }

        // Runs only for the nickname bit 0x8 or a full refresh, independent of the view model.
        // AccountCenter.newInstance() is called on each such pass, its nickName field is
        // registered in slot 3, and the raw value goes through getLoginTipText.
        if ((dirtyFlags & 0x88L) != 0) {



                // read AccountCenter.newInstance()
                accountCenter = com.lanlalin.blockymods.entity.AccountCenter.newInstance();


            // read AccountCenter.newInstance().nickName
            nickNameValue = accountCenter.nickName;
            updateRegistration(3, nickNameValue);


            if (nickNameValue != null) {
                // read AccountCenter.newInstance().nickName.get()
                nickNameGet = nickNameValue.get();
            }


            // read TextResourceUtils.getLoginTipText(AccountCenter.newInstance().nickName.get())
            nickNameLogin = com.lanlalin.blockymods.utils.TextResourceUtils.getLoginTipText(nickNameGet);
        }

        // Each apply block uses the same mask as the read that produced its value, so a view is
        // touched only when its input may have changed.
        if ((dirtyFlags & 0xc4L) != 0) {

            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, checkBoxGetBoolean);
        }
        if ((dirtyFlags & 0x84L) != 0) {

                // Two pairs share a command: noticeLeftView and nicknameView both trigger
                // loginCommand, and rootLayout and startButton both trigger enterGameCommand.
                com.lanlalin.common.binding.adapter.ViewBindingAdapters.clickCommand(this.checkBox, toggleCommand, false);
                com.lanlalin.common.binding.adapter.ViewBindingAdapters.clickCommand(this.noticeLeftView, loginCommand, false);
                com.lanlalin.common.binding.adapter.ViewBindingAdapters.clickCommand(this.rootLayout, enterGameCommand, false);
                com.lanlalin.common.binding.adapter.ViewBindingAdapters.clickCommand(this.nicknameView, loginCommand, false);
                com.lanlalin.common.binding.adapter.ViewBindingAdapters.clickCommand(this.actionView, viewModelProtocolCommand, false);
                com.lanlalin.common.binding.adapter.ViewBindingAdapters.clickCommand(this.startButton, enterGameCommand, false);
                com.lanlalin.common.binding.adapter.ViewBindingAdapters.clickCommand(this.hintView, enterNoticeCommand, false);
        }
        if ((dirtyFlags & 0x86L) != 0) {

                        // All four animations are keyed off isLoginButtonVisible, each with its
                        // own animation resource and integer argument (200, 200, 1000, 0).
                        com.lanlalin.common.binding.adapter.ViewBindingAdapters.onAnimate((android.view.View) this.noticeLeftView, (int) R.anim.start_game_notice_left, (int) 200, (boolean) isLoginButtonVisibleGet);
                        com.lanlalin.common.binding.adapter.ViewBindingAdapters.onAnimate((android.view.View) this.nicknameView, (int) R.anim.christmas_result_flash_alpha, (int) 200, (boolean) isLoginButtonVisibleGet);
                        com.lanlalin.common.binding.adapter.ViewBindingAdapters.onAnimate((android.view.View) this.startButton, (int) R.anim.start_game_start_alpha, (int) 1000, (boolean) isLoginButtonVisibleGet);
                        com.lanlalin.common.binding.adapter.ViewBindingAdapters.onAnimate((android.view.View) this.hintView, (int) R.anim.start_game_notice_left, (int) 0, (boolean) isLoginButtonVisibleGet);
        }
        if ((dirtyFlags & 0x94L) != 0) {

                // isLoggingIn drives the back animations for the notice, nickname and hint views;
                // startButton has no call in this group.
                com.lanlalin.common.binding.adapter.ViewBindingAdapters.onIsAnimate(this.noticeLeftView, R.anim.start_game_notice_left_back, isLoggingInGet);
                com.lanlalin.common.binding.adapter.ViewBindingAdapters.onIsAnimate(this.nicknameView, R.anim.christmas_result_main_alpha, isLoggingInGet);
                com.lanlalin.common.binding.adapter.ViewBindingAdapters.onIsAnimate(this.hintView, R.anim.start_game_notice_left_back, isLoggingInGet);
        }
        if ((dirtyFlags & 0x88L) != 0) {

            // nickNameLogin stays null when 0x88 is clear, but this setText is skipped in that
            // case, so an unrelated pass never wipes the text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nicknameView, nickNameLogin);
        }
        if ((dirtyFlags & 0xa4L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionView, versionNameGet);
        }
    }

    public static ActivityStartGameBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null or different tag fails equals and throws, so only a root carrying the
        // activity_start_game tag is bound.
        if (!"layout/activity_start_game_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityStartGameBinding(bindingComponent, view);
    }
}

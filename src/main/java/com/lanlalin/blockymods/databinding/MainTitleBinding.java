/*
 * Binds a title bar to six observable fields and three click commands of a MainViewModel. The bar
 * has an AppBarLayout root with an inner RelativeLayout, three ImageButtons, a TextView and a
 * Toolbar. Each field has a listener slot and a dirty bit: 0x1 titleText, 0x2 showBackButton, 0x4
 * showToolbarMenu, 0x10 topBannerAction, 0x20 floatingAction and 0x40 showFloatingButton, with 0x8
 * for the model and 0x80 for full invalidation. executeBindings copies and clears the mask,
 * recomputes only the values whose masks hit, and applies text, icons, visibility, click commands
 * and an animation value to the views. Icon strings become drawables through
 * DisplayResourceUtils.getIconDrawable.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.view.activity.main.MainViewModel;

public class MainTitleBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the toolbar is found by id, at index 6; indexes 0 to 5 come from binding tags, with
        // 0 the AppBarLayout root and 1 the inner RelativeLayout.
        sViewsWithIds.put(R.id.tbMainBar, 6);
    }

    // views
    private final android.support.design.widget.AppBarLayout appBarLayout;
    private final android.widget.ImageButton leftButton;
    private final android.widget.TextView titleText;
    private final android.widget.ImageButton rightButton;
    private final android.widget.ImageButton backButton;
    public final android.support.v7.widget.Toolbar toolbar;
    private final android.widget.RelativeLayout rootLayout;
    // variables
    private MainViewModel viewModel;

    private long dirtyFlags = -1L;
    public MainTitleBinding(DataBindingComponent bindingComponent, View root) {
        // Seven observable slots, 0 to 6, matching the cases in onFieldChange; slot 3 is the
        // model.
        super(bindingComponent, root, 7);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.appBarLayout = (android.support.design.widget.AppBarLayout) bindings[0];
        this.appBarLayout.setTag(null);
        this.leftButton = (android.widget.ImageButton) bindings[2];
        this.leftButton.setTag(null);
        this.titleText = (android.widget.TextView) bindings[3];
        this.titleText.setTag(null);
        this.rightButton = (android.widget.ImageButton) bindings[4];
        this.rightButton.setTag(null);
        this.backButton = (android.widget.ImageButton) bindings[5];
        this.backButton.setTag(null);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[6];
        // rootLayout is the inner RelativeLayout at index 1, not the view passed as root, and its
        // visibility follows showBackButton in executeBindings.
        this.rootLayout = (android.widget.RelativeLayout) bindings[1];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 is in every mask in executeBindings, so the next pass recomputes and reapplies
            // everything.
            dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 134 :
                setViewModel((MainViewModel) variable);
                return true;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(MainViewModel viewModel) {
        // Bit 0x8 is also in every mask, so setting a model refreshes all views and re-registers
        // every field slot against that model.
        updateRegistration(3, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(134);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each handler acts only on fieldId 0 and returns false for any other fieldId, leaving the
        // flags unchanged.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeContainerVisibleField((android.databinding.ObservableField<Boolean>) object, fieldId);
            case 2 :
                return onChangeRightVisibleField((android.databinding.ObservableField<Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModel((MainViewModel) object, fieldId);
            case 4 :
                return onChangeLeftIconField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeRightIconField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeAnimField((android.databinding.ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleField(android.databinding.ObservableField<java.lang.String> TitleField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeContainerVisibleField(android.databinding.ObservableField<Boolean> ContainerVisibleField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeRightVisibleField(android.databinding.ObservableField<Boolean> RightVisibleField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModel(MainViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeLeftIconField(android.databinding.ObservableField<java.lang.String> LeftIconField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        dirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeRightIconField(android.databinding.ObservableField<java.lang.String> RightIconField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        dirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeAnimField(android.databinding.ObservableField<Boolean> AnimField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        dirtyFlags |= 0x40L;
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // With a null model every local keeps its default: null title and icon strings, false
        // flags, and visibilities and the animation value computed from false.
        int viewModelContainerVisibleViewVISIBLEViewINVISIBLE = 0;
        // field viewModel.onFloatingClick
        com.lanlalin.common.command.ReplyCommand viewModelFloatingCommand = null;
        // icon of viewModel.topBannerAction
        android.graphics.drawable.Drawable viewModelLeftIcon = null;
        int viewModelAnimViewVISIBLEViewINVISIBLE = 0;
        // value of viewModel.titleText
        java.lang.String viewModelTitle = null;
        // field viewModel.onCalendarClick
        com.lanlalin.common.command.ReplyCommand viewModelCalendarCommand = null;
        // field viewModel.showToolbarMenu
        android.databinding.ObservableField<Boolean> RightVisibleField = null;
        int viewModelRightVisibleViewVISIBLEViewGONE = 0;
        // field viewModel.titleText
        android.databinding.ObservableField<java.lang.String> TitleField = null;
        // field viewModel.onShareClick
        com.lanlalin.common.command.ReplyCommand viewModelShareCommand = null;
        // field viewModel.showBackButton
        android.databinding.ObservableField<Boolean> ContainerVisibleField = null;
        boolean anim = false;
        // icon of viewModel.floatingAction
        android.graphics.drawable.Drawable viewModelRightIcon = null;
        // value of viewModel.showBackButton
        boolean viewModelContainerVisible = false;
        boolean viewModelRightVisible_1 = false;
        MainViewModel viewModel = this.viewModel;
        int anim_1 = 0;
        android.databinding.ObservableField<java.lang.String> LeftIconField = null;
        android.databinding.ObservableField<java.lang.String> RightIconField = null;
        android.databinding.ObservableField<Boolean> AnimField = null;
        java.lang.String viewModelLeftIcon_1 = null;
        java.lang.String viewModelRightIcon_1 = null;

        // 0xff covers all eight bits, and the blocks inside narrow it per value.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0x89 = 0x80 | 0x8 | 0x1: the title is reread on invalidation, on a new model or on a
            // titleText change.
            if ((dirtyFlags & 0x89L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.titleText
                        TitleField = viewModel.titleText;
                    }
                    // Re-registers slot 0 on the current titleText field, so edits to it set bit
                    // 0x1 and trigger a rebind.
                    updateRegistration(0, TitleField);


                    if (TitleField != null) {
                        // read viewModel.titleText.get()
                        viewModelTitle = TitleField.get();
                    }
            }
            // 0x88 has no field bit, because the three commands are plain references rather than
            // observable fields; they are reread only when the model is replaced or everything is
            // invalidated.
            if ((dirtyFlags & 0x88L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.onFloatingClick
                        viewModelFloatingCommand = viewModel.onFloatingClick;
                        // read viewModel.onShareClick
                        viewModelShareCommand = viewModel.onShareClick;
                        // read viewModel.onCalendarClick
                        viewModelCalendarCommand = viewModel.onCalendarClick;
                    }
            }
            if ((dirtyFlags & 0x8aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showBackButton
                        ContainerVisibleField = viewModel.showBackButton;
                    }
                    // Slot 1 follows the current showBackButton field, whose changes set bit 0x2.
                    updateRegistration(1, ContainerVisibleField);


                    if (ContainerVisibleField != null) {
                        // read viewModel.showBackButton.get()
                        viewModelContainerVisible = android.databinding.DynamicUtil.safeUnbox(ContainerVisibleField.get());
                    }
                if((dirtyFlags & 0x8aL) != 0) {
                    if(viewModelContainerVisible) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }

                    // read viewModel.showBackButton ? View.VISIBLE : View.INVISIBLE
                    viewModelContainerVisibleViewVISIBLEViewINVISIBLE = ((viewModelContainerVisible) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            if ((dirtyFlags & 0x8cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showToolbarMenu
                        RightVisibleField = viewModel.showToolbarMenu;
                    }
                    // Slot 2 follows showToolbarMenu, whose changes set bit 0x4.
                    updateRegistration(2, RightVisibleField);


                    if (RightVisibleField != null) {
                        // read viewModel.showToolbarMenu.get()
                        viewModelRightVisible_1 = android.databinding.DynamicUtil.safeUnbox(RightVisibleField.get());
                    }
                if((dirtyFlags & 0x8cL) != 0) {
                    if(viewModelRightVisible_1) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }

                    // read viewModel.showToolbarMenu ? View.VISIBLE : View.GONE
                    viewModelRightVisibleViewVISIBLEViewGONE = ((viewModelRightVisible_1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x98L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.topBannerAction
                        LeftIconField = viewModel.topBannerAction;
                    }
                    // Slot 4 follows topBannerAction, whose changes set bit 0x10.
                    updateRegistration(4, LeftIconField);


                    if (LeftIconField != null) {
                        // read viewModel.topBannerAction.get()
                        viewModelLeftIcon_1 = LeftIconField.get();
                    }


                    // read DisplayResourceUtils.getIconDrawable(viewModel.topBannerAction.get())
                    viewModelLeftIcon = com.lanlalin.blockymods.utils.DisplayResourceUtils.getIconDrawable(viewModelLeftIcon_1);
            }
            if ((dirtyFlags & 0xa8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.floatingAction
                        RightIconField = viewModel.floatingAction;
                    }
                    // Slot 5 follows floatingAction, whose changes set bit 0x20, and its string
                    // becomes the right button's icon.
                    updateRegistration(5, RightIconField);


                    if (RightIconField != null) {
                        // read viewModel.floatingAction.get()
                        viewModelRightIcon_1 = RightIconField.get();
                    }


                    // read DisplayResourceUtils.getIconDrawable(viewModel.floatingAction.get())
                    viewModelRightIcon = com.lanlalin.blockymods.utils.DisplayResourceUtils.getIconDrawable(viewModelRightIcon_1);
            }
            // 0xc8 = 0x80 | 0x8 | 0x40: the single showFloatingButton flag drives both the back
            // button's visibility and the animation value passed with it.
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showFloatingButton
                        AnimField = viewModel.showFloatingButton;
                    }
                    updateRegistration(6, AnimField);


                    if (AnimField != null) {
                        // read viewModel.showFloatingButton.get()
                        anim = android.databinding.DynamicUtil.safeUnbox(AnimField.get());
                    }
                if((dirtyFlags & 0xc8L) != 0) {
                    if(anim) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }

                    // read viewModel.showFloatingButton ? View.VISIBLE : View.INVISIBLE
                    viewModelAnimViewVISIBLEViewINVISIBLE = ((anim) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                if((dirtyFlags & 0xc8L) != 0) {
                    if(anim) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }

                    // read viewModel.showFloatingButton ? R.anim.first_top_up_icon_anim : 1
                    anim_1 = ((anim) ? (R.anim.first_top_up_icon_anim) : (1));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x8aL) != 0) {

            // Hides or shows the inner layout according to showBackButton.
            this.rootLayout.setVisibility(viewModelContainerVisibleViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x98L) != 0) {

            // The left button's icon comes from topBannerAction, recomputed under mask 0x98.
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.leftButton, viewModelLeftIcon);
        }
        if ((dirtyFlags & 0x88L) != 0) {

            // Wires three commands: leftButton runs onCalendarClick, rightButton runs
            // onFloatingClick and backButton runs onShareClick, each with false as the third
            // argument.
            com.lanlalin.common.binding.adapter.ViewBindingAdapters.clickCommand(this.leftButton, viewModelCalendarCommand, false);
            com.lanlalin.common.binding.adapter.ViewBindingAdapters.clickCommand(this.rightButton, viewModelFloatingCommand, false);
            com.lanlalin.common.binding.adapter.ViewBindingAdapters.clickCommand(this.backButton, viewModelShareCommand, false);
        }
        if ((dirtyFlags & 0x89L) != 0) {

            // Example: a title change alone leaves dirtyFlags at 0x1. 0x1 & 0x89 is nonzero, so
            // only the text is set, while every other mask ANDs to 0.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelTitle);
        }
        if ((dirtyFlags & 0xa8L) != 0) {

            // The right button's icon comes from floatingAction, recomputed under mask 0xa8.
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.rightButton, viewModelRightIcon);
        }
        if ((dirtyFlags & 0x8cL) != 0) {

            this.rightButton.setVisibility(viewModelRightVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // Visibility is set before the animation call, and both are driven by the same
            // showFloatingButton value.
            this.backButton.setVisibility(viewModelAnimViewVISIBLEViewINVISIBLE);
            com.lanlalin.common.binding.adapter.ImageViewBindingAdapters.isStartAnimByXml(this.backButton, anim_1);
        }
    }
    public static MainTitleBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects a view whose root tag does not name this layout.
        if (!"layout/main_title_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MainTitleBinding(bindingComponent, view);
    }
}

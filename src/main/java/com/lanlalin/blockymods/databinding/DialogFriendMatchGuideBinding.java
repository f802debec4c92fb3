/*
 * Binds the two-stage friend match guide layout to a FriendMatchGuideDialog model. Two observable
 * Boolean fields, showGuide and matchSuccess, each control one group: a container's visibility
 * plus the animations of its two images. The model's cancel and submit commands become click
 * handlers on the two containers. Field changes and model replacement set separate dirty bits, and
 * executeBindings uses masks so a change to one Boolean refreshes only its own group.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lanlalin.common.BR;
import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.view.dialog.FriendMatchGuideDialog;

public class DialogFriendMatchGuideBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final ConstraintLayout mRootLayout;
    private final RelativeLayout containerLayout;
    private final ImageView ivLightAlpha;
    private final ImageView ivTranslate;
    private final RelativeLayout rlSecond;
    private final ImageView ivLightAlphaSecond;
    private final ImageView ivTranslateSecond;
    private FriendMatchGuideDialog mViewModel;
    /**
     * Bit 0x1 means showGuide changed, 0x2 means matchSuccess changed, 0x4 means the model was
     * replaced, and 0x8 means a full rebind; the initial -1 is replaced by 0x8 in the constructor.
     */
    private long mDirtyFlags = -1;

    public DialogFriendMatchGuideBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Two observable slots: slot 0 tracks showGuide and slot 1 tracks matchSuccess, as
        // registered in executeBindings.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.containerLayout = (RelativeLayout) bindings[1];
        this.containerLayout.setTag(null);
        this.ivLightAlpha = (ImageView) bindings[2];
        this.ivLightAlpha.setTag(null);
        this.ivTranslate = (ImageView) bindings[3];
        this.ivTranslate.setTag(null);
        this.rlSecond = (RelativeLayout) bindings[4];
        this.rlSecond.setTag(null);
        this.ivLightAlphaSecond = (ImageView) bindings[5];
        this.ivLightAlphaSecond.setTag(null);
        this.ivTranslateSecond = (ImageView) bindings[6];
        this.ivTranslateSecond.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static DialogFriendMatchGuideBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/dialog_friend_match_guide_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogFriendMatchGuideBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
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
        switch (variableId) {
            // 94 is the only accepted variable id; others return false.
            case 94:
                setViewModel((FriendMatchGuideDialog) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(FriendMatchGuideDialog viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // The local id selects the handler: 0 for the showGuide slot and 1 for the
                // matchSuccess slot.
                return onFirstStateChanged((ObservableField<Boolean>) object, fieldId);
            case 1:
                return onSecondStateChanged((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onFirstStateChanged(ObservableField<Boolean> ObservableField, int fieldId) {
        switch (fieldId) {
            // Only BR._all marks the group dirty; other field ids are ignored.
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onSecondStateChanged(ObservableField<Boolean> ObservableField, int fieldId) {
        switch (fieldId) {
            case BR._all: {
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
        synchronized (this) {
            // The bits are copied and cleared under the lock so changes made during binding are
            // kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableField<java.lang.Boolean> viewModelState = null;
        boolean viewModelStateBooleanGet = false;
        android.databinding.ObservableField<java.lang.Boolean> viewModelSecondState = null;
        com.lanlalin.common.command.ReplyCommand viewModelOnCancelCommand = null;
        com.lanlalin.blockymods.view.dialog.FriendMatchGuideDialog viewModel = this.mViewModel;
        boolean viewModelSecondStateBooleanGet = false;
        com.lanlalin.common.command.ReplyCommand viewModelOnSubmitCommand = null;
        int viewModelStateViewVisibleViewGone = 0;
        int viewModelStateAlphaAnim = 0;
        int viewModelStateTranslateAnim = 0;
        int viewModelSecondStateVisibility = 0;
        int viewModelSecondStateAlphaAnim = 0;
        int viewModelSecondStateTranslateAnim = 0;

        // 0xd is 0x1, 0x4 and 0x8, the first group; 0xe is 0x2, 0x4 and 0x8, the second group; 0xc
        // is 0x4 and 0x8, the commands. A new model (0x4) hits all three masks.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    viewModelState = viewModel.showGuide;
                }
                updateRegistration(0, viewModelState);
                // safeUnbox turns a null field or null value into false, so a missing model hides
                // the first container.
                viewModelStateBooleanGet = android.databinding.DynamicUtil.safeUnbox(viewModelState != null ? viewModelState.get() : null);
                if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModelStateBooleanGet) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x4000L;
                    }
                }
                // True gives VISIBLE and the guide animation resources; false gives GONE and the
                // literal 1 for each animation argument.
                viewModelStateViewVisibleViewGone = viewModelStateBooleanGet ? View.VISIBLE : View.GONE;
                viewModelStateAlphaAnim = viewModelStateBooleanGet ? R.anim.friend_match_guide_light_alpha_scale : 1;
                viewModelStateTranslateAnim = viewModelStateBooleanGet ? R.anim.friend_match_guide_translate : 1;
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    viewModelSecondState = viewModel.matchSuccess;
                }
                updateRegistration(1, viewModelSecondState);
                viewModelSecondStateBooleanGet = android.databinding.DynamicUtil.safeUnbox(viewModelSecondState != null ? viewModelSecondState.get() : null);
                if ((dirtyFlags & 0xeL) != 0) {
                    if (viewModelSecondStateBooleanGet) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                    }
                }
                viewModelSecondStateVisibility = viewModelSecondStateBooleanGet ? View.VISIBLE : View.GONE;
                viewModelSecondStateAlphaAnim = viewModelSecondStateBooleanGet ? R.anim.friend_match_guide_light_alpha_scale : 1;
                viewModelSecondStateTranslateAnim = viewModelSecondStateBooleanGet ? R.anim.friend_match_guide_translate : 1;
            }

            // Commands are reread only when the model is replaced or everything is invalidated,
            // not when either Boolean changes.
            if ((dirtyFlags & 0xcL) != 0) {
                if (viewModel != null) {
                    viewModelOnCancelCommand = viewModel.cancelCommand;
                    viewModelOnSubmitCommand = viewModel.submitCommand;
                }
            }
        }
        // Example: if only matchSuccess fires (0x2), 0x2 & 0xd and 0x2 & 0xc are both 0, so only
        // the second group below is refreshed.
        if ((dirtyFlags & 0xdL) != 0) {
            this.containerLayout.setVisibility(viewModelStateViewVisibleViewGone);
            com.lanlalin.common.binding.adapter.ImageViewBindingAdapters.isStartAnimByXml(this.ivLightAlpha, viewModelStateAlphaAnim);
            com.lanlalin.common.binding.adapter.ImageViewBindingAdapters.isStartAnimByXml(this.ivTranslate, viewModelStateTranslateAnim);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // A click on the first container runs cancelCommand, and a click on the second runs
            // submitCommand; a null model passes nulls.
            com.lanlalin.common.binding.adapter.ViewBindingAdapters.clickCommand(this.containerLayout, viewModelOnCancelCommand, false);
            com.lanlalin.common.binding.adapter.ViewBindingAdapters.clickCommand(this.rlSecond, viewModelOnSubmitCommand, false);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Mirrors the first group, but is driven by matchSuccess for the second container and
            // its two images.
            this.rlSecond.setVisibility(viewModelSecondStateVisibility);
            com.lanlalin.common.binding.adapter.ImageViewBindingAdapters.isStartAnimByXml(this.ivLightAlphaSecond, viewModelSecondStateAlphaAnim);
            com.lanlalin.common.binding.adapter.ImageViewBindingAdapters.isStartAnimByXml(this.ivTranslateSecond, viewModelSecondStateTranslateAnim);
        }
    }
}

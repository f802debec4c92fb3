/*
 * Connects a ChristmasResultDialog view model to fourteen views of the result dialog layout
 * through Android data binding. The constructor finds the views and schedules a first bind. After
 * that, eight ObservableFields of the view model are watched, and each one owns a dirty bit set by
 * onFieldChange. setViewModel sets 0x100 and invalidateAll sets 0x200. executeBindings takes and
 * clears the flags under a lock, then re-reads only the fields whose bits are set, moves the
 * listeners, and pushes text, progress, visibility and animations to the views. The view entry
 * animations run only when the 0x200 full-rebind bit is set.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.campaign.christmas.dialog.ChristmasResultDialog;
import com.lanlalin.blockymods.utils.DisplayResourceUtils;
import com.lanlalin.common.binding.adapter.ViewBindingAdapters;

public class ChristmasResultDialogBinding extends ViewDataBinding {

    /**
     * Both tables are null, so mapBindings finds every view only through its binding tag in the
     * layout, not through a view id.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * May be null; executeBindings then reads every field as null, and safeUnbox turns the numbers
     * and booleans into 0 and false.
     */
    private ChristmasResultDialog viewModel;
    // bits 0x1-0x80: observed fields, 0x100: view model, 0x200: full rebind
    private long dirtyFlags = -1L;

    /**
     * Each view field is assigned once in the constructor and never replaced, so a binding keeps
     * the same views for its whole life.
     */
    public final ConstraintLayout mainLayout;
    public final ConstraintLayout giftTotalLayout;
    public final ConstraintLayout giftLayout;
    public final ImageView flashImage;
    public final ImageView giftImage;
    public final ImageView flashCircleImage;
    public final ImageView snowImage;
    public final ImageView lightImage;
    public final ImageView levelImage;
    private final ConstraintLayout totalLayout;
    private final TextView titleText;
    private final TextView subtitleText;
    public final ProgressBar progressBar;
    public final TextView totalText;

    public ChristmasResultDialogBinding(DataBindingComponent bindingComponent, View root) {
        // The 8 is the number of observable slots this binding can register, matching local ids 0
        // to 7 in updateRegistration and onFieldChange.
        super(bindingComponent, root, 8);

        // Walks the tree under root and returns 14 views indexed by binding index; index 0 is the
        // root ConstraintLayout itself.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.mainLayout = (ConstraintLayout) bindings[0];
        // The tag was only needed to find this view, so clearing it leaves getTag free for other
        // code; each mapped view below gets the same treatment.
        this.mainLayout.setTag(null);
        this.giftTotalLayout = (ConstraintLayout) bindings[2];
        this.giftTotalLayout.setTag(null);
        this.giftLayout = (ConstraintLayout) bindings[7];
        this.giftLayout.setTag(null);
        this.flashImage = (ImageView) bindings[3];
        this.flashImage.setTag(null);
        this.giftImage = (ImageView) bindings[5];
        this.giftImage.setTag(null);
        this.flashCircleImage = (ImageView) bindings[4];
        this.flashCircleImage.setTag(null);
        this.snowImage = (ImageView) bindings[6];
        this.snowImage.setTag(null);
        this.lightImage = (ImageView) bindings[8];
        this.lightImage.setTag(null);
        this.levelImage = (ImageView) bindings[9];
        this.levelImage.setTag(null);
        this.totalLayout = (ConstraintLayout) bindings[1];
        this.totalLayout.setTag(null);
        this.titleText = (TextView) bindings[11];
        this.titleText.setTag(null);
        this.subtitleText = (TextView) bindings[13];
        this.subtitleText.setTag(null);
        this.progressBar = (ProgressBar) bindings[10];
        this.progressBar.setTag(null);
        this.totalText = (TextView) bindings[12];
        this.totalText.setTag(null);
        // Stores this binding on the root view so later lookups from that view return this
        // instance.
        setRootTag(root);
        // Must come after every view field is assigned, because the rebind it requests reads those
        // fields in executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment rather than OR is enough, because every mask in executeBindings
            // includes 0x200, so this bit alone makes every branch run.
            dirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a bind is still owed; the initial value of -1 makes this true even
            // before the first invalidateAll.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // 72 is the only variable id this binding accepts; any other id returns false so the
            // caller knows the variable was not taken.
            case 72:
                setViewModel((ChristmasResultDialog) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    /**
     * Accepts null. Bit 0x100 is part of every per-field mask, so the next pass re-reads all eight
     * fields from the new model and moves each listener from the old model's field to the new one.
     */
    public void setViewModel(ChristmasResultDialog viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x100L;
        }
        // Tells listeners on this binding that variable 72 changed, using the same id setVariable
        // accepts.
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings, and slot n sets
        // bit 1<<n; for example, slot 5 holds progress and marks 0x20. Returning true asks for a
        // rebind, and unknown slots return false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelProgressMax((ObservableField<Integer>) object, fieldId);
            case 1:
                return onChangeViewModelSubtitle((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeViewModelAnimate((ObservableField<Boolean>) object, fieldId);
            case 3:
                return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
            case 4:
                return onChangeViewModelTotalVisible((ObservableField<Boolean>) object, fieldId);
            case 5:
                return onChangeViewModelProgress((ObservableField<Integer>) object, fieldId);
            case 6:
                return onChangeViewModelTotalText((ObservableField<String>) object, fieldId);
            case 7:
                return onChangeViewModelAnimateMain((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelProgressMax(ObservableField<Integer> viewModelProgressMax, int fieldId) {
        switch (fieldId) {
            // fieldId 0 is the whole-object change that ObservableField.set reports; any other id
            // is ignored and returns false, so no rebind follows.
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 1 is registered on viewModel.tipText; bit 0x2 refreshes both subtitleText and the gift
     * icon drawable.
     */
    private boolean onChangeViewModelSubtitle(ObservableField<String> viewModelSubtitle, int fieldId) {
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

    /**
     * Slot 2 is registered on viewModel.levelUpVisible; bit 0x4 drives giftTotalLayout,
     * giftLayout, lightImage and levelImage together.
     */
    private boolean onChangeViewModelAnimate(ObservableField<Boolean> viewModelAnimate, int fieldId) {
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

    private boolean onChangeViewModelTitle(ObservableField<String> viewModelTitle, int fieldId) {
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

    private boolean onChangeViewModelTotalVisible(ObservableField<Boolean> viewModelTotalVisible, int fieldId) {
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

    private boolean onChangeViewModelProgress(ObservableField<Integer> viewModelProgress, int fieldId) {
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

    private boolean onChangeViewModelTotalText(ObservableField<String> viewModelTotalText, int fieldId) {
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

    /**
     * Slot 7 is registered on viewModel.limitVisible; bit 0x80 drives only the mainLayout
     * animation.
     */
    private boolean onChangeViewModelAnimateMain(ObservableField<Boolean> viewModelAnimateMain, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock means a field change that arrives during this pass
        // sets fresh bits and schedules another pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ChristmasResultDialog viewModel = this.viewModel;
        ObservableField<Integer> viewModelProgressMax = null;
        int viewModelProgressMaxGet = 0;
        boolean viewModelAnimateMainGet = false;
        boolean viewModelTotalVisibleGet = false;
        String viewModelTotalTextGet = null;
        int viewModelProgressGet = 0;
        Drawable giftIcon = null;
        int giftLayoutVisibility = 0;
        boolean viewModelAnimateGet = false;
        String viewModelSubtitleGet = null;
        String viewModelTitleGet = null;

        // 0x3ff covers all ten bits in use: eight field bits, the model bit and the full-rebind
        // bit.
        if ((dirtyFlags & 0x3ffL) != 0) {
            // The mask is the field's own bit plus 0x100 and 0x200. For example, after
            // setViewModel the flags are 0x100, and 0x100 & 0x301 is non-zero, so progressMax is
            // re-read; after only a progress change the flags are 0x20, and 0x20 & 0x301 is 0, so
            // it is skipped.
            if ((dirtyFlags & 0x301L) != 0) {
                if (viewModel != null) {
                    // read viewModel.progressMax
                    viewModelProgressMax = viewModel.progressMax;
                }
                // Moves slot 0's listener to the current field, dropping any earlier one; a null
                // field just leaves the slot unregistered.
                updateRegistration(0, viewModelProgressMax);
                // safeUnbox maps a null Integer to 0, so a missing model or an unset field gives
                // the bar a max of 0.
                viewModelProgressMaxGet = DynamicUtil.safeUnbox(viewModelProgressMax != null ? viewModelProgressMax.get() : null);
            }
            if ((dirtyFlags & 0x302L) != 0) {
                ObservableField<String> viewModelSubtitle = null;
                if (viewModel != null) {
                    // read viewModel.subtitle
                    viewModelSubtitle = viewModel.tipText;
                }
                updateRegistration(1, viewModelSubtitle);
                viewModelSubtitleGet = (viewModelSubtitle != null ? viewModelSubtitle.get() : null);
                // The drawable is chosen by whether the tipText value is null or empty, since
                // TextUtils.isEmpty is true for both.
                giftIcon = DisplayResourceUtils.getChristmasResultGiftIcon(TextUtils.isEmpty(viewModelSubtitleGet));
            }
            if ((dirtyFlags & 0x304L) != 0) {
                ObservableField<Boolean> viewModelAnimate = null;
                if (viewModel != null) {
                    // read viewModel.animate
                    viewModelAnimate = viewModel.levelUpVisible;
                }
                updateRegistration(2, viewModelAnimate);
                viewModelAnimateGet = DynamicUtil.safeUnbox(viewModelAnimate != null ? viewModelAnimate.get() : null);
                if ((dirtyFlags & 0x304L) != 0) {
                    if (viewModelAnimateGet) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
                // INVISIBLE, unlike GONE, keeps the gift layout's space in the layout when
                // levelUpVisible is false.
                giftLayoutVisibility = viewModelAnimateGet ? View.VISIBLE : View.INVISIBLE;
            }
            if ((dirtyFlags & 0x308L) != 0) {
                ObservableField<String> viewModelTitle = null;
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.levelText;
                }
                updateRegistration(3, viewModelTitle);
                viewModelTitleGet = (viewModelTitle != null ? viewModelTitle.get() : null);
            }
            if ((dirtyFlags & 0x310L) != 0) {
                ObservableField<Boolean> viewModelTotalVisible = null;
                if (viewModel != null) {
                    // read viewModel.totalVisible
                    viewModelTotalVisible = viewModel.completeVisible;
                }
                updateRegistration(4, viewModelTotalVisible);
                viewModelTotalVisibleGet = DynamicUtil.safeUnbox(viewModelTotalVisible != null ? viewModelTotalVisible.get() : null);
            }
            if ((dirtyFlags & 0x320L) != 0) {
                ObservableField<Integer> viewModelProgress = null;
                if (viewModel != null) {
                    // read viewModel.progress
                    viewModelProgress = viewModel.progress;
                }
                updateRegistration(5, viewModelProgress);
                viewModelProgressGet = DynamicUtil.safeUnbox(viewModelProgress != null ? viewModelProgress.get() : null);
            }
            if ((dirtyFlags & 0x340L) != 0) {
                ObservableField<String> viewModelTotalText = null;
                if (viewModel != null) {
                    // read viewModel.totalText
                    viewModelTotalText = viewModel.expGainText;
                }
                updateRegistration(6, viewModelTotalText);
                viewModelTotalTextGet = (viewModelTotalText != null ? viewModelTotalText.get() : null);
            }
            if ((dirtyFlags & 0x380L) != 0) {
                ObservableField<Boolean> viewModelAnimateMain = null;
                if (viewModel != null) {
                    // read viewModel.animateMain
                    viewModelAnimateMain = viewModel.limitVisible;
                }
                updateRegistration(7, viewModelAnimateMain);
                viewModelAnimateMainGet = DynamicUtil.safeUnbox(viewModelAnimateMain != null ? viewModelAnimateMain.get() : null);
            }
        }
        // Uses onIsAnimate with the limitVisible value, unlike the other views, which go through
        // onAnimate.
        if ((dirtyFlags & 0x380L) != 0) {
            ViewBindingAdapters.onIsAnimate(this.mainLayout, R.anim.christmas_result_main_alpha, viewModelAnimateMainGet);
        }
        // One bit drives four views from the same levelUpVisible value, each with its own
        // animation resource and numeric argument.
        if ((dirtyFlags & 0x304L) != 0) {
            ViewBindingAdapters.onAnimate(this.giftTotalLayout, R.anim.christmas_result_gift_total_alpha, 0, viewModelAnimateGet);
            this.giftLayout.setVisibility(giftLayoutVisibility);
            ViewBindingAdapters.onAnimate(this.lightImage, R.anim.christmas_result_light_alpha, 300, viewModelAnimateGet);
            ViewBindingAdapters.onAnimate(this.levelImage, R.anim.christmas_result_level_scale, 300, viewModelAnimateGet);
        }
        // Runs only on a full rebind, from the constructor or invalidateAll; setViewModel alone
        // does not replay these, and each call passes a fixed true.
        if ((dirtyFlags & 0x200L) != 0) {
            ViewBindingAdapters.onAnimate(this.flashImage, R.anim.christmas_result_flash_alpha, 100, true);
            ViewBindingAdapters.onAnimate(this.giftImage, R.anim.christmas_result_gift_down, 0, true);
            ViewBindingAdapters.onAnimate(this.flashCircleImage, R.anim.christmas_result_flash_circle, 200, true);
            ViewBindingAdapters.onAnimate(this.snowImage, R.anim.christmas_result_snow, 100, true);
            ViewBindingAdapters.onAnimate(this.titleText, R.anim.christmas_result_text_alpha, 300, true);
            ViewBindingAdapters.onAnimate(this.subtitleText, R.anim.christmas_result_text_alpha, 300, true);
            ViewBindingAdapters.onAnimate(this.progressBar, R.anim.christmas_result_progress_up, 0, true);
            ViewBindingAdapters.onAnimate(this.totalText, R.anim.christmas_result_text_alpha, 300, true);
        }
        // The icon and the subtitle both come from tipText, so they are applied together under the
        // same bit.
        if ((dirtyFlags & 0x302L) != 0) {
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.giftImage, giftIcon);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, viewModelSubtitleGet);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            ViewBindingAdapters.onAnimate(this.totalLayout, R.anim.christmas_result_total_translate, 0, viewModelTotalVisibleGet);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelTitleGet);
        }
        // When both bits are set, max is applied before progress. ProgressBar clamps progress to
        // max, so with an old max of 0, a new max of 100 and progress 50, setting max first gives
        // 50, while the reverse order would clamp to 0.
        if ((dirtyFlags & 0x301L) != 0) {
            this.progressBar.setMax(viewModelProgressMaxGet);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            this.progressBar.setProgress(viewModelProgressGet);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.totalText, viewModelTotalTextGet);
        }
    }

    /**
     * Accepts only a root whose tag is this layout's expected tag and throws otherwise; a null tag
     * also fails the equals check.
     */
    public static ChristmasResultDialogBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/dialog_christmas_result_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ChristmasResultDialogBinding(bindingComponent, view);
    }
}

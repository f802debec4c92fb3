/*
 * Binds the enter-game screen's four views to an EnterGameViewModel. Changes reported by the model
 * or by its observable fields reach onFieldChange, which sets bits in dirtyFlags and leaves a
 * rebind to be scheduled. executeBindings then takes a snapshot of those bits. For each group of
 * bits it re-reads only the affected fields, moves listener registrations to the current field
 * objects, and pushes the new values into the views. The model's failed, progress, message and
 * loading fields drive, in order, the visibility of the content and status views, the progress
 * bar, the status text and the visibility of the root layout.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import com.lanlalin.blockymods.view.activity.join.EnterGameViewModel;

public class ActivityEnterGameBinding extends ViewDataBinding {

    /**
     * Both tables are null: there are no included layouts, so every bound view is found by its
     * binding tag.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final ConstraintLayout rootLayout;
    private final ConstraintLayout contentLayout;
    private final ProgressBar progressBar;
    private final AppCompatTextView statusText;
    private EnterGameViewModel viewModel;
    /**
     * Bits 0x1, 0x2, 0x4 and 0x8 mark the field in listener slots 0–3 as changed, 0x10 marks the
     * view model itself and 0x20 marks a full invalidation. The -1L start value lasts only until
     * the constructor calls invalidateAll.
     */
    private long dirtyFlags = -1L;

    public ActivityEnterGameBinding(DataBindingComponent bindingComponent, View view) {
        // Five listener slots (local ids 0–4) and four tagged views; each os index below matches a
        // tag number in the layout.
        super(bindingComponent, view, 5);
        Object[] os = mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (ConstraintLayout) os[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (ConstraintLayout) os[1];
        this.contentLayout.setTag(null);
        this.progressBar = (ProgressBar) os[2];
        this.progressBar.setTag(null);
        this.statusText = (AppCompatTextView) os[3];
        this.statusText.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x20 is part of every mask in executeBindings (0x31, 0x32, 0x34, 0x38), so the
            // next pass re-reads and applies every binding.
            this.dirtyFlags = 32L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports true whenever any change bit is still waiting for executeBindings to consume
            // it.
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        switch (variableId) {
            // Only variable id 84 is recognised; any other id is rejected with false, so a caller
            // can tell that this layout does not declare that variable.
            case 84:
                setViewModel(((EnterGameViewModel) (object)));
                return true;
            default:
                return false;
        }
    }

    public void setViewModel(EnterGameViewModel viewModel) {
        // Slot 4 listens to the model object itself, so a whole-model change arrives at
        // onChangeViewModel and sets 0x10. Passing null clears that listener.
        this.updateRegistration(4, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x10L;
        }
        this.notifyPropertyChanged(84);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local id is the slot used in updateRegistration. Each handler ORs in bit 1 << id,
        // for example slot 2 gives 0x4.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelIsLoading((ObservableField<Boolean>) object, fieldId);
            case 1:
                return onChangeViewModelProgress((ObservableField<Integer>) object, fieldId);
            case 2:
                return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeViewModelVisible((ObservableField<Boolean>) object, fieldId);
            case 4:
                return onChangeViewModel((EnterGameViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelIsLoading(ObservableField<Boolean> viewModelIsLoading, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0, the whole-object change, marks the slot dirty; any other property id
            // returns false and triggers no rebind.
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 1L;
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
                    this.dirtyFlags |= 2L;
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
                    this.dirtyFlags |= 4L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelVisible(ObservableField<Boolean> viewModelVisible, int fieldId) {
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

    private boolean onChangeViewModel(EnterGameViewModel viewModel, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int viewModelIsLoadingGoneRootLayoutAndroidViewViewGONEInt0 = 0;
        int viewModelProgressInt = 0;
        int viewModelIsLoadingGoneRootLayoutAndroidViewViewGONEViewGONERootLayoutAndroidViewViewVISIBLE = 0;
        ObservableField<Boolean> viewModelIsLoading = null;
        EnterGameViewModel viewModel = this.viewModel;
        String viewModelTitleGet = null;
        boolean viewModelIsLoadingJavaLangBooleanTrueContentLayoutAndroidViewViewGONEStatusTextAndroidViewViewGONEContentLayoutAndroidViewViewVISIBLE = false;
        ObservableField<Integer> viewModelProgress = null;
        ObservableField<String> viewModelTitle = null;
        boolean viewModelJavaLangBooleanFalse = false;
        ObservableField<Boolean> viewModelVisible = null;

        // Taking and clearing the bits under the lock means a change that arrives during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        if ((dirtyFlags & 0x3fL) != 0) {
            // 0x31 is failed's own bit 0x1 plus the model bit 0x10 and the invalidation bit 0x20.
            // After a model swap the field object may be different, so it is fetched again and the
            // slot 0 listener is moved to it.
            if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    viewModelIsLoading = viewModel.failed;
                } else {
                    viewModelIsLoading = null;
                }
                // With a null model this registers null, which drops any listener left on the
                // previous model's field.
                updateRegistration(0, viewModelIsLoading);
            }
            if ((dirtyFlags & 0x32L) != 0) {
                if (viewModel != null) {
                    viewModelProgress = viewModel.progress;
                } else {
                    viewModelProgress = null;
                }
                updateRegistration(1, viewModelProgress);
            }
            if ((dirtyFlags & 0x34L) != 0) {
                if (viewModel != null) {
                    viewModelTitle = viewModel.message;
                } else {
                    viewModelTitle = null;
                }
                updateRegistration(2, viewModelTitle);
            }
            if ((dirtyFlags & 0x38L) != 0) {
                if (viewModel != null) {
                    viewModelVisible = viewModel.loading;
                } else {
                    viewModelVisible = null;
                }
                updateRegistration(3, viewModelVisible);
            }


            if ((dirtyFlags & 0x31L) != 0) {
                if ((dirtyFlags & 0x31L) != 0) {
                    // safeUnbox turns a null field, or a field holding null, into false.
                    viewModelJavaLangBooleanFalse = android.databinding.DynamicUtil.safeUnbox((viewModelIsLoading != null ? viewModelIsLoading.get() : null));

                    if ((dirtyFlags & 0x31L) != 0) {
                        if (viewModelJavaLangBooleanFalse) {
                            dirtyFlags |= 0x80L;
                        } else {
                            dirtyFlags |= 0x40L;
                        }
                    }
                }


                // Example: failed holds TRUE, which gives GONE for both the content layout and the
                // status text; false or null leaves them VISIBLE.
                viewModelIsLoadingGoneRootLayoutAndroidViewViewGONEInt0 = viewModelJavaLangBooleanFalse ? android.view.View.GONE : android.view.View.VISIBLE;
            }
            if ((dirtyFlags & 0x32L) != 0) {


                // Example: progress holds 40, so the progress bar is set to 40 below; a null field
                // gives 0.
                viewModelProgressInt = android.databinding.DynamicUtil.safeUnbox((viewModelProgress != null ? viewModelProgress.get() : null));
            }
            if ((dirtyFlags & 0x34L) != 0) {


                if (viewModelTitle != null) {
                    viewModelTitleGet = viewModelTitle.get();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {


                viewModelIsLoadingJavaLangBooleanTrueContentLayoutAndroidViewViewGONEStatusTextAndroidViewViewGONEContentLayoutAndroidViewViewVISIBLE = android.databinding.DynamicUtil.safeUnbox((viewModelVisible != null ? viewModelVisible.get() : null));

                if ((dirtyFlags & 0x38L) != 0) {
                    if (viewModelIsLoadingJavaLangBooleanTrueContentLayoutAndroidViewViewGONEStatusTextAndroidViewViewGONEContentLayoutAndroidViewViewVISIBLE) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }


                // The model's loading flag selects the root layout's visibility: true gives
                // VISIBLE, false or null gives GONE.
                viewModelIsLoadingGoneRootLayoutAndroidViewViewGONEViewGONERootLayoutAndroidViewViewVISIBLE = viewModelIsLoadingJavaLangBooleanTrueContentLayoutAndroidViewViewGONEStatusTextAndroidViewViewGONEContentLayoutAndroidViewViewVISIBLE ? android.view.View.VISIBLE : android.view.View.GONE;
            }
        }

        // Each view is written only when its bits are set. Example: a progress-only change gives
        // 0x2, which matches 0x32 but not 0x31, 0x34 or 0x38, so only setProgress runs.
        if ((dirtyFlags & 0x31L) != 0) {

            this.contentLayout.setVisibility(viewModelIsLoadingGoneRootLayoutAndroidViewViewGONEInt0);
            this.statusText.setVisibility(viewModelIsLoadingGoneRootLayoutAndroidViewViewGONEInt0);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            this.progressBar.setProgress(viewModelProgressInt);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            this.rootLayout.setVisibility(viewModelIsLoadingGoneRootLayoutAndroidViewViewGONEViewGONERootLayoutAndroidViewViewVISIBLE);
        }
    }

    public static ActivityEnterGameBinding bind(View view, DataBindingComponent bingComponent) {
        // The root must carry this layout's binding tag. Any other tag, including null, throws a
        // RuntimeException before any view is cast.
        if (!"layout/activity_enter_game_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityEnterGameBinding(bingComponent, view);
    }
}

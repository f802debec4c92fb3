/*
 * Binds the update-check screen to a CheckUpdateViewModel that exposes three observable fields:
 * progress, progressText and versionName. Each field, and the view model itself, has its own
 * listener slot and dirty bit (0x8 progress, 0x2 progressText, 0x4 versionName, 0x1 view model),
 * and 0x10 marks a full invalidation. executeBindings masks the flags separately for each group of
 * views, so a single field change only touches the views that show it. The logo animation and the
 * progress bar maximum are applied only on a full invalidation.
 */
package com.lanlalin.blockymods.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.lanlalin.blockymods.view.fragment.checkupdate.CheckUpdateViewModel;

public class RefreshDataFragmentBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Every view here is found through its binding tag, so no id map is needed.
        sViewsWithIds = null;
    }
    
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final android.widget.TextView statusText;
    @NonNull
    private final android.widget.TextView percentText;
    @NonNull
    private final android.widget.TextView versionText;
    @NonNull
    private final android.widget.ImageView logoImage;
    // variables
    @Nullable
    private CheckUpdateViewModel viewModel;
    
    // instance variables
    private long mDirtyFlags = -1L;
    
    public RefreshDataFragmentBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four listener slots: 0 the view model, 1 progressText, 2 versionName and 3 progress,
        // matching onFieldChange.
        super(bindingComponent, root, 4);
        // The six views sit at tag indices 0 to 5; each gets its tag cleared once it has been
        // captured.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.percentText = (android.widget.TextView) bindings[3];
        this.percentText.setTag(null);
        this.versionText = (android.widget.TextView) bindings[4];
        this.versionText.setTag(null);
        this.logoImage = (android.widget.ImageView) bindings[5];
        this.logoImage.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[1];
        this.progressBar.setTag(null);
        this.statusText = (android.widget.TextView) bindings[2];
        this.statusText.setTag(null);
        setRootTag(root);
        // Flags start at -1 but invalidateAll sets them to 0x10, so the first pass also runs the
        // logo animation and sets the bar maximum.
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch(variableId) {
            // Only variable id 54 is accepted; other ids return false.
            case 54 :
                setViewModel((CheckUpdateViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable CheckUpdateViewModel viewModel) {
        // Setting a view model marks only 0x1, so the logo animation and setMax do not run again,
        // while every text and progress block does.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each slot maps to one dirty bit through its handler; unknown slots return false and set
        // nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((CheckUpdateViewModel) object, fieldId);
            case 1 :
                return onChangeViewModelName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelSubtitle((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelProgress((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(CheckUpdateViewModel viewModel, int fieldId) {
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

    private boolean onChangeViewModelName(android.databinding.ObservableField<java.lang.String> viewModelName, int fieldId) {
        switch (fieldId) {
            // Only property id 0 counts; it sets 0x2, the bit that refreshes statusText.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelSubtitle(android.databinding.ObservableField<java.lang.String> viewModelSubtitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // Sets 0x4, which refreshes versionText only.
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelProgress(android.databinding.ObservableField<java.lang.Integer> viewModelProgress, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // Sets 0x8, which refreshes the percent text and the progress bar only.
                    mDirtyFlags |= 0x8L;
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
            dirtyFlags = mDirtyFlags;
            // The flags are taken and zeroed together under the lock, so a change posted during
            // this pass sets new bits instead of being wiped out.
            mDirtyFlags = 0;
        }
        int viewModelProgressGet = 0;
        android.databinding.ObservableField<java.lang.String> viewModelSubtitle = null;
        java.lang.String viewModelSubtitleGet = null;
        java.lang.String percentTextViewModelProgress = null;
        com.lanlalin.blockymods.view.fragment.checkupdate.CheckUpdateViewModel viewModel = this.viewModel;
        android.databinding.ObservableField<java.lang.String> viewModelName = null;
        java.lang.String viewModelNameGet = null;
        android.databinding.ObservableField<java.lang.Integer> viewModelProgress = null;

        // 0x1f covers all five bits; each block below narrows it to 0x10, 0x1 and that field's own
        // bit.
        if ((dirtyFlags & 0x1fL) != 0) {



                // 0x19 is 0x10, 0x8 and 0x1. For example, progress changing to 40 sets only 0x8,
                // which passes here but gives 0 against 0x13 and 0x15, so only the percent text
                // and bar are updated with 40.
                if ((dirtyFlags & 0x19L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.progress
                            viewModelProgress = viewModel.progress;
                        }
                        updateRegistration(3, viewModelProgress);

                        // read viewModel.progress.get()
                        viewModelProgressGet = android.databinding.DynamicUtil.safeUnbox(viewModelProgress != null ? viewModelProgress.get() : null);
                        // read com.lanlalin.blockymods.utils.DisplayResourceUtils.getPercentText(viewModelProgressGet)
                        percentTextViewModelProgress = com.lanlalin.blockymods.utils.DisplayResourceUtils.getPercentText(viewModelProgressGet);
                }
                if ((dirtyFlags & 0x13L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.name
                            viewModelName = viewModel.progressText;
                        }
                        // Re-registering on each pass moves the listener to the current field, or
                        // removes it when the view model is null.
                        updateRegistration(1, viewModelName);


                        if (viewModelName != null) {
                            // read viewModel.name.get()
                            viewModelNameGet = viewModelName.get();
                        }
                }
                // 0x15 is 0x10, 0x4 and 0x1, so versionText updates on a full pass, a new view
                // model or a versionName change.
                if ((dirtyFlags & 0x15L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.subtitle
                            viewModelSubtitle = viewModel.versionName;
                        }
                        updateRegistration(2, viewModelSubtitle);


                        if (viewModelSubtitle != null) {
                            // read viewModel.subtitle.get()
                            viewModelSubtitleGet = viewModelSubtitle.get();
                        }
                }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.percentText, percentTextViewModelProgress);
            this.progressBar.setProgress(viewModelProgressGet);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.versionText, viewModelSubtitleGet);
        }
        // Only a full invalidation reaches this block; a later setViewModel or field change
        // neither replays the logo animation nor resets the maximum.
        if ((dirtyFlags & 0x10L) != 0) {

            com.lanlalin.common.binding.adapter.ViewBindingAdapters.onAnimate(this.logoImage, com.lanlalin.blockymods.R.anim.start_game_logo_down, 0, false);
            // A maximum of 100 makes the progress value act as a percentage, matching the percent
            // text derived from the same number.
            this.progressBar.setMax(100);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, viewModelNameGet);
        }
    }
    @NonNull
    public static RefreshDataFragmentBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root tag must equal this layout's tag; a null or different tag throws, so a wrong
        // view is never bound.
        if (!"layout/fragment_refresh_data_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RefreshDataFragmentBinding(bindingComponent, view);
    }
}

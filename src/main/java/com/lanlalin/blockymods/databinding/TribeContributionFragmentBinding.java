/*
 * Binds the views of the tribe contribution layout to a TribeContributionScreenViewModel using a
 * bit set of pending changes in mDirtyFlags. The constructor looks up the views, and the setter
 * and the observer callbacks in onFieldChange each set one bit. executeBindings takes and clears
 * those bits under the lock, rereads only the view-model fields whose bit, the view-model bit 0x80
 * or the full-refresh bit 0x100 is set, and re-registers observers on them. It then writes a
 * progress bar, a level icon, four texts, three button commands and a paged list. bind checks the
 * root view's tag before constructing.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DynamicUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.utils.DisplayResourceUtils;
import com.lanlalin.blockymods.view.fragment.tribecontribution.TribeContributionHistoryList;
import com.lanlalin.blockymods.view.fragment.tribecontribution.TribeContributionListLayout;
import com.lanlalin.blockymods.view.fragment.tribecontribution.TribeContributionScreenViewModel;
import com.lanlalin.common.binding.adapter.PageRecyclerViewBindingAdapters;
import com.lanlalin.common.binding.adapter.ViewBindingAdapters;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.widget.rv.pagerv.PageRecyclerView;

public class TribeContributionFragmentBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives a bindings-array slot to each view that has an id but no binding expression: tvLevel
     * goes to slot 11 and the crown image to slot 12, after the bound views in slots 0 to 10,
     * which is why the constructor asks mapBindings for 13 slots.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvLevel, 11);
        sViewsWithIds.put(R.id.iv_tribe_donate_crown, 12);
    }
    /**
     * Of the public views, executeBindings writes only progressBar; donateCrownView and levelText
     * are looked up through sViewsWithIds and left for callers.
     */
    public final ImageView donateCrownView;
    private final LinearLayout layoutContent;
    private final ImageView headImage;
    private final PageRecyclerView recyclerView;
    private final TextView titleText;
    private final TextView subtitleText;
    private final Button donateTitleButton;
    private final TextView valueText;
    private final Button donateSubtitleButton;
    private final TextView currencyValueText;
    private final Button exChangetButton;
    public final ProgressBar progressBar;
    public final TextView levelText;
    // variables
    private TribeContributionScreenViewModel tribeContributionViewModel;

    /**
     * The 8 given to super is the count of observer slots, local field ids 0 to 7, that
     * updateRegistration and onFieldChange use; mapBindings returns 13 views, slots 0 to 10 found
     * by their binding tags and 11 to 12 through sViewsWithIds.
     */
    public TribeContributionFragmentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 8);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.donateCrownView = (ImageView) bindings[12];
        this.layoutContent = (LinearLayout) bindings[0];
        // Each bound view's tag is set to null once the view has been located, so the binding
        // marker no longer occupies it.
        this.layoutContent.setTag(null);
        this.headImage = (ImageView) bindings[1];
        this.headImage.setTag(null);
        this.recyclerView = (PageRecyclerView) bindings[10];
        this.recyclerView.setTag(null);
        this.titleText = (TextView) bindings[3];
        this.titleText.setTag(null);
        this.subtitleText = (TextView) bindings[4];
        this.subtitleText.setTag(null);
        this.donateTitleButton = (Button) bindings[5];
        this.donateTitleButton.setTag(null);
        this.valueText = (TextView) bindings[6];
        this.valueText.setTag(null);
        this.donateSubtitleButton = (Button) bindings[7];
        this.donateSubtitleButton.setTag(null);
        this.currencyValueText = (TextView) bindings[8];
        this.currencyValueText.setTag(null);
        this.exChangetButton = (Button) bindings[9];
        this.exChangetButton.setTag(null);
        this.progressBar = (ProgressBar) bindings[2];
        this.progressBar.setTag(null);
        this.levelText = (TextView) bindings[11];
        // setRootTag attaches this binding to the root, and invalidateAll comes last so the first
        // pass runs only after every view field above is assigned.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Plain assignment, not OR: 0x100 is flag 8, and every mask tested in
                // executeBindings (0x181, 0x180, 0x1c0 and the rest) contains it, so this one bit
                // forces every read and every view write on the next pass.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a recorded change that executeBindings has not yet consumed; it
            // zeroes the field at its start.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Only variable id 215 belongs to this layout; for any other id nothing is stored and
            // false is returned, so the caller can tell the variable was not accepted.
            if (215 == variableId) {
                setTribeContributionViewModel((TribeContributionScreenViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setTribeContributionViewModel(TribeContributionScreenViewModel TribeContributionViewModel) {
        // Slot 7 observes the view model object itself, so a whole-object notification from it
        // arrives in onChangeTribeContributionViewModel and sets the same 0x80 bit as this setter.
        updateRegistration(7, TribeContributionViewModel);
        this.tribeContributionViewModel = TribeContributionViewModel;
        synchronized (this) {
            // 0x80 is inside every read mask in executeBindings, so a new view model, or null,
            // rereads all seven values and rebinds every view; notifyPropertyChanged then tells
            // listeners on this binding that id 215 changed.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(215);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration, and slot n sets bit 1 << n: slot
        // 4 (goldText) sets 0x10, for example. Adding a slot means keeping this switch, the
        // handler's bit, the read and write masks and the count given to super in step.
        switch (localFieldId) {
            case 0 :
                return (onChangeLevelField((ObservableField<Integer>) object, fieldId));
            case 1 :
                return (onChangeMaxField((ObservableField<Integer>) object, fieldId));
            case 2 :
                return (onChangeCurrencyDonateField((ObservableField<String>) object, fieldId));
            case 3 :
                return (onChangeDonateContentField((ObservableField<String>) object, fieldId));
            case 4 :
                return (onChangeCurrencyField((ObservableField<String>) object, fieldId));
            case 5 :
                return (onChangeTitleField((ObservableField<String>) object, fieldId));
            case 6 :
                return (onChangeDonateTitleField((ObservableField<Integer>) object, fieldId));
            case 7 :
                return (onChangeTribeContributionViewModel((TribeContributionScreenViewModel) object, fieldId));
        }
        return false;
    }
    private boolean onChangeLevelField(ObservableField<Integer> LevelField, int fieldId) {
        // Only fieldId 0, the whole-object notification ObservableField sends from set, marks the
        // slot dirty; returning true tells the base class to schedule a rebind, and false leaves
        // it alone.
        if (fieldId == 0) {
                synchronized (this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeMaxField(ObservableField<Integer> MaxField, int fieldId) {
        if (fieldId == 0) {
                synchronized (this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeCurrencyDonateField(ObservableField<String> CurrencyDonateField, int fieldId) {
        if (fieldId == 0) {
                synchronized (this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeDonateContentField(ObservableField<String> DonateContentField, int fieldId) {
        if (fieldId == 0) {
                synchronized (this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeCurrencyField(ObservableField<String> CurrencyField, int fieldId) {
        if (fieldId == 0) {
                synchronized (this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeTitleField(ObservableField<String> TitleField, int fieldId) {
        if (fieldId == 0) {
                synchronized (this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeDonateTitleField(ObservableField<Integer> DonateTitleField, int fieldId) {
        if (fieldId == 0) {
                synchronized (this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeTribeContributionViewModel(TribeContributionScreenViewModel TribeContributionViewModel, int fieldId) {
        if (fieldId == 0) {
                synchronized (this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags under the lock means a change arriving during this pass
        // sets a fresh bit for the next pass instead of being wiped out when this one ends.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<Integer> viewModelProgressField = null;
        int androidxDatabindingViewDataBindingSafeUnboxLevelField = 0;
        ReplyCommand donateTitleCommand = null;
        TribeContributionHistoryList drawableTribeLevelIconTribeContributionHistoryListViewModelVm = null;
        ReplyCommand donateSubtitleCommand = null;
        TribeContributionListLayout drawableTribeLevelIconTribeContributionListLayoutViewModelListLayout = null;
        ReplyCommand currencyCommand = null;
        // Read into a local once, so every read below in this pass uses the same view model even
        // if the setter replaces it before the pass ends.
        TribeContributionScreenViewModel TribeContributionViewModel = tribeContributionViewModel;
        String donateSubtitleFieldGet = null;
        Drawable drawableTribeLevelIconAndroidxDatabindingViewDataBindingSafeUnboxLevelField = null;
        String currencyValueFieldGet = null;
        String donateTitleFieldGet = null;
        int androidxDatabindingViewDataBindingSafeUnboxMaxField = 0;
        String currencyFieldGet = null;

        // 0x1ff covers all nine flags. Each inner mask is 0x180 (view model or full refresh) plus
        // one field bit, for example 0x181 for currentExperience, so a change to one field rereads
        // only that field.
        if ((dirtyFlags & 0x1ffL) != 0) {
                if ((dirtyFlags & 0x181L) != 0) {
                        // read viewModel.progress
                        if (TribeContributionViewModel != null) {
                                viewModelProgressField = TribeContributionViewModel.currentExperience;
                        }
                        // Registering on every read keeps slot 0 pointed at whichever
                        // ObservableField the current view model holds; with a null field the
                        // observer on the old one is dropped.
                        updateRegistration(0, viewModelProgressField);
                        // safeUnbox turns a missing field or value into 0, so with no view model
                        // the bar's progress becomes 0.
                        androidxDatabindingViewDataBindingSafeUnboxLevelField = DynamicUtil.safeUnbox(viewModelProgressField != null ? viewModelProgressField.get() : null);
                }
                // These members are plain references without observers, so they are reread only
                // when the view model is replaced or everything is invalidated; a reassignment
                // inside the view model is not seen until then.
                if ((dirtyFlags & 0x180L) != 0 && TribeContributionViewModel != null) {
                        donateTitleCommand = TribeContributionViewModel.goldDonateCommand;
                        drawableTribeLevelIconTribeContributionHistoryListViewModelVm = TribeContributionViewModel.historyViewModel;
                        donateSubtitleCommand = TribeContributionViewModel.cubeDonateCommand;
                        drawableTribeLevelIconTribeContributionListLayoutViewModelListLayout = TribeContributionViewModel.listLayout;
                        currencyCommand = TribeContributionViewModel.taskCommand;
                }
                if ((dirtyFlags & 0x182L) != 0) {
                        // read viewModel.maxProgress
                        ObservableField<Integer> viewModelMaxField = null;
                        if (TribeContributionViewModel != null) {
                                viewModelMaxField = TribeContributionViewModel.maxExperience;
                        }
                        updateRegistration(1, viewModelMaxField);
                        // A missing field or value gives a max of 0.
                        androidxDatabindingViewDataBindingSafeUnboxMaxField = DynamicUtil.safeUnbox(viewModelMaxField != null ? viewModelMaxField.get() : null);
                }
                if ((dirtyFlags & 0x184L) != 0) {
                        // read viewModel.currencyValue
                        ObservableField<String> viewModelCurrencyValueField = null;
                        if (TribeContributionViewModel != null) {
                                // diamondText goes into donateSubtitleFieldGet, which is written
                                // to currencyValueText below.
                                viewModelCurrencyValueField = TribeContributionViewModel.diamondText;
                        }
                        updateRegistration(2, viewModelCurrencyValueField);
                        // If the field or view model is null the string stays null, and setText
                        // below receives null.
                        if (viewModelCurrencyValueField != null) {
                                donateSubtitleFieldGet = viewModelCurrencyValueField.get();
                        }
                }
                if ((dirtyFlags & 0x188L) != 0) {
                        // read viewModel.subtitle
                        ObservableField<String> viewModelSubtitleField = null;
                        if (TribeContributionViewModel != null) {
                                // taskText feeds subtitleText.
                                viewModelSubtitleField = TribeContributionViewModel.taskText;
                        }
                        updateRegistration(3, viewModelSubtitleField);
                        if (viewModelSubtitleField != null) {
                                donateTitleFieldGet = viewModelSubtitleField.get();
                        }
                }
                if ((dirtyFlags & 0x190L) != 0) {
                        // read viewModel.value
                        ObservableField<String> viewModelValueField = null;
                        if (TribeContributionViewModel != null) {
                                // goldText feeds valueText.
                                viewModelValueField = TribeContributionViewModel.goldText;
                        }
                        updateRegistration(4, viewModelValueField);
                        if (viewModelValueField != null) {
                                currencyValueFieldGet = viewModelValueField.get();
                        }
                }
                if ((dirtyFlags & 0x1a0L) != 0) {
                        // read viewModel.title
                        ObservableField<String> viewModelTitleField = null;
                        if (TribeContributionViewModel != null) {
                                // experienceText feeds titleText.
                                viewModelTitleField = TribeContributionViewModel.experienceText;
                        }
                        updateRegistration(5, viewModelTitleField);
                        if (viewModelTitleField != null) {
                                currencyFieldGet = viewModelTitleField.get();
                        }
                }
                if ((dirtyFlags & 0x1c0L) != 0) {
                        // read viewModel.tribeLevel
                        ObservableField<Integer> viewModelTribeLevelField = null;
                        if (TribeContributionViewModel != null) {
                                viewModelTribeLevelField = TribeContributionViewModel.level;
                        }
                        // A null field or value is unboxed to level 0 before the icon lookup, and
                        // whatever getTribeLevelIcon returns for that level is set on headImage
                        // unchanged.
                        updateRegistration(6, viewModelTribeLevelField);
                        // read DisplayResourceUtils.getTribeLevelIcon(safeUnbox(viewModel.tribeLevel))
                        drawableTribeLevelIconAndroidxDatabindingViewDataBindingSafeUnboxLevelField = DisplayResourceUtils.getTribeLevelIcon(DynamicUtil.safeUnbox(viewModelTribeLevelField != null ? viewModelTribeLevelField.get() : null));
                }
        }
        // Each view write uses the same mask as its read above, so a local reaches a view only in
        // a pass that filled it.
        if ((dirtyFlags & 0x1c0L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.headImage, drawableTribeLevelIconAndroidxDatabindingViewDataBindingSafeUnboxLevelField);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            // The list and the three buttons share mask 0x180 because all their inputs come from
            // view-model references that have no observers.
            PageRecyclerViewBindingAdapters.setPageRecyclerView(this.recyclerView, drawableTribeLevelIconTribeContributionListLayoutViewModelListLayout, drawableTribeLevelIconTribeContributionHistoryListViewModelVm, (me.tatarka.bindingcollectionadapter.LayoutManagers.LayoutManagerFactory) null, false);
            ViewBindingAdapters.clickCommand(this.donateTitleButton, donateTitleCommand, false);
            ViewBindingAdapters.clickCommand(this.donateSubtitleButton, donateSubtitleCommand, false);
            ViewBindingAdapters.clickCommand(this.exChangetButton, currencyCommand, false);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, currencyFieldGet);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, donateTitleFieldGet);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            TextViewBindingAdapter.setText(this.valueText, currencyValueFieldGet);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            TextViewBindingAdapter.setText(this.currencyValueText, donateSubtitleFieldGet);
        }
        // Max is set before progress because ProgressBar clamps progress to its current max: with
        // an old max of 100, a new max of 500 and a progress of 300, setting progress first would
        // leave it at 100.
        if ((dirtyFlags & 0x182L) != 0) {
            this.progressBar.setMax(androidxDatabindingViewDataBindingSafeUnboxMaxField);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            this.progressBar.setProgress(androidxDatabindingViewDataBindingSafeUnboxLevelField);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Rejects, with a RuntimeException, any view whose tag is not this layout's root tag, such as
     * a root inflated from another layout; on a match the constructor maps its views and schedules
     * the first pass.
     */
    public static TribeContributionFragmentBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/fragment_tribe_contribution_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TribeContributionFragmentBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.progress
        flag 1 (0x2L): viewModel.maxProgress
        flag 2 (0x4L): viewModel.currencyValue
        flag 3 (0x8L): viewModel.subtitle
        flag 4 (0x10L): viewModel.value
        flag 5 (0x20L): viewModel.title
        flag 6 (0x40L): viewModel.tribeLevel
        flag 7 (0x80L): tribeContributionViewModel
        flag 8 (0x100L): null
    flag mapping end*/
}

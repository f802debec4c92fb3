/*
 * Binds the chest screen's views to a ChestViewModel and to the AccountCenter instance, so that
 * texts, visibilities, the reward list, the banner and its page indicator, the progress bar and
 * the click commands follow their observable sources. A change in a registered observable reaches
 * onFieldChange, which turns the local field id (0 to 16) into one bit of mDirtyFlags and asks for
 * a rebind. executeBindings later takes a snapshot of those bits and clears them. It then rereads
 * only the sources whose bits are set, moves each listener to the current field object and writes
 * the values to the views. setViewModel sets bit 0x1000 and invalidateAll sets bit 0x20000, and
 * either one forces every view-model-driven block to run. tvSubtitle visibility needs both the
 * account vip value and goldNextFreeTime, so the two are computed in that order within one pass.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.view.View;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.binding.adapter.BannerBindAdapters;
import com.lanlalin.blockymods.campaign.chest.activity.ChestIntegralRewardListLayout;
import com.lanlalin.blockymods.campaign.chest.activity.ChestIntegralRewardListModel;
import com.lanlalin.blockymods.campaign.chest.activity.ChestViewModel;
import com.lanlalin.blockymods.entity.AccountCenter;
import com.lanlalin.common.binding.adapter.DataRecyclerViewBindingAdapters;
import com.lanlalin.common.binding.adapter.LinearLayoutBindingAdapters;
import com.lanlalin.common.binding.adapter.TextViewBindingAdapters;
import com.lanlalin.common.binding.adapter.ViewBindingAdapters;
import com.lanlalin.common.command.ReplyCommand;

import java.util.List;

import me.tatarka.bindingcollectionadapter.LayoutManagers;

/**
 * Views in binding slots 1 to 16 get values in executeBindings; slot 0 (the root) and slots 17 to
 * 21 are only kept as fields and are never written here.
 */
public class ActivityChestBinding extends ViewDataBinding {
    private final android.support.design.widget.CoordinatorLayout rootLayout;
    public final android.support.v7.widget.AppCompatTextView tvLabel;
    public final com.lanlalin.common.widget.rv.datarv.DataRecyclerView recyclerView;
    private final android.support.v7.widget.AppCompatButton btnLeft;
    private final android.support.v7.widget.AppCompatButton btnRight;
    private final android.support.v7.widget.AppCompatButton btnSubmit;
    private final android.support.v7.widget.AppCompatButton btnVideo;
    private final android.support.v7.widget.AppCompatImageView ivClose;
    private final android.support.v7.widget.AppCompatImageView ivVideo;
    public final android.support.constraint.ConstraintLayout layoutDetail;
    public final android.support.constraint.ConstraintLayout layoutEmpty;
    private final android.widget.LinearLayout layoutIndicator;
    private final android.support.v7.widget.AppCompatTextView tvCountdown;
    public final android.support.v7.widget.AppCompatTextView tvName;
    private final android.support.v7.widget.AppCompatTextView tvNotice;
    private final android.support.v7.widget.AppCompatTextView tvProgress;
    private final android.support.v7.widget.AppCompatTextView tvSubtitle;
    public final android.support.v7.widget.AppCompatTextView tvTip;
    private final android.support.v7.widget.AppCompatTextView tvVipTag;
    public final android.widget.ProgressBar progressBar;
    private final com.youth.banner.Banner banner;
    // variables
    private com.lanlalin.blockymods.campaign.chest.activity.ChestViewModel mViewModel;
    public final android.view.View vDivider;
    /**
     * With no included layouts, mapBindings walks only this layout's own views.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that carry an id but no binding tag are mapped here into slots 17 to 21 of the
     * bindings array.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view2, 17);
        sViewsWithIds.put(R.id.constraintLayout4, 18);
        sViewsWithIds.put(R.id.appCompatTextView9, 19);
        sViewsWithIds.put(R.id.constraintLayout5, 20);
        sViewsWithIds.put(R.id.appCompatTextView7, 21);
    }
    /**
     * Passes 17 as the local field count because observable registrations use ids 0 to 16, one per
     * dirty bit below 0x20000.
     */
    public ActivityChestBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, 17);
    }
    private ActivityChestBinding(android.databinding.DataBindingComponent bindingComponent, View root,
                                 int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
        // 22 slots: 0 to 16 for views found through their binding tags, 17 to 21 for the id-mapped
        // views above.
        final Object[] bindings = mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds);
        this.banner = (com.youth.banner.Banner) bindings[4];
        // A tagged view has its lookup tag cleared once it is found. Views fetched by id (slots 17
        // to 21) were never tagged, so no setTag call is made for them.
        this.banner.setTag(null);
        this.btnLeft = (android.support.v7.widget.AppCompatButton) bindings[2];
        this.btnLeft.setTag(null);
        this.btnRight = (android.support.v7.widget.AppCompatButton) bindings[3];
        this.btnRight.setTag(null);
        this.btnSubmit = (android.support.v7.widget.AppCompatButton) bindings[12];
        this.btnSubmit.setTag(null);
        this.btnVideo = (android.support.v7.widget.AppCompatButton) bindings[8];
        this.btnVideo.setTag(null);
        this.ivClose = (android.support.v7.widget.AppCompatImageView) bindings[11];
        this.ivClose.setTag(null);
        this.ivVideo = (android.support.v7.widget.AppCompatImageView) bindings[7];
        this.ivVideo.setTag(null);
        this.layoutDetail = (android.support.constraint.ConstraintLayout) bindings[18];
        this.layoutEmpty = (android.support.constraint.ConstraintLayout) bindings[20];
        this.layoutIndicator = (android.widget.LinearLayout) bindings[5];
        this.layoutIndicator.setTag(null);
        this.recyclerView = (com.lanlalin.common.widget.rv.datarv.DataRecyclerView) bindings[14];
        this.recyclerView.setTag(null);
        this.rootLayout = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvCountdown = (android.support.v7.widget.AppCompatTextView) bindings[9];
        this.tvCountdown.setTag(null);
        this.tvLabel = (android.support.v7.widget.AppCompatTextView) bindings[21];
        this.tvName = (android.support.v7.widget.AppCompatTextView) bindings[1];
        this.tvName.setTag(null);
        this.tvNotice = (android.support.v7.widget.AppCompatTextView) bindings[16];
        this.tvNotice.setTag(null);
        this.tvProgress = (android.support.v7.widget.AppCompatTextView) bindings[6];
        this.tvProgress.setTag(null);
        this.tvSubtitle = (android.support.v7.widget.AppCompatTextView) bindings[10];
        this.tvSubtitle.setTag(null);
        this.tvTip = (android.support.v7.widget.AppCompatTextView) bindings[19];
        this.tvVipTag = (android.support.v7.widget.AppCompatTextView) bindings[13];
        this.tvVipTag.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[15];
        this.progressBar.setTag(null);
        this.vDivider = (android.view.View) bindings[17];
        // Stores this binding on the root view so that a later lookup on that root can return this
        // instance.
        setRootTag(root);
        // Schedules the first full pass; until it runs, every view shows its layout defaults.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        // Assigns instead of ORing. Bit 0x20000 is part of every read and write mask, directly or
        // through the VIP branch bit, so this one bit refreshes all views and also runs the
        // one-time tvName and banner setup.
        synchronized(this) {
                mDirtyFlags = 0x20000L;
        }
        // requestRebind coalesces calls, so several invalidations before the pass runs still
        // produce a single executeBindings.
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind was requested that executeBindings has not yet consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 62 is the only id this layout accepts.
        switch (variableId) {
            case 62 :
                // A value that is not a ChestViewModel fails this cast with ClassCastException.
                // null is accepted, and the next pass then shows null texts, zero numbers and null
                // commands.
                setViewModel((com.lanlalin.blockymods.campaign.chest.activity.ChestViewModel) variable);
                break;
            default:
                // Returning false tells the caller that this layout has no such variable.
                variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.lanlalin.blockymods.campaign.chest.activity.ChestViewModel viewModel) {
        // Moves the local-field-12 listener from the previous view model to this one, so a later
        // whole-object change on it sets bit 0x1000.
        updateRegistration(12, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x1000 is in every view-model mask, so the next pass rereads every field and
            // rebinds every command.
            mDirtyFlags |= 0x1000L;
        }
        // Notifies observers of this binding that its viewModel variable changed.
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration, and id n always maps to dirty bit 1
        // << n; the id chooses the bit, not the handler's name. Example: integral is registered
        // under 4, so its change goes to onChangeViewModelProgress and sets 0x10.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((android.databinding.ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelSubtitle((android.databinding.ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelNotice((android.databinding.ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelLabel((android.databinding.ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeViewModelProgress((android.databinding.ObservableField<Integer>) object, fieldId);
            case 5 :
                return onChangeViewModelDescription((android.databinding.ObservableField<String>) object, fieldId);
            case 6 :
                // Id 6 is registered for integralStatus, the indicator position, so bit 0x40
                // drives the indicator rebind.
                return onChangeViewModelMax((android.databinding.ObservableField<Integer>) object, fieldId);
            case 7 :
                return onChangeViewModelName((android.databinding.ObservableField<String>) object, fieldId);
            case 8 :
                return onChangeViewModelCountdown((android.databinding.ObservableField<String>) object, fieldId);
            case 9 :
                return onChangeViewModelVip((android.databinding.ObservableField<Integer>) object, fieldId);
            case 10 :
                // Id 10 carries diamondNextFreeTime; its bit 0x400 drives tvProgress visibility.
                return onChangeViewModelAmount((android.databinding.ObservableField<Long>) object, fieldId);
            case 11 :
                return onChangeViewModelHint((android.databinding.ObservableField<String>) object, fieldId);
            case 12 :
                // Id 12 is the view model object itself.
                return onChangeViewModel((com.lanlalin.blockymods.campaign.chest.activity.ChestViewModel) object, fieldId);
            case 13 :
                // Id 13 carries goldNextFreeTime, which is registered only on passes where the
                // account counts as VIP.
                return onChangeViewModelBalance((android.databinding.ObservableField<Long>) object, fieldId);
            case 14 :
                // Id 14 is the AccountCenter instance that AccountCenter.newInstance() returned.
                return onChangeViewModelAccount((com.lanlalin.blockymods.entity.AccountCenter) object, fieldId);
            case 15 :
                // Id 15 is the bannerImages list; the binding's list listener reports every list
                // change with fieldId 0.
                return onChangeViewModelItemImages((android.databinding.ObservableArrayList<String>) object, fieldId);
            case 16 :
                // Id 16 carries integralNeed, the progress bar maximum.
                return onChangeViewModelStatus((android.databinding.ObservableField<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(android.databinding.ObservableField<String> ViewModelTitle, int fieldId) {
        switch (fieldId) {
            // fieldId 0 is the whole-object change that ObservableField.set reports. Any other
            // property id returns false, so no rebind is requested; every handler below uses the
            // same rule.
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubtitle(android.databinding.ObservableField<String> ViewModelSubtitle, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeViewModelNotice(android.databinding.ObservableField<String> ViewModelNotice, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeViewModelLabel(android.databinding.ObservableField<String> ViewModelLabel, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeViewModelProgress(android.databinding.ObservableField<Integer> ViewModelProgress, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeViewModelDescription(android.databinding.ObservableField<String> ViewModelDescription, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeViewModelMax(android.databinding.ObservableField<Integer> ViewModelMax, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeViewModelName(android.databinding.ObservableField<String> ViewModelName, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeViewModelCountdown(android.databinding.ObservableField<String> ViewModelCountdown, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x100L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeViewModelVip(android.databinding.ObservableField<Integer> ViewModelVip, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x200L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeViewModelAmount(android.databinding.ObservableField<Long> ViewModelAmount, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x400L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeViewModelHint(android.databinding.ObservableField<String> ViewModelHint, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x800L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.lanlalin.blockymods.campaign.chest.activity.ChestViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change on the view model sets 0x1000 and refreshes everything; a
            // notification for a single property id is dropped.
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x1000L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeViewModelBalance(android.databinding.ObservableField<Long> ViewModelBalance, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x2000L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeViewModelAccount(com.lanlalin.blockymods.entity.AccountCenter ViewModelAccount, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x4000L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeViewModelItemImages(android.databinding.ObservableArrayList<String> ViewModelItemImages, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x8000L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeViewModelStatus(android.databinding.ObservableField<Integer> ViewModelStatus, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x10000L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking the snapshot and clearing the flags under the lock means a change that arrives
        // during this pass sets a fresh bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start at null or 0. A read block that does not run leaves its local unused,
        // because each view write below uses the same mask as its read, or a narrower one.
        ReplyCommand viewModelOnLeftClickCommand = null;
        ReplyCommand viewModelOnRightClickCommand = null;
        ChestIntegralRewardListModel viewModelRewardListModel = null;
        ReplyCommand viewModelOnSubmitClickCommand = null;
        ReplyCommand viewModelOnCloseClickCommand = null;
        ChestIntegralRewardListLayout viewModelRewardListLayout = null;
        ReplyCommand viewModelOnVideoClickCommand = null;
        ReplyCommand<Integer> viewModelOnPageSelectedCommand = null;
        ReplyCommand viewModelOnVideoImageClickCommand = null;
        ChestViewModel viewModel = mViewModel;
        ObservableArrayList<String> viewModelItemImages = null;
        int viewModelItemImagesSize = 0;
        String viewModelChestNameGet = null;
        String viewModelSubmitTextGet = null;
        String viewModelProgressTextGet = null;
        String viewModelSubtitleGet = null;
        int viewModelProgressGet = 0;
        String viewModelVideoTextGet = null;
        int viewModelCurrentIndexGet = 0;
        String viewModelVipTagTextGet = null;
        String viewModelNoticeGet = null;
        int tvProgressVisibility = 0;
        String viewModelCountdownTextGet = null;
        int viewModelMaxProgressGet = 0;

        // 0x39dff covers bits 0-8, 10-12 and 15-17. These are every view-model field except
        // goldNextFreeTime (0x2000), plus 0x1000 and 0x20000; the account bits 0x200 and 0x4000
        // are handled after this block.
        if ((dirtyFlags & 0x39dffL) != 0) {
            // The commands and the reward-list objects are plain fields with no listener, so they
            // are reread only when the view model is replaced or everything is invalidated. With a
            // null view model they stay null, and null is what the click adapters receive.
            if ((dirtyFlags & 0x21000L) != 0 && viewModel != null) {
                viewModelOnLeftClickCommand = viewModel.openBoxCommand;
                viewModelOnRightClickCommand = viewModel.refreshCommand;
                viewModelRewardListModel = viewModel.boxAdapter;
                viewModelOnSubmitClickCommand = viewModel.openGoldCommand;
                viewModelOnCloseClickCommand = viewModel.closeCommand;
                viewModelRewardListLayout = viewModel.chestItemModel;
                viewModelOnVideoClickCommand = viewModel.openDiamondCommand;
                viewModelOnPageSelectedCommand = viewModel.scrollCommand;
                viewModelOnVideoImageClickCommand = viewModel.ruleCommand;
            }
            // Each observable follows the same pattern. Its mask is its own bit plus 0x1000 and
            // 0x20000, for example 0x21001 for randomName. Re-registering under the same id moves
            // the listener to the field object the current view model holds, or drops it when that
            // is null.
            if ((dirtyFlags & 0x21001L) != 0) {
                ObservableField<String> viewModelChestName = viewModel != null ? viewModel.randomName : null;
                updateRegistration(0, viewModelChestName);
                if (viewModelChestName != null) {
                    viewModelChestNameGet = viewModelChestName.get();
                }
            }
            if ((dirtyFlags & 0x21002L) != 0) {
                ObservableField<String> viewModelSubmitText = viewModel != null ? viewModel.goldBoxPrice : null;
                updateRegistration(1, viewModelSubmitText);
                if (viewModelSubmitText != null) {
                    viewModelSubmitTextGet = viewModelSubmitText.get();
                }
            }
            if ((dirtyFlags & 0x21004L) != 0) {
                ObservableField<String> viewModelProgressText = viewModel != null ? viewModel.integralProgress : null;
                updateRegistration(2, viewModelProgressText);
                if (viewModelProgressText != null) {
                    viewModelProgressTextGet = viewModelProgressText.get();
                }
            }
            if ((dirtyFlags & 0x21008L) != 0) {
                ObservableField<String> viewModelSubtitle = viewModel != null ? viewModel.goldFreeTimeText : null;
                updateRegistration(3, viewModelSubtitle);
                if (viewModelSubtitle != null) {
                    viewModelSubtitleGet = viewModelSubtitle.get();
                }
            }
            if ((dirtyFlags & 0x21010L) != 0) {
                ObservableField<Integer> viewModelProgress = viewModel != null ? viewModel.integral : null;
                updateRegistration(4, viewModelProgress);
                // safeUnbox turns a null field or a null value into 0, so the progress bar
                // receives 0 instead of throwing on unboxing.
                viewModelProgressGet = DynamicUtil.safeUnbox(viewModelProgress != null ? viewModelProgress.get() : null);
            }
            if ((dirtyFlags & 0x21020L) != 0) {
                ObservableField<String> viewModelVideoText = viewModel != null ? viewModel.diamondBoxPrice : null;
                updateRegistration(5, viewModelVideoText);
                if (viewModelVideoText != null) {
                    viewModelVideoTextGet = viewModelVideoText.get();
                }
            }
            // integralStatus and bannerImages are read together because the indicator needs both.
            // The block runs when either bit changes (0x40 or 0x8000), and also for 0x1000 and
            // 0x20000.
            if ((dirtyFlags & 0x29040L) != 0) {
                ObservableField<Integer> viewModelCurrentIndex = null;
                if (viewModel != null) {
                    viewModelCurrentIndex = viewModel.integralStatus;
                    // This is the only assignment of viewModelItemImages. The banner write mask
                    // 0x29000 is a subset of this block's mask 0x29040, so the list is always
                    // loaded when it is used.
                    viewModelItemImages = viewModel.bannerImages;
                }
                updateRegistration(6, viewModelCurrentIndex);
                updateRegistration(15, viewModelItemImages);
                Integer viewModelCurrentIndexValue = viewModelCurrentIndex != null ? viewModelCurrentIndex.get() : null;
                // A null list gives an indicator count of 0.
                viewModelItemImagesSize = viewModelItemImages != null ? viewModelItemImages.size() : 0;
                viewModelCurrentIndexGet = DynamicUtil.safeUnbox(viewModelCurrentIndexValue);
            }
            if ((dirtyFlags & 0x21080L) != 0) {
                ObservableField<String> viewModelVipTagText = viewModel != null ? viewModel.goldResidueCount : null;
                updateRegistration(7, viewModelVipTagText);
                if (viewModelVipTagText != null) {
                    viewModelVipTagTextGet = viewModelVipTagText.get();
                }
            }
            if ((dirtyFlags & 0x21100L) != 0) {
                ObservableField<String> viewModelNotice = viewModel != null ? viewModel.diamondResidueCount : null;
                updateRegistration(8, viewModelNotice);
                if (viewModelNotice != null) {
                    viewModelNoticeGet = viewModelNotice.get();
                }
            }
            if ((dirtyFlags & 0x21400L) != 0) {
                ObservableField<Long> viewModelProgressTextState = viewModel != null ? viewModel.diamondNextFreeTime : null;
                updateRegistration(10, viewModelProgressTextState);
                // Any non-zero diamondNextFreeTime shows tvProgress, and 0 or null hides it. For
                // example, 5 gives VISIBLE and 0 gives GONE.
                boolean progressTextShown = DynamicUtil.safeUnbox(viewModelProgressTextState != null ? viewModelProgressTextState.get() : null) != 0L;
                if ((dirtyFlags & 0x21400L) != 0) {
                    if (progressTextShown) {
                        dirtyFlags |= 0x200000L;
                    }
                    else {
                        dirtyFlags |= 0x100000L;
                    }
                }
                // GONE rather than INVISIBLE, so a hidden tvProgress takes no space in the layout.
                tvProgressVisibility = progressTextShown ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x21800L) != 0) {
                ObservableField<String> viewModelCountdownText = viewModel != null ? viewModel.diamondFreeTimeText : null;
                updateRegistration(11, viewModelCountdownText);
                if (viewModelCountdownText != null) {
                    viewModelCountdownTextGet = viewModelCountdownText.get();
                }
            }
            if ((dirtyFlags & 0x31000L) != 0) {
                ObservableField<Integer> viewModelMaxProgress = viewModel != null ? viewModel.integralNeed : null;
                updateRegistration(16, viewModelMaxProgress);
                viewModelMaxProgressGet = DynamicUtil.safeUnbox(viewModelMaxProgress != null ? viewModelMaxProgress.get() : null);
            }
        }
        // the subtitle is only visible for VIP accounts, then depending on subtitleState
        boolean isVip = false;
        // 0x27200 covers vip (0x200), goldNextFreeTime (0x2000), AccountCenter (0x4000), the view
        // model (0x1000) and invalidate (0x20000). Any of them recomputes the subtitle visibility
        // from scratch.
        if ((dirtyFlags & 0x27200L) != 0) {
            // newInstance() is called again on each such pass, and its result is registered under
            // id 14.
            AccountCenter accountCenter = AccountCenter.newInstance();
            updateRegistration(14, accountCenter);
            ObservableField<Integer> accountCenterVip = accountCenter != null ? accountCenter.vip : null;
            updateRegistration(9, accountCenterVip);
            // A vip value above 0 counts as VIP; null, 0 or a negative value does not.
            isVip = DynamicUtil.safeUnbox(accountCenterVip != null ? accountCenterVip.get() : null) > 0;
            if ((dirtyFlags & 0x27200L) != 0) {
                // The VIP branch sets local bit 0x80000, and that bit alone gates the
                // goldNextFreeTime read below. This block must therefore run before that one
                // within the same pass.
                if (isVip) {
                    dirtyFlags |= 0x80000L;
                }
                else {
                    dirtyFlags |= 0x40000L;
                }
            }
        }
        int subtitleStateVisibility = 0;
        if ((dirtyFlags & 0x80000L) != 0) {
            // Reached only for VIP accounts, so goldNextFreeTime is read and registered under id
            // 13 only then.
            ObservableField<Long> viewModelSubtitleState = viewModel != null ? viewModel.goldNextFreeTime : null;
            updateRegistration(13, viewModelSubtitleState);
            boolean subtitleShown = DynamicUtil.safeUnbox(viewModelSubtitleState != null ? viewModelSubtitleState.get() : null) != 0L;
            if ((dirtyFlags & 0x80000L) != 0) {
                if (subtitleShown) {
                    dirtyFlags |= 0x800000L;
                }
                else {
                    dirtyFlags |= 0x400000L;
                }
            }
            subtitleStateVisibility = subtitleShown ? View.VISIBLE : View.GONE;
        }
        // Worked cases: vip 0 gives GONE whatever goldNextFreeTime holds. vip 2 with
        // goldNextFreeTime 0 gives GONE, and vip 2 with goldNextFreeTime 7 gives VISIBLE. Outside
        // mask 0x27200 the value is unused, because the write below uses the same mask.
        int tvSubtitleVisibility = (dirtyFlags & 0x27200L) != 0 ? (isVip ? subtitleStateVisibility : View.GONE) : 0;

        if ((dirtyFlags & 0x21001L) != 0) {
            TextViewBindingAdapter.setText(this.tvName, viewModelChestNameGet);
        }
        // Guarded by bit 0x20000 alone, so this setup runs on the first pass and after
        // invalidateAll, never for a field change or a view model change.
        if ((dirtyFlags & 0x20000L) != 0) {
            TextViewBindingAdapters.onSelect(this.tvName, true);
            BannerBindAdapters.bindStyle(this.banner, 0, 0);
        }
        if ((dirtyFlags & 0x21000L) != 0) {
            // The reward list gets the view model's layout and model objects with a linear layout
            // manager of orientation 0 (LinearLayoutManager.HORIZONTAL), not reversed.
            DataRecyclerViewBindingAdapters.setDataRecyclerView(this.recyclerView, viewModelRewardListLayout, viewModelRewardListModel,
                    LayoutManagers.linear(0, false), false, (ReplyCommand) null, false, 0);
            ViewBindingAdapters.clickCommand(this.ivClose, viewModelOnCloseClickCommand, false);
            ViewBindingAdapters.clickCommand(this.btnSubmit, viewModelOnSubmitClickCommand, false);
            ViewBindingAdapters.clickCommand(this.btnLeft, viewModelOnLeftClickCommand, false);
            ViewBindingAdapters.clickCommand(this.btnRight, viewModelOnRightClickCommand, false);
            // The page-change command is rebound with the other commands, so the banner reports
            // page selections to the current view model's scrollCommand.
            BannerBindAdapters.bindPageChange(this.banner, viewModelOnPageSelectedCommand);
            ViewBindingAdapters.clickCommand(this.ivVideo, viewModelOnVideoImageClickCommand, false);
            ViewBindingAdapters.clickCommand(this.btnVideo, viewModelOnVideoClickCommand, false);
        }
        if ((dirtyFlags & 0x21008L) != 0) {
            TextViewBindingAdapter.setText(this.tvSubtitle, viewModelSubtitleGet);
        }
        // Uses the same mask as the visibility computation above, so the value written here is
        // always one computed in this pass.
        if ((dirtyFlags & 0x27200L) != 0) {
            this.tvSubtitle.setVisibility(tvSubtitleVisibility);
        }
        if ((dirtyFlags & 0x21002L) != 0) {
            TextViewBindingAdapter.setText(this.btnSubmit, viewModelSubmitTextGet);
        }
        if ((dirtyFlags & 0x21080L) != 0) {
            TextViewBindingAdapter.setText(this.tvVipTag, viewModelVipTagTextGet);
        }
        if ((dirtyFlags & 0x21100L) != 0) {
            TextViewBindingAdapter.setText(this.tvNotice, viewModelNoticeGet);
        }
        if ((dirtyFlags & 0x29000L) != 0) {
            // Images are passed with a null titles list. This also reruns when bannerImages itself
            // changes (0x8000), not only when the view model changes.
            BannerBindAdapters.bindImagesAndTitles(this.banner, (List) null, viewModelItemImages);
        }
        if ((dirtyFlags & 0x29040L) != 0) {
            // The indicator count is the image list size and the selected position is the
            // integralStatus value; both are 0 when the view model or its fields are null.
            LinearLayoutBindingAdapters.onIndicator(this.layoutIndicator, R.layout.item_chest_indicator_selector_view,
                    R.layout.item_chest_indicator_unselector_view, viewModelItemImagesSize, viewModelCurrentIndexGet);
        }
        if ((dirtyFlags & 0x21004L) != 0) {
            TextViewBindingAdapter.setText(this.tvProgress, viewModelProgressTextGet);
        }
        if ((dirtyFlags & 0x21400L) != 0) {
            this.tvProgress.setVisibility(tvProgressVisibility);
        }
        if ((dirtyFlags & 0x21020L) != 0) {
            TextViewBindingAdapter.setText(this.btnVideo, viewModelVideoTextGet);
        }
        if ((dirtyFlags & 0x21800L) != 0) {
            TextViewBindingAdapter.setText(this.tvCountdown, viewModelCountdownTextGet);
        }
        // Max is applied before progress because ProgressBar clamps progress to the current max.
        // If both change in one pass, for example max 500 and progress 300 over the default max
        // 100, the reverse order would leave progress at 100.
        if ((dirtyFlags & 0x31000L) != 0) {
            this.progressBar.setMax(viewModelMaxProgressGet);
        }
        if ((dirtyFlags & 0x21010L) != 0) {
            this.progressBar.setProgress(viewModelProgressGet);
        }
    }

    public static ActivityChestBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root carrying the activity_chest layout marker tag is accepted. Any other view,
        // including one with a null tag, throws RuntimeException.
        if (!"layout/activity_chest_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityChestBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.chestName
        flag 1 (0x2L): viewModel.submitText
        flag 2 (0x4L): viewModel.progressText
        flag 3 (0x8L): viewModel.subtitle
        flag 4 (0x10L): viewModel.progress
        flag 5 (0x20L): viewModel.videoText
        flag 6 (0x40L): viewModel.currentIndex
        flag 7 (0x80L): viewModel.vipTagText
        flag 8 (0x100L): viewModel.notice
        flag 9 (0x200L): AccountCenter.newInstance().vip
        flag 10 (0x400L): viewModel.progressTextState
        flag 11 (0x800L): viewModel.countdownText
        flag 12 (0x1000L): viewModel
        flag 13 (0x2000L): viewModel.subtitleState
        flag 14 (0x4000L): AccountCenter.newInstance()
        flag 15 (0x8000L): viewModel.itemImages
        flag 16 (0x10000L): viewModel.maxProgress
        flag 17 (0x20000L): invalidate all
        flags 18-23: branches of the visibility conditions
    flag mapping end*/
}

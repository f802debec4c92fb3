/*
 * Connects the views of one activity layout to a ChristmasViewModel by copying the model's click
 * commands, list models and observable values into them. The constructor captures 43 views once.
 * Listeners registered in numbered slots report later changes: each handler ORs one bit into the
 * shared mDirtyFlags mask. executeBindings then reads and clears that mask under the object's lock
 * and re-reads and writes only the values whose bits are set. setViewModel and invalidateAll mark
 * work as pending, and requestRebind schedules the pass rather than running it inline.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.campaign.chest.dialog.integral.IntegralListLayout;
import com.lanlalin.blockymods.campaign.christmas.activity.ChristmasDataListLayout;
import com.lanlalin.blockymods.campaign.christmas.activity.ChristmasProductListModel;
import com.lanlalin.blockymods.campaign.christmas.activity.ChristmasRewardListModel;
import com.lanlalin.blockymods.campaign.christmas.activity.ChristmasViewModel;
import com.lanlalin.blockymods.campaign.christmas.entity.ChristmasRewardInfo;
import com.lanlalin.blockymods.utils.DisplayResourceUtils;
import com.lanlalin.common.binding.adapter.DataRecyclerViewBindingAdapters;
import com.lanlalin.common.binding.adapter.ImageViewBindingAdapters;
import com.lanlalin.common.binding.adapter.ViewBindingAdapters;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.widget.rv.datarv.DataRecyclerView;

import me.tatarka.bindingcollectionadapter.LayoutManagers;

/**
 * Holds direct references to the layout's views, so callers use the public fields instead of
 * looking views up by id.
 */
public class ActivityChristmasBinding extends ViewDataBinding {
    /**
     * The layout has no included sub-layouts, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Filled once in the static block at the end of the class, before any instance can be built.
     */
    private static final SparseIntArray sViewsWithIds;

    private final Button btnAction;
    public final Button btnBack;
    public final Button btnClaim;
    public final Button btnReceive;
    private final Button btnTop;
    public final ImageView imgClose;
    private final ImageView imgFirst;
    public  final ImageView imgIcon;
    public final ImageView imgPic;
    public final ImageView imgReward;
    private final ImageView imgSecond;
    private final ImageView imgStatusIcon;
    public final ConstraintLayout layoutBottom;
    private final ConstraintLayout layoutButtonBar;
    public final ConstraintLayout layoutExtra;
    public final ConstraintLayout layoutProgress;
    public final ConstraintLayout layoutReward;
    public final ConstraintLayout layoutStatus;
    public final ConstraintLayout layoutTop;
    private final ImageView imgStatusMark;
    private final CoordinatorLayout rootCoordinator;
    public final DataRecyclerView rvList;
    public final DataRecyclerView rvRewards;
    public final RelativeLayout relativeMain;
    public final TextView tvCount;
    public final TextView tvDesc;
    public final TextView tvHint;
    public final TextView tvLabel;
    private final TextView tvRewardText;
    private final TextView tvSubtitle;
    public final TextView tvTitle;
    public final AppCompatTextView tvLevel;
    public final TextView tvProgress;
    private final TextView tvRewardTitle;
    public final TextView tvExtra;
    public final View divider1;
    public final View divider2;
    public final View divider3;
    public final View divider4;
    public final View divider5;
    public final View viewLeft;
    public final View viewRight;
    public final ProgressBar progressBar;

    /**
     * May be null. Every read in executeBindings checks for null and falls back to null commands,
     * empty text or 0.
     */
    private ChristmasViewModel mViewModel;
    // bit 0: view model, bits 1-14: observed fields, bit 15: invalidate all
    private long mDirtyFlags = -1;

    /**
     * The 13 passed to the superclass is the number of listener slots, matching the local field
     * ids 0 to 12 handled in onFieldChange.
     */
    public ActivityChristmasBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 13);
        // Returns an array of 43 entries. Indices 0 to 25 are views marked for binding in the
        // layout. Indices 26 to 42 are views found through the sViewsWithIds id table.
        Object[] bindings = mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds);
        btnAction = (Button) bindings[4];
        // Clears the tag that mapBindings used to find this view. Every view at indices 0 to 25
        // gets this, and views found by id do not.
        btnAction.setTag(null);
        this.btnBack = (Button) bindings[3];
        this.btnBack.setTag(null);
        this.btnClaim = (Button) bindings[2];
        this.btnClaim.setTag(null);
        this.btnReceive = (Button) bindings[6];
        this.btnReceive.setTag(null);
        this.btnTop = (Button) bindings[1];
        this.btnTop.setTag(null);
        this.imgClose = (ImageView) bindings[10];
        this.imgClose.setTag(null);
        this.imgFirst = (ImageView) bindings[11];
        this.imgFirst.setTag(null);
        // Index 36 comes from the id table, so its tag is left alone.
        this.imgIcon = (ImageView) bindings[36];
        this.imgPic = (ImageView) bindings[15];
        this.imgPic.setTag(null);
        this.imgReward = (ImageView) bindings[20];
        this.imgReward.setTag(null);
        this.imgSecond = (ImageView) bindings[12];
        this.imgSecond.setTag(null);
        this.imgStatusIcon = (ImageView) bindings[23];
        this.imgStatusIcon.setTag(null);
        this.layoutBottom = (ConstraintLayout) bindings[31];
        this.layoutButtonBar = (ConstraintLayout) bindings[19];
        this.layoutButtonBar.setTag(null);
        this.layoutExtra = (ConstraintLayout) bindings[35];
        this.layoutProgress = (ConstraintLayout) bindings[26];
        this.layoutReward = (ConstraintLayout) bindings[40];
        this.layoutStatus = (ConstraintLayout) bindings[27];
        this.layoutTop = (ConstraintLayout) bindings[14];
        this.layoutTop.setTag(null);
        this.imgStatusMark = (ImageView) bindings[18];
        this.imgStatusMark.setTag(null);
        // Index 0 is always the layout root.
        this.rootCoordinator = (CoordinatorLayout) bindings[0];
        this.rootCoordinator.setTag(null);
        this.rvList = (DataRecyclerView) bindings[9];
        this.rvList.setTag(null);
        this.rvRewards = (DataRecyclerView) bindings[24];
        this.rvRewards.setTag(null);
        this.relativeMain = (RelativeLayout) bindings[28];
        this.tvCount = (TextView) bindings[30];
        this.tvDesc = (TextView) bindings[13];
        this.tvDesc.setTag(null);
        this.tvHint = (TextView) bindings[37];
        this.tvLabel = (TextView) bindings[41];
        this.tvRewardText = (TextView) bindings[21];
        this.tvRewardText.setTag(null);
        this.tvSubtitle = (TextView) bindings[8];
        this.tvSubtitle.setTag(null);
        this.tvTitle = (TextView) bindings[42];
        this.tvLevel = (AppCompatTextView) bindings[5];
        this.tvLevel.setTag(null);
        this.tvProgress = (TextView) bindings[25];
        this.tvProgress.setTag(null);
        this.tvRewardTitle = (TextView) bindings[16];
        this.tvRewardTitle.setTag(null);
        this.tvExtra = (TextView) bindings[29];
        this.divider1 = (View) bindings[32];
        this.divider2 = (View) bindings[33];
        this.divider3 = (View) bindings[34];
        this.divider4 = (View) bindings[38];
        this.divider5 = (View) bindings[39];
        this.viewLeft = (View) bindings[17];
        this.viewLeft.setTag(null);
        this.viewRight = (View) bindings[22];
        this.viewRight.setTag(null);
        this.progressBar = (ProgressBar) bindings[7];
        this.progressBar.setTag(null);
        // Stores this binding on the root view so the binding can be retrieved from that view
        // later.
        setRootTag(root);
        // Sets bit 15, so the first pass fills every view even before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs. Any earlier bits, including the initial -1, are
            // replaced, which loses nothing because 32768 (bit 15) is part of every mask that
            // executeBindings tests, so all blocks run.
            mDirtyFlags = 32768;
        }
        // Called outside the lock. It only schedules executeBindings and does not run it.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set. Before the constructor calls invalidateAll, the initial value
        // of -1 also counts as pending.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 77 is the only variable id this binding accepts. Any other id returns false so the
        // caller knows the variable belongs elsewhere.
        switch (variableId) {
            case 77:
                // A value of the wrong type fails this cast with a ClassCastException.
                setViewModel((ChristmasViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(ChristmasViewModel ViewModel) {
        // Moves the slot 0 listener to the new model, or drops it when the model is null, before
        // the field is replaced.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0 is in every mask that executeBindings tests, so a new model makes every block
            // re-read from it.
            this.mDirtyFlags |= 1;
        }
        // Reports the change under the same id 77 to anything observing this binding.
        notifyPropertyChanged(77);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each slot number matches an updateRegistration call in executeBindings, and each handler
        // sets one bit. A true result lets the base class schedule a rebind. Slot 5 watches the
        // value held by nextReward, and slot 7 watches the value held by selectedReward.
        switch (localFieldId) {
            case 0:
                return onViewModelChange((ChristmasViewModel) object, fieldId);
            case 1:
                return onTitleChange((ObservableField) object, fieldId);
            case 2:
                return onSubtitleChange((ObservableField) object, fieldId);
            case 3:
                return onProgressMaxChange((ObservableField) object, fieldId);
            case 4:
                return onFirstTopUpChange((ObservableField) object, fieldId);
            case 5:
                return onRewardInfoChange((ChristmasRewardInfo) object, fieldId);
            case 6:
                return onVisibilityChange((ObservableField) object, fieldId);
            case 7:
                return onRewardStatusChange((ChristmasRewardInfo) object, fieldId);
            case 8:
                return onProgressChange((ObservableField) object, fieldId);
            case 9:
                return onRewardChange((ObservableField) object, fieldId);
            case 10:
                return onCountChange((ObservableField) object, fieldId);
            case 11:
                return onMaxCountChange((ObservableField) object, fieldId);
            case 12:
                return onSecondRewardChange((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Reacts only to fieldId 0, the whole-object change. Changes to single properties of the model
     * are ignored here, because the observable fields are watched in their own slots.
     */
    private boolean onViewModelChange(ChristmasViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onTitleChange(ObservableField<String> ObservableField, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onSubtitleChange(ObservableField<String> ObservableField, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 4;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onProgressMaxChange(ObservableField<Integer> ObservableField, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 8;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onFirstTopUpChange(ObservableField<Boolean> ObservableField, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 16;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Slot 5 holds the ChristmasRewardInfo taken from nextReward (registered when the mask 53281
     * block runs), so its changes set bit 32 and refresh the right-hand reward views.
     */
    private boolean onRewardInfoChange(ChristmasRewardInfo ChristmasRewardInfo, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 32;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onVisibilityChange(ObservableField<Boolean> ObservableField, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 64;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Slot 7 holds the ChristmasRewardInfo taken from selectedReward, so its changes set bit 128
     * and refresh the left-hand reward views.
     */
    private boolean onRewardStatusChange(ChristmasRewardInfo ChristmasRewardInfo, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 128;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onProgressChange(ObservableField<Integer> ObservableField, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 256;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Two ids are handled. fieldId 0 sets bit 9 (512), and 331 sets bit 13 (8192). Trace: a 331
     * change sets only bit 13, so the mask 41601 block recomputes the visibility of viewLeft and
     * imgStatusMark, but the mask 33409 block does not run, and imgPic and tvRewardTitle keep
     * their old values.
     */
    private boolean onRewardChange(ObservableField<ChristmasRewardInfo> ObservableField, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 512;
                }
                return true;
            case 331:
                synchronized (this) {
                    this.mDirtyFlags |= 8192;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onCountChange(ObservableField<Integer> ObservableField, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1024;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onMaxCountChange(ObservableField<Integer> ObservableField, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 2048;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Mirrors onRewardChange for the second reward. 0 sets bit 12 (4096), and 331 sets bit 14
     * (16384). A 331 change alone reaches mask 53281, which refreshes viewRight and the status
     * icon, but not mask 36897, so imgReward and tvRewardText stay as they are.
     */
    private boolean onSecondRewardChange(ObservableField<ChristmasRewardInfo> ObservableField, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 4096;
                }
                return true;
            case 331:
                synchronized (this) {
                    this.mDirtyFlags |= 16384;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes the bits and clears them in one locked step. A change that arrives while this pass
        // runs sets fresh bits, and those bits cause another pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Read once into a local, so every block in this pass sees the same model even if
        // setViewModel runs on another thread.
        ChristmasViewModel viewModel = this.mViewModel;
        ReplyCommand actionCommand = null;
        ReplyCommand backCommand = null;
        ReplyCommand buttonBarCommand = null;
        ReplyCommand<Integer> listCommand = null;
        ReplyCommand receiveCommand = null;
        ReplyCommand closeCommand = null;
        ReplyCommand topLayoutCommand = null;
        ReplyCommand claimCommand = null;
        ReplyCommand topCommand = null;
        ChristmasDataListLayout christmasListLayout = null;
        ChristmasRewardListModel rewardListModel = null;
        IntegralListLayout integralListLayout = null;
        ChristmasProductListModel productListModel = null;
        ObservableField<String> title = null;
        String titleValue = null;
        String subtitleValue = null;
        int progressMaxValue = 0;
        int secondImgVisibility = 0;
        int secondImgAnimation = 0;
        int tvProgressVisibility = 0;
        String levelText = null;
        String rewardPicUrl = null;
        String rewardText = null;
        int rewardVisibility = 0;
        String countText = null;
        int progressValue = 0;
        Drawable statusIcon = null;
        int secondRewardVisibility = 0;
        String secondRewardPicUrl = null;
        String secondRewardText = null;
        // 65535 covers bits 0 to 15, so this skips all reads when nothing is dirty.
        if ((65535 & dirtyFlags) != 0) {
            // Commands and list models are plain fields and are not observed. Reassigning one on
            // the model shows up only after setViewModel or invalidateAll sets bit 0 or bit 15.
            if ((32769 & dirtyFlags) != 0 && viewModel != null) {
                actionCommand = viewModel.nextLevelCommand;
                backCommand = viewModel.giftLogCommand;
                christmasListLayout = viewModel.rewardHelper;
                buttonBarCommand = viewModel.rewardCommand;
                listCommand = viewModel.selectLevelCommand;
                rewardListModel = viewModel.rewardList;
                receiveCommand = viewModel.paidCommand;
                closeCommand = viewModel.closeCommand;
                integralListLayout = viewModel.integralDialog;
                productListModel = viewModel.giftList;
                topLayoutCommand = viewModel.ruleCommand;
                claimCommand = viewModel.freeCommand;
                topCommand = viewModel.faqCommand;
            }
            if ((32771 & dirtyFlags) != 0) {
                if (viewModel != null) {
                    title = viewModel.discountTimeText;
                }
                // Runs even when title is null, which drops any listener left from a previous
                // model.
                updateRegistration(1, title);
                if (title != null) {
                    titleValue = title.get();
                }
            }
            if ((32773 & dirtyFlags) != 0) {
                ObservableField<String> subtitle = viewModel != null ? viewModel.levelText : null;
                updateRegistration(2, subtitle);
                if (subtitle != null) {
                    subtitleValue = subtitle.get();
                }
            }
            if ((32777 & dirtyFlags) != 0) {
                ObservableField<Integer> progressMax = viewModel != null ? viewModel.totalCount : null;
                updateRegistration(3, progressMax);
                // safeUnbox turns a null Integer into 0. With no model, totalCount is null and the
                // bar's max becomes 0.
                progressMaxValue = DynamicUtil.safeUnbox(progressMax != null ? progressMax.get() : null);
            }
            if ((32785 & dirtyFlags) != 0) {
                ObservableField<Boolean> firstTopUpField = viewModel != null ? viewModel.unlockedState : null;
                updateRegistration(4, firstTopUpField);
                boolean firstTopUp = DynamicUtil.safeUnbox(firstTopUpField != null ? firstTopUpField.get() : null);
                if ((32785 & dirtyFlags) != 0) {
                    if (firstTopUp) {
                        // These bits above 15 are set only in the local copy. mDirtyFlags, which
                        // was already cleared, is not affected.
                        dirtyFlags = (dirtyFlags | 131072) | 2097152;
                    } else {
                        dirtyFlags = (dirtyFlags | 65536) | 1048576;
                    }
                }
                // 0 and 8 are View.VISIBLE and View.GONE. A null or false unlockedState hides
                // imgSecond.
                secondImgVisibility = firstTopUp ? 0 : 8;
                secondImgAnimation = firstTopUp ? R.anim.first_top_up_icon_anim : 1;
            }
            if ((32833 & dirtyFlags) != 0) {
                ObservableField<Boolean> visibility = viewModel != null ? viewModel.countdownActive : null;
                updateRegistration(6, visibility);
                boolean isVisibility = DynamicUtil.safeUnbox(visibility != null ? visibility.get() : null);
                if ((32833 & dirtyFlags) != 0) {
                    if (isVisibility) {
                        dirtyFlags |= 33554432;
                    } else {
                        dirtyFlags |= 16777216;
                    }
                }
                // 4 is View.INVISIBLE, so tvProgress keeps its space in the layout while hidden.
                tvProgressVisibility = isVisibility ? 0 : 4;
            }
            if ((33025 & dirtyFlags) != 0) {
                ObservableField<Integer> level = viewModel != null ? viewModel.currentLevel : null;
                updateRegistration(8, level);
                // A null level unboxes to 0, so tvLevel shows "0" rather than an empty string.
                levelText = String.valueOf(DynamicUtil.safeUnbox(level != null ? level.get() : null));
            }
            if ((41601 & dirtyFlags) != 0) {
                ObservableField<ChristmasRewardInfo> rewardField = viewModel != null ? viewModel.selectedReward : null;
                updateRegistration(9, rewardField);
                ChristmasRewardInfo rewardInfo = rewardField != null ? rewardField.get() : null;
                // Registering the current info object means its own notifications reach slot 7.
                // When selectedReward later holds a different object, this call moves the listener
                // to that object.
                updateRegistration(7, rewardInfo);
                // The picture URL and text are read only for bits 0, 7, 9 or 15, so a property 331
                // change (bit 13) skips them.
                if ((33409 & dirtyFlags) != 0 && rewardInfo != null) {
                    rewardPicUrl = rewardInfo.getPicUrl();
                    rewardText = rewardInfo.getText();
                }
                // A null reward counts as status 0. Only status 3 gives 0 (VISIBLE), and every
                // other value gives 8 (GONE).
                boolean isRewardTake = (rewardInfo != null ? rewardInfo.getStatus() : 0) == 3;
                if ((41601 & dirtyFlags) != 0) {
                    if (isRewardTake) {
                        dirtyFlags |= 8388608;
                    } else {
                        dirtyFlags |= 4194304;
                    }
                }
                rewardVisibility = isRewardTake ? 0 : 8;
            }
            if ((33793 & dirtyFlags) != 0) {
                ObservableField<Integer> count = viewModel != null ? viewModel.rewardLevel : null;
                updateRegistration(10, count);
                countText = String.valueOf(DynamicUtil.safeUnbox(count != null ? count.get() : null));
            }
            if ((34817 & dirtyFlags) != 0) {
                ObservableField<Integer> progress = viewModel != null ? viewModel.progressCount : null;
                updateRegistration(11, progress);
                progressValue = DynamicUtil.safeUnbox(progress != null ? progress.get() : null);
            }
            if ((53281 & dirtyFlags) != 0) {
                ObservableField<ChristmasRewardInfo> secondReward = viewModel != null ? viewModel.nextReward : null;
                updateRegistration(12, secondReward);
                ChristmasRewardInfo secondRewardInfo = secondReward != null ? secondReward.get() : null;
                updateRegistration(5, secondRewardInfo);
                int status = secondRewardInfo != null ? secondRewardInfo.getStatus() : 0;
                // Called even without a reward, with status 0, so imgStatusIcon always receives
                // whatever drawable that status maps to.
                statusIcon = DisplayResourceUtils.getChristmasRewardLeftLockIcon(status);
                boolean isSecondRewardTake = status == 3;
                if ((53281 & dirtyFlags) != 0) {
                    if (isSecondRewardTake) {
                        dirtyFlags |= 524288;
                    } else {
                        dirtyFlags |= 262144;
                    }
                }
                secondRewardVisibility = isSecondRewardTake ? 0 : 8;
                // Mask 36897 leaves out bit 14, so a property 331 change on nextReward does not
                // reload its picture or text.
                if ((36897 & dirtyFlags) != 0 && secondRewardInfo != null) {
                    secondRewardPicUrl = secondRewardInfo.getPicUrl();
                    secondRewardText = secondRewardInfo.getText();
                }
            }
        }
        // Runs only when the view model was replaced or everything was invalidated. With a null
        // model it binds null commands to every clickable view.
        if ((32769 & dirtyFlags) != 0) {
            ViewBindingAdapters.clickCommand(this.btnClaim, claimCommand, false);
            ViewBindingAdapters.clickCommand(this.btnReceive, receiveCommand, false);
            ViewBindingAdapters.clickCommand(this.btnBack, backCommand, false);
            ViewBindingAdapters.clickCommand(this.layoutTop, topLayoutCommand, false);
            // Shows the second list in a three-column grid with no item command.
            DataRecyclerViewBindingAdapters.setDataRecyclerView(this.rvRewards, integralListLayout, productListModel,
                    LayoutManagers.grid(3), false, (ReplyCommand) null, false, 0);
            ViewBindingAdapters.clickCommand(this.imgClose, closeCommand, false);
            ViewBindingAdapters.clickCommand(this.btnTop, topCommand, false);
            ViewBindingAdapters.clickCommand(this.layoutButtonBar, buttonBarCommand, false);
            ViewBindingAdapters.clickCommand(this.btnAction, actionCommand, false);
            // Lays out the first list with LayoutManagers.linear(0, false), where 0 is the
            // orientation and false means the layout is not reversed. Item selections go to
            // selectLevelCommand.
            DataRecyclerViewBindingAdapters.setDataRecyclerView(this.rvList, christmasListLayout, rewardListModel,
                    LayoutManagers.linear(0, false), false, listCommand, false, 0);
        }
        // imgReward and tvRewardText show the nextReward data.
        if ((36897 & dirtyFlags) != 0) {
            ImageViewBindingAdapters.loadImage(this.imgReward, secondRewardPicUrl, 0, 0, false, false, false, false, 0.0f, (ReplyCommand) null);
            TextViewBindingAdapter.setText(this.tvRewardText, secondRewardText);
        }
        // viewLeft and imgStatusMark share one visibility, driven by the status of selectedReward.
        if ((41601 & dirtyFlags) != 0) {
            this.viewLeft.setVisibility(rewardVisibility);
            this.imgStatusMark.setVisibility(rewardVisibility);
        }
        // viewRight and imgStatusIcon follow the status of nextReward.
        if ((53281 & dirtyFlags) != 0) {
            this.viewRight.setVisibility(secondRewardVisibility);
            ImageViewBindingAdapter.setImageDrawable(this.imgStatusIcon, statusIcon);
        }
        if ((33409 & dirtyFlags) != 0) {
            // imgPic and tvRewardTitle show the selectedReward data.
            ImageViewBindingAdapters.loadImage(this.imgPic, rewardPicUrl, 0, 0, false, false, false, false, 0.0f, (ReplyCommand) null);
            TextViewBindingAdapter.setText(this.tvRewardTitle, rewardText);
        }
        if ((32785 & dirtyFlags) != 0) {
            // The animation argument and the visibility of imgSecond both come from unlockedState
            // in the same block, so they always change together.
            ImageViewBindingAdapters.isStartAnimByXml(this.imgFirst, secondImgAnimation);
            this.imgSecond.setVisibility(secondImgVisibility);
        }
        if ((32773 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvSubtitle, subtitleValue);
        }
        if ((32777 & dirtyFlags) != 0) {
            // setMax comes before setProgress because ProgressBar clamps progress to the current
            // max. Trace: with an old max of 100, a new max of 200 and a progress of 150, setting
            // progress first would store 100.
            this.progressBar.setMax(progressMaxValue);
        }
        if ((34817 & dirtyFlags) != 0) {
            this.progressBar.setProgress(progressValue);
        }
        if ((32771 & dirtyFlags) != 0) {
            // tvProgress shows the text of discountTimeText, and its visibility is set separately
            // from countdownActive just below.
            TextViewBindingAdapter.setText(this.tvProgress, titleValue);
        }
        if ((32833 & dirtyFlags) != 0) {
            this.tvProgress.setVisibility(tvProgressVisibility);
        }
        if ((33793 & dirtyFlags) != 0) {
            // tvDesc shows rewardLevel as text, for example "0" when that field is null.
            TextViewBindingAdapter.setText(this.tvDesc, countText);
        }
        if ((33025 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvLevel, levelText);
        }
    }

    public static ActivityChristmasBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a root whose tag marks this layout. A missing tag fails the equals check
        // and throws, and the message includes the tag that was found.
        if (!"layout/activity_christmas_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityChristmasBinding(bindingComponent, view);
    }

    static {
        // Maps the ids of views that have no bound values to array slots 26 to 42, so mapBindings
        // can find them by id in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.constraintLayout8, 26);
        sViewsWithIds.put(R.id.constraintLayout9, 27);
        sViewsWithIds.put(R.id.relativeLayout, 28);
        sViewsWithIds.put(R.id.tvLv, 29);
        sViewsWithIds.put(R.id.textView2, 30);
        sViewsWithIds.put(R.id.constraintLayout10, 31);
        sViewsWithIds.put(R.id.view3, 32);
        sViewsWithIds.put(R.id.view4, 33);
        sViewsWithIds.put(R.id.view5, 34);
        sViewsWithIds.put(R.id.relativeLayout2, 35);
        sViewsWithIds.put(R.id.imageView7, 36);
        sViewsWithIds.put(R.id.textView8, 37);
        sViewsWithIds.put(R.id.view6, 38);
        sViewsWithIds.put(R.id.view7, 39);
        sViewsWithIds.put(R.id.constraintLayout11, 40);
        sViewsWithIds.put(R.id.textView7, 41);
        sViewsWithIds.put(R.id.textView3, 42);
    }
}

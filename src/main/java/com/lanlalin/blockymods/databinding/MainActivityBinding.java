/*
 * Drives the main screen's toolbar buttons, badge dots, tab group and animated top-up icon from a
 * MainViewModel and, for one badge, from the FeedbackManager singleton's unread count. Each
 * observable the screen reads occupies a numbered slot, 0 to 14, whose handler ORs in the dirty
 * bit with the same position, and invalidateAll sets bit 15 to force a full pass. executeBindings
 * snapshots and clears these bits under the lock, re-registers and reads each field whose mask
 * matches, then writes the results to views in a second block guarded by the same masks. Every
 * view mask contains bits 9 (model set or changed) and 15, so swapping the model refreshes all
 * bound views.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.utils.DisplayResourceUtils;
import com.lanlalin.blockymods.view.activity.main.MainViewModel;
import com.lanlalin.common.binding.adapter.ImageViewBindingAdapters;
import com.lanlalin.common.binding.adapter.RadioGroupBindingAdapters;
import com.lanlalin.common.binding.adapter.ViewBindingAdapters;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.feedback.FeedbackManager;

public class MainActivityBinding extends ViewDataBinding {
    /**
     * Maps layout resource ids to binding array indexes 14 to 21 for views found by id rather than
     * by binding tag; it is filled in the static block at the end.
     */
    private static final SparseIntArray sViewsWithIds;
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private long dirtyFlags;
    /**
     * Held in slot 9. It may be null, in which case every field read below stays null and is
     * unboxed to false or 0.
     */
    private MainViewModel viewModel;
    private final CoordinatorLayout coordinatorLayout;
    private final RelativeLayout mainLayout;
    private final ImageView turntableLogo;
    private final ImageView dotImage;
    private final ImageView feedbackDot;
    private final ImageButton backButton;
    private final TextView labelText;
    private final TextView nameText;
    private final ImageButton actionButton;
    private final LinearLayout bottomLayout;
    private final ImageButton shareButton;
    private final ImageButton animButton;
    private final ImageView iconImage;
    /**
     * These public fields are plain view references for callers; among them only tabGroup receives
     * bound values, through the checked-change adapter.
     */
    public final FrameLayout homePage;
    public final RadioButton tabButtonOne;
    public final RadioButton tabButtonTwo;
    public final RadioButton tabButtonThree;
    public final RadioButton tabButtonFour;
    public final RadioButton tabButtonFive;
    public final RadioGroup tabGroup;
    public final RelativeLayout mainContentLayout;
    public final Toolbar toolbar;

    public MainActivityBinding(DataBindingComponent bindingComponent, View root) {
        // 15 reserves observable slots 0 to 14, matching the cases in onFieldChange.
        super(bindingComponent, root, 15);
        this.dirtyFlags = -1;
        // 22 views are mapped. Indexes 0 to 13 are reached through binding tags, which are cleared
        // with setTag(null) below, and indexes 14 to 21 come from sViewsWithIds and keep their
        // tags.
        Object[] bindings = mapBindings(bindingComponent, root, 22, sIncludes, MainActivityBinding.sViewsWithIds);
        this.homePage = (FrameLayout) bindings[16];
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.mainLayout = (RelativeLayout) bindings[1];
        this.mainLayout.setTag(null);
        this.turntableLogo = (ImageView) bindings[10];
        this.turntableLogo.setTag(null);
        this.dotImage = (ImageView) bindings[12];
        this.dotImage.setTag(null);
        this.feedbackDot = (ImageView) bindings[13];
        this.feedbackDot.setTag(null);
        this.backButton = (ImageButton) bindings[2];
        this.backButton.setTag(null);
        this.labelText = (TextView) bindings[3];
        this.labelText.setTag(null);
        this.nameText = (TextView) bindings[4];
        this.nameText.setTag(null);
        this.actionButton = (ImageButton) bindings[5];
        this.actionButton.setTag(null);
        this.bottomLayout = (LinearLayout) bindings[6];
        this.bottomLayout.setTag(null);
        this.shareButton = (ImageButton) bindings[7];
        this.shareButton.setTag(null);
        this.animButton = (ImageButton) bindings[8];
        this.animButton.setTag(null);
        this.iconImage = (ImageView) bindings[9];
        this.iconImage.setTag(null);
        this.tabButtonOne = (RadioButton) bindings[17];
        this.tabButtonTwo = (RadioButton) bindings[18];
        this.tabButtonThree = (RadioButton) bindings[19];
        this.tabButtonFour = (RadioButton) bindings[20];
        this.tabButtonFive = (RadioButton) bindings[21];
        this.tabGroup = (RadioGroup) bindings[11];
        this.tabGroup.setTag(null);
        this.mainContentLayout = (RelativeLayout) bindings[15];
        this.toolbar = (Toolbar) bindings[14];
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 32768 is bit 15 alone. Assigning instead of ORing drops the constructor's -1, and
            // because every mask in executeBindings contains this bit, the next pass recomputes
            // every view.
            this.dirtyFlags = 32768;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            boolean pending;
            if (this.dirtyFlags != 0L) {
                pending = true;
            } else {
                pending = false;
            }

            return pending;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled = true;
        switch (variableId) {
            // Only this variable id is bound; any other id returns false and leaves the binding
            // unchanged.
            case 134:
                this.setViewModel((MainViewModel) variable);
                break;
            default:
                handled = false;
        }

        return handled;
    }

    public void setViewModel(MainViewModel viewModel) {
        // Slot 9 routes whole-model notices to onViewModelChanged, which sets the same bit 512
        // that this setter ORs in.
        this.updateRegistration(9, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 512L;
        }
        this.notifyPropertyChanged(134);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed;
        // Each slot handler maps fieldId 0 to the single bit 1 << slot. For example, slot 4
        // (selected tab) sets 16 and slot 14 sets 16384. Any other fieldId returns false and
        // leaves the flags unchanged.
        switch (localFieldId) {
            case 0:
                changed = this.onNameChanged((ObservableField<String>) object, fieldId);
                break;
            case 1:
                // Slot 1 holds the FeedbackManager unread count. It is registered only inside
                // executeBindings, and only when the view model's own feedback flag is false.
                changed = this.onFeedbackCountChanged((ObservableField<Integer>) object, fieldId);
                break;
            case 2:
                changed = this.onDotVisibleChanged((ObservableField<Boolean>) object, fieldId);
                break;
            case 3:
                changed = this.onMainLayoutVisibleChanged((ObservableField<Boolean>) object, fieldId);
                break;
            case 4:
                changed = this.onSelectedTabChanged((ObservableField<Integer>) object, fieldId);
                break;
            case 5:
                changed = this.onFriendRedPointChanged((ObservableField<Boolean>) object, fieldId);
                break;
            case 6:
                changed = this.onTurntableVisibleChanged((ObservableField<Boolean>) object, fieldId);
                break;
            case 7:
                changed = this.onFeedbackDotVisibleChanged((ObservableField<Boolean>) object, fieldId);
                break;
            case 8:
                changed = this.onActionButtonVisibleChanged((ObservableField<Boolean>) object, fieldId);
                break;
            case 9:
                // Slot 9 is the view model itself, and its bit 512 is in every view mask, so a
                // whole-model notice refreshes everything.
                changed = this.onViewModelChanged((MainViewModel) object, fieldId);
                break;
            case 10:
                changed = this.onTurntableGifChanged((ObservableField<Integer>) object, fieldId);
                break;
            case 11:
                changed = this.onBackButtonIconChanged((ObservableField<String>) object, fieldId);
                break;
            case 12:
                changed = this.onActionButtonIconChanged((ObservableField<String>) object, fieldId);
                break;
            case 13:
                changed = this.onIconVisibleChanged((ObservableField<Boolean>) object, fieldId);
                break;
            case 14:
                changed = this.onTopUpIconVisibleChanged((ObservableField<Boolean>) object, fieldId);
                break;
            default:
                changed = false;
        }

        return changed;
    }

    private boolean onNameChanged(ObservableField<String> obj, int fieldId) {
        boolean handled;
        switch (fieldId) {
            case 0:
                handled = true;
                synchronized (this) {
                    this.dirtyFlags |= 1L;
                }

                return handled;
            default:
                handled = false;
                return handled;
        }
    }

    private boolean onFeedbackCountChanged(ObservableField<Integer> obj, int fieldId) {
        boolean handled;
        switch (fieldId) {
            case 0:
                handled = true;
                synchronized (this) {
                    // Bit 2 is part of the feedback dot's mask 33410, so a change in the unread
                    // count re-evaluates that dot.
                    this.dirtyFlags |= 2L;
                }

                return handled;
            default:
                handled = false;
                return handled;
        }
    }

    private boolean onDotVisibleChanged(ObservableField<Boolean> obj, int fieldId) {
        boolean handled;
        switch (fieldId) {
            case 0:
                handled = true;
                synchronized (this) {
                    this.dirtyFlags |= 4L;
                }

                return handled;
            default:
                handled = false;
                return handled;
        }
    }

    private boolean onMainLayoutVisibleChanged(ObservableField<Boolean> obj, int fieldId) {
        boolean handled;
        switch (fieldId) {
            case 0:
                handled = true;
                synchronized (this) {
                    this.dirtyFlags |= 8L;
                }

                return handled;
            default:
                handled = false;
                return handled;
        }
    }

    private boolean onSelectedTabChanged(ObservableField<Integer> obj, int fieldId) {
        boolean handled;
        switch (fieldId) {
            case 0:
                handled = true;
                synchronized (this) {
                    this.dirtyFlags |= 16L;
                }

                return handled;
            default:
                handled = false;
                return handled;
        }
    }

    private boolean onFriendRedPointChanged(ObservableField<Boolean> obj, int fieldId) {
        boolean handled;
        switch (fieldId) {
            case 0:
                handled = true;
                synchronized (this) {
                    this.dirtyFlags |= 32L;
                }

                return handled;
            default:
                handled = false;
                return handled;
        }
    }

    private boolean onTurntableVisibleChanged(ObservableField<Boolean> obj, int fieldId) {
        boolean handled;
        switch (fieldId) {
            case 0:
                handled = true;
                synchronized (this) {
                    this.dirtyFlags |= 64L;
                }

                return handled;
            default:
                handled = false;
                return handled;
        }
    }

    private boolean onFeedbackDotVisibleChanged(ObservableField<Boolean> obj, int fieldId) {
        boolean handled;
        switch (fieldId) {
            case 0:
                handled = true;
                synchronized (this) {
                    this.dirtyFlags |= 128L;
                }

                return handled;
            default:
                handled = false;
                return handled;
        }
    }

    private boolean onActionButtonVisibleChanged(ObservableField<Boolean> obj, int fieldId) {
        boolean handled;
        switch (fieldId) {
            case 0:
                handled = true;
                synchronized (this) {
                    this.dirtyFlags |= 256L;
                }

                return handled;
            default:
                handled = false;
                return handled;
        }
    }

    private boolean onViewModelChanged(MainViewModel obj, int fieldId) {
        boolean handled;
        switch (fieldId) {
            case 0:
                handled = true;
                synchronized (this) {
                    // Same bit that setViewModel sets, so a notice from the model and a model swap
                    // trigger identical work.
                    this.dirtyFlags |= 512L;
                }

                return handled;
            default:
                handled = false;
                return handled;
        }
    }

    private boolean onTurntableGifChanged(ObservableField<Integer> obj, int fieldId) {
        boolean handled;
        switch (fieldId) {
            case 0:
                handled = true;
                synchronized (this) {
                    this.dirtyFlags |= 1024L;
                }

                return handled;
            default:
                handled = false;
                return handled;
        }
    }

    private boolean onBackButtonIconChanged(ObservableField<String> obj, int fieldId) {
        boolean handled;
        switch (fieldId) {
            case 0:
                handled = true;
                synchronized (this) {
                    this.dirtyFlags |= 2048L;
                }

                return handled;
            default:
                handled = false;
                return handled;
        }
    }

    private boolean onActionButtonIconChanged(ObservableField<String> obj, int fieldId) {
        boolean handled;
        switch (fieldId) {
            case 0:
                handled = true;
                synchronized (this) {
                    this.dirtyFlags |= 4096L;
                }

                return handled;
            default:
                handled = false;
                return handled;
        }
    }

    private boolean onIconVisibleChanged(ObservableField<Boolean> obj, int fieldId) {
        boolean handled;
        switch (fieldId) {
            case 0:
                handled = true;
                synchronized (this) {
                    this.dirtyFlags |= 8192L;
                }

                return handled;
            default:
                handled = false;
                return handled;
        }
    }

    private boolean onTopUpIconVisibleChanged(ObservableField<Boolean> obj, int fieldId) {
        boolean handled;
        switch (fieldId) {
            case 0:
                handled = true;
                synchronized (this) {
                    this.dirtyFlags |= 16384L;
                }

                return handled;
            default:
                handled = false;
                return handled;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The snapshot is taken and cleared under the lock. Bits set by handlers during this
            // pass survive for the next one, and bits later ORed into the local copy never reach
            // the field.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // 显示的文字
        String nameValue = null;
        int dotVisibility = 0;
        int mainLayoutVisibility = 0;
        // When the model is null every field below stays null and safeUnbox yields false or 0, so
        // visibilities come out hidden, commands null and the selected tab 0.
        MainViewModel viewModel = this.viewModel;
        ReplyCommand actionCommand = null;
        int turntableVisibility = 0;
        int actionButtonVisibility = 0;
        ReplyCommand turntableCommand = null;
        ReplyCommand iconCommand = null;
        ReplyCommand shareCommand = null;
        Drawable backButtonDrawable = null;
        ReplyCommand backCommand = null;
        Drawable actionButtonDrawable = null;
        int iconVisibility = 0;
        Drawable friendRedPointDrawable = null;
        int bottomLayoutVisibility = 0;
        int topUpAnim = 0;
        boolean feedbackDotVisible = false;
        boolean hasUnreadFeedback = false;
        int feedbackDotVisibility = 0;
        // onChange command
        ReplyCommand<RadioGroupBindingAdapters.CheckedDataWrapper> tabCheckedCommand = null;
        int selectedTab = 0;
        int turntableGif = 0;
        ObservableField<String> nameField = null;
        ObservableField<Boolean> dotVisibleField = null;
        ObservableField<Integer> selectedTabField = null;
        ObservableField<Boolean> mainLayoutVisibleField = null;
        ObservableField<Boolean> friendRedPointField = null;
        ObservableField<Boolean> turntableVisibleField = null;
        ObservableField<Boolean> feedbackDotVisibleField = null;
        ObservableField<Boolean> actionButtonVisibleField = null;
        ObservableField<String> actionButtonIconField = null;
        ObservableField<Integer> turntableGifField = null;
        ObservableField<String> backButtonIconField = null;
        ObservableField<Boolean> iconVisibleField = null;
        ObservableField<Boolean> topUpIconVisibleField = null;
        // 65535 covers bits 0 to 15, every slot bit plus the invalidate bit; with none of them
        // set, no field is read or re-registered.
        if ((dirtyFlags & 65535L) != 0L) {
            // 33281 is 32768 + 512 + 1, so invalidation, a model swap or the title field's own
            // change re-reads the title.
            if ((dirtyFlags & 33281L) != 0L) {
                if (viewModel != null) {
                    nameField = viewModel.titleText;
                }

                // Pointing slot 0 at the current field object, or at null when there is no model,
                // makes later set() calls on that field reach onNameChanged. Each block below does
                // the same for its own slot.
                this.updateRegistration(0, nameField);
                if (nameField != null) {
                    nameValue = nameField.get();
                }
            }

            // The commands are plain references, not observables. They are re-read only on
            // invalidation or a model swap (mask 33280) and are never registered.
            if ((dirtyFlags & 33280L) != 0L && viewModel != null) {
                actionCommand = viewModel.onFloatingClick;
                turntableCommand = viewModel.turntableCommand;
                iconCommand = viewModel.onTopUpClick;
                shareCommand = viewModel.onShareClick;
                backCommand = viewModel.onCalendarClick;
            }

            if ((dirtyFlags & 33284L) != 0L) {
                if (viewModel != null) {
                    dotVisibleField = viewModel.showCampaignRedPoint;
                }

                this.updateRegistration(2, dotVisibleField);
                boolean dotVisible = DynamicUtil.safeUnbox(dotVisibleField != null ? dotVisibleField.get() : null);
                if ((dirtyFlags & 33284L) != 0L) {
                    if (dotVisible) {
                        dirtyFlags |= 524288L;
                    } else {
                        dirtyFlags |= 262144L;
                    }
                }

                // 0 is View.VISIBLE and 4 is View.INVISIBLE, so a hidden dot keeps its space;
                // showCampaignRedPoint false gives 4.
                dotVisibility = dotVisible ? 0 : 4;
            }

            if ((dirtyFlags & 33288L) != 0L) {
                if (viewModel != null) {
                    mainLayoutVisibleField = viewModel.showToolbarMenu;
                }

                this.updateRegistration(3, mainLayoutVisibleField);
                boolean mainLayoutVisible = DynamicUtil.safeUnbox(mainLayoutVisibleField != null ? mainLayoutVisibleField.get() : null);
                if ((dirtyFlags & 33288L) != 0L) {
                    if (mainLayoutVisible) {
                        dirtyFlags |= 8388608L;
                    } else {
                        dirtyFlags |= 4194304L;
                    }
                }

                mainLayoutVisibility = mainLayoutVisible ? 0 : 4;
            }

            if ((dirtyFlags & 33296L) != 0L) {
                if (viewModel != null) {
                    selectedTabField = viewModel.checkedTabId;
                    tabCheckedCommand = viewModel.onTabChecked;
                }

                this.updateRegistration(4, selectedTabField);
                // A null field unboxes to 0, and that value is passed to the radio group as the
                // checked id.
                selectedTab = DynamicUtil.safeUnbox(selectedTabField != null ? selectedTabField.get() : null);
            }

            if ((dirtyFlags & 33312L) != 0L) {
                if (viewModel != null) {
                    friendRedPointField = viewModel.hasChatRedPoint;
                }

                this.updateRegistration(5, friendRedPointField);
                boolean friendRedPoint = DynamicUtil.safeUnbox(friendRedPointField != null ? friendRedPointField.get() : null);
                // The chat flag selects a drawable instead of a visibility, and that drawable
                // becomes labelText's background below.
                friendRedPointDrawable = DisplayResourceUtils.getFriendRedPointIcon(friendRedPoint);
            }

            if ((dirtyFlags & 33344L) != 0L) {
                if (viewModel != null) {
                    turntableVisibleField = viewModel.campaignRedPointVisible;
                }

                this.updateRegistration(6, turntableVisibleField);
                boolean turntableVisible = DynamicUtil.safeUnbox(turntableVisibleField != null ? turntableVisibleField.get() : null);
                if ((dirtyFlags & 33344L) != 0L) {
                    if (turntableVisible) {
                        dirtyFlags |= 33554432L;
                    } else {
                        dirtyFlags |= 16777216L;
                    }
                }

                // Unlike the dot, the turntable logo uses 8 (View.GONE) when hidden, so it gives
                // up its layout space.
                turntableVisibility = turntableVisible ? 0 : 8;
            }
            // feedbackCountVisibility
            if ((dirtyFlags & 33410L) != 0L) {
                if (viewModel != null) {
                    feedbackDotVisibleField = viewModel.hasUnreadRedPoint;
                }

                this.updateRegistration(7, feedbackDotVisibleField);
                // Only the view model's flag is read here. The dot's visibility is decided further
                // down, after the unread count may have been consulted.
                feedbackDotVisible = DynamicUtil.safeUnbox(feedbackDotVisibleField != null ? feedbackDotVisibleField.get() : null);
                if ((dirtyFlags & 33410L) != 0L) {
                    if (feedbackDotVisible) {
                        dirtyFlags |= 8589934592L;
                    } else {
                        // Bit 32 is set only on this false branch, and the FeedbackManager block
                        // below tests it, so the count is read only when the flag alone would hide
                        // the dot.
                        dirtyFlags |= 4294967296L;
                    }
                }
            }

            // actionButtonVisibility
            if ((dirtyFlags & 33536L) != 0L) {
                if (viewModel != null) {
                    actionButtonVisibleField = viewModel.showFloatingButton;
                }

                this.updateRegistration(8, actionButtonVisibleField);
                boolean actionButtonVisible = DynamicUtil.safeUnbox(actionButtonVisibleField != null ? actionButtonVisibleField.get() : null);
                if ((dirtyFlags & 33536L) != 0L) {
                    if (actionButtonVisible) {
                        dirtyFlags |= 536870912L;
                    } else {
                        dirtyFlags |= 268435456L;
                    }
                }

                // Like the turntable logo, the action button collapses with 8 (View.GONE) when
                // hidden.
                actionButtonVisibility = actionButtonVisible ? 0 : 8;
            }

            if ((dirtyFlags & 34304L) != 0L) {
                if (viewModel != null) {
                    turntableGifField = viewModel.campaignInfo;
                }

                this.updateRegistration(10, turntableGifField);
                // The campaignInfo integer, 0 when the field or its value is null, is later handed
                // to setGif for the turntable logo.
                turntableGif = DynamicUtil.safeUnbox(turntableGifField != null ? turntableGifField.get() : null);
            }

            if ((dirtyFlags & 35328L) != 0L) {
                if (viewModel != null) {
                    backButtonIconField = viewModel.topBannerAction;
                }

                this.updateRegistration(11, backButtonIconField);
                // A null field passes null to getIconDrawable, and the result is applied to
                // backButton under the same mask 35328.
                backButtonDrawable = DisplayResourceUtils.getIconDrawable(backButtonIconField != null ? backButtonIconField.get() : null);
            }

            if ((dirtyFlags & 37376L) != 0L) {
                if (viewModel != null) {
                    actionButtonIconField = viewModel.floatingAction;
                }

                this.updateRegistration(12, actionButtonIconField);
                actionButtonDrawable = DisplayResourceUtils.getIconDrawable(actionButtonIconField != null ? actionButtonIconField.get() : null);
            }

            if ((dirtyFlags & 41472L) != 0L) {
                if (viewModel != null) {
                    iconVisibleField = viewModel.showGiftEntrance;
                }

                this.updateRegistration(13, iconVisibleField);
                boolean iconVisible = DynamicUtil.safeUnbox(iconVisibleField != null ? iconVisibleField.get() : null);
                if ((dirtyFlags & 41472L) != 0L) {
                    if (iconVisible) {
                        dirtyFlags |= 131072L;
                    } else {
                        dirtyFlags |= 65536L;
                    }
                }

                // 4 keeps the icon's space reserved while it is hidden.
                iconVisibility = iconVisible ? 0 : 4;
            }

            if ((dirtyFlags & 49664L) != 0L) {
                if (viewModel != null) {
                    topUpIconVisibleField = viewModel.showBackButton;
                }

                this.updateRegistration(14, topUpIconVisibleField);
                boolean topUpIconVisible = DynamicUtil.safeUnbox(topUpIconVisibleField != null ? topUpIconVisibleField.get() : null);
                if ((dirtyFlags & 49664L) != 0L) {
                    if (topUpIconVisible) {
                        dirtyFlags |= 2097152L;
                        dirtyFlags |= 2147483648L;
                    } else {
                        dirtyFlags |= 1048576L;
                        dirtyFlags |= 1073741824L;
                    }
                }

                // showBackButton drives both the bottom layout's visibility and animButton's
                // animation argument.
                bottomLayoutVisibility = topUpIconVisible ? 0 : 4;
                // True passes R.anim.first_top_up_icon_anim, and false passes 1.
                topUpAnim = topUpIconVisible ? R.anim.first_top_up_icon_anim : 1;
            }
        }

        if ((dirtyFlags & 4294967296L) != 0L) {
            // The field is fetched from the singleton on each such pass, so slot 1 follows
            // whichever field instance the manager currently holds.
            ObservableField<Integer> unreadCount = FeedbackManager.getInstance().unreadCount;
            this.updateRegistration(1, unreadCount);
            int count = DynamicUtil.safeUnbox(unreadCount != null ? unreadCount.get() : null);
            // A count of 3 gives true, and a count that is null or 0 gives false.
            hasUnreadFeedback = count > 0;
        }

        if ((dirtyFlags & 33410L) != 0L) {
            // When the flag is true, hasUnreadFeedback keeps its false default because the block
            // above was skipped, and the result is still true. With the flag false and a count of
            // 2 the result is true and the dot is 0 (VISIBLE); with a count of 0 it is 4
            // (INVISIBLE).
            boolean showFeedbackDot = feedbackDotVisible | hasUnreadFeedback;
            if ((dirtyFlags & 33410L) != 0L) {
                if (showFeedbackDot) {
                    dirtyFlags |= 134217728L;
                } else {
                    dirtyFlags |= 67108864L;
                }
            }

            feedbackDotVisibility = showFeedbackDot ? 0 : 4;
        }

        // Views are written only after every value is computed. Each write is guarded by the mask
        // that computed its value, so a view outside this pass keeps its current state.
        if ((dirtyFlags & 33288L) != 0L) {
            this.mainLayout.setVisibility(mainLayoutVisibility);
        }

        if ((dirtyFlags & 33344L) != 0L) {
            this.turntableLogo.setVisibility(turntableVisibility);
        }

        if ((dirtyFlags & 34304L) != 0L) {
            // The logo's image and its visibility are written under separate masks, so a
            // campaignInfo change alone re-runs setGif without touching visibility.
            ImageViewBindingAdapters.setGif(this.turntableLogo, turntableGif, (String) null, R.mipmap.ic_turntable_logo,
                    R.mipmap.ic_turntable_logo);
        }

        // The same iconCommand is attached to both animButton and iconImage.
        if ((dirtyFlags & 33280L) != 0L) {
            ViewBindingAdapters.clickCommand(this.turntableLogo, turntableCommand, false);
            ViewBindingAdapters.clickCommand(this.backButton, backCommand, false);
            ViewBindingAdapters.clickCommand(this.actionButton, actionCommand, false);
            ViewBindingAdapters.clickCommand(this.shareButton, shareCommand, false);
            ViewBindingAdapters.clickCommand(this.animButton, iconCommand, false);
            ViewBindingAdapters.clickCommand(this.iconImage, iconCommand, false);
        }

        if ((dirtyFlags & 33284L) != 0L) {
            this.dotImage.setVisibility(dotVisibility);
        }

        if ((dirtyFlags & 33410L) != 0L) {
            // The visibility combines the model flag with the unread count, so it can change when
            // only the FeedbackManager count changes.
            this.feedbackDot.setVisibility(feedbackDotVisibility);
        }

        if ((dirtyFlags & 35328L) != 0L) {
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.backButton, backButtonDrawable);
        }

        if ((dirtyFlags & 33312L) != 0L) {
            // labelText shows the chat red point only as a background drawable chosen by
            // getFriendRedPointIcon.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.labelText, friendRedPointDrawable);
        }

        if ((dirtyFlags & 33281L) != 0L) {
            // nameText shows the model's titleText, or null when the model or field is null.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, nameValue);
        }

        if ((dirtyFlags & 37376L) != 0L) {
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.actionButton, actionButtonDrawable);
        }

        if ((dirtyFlags & 33536L) != 0L) {
            this.actionButton.setVisibility(actionButtonVisibility);
        }

        if ((dirtyFlags & 49664L) != 0L) {
            // The bottom layout's visibility and animButton's animation change together, since
            // both are derived from showBackButton.
            this.bottomLayout.setVisibility(bottomLayoutVisibility);
            ImageViewBindingAdapters.isStartAnimByXml(this.animButton, topUpAnim);
        }

        if ((dirtyFlags & 41472L) != 0L) {
            this.iconImage.setVisibility(iconVisibility);
        }

        if ((dirtyFlags & 33296L) != 0L) {
            // The adapter receives the checked-change command and the selected id together in one
            // call, under mask 33296.
            RadioGroupBindingAdapters.onCheckedChangeListener(this.tabGroup, tabCheckedCommand, selectedTab);
        }
    }

    public static MainActivityBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry exactly this layout tag; any other view, including an untagged one,
        // throws.
        if (!"layout/activity_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new MainActivityBinding(bindingComponent, view);
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These entries line up with the constructor's casts: 14 is the toolbar, 15 the main
        // content layout, 16 the home page, and 17 to 21 the five tab buttons.
        sViewsWithIds.put(R.id.tbMainBar, 14);
        sViewsWithIds.put(R.id.rlMain, 15);
        sViewsWithIds.put(R.id.flHomePage, 16);
        sViewsWithIds.put(R.id.rb_1, 17);
        sViewsWithIds.put(R.id.rb_2, 18);
        sViewsWithIds.put(R.id.rb_3, 19);
        sViewsWithIds.put(R.id.rb_4, 20);
        sViewsWithIds.put(R.id.rb_5, 21);
    }
}

/*
 * Binds the activity_china_main views to a ChinaMainViewModel and to account fields fetched
 * through AccountCenter.newInstance(), and redraws only the views whose inputs changed. Changes to
 * observed fields arrive through onFieldChange, which sends each listener slot to a handler that
 * ORs one bit into mDirtyFlags. setViewModel and invalidateAll set bits directly and then request
 * a rebind. executeBindings takes and clears those bits, recomputes each value whose mask meets
 * them, re-registers the observables it read, and writes the results into the views. After
 * construction, every read and write of mDirtyFlags holds the lock on this.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.AccountCenter;
import com.lanlalin.blockymods.utils.DisplayResourceUtils;
import com.lanlalin.blockymods.view.activity.main.ChinaGameRecommendLayout;
import com.lanlalin.blockymods.view.activity.main.ChinaMainViewModel;
import com.lanlalin.blockymods.view.fragment.recommend.LatelyPlayListModel;
import com.lanlalin.common.binding.adapter.DataRecyclerViewBindingAdapters;
import com.lanlalin.common.binding.adapter.ImageViewBindingAdapters;
import com.lanlalin.common.binding.adapter.ViewBindingAdapters;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.widget.rv.datarv.DataRecyclerView;

/**
 * Binds activity_china_main to a ChinaMainViewModel and to account fields read from AccountCenter.
 * Bits 0x1 to 0x100 follow listener slots 0 to 8 and 0x200 is a full rebind. Bits 0x400 to 0x2000
 * only ever appear in the local copy inside executeBindings.
 */
public class ActivityChinaMainBinding extends ViewDataBinding {

    public final DataRecyclerView recyclerView;
    private final CoordinatorLayout coordinatorRoot;
    public final ConstraintLayout rlMainLayout;
    public final ImageView clickView5;
    public final ImageView clickView6;
    public final TextView clickView7;
    public final View divider1;
    public final View divider2;
    public final View divider3;
    public final View divider4;
    public final ConstraintLayout layoutB;
    public final ConstraintLayout mainRoot;
    public final ImageView headImage;
    public final TextView nickNameText;
    public final TextView goldsText;
    public final TextView userIdText;
    private final TextView clickText;
    public final TextView nickNameView;
    public final TextView idLabel;
    private final AppCompatTextView goldsLabel;
    private final View sexIcon;
    private ChinaMainViewModel viewModel;
    /**
     * Starts with every bit set, but the invalidateAll call in the constructor replaces it with
     * 0x200 before any binding pass runs.
     */
    private long mDirtyFlags = -1;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids that have no binding expression to their index in the array that mapBindings
     * fills. Indexes 13 to 20 come from here and only get typed fields, while indexes 0 to 12 are
     * views that carry binding tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rlMain, 13);
        sViewsWithIds.put(R.id.view25, 14);
        sViewsWithIds.put(R.id.view26, 15);
        sViewsWithIds.put(R.id.view23, 16);
        sViewsWithIds.put(R.id.constraintLayout12, 17);
        sViewsWithIds.put(R.id.view24, 18);
        sViewsWithIds.put(R.id.constraintLayout16, 19);
        sViewsWithIds.put(R.id.imageView18, 20);
    }

    /**
     * Resolves all 21 views in one walk over the hierarchy, clears the marker tags on the tagged
     * views once they are found, ties this binding to the root and schedules the first full bind.
     */
    public ActivityChinaMainBinding(DataBindingComponent bindingComponent, View view) {
        // The 9 is the number of listener slots and matches cases 0 to 8 in onFieldChange.
        super(bindingComponent, view, 9);
        Object[] bindings = mapBindings(bindingComponent, view, 21, sIncludes, sViewsWithIds);
        mainRoot = (ConstraintLayout) bindings[17];
        layoutB = (ConstraintLayout) bindings[19];
        recyclerView = (DataRecyclerView) bindings[12];
        recyclerView.setTag(null);
        headImage = (ImageView) bindings[1];
        headImage.setTag(null);
        clickView5 = (ImageView) bindings[6];
        clickView5.setTag(null);
        clickView6 = (ImageView) bindings[8];
        clickView6.setTag(null);
        nickNameView = (TextView) bindings[20];
        goldsText = (TextView) bindings[7];
        goldsText.setTag(null);
        coordinatorRoot = (CoordinatorLayout) bindings[0];
        coordinatorRoot.setTag(null);
        clickText = (TextView) bindings[10];
        clickText.setTag(null);
        sexIcon = (View) bindings[2];
        sexIcon.setTag(null);
        goldsLabel = (AppCompatTextView) bindings[5];
        goldsLabel.setTag(null);
        rlMainLayout = (ConstraintLayout) bindings[13];
        nickNameText = (TextView) bindings[3];
        nickNameText.setTag(null);
        userIdText = (TextView) bindings[4];
        userIdText.setTag(null);
        clickView7 = (TextView) bindings[9];
        clickView7.setTag(null);
        idLabel = (TextView) bindings[11];
        idLabel.setTag(null);
        divider1 = (View) bindings[16];
        divider2 = (View) bindings[18];
        divider3 = (View) bindings[14];
        divider4 = (View) bindings[15];
        // Associates this binding with the root view so the data binding library can find it again
        // from that view.
        setRootTag(view);
        // Runs only after every view field is assigned, because the rebind it requests writes to
        // those fields.
        invalidateAll();
    }

    /**
     * Overwrites any pending bits with 0x200. Every mask tested in executeBindings includes 0x200,
     * so the next pass recomputes and rewrites every view.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    /**
     * Returns true while any bit is set, so both a pending full rebind and an unprocessed field
     * change count as pending.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Only variable id 63 is accepted, and it is routed to setViewModel. Any other id returns
     * false so the caller knows the variable was not handled.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 63:
                setViewModel((ChinaMainViewModel) variable);
                return true;
        }
        return false;
    }

    /**
     * Registers the model in slot 2 before storing it, so a change notification from the model
     * also raises 0x4. With a null model, executeBindings passes null commands and a null list,
     * shows "0" in goldsText because a null value unboxes to 0, and hides the list because the
     * friend hint reads as false.
     */
    public void setViewModel(ChinaMainViewModel ViewModel) {
        updateRegistration(2, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    /**
     * Runs when an observable in a listener slot fires. The slot index chooses the handler, and a
     * true result makes the base class schedule a rebind. Slot 1 holds the view model's integral
     * field, and slot 6 holds AccountCenter.golds.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeAccount((AccountCenter) object, fieldId);
            case 1:
                return onChangeGolds((ObservableField<Long>) object, fieldId);
            case 2:
                return onChangeViewModel((ChinaMainViewModel) object, fieldId);
            case 3:
                return onChangeUserId((ObservableField<Long>) object, fieldId);
            case 4:
                return onChangeNickName((ObservableField<String>) object, fieldId);
            case 5:
                return onChangeVisible((ObservableField<Boolean>) object, fieldId);
            case 6:
                return onChangeSpend((ObservableField<Long>) object, fieldId);
            case 7:
                return onChangeSex((ObservableField<Integer>) object, fieldId);
            case 8:
                return onChangePicUrl((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0, which ObservableField reports on set, raises a bit. Every other property id
     * is ignored and returns false. The handlers below follow the same rule.
     */
    private boolean onChangeAccount(AccountCenter Account, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x2 is tested only by masks 0x226 and 0x206, so this handler causes integral to be
     * reread and goldsText to be rewritten.
     */
    private boolean onChangeGolds(ObservableField<Long> golds, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x4 appears in masks 0x226, 0x206, 0x204 and 0x224, so every value derived from the view
     * model is recomputed.
     */
    private boolean onChangeViewModel(ChinaMainViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x8 is tested only by mask 0x208, so only userIdText is rewritten.
     */
    private boolean onChangeUserId(ObservableField<Long> userId, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x10 is tested only by mask 0x210, so only nickNameText is rewritten.
     */
    private boolean onChangeNickName(ObservableField<String> NickNameObservableField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x20 is tested by masks 0x226 and 0x224, so only the visibility of recyclerView and
     * idLabel is recomputed.
     */
    private boolean onChangeVisible(ObservableField<Boolean> visible, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x40 is tested only by mask 0x240, so only goldsLabel is rewritten.
     */
    private boolean onChangeSpend(ObservableField<Long> spend, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x80 is tested only by mask 0x280, so only the background of sexIcon is replaced.
     */
    private boolean onChangeSex(ObservableField<Integer> sex, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x100 is tested only by mask 0x300, so only headImage reloads.
     */
    private boolean onChangePicUrl(ObservableField<String> PicUrlObservableField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Works in two phases: it first computes each value whose mask meets the snapshot of dirty
     * bits, then writes only the views whose masks are hit. For example, a lone 0x40 from
     * AccountCenter.golds skips every block except the two 0x240 blocks, so only goldsLabel
     * changes.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the bits in one locked step means a change that arrives during this
        // pass sets fresh bits and causes another pass, instead of being cleared unseen.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<Long> integral = null;
        ChinaMainViewModel viewModel = this.viewModel;
        String integralText = null;
        ReplyCommand clickTextCommand;
        ReplyCommand infoCommand;
        ReplyCommand clickView6Command;
        ReplyCommand clickView7Command;
        ChinaGameRecommendLayout entryModel;
        ReplyCommand clickView5Command;
        int recyclerViewVisibility;
        LatelyPlayListModel recommendAdapter;
        // Mask 0x226 gathers every input from the view model. When none of them is dirty, the else
        // branch nulls them all, which has no effect because each view write below tests a
        // narrower mask that is also clear.
        if ((0x226L & dirtyFlags) != 0) {
            if ((0x206L & dirtyFlags) != 0) {
                if (viewModel != null) {
                    // read ChinaMainViewModel.integral
                    integral = viewModel.integral;
                }
                // Points slot 1 at whichever integral field the current model holds, so after a
                // model swap only the new model's field raises 0x2. A missing model or an empty
                // field unboxes to 0, and goldsText then shows "0".
                updateRegistration(1, integral);
                // read String.valueOf(ChinaMainViewModel.integral.get())
                integralText = String.valueOf(DynamicUtil.safeUnbox(integral != null ? integral.get() : null));
            }
            // The commands, entryModel and recommendAdapter are read as plain fields, and only
            // when 0x200 or 0x4 is set, meaning a new model or a whole-object notification from
            // the model.
            if ((0x204L & dirtyFlags) != 0 && viewModel != null) {
                entryModel = viewModel.entryModel;
                infoCommand = viewModel.infoCommand;
                clickTextCommand = viewModel.settingCommand;
                clickView5Command = viewModel.castleCommand;
                clickView6Command = viewModel.mapCommand;
                recommendAdapter = viewModel.recommendAdapter;
                clickView7Command = viewModel.emptyCommand;
            } else {
                clickView7Command = null;
                recommendAdapter = null;
                clickView6Command = null;
                clickView5Command = null;
                clickTextCommand = null;
                infoCommand = null;
                entryModel = null;
            }
            // One boolean controls two views. recyclerView and idLabel both become View.VISIBLE
            // when it is true, and View.GONE when it is false or when the model or field is null.
            if ((0x224L & dirtyFlags) != 0) {
                ObservableField<Boolean> showFriendHint;
                if (viewModel != null) {
                    // read ChinaMainViewModel.showFriendHint
                    showFriendHint = viewModel.showFriendHint;
                } else {
                    showFriendHint = null;
                }
                updateRegistration(5, showFriendHint);
                boolean showFriendHintGet = DynamicUtil.safeUnbox(showFriendHint != null ? showFriendHint.get() : null);
                if ((0x224L & dirtyFlags) != 0) {
                    if (showFriendHintGet) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }
                // read ChinaMainViewModel.showFriendHint.get() ? View.VISIBLE : View.GONE
                recyclerViewVisibility = showFriendHintGet ? View.VISIBLE : View.GONE;
            } else {
                // This 0 is never applied, because the only write of recyclerViewVisibility is
                // guarded by mask 0x224, which is clear on this path.
                recyclerViewVisibility = 0;
            }
        } else {
            recyclerViewVisibility = 0;
            recommendAdapter = null;
            integralText = null;
            entryModel = null;
            clickTextCommand = null;
            clickView6Command = null;
            clickView7Command = null;
            infoCommand = null;
            clickView5Command = null;
        }
        String userIdTextGet;
        if ((0x208L & dirtyFlags) != 0) {
            // Account values come from AccountCenter.newInstance(), not from the view model, so
            // they refresh through their own slots whether or not a model is set. A null userId
            // reaches getIdText as 0.
            ObservableField<Long> userId = AccountCenter.newInstance().userId;
            updateRegistration(3, userId);
            // read DisplayResourceUtils.getIdText(AccountCenter.userId.get())
            userIdTextGet = DisplayResourceUtils.getIdText(DynamicUtil.safeUnbox(userId != null ? userId.get() : null));
        } else {
            userIdTextGet = null;
        }
        String nickNameTextGet;
        if ((0x210L & dirtyFlags) != 0) {
            ObservableField<String> nickName = AccountCenter.newInstance().nickName;
            updateRegistration(4, nickName);
            if (nickName != null) {
                nickNameTextGet = nickName.get();
            } else {
                nickNameTextGet = null;
            }
        } else {
            nickNameTextGet = null;
        }
        String goldsTextGet;
        // AccountCenter.golds feeds goldsLabel, while goldsText shows the view model's integral. A
        // null golds field is shown as "0".
        if ((0x240L & dirtyFlags) != 0) {
            ObservableField<Long> golds = AccountCenter.newInstance().golds;
            updateRegistration(6, golds);
            // read String.valueOf(AccountCenter.golds.get())
            goldsTextGet = String.valueOf(DynamicUtil.safeUnbox(golds != null ? golds.get() : null));
        } else {
            goldsTextGet = null;
        }
        Drawable sexDrawable;
        // Only a sex value of 1 selects the boy icon. Any other value, including a null field that
        // unboxes to 0, selects the girl icon. The drawable is loaded again from the root view's
        // context on each recompute.
        if ((0x280L & dirtyFlags) != 0) {
            ObservableField<Integer> sex = AccountCenter.newInstance().sex;
            updateRegistration(7, sex);
            // read AccountCenter.sex.get() == 1
            boolean isBoy = DynamicUtil.safeUnbox(sex != null ? sex.get() : null) == 1;
            if ((0x280L & dirtyFlags) != 0) {
                if (isBoy) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
            // read AccountCenter.sex.get() == 1 ? @mipmap/ic_main_sex_boy : @mipmap/ic_main_sex_girl
            sexDrawable = isBoy ? ContextCompat.getDrawable(getRoot().getContext(), R.mipmap.ic_main_sex_boy)
                    : ContextCompat.getDrawable(getRoot().getContext(), R.mipmap.ic_main_sex_girl);
        } else {
            sexDrawable = null;
        }
        String picUrlGet;
        if ((0x300L & dirtyFlags) != 0) {
            ObservableField<String> picUrl = AccountCenter.newInstance().picUrl;
            updateRegistration(8, picUrl);
            if (picUrl != null) {
                picUrlGet = picUrl.get();
            } else {
                picUrlGet = null;
            }
        } else {
            picUrlGet = null;
        }
        if ((0x224L & dirtyFlags) != 0) {
            this.recyclerView.setVisibility(recyclerViewVisibility);
            this.idLabel.setVisibility(recyclerViewVisibility);
        }
        // Rebinds the list and the five click targets together. headImage runs infoCommand,
        // clickText runs settingCommand, and clickView5, clickView6 and clickView7 run
        // castleCommand, mapCommand and emptyCommand.
        if ((0x204L & dirtyFlags) != 0) {
            // LayoutManagers.linear(0, false) asks for orientation 0, which is RecyclerView's
            // horizontal constant, with no reversed layout. A new layout manager is passed on
            // every pass that hits 0x204.
            DataRecyclerViewBindingAdapters.setDataRecyclerView(this.recyclerView, entryModel, recommendAdapter,
                    me.tatarka.bindingcollectionadapter.LayoutManagers.linear(0, false), false, (ReplyCommand) null, false, 0);
            ViewBindingAdapters.clickCommand(this.headImage, infoCommand, false);
            ViewBindingAdapters.clickCommand(this.clickView5, clickView5Command, false);
            ViewBindingAdapters.clickCommand(this.clickView6, clickView6Command, false);
            ViewBindingAdapters.clickCommand(this.clickText, clickTextCommand, false);
            ViewBindingAdapters.clickCommand(this.clickView7, clickView7Command, false);
        }
        // Passes the URL to the shared image adapter, which may receive null when the field is
        // empty, with ic_head_default given for both drawable resource arguments.
        if ((0x300L & dirtyFlags) != 0) {
            ImageViewBindingAdapters.loadImage(this.headImage, picUrlGet, R.mipmap.ic_head_default, R.mipmap.ic_head_default, false, false, false, false, 0f, (ReplyCommand) null);
        }
        if ((0x206L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.goldsText, integralText);
        }
        if ((0x280L & dirtyFlags) != 0) {
            ViewBindingAdapter.setBackground(this.sexIcon, sexDrawable);
        }
        if ((0x240L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.goldsLabel, goldsTextGet);
        }
        if ((0x210L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.nickNameText, nickNameTextGet);
        }
        if ((0x208L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.userIdText, userIdTextGet);
        }
    }

    /**
     * Builds the binding only when the view's tag equals the marker for the inflated
     * activity_china_main root. Any other tag, including null, throws a RuntimeException that
     * names the tag it found.
     */
    public static ActivityChinaMainBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_china_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityChinaMainBinding(bindingComponent, view);
    }

}

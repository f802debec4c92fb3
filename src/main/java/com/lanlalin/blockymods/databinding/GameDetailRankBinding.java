/*
 * Binds one ranking row from a CampaignRankItemViewModel: its CampaignRank supplies the avatar,
 * the rank, the nickname with a VIP icon and the integral text, and the model's clickCommand is
 * attached to the row root. Setting the model, or a change notification from it, only raises bits
 * in mDirtyFlags and requests a rebind. The framework later calls executeBindings, which takes and
 * clears those bits and rewrites the view groups they cover. The constructor maps the seven views,
 * clears their binding tags and schedules a full first bind. bind checks the tag of an already
 * inflated view before wrapping it.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.utils.DisplayResourceUtils;
import com.lanlalin.blockymods.view.fragment.gamedetailrank.CampaignRankItemViewModel;

public class GameDetailRankBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists views that carry an android id but no binding tag. rl_head is stored at slot 6, one
     * past the six tagged views at slots 0 to 5.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rl_head, 6);
    }
    // views
    public final ImageView headImage;
    private final android.support.constraint.ConstraintLayout mboundView0;
    private final android.widget.ImageView mboundView1;
    private final android.support.v7.widget.AppCompatTextView mboundView2;
    private final android.widget.TextView mboundView5;
    public final RelativeLayout rlHead;
    public final android.widget.TextView nickNameText;
    // variables
    private CampaignRankItemViewModel mModel;
    /**
     * Starts with every bit set, so hasPendingBindings is true even before invalidateAll in the
     * constructor narrows it to 0x4. The bits are: 0x1 for a replaced or fully changed model, 0x2
     * for a change to model property id 304, and 0x4 for a full invalidate.
     */
    private long mDirtyFlags = -1L;

    public GameDetailRankBinding(DataBindingComponent bindingComponent, View root) {
        // The third argument is the number of observable slots; the only slot is 0, which holds
        // the model.
        super(bindingComponent, root, 1);
        // 7 is the total slot count: the six tagged views plus rl_head from sViewsWithIds. The
        // array indices used below must match the layout's binding tags.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.headImage = (ImageView) bindings[3];
        // Each tagged view's binding tag is cleared once it is mapped. rlHead is found only by its
        // id and is the one view left untouched.
        this.headImage.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.support.v7.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.rlHead = (RelativeLayout) bindings[6];
        this.nickNameText = (android.widget.TextView) bindings[4];
        this.nickNameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing. 0x4 lies inside both masks that executeBindings tests
                // (0x7 and 0x5), so it rewrites every view and the click command.
                mDirtyFlags = 0x4L;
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

    /**
     * Only variable id 100 is accepted. It goes to setModel through an unchecked cast, so a value
     * of another type throws ClassCastException. Any other id returns false and changes nothing.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case 100 :
                setModel((com.lanlalin.blockymods.view.fragment.gamedetailrank.CampaignRankItemViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setModel(CampaignRankItemViewModel Model) {
        // Moves observable slot 0 from the previous model to this one. Notifications from the new
        // model then arrive in onFieldChange, and the old model no longer triggers rebinds.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // 0x1 covers every view and, through the 0x5 mask, also re-reads clickCommand.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(100);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onModelChanged((CampaignRankItemViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 is a whole-object change and is handled like a new model (0x1). Id 304 sets 0x2,
     * which refreshes the rank views; since 0x2 is outside the 0x5 mask, clickCommand stays as
     * bound. Any other id returns false and triggers nothing.
     */
    private boolean onModelChanged(CampaignRankItemViewModel Model, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 304: {
                synchronized(this) {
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
        synchronized(this) {
            // Snapshot and clear happen under the same lock the setters use. A notification that
            // arrives while views are being written therefore sets fresh bits and queues another
            // pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String rankTextValue = null;
        int ModelRankInt0 = 0;
        com.lanlalin.blockymods.view.fragment.gamedetailrank.CampaignRankItemViewModel Model = mModel;
        java.lang.String modelHeadPic = null;
        com.lanlalin.blockymods.entity.CampaignRank ModelRank = null;
        android.graphics.drawable.Drawable roomPlayerVipLevelModelDrawable = null;
        android.graphics.drawable.Drawable modelVisibilityMboundView0AndroidDrawableHeadDefa = null;
        com.lanlalin.common.command.ReplyCommand ModelClickCommand = null;
        boolean ModelRank3boolean = false;
        java.lang.String ModelRankNickName = null;
        int rankTextVisibilityInt8 = 0;
        int rankIconVisibilityInt8 = 0;
        java.lang.String ModelRankIntegralDetail = null;
        int ModelRankVip = 0;

        // Every defined bit falls inside 0x7, so any pending change recomputes all rank-derived
        // values from the current model.
        if ((dirtyFlags & 0x7L) != 0) {



                if (Model != null) {
                    // read model.rank
                    ModelRank = Model.getRank();
                }


                // With a null model or rank, vip and rank stay 0. The icon lookups then run with
                // 0, and since 0 > 3 is false, the icon slot shows getGameRankIcon(0) while the
                // text "0" stays hidden.
                if (ModelRank != null) {
                    // read model.rank.headPic
                    modelHeadPic = ModelRank.getHeadPic();
                    // read model.rank.nickName
                    ModelRankNickName = ModelRank.getNickName();
                    // read model.rank.vip
                    ModelRankVip = ModelRank.getVip();
                    // read model.rank.rank
                    ModelRankInt0 = ModelRank.getRank();
                    // read model.rank.integralDetail
                    ModelRankIntegralDetail = ModelRank.getIntegralDetail();
                }


                // read DisplayResourceUtils.getVipLevelIcon(model.rank.vip)
                roomPlayerVipLevelModelDrawable = DisplayResourceUtils.getVipLevelIcon(ModelRankVip);
                // read DisplayResourceUtils.getGameRankIcon(model.rank.rank)
                modelVisibilityMboundView0AndroidDrawableHeadDefa = DisplayResourceUtils.getGameRankIcon(ModelRankInt0);
                // read String.valueOf(model.rank.rank)
                rankTextValue = java.lang.String.valueOf(ModelRankInt0);


                // read model.rank.rank > 3
                ModelRank3boolean = (ModelRankInt0) > (3);
            if((dirtyFlags & 0x7L) != 0) {
                if(ModelRank3boolean) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x8L;
                }
            }


                // read model.rank.rank > 3 ? View.VISIBLE : View.GONE
                rankTextVisibilityInt8 = ((ModelRank3boolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read model.rank.rank > 3 ? View.GONE : View.VISIBLE
                rankIconVisibilityInt8 = ((ModelRank3boolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));

                // clickCommand is a plain field that is not observed, so it is read only on model
                // replacement or a full invalidate (0x1 or 0x4).
                if ((dirtyFlags & 0x5L) != 0 && Model != null) {
                    // read model.clickCommand
                    ModelClickCommand = Model.clickCommand;
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The avatar URL may be null. ic_head_default is passed for both drawable arguments of
            // the shared loader.
            com.lanlalin.common.binding.adapter.ImageViewBindingAdapters.loadImage(this.headImage, modelHeadPic, R.mipmap.ic_head_default, R.mipmap.ic_head_default, false, false, false, false, 0.0f, (com.lanlalin.common.command.ReplyCommand) null);
            // A rank above 3 shows the number, otherwise the icon. Rank 5 gives mboundView2 the
            // text "5", VISIBLE, with mboundView1 GONE. Rank 2 shows the getGameRankIcon(2)
            // drawable and hides the text.
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView1, modelVisibilityMboundView0AndroidDrawableHeadDefa);
            this.mboundView1.setVisibility(rankIconVisibilityInt8);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, rankTextValue);
            this.mboundView2.setVisibility(rankTextVisibilityInt8);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, ModelRankIntegralDetail);
            // The drawable from getVipLevelIcon(vip) becomes the nickname's right-hand compound
            // drawable.
            android.databinding.adapters.TextViewBindingAdapter.setDrawableRight(this.nickNameText, roomPlayerVipLevelModelDrawable);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nickNameText, ModelRankNickName);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The row root forwards clicks to the model's clickCommand. With a null model, a null
            // command is passed.
            com.lanlalin.common.binding.adapter.ViewBindingAdapters.clickCommand(this.mboundView0, ModelClickCommand, false);
        }
    }
    public static GameDetailRankBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root's tag must name this layout. Any other tag, including null, makes bind throw
        // instead of mapping the wrong views.
        if (!"layout/item_game_detail_rank_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GameDetailRankBinding(bindingComponent, view);
    }
}

/*
 * Binds one campaign rank row to a CampaignRankItemViewModel. setItem stores the model, listens to
 * it and marks the row dirty. executeBindings later writes the rank's head picture, nickname with
 * VIP icon, score detail, rank badge and click command into the views. A long bitmask records what
 * must be refreshed: bit 1 means a new or wholly changed item, bit 2 a field id 304 notice from
 * the item, and bit 4 a full invalidation. Every change to the mask is made while holding the
 * binding's monitor, and executeBindings reads and clears the mask in one step before it reads the
 * model.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.CampaignRank;
import com.lanlalin.blockymods.utils.DisplayResourceUtils;
import com.lanlalin.blockymods.view.fragment.gamedetailrank.CampaignRankItemViewModel;
import com.lanlalin.common.binding.adapter.ImageViewBindingAdapters;
import com.lanlalin.common.binding.adapter.ViewBindingAdapters;
import com.lanlalin.common.command.ReplyCommand;

public class GameDetailFirstRankBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps R.id.rl_head to slot 6 of the bindings array, so the head container is found by its id
     * rather than by a binding tag, and the constructor leaves its tag alone.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    public final ImageView headImage;
    @NonNull
    private final ConstraintLayout rankLayout;
    @NonNull
    private final ImageView rankIcon;
    @NonNull
    private final AppCompatTextView rankText;
    @NonNull
    private final TextView integralText;
    @NonNull
    public final RelativeLayout headLayout;
    @NonNull
    public final TextView nickNameText;
    @Nullable
    private CampaignRankItemViewModel item;
    /**
     * Starts with every bit set; the constructor's invalidateAll then overwrites it with 4.
     */
    private long dirtyFlags = -1L;

    public GameDetailFirstRankBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observable slot, slot 0, which setItem fills with the view model.
        super(bindingComponent, root, 1);
        // Seven views are collected, and the array index each view lands in decides which field
        // below receives it.
        Object[] bindings = mapBindings(bindingComponent, root, 7, includes, viewsWithIds);
        this.headImage = (ImageView) bindings[3];
        this.headImage.setTag(null);
        this.rankLayout = (ConstraintLayout) bindings[0];
        this.rankLayout.setTag(null);
        this.rankIcon = (ImageView) bindings[1];
        this.rankIcon.setTag(null);
        this.rankText = (AppCompatTextView) bindings[2];
        this.rankText.setTag(null);
        this.integralText = (TextView) bindings[5];
        this.integralText.setTag(null);
        this.headLayout = (RelativeLayout) bindings[6];
        this.nickNameText = (TextView) bindings[4];
        this.nickNameText.setTag(null);
        this.setRootTag(root);
        // Queues the first full bind, so the views are filled even if setItem is never called,
        // using the defaults worked out in executeBindings.
        invalidateAll();
    }

    /**
     * Turns a change notice from the item into a dirty bit: id 0 sets bit 1 and id 304 sets bit 2,
     * and both later refresh the views. Any other id returns false, so no rebind is requested.
     */
    private boolean onItemChanged(CampaignRankItemViewModel item, int fieldId) {
        boolean result = false;
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 1;
                }
                result = true;
                break;
            case 304:
                synchronized (this) {
                    dirtyFlags |= 2;
                }
                result = true;
                break;
        }
        return result;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int i, @Nullable Object o) {
        boolean result = true;
        switch (i) {
            case 100:
                setItem((CampaignRankItemViewModel) o);
                result = true;
                break;
            default:
                result = false;
                break;
        }
        return result;
    }

    public void setItem(@Nullable CampaignRankItemViewModel item) {
        // Moves the slot 0 listener from the old item to the new one, so changes on a replaced
        // item no longer reach this row.
        updateRegistration(0, item);
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(100);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onItemChanged((CampaignRankItemViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and the reset happen together under the lock, so a change that arrives
        // while views are being set adds fresh bits and schedules another pass instead of being
        // lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String rankValue = null;
        Drawable rankIconViewRankImage = null;
        String headPicUrl = null;
        int rank = 0;
        int rankIconVisible = 0;
        String nickName = null;
        int vip = 0;
        Drawable nickNameTextVip = null;
        ReplyCommand rankLayoutClickCommand = null;
        int rankTextVisible = 0;
        CampaignRank rank1 = null;
        String integralDetail = null;
        CampaignRankItemViewModel item = this.item;

        boolean topThree = false;
        // Bits 1, 2 and 4 all lead here, so any pending change re-reads the whole rank. With a
        // null item or a null rank every value keeps its default: rank 0 and vip 0 go to the icon
        // helpers, and the text values stay null.
        if ((dirtyFlags & 7L) != 0) {
            if (item != null) {
                // read item.rank
                rank1 = item.getRank();
            }

            if (rank1 != null) {
                // read rank.userRank
                rankValue = rank1.getUserRank();
                // read rank.headPic
                headPicUrl = rank1.getHeadPic();
                // read rank.nickName
                nickName = rank1.getNickName();
                // read rank.vip
                vip = rank1.getVip();
                // read rank.rank
                rank = rank1.getRank();
                // read rank.integralDetail
                integralDetail = rank1.getIntegralDetail();
            }

            // read DisplayResourceUtils.getVipLevelIcon(rank.vip)
            nickNameTextVip = DisplayResourceUtils.getVipLevelIcon(vip);
            // read DisplayResourceUtils.getGameRankIcon(rank.rank)
            rankIconViewRankImage = DisplayResourceUtils.getGameRankIcon(rank);

            // read rank.rank > 3
            topThree = rank > 3;
            // Worked example: rank 5 gives rank > 3, so the rank text shows the userRank string
            // and the icon is GONE. Rank 2, or the default 0, hides the text and shows the icon
            // that getGameRankIcon returns for that rank.
            if ((dirtyFlags & 7L) != 0) {
                if (topThree) {
                    dirtyFlags |= 16L;
                    dirtyFlags |= 64L;
                } else {
                    dirtyFlags |= 8L;
                    dirtyFlags |= 32L;
                }
            }

            // read rank.rank > 3 ? View.VISIBLE : View.GONE
            rankTextVisible = ((topThree) ? (View.VISIBLE) : (View.GONE));
            // read rank.rank > 3 ? View.GONE : View.VISIBLE
            rankIconVisible = ((topThree) ? (View.GONE) : (View.VISIBLE));

            // The click command is read only for bits 1 and 4. A field id 304 notice alone gives
            // mask 2, and 2 & 5 == 0, so the command is neither re-read nor rebound.
            if ((dirtyFlags & 5L) != 0 && item != null) {
                // read item.clickCommand
                rankLayoutClickCommand = item.clickCommand;
            }
        }
        // Text, images and visibility are all written on any of bits 1, 2 or 4; the head image
        // gets ic_head_default in both of loadImage's resource arguments.
        if ((dirtyFlags & 7L) != 0) {
            ImageViewBindingAdapters.loadImage(this.headImage, headPicUrl, R.mipmap.ic_head_default, R.mipmap.ic_head_default, false, false, false, false, 0.0f, (ReplyCommand) null);
            ImageViewBindingAdapter.setImageDrawable(this.rankIcon, rankIconViewRankImage);
            this.rankIcon.setVisibility(rankIconVisible);
            TextViewBindingAdapter.setText(this.rankText, rankValue);
            this.rankText.setVisibility(rankTextVisible);
            TextViewBindingAdapter.setText(this.integralText, integralDetail);
            TextViewBindingAdapter.setDrawableRight(this.nickNameText, nickNameTextVip);
            TextViewBindingAdapter.setText(this.nickNameText, nickName);
        }
        // Uses the same mask 5 under which the command was read, so a command left null by a
        // 304-only pass is never pushed to the row.
        if ((dirtyFlags & 5L) != 0) {
            ViewBindingAdapters.clickCommand(this.rankLayout, rankLayoutClickCommand, false);
        }
    }

    @NonNull
    public static GameDetailFirstRankBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {

        // The root must carry this row's layout tag; any other view is rejected with a
        // RuntimeException instead of being bound.
        if (!"layout/item_game_detail_first_rank_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GameDetailFirstRankBinding(bindingComponent, view);
    }

    static {
        // Filled once when the class loads, before any constructor runs, so mapBindings always has
        // the id for the head container.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.rl_head, 6);
    }
}

/*
 * Fills a friend's match career card (item_friend_match_career) from the UserGameCareerInfo held
 * by a CareerInfoViewModel. Only the view model is observed. A new view model or its id-0 change
 * sets 0x1, invalidateAll sets 0x2, and executeBindings rereads the whole info on either bit and
 * rewrites every view in one block. A total play time of 0 swaps the stats for the empty layout.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanlalin.blockymods.binding.adapter.CareerPentagonBindAdapters;
import com.lanlalin.blockymods.view.activity.friends.CareerInfoViewModel;
import com.lanlalin.blockymods.view.widget.CareerPentagonView;
import com.lanlalin.greendao.entity.UserGameCareerInfo;

import java.util.Map;

public class ItemFriendMatchCareerBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout careerLayout;
    private final LinearLayout timeLayout;
    private final TextView killCountText;
    private final CareerPentagonView pentagonView;
    private final LinearLayout winLayout;
    private final TextView completeRateText;
    private final TextView victoryRateText;
    private final TextView averageTimeText;
    private final TextView totalTimeText;
    private final LinearLayout emptyLayout;
    private CareerInfoViewModel viewModel;
    /**
     * Bits: 0x1 the view model was set or fully changed, 0x2 invalidateAll. The start value -1 is
     * replaced by the constructor's invalidateAll.
     */
    private long dirtyFlags = -1L;

    public ItemFriendMatchCareerBinding(DataBindingComponent bindingComponent, View root) {
        // A single observed slot, used by the view model in slot 0.
        super(bindingComponent, root, 1);
        // Collects the ten views of the layout by index; each tag is cleared once its view is
        // mapped.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.careerLayout = (LinearLayout) bindings[0];
        this.careerLayout.setTag(null);
        this.timeLayout = (LinearLayout) bindings[1];
        this.timeLayout.setTag(null);
        this.killCountText = (TextView) bindings[6];
        this.killCountText.setTag(null);
        this.pentagonView = (CareerPentagonView) bindings[2];
        this.pentagonView.setTag(null);
        this.winLayout = (LinearLayout) bindings[3];
        this.winLayout.setTag(null);
        this.completeRateText = (TextView) bindings[4];
        this.completeRateText.setTag(null);
        this.victoryRateText = (TextView) bindings[5];
        this.victoryRateText.setTag(null);
        this.averageTimeText = (TextView) bindings[7];
        this.averageTimeText.setTag(null);
        this.totalTimeText = (TextView) bindings[8];
        this.totalTimeText.setTag(null);
        this.emptyLayout = (LinearLayout) bindings[9];
        this.emptyLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static ItemFriendMatchCareerBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects a root whose tag does not name this layout before the views are cast.
        if (!"layout/item_friend_match_career_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemFriendMatchCareerBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 lies inside mask 3, so a full invalidation rewrites the whole card.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Only variable id 95 is accepted; any other id returns false.
            case 95:
                setViewModel((CareerInfoViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    public void setViewModel(CareerInfoViewModel ViewModel) {
        // Moves the slot 0 listener to the new view model before the field is replaced.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onViewModelChanged((CareerInfoViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onViewModelChanged(CareerInfoViewModel ViewModel, int fieldId) {
        // Only the whole-object id 0 marks the card dirty; a change reported for any single
        // property returns false and leaves the views as they are.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Bits are taken and cleared under the lock, so a change during this pass sets fresh
            // bits for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Map<String, Long> gameTimeMap = null;
        String averageTimeString = null;
        String completeRateString = null;
        String totalTimeString = null;
        int killCount = 0;
        String victoryRateString = null;
        int totalTime = 0;
        CareerInfoViewModel viewModel = this.viewModel;
        int emptyVisibility;
        int careerVisibility;
        String killCountString;
        if ((3L & dirtyFlags) != 0L) {
            UserGameCareerInfo info;
            if (viewModel != null) {
                // info is read straight from the field, so replacing it is picked up only with an
                // id-0 notification or a new setViewModel.
                info = viewModel.info;
            } else {
                info = null;
            }
            // With no view model or info, the game time map and texts stay null, the kill count
            // stays 0, and totalTime 0 leads to the empty layout.
            if (info != null) {
                gameTimeMap = info.getGameTimeMap();
                averageTimeString = info.getAverageTimeText();
                completeRateString = info.getCompleteRateText();
                totalTimeString = info.getTotalTimeText();
                killCount = info.getKillCount();
                victoryRateString = info.getVictoryRateText();
                totalTime = info.getTotalTime();
            }
            // The kill count is always turned into text here, so it shows "0" when there is no
            // info.
            killCountString = String.valueOf(killCount);
            // Without any play time only the empty layout is shown
            boolean noCareer = totalTime == 0;
            dirtyFlags = (3L & dirtyFlags) != 0L ? noCareer ? 8L | dirtyFlags | 0x20L : 4L | dirtyFlags | 0x10L : dirtyFlags;
            // Example: totalTime 0 gives emptyLayout VISIBLE with timeLayout and winLayout GONE;
            // totalTime 120 gives the reverse.
            emptyVisibility = noCareer ? 0 : 8;
            careerVisibility = noCareer ? 8 : 0;
        } else {
            killCountString = null;
            victoryRateString = null;
            careerVisibility = 0;
            emptyVisibility = 0;
        }
        if ((dirtyFlags & 3L) != 0L) {
            this.timeLayout.setVisibility(careerVisibility);
            // The game time map reaches the pentagon view through its adapter, null included.
            CareerPentagonBindAdapters.setGameAttributes(this.pentagonView, gameTimeMap);
            this.winLayout.setVisibility(careerVisibility);
            // The texts are written whether or not the career layouts are visible.
            TextViewBindingAdapter.setText(this.completeRateText, completeRateString);
            TextViewBindingAdapter.setText(this.victoryRateText, victoryRateString);
            TextViewBindingAdapter.setText(this.killCountText, killCountString);
            TextViewBindingAdapter.setText(this.averageTimeText, averageTimeString);
            TextViewBindingAdapter.setText(this.totalTimeText, totalTimeString);
            this.emptyLayout.setVisibility(emptyVisibility);
        }
    }
}

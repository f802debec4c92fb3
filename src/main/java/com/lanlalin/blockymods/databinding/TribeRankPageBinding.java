/*
 * Binds a tribe ranking page to a TribeRankViewModel: a podium of the first three ranks, a title
 * text that hides when empty, and a paged list. Slot 0 watches the view model, slot 1 its title
 * field and slot 2 its ranks field. The callbacks set bits 0x1, 0x2 and 0x4, with 0x8 used for a
 * full rebind. executeBindings turns the rank count into per-slot "present" or "missing" bits in a
 * local copy of the flags. It reads entries 0, 1 or 2 only when the list holds them, and otherwise
 * shows the view model's keyword in that slot.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.TribeRank;
import com.lanlalin.blockymods.view.activity.tribesearch.TribeSearchListLayout;
import com.lanlalin.blockymods.view.fragment.triberank.TribeRankListModel;
import com.lanlalin.blockymods.view.fragment.triberank.TribeRankViewModel;
import com.lanlalin.common.binding.adapter.ImageViewBindingAdapters;
import com.lanlalin.common.binding.adapter.PageRecyclerViewBindingAdapters;
import com.lanlalin.common.binding.adapter.ViewBindingAdapters;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.widget.rv.pagerv.PageRecyclerView;

import java.util.List;
import me.tatarka.bindingcollectionadapter.LayoutManagers;

public class TribeRankPageBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // llFirst has no binding expression, so it is found through its id at index 12 and its tag
        // is left alone.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llFirst, 12);
    }

    /**
     * Only bits 0x1 to 0x8 are ever stored here. Higher bits exist only in the local copy inside
     * executeBindings.
     */
    private long mDirtyFlags = -1;
    public final ImageView ivHead;
    public final LinearLayout llFirst;
    private final LinearLayout llRank;
    private final TextView tvRankTitle;
    private final TextView tvEmpty;
    private final PageRecyclerView rvRank;
    private final ImageView ivHead2;
    private final TextView tvName;
    private final TextView tvExperience;
    private final TextView tvName2;
    private final TextView tvExperience2;
    private final ImageView ivHead3;
    private final TextView tvName3;
    private TribeRankViewModel viewModel;

    public TribeRankPageBinding(DataBindingComponent bindingComponent, View root) {
        // Three observable slots, matching the three cases in onFieldChange.
        super(bindingComponent, root, 3);
        Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        // The view indices come from layout order: ivHead is index 5, while ivHead2 and ivHead3
        // are indices 2 and 8.
        this.ivHead = (ImageView)bindings[5];
        this.ivHead.setTag(null);
        this.llFirst = (LinearLayout)bindings[12];
        this.llRank = (LinearLayout)bindings[0];
        this.llRank.setTag(null);
        this.tvRankTitle = (TextView)bindings[1];
        this.tvRankTitle.setTag(null);
        this.tvEmpty = (TextView)bindings[10];
        this.tvEmpty.setTag(null);
        this.rvRank = (PageRecyclerView)bindings[11];
        this.rvRank.setTag(null);
        this.ivHead2 = (ImageView)bindings[2];
        this.ivHead2.setTag(null);
        this.tvName = (TextView)bindings[3];
        this.tvName.setTag(null);
        this.tvExperience = (TextView)bindings[4];
        this.tvExperience.setTag(null);
        this.tvName2 = (TextView)bindings[6];
        this.tvName2.setTag(null);
        this.tvExperience2 = (TextView)bindings[7];
        this.tvExperience2.setTag(null);
        this.ivHead3 = (ImageView)bindings[8];
        this.ivHead3.setTag(null);
        this.tvName3 = (TextView)bindings[9];
        this.tvName3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies in every top-level mask (0xf, 0x9, 0xb, 0xd), so all views refresh.
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 231:
                setViewModel((TribeRankViewModel) variable);
                variableSet = true;
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(TribeRankViewModel viewModel) {
        // Slot 0 now watches the new view model, so its whole-object notifications set 0x1.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(231);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((TribeRankViewModel) object, fieldId);
            case 1 :
                return onTitleChanged((ObservableField<String>) object, fieldId);
            case 2 :
                return onRankListChanged((ObservableField<List<TribeRank>>) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChanged(TribeRankViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    private boolean onTitleChanged(ObservableField<String> Title, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }
    private boolean onRankListChanged(ObservableField<List<TribeRank>> RankList, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int tvEmptyVisibility = 0;
        TribeSearchListLayout viewModelTribeSearch = null;
        TribeRankViewModel viewModel = this.viewModel;
        String viewModelTitleGet = null;
        ObservableField<String> viewModelTitle = null;
        ReplyCommand viewModelClickFirst = null;
        ReplyCommand viewModelClickSecond = null;
        ReplyCommand viewModelClickThird = null;
        TribeRankListModel viewModelRankList = null;
        List<TribeRank> viewModelRanksGet = null;
        boolean hasFirst = false;
        boolean hasSecond = false;
        boolean hasThird = false;
        String firstName = null;
        String firstHeadPic = null;
        String firstExperience = null;
        String secondName = null;
        String secondHeadPic = null;
        String secondExperience = null;
        String thirdName = null;
        String thirdHeadPic = null;
        String thirdExperience = null;
        String viewModelKeyword = null;

        if ((dirtyFlags & 0xfL) != 0) {
                // Mask 0x9 means a new view model or a full rebind. The commands, search layout
                // and list model are plain fields, so they are not re-read on title or ranks
                // changes.
                if ((dirtyFlags & 0x9L) != 0 && viewModel != null) {
                    // read viewModel.tribeSearch
                    viewModelTribeSearch = viewModel.tribeSearch;
                    // read viewModel click commands
                    viewModelClickThird = viewModel.clickThird;
                    viewModelClickSecond = viewModel.clickSecond;
                    viewModelClickFirst = viewModel.clickFirst;
                    // read viewModel.rankList
                    viewModelRankList = viewModel.rankList;
                }
                if ((dirtyFlags & 0xbL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.title;
                    }
                    // Re-registering slot 1 makes the listener follow whichever title field the
                    // view model currently holds.
                    updateRegistration(1, viewModelTitle);
                    if (viewModelTitle != null) {
                        // read viewModel.title.get()
                        viewModelTitleGet = viewModelTitle.get();
                    }
                    boolean titleEmpty = TextUtils.isEmpty(viewModelTitleGet);
                    if ((dirtyFlags & 0xbL) != 0) {
                        if (titleEmpty) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }
                    // A null or empty title makes tvEmpty INVISIBLE, keeping its space. Any other
                    // text makes it VISIBLE.
                    tvEmptyVisibility = titleEmpty ? View.INVISIBLE : View.VISIBLE;
                }
                if ((dirtyFlags & 0xdL) != 0) {
                    ObservableField<List<TribeRank>> viewModelRanks = null;
                    if (viewModel != null) {
                        // read viewModel.ranks
                        viewModelRanks = viewModel.ranks;
                    }
                    // Slot 2 tracks the current ranks field, so a set() on it marks 0x4 and reruns
                    // this block.
                    updateRegistration(2, viewModelRanks);
                    if (viewModelRanks != null) {
                        // read viewModel.ranks.get()
                        viewModelRanksGet = viewModelRanks.get();
                    }
                    // A null list counts as size 0. For example, with two ranks, hasFirst and
                    // hasSecond are true and hasThird is false.
                    int size = 0;
                    if (viewModelRanksGet != null) {
                        size = viewModelRanksGet.size();
                    }
                    hasSecond = size > 1;
                    hasThird = size > 2;
                    hasFirst = size > 0;

                    // Each slot sets three bits for the present case or three others for the
                    // missing case. The later blocks test these bits to decide between reading a
                    // rank and reading the keyword.
                    if ((dirtyFlags & 0xdL) != 0) {
                        if(hasSecond) {
                                dirtyFlags |= 0x200L;
                                dirtyFlags |= 0x20000L;
                                dirtyFlags |= 0x800000L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                                dirtyFlags |= 0x10000L;
                                dirtyFlags |= 0x400000L;
                        }
                    }
                    if ((dirtyFlags & 0xdL) != 0) {
                        if(hasThird) {
                                dirtyFlags |= 0x80L;
                                dirtyFlags |= 0x80000L;
                                dirtyFlags |= 0x200000L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                                dirtyFlags |= 0x40000L;
                                dirtyFlags |= 0x100000L;
                        }
                    }
                    if ((dirtyFlags & 0xdL) != 0) {
                        if(hasFirst) {
                                dirtyFlags |= 0x800L;
                                dirtyFlags |= 0x2000L;
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                                dirtyFlags |= 0x1000L;
                                dirtyFlags |= 0x4000L;
                        }
                    }
                }
        }
        // 0x820200 is exactly the three bits set when hasSecond is true, so get(1) runs only when
        // the list has at least two entries.
        if ((dirtyFlags & 0x820200L) != 0) {
                TribeRank secondRank = null;
                if (viewModelRanksGet != null) {
                    // read viewModel.ranks.get()[1]
                    secondRank = viewModelRanksGet.get(1);
                }
                if ((dirtyFlags & 0x20000L) != 0 && secondRank != null) {
                    secondExperience = secondRank.getExperience();
                }
                if ((dirtyFlags & 0x800000L) != 0 && secondRank != null) {
                    secondHeadPic = secondRank.getHeadPic();
                }
                if ((dirtyFlags & 0x200L) != 0 && secondRank != null) {
                    secondName = secondRank.getName();
                }
        }
        // 0x280080 comes only from the hasThird branch, which guards get(2).
        if ((dirtyFlags & 0x280080L) != 0) {
                TribeRank thirdRank = null;
                if (viewModelRanksGet != null) {
                    // read viewModel.ranks.get()[2]
                    thirdRank = viewModelRanksGet.get(2);
                }
                if ((dirtyFlags & 0x200000L) != 0 && thirdRank != null) {
                    thirdName = thirdRank.getName();
                }
                if ((dirtyFlags & 0x80L) != 0 && thirdRank != null) {
                    thirdHeadPic = thirdRank.getHeadPic();
                }
                if ((dirtyFlags & 0x80000L) != 0 && thirdRank != null) {
                    thirdExperience = thirdRank.getExperience();
                }
        }
        // 0x555540 is the union of all the missing-slot bits, so the keyword is read only when at
        // least one podium slot is empty.
        if ((dirtyFlags & 0x555540L) != 0) {
                if (viewModel != null) {
                    // read viewModel.keyword
                    viewModelKeyword = viewModel.keyword;
                }
        }
        // 0xa800 comes only from the hasFirst branch, so get(0) never runs on an empty list.
        if ((dirtyFlags & 0xa800L) != 0) {
                TribeRank firstRank = null;
                if (viewModelRanksGet != null) {
                    // read viewModel.ranks.get()[0]
                    firstRank = viewModelRanksGet.get(0);
                }
                if ((dirtyFlags & 0x8000L) != 0 && firstRank != null) {
                    firstName = firstRank.getName();
                }
                if ((dirtyFlags & 0x2000L) != 0 && firstRank != null) {
                    firstHeadPic = firstRank.getHeadPic();
                }
                if ((dirtyFlags & 0x800L) != 0 && firstRank != null) {
                    firstExperience = firstRank.getExperience();
                }
        }
        // missing ranks fall back to the keyword text
        String ivHeadUrl = null;
        String tvExperience2Text = null;
        String tvExperienceText = null;
        String tvNameText = null;
        String ivHead2Url = null;
        String tvRankTitleText = null;
        String tvName2Text = null;
        String ivHead3Url = null;
        String tvName3Text = null;
        // Slots map to views as follows: first goes to ivHead2, tvName and tvRankTitle; second to
        // ivHead, tvExperience and tvName2; third to ivHead3, tvName3 and tvExperience2. With two
        // ranks, the third column gets the keyword.
        if ((dirtyFlags & 0xdL) != 0) {
                ivHeadUrl = hasSecond ? secondHeadPic : viewModelKeyword;
                tvExperience2Text = hasThird ? thirdExperience : viewModelKeyword;
                tvExperienceText = hasSecond ? secondExperience : viewModelKeyword;
                tvNameText = hasFirst ? firstName : viewModelKeyword;
                ivHead2Url = hasFirst ? firstHeadPic : viewModelKeyword;
                tvRankTitleText = hasFirst ? firstExperience : viewModelKeyword;
                tvName2Text = hasSecond ? secondName : viewModelKeyword;
                ivHead3Url = hasThird ? thirdHeadPic : viewModelKeyword;
                tvName3Text = hasThird ? thirdName : viewModelKeyword;
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The same default tribe head resource is passed for both drawable arguments of each
            // image load.
            ImageViewBindingAdapters.loadImage(this.ivHead, ivHeadUrl, R.mipmap.ic_tribe_default_head, R.mipmap.ic_tribe_default_head, false, false, false, false, 0.0F, (ReplyCommand) null);
            TextViewBindingAdapter.setText(this.tvRankTitle, tvRankTitleText);
            ImageViewBindingAdapters.loadImage(this.ivHead2, ivHead2Url, R.mipmap.ic_tribe_default_head, R.mipmap.ic_tribe_default_head, false, false, false, false, 0.0F, (ReplyCommand) null);
            TextViewBindingAdapter.setText(this.tvName, tvNameText);
            TextViewBindingAdapter.setText(this.tvExperience, tvExperienceText);
            TextViewBindingAdapter.setText(this.tvName2, tvName2Text);
            TextViewBindingAdapter.setText(this.tvExperience2, tvExperience2Text);
            ImageViewBindingAdapters.loadImage(this.ivHead3, ivHead3Url, R.mipmap.ic_tribe_default_head, R.mipmap.ic_tribe_default_head, false, false, false, false, 0.0F, (ReplyCommand) null);
            TextViewBindingAdapter.setText(this.tvName3, tvName3Text);
        }
        // Clicks and the paged list are rebound only when the view model is replaced or all views
        // are invalidated.
        if ((dirtyFlags & 0x9L) != 0) {
            ViewBindingAdapters.clickCommand(this.ivHead, viewModelClickSecond, false);
            PageRecyclerViewBindingAdapters.setPageRecyclerView(this.rvRank, viewModelTribeSearch, viewModelRankList, (LayoutManagers.LayoutManagerFactory) null, false);
            ViewBindingAdapters.clickCommand(this.ivHead2, viewModelClickFirst, false);
            ViewBindingAdapters.clickCommand(this.ivHead3, viewModelClickThird, false);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // The title is set on tvEmpty, along with the visibility worked out from whether that
            // title is empty.
            TextViewBindingAdapter.setText(this.tvEmpty, viewModelTitleGet);
            this.tvEmpty.setVisibility(tvEmptyVisibility);
        }
    }

    public static TribeRankPageBinding bind(View view,
        DataBindingComponent bindingComponent) {
        // Only a root tagged for the tribe rank layout is accepted; any other tag throws.
        if (!"layout/content_tribe_rank_page_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TribeRankPageBinding(bindingComponent, view);
    }

}

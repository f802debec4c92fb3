/*
 * Binds the tribe ranking layout to a TribeRankTabsViewModel. Setting the view model, or a change
 * in any observable it exposes, sets a bit in dirtyFlags and requests a rebind; executeBindings
 * later reads those bits and refreshes only the views they cover. The view model supplies the
 * radio-group tab state and command, the ViewPager pages, item view and current page, and the
 * top-ranked tribe shown in the header texts and image. The header's visibility follows the clan
 * id read from TribeCenter.newInstance(). Each pass re-registers listeners on the observables it
 * reads, so swapping the view model moves the listeners to the new observables.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.TribeCenter;
import com.lanlalin.blockymods.entity.TribeRank;
import com.lanlalin.blockymods.view.fragment.triberank.TribeRankTabsViewModel;
import com.lanlalin.blockymods.view.fragment.triberank.TribeRankViewModel;
import com.lanlalin.common.binding.adapter.ImageViewBindingAdapters;
import com.lanlalin.common.binding.adapter.RadioGroupBindingAdapters;
import com.lanlalin.common.binding.adapter.ViewPagerBindingAdapters;
import com.lanlalin.common.command.ReplyCommand;

import me.tatarka.bindingcollectionadapter.BindingViewPagerAdapter;

public class TribeRankFragmentBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Holds views that have an id but no binding expression. mapBindings places the three radio
     * buttons at slots 8 to 10, after the root and the seven tagged views.
     */
    private static final SparseIntArray sViewsWithIds;
    public final RadioButton rbAll;
    public final RadioButton rbMonth;
    public final RadioButton rbWeek;
    private final RadioGroup radioGroup;
    private final LinearLayout layoutTribeInfo;
    private final TextView textViewExperience;
    private final TextView textViewName;
    private final TextView textViewRank;
    private final ImageView imageViewHead;
    private final ViewPager viewPager;
    private final RelativeLayout rootLayout;
    private TribeRankTabsViewModel viewModel;
    /**
     * Bit set of pending changes: 1 TribeCenter, 2 topRank, 4 selectedTab, 8 clan id, 16 rankType,
     * 32 view model, 64 pages, 128 everything. Every access is inside synchronized(this), because
     * listener callbacks and setViewModel write it while executeBindings reads and clears it.
     */
    private long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.rbWeek, 8);
        sViewsWithIds.put(R.id.rbMonth, 9);
        sViewsWithIds.put(R.id.rbAll, 10);
    }

    public TribeRankFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // 7 is the number of local listener slots, ids 0 to 6, which onFieldChange dispatches.
        super(bindingComponent, root, 7);
        this.dirtyFlags = -1;
        // Walks the view tree into an 11-slot array. Slots 0 to 7 come from the layout's binding
        // tags and slots 8 to 10 come from sViewsWithIds.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clearing each tagged view's tag removes the binding marker. The radio buttons were
        // located by id, so their tags are left untouched.
        this.rootLayout.setTag(null);
        this.radioGroup = (RadioGroup) bindings[1];
        this.radioGroup.setTag(null);
        this.viewPager = (ViewPager) bindings[2];
        this.viewPager.setTag(null);
        this.layoutTribeInfo = (LinearLayout) bindings[3];
        this.layoutTribeInfo.setTag(null);
        this.textViewRank = (TextView) bindings[4];
        this.textViewRank.setTag(null);
        this.imageViewHead = (ImageView) bindings[5];
        this.imageViewHead.setTag(null);
        this.textViewName = (TextView) bindings[6];
        this.textViewName.setTag(null);
        this.textViewExperience = (TextView) bindings[7];
        this.textViewExperience.setTag(null);
        this.rbAll = (RadioButton) bindings[10];
        this.rbMonth = (RadioButton) bindings[9];
        this.rbWeek = (RadioButton) bindings[8];
        setRootTag(root);
        // This call must come last so the first pass sees every view field assigned. It replaces
        // the initial -1 with the all-dirty bit 128.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 128 is enough because every mask tested in executeBindings includes 128,
            // so the next pass rebinds all views.
            this.dirtyFlags = 128;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while any bit is set, that is, until executeBindings has taken and cleared
        // the bits.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 232 belongs to this layout and is routed to setViewModel. Any other id
        // returns false, so the caller knows the variable was not accepted.
        switch (variableId) {
            case 232:
                this.setViewModel((TribeRankTabsViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(TribeRankTabsViewModel viewModel) {
        // Slot 5 listens to the view model object itself, so a field-0 notification from it sets
        // bit 32 just as a new view model does.
        this.updateRegistration(5, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 32 is in every view-model mask, so all view-model-driven views refresh. The
            // clan-id visibility, mask 136, is not redone.
            this.dirtyFlags |= 32;
        }
        this.notifyPropertyChanged(232);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onTribeCenterChanged((TribeCenter) object, fieldId);
            case 1:
                return this.onRankChanged((ObservableField<TribeRank>) object, fieldId);
            case 2:
                return this.onSelectedTabChanged((ObservableField<Integer>) object, fieldId);
            case 3:
                return this.onClanIdChanged((ObservableField<Long>) object, fieldId);
            // Slot 4 is registered in executeBindings against viewModel.rankType, so a rankType
            // change lands here and sets bit 16.
            case 4:
                return this.onCurrentPageChanged((ObservableField<Integer>) object, fieldId);
            case 5:
                return this.onViewModelChanged((TribeRankTabsViewModel) object, fieldId);
            // Slot 6 is registered against viewModel.tabs. Its change sets bit 64, which makes the
            // pager adapter be set again.
            case 6:
                return this.onPagesChanged((ObservableList<TribeRankViewModel>) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onTribeCenterChanged(TribeCenter tribeCenter, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onRankChanged(ObservableField<TribeRank> rank, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 2;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onSelectedTabChanged(ObservableField<Integer> selectedTab, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 4;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onClanIdChanged(ObservableField<Long> clanId, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 8;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onCurrentPageChanged(ObservableField<Integer> currentPage, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 16;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onViewModelChanged(TribeRankTabsViewModel viewModel, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 32;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onPagesChanged(ObservableList<TribeRankViewModel> pages, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 64;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes and clears the bits under the lock, so a change arriving mid-pass sets fresh bits
        // and triggers another pass instead of being lost. Example: topRank.set(...) sets bit 2.
        // With flags 2, both 2 & 246 and 2 & 162 are non-zero, so only the four header views are
        // rewritten.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int viewModelTabsSelected = 0;
        int viewModelRankType = 0;
        ObservableList<TribeRankViewModel> viewModelPages = null;
        me.tatarka.bindingcollectionadapter.ItemViewSelector<TribeRankViewModel> viewModelTabItemView = null;
        ReplyCommand<RadioGroupBindingAdapters.CheckedDataWrapper> viewModelTabCommand = null;
        ReplyCommand<Integer> viewModelTabSelectCommand = null;
        int visibility = 0;
        String name = null;
        TribeRank viewModelTopRankGet;
        String headPic = null;
        String experience = null;
        String rank = null;
        ObservableField<TribeRank> viewModelTopRank = null;
        TribeRankTabsViewModel viewModel = this.viewModel;
        // 246 covers every bit except 1 and 8, so a clan-id-only change skips all the view-model
        // reads below.
        if ((dirtyFlags & 246) != 0) {
            // 162 means everything, the view model or topRank. A null view model, null field or
            // null value leaves name, headPic, experience and rank null, and those nulls are then
            // pushed to the header views.
            if ((dirtyFlags & 162) != 0) {
                if (viewModel != null) {
                    viewModelTopRank = viewModel.topRank;
                }
                // Registration happens before the read, so a later set() on topRank is heard even
                // while its current value is null.
                this.updateRegistration(1, viewModelTopRank);
                if (viewModelTopRank != null) {
                    viewModelTopRankGet = viewModelTopRank.get();
                } else {
                    viewModelTopRankGet = null;
                }
                if (viewModelTopRankGet != null) {
                    name = viewModelTopRankGet.getName();
                    headPic = viewModelTopRankGet.getHeadPic();
                    experience = viewModelTopRankGet.getExperience();
                    rank = viewModelTopRankGet.getRank();
                }
            }
            if ((dirtyFlags & 164) != 0) {
                ObservableField<Integer> viewModelSelectedTab = null;
                if (viewModel != null) {
                    viewModelSelectedTab = viewModel.selectedTab;
                    viewModelTabCommand = viewModel.tabCommand;
                }
                this.updateRegistration(2, viewModelSelectedTab);
                // safeUnbox turns a missing selectedTab into 0, so the tab binding receives 0 when
                // nothing is set.
                viewModelTabsSelected = DynamicUtil.safeUnbox(viewModelSelectedTab != null ? viewModelSelectedTab.get() : null);
            }
            if ((dirtyFlags & 176) != 0) {
                ObservableField<Integer> viewModelRankType1 = null;
                if (viewModel != null) {
                    viewModelRankType1 = viewModel.rankType;
                }
                this.updateRegistration(4, viewModelRankType1);
                // A missing rankType likewise unboxes to 0, which puts the pager on its first
                // page.
                viewModelRankType = DynamicUtil.safeUnbox(viewModelRankType1 != null ? viewModelRankType1.get() : null);
            }
            if ((dirtyFlags & 160) != 0) {
                if (viewModel != null) {
                    viewModelTabSelectCommand = viewModel.tabSelectCommand;
                }
            }
            // 224 means everything, the view model or pages. The item-view selector is read
            // together with the list because setAdapter needs both.
            if ((dirtyFlags & 224) != 0) {
                if (viewModel != null) {
                    viewModelPages = viewModel.tabs;
                    viewModelTabItemView = viewModel.tabItemView;
                }
                this.updateRegistration(6, viewModelPages);
            }
        }
        if ((dirtyFlags & 136) != 0) {
            // The clan id comes from TribeCenter.newInstance() rather than the view model, so only
            // bit 8 or a full invalidate refreshes it. A new view model does not.
            ObservableField<Long> tribeClanId = TribeCenter.newInstance().tribeClanId;
            this.updateRegistration(3, tribeClanId);

            int localDynamicFlag;
            // A null or 0 id counts as no clan. For example, 0 gives flag 1 and GONE, while 42
            // gives flag 0 and VISIBLE.
            if (DynamicUtil.safeUnbox(tribeClanId != null ? tribeClanId.get() : null) == 0) {
                localDynamicFlag = 1;
            } else {
                localDynamicFlag = 0;
            }
            if ((dirtyFlags & 136) != 0) {
                if (localDynamicFlag != 0) {
                    dirtyFlags |= 512;
                } else {
                    dirtyFlags |= 256;
                }
            }
            // Hide the tribe info when the user has no clan.
            visibility = localDynamicFlag != 0 ? View.GONE : View.VISIBLE;

        }
        // The write phase tests the same masks as the read phase, so a view is written only when
        // the values it receives were recomputed in this pass.
        if ((dirtyFlags & 164) != 0) {
            RadioGroupBindingAdapters.onCheckedChangeListener(this.radioGroup, viewModelTabCommand, viewModelTabsSelected);
        }
        if ((dirtyFlags & 224) != 0) {
            // Sets the adapter with the current pages and item view. This runs on a list change,
            // bit 64, as well as on a new view model.
            me.tatarka.bindingcollectionadapter.BindingCollectionAdapters.setAdapter(this.viewPager, me.tatarka.bindingcollectionadapter.BindingCollectionAdapters.toItemViewArg(viewModelTabItemView), viewModelPages,
                    (me.tatarka.bindingcollectionadapter.factories.BindingViewPagerAdapterFactory) null, (BindingViewPagerAdapter.PageTitles) null);
        }
        if ((dirtyFlags & 176) != 0) {
            // Moves the pager to the page numbered by rankType, using 0 when rankType is null.
            ViewPagerBindingAdapters.setCurrentItem(this.viewPager, viewModelRankType, true);
        }
        if ((dirtyFlags & 160) != 0) {
            // tabSelectCommand is the only non-null command handed to the pager's scroll adapter.
            ViewPagerBindingAdapters.onScrollChangeCommand(this.viewPager, null, viewModelTabSelectCommand, null);
        }
        if ((dirtyFlags & 136) != 0) {
            this.layoutTribeInfo.setVisibility(visibility);
        }
        if ((dirtyFlags & 162) != 0) {
            // All four header values come from the one topRank value, so they are written together
            // under mask 162.
            TextViewBindingAdapter.setText(this.textViewRank, rank);
            ImageViewBindingAdapters.loadImage(this.imageViewHead, headPic, R.mipmap.ic_tribe_default_head, R.mipmap.ic_tribe_default_head, false, false, false, false, 0.0f, null);
            TextViewBindingAdapter.setText(this.textViewName, name);
            TextViewBindingAdapter.setText(this.textViewExperience, experience);

        }
    }

    public static TribeRankFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag check confirms the view was inflated from this layout. Any other tag, including
        // null, throws RuntimeException.
        if ("layout/fragment_tribe_rank_0".equals(view.getTag())) {
            return new TribeRankFragmentBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

}

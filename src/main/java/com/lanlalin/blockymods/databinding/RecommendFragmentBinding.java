/*
 * Binds a RecommendViewModel to a swipe-refresh screen with a banner, an announcement row, several
 * horizontal PageRecyclerView and DataRecyclerView lists, and progress and reload indicators. Each
 * observable the screen reads gets a registration slot from 0 to 13 with a matching dirty bit
 * 1<<slot. The view model itself uses slot 7 (bit 128), and invalidateAll sets bit 0x4000. Change
 * callbacks and setViewModel only set bits and request a rebind. executeBindings then takes and
 * clears the bits under the lock, re-reads from the view model only the values whose mask matches,
 * re-registers what it read, and pushes each result to its views.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lanlalin.blockymods.binding.adapter.BannerBindAdapters;
import com.lanlalin.blockymods.view.fragment.recommend.GameListModel;
import com.lanlalin.blockymods.view.fragment.recommend.LatelyPlayListModel;
import com.lanlalin.blockymods.view.fragment.recommend.NoRefreshListLayout;
import com.lanlalin.blockymods.view.fragment.recommend.RecommendDataListLayout;
import com.lanlalin.blockymods.view.fragment.recommend.RecommendGameListModel;
import com.lanlalin.blockymods.view.fragment.recommend.RecommendListModel;
import com.lanlalin.blockymods.view.fragment.recommend.RecommendViewModel;
import com.lanlalin.common.binding.adapter.DataRecyclerViewBindingAdapters;
import com.lanlalin.common.binding.adapter.PageRecyclerViewBindingAdapters;
import com.lanlalin.common.binding.adapter.SwipeRefreshLayoutBindingAdapters;
import com.lanlalin.common.binding.adapter.TextViewBindingAdapters;
import com.lanlalin.common.binding.adapter.ViewBindingAdapters;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.widget.rv.datarv.DataRecyclerView;
import com.lanlalin.common.widget.rv.pagerv.PageRecyclerView;
import com.lanlalin.greendao.entity.BannerEntity;
import com.youth.banner.Banner;

import me.tatarka.bindingcollectionadapter.LayoutManagers;

public class RecommendFragmentBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bits 0 to 13 follow the observable slots and bit 0x4000 forces a full rebind. Every read and
     * write happens inside synchronized(this).
     */
    private long mDirtyFlags;
    private RecommendViewModel viewModel;
    private final SwipeRefreshLayout recommend;
    private final LinearLayout titleAnnouncement;
    private final PageRecyclerView appreciationList;
    private final ProgressBar appreciationTitleProgress;
    private final PageRecyclerView onlineTimeList;
    private final ProgressBar appreciationTitleReload;
    private final PageRecyclerView recommendGameList;
    private final TextView latelyPlayTitle;
    private final DataRecyclerView latelyPlayList;
    private final TextView announcementContent;
    private final Banner banner;
    private final LinearLayout ugcTitle;
    private final ProgressBar bottomProgress;
    private final DataRecyclerView ugcList;
    private final ProgressBar populationTitleProgress;
    private final PageRecyclerView recommendList;
    private final ProgressBar populationTitleReload;

    public static RecommendFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        // A mismatched or null tag throws a RuntimeException instead of returning a binding.
        if ("layout/fragment_recommend_0".equals(view.getTag())) {
            return new RecommendFragmentBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public RecommendFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // 14 is the number of observable slots used with updateRegistration. The 17 passed to
        // mapBindings is the number of views pulled out of the layout.
        super(bindingComponent, root, 14);
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.recommend = (SwipeRefreshLayout) bindings[0];
        this.recommend.setTag(null);
        this.titleAnnouncement = (LinearLayout) bindings[1];
        this.titleAnnouncement.setTag(null);
        // The array index is each view's position in the layout's binding order, not field order.
        // For example, appreciationList is at index 10 while titleAnnouncement is at index 1.
        this.appreciationList = (PageRecyclerView) bindings[10];
        this.appreciationList.setTag(null);
        this.appreciationTitleProgress = (ProgressBar) bindings[11];
        this.appreciationTitleProgress.setTag(null);
        this.onlineTimeList = (PageRecyclerView) bindings[12];
        this.onlineTimeList.setTag(null);
        this.appreciationTitleReload = (ProgressBar) bindings[13];
        this.appreciationTitleReload.setTag(null);
        this.recommendGameList = (PageRecyclerView) bindings[14];
        this.recommendGameList.setTag(null);
        this.latelyPlayTitle = (TextView) bindings[15];
        this.latelyPlayTitle.setTag(null);
        this.latelyPlayList = (DataRecyclerView) bindings[16];
        this.latelyPlayList.setTag(null);
        this.announcementContent = (TextView) bindings[2];
        this.announcementContent.setTag(null);
        this.banner = (Banner) bindings[3];
        this.banner.setTag(null);
        this.ugcTitle = (LinearLayout) bindings[4];
        this.ugcTitle.setTag(null);
        this.bottomProgress = (ProgressBar) bindings[5];
        this.bottomProgress.setTag(null);
        this.ugcList = (DataRecyclerView) bindings[6];
        this.ugcList.setTag(null);
        this.populationTitleProgress = (ProgressBar) bindings[7];
        this.populationTitleProgress.setTag(null);
        this.recommendList = (PageRecyclerView) bindings[8];
        this.recommendList.setTag(null);
        this.populationTitleReload = (ProgressBar) bindings[9];
        this.populationTitleReload.setTag(null);
        setRootTag(root);
        // invalidateAll overwrites the -1 with 0x4000 alone. Every mask tested in executeBindings
        // includes 0x4000, so the first pass still updates every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 16384;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Only this one variable id is accepted. Any other id returns false so the caller can
            // tell the layout has no such variable.
            case 178:
                setViewModel((RecommendViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    public void setViewModel(RecommendViewModel viewModel) {
        // Slot 7 links the view model's own notifications to bit 128. That bit is in every mask
        // below except the 0x4000-only check, so a new view model refreshes every value derived
        // from it.
        updateRegistration(7, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        notifyPropertyChanged(178);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number given to updateRegistration in executeBindings decides which handler
        // runs here and therefore which dirty bit is set.
        switch (localFieldId) {
            case 0:
                return onChangeRefreshing((ObservableField) object, fieldId);
            case 1:
                return onChangeTitle((ObservableField) object, fieldId);
            case 2:
                return onChangeLatelyPlayVisible((ObservableField) object, fieldId);
            case 3:
                return onChangeAnnouncementVisible((ObservableField) object, fieldId);
            case 4:
                return onChangePopulationReloadVisible((ObservableField) object, fieldId);
            case 5:
                return onChangeBannerTitles((ObservableList) object, fieldId);
            case 6:
                return onChangeBannerImages((ObservableList) object, fieldId);
            case 7:
                return onChangeViewModel((RecommendViewModel) object, fieldId);
            case 8:
                return onChangeAppreciationProgressVisible((ObservableField) object, fieldId);
            case 9:
                return onChangePopulationProgressVisible((ObservableField) object, fieldId);
            case 10:
                return onChangeUgcVisible((ObservableField) object, fieldId);
            case 11:
                return onChangeBottomProgressVisible((ObservableField) object, fieldId);
            case 12:
                return onChangeBanners((ObservableList) object, fieldId);
            case 13:
                return onChangeAppreciationReloadVisible((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Each handler below follows the same rule: field id 0 sets its slot's bit and returns true,
     * and any other field id returns false with no flag change. Slot 0 here sets bit 1.
     */
    private boolean onChangeRefreshing(ObservableField<Boolean> observableField, int fieldId) {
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

    /**
     * Slot 1 maps to bit 2, which is part of mask 0x4082 and leads to announcementContent's text
     * being set again.
     */
    private boolean onChangeTitle(ObservableField<String> observableField, int fieldId) {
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

    /**
     * Slot 2 maps to bit 4. Through mask 0x4084 it controls the visibility of the lately-play
     * title and list.
     */
    private boolean onChangeLatelyPlayVisible(ObservableField<Boolean> observableField, int fieldId) {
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

    private boolean onChangeAnnouncementVisible(ObservableField<Boolean> observableField, int fieldId) {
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

    private boolean onChangePopulationReloadVisible(ObservableField<Boolean> observableField, int fieldId) {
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
     * Slot 5 maps to bit 32. Together with slot 6 (bit 64) it falls under mask 0x40e0, so a change
     * to either banner list rebinds both.
     */
    private boolean onChangeBannerTitles(ObservableList<String> observableList, int fieldId) {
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

    private boolean onChangeBannerImages(ObservableList<String> observableList, int fieldId) {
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
     * A change notified by the view model itself sets the same bit 128 as setViewModel, so every
     * derived value is re-read.
     */
    private boolean onChangeViewModel(RecommendViewModel viewModel, int fieldId) {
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

    private boolean onChangeAppreciationProgressVisible(ObservableField<Boolean> observableField, int fieldId) {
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

    private boolean onChangePopulationProgressVisible(ObservableField<Boolean> observableField, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 512;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeUgcVisible(ObservableField<Boolean> observableField, int fieldId) {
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

    private boolean onChangeBottomProgressVisible(ObservableField<Boolean> observableField, int fieldId) {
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
     * Slot 12 maps to bit 4096, and mask 0x5080 rebinds the banner click listener.
     */
    private boolean onChangeBanners(ObservableList<BannerEntity> observableList, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 4096;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Slot 13 maps to bit 8192, and mask 0x6080 drives appreciationTitleReload's visibility.
     */
    private boolean onChangeAppreciationReloadVisible(ObservableField<Boolean> observableField, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 8192;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Clearing under the lock lets changes that arrive during this pass set new bits for
            // the next rebind instead of being lost.
            this.mDirtyFlags = 0;
        }
        GameListModel onlineTimeListModel = null;
        RecommendDataListLayout dataListLayout = null;
        ObservableField<Boolean> refreshingField = null;
        boolean refreshing = false;
        RecommendListModel recommendGameListModel = null;
        RecommendGameListModel ugcListModel = null;
        int latelyPlayVisibility = 0;
        ReplyCommand announcementCommand = null;
        String announcementText = null;
        ObservableList<String> bannerTitles = null;
        LatelyPlayListModel latelyPlayListModel = null;
        ReplyCommand refreshCommand = null;
        ObservableList<String> bannerImages = null;
        RecommendViewModel viewModel = this.viewModel;
        RecommendListModel appreciationListModel = null;
        NoRefreshListLayout listLayout = null;
        ObservableList<BannerEntity> bannerEntities = null;
        RecommendListModel recommendListModel = null;
        int ugcVisibility;
        int populationReloadVisibility;
        int appreciationProgressVisibility;
        int announcementVisibility;
        int populationProgressVisibility;
        int appreciationReloadVisibility;
        int bottomProgressVisibility;
        // 0x7fff covers all fourteen slot bits plus 0x4000. When none of them is set, the else
        // branch nulls and zeroes every local, and no setter below runs because each later mask
        // lies within 0x7fff.
        if ((dirtyFlags & 0x7fffL) != 0) {
            // 0x4080 is full rebind or view model bit. The list models, list layouts and commands
            // read here are plain fields that are never registered, so only these two bits cause
            // them to be read again.
            if ((dirtyFlags & 0x4080L) != 0 && viewModel != null) {
                // The view model fields feed locals whose names differ from theirs, and each local
                // is later passed to the view of the same name. For example, ugcList becomes
                // onlineTimeListModel and is bound to onlineTimeList.
                onlineTimeListModel = viewModel.ugcList;
                dataListLayout = viewModel.updateContent;
                recommendGameListModel = viewModel.onlineTimeList;
                ugcListModel = viewModel.recommendList;
                announcementCommand = viewModel.announcementCommand;
                latelyPlayListModel = viewModel.latelyFriendList;
                refreshCommand = viewModel.refreshCommand;
                appreciationListModel = viewModel.appreciationList;
                listLayout = viewModel.friendViewModel;
                recommendListModel = viewModel.populationList;
            }
            if ((dirtyFlags & 0x4081L) != 0) {
                if (viewModel != null) {
                    // typeTabVisible supplies the refreshing state of the SwipeRefreshLayout.
                    refreshingField = viewModel.typeTabVisible;
                }
                // This re-registers slot 0 on every qualifying pass. When the field is null the
                // call drops the earlier listener instead of keeping it attached to an old view
                // model.
                updateRegistration(0, refreshingField);
                // safeUnbox turns a null Boolean, or a missing field, into false, so the refresh
                // spinner defaults to off.
                refreshing = DynamicUtil.safeUnbox(refreshingField != null ? refreshingField.get() : null);
            }
            if ((dirtyFlags & 0x4082L) != 0) {
                ObservableField<String> announcementField;
                if (viewModel != null) {
                    announcementField = viewModel.announcementContent;
                } else {
                    announcementField = null;
                }
                updateRegistration(1, announcementField);
                if (announcementField != null) {
                    // The text stays null when there is no view model or no field, and setText
                    // below receives that null.
                    announcementText = announcementField.get();
                }
            }
            if ((dirtyFlags & 0x4084L) != 0) {
                ObservableField<Boolean> visibleField;
                if (viewModel != null) {
                    visibleField = viewModel.loadingVisible;
                } else {
                    visibleField = null;
                }
                updateRegistration(2, visibleField);
                // A null or false loadingVisible gives 8 (View.GONE) and true gives 0
                // (View.VISIBLE). For example, loadingVisible set to true sets bit 4, mask 0x4084
                // matches, and both latelyPlayTitle and latelyPlayList become visible.
                boolean visible = DynamicUtil.safeUnbox(visibleField != null ? visibleField.get() : null);
                if ((dirtyFlags & 0x4084L) != 0) {
                    if (visible) {
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x80000L;
                    }
                }
                latelyPlayVisibility = visible ? 0 : 8;
            }
            if ((dirtyFlags & 0x4088L) != 0) {
                ObservableField<Boolean> visibleField;
                if (viewModel != null) {
                    visibleField = viewModel.announcementVisible;
                } else {
                    visibleField = null;
                }
                updateRegistration(3, visibleField);
                boolean visible = DynamicUtil.safeUnbox(visibleField != null ? visibleField.get() : null);
                if ((dirtyFlags & 0x4088L) != 0) {
                    if (visible) {
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x20000L;
                    }
                }
                announcementVisibility = visible ? 0 : 8;
            } else {
                // The default of 0 is never applied while this mask is clear, because the setter
                // below checks the same mask.
                announcementVisibility = 0;
            }
            if ((dirtyFlags & 0x4090L) != 0) {
                ObservableField<Boolean> visibleField;
                if (viewModel != null) {
                    visibleField = viewModel.appreciationVisible;
                } else {
                    visibleField = null;
                }
                updateRegistration(4, visibleField);
                boolean visible = DynamicUtil.safeUnbox(visibleField != null ? visibleField.get() : null);
                if ((dirtyFlags & 0x4090L) != 0) {
                    if (visible) {
                        dirtyFlags |= 0x1000000L;
                    } else {
                        dirtyFlags |= 0x800000L;
                    }
                }
                // appreciationVisible in slot 4 drives populationTitleReload through mask 0x4090.
                populationReloadVisibility = visible ? 0 : 8;
            } else {
                populationReloadVisibility = 0;
            }
            // Both banner lists are re-read and re-registered together, since they go to one call
            // below.
            if ((dirtyFlags & 0x40e0L) != 0) {
                if (viewModel != null) {
                    bannerTitles = viewModel.bannerTitles;
                    bannerImages = viewModel.bannerImages;
                } else {
                    bannerImages = null;
                    bannerTitles = null;
                }
                updateRegistration(5, bannerTitles);
                updateRegistration(6, bannerImages);
            }
            if ((dirtyFlags & 0x4180L) != 0) {
                ObservableField<Boolean> visibleField;
                if (viewModel != null) {
                    visibleField = viewModel.latelyVisible;
                } else {
                    visibleField = null;
                }
                updateRegistration(8, visibleField);
                // latelyVisible in slot 8 (bit 256) drives appreciationTitleProgress through mask
                // 0x4180.
                boolean visible = DynamicUtil.safeUnbox(visibleField != null ? visibleField.get() : null);
                if ((dirtyFlags & 0x4180L) != 0) {
                    if (visible) {
                        dirtyFlags |= 0x400000L;
                    } else {
                        dirtyFlags |= 0x200000L;
                    }
                }
                appreciationProgressVisibility = visible ? 0 : 8;
            } else {
                appreciationProgressVisibility = 0;
            }
            if ((dirtyFlags & 0x4280L) != 0) {
                ObservableField<Boolean> visibleField;
                if (viewModel != null) {
                    visibleField = viewModel.populationVisible;
                } else {
                    visibleField = null;
                }
                updateRegistration(9, visibleField);
                // populationVisible in slot 9 (bit 512) drives populationTitleProgress through
                // mask 0x4280.
                boolean visible = DynamicUtil.safeUnbox(visibleField != null ? visibleField.get() : null);
                if ((dirtyFlags & 0x4280L) != 0) {
                    if (visible) {
                        dirtyFlags |= 0x10000000L;
                    } else {
                        dirtyFlags |= 0x8000000L;
                    }
                }
                populationProgressVisibility = visible ? 0 : 8;
            } else {
                populationProgressVisibility = 0;
            }
            if ((dirtyFlags & 0x4480L) != 0) {
                ObservableField<Boolean> visibleField;
                if (viewModel != null) {
                    visibleField = viewModel.recommendVisible;
                } else {
                    visibleField = null;
                }
                updateRegistration(10, visibleField);
                // recommendVisible in slot 10 (bit 1024) gives one visibility shared by ugcTitle
                // and ugcList.
                boolean visible = DynamicUtil.safeUnbox(visibleField != null ? visibleField.get() : null);
                if ((dirtyFlags & 0x4480L) != 0) {
                    if (visible) {
                        dirtyFlags |= 0x40000000L;
                    } else {
                        dirtyFlags |= 0x20000000L;
                    }
                }
                ugcVisibility = visible ? 0 : 8;
            } else {
                ugcVisibility = 0;
            }
            if ((dirtyFlags & 0x4880L) != 0) {
                ObservableField<Boolean> visibleField;
                if (viewModel != null) {
                    visibleField = viewModel.noRecommendData;
                } else {
                    visibleField = null;
                }
                updateRegistration(11, visibleField);
                // noRecommendData in slot 11 (bit 2048) drives bottomProgress. True shows it (0)
                // and false or null hides it (8).
                boolean visible = DynamicUtil.safeUnbox(visibleField != null ? visibleField.get() : null);
                if ((dirtyFlags & 0x4880L) != 0) {
                    if (visible) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }
                bottomProgressVisibility = visible ? 0 : 8;
            } else {
                bottomProgressVisibility = 0;
            }
            if ((dirtyFlags & 0x5080L) != 0) {
                if (viewModel != null) {
                    bannerEntities = viewModel.banners;
                } else {
                    bannerEntities = null;
                }
                // The banner entity list is registered in slot 12, so adding or replacing entries
                // rebinds the click listener.
                updateRegistration(12, bannerEntities);
            }
            if ((dirtyFlags & 0x6080L) != 0) {
                ObservableField<Boolean> visibleField;
                if (viewModel != null) {
                    visibleField = viewModel.onlineTimeVisible;
                } else {
                    visibleField = null;
                }
                updateRegistration(13, visibleField);
                // onlineTimeVisible in slot 13 (bit 8192) drives appreciationTitleReload through
                // mask 0x6080.
                boolean visible = DynamicUtil.safeUnbox(visibleField != null ? visibleField.get() : null);
                if ((dirtyFlags & 0x6080L) != 0) {
                    if (visible) {
                        dirtyFlags |= 0x4000000L;
                    } else {
                        dirtyFlags |= 0x2000000L;
                    }
                }
                appreciationReloadVisibility = visible ? 0 : 8;
            } else {
                appreciationReloadVisibility = 0;
            }
        } else {
            // This path runs only when none of the bits in 0x7fff is set. None of the locals reset
            // here reaches a view, since every setter's mask is then clear.
            ugcVisibility = 0;
            listLayout = null;
            appreciationListModel = null;
            appreciationReloadVisibility = 0;
            bannerImages = null;
            populationReloadVisibility = 0;
            appreciationProgressVisibility = 0;
            refreshCommand = null;
            latelyPlayListModel = null;
            bannerTitles = null;
            announcementText = null;
            announcementCommand = null;
            latelyPlayVisibility = 0;
            ugcListModel = null;
            announcementVisibility = 0;
            recommendGameListModel = null;
            dataListLayout = null;
            onlineTimeListModel = null;
            refreshing = false;
            populationProgressVisibility = 0;
            recommendListModel = null;
            bottomProgressVisibility = 0;
        }
        // Lists, layouts and commands are pushed only on a full rebind or a view model change, not
        // when a single observable flag changes. The three PageRecyclerViews and recommendList
        // share listLayout, and both DataRecyclerViews share dataListLayout.
        // LayoutManagers.linear(0, false) gives each list a horizontal linear layout that is not
        // reversed.
        if ((dirtyFlags & 0x4080L) != 0) {
            SwipeRefreshLayoutBindingAdapters.onRefreshCommand(this.recommend, refreshCommand);
            ViewBindingAdapters.clickCommand(this.titleAnnouncement, announcementCommand, false);
            PageRecyclerViewBindingAdapters.setPageRecyclerView(this.appreciationList, listLayout, appreciationListModel,
                    LayoutManagers.linear(0, false), true);
            PageRecyclerViewBindingAdapters.setPageRecyclerView(this.onlineTimeList, listLayout, onlineTimeListModel,
                    LayoutManagers.linear(0, false), true);
            PageRecyclerViewBindingAdapters.setPageRecyclerView(this.recommendGameList, listLayout, recommendGameListModel,
                    LayoutManagers.linear(0, false), true);
            // The DataRecyclerView adapter also receives a null ReplyCommand, false and 0, which
            // are the same for both DataRecyclerViews.
            DataRecyclerViewBindingAdapters.setDataRecyclerView(this.latelyPlayList, dataListLayout, latelyPlayListModel,
                    LayoutManagers.linear(0, false), true, (ReplyCommand) null, false, 0);
            DataRecyclerViewBindingAdapters.setDataRecyclerView(this.ugcList, dataListLayout, ugcListModel,
                    LayoutManagers.linear(0, false), true, (ReplyCommand) null, false, 0);
            PageRecyclerViewBindingAdapters.setPageRecyclerView(this.recommendList, listLayout, recommendListModel,
                    LayoutManagers.linear(0, false), true);
        }
        if ((dirtyFlags & 0x4081L) != 0) {
            // Only the refreshing flag or the view model bit updates the spinner. A refreshCommand
            // change alone does not touch it.
            SwipeRefreshLayoutBindingAdapters.setRefreshing(this.recommend, refreshing);
        }
        if ((dirtyFlags & 0x4088L) != 0) {
            this.titleAnnouncement.setVisibility(announcementVisibility);
        }
        if ((dirtyFlags & 0x4180L) != 0) {
            this.appreciationTitleProgress.setVisibility(appreciationProgressVisibility);
        }
        if ((dirtyFlags & 0x6080L) != 0) {
            this.appreciationTitleReload.setVisibility(appreciationReloadVisibility);
        }
        // The title and the list get the same value, so they always show or hide together.
        if ((dirtyFlags & 0x4084L) != 0) {
            this.latelyPlayTitle.setVisibility(latelyPlayVisibility);
            this.latelyPlayList.setVisibility(latelyPlayVisibility);
        }
        if ((dirtyFlags & 0x4082L) != 0) {
            TextViewBindingAdapter.setText(this.announcementContent, announcementText);
        }
        // These style calls run only when bit 0x4000 is set. setViewModel sets only bit 128, so
        // replacing the view model does not re-apply the announcement selection or the banner
        // style.
        if ((dirtyFlags & 0x4000L) != 0) {
            TextViewBindingAdapters.onSelect(this.announcementContent, true);
            BannerBindAdapters.bindStyle(this.banner, 5, 0);
        }
        if ((dirtyFlags & 0x5080L) != 0) {
            // Runs on view model replacement, banner list changes, or full rebind, and receives
            // null when there is no view model.
            BannerBindAdapters.bindClickListener(this.banner, bannerEntities);
        }
        if ((dirtyFlags & 0x40e0L) != 0) {
            // Titles and images are passed together so the banner gets both lists from the same
            // pass, even when only one of them changed.
            BannerBindAdapters.bindImagesAndTitles(this.banner, bannerTitles, bannerImages);
        }
        if ((dirtyFlags & 0x4480L) != 0) {
            // Both views follow recommendVisible through slot 10.
            this.ugcTitle.setVisibility(ugcVisibility);
            this.ugcList.setVisibility(ugcVisibility);
        }
        if ((dirtyFlags & 0x4880L) != 0) {
            // Mask 0x4880 ties this to noRecommendData in slot 11.
            this.bottomProgress.setVisibility(bottomProgressVisibility);
        }
        if ((dirtyFlags & 0x4280L) != 0) {
            // Mask 0x4280 ties this to populationVisible in slot 9.
            this.populationTitleProgress.setVisibility(populationProgressVisibility);
        }
        if ((dirtyFlags & 0x4090L) != 0) {
            // Mask 0x4090 ties this to appreciationVisible in slot 4.
            this.populationTitleReload.setVisibility(populationReloadVisibility);
        }
    }
}

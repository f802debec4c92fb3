/*
 * Connects a game-detail view model to a fixed tree of views: a banner carousel, title, favorite
 * marker, praise checkbox and count, a tab radio group, a download entry and a progress bar.
 * Fourteen observable slots are watched, and each change sets one bit in dirtyFlags and requests a
 * rebind. executeBindings later takes those bits, re-reads only the affected view-model fields and
 * pushes the results into the views. Bit 0x4 (the view model itself) and bit 0x4000 (full rebind)
 * sit in every section mask, so replacing the model or calling invalidateAll refreshes everything.
 * Until setViewModel runs, every section binds from a null model: texts are null, counts are zero,
 * and the favorite marker and page-type label are hidden.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DynamicUtil;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.binding.adapter.BannerBindAdapters;
import com.lanlalin.blockymods.utils.DressUtils;
import com.lanlalin.blockymods.view.fragment.gamedetail.GameDetailViewModel;
import com.lanlalin.common.binding.adapter.RadioGroupBindingAdapters;
import com.lanlalin.common.binding.adapter.ViewBindingAdapters;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.greendao.entity.BannerEntity;
import com.lanlalin.greendao.entity.Game;

import java.util.List;

public class GameDetailFragmentBinding extends android.databinding.ViewDataBinding {
    /**
     * No included layouts are bound, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Views that have ids but no expressions get binding slots 18 to 23, after slots 0 to 17,
        // which hold views that do carry expressions. mapBindings uses this table to place them in
        // the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivLeaf, 18);
        sViewsWithIds.put(R.id.tab_introduction, 19);
        sViewsWithIds.put(R.id.tab_shop, 20);
        sViewsWithIds.put(R.id.tab_rank, 21);
        sViewsWithIds.put(R.id.flGameDetail, 22);
        sViewsWithIds.put(R.id.llBottom, 23);
    }

    // views
    public final com.youth.banner.Banner bannerView;
    public final android.widget.FrameLayout flGameDetail;
    /**
     * Views at slots 2 and 4 to 17 are kept private and are written only by executeBindings.
     */
    private final android.widget.Button mboundView10;
    private final android.widget.LinearLayout mboundView11;
    private final android.widget.TextView mboundView12;
    private final android.widget.ImageView mboundView13;
    private final android.widget.TextView mboundView14;
    private final android.widget.RelativeLayout mboundView15;
    private final android.widget.ProgressBar mboundView16;
    private final android.widget.TextView mboundView17;
    public final android.widget.ImageView ivLeaf;
    public final android.widget.LinearLayout llBottom;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView4;
    private final android.widget.LinearLayout mboundView5;
    private final android.widget.CheckBox mboundView6;
    private final android.widget.TextView mboundView7;
    private final android.widget.RadioGroup mboundView8;
    private final android.widget.ImageView mboundView9;
    /**
     * Root of the layout, slot 0 in the bindings array.
     */
    public final com.lanlalin.blockymods.view.widget.GameDetailRelativeLayout rlHostGameDetail;
    public final com.lanlalin.blockymods.view.widget.CenterRadioButton tabIntroduction;
    public final com.lanlalin.blockymods.view.widget.CenterRadioButton tabRank;
    public final com.lanlalin.blockymods.view.widget.CenterRadioButton tabShop;
    public final android.widget.TextView tvGameTitle;
    // variables
    private com.lanlalin.blockymods.view.fragment.gamedetail.GameDetailViewModel mViewModel;
    // 0x4000 forces a full rebind; bits 0-13 follow the registration ids used in onFieldChange
    private long dirtyFlags = -1L;

    /**
     * Builds the binding around an already inflated root; bind checks the root's layout tag before
     * calling this.
     */
    public GameDetailFragmentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Reserves 14 observable slots, one for each registration id 0 to 13 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 14);
        // Walks the view tree once and returns 24 entries indexed by slot. Each cast below relies
        // on the layout putting the matching view type at that index; a mismatch throws
        // ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds);
        this.bannerView = (com.youth.banner.Banner) bindings[1];
        // Each bound view's tag is reset to null once the view has been taken from the bindings
        // array. Views listed in sViewsWithIds are found by id and keep their tags.
        this.bannerView.setTag(null);
        this.flGameDetail = (android.widget.FrameLayout) bindings[22];
        this.ivLeaf = (android.widget.ImageView) bindings[18];
        this.llBottom = (android.widget.LinearLayout) bindings[23];
        this.mboundView10 = (android.widget.Button) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.ImageView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.RelativeLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.ProgressBar) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.CheckBox) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.RadioGroup) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.ImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.rlHostGameDetail = (com.lanlalin.blockymods.view.widget.GameDetailRelativeLayout) bindings[0];
        this.rlHostGameDetail.setTag(null);
        this.tabIntroduction = (com.lanlalin.blockymods.view.widget.CenterRadioButton) bindings[19];
        this.tabRank = (com.lanlalin.blockymods.view.widget.CenterRadioButton) bindings[21];
        this.tabShop = (com.lanlalin.blockymods.view.widget.CenterRadioButton) bindings[20];
        this.tvGameTitle = (android.widget.TextView) bindings[3];
        this.tvGameTitle.setTag(null);
        // Stores this binding on the root view so it can be retrieved from that view later.
        setRootTag(root);
        // dirtyFlags starts at -1 but is replaced here by the full-rebind bit alone, so the first
        // executeBindings fills every view.
        invalidateAll();
    }

    /**
     * Replaces any pending bits with 0x4000 alone; every section mask includes 0x4000, so the next
     * pass recomputes and re-applies all views. The write holds the same lock the onFieldChange
     * handlers use when they set their bits.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit, including the full-rebind bit, is still waiting for
     * executeBindings, which resets the field to 0.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 106 belongs to this layout. Any other id leaves state untouched and returns
     * false, so the caller can tell the variable is not used here. A value of the wrong type
     * throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 106:
                setViewModel((com.lanlalin.blockymods.view.fragment.gamedetail.GameDetailViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }
    /**
     * Swaps the view model and sets bit 0x4, which every section mask contains. The next pass
     * re-reads each field from the new model and moves registrations 0, 1 and 3 to 13 onto its
     * observables. Passing null makes every section bind its default.
     */
    public void setViewModel(com.lanlalin.blockymods.view.fragment.gamedetail.GameDetailViewModel ViewModel) {
        // Registration 2 routes change notifications from the view model object itself to
        // onChangeViewModel, where only fieldId 0 sets bit 0x4.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        // Tells observers of this binding that variable 106 changed, then schedules the rebind.
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    /**
     * Routes a change from registration slot localFieldId to that slot's handler. The slot numbers
     * must stay equal to the first argument of the matching updateRegistration calls in
     * executeBindings and setViewModel. An unknown slot returns false, so no rebind is requested.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelTabChecked((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1:
                return onChangeViewModelIsFavorite((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2:
                return onChangeViewModel((com.lanlalin.blockymods.view.fragment.gamedetail.GameDetailViewModel) object, fieldId);
            case 3:
                return onChangeViewModelIsDownloadProgress((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 4:
                return onChangeViewModelMBanners((android.databinding.ObservableList<com.lanlalin.greendao.entity.BannerEntity>) object, fieldId);
            case 5:
                return onChangeViewModelIsDownloadProgressTip((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6:
                return onChangeViewModelMGameImages((android.databinding.ObservableList<java.lang.String>) object, fieldId);
            case 7:
                return onChangeViewModelMGameName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8:
                return onChangeViewModelMGame((android.databinding.ObservableField<com.lanlalin.greendao.entity.Game>) object, fieldId);
            case 9:
                return onChangeViewModelMGameIcon((android.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 10:
                return onChangeViewModelMGameTypes((android.databinding.ObservableList<java.lang.String>) object, fieldId);
            case 11:
                return onChangeViewModelOnDownloadLayout((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 12:
                return onChangeViewModelPageType((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 13:
                return onChangeViewModelEnable((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler reacts only to fieldId 0, the id an ObservableField reports when its value is
     * replaced. It sets its own dirty bit (0x1 here, for the selected tab) and returns true so a
     * rebind is scheduled; other field ids are ignored.
     */
    private boolean onChangeViewModelTabChecked(android.databinding.ObservableField<java.lang.Integer> ViewModelTabChecked, int fieldId) {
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
    /**
     * Sets 0x2, which only the favorite section tests, through mask 0x4006.
     */
    private boolean onChangeViewModelIsFavorite(android.databinding.ObservableField<java.lang.Boolean> ViewModelIsFavorite, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModel(com.lanlalin.blockymods.view.fragment.gamedetail.GameDetailViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelIsDownloadProgress(android.databinding.ObservableField<java.lang.Integer> ViewModelIsDownloadProgress, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Banner list changes arrive with fieldId 0 and set 0x10, which only the click-listener
     * section tests, through mask 0x4014.
     */
    private boolean onChangeViewModelMBanners(android.databinding.ObservableList<com.lanlalin.greendao.entity.BannerEntity> ViewModelMBanners, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelIsDownloadProgressTip(android.databinding.ObservableField<java.lang.String> ViewModelIsDownloadProgressTip, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelMGameImages(android.databinding.ObservableList<java.lang.String> ViewModelMGameImages, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelMGameName(android.databinding.ObservableField<java.lang.String> ViewModelMGameName, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * A new Game value sets 0x100, which refreshes title, type text, praise state and count
     * together. Changing fields inside the current Game without calling set on the ObservableField
     * does not reach this handler.
     */
    private boolean onChangeViewModelMGame(android.databinding.ObservableField<com.lanlalin.greendao.entity.Game> ViewModelMGame, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelMGameIcon(android.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelMGameIcon, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelMGameTypes(android.databinding.ObservableList<java.lang.String> ViewModelMGameTypes, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x400L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelOnDownloadLayout(android.databinding.ObservableField<java.lang.Boolean> ViewModelOnDownloadLayout, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x800L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelPageType(android.databinding.ObservableField<java.lang.Integer> ViewModelPageType, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1000L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelEnable(android.databinding.ObservableField<java.lang.Boolean> ViewModelEnable, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2000L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Runs in two phases. The first computes values only for sections whose mask hits the captured
     * bits; the second applies them to views under the same masks, so defaults given to skipped
     * sections never reach a view. Example: after downloadProgress changes, only 0x8 is set; 0x8 &
     * 0x400c is non-zero, so only the progress bar is updated and every other guard fails.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a change arriving during this pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String viewModelIsDownloadProgressTipGet = null;
        GameDetailViewModel viewModel = mViewModel;
        String viewModelMGameGameTitle = null;
        ReplyCommand viewModelEnterGameCommand = null;
        ReplyCommand viewModelShareCommand = null;
        ObservableList<String> viewModelMGameImages = null;
        ReplyCommand viewModelPraiseCommand = null;
        boolean viewModelMGameAppreciate = false;
        ObservableList<String> viewModelMGameTypes = null;
        String viewModelMGameNameGet;
        int downloadEntryVisibility;
        ObservableList<BannerEntity> viewModelMBanners;
        String pageTypeText;
        int downloadProgressLayoutVisibility;
        String praiseNumberText;
        int downloadProgressValue;
        String gameTypesText;
        int tabCheckedValue;
        ReplyCommand<RadioGroupBindingAdapters.CheckedDataWrapper> viewModelOnTabChange;
        ReplyCommand viewModelDownloadCommand;
        int pageTypeVisibility;
        boolean enableValue;
        int isFavoriteVisibility;
        Drawable viewModelMGameIconGet;
        int bannerStyle;

        // 0x7fff covers bits 0 to 14: every registration plus the full-rebind bit.
        if ((dirtyFlags & 0x7fffL) != 0) {
            // 0x4005 is full rebind, view model and selected tab together. The selected value and
            // the onTabChecked command are read together because both feed the single adapter call
            // on the radio group.
            if ((dirtyFlags & 0x4005L) != 0) {
                ObservableField<Integer> viewModelTabChecked;
                if (viewModel != null) {
                    // read viewModel.tabChecked
                    viewModelTabChecked = viewModel.checkedTab;
                    // read viewModel.onTabChange
                    viewModelOnTabChange = viewModel.onTabChecked;
                } else {
                    viewModelTabChecked = null;
                    viewModelOnTabChange = null;
                }
                updateRegistration(0, viewModelTabChecked);
                // safeUnbox turns a null field or null value into 0, so with no model the group is
                // given value 0.
                tabCheckedValue = DynamicUtil.safeUnbox(viewModelTabChecked != null ? viewModelTabChecked.get() : null);
            } else {
                tabCheckedValue = 0;
                viewModelOnTabChange = null;
            }
            // Re-registers slot 1 on the current model's field on every pass through here, so
            // swapping models moves the listener as well.
            if ((dirtyFlags & 0x4006L) != 0) {
                ObservableField<Boolean> viewModelIsFavorite;
                if (viewModel != null) {
                    // read viewModel.isFavorite
                    viewModelIsFavorite = viewModel.gameStatusText;
                } else {
                    viewModelIsFavorite = null;
                }
                updateRegistration(1, viewModelIsFavorite);
                boolean viewModelIsFavoriteGet = DynamicUtil.safeUnbox(viewModelIsFavorite != null ? viewModelIsFavorite.get() : null);
                if ((dirtyFlags & 0x4006L) != 0) {
                    if (viewModelIsFavoriteGet) {
                        dirtyFlags |= 0x1000000L;
                    } else {
                        dirtyFlags |= 0x800000L;
                    }
                }
                // true shows the marker and false hides it with GONE; a null field unboxes to
                // false and also gives GONE.
                isFavoriteVisibility = viewModelIsFavoriteGet ? View.VISIBLE : View.GONE;
            } else {
                isFavoriteVisibility = 0;
            }
            // Commands are plain references, not observables, so they are read only when the model
            // itself changed or a full rebind runs. With a null model the enter, share and praise
            // commands keep their initial null, the download command is set to null, and the click
            // adapters receive null.
            if ((dirtyFlags & 0x4004L) != 0 && viewModel != null) {
                viewModelEnterGameCommand = viewModel.onPlayClick;
                viewModelShareCommand = viewModel.onShareClick;
                viewModelPraiseCommand = viewModel.onBuyClick;
                viewModelDownloadCommand = viewModel.onDownloadClick;
            } else {
                viewModelDownloadCommand = null;
            }
            // Progress value for the bar; a null field or value unboxes to 0.
            if ((dirtyFlags & 0x400cL) != 0) {
                ObservableField<Integer> viewModelIsDownloadProgress;
                if (viewModel != null) {
                    // read viewModel.isDownloadProgress
                    viewModelIsDownloadProgress = viewModel.downloadProgress;
                } else {
                    viewModelIsDownloadProgress = null;
                }
                updateRegistration(3, viewModelIsDownloadProgress);
                downloadProgressValue = DynamicUtil.safeUnbox(viewModelIsDownloadProgress != null ? viewModelIsDownloadProgress.get() : null);
            } else {
                downloadProgressValue = 0;
            }
            // The banner list is passed on as it is; no copy or size check is made here.
            if ((dirtyFlags & 0x4014L) != 0) {
                if (viewModel != null) {
                    // read viewModel.mBanners
                    viewModelMBanners = viewModel.bannerEntities;
                } else {
                    viewModelMBanners = null;
                }
                updateRegistration(4, viewModelMBanners);
            } else {
                viewModelMBanners = null;
            }
            // This section has no else branch. When the mask misses, the local keeps its initial
            // null, and the matching apply step uses the same mask, so that null is never written.
            if ((dirtyFlags & 0x4024L) != 0) {
                ObservableField<String> viewModelIsDownloadProgressTip;
                if (viewModel != null) {
                    // read viewModel.isDownloadProgressTip
                    viewModelIsDownloadProgressTip = viewModel.downloadTip;
                } else {
                    viewModelIsDownloadProgressTip = null;
                }
                updateRegistration(5, viewModelIsDownloadProgressTip);
                if (viewModelIsDownloadProgressTip != null) {
                    // read viewModel.isDownloadProgressTip.get()
                    viewModelIsDownloadProgressTipGet = viewModelIsDownloadProgressTip.get();
                }
            }
            // 0x4444 combines the image list (0x40) and the second list (0x400). Both are
            // re-registered together, so a change to either one re-reads both.
            if ((dirtyFlags & 0x4444L) != 0) {
                if (viewModel != null) {
                    // read viewModel.mGameImages
                    viewModelMGameImages = viewModel.bannerPics;
                    // read viewModel.mGameTypes
                    viewModelMGameTypes = viewModel.bannerVideos;
                } else {
                    viewModelMGameTypes = null;
                    viewModelMGameImages = null;
                }
                updateRegistration(6, viewModelMGameImages);
                updateRegistration(10, viewModelMGameTypes);
                if ((dirtyFlags & 0x4404L) != 0) {
                    // Only the second list's size decides the style, so a change to the images
                    // alone (0x40) skips this block. A null list counts as size 0.
                    boolean hasGameTypes = (viewModelMGameTypes != null ? viewModelMGameTypes.size() : 0) > 0;
                    if ((dirtyFlags & 0x4404L) != 0) {
                        if (hasGameTypes) {
                            dirtyFlags |= 0x400000L;
                        } else {
                            dirtyFlags |= 0x200000L;
                        }
                    }
                    // Example: a list with 2 entries gives style 5; an empty or missing list gives
                    // 0.
                    bannerStyle = hasGameTypes ? 5 : 0;
                } else {
                    bannerStyle = 0;
                }
            } else {
                bannerStyle = 0;
            }
            // Name text for mboundView14; a null model or field gives null text.
            if ((dirtyFlags & 0x4084L) != 0) {
                ObservableField<String> viewModelMGameName;
                if (viewModel != null) {
                    // read viewModel.mGameName
                    viewModelMGameName = viewModel.gameNameText;
                } else {
                    viewModelMGameName = null;
                }
                updateRegistration(7, viewModelMGameName);
                if (viewModelMGameName != null) {
                    // read viewModel.mGameName.get()
                    viewModelMGameNameGet = viewModelMGameName.get();
                } else {
                    viewModelMGameNameGet = null;
                }
            } else {
                viewModelMGameNameGet = null;
            }
            // Four views derive from one Game value, so they share mask 0x4104.
            if ((dirtyFlags & 0x4104L) != 0) {
                ObservableField<Game> viewModelMGame;
                if (viewModel != null) {
                    // read viewModel.mGame
                    viewModelMGame = viewModel.game;
                } else {
                    viewModelMGame = null;
                }
                updateRegistration(8, viewModelMGame);
                Game viewModelMGameGet;
                if (viewModelMGame != null) {
                    // read viewModel.mGame.get()
                    viewModelMGameGet = viewModelMGame.get();
                } else {
                    viewModelMGameGet = null;
                }
                List<String> viewModelMGameGameTypes;
                int viewModelMGamePraiseNumber;
                // With no Game, title and types are null, the checkbox is unchecked and praise is
                // 0.
                if (viewModelMGameGet != null) {
                    viewModelMGameGameTitle = viewModelMGameGet.getGameTitle();
                    viewModelMGameAppreciate = viewModelMGameGet.getAppreciate();
                    viewModelMGameGameTypes = viewModelMGameGet.getGameTypes();
                    viewModelMGamePraiseNumber = viewModelMGameGet.getPraiseNumber();
                } else {
                    viewModelMGamePraiseNumber = 0;
                    viewModelMGameGameTypes = null;
                    viewModelMGameAppreciate = false;
                    viewModelMGameGameTitle = null;
                }
                gameTypesText = DressUtils.joinWithSeparator(viewModelMGameGameTypes);
                // Never null: a praise count of 42 gives "42", and a missing Game gives "0".
                praiseNumberText = String.valueOf(viewModelMGamePraiseNumber);
            } else {
                gameTypesText = null;
                praiseNumberText = null;
            }
            // Icon drawable for mboundView13; a null drawable is passed straight to the image
            // adapter.
            if ((dirtyFlags & 0x4204L) != 0) {
                ObservableField<Drawable> viewModelMGameIcon;
                if (viewModel != null) {
                    // read viewModel.mGameIcon
                    viewModelMGameIcon = viewModel.gameIcon;
                } else {
                    viewModelMGameIcon = null;
                }
                updateRegistration(9, viewModelMGameIcon);
                if (viewModelMGameIcon != null) {
                    // read viewModel.mGameIcon.get()
                    viewModelMGameIconGet = viewModelMGameIcon.get();
                } else {
                    viewModelMGameIconGet = null;
                }
            } else {
                viewModelMGameIconGet = null;
            }
            // One boolean drives two opposite visibilities.
            if ((dirtyFlags & 0x4804L) != 0) {
                ObservableField<Boolean> viewModelOnDownloadLayout;
                if (viewModel != null) {
                    // read viewModel.onDownloadLayout
                    viewModelOnDownloadLayout = viewModel.isDownloading;
                } else {
                    viewModelOnDownloadLayout = null;
                }
                updateRegistration(11, viewModelOnDownloadLayout);
                boolean viewModelOnDownloadLayoutGetValue = DynamicUtil.safeUnbox(viewModelOnDownloadLayout != null ? viewModelOnDownloadLayout.get() : null);
                if ((dirtyFlags & 0x4804L) != 0) {
                    if (viewModelOnDownloadLayoutGetValue) {
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x20000L;
                    }
                }
                // true makes the progress layout VISIBLE and the download entry GONE; false or
                // null does the reverse, so exactly one of the two is shown.
                downloadProgressLayoutVisibility = viewModelOnDownloadLayoutGetValue ? View.VISIBLE : View.GONE;
                downloadEntryVisibility = viewModelOnDownloadLayoutGetValue ? View.GONE : View.VISIBLE;
            } else {
                downloadEntryVisibility = 0;
                downloadProgressLayoutVisibility = 0;
            }
            // Page-type label; 0x5004 is full rebind, page type and view model together.
            if ((dirtyFlags & 0x5004L) != 0) {
                ObservableField<Integer> viewModelPageType;
                if (viewModel != null) {
                    // read viewModel.pageType
                    viewModelPageType = viewModel.pageType;
                } else {
                    viewModelPageType = null;
                }
                updateRegistration(12, viewModelPageType);
                int viewModelPageTypeGetValue = DynamicUtil.safeUnbox(viewModelPageType != null ? viewModelPageType.get() : null);
                // The integer is shown as digits, so 3 gives "3"; a null field unboxes to 0 and
                // gives "0".
                pageTypeText = String.valueOf(viewModelPageTypeGetValue);
                boolean pageTypeIsZero = viewModelPageTypeGetValue == 0;
                if ((dirtyFlags & 0x5004L) != 0) {
                    if (pageTypeIsZero) {
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x80000L;
                    }
                }
                // A page type of 0 hides the label with GONE, so the text "0" is never visible.
                pageTypeVisibility = pageTypeIsZero ? View.GONE : View.VISIBLE;
            } else {
                pageTypeVisibility = 0;
                pageTypeText = null;
            }
            // Enabled state shared by mboundView10 and mboundView11; null unboxes to false and
            // disables both.
            if ((dirtyFlags & 0x6004L) != 0) {
                ObservableField<Boolean> viewModelEnable;
                if (viewModel != null) {
                    // read viewModel.enable
                    viewModelEnable = viewModel.isGameReady;
                } else {
                    viewModelEnable = null;
                }
                updateRegistration(13, viewModelEnable);
                enableValue = DynamicUtil.safeUnbox(viewModelEnable != null ? viewModelEnable.get() : null);
            } else {
                enableValue = false;
            }
        } else {
            // Reached only when no bit in 0x7fff is set. Every apply guard below also lies inside
            // 0x7fff, so none of these defaults is written to a view.
            bannerStyle = 0;
            enableValue = false;
            viewModelDownloadCommand = null;
            viewModelMGameIconGet = null;
            pageTypeVisibility = 0;
            viewModelMGameNameGet = null;
            downloadProgressValue = 0;
            gameTypesText = null;
            viewModelMGameImages = null;
            downloadEntryVisibility = 0;
            viewModelMBanners = null;
            pageTypeText = null;
            viewModelShareCommand = null;
            viewModelEnterGameCommand = null;
            viewModelMGameGameTitle = null;
            viewModelIsDownloadProgressTipGet = null;
            downloadProgressLayoutVisibility = 0;
            praiseNumberText = null;
            tabCheckedValue = 0;
            viewModelPraiseCommand = null;
            viewModelOnTabChange = null;
            isFavoriteVisibility = 0;
        }
        // Apply phase: each guard repeats the mask used to compute its values.
        if ((dirtyFlags & 0x4014L) != 0) {
            BannerBindAdapters.bindClickListener(this.bannerView, viewModelMBanners);
        }
        if ((dirtyFlags & 0x4444L) != 0) {
            // Both lists are passed in the same call, so the adapter always gets a pair read in
            // the same pass.
            BannerBindAdapters.bindImagesAndTitles(this.bannerView, viewModelMGameTypes, viewModelMGameImages);
        }
        if ((dirtyFlags & 0x4404L) != 0) {
            // The computed style is passed with a fixed third argument of 0.
            BannerBindAdapters.bindStyle(this.bannerView, bannerStyle, 0);
        }
        if ((dirtyFlags & 0x6004L) != 0) {
            // mboundView11 gets an enabled state here and its visibility from the download-layout
            // section, under separate guards.
            this.mboundView10.setEnabled(enableValue);
            this.mboundView11.setEnabled(enableValue);
        }
        if ((dirtyFlags & 0x4004L) != 0) {
            // Click commands are rebound only on a model change or a full rebind, and false is
            // passed as the last argument of every call.
            ViewBindingAdapters.clickCommand(this.mboundView10, viewModelEnterGameCommand, false);
            ViewBindingAdapters.clickCommand(this.mboundView11, viewModelDownloadCommand, false);
            ViewBindingAdapters.clickCommand(this.mboundView5, viewModelPraiseCommand, false);
            ViewBindingAdapters.clickCommand(this.mboundView9, viewModelShareCommand, false);
        }
        if ((dirtyFlags & 0x4804L) != 0) {
            // Entry and progress visibilities are written under the same guard, so they always
            // come from the same boolean.
            this.mboundView11.setVisibility(downloadEntryVisibility);
            this.mboundView15.setVisibility(downloadProgressLayoutVisibility);
        }
        if ((dirtyFlags & 0x4006L) != 0) {
            // Favorite marker visibility, computed from the same boolean that set the marker
            // section above.
            this.mboundView12.setVisibility(isFavoriteVisibility);
        }
        if ((dirtyFlags & 0x4204L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.mboundView13, viewModelMGameIconGet);
        }
        if ((dirtyFlags & 0x4084L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView14, viewModelMGameNameGet);
        }
        if ((dirtyFlags & 0x400cL) != 0) {
            // ProgressBar.setProgress keeps the value inside the bar's range.
            this.mboundView16.setProgress(downloadProgressValue);
        }
        if ((dirtyFlags & 0x4024L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView17, viewModelIsDownloadProgressTipGet);
        }
        if ((dirtyFlags & 0x5004L) != 0) {
            // Text and visibility of the page-type label come from the same integer.
            TextViewBindingAdapter.setText(this.mboundView2, pageTypeText);
            this.mboundView2.setVisibility(pageTypeVisibility);
        }
        if ((dirtyFlags & 0x4104L) != 0) {
            // All four views read the same Game value taken in the first phase.
            TextViewBindingAdapter.setText(this.mboundView4, gameTypesText);
            CompoundButtonBindingAdapter.setChecked(this.mboundView6, viewModelMGameAppreciate);
            TextViewBindingAdapter.setText(this.mboundView7, praiseNumberText);
            TextViewBindingAdapter.setText(this.tvGameTitle, viewModelMGameGameTitle);
        }
        if ((dirtyFlags & 0x4005L) != 0) {
            // Listener and selected value go through one adapter call. 0x4005 refreshes both when
            // either the model or the selected tab changes, so a tab change also passes the
            // current listener again.
            RadioGroupBindingAdapters.onCheckedChangeListener(this.mboundView8, viewModelOnTabChange, tabCheckedValue);
        }
    }

    /**
     * Wraps an inflated view whose root tag names this layout.
     */
    public static GameDetailFragmentBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any other tag, including null, throws a RuntimeException that carries the tag actually
        // found.
        if (!"layout/fragment_game_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GameDetailFragmentBinding(bindingComponent, view);
    }
}

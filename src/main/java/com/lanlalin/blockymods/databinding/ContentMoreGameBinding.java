/*
 * Binds a MapCategoryViewModel to a fixed layout holding a banner, two relative layouts, a scroll
 * view and ten clickable image views. setViewModel and the four change handlers only OR bits into
 * dirtyFlags under the object's lock and ask for a rebind. executeBindings later takes and clears
 * those bits and refreshes only the views whose inputs changed. The model and its three observable
 * lists (image URLs, titles, banner entries) are watched through listener slots 3, 0, 1 and 2. The
 * list slots are re-registered on each rebind so they follow the current model, and the model's
 * type field decides whether the scroll view or the bottom layout is shown.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lanlalin.blockymods.binding.adapter.BannerBindAdapters;
import com.lanlalin.blockymods.view.activity.chinamoregame.MapCategoryViewModel;
import com.lanlalin.common.binding.adapter.ViewBindingAdapters;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.greendao.entity.BannerEntity;
import com.youth.banner.Banner;

public class ContentMoreGameBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final Banner banner;
    private final RelativeLayout layoutTop;
    private final RelativeLayout layoutBottom;
    private final ImageView iconTopLeft;
    private final ImageView iconTopRight;
    private final ImageView iconBottomLeft;
    private final ImageView iconBottomRight;
    private final ImageView iconSideOne;
    private final ImageView iconSideTwo;
    private final ImageView iconSideThree;
    private final ImageView iconSideFour;
    private final NestedScrollView scrollView;
    private final ImageView iconExtraOne;
    private final ImageView iconExtraTwo;
    private MapCategoryViewModel viewModel;
    /**
     * Pending-work bits: 0x1 image URLs, 0x2 titles, 0x4 banner list, 0x8 view model, 0x10 full
     * invalidation. The constructor's invalidateAll replaces the initial -1 with 0x10 before any
     * binding runs.
     */
    private long dirtyFlags = -1;

    public ContentMoreGameBinding(DataBindingComponent bindingComponent, View root) {
        // The 4 is the count of local observable slots, matching localFieldId 0 to 3 handled in
        // onFieldChange.
        super(bindingComponent, root, 4);
        // Collects the layout's 14 views into an array; each cast below must use the index of a
        // view of that type, or it throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.banner = (Banner) bindings[2];
        this.banner.setTag(null);
        this.layoutTop = (RelativeLayout) bindings[0];
        this.layoutTop.setTag(null);
        this.layoutBottom = (RelativeLayout) bindings[1];
        this.layoutBottom.setTag(null);
        this.iconTopLeft = (ImageView) bindings[10];
        this.iconTopLeft.setTag(null);
        this.iconTopRight = (ImageView) bindings[11];
        this.iconTopRight.setTag(null);
        this.iconBottomLeft = (ImageView) bindings[12];
        this.iconBottomLeft.setTag(null);
        this.iconBottomRight = (ImageView) bindings[13];
        this.iconBottomRight.setTag(null);
        this.iconSideOne = (ImageView) bindings[3];
        this.iconSideOne.setTag(null);
        this.iconSideTwo = (ImageView) bindings[4];
        this.iconSideTwo.setTag(null);
        this.iconSideThree = (ImageView) bindings[5];
        this.iconSideThree.setTag(null);
        this.iconSideFour = (ImageView) bindings[6];
        this.iconSideFour.setTag(null);
        this.scrollView = (NestedScrollView) bindings[7];
        this.scrollView.setTag(null);
        this.iconExtraOne = (ImageView) bindings[8];
        this.iconExtraOne.setTag(null);
        this.iconExtraTwo = (ImageView) bindings[9];
        this.iconExtraTwo.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings also applies the one-time banner
        // style.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assignment rather than OR: any pending bits are replaced by 0x10, and since
                // every mask in executeBindings includes 0x10, all views are rebound.
                dirtyFlags = 0x10L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // Only variable id 143 is accepted and routed to setViewModel; any other id returns
            // false to report that nothing was set.
            case 143 :
                setViewModel((MapCategoryViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(MapCategoryViewModel viewModel) {
        // Moves listener slot 3 to the new model so its later notifications arrive as localFieldId
        // 3. Bit 0x8 is in every mask except the banner-style one, so a new model rebinds all
        // other sections.
        updateRegistration(3, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(143);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each handler below accepts only fieldId 0, which marks the whole object or list as
        // changed, and returns true so the base class schedules a rebind; other field ids and
        // unknown slots return false and cause no work.
        switch (localFieldId) {
            case 0 :
                return onChangeImageUrls((ObservableList<String>) object, fieldId);
            case 1 :
                return onChangeTitles((ObservableList<String>) object, fieldId);
            case 2 :
                return onChangeBannerList((ObservableList<BannerEntity>) object, fieldId);
            case 3 :
                return onChangeViewModel((MapCategoryViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeImageUrls(ObservableList<String> ImageUrls, int fieldId) {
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
    private boolean onChangeTitles(ObservableList<String> Titles, int fieldId) {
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
    private boolean onChangeBannerList(ObservableList<BannerEntity> BannerList, int fieldId) {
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
    private boolean onChangeViewModel(MapCategoryViewModel ViewModel, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Take and clear the flags in one locked step, so a change arriving while views are
        // updated sets fresh bits for its own rebind instead of being wiped.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MapCategoryViewModel viewModel = this.viewModel;
        boolean viewModelTypeIsOne = false;
        int viewModelTypeOneVisibility = 0;
        boolean viewModelTypeIsZero = false;
        int viewModelTypeZeroVisibility = 0;
        ReplyCommand viewModelManagerCommand = null;
        ReplyCommand viewModelRoleCommand = null;
        ObservableList<String> viewModelImageUrls = null;
        ObservableList<String> viewModelTitles = null;
        ReplyCommand viewModelMultiPersonCommand = null;
        ReplyCommand viewModelRecommendCommand = null;
        ReplyCommand viewModelNewCommand = null;
        ReplyCommand viewModelPopulationCommand = null;
        ObservableList<BannerEntity> viewModelBannerList = null;
        ReplyCommand viewModelLatelyCommand = null;
        ReplyCommand viewModelAllCommand = null;
        ReplyCommand viewModelChallengeCommand = null;
        ReplyCommand viewModelFirearmsCommand = null;

        // 0x1f covers every input bit. Example: a titles change alone (0x2) passes 0x1b but fails
        // 0x18 and 0x1c, so only the banner images and titles are rebound.
        if ((dirtyFlags & 0x1fL) != 0) {

                if ((dirtyFlags & 0x1bL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.imageUrls and viewModel.titles
                            viewModelImageUrls = viewModel.images;
                            viewModelTitles = viewModel.titles;
                        }
                        // Registering here rather than only in setViewModel keeps slots 0 and 1 on
                        // the lists of the current model after the model is replaced.
                        updateRegistration(0, viewModelImageUrls);
                        updateRegistration(1, viewModelTitles);
                }
                if ((dirtyFlags & 0x18L) != 0) {
                    // With no model the type stays 0, so the bottom layout shows and the scroll
                    // view is hidden.
                    int viewModelType = 0;
                    if(viewModel != null) {
                        viewModelManagerCommand = viewModel.managementCommand;
                        viewModelChallengeCommand = viewModel.challengeCommand;
                        viewModelRecommendCommand = viewModel.recommendCommand;
                        viewModelAllCommand = viewModel.allCommand;
                        viewModelMultiPersonCommand = viewModel.multiPersonCommand;
                        viewModelNewCommand = viewModel.newCommand;
                        viewModelFirearmsCommand = viewModel.firearmsCommand;
                        viewModelType = viewModel.type;
                        viewModelLatelyCommand = viewModel.latelyCommand;
                        viewModelPopulationCommand = viewModel.populationCommand;
                        viewModelRoleCommand = viewModel.roleCommand;
                    }
                    // read viewModel.type == 1 and viewModel.type == 0
                    viewModelTypeIsOne = viewModelType == 1;
                    viewModelTypeIsZero = viewModelType == 0;
                    if((dirtyFlags & 0x18L) != 0) {
                        if(viewModelTypeIsOne) {
                                dirtyFlags |= 0x40L;
                            } else {
                                dirtyFlags |= 0x20L;
                            }
                    }
                    if((dirtyFlags & 0x18L) != 0) {
                        if(viewModelTypeIsZero) {
                                dirtyFlags |= 0x100L;
                            } else {
                                dirtyFlags |= 0x80L;
                            }
                    }

                    // read viewModel.type == 1 ? View.VISIBLE : View.GONE
                    viewModelTypeOneVisibility = ((viewModelTypeIsOne) ? (View.VISIBLE) : (View.GONE));
                    // read viewModel.type == 0 ? View.VISIBLE : View.GONE
                    viewModelTypeZeroVisibility = ((viewModelTypeIsZero) ? (View.VISIBLE) : (View.GONE));
                }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.bannerList
                        viewModelBannerList = viewModel.banners;
                    }
                    // Slot 2 is re-registered for the same reason as slots 0 and 1, so banner list
                    // changes from the current model come back as bit 0x4.
                    updateRegistration(2, viewModelBannerList);
            }
        }
        // The click listener depends only on the banner list and the model, so an image or title
        // change leaves it alone.
        if ((dirtyFlags & 0x1cL) != 0) {
            BannerBindAdapters.bindClickListener(this.banner, viewModelBannerList);
        }
        if ((dirtyFlags & 0x1bL) != 0) {
            // Titles are passed before image URLs; with no model both are null.
            BannerBindAdapters.bindImagesAndTitles(this.banner, viewModelTitles, viewModelImageUrls);
        }
        // Only the full-invalidation bit applies the banner style, so it runs on the first bind
        // and on later invalidateAll calls but not on model or list changes.
        if ((dirtyFlags & 0x10L) != 0) {
            BannerBindAdapters.bindStyle(this.banner, 5, 0);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Type 1 shows the scroll view and hides the bottom layout, and type 0 does the
            // reverse; any other value, e.g. 2, hides both.
            this.layoutBottom.setVisibility(viewModelTypeZeroVisibility);
            // With a null model every command passed to these ten views is null.
            ViewBindingAdapters.clickCommand(this.iconTopLeft, viewModelFirearmsCommand, false);
            ViewBindingAdapters.clickCommand(this.iconTopRight, viewModelChallengeCommand, false);
            ViewBindingAdapters.clickCommand(this.iconBottomLeft, viewModelManagerCommand, false);
            ViewBindingAdapters.clickCommand(this.iconBottomRight, viewModelRoleCommand, false);
            ViewBindingAdapters.clickCommand(this.iconSideOne, viewModelRecommendCommand, false);
            ViewBindingAdapters.clickCommand(this.iconSideTwo, viewModelNewCommand, false);
            ViewBindingAdapters.clickCommand(this.iconSideThree, viewModelPopulationCommand, false);
            ViewBindingAdapters.clickCommand(this.iconSideFour, viewModelLatelyCommand, false);
            this.scrollView.setVisibility(viewModelTypeOneVisibility);
            ViewBindingAdapters.clickCommand(this.iconExtraOne, viewModelAllCommand, false);
            ViewBindingAdapters.clickCommand(this.iconExtraTwo, viewModelMultiPersonCommand, false);
        }
    }

    public static ContentMoreGameBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag check must run before construction because the constructor clears the tags of
        // the views it maps; a view from another layout fails with a RuntimeException naming its
        // tag.
        if (!"layout/content_more_game_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ContentMoreGameBinding(bindingComponent, view);
    }
}

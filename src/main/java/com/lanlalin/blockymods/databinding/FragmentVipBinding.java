/*
 * Connects a VIP screen's views to a VipViewModel. setViewModel stores the model, and listeners
 * added through updateRegistration each set one bit of mDirtyFlags when something changes: the
 * banner image list, the tab title list, a text field, the icon name, the selected page or the
 * page list. executeBindings later snapshots and clears those bits and pushes only the affected
 * values into the views. The included radio-group binding gets the same view model, and it is
 * invalidated, checked for pending work and executed together with this one. After construction,
 * every read and write of mDirtyFlags happens inside synchronized (this).
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanlalin.blockymods.binding.adapter.BannerBindAdapters;
import com.lanlalin.blockymods.utils.DisplayResourceUtils;
import com.lanlalin.blockymods.view.fragment.vip.PrivilegeTabViewModel;
import com.lanlalin.blockymods.view.fragment.vip.VipViewModel;
import com.lanlalin.blockymods.view.widget.MyViewPager;
import com.lanlalin.common.binding.adapter.ViewBindingAdapters;
import com.lanlalin.common.binding.adapter.ViewPagerBindingAdapters;
import com.lanlalin.common.command.ReplyCommand;
import com.youth.banner.Banner;

public class FragmentVipBinding extends ViewDataBinding {
    /**
     * Describes one included layout: the radio-group layout placed inside the view at binding
     * index 1, whose binding object is stored at index 10 of the 11-slot bindings array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(11);
    private static final SparseIntArray sViewsWithIds = null;
    private final Banner banner;
    private final TextView descText;
    private final ImageView levelIcon;
    private final ImageView badgeIcon;
    private final Button actionButton;
    private final VipRadioGroupBinding headerBinding;
    private final LinearLayout bottomLayout;
    private final RelativeLayout rootLayout;
    private final TextView levelText;
    // One bit per observed field; 512 requests a full rebind.
    private long mDirtyFlags = -1L;
    private final TextView nameText;
    private final MyViewPager viewPager;
    /**
     * This may be null; executeBindings then treats every model value as null or 0 instead of
     * failing.
     */
    private VipViewModel viewModel;

    static {
        sIncludes.setIncludes(1, new String[]{"content_vip_radio_group"}, new int[]{10}, new int[]{com.lanlalin.blockymods.R.layout.content_vip_radio_group});
    }

    public FragmentVipBinding(DataBindingComponent bindingComponent, View root) {
        // The 9 is the number of observables that can be registered, matching local field ids 0 to
        // 8 handled in onFieldChange.
        super(bindingComponent, root, 9);
        // Returns 11 slots indexed by binding position, index 0 being the root layout; the
        // setTag(null) calls below clear each view's binding marker tag once it has been picked
        // up.
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.banner = (Banner) bindings[2];
        this.banner.setTag(null);
        this.descText = (TextView) bindings[8];
        this.descText.setTag(null);
        this.levelIcon = (ImageView) bindings[5];
        this.levelIcon.setTag(null);
        this.badgeIcon = (ImageView) bindings[7];
        this.badgeIcon.setTag(null);
        this.actionButton = (Button) bindings[9];
        this.actionButton.setTag(null);
        this.headerBinding = (VipRadioGroupBinding) bindings[10];
        // Makes the included radio-group binding a child of this binding.
        setContainedBinding(this.headerBinding);
        this.bottomLayout = (LinearLayout) bindings[1];
        this.bottomLayout.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.levelText = (TextView) bindings[6];
        this.levelText.setTag(null);
        this.nameText = (TextView) bindings[4];
        this.nameText.setTag(null);
        this.viewPager = (MyViewPager) bindings[3];
        this.viewPager.setTag(null);
        setRootTag(root);
        // Marks everything dirty so that the first executeBindings pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flags are replaced, not ORed, because bit 512 alone already selects every branch
            // in executeBindings: each mask tested there includes 512.
            this.mDirtyFlags = 512;
        }
        // The included binding is invalidated as well, since it is executed at the end of this
        // binding's pass.
        this.headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending work exists if this binding has dirty bits or the included binding still has
            // its own.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // 259 is the view-model variable id; any other id returns false so the caller knows
            // the variable does not belong to this layout.
            case 259:
                setViewModel((VipViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(VipViewModel viewModel) {
        // Moves the listener at local id 1 from the old model to the new one, so that whole-object
        // change notifications on the model reach onViewModelChanged.
        updateRegistration(1, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 2 is part of every model-dependent mask in executeBindings (514, 519, 522 and so
            // on), so all model fields are read again.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(259);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local id passed to updateRegistration selects which bit a change marks: id n sets
        // bit 2^n. For example, id 4 (normalPrice) sets 16 and id 8 (originalPrice) sets 256.
        switch (localFieldId) {
            case 0:
                return onImagesChanged((ObservableList) object, fieldId);
            case 1:
                return onViewModelChanged((VipViewModel) object, fieldId);
            case 2:
                return onTitlesChanged((ObservableList) object, fieldId);
            case 3:
                return onVipNameChanged((ObservableField) object, fieldId);
            case 4:
                return onVipLevelChanged((ObservableField) object, fieldId);
            case 5:
                return onVipBadgeChanged((ObservableField) object, fieldId);
            case 6:
                return onCurrentPageChanged((ObservableField) object, fieldId);
            case 7:
                return onVipItemsChanged((ObservableList) object, fieldId);
            case 8:
                return onVipDescChanged((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onImagesChanged(ObservableList<String> observableList, int fieldId) {
        // Only field id 0, meaning the whole observable changed, marks the bit; any other id is
        // reported as not handled. Every handler below follows the same rule.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onViewModelChanged(VipViewModel observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onTitlesChanged(ObservableList<String> observableList, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onVipNameChanged(ObservableField<String> observableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    private boolean onVipLevelChanged(ObservableField<String> observableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    private boolean onVipBadgeChanged(ObservableField<String> observableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    private boolean onCurrentPageChanged(ObservableField<Integer> observableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        return true;
    }

    private boolean onVipItemsChanged(ObservableList<PrivilegeTabViewModel> observableList, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        return true;
    }

    private boolean onVipDescChanged(ObservableField<String> observableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 256;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are snapshotted and cleared under the lock, so a change marked while this
            // pass runs lands in fresh bits for the next pass instead of being wiped.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ObservableList<String> obsImages = null;
        VipViewModel viewModel = this.viewModel;
        ReplyCommand<Integer> replyCommand = null;
        ObservableList<String> obsTitles = null;
        ReplyCommand clickCommand = null;
        me.tatarka.bindingcollectionadapter.ItemViewSelector<PrivilegeTabViewModel> itemBindingItemBinding = null;
        ObservableList<PrivilegeTabViewModel> observableListVipItems = null;
        Drawable drawableVipBadgeIcon;
        String textVipLevel;
        String textVipName;
        int currentPageValue;
        String textVipDesc;
        // 1023 covers all ten bits; when none is set, nothing is read and every value stays null
        // or 0.
        if ((1023 & dirtyFlags) != 0) {
            // 519 is 512|4|2|1: a full rebind, a new model, or a change in the tab title or banner
            // image list. Both lists are registered again even when they are null, which drops the
            // listeners on the old lists.
            if ((519 & dirtyFlags) != 0) {
                if (viewModel != null) {
                    obsImages = viewModel.banners;
                    obsTitles = viewModel.tabTitles;
                }
                updateRegistration(0, obsImages);
                updateRegistration(2, obsTitles);
            } else {
                obsTitles = null;
                obsImages = null;
            }
            // 514 is a full rebind or a new model; the commands are plain fields with no listener,
            // so only these cases read them.
            if ((514 & dirtyFlags) != 0 && viewModel != null) {
                replyCommand = viewModel.pageChangeCommand;
                clickCommand = viewModel.payCommand;
            }
            if ((522 & dirtyFlags) != 0) {
                ObservableField<String> obsVipName;
                if (viewModel != null) {
                    obsVipName = viewModel.titleText;
                } else {
                    obsVipName = null;
                }
                updateRegistration(3, obsVipName);
                if (obsVipName != null) {
                    textVipName = obsVipName.get();
                } else {
                    textVipName = null;
                }
            } else {
                textVipName = null;
            }
            if ((530 & dirtyFlags) != 0) {
                ObservableField<String> obsVipLevel;
                if (viewModel != null) {
                    obsVipLevel = viewModel.normalPrice;
                } else {
                    obsVipLevel = null;
                }
                updateRegistration(4, obsVipLevel);
                String vipLevel = null;
                if (obsVipLevel != null) {
                    vipLevel = obsVipLevel.get();
                }
                // String.valueOf turns a null normalPrice into the literal text "null", not an
                // empty string; the same happens for originalPrice below.
                textVipLevel = String.valueOf(vipLevel);
            } else {
                textVipLevel = null;
            }
            if ((546 & dirtyFlags) != 0) {
                ObservableField<String> obsVipBadge;
                if (viewModel != null) {
                    obsVipBadge = viewModel.buyIcon;
                } else {
                    obsVipBadge = null;
                }
                updateRegistration(5, obsVipBadge);
                // A null model or a null buyIcon field passes null as the icon name.
                drawableVipBadgeIcon = DisplayResourceUtils.getIconByName(obsVipBadge != null ? obsVipBadge.get() : null);
            } else {
                drawableVipBadgeIcon = null;
            }
            // 642 is 512|128|2: the item binding and the page list are read together because the
            // adapter call below needs both of them.
            if ((642 & dirtyFlags) != 0) {
                if (viewModel != null) {
                    itemBindingItemBinding = viewModel.pageItemBinding;
                    observableListVipItems = viewModel.privilegePages;
                } else {
                    observableListVipItems = null;
                    itemBindingItemBinding = null;
                }
                updateRegistration(7, observableListVipItems);
            }
            if ((578 & dirtyFlags) != 0) {
                ObservableField<Integer> obsCurrentPage;
                if (viewModel != null) {
                    obsCurrentPage = viewModel.selectedIndex;
                } else {
                    obsCurrentPage = null;
                }
                updateRegistration(6, obsCurrentPage);
                // safeUnbox turns a null selectedIndex, or a missing field, into page 0.
                currentPageValue = DynamicUtil.safeUnbox(obsCurrentPage != null ? obsCurrentPage.get() : null);
            } else {
                currentPageValue = 0;
            }
            if ((770 & dirtyFlags) != 0) {
                ObservableField<String> obsVipDesc;
                if (viewModel != null) {
                    obsVipDesc = viewModel.originalPrice;
                } else {
                    obsVipDesc = null;
                }
                updateRegistration(8, obsVipDesc);
                String vipDesc = null;
                if (obsVipDesc != null) {
                    vipDesc = obsVipDesc.get();
                }
                textVipDesc = String.valueOf(vipDesc);
            } else {
                textVipDesc = null;
            }
        } else {
            textVipDesc = null;
            textVipName = null;
            currentPageValue = 0;
            drawableVipBadgeIcon = null;
            clickCommand = null;
            textVipLevel = null;
            obsTitles = null;
            replyCommand = null;
            obsImages = null;
        }
        // In the apply phase, each block tests the same mask that computed its values, so a view
        // is written only when its inputs were recomputed in this pass.
        if ((514 & dirtyFlags) != 0) {
            this.headerBinding.setVipTabViewModel(viewModel);
            ViewPagerBindingAdapters.onScrollChangeCommand(this.viewPager, null, replyCommand, null);
            ViewBindingAdapters.clickCommand(this.actionButton, clickCommand, false);
        }
        if ((519 & dirtyFlags) != 0) {
            BannerBindAdapters.bindImagesAndTitles(this.banner, obsImages, obsTitles);
        }
        // These settings use no model value, so they are applied only on a full rebind.
        if ((512 & dirtyFlags) != 0) {
            BannerBindAdapters.bindStyle(this.banner, 5, 0);
            ViewPagerBindingAdapters.setOffscreenPageLimit(this.viewPager, 3);
        }
        if ((642 & dirtyFlags) != 0) {
            me.tatarka.bindingcollectionadapter.BindingCollectionAdapters.setAdapter(this.viewPager, me.tatarka.bindingcollectionadapter.BindingCollectionAdapters.toItemViewArg(itemBindingItemBinding), observableListVipItems, null, null);
        }
        // This block runs after the adapter block, so when both the page list and selectedIndex
        // changed, the index is applied to the adapter that was just set.
        if ((578 & dirtyFlags) != 0) {
            ViewPagerBindingAdapters.setCurrentItem(this.viewPager, currentPageValue, false);
        }
        if ((522 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.nameText, textVipName);
        }
        if ((546 & dirtyFlags) != 0) {
            // Both image views receive the same drawable, derived from buyIcon.
            ImageViewBindingAdapter.setImageDrawable(this.levelIcon, drawableVipBadgeIcon);
            ImageViewBindingAdapter.setImageDrawable(this.badgeIcon, drawableVipBadgeIcon);
        }
        if ((530 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.levelText, textVipLevel);
        }
        if ((770 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.descText, textVipDesc);
        }
        // The included binding runs its own pending bindings last, after setVipTabViewModel has
        // given it the model.
        executeBindingsOn(this.headerBinding);
    }

    /**
     * Accepts only a view tagged with this layout's marker. Any other tag, including null, throws
     * a RuntimeException that names the tag.
     */
    public static FragmentVipBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/fragment_vip_0".equals(view.getTag())) {
            return new FragmentVipBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}

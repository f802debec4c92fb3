/*
 * Binds a VipPayScreenViewModel and account data to a VIP purchase screen with an avatar, a
 * nickname, a VIP status text, a level selector and a pager of products. The level, enable level,
 * selected index and product list come from the view model. The nickname, vip value and picture
 * URL are read from AccountCenter.newInstance(), so those views update without a view model.
 * Change callbacks set bits in dirtyFlags, and executeBindings takes and clears them and updates
 * only the matching views, with bit 512 standing for a full rebind.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.binding.adapter.VipRadioGroupBindAdapters;
import com.lanlalin.blockymods.entity.AccountCenter;
import com.lanlalin.blockymods.utils.DisplayResourceUtils;
import com.lanlalin.blockymods.view.fragment.vippay.VipPayItemViewModel;
import com.lanlalin.blockymods.view.fragment.vippay.VipPayScreenViewModel;
import com.lanlalin.blockymods.view.widget.MyViewPager;
import com.lanlalin.blockymods.view.widget.VipRadioGroup;
import com.lanlalin.common.binding.adapter.ImageViewBindingAdapters;
import com.lanlalin.common.binding.adapter.ViewPagerBindingAdapters;
import com.lanlalin.common.command.ReplyCommand;

import me.tatarka.bindingcollectionadapter.BindingViewPagerAdapter;

public class FragmentVipPayBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final RelativeLayout rootLayout;
    private final ImageView avatarImage;
    private final TextView nickNameText;
    private final TextView timeText;
    private final VipRadioGroup levelGroup;
    private final MyViewPager viewPager;
    private final TextView vipStatusText;
    /**
     * Bits: 1 account center, 2 view model, 4 enableLevel, 8 selected level, 16 nickname, 32
     * selected index, 64 product list, 128 vip, 256 picture URL, 512 full rebind.
     */
    private long dirtyFlags = -1L;
    private VipPayScreenViewModel viewModel;

    static {
        sIncludes = null;
        // No views are located by id; all seven come from binding tags.
        sViewsWithIds = null;
    }

    public FragmentVipPayBinding(DataBindingComponent bindingComponent, View root) {
        // Nine local observable slots, 0 to 8, matching the cases in onFieldChange.
        super(bindingComponent, root, 9);
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.avatarImage = (ImageView) bindings[1];
        this.avatarImage.setTag(null);
        this.nickNameText = (TextView) bindings[2];
        this.nickNameText.setTag(null);
        this.timeText = (TextView) bindings[3];
        this.timeText.setTag(null);
        this.levelGroup = (VipRadioGroup) bindings[4];
        this.levelGroup.setTag(null);
        this.viewPager = (MyViewPager) bindings[5];
        this.viewPager.setTag(null);
        this.vipStatusText = (TextView) bindings[6];
        this.vipStatusText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 512 alone is enough, because every mask tested in executeBindings includes it.
            this.dirtyFlags = 512;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Only id 255 is accepted; other ids leave variableSet false.
            case 255:
                setViewModel((VipPayScreenViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(VipPayScreenViewModel ViewModel) {
        // Slot 1 watches the view model itself.
        updateRegistration(1, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 2 is in the masks of every view-model-derived view, but not in those for the
            // nickname, vip or avatar, which depend only on account data.
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(255);
        super.requestRebind();
    }

    /**
     * Dispatches by the slot passed to updateRegistration; each raw cast expects the slot to hold
     * the type its handler takes.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeAccountCenter((AccountCenter) object, fieldId);
            case 1:
                return onChangeViewModel((VipPayScreenViewModel) object, fieldId);
            case 2:
                return onChangeViewModelEnableLevel((ObservableField) object, fieldId);
            case 3:
                return onChangeViewModelLevel((ObservableField) object, fieldId);
            case 4:
                return onChangeAccountCenterNickName((ObservableField) object, fieldId);
            case 5:
                return onChangeViewModelIndex((ObservableField) object, fieldId);
            case 6:
                return onChangeItemList((ObservableList) object, fieldId);
            case 7:
                return onChangeAccountCenterVip((ObservableField) object, fieldId);
            case 8:
                return onChangePicUrl((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeAccountCenter(AccountCenter object, int fieldId) {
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

    private boolean onChangeViewModel(VipPayScreenViewModel object, int fieldId) {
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

    /**
     * Like the other handlers here, reacts only to field id 0, the whole-value change reported by
     * ObservableField set and by list changes, and marks a single bit.
     */
    private boolean onChangeViewModelEnableLevel(ObservableField<Integer> object, int fieldId) {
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

    private boolean onChangeViewModelLevel(ObservableField<VipRadioGroup.Level> object, int fieldId) {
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

    private boolean onChangeAccountCenterNickName(ObservableField<String> object, int fieldId) {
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

    private boolean onChangeViewModelIndex(ObservableField<Integer> object, int fieldId) {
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

    private boolean onChangeItemList(ObservableList<VipPayItemViewModel> object, int fieldId) {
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

    private boolean onChangeAccountCenterVip(ObservableField<Integer> object, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 128;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangePicUrl(ObservableField<String> object, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 256;
                }
                return true;
            default:
                return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags2;
        boolean vipGet;
        String picUrl = null;
        int enableLevel = 0;
        int index = 0;
        ObservableList productsViewModel = null;
        ReplyCommand<Integer> onPositionChange = null;
        me.tatarka.bindingcollectionadapter.ItemViewSelector<VipPayItemViewModel> itemBinding = null;
        ReplyCommand<VipRadioGroup.Level> onLevelChange = null;
        VipRadioGroup.Level level = null;
        // Snapshots and clears under the lock, so changes made during binding schedule another
        // pass.
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        VipPayScreenViewModel viewModel2 = this.viewModel;
        // 622 is 512|64|32|8|4|2: the view-model reads are skipped unless the full rebind, the
        // view model or one of its observed fields is dirty.
        if ((622 & dirtyFlags2) != 0) {
            if ((518 & dirtyFlags2) != 0) {
                ObservableField<Integer> enableLevelViewModel = viewModel2 != null ? viewModel2.enableLevel : null;
                updateRegistration(2, enableLevelViewModel);
                // A null field unboxes to 0.
                enableLevel = DynamicUtil.safeUnbox(enableLevelViewModel != null ? enableLevelViewModel.get() : null);
            }
            if ((522 & dirtyFlags2) != 0) {
                ObservableField<VipRadioGroup.Level> levelViewModel = viewModel2 != null ? viewModel2.selectedLevel : null;
                updateRegistration(3, levelViewModel);
                if (levelViewModel != null) {
                    level = levelViewModel.get();
                }
            }
            if ((578 & dirtyFlags2) != 0) {
                if (viewModel2 != null) {
                    itemBinding = viewModel2.itemBinding;
                    productsViewModel = viewModel2.products;
                }
                // Registering the list in slot 6 makes additions and removals set bit 64, which
                // re-runs setAdapter.
                updateRegistration(6, productsViewModel);
            }
            // 514: the commands are plain fields, read only on a full rebind or a view-model
            // change.
            if ((514 & dirtyFlags2) != 0 && viewModel2 != null) {
                onPositionChange = viewModel2.positionCommand;
                onLevelChange = viewModel2.levelCommand;
            }
            if ((546 & dirtyFlags2) != 0) {
                ObservableField<Integer> indexViewModel = viewModel2 != null ? viewModel2.selectedIndex : null;
                updateRegistration(5, indexViewModel);
                // A missing index becomes 0, the first page.
                index = DynamicUtil.safeUnbox(indexViewModel != null ? indexViewModel.get() : null);
            }
        }
        String nickNameGet = null;
        if ((528 & dirtyFlags2) != 0) {
            // Account fields are fetched through AccountCenter.newInstance() on each pass, not
            // through the view model.
            ObservableField<String> nickNameViewModel = AccountCenter.newInstance().nickName;
            updateRegistration(4, nickNameViewModel);
            if (nickNameViewModel != null) {
                nickNameGet = (String) nickNameViewModel.get();
            }
        }
        int vipVisibility = 0;
        if ((640 & dirtyFlags2) != 0) {
            ObservableField<Integer> vipViewModel = AccountCenter.newInstance().vip;
            updateRegistration(7, vipViewModel);
            // Example: vip 3 makes vipGet true and vipStatusText VISIBLE (0); vip 0 or null makes
            // it GONE (8).
            if (DynamicUtil.safeUnbox(vipViewModel != null ? (Integer) vipViewModel.get() : null) != 0) {
                vipGet = true;
            } else {
                vipGet = false;
            }
            vipVisibility = vipGet ? 0 : 8;
            if ((640 & dirtyFlags2) != 0) {
                if (vipGet) {
                    dirtyFlags2 |= 2048;
                } else {
                    dirtyFlags2 |= 1024;
                }
            }
        }
        if ((768 & dirtyFlags2) != 0) {
            ObservableField<String> picUrlViewModel = AccountCenter.newInstance().picUrl;
            updateRegistration(8, picUrlViewModel);
            if (picUrlViewModel != null) {
                picUrl = (String) picUrlViewModel.get();
            }
        }
        if ((768 & dirtyFlags2) != 0) {
            // Passes R.mipmap.ic_head_default in both resource slots of the avatar load.
            ImageViewBindingAdapters.loadImage(this.avatarImage, picUrl, R.mipmap.ic_head_default, R.mipmap.ic_head_default, false, false, false, false, 0.0f, (ReplyCommand) null);
        }
        if ((528 & dirtyFlags2) != 0) {
            TextViewBindingAdapter.setText(this.nickNameText, nickNameGet);
        }
        // Guarded by 512 alone: the title text and an offscreen page limit of 3 are applied only
        // on a full rebind, never on ordinary changes.
        if ((512 & dirtyFlags2) != 0) {
            TextViewBindingAdapter.setText(this.timeText, DisplayResourceUtils.getVipTitle());
            ViewPagerBindingAdapters.setOffscreenPageLimit(this.viewPager, 3);
        }
        if ((518 & dirtyFlags2) != 0) {
            VipRadioGroupBindAdapters.setEnableLevel(this.levelGroup, enableLevel);
        }
        if ((514 & dirtyFlags2) != 0) {
            VipRadioGroupBindAdapters.setLevelChangeCommand(this.levelGroup, onLevelChange);
            // Only the middle callback, the position command, is bound; the other two are null.
            ViewPagerBindingAdapters.onScrollChangeCommand(this.viewPager, (ReplyCommand) null, onPositionChange, (ReplyCommand) null);
        }
        if ((522 & dirtyFlags2) != 0) {
            VipRadioGroupBindAdapters.selectLevel(this.levelGroup, level);
        }
        if ((578 & dirtyFlags2) != 0) {
            // Rebuilds the pager adapter whenever the view model or its product list changes.
            me.tatarka.bindingcollectionadapter.BindingCollectionAdapters.setAdapter(this.viewPager, me.tatarka.bindingcollectionadapter.BindingCollectionAdapters.toItemViewArg(itemBinding), productsViewModel, (me.tatarka.bindingcollectionadapter.factories.BindingViewPagerAdapterFactory) null, (BindingViewPagerAdapter.PageTitles) null);
        }
        if ((546 & dirtyFlags2) != 0) {
            // Runs after setAdapter in the same pass, so on a full rebind the index applies to the
            // newly installed pages.
            ViewPagerBindingAdapters.setCurrentItem(this.viewPager, index, false);
        }
        if ((dirtyFlags2 & 640) != 0) {
            this.vipStatusText.setVisibility(vipVisibility);
        }
    }

    public static FragmentVipPayBinding bind(View view, DataBindingComponent component) {
        // Only a root tagged for this layout is accepted; any other tag, or none, throws.
        if ("layout/fragment_vip_pay_0".equals(view.getTag())) {
            return new FragmentVipPayBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}

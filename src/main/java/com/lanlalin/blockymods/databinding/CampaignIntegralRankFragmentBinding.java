/*
 * Binds a paged rank list plus a header showing the user's avatar, nick name, rank and integral,
 * hidden unless logged in. The list and its item layout come from CampaignIntegralRankViewModel,
 * while the header values are read from CampaignCenter.newInstance() and
 * AccountCenter.newInstance() on each pass, not from the view model. Each observable has a slot
 * and a dirty bit: 1 AccountCenter, 2 view model, 4 rank, 8 nickName, 16 integral, 32 login, 64
 * picUrl, 128 full rebind. executeBindings re-reads and re-registers only fields whose bit, or
 * 128, is set, so a new view model refreshes just the list.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.AccountCenter;
import com.lanlalin.blockymods.entity.CampaignCenter;
import com.lanlalin.blockymods.view.fragment.campaignrank.CampaignIntegralRankViewModel;
import com.lanlalin.blockymods.view.fragment.campaignrank.CampaignPageListLayout;
import com.lanlalin.blockymods.view.fragment.campaignrank.CampaignRankListModel;
import com.lanlalin.common.binding.adapter.ImageViewBindingAdapters;
import com.lanlalin.common.binding.adapter.PageRecyclerViewBindingAdapters;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.widget.rv.pagerv.PageRecyclerView;

public class CampaignIntegralRankFragmentBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Public and not bound to any expression; it is found by its id, R.id.tv_rank, at index 7
     * rather than through a binding tag.
     */
    public final TextView tvRank;
    private final TextView mboundView3;
    private final ImageView mboundView4;
    private final TextView mboundView5;
    private final TextView mboundView6;
    private final LinearLayout mboundView2;
    private long mDirtyFlags;
    private final RelativeLayout mboundView0;
    private final PageRecyclerView mboundView1;
    private CampaignIntegralRankViewModel viewModel;

    public CampaignIntegralRankFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // Seven observable slots, local ids 0 to 6, dispatched in onFieldChange.
        super(bindingComponent, root, 7);
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        // tvRank keeps its tag because it was located by id; the other seven views have theirs
        // reset to null.
        this.tvRank = (TextView) bindings[7];
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (PageRecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps the id to bindings index 7 so mapBindings can place a view that carries no binding
        // tag.
        sViewsWithIds.put(R.id.tv_rank, 7);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 128 is in every mask tested in executeBindings, so this one bit makes the next pass
            // refresh the list and every header view.
            this.mDirtyFlags = 128;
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
        boolean variableSet = true;
        switch (variableId) {
            // 35 is the view model variable id; other ids return false.
            case 35:
                setViewModel((CampaignIntegralRankViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(CampaignIntegralRankViewModel ViewModel) {
        // Slot 1 registration moves the listener to the new model. Bit 2 only matches mask 130, so
        // swapping models rebinds the list but leaves the header views as they are.
        updateRegistration(1, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 2 to 6 follow the updateRegistration calls in executeBindings: rank, nickName,
        // integral, login and picUrl, in that order.
        switch (localFieldId) {
            case 0:
                return onAccountChanged((AccountCenter) object, fieldId);
            case 1:
                return onViewModelChanged((CampaignIntegralRankViewModel) object, fieldId);
            case 2:
                return onRankChanged((ObservableField) object, fieldId);
            case 3:
                return onNickNameChanged((ObservableField) object, fieldId);
            case 4:
                return onIntegralChanged((ObservableField) object, fieldId);
            case 5:
                return onLoginChanged((ObservableField) object, fieldId);
            case 6:
                return onPicUrlChanged((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onAccountChanged(AccountCenter AccountCenter, int fieldId) {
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

    private boolean onViewModelChanged(CampaignIntegralRankViewModel CampaignIntegralRankViewModel, int fieldId) {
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

    private boolean onRankChanged(ObservableField<String> ObservableField, int fieldId) {
        // Only field id 0 counts. A rank change sets bit 4, so the next pass runs only the 132
        // blocks and rewrites mboundView3.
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

    private boolean onNickNameChanged(ObservableField<String> ObservableField, int fieldId) {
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

    private boolean onIntegralChanged(ObservableField<Integer> ObservableField, int fieldId) {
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

    private boolean onLoginChanged(ObservableField<Boolean> ObservableField, int fieldId) {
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

    private boolean onPicUrlChanged(ObservableField<String> ObservableField, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        CampaignPageListLayout rankListLayout;
        CampaignRankListModel rankListModel;
        int androidxDatabindingViewDataBindingSafeUnboxCampaignCenterIntegralGet = 0;
        String campaignCenterRankGet = null;
        synchronized (this) {
            // Snapshot and clear under the lock so changes arriving during this pass are left for
            // the next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        CampaignIntegralRankViewModel viewModel = this.viewModel;
        String androidxDatabindingViewDataBindingSafeValueOfCampaignCenterRankGet = null;
        String accountCenterNickNameGet = null;
        String androidxDatabindingViewDataBindingSafeValueOfCampaginCenterIntegralGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxAccountCenterLoginGet = false;
        int viewDataBindingJavaDataBindingComponentModulesSafeUnboxAccountCenterLoginBooleanFalseViewVISIBLEViewGONE = 0;
        String accountCenterPicUrlGet = null;
        // 132 = 128|4: runs on a full rebind or a rank change.
        if ((132 & dirtyFlags) != 0) {
            ObservableField<String> campaignCenterRank = CampaignCenter.newInstance().rank;
            updateRegistration(2, campaignCenterRank);
            if (campaignCenterRank != null) {
                campaignCenterRankGet = campaignCenterRank.get();
            }
            // String.valueOf turns a null rank into the text null rather than an empty string.
            androidxDatabindingViewDataBindingSafeValueOfCampaignCenterRankGet = String.valueOf(campaignCenterRankGet);
        }
        if ((136 & dirtyFlags) != 0) {
            ObservableField<String> accountCenterNickName = AccountCenter.newInstance().nickName;
            updateRegistration(3, accountCenterNickName);
            if (accountCenterNickName != null) {
                accountCenterNickNameGet = accountCenterNickName.get();
            }
        }
        if ((144 & dirtyFlags) != 0) {
            ObservableField<Integer> campaignCenterIntegral = CampaignCenter.newInstance().integral;
            updateRegistration(4, campaignCenterIntegral);
            Integer campaignCenterIntegralGet = null;
            if (campaignCenterIntegral != null) {
                campaignCenterIntegralGet = campaignCenterIntegral.get();
            }
            // A null integral unboxes to 0, so the view shows 0; an Integer 42 becomes the text
            // 42.
            androidxDatabindingViewDataBindingSafeUnboxCampaignCenterIntegralGet = android.databinding.DynamicUtil.safeUnbox(campaignCenterIntegralGet);
            androidxDatabindingViewDataBindingSafeValueOfCampaginCenterIntegralGet = String.valueOf(androidxDatabindingViewDataBindingSafeUnboxCampaignCenterIntegralGet);
        }
        if ((160 & dirtyFlags) != 0) {
            ObservableField<Boolean> accountCenterLogin = AccountCenter.newInstance().login;
            updateRegistration(5, accountCenterLogin);
            Boolean accountCenterLoginGet = null;
            if (accountCenterLogin != null) {
                accountCenterLoginGet = accountCenterLogin.get();
            }
            // A null login value counts as not logged in, which hides mboundView2.
            androidxDatabindingViewDataBindingSafeUnboxAccountCenterLoginGet = android.databinding.DynamicUtil.safeUnbox(accountCenterLoginGet);
            // View.VISIBLE when logged in, otherwise View.GONE
            viewDataBindingJavaDataBindingComponentModulesSafeUnboxAccountCenterLoginBooleanFalseViewVISIBLEViewGONE = androidxDatabindingViewDataBindingSafeUnboxAccountCenterLoginGet ? 0 : 8;
            if ((160 & dirtyFlags) != 0) {
                if (androidxDatabindingViewDataBindingSafeUnboxAccountCenterLoginGet) {
                    dirtyFlags |= 512;
                } else {
                    dirtyFlags |= 256;
                }
            }
        }
        // 192 = 128|64; a null URL is still passed on to loadImage.
        if ((192 & dirtyFlags) != 0) {
            ObservableField<String> accountCenterPicUrl = AccountCenter.newInstance().picUrl;
            updateRegistration(6, accountCenterPicUrl);
            if (accountCenterPicUrl != null) {
                accountCenterPicUrlGet = accountCenterPicUrl.get();
            }
        }
        // 130 = 128|2. With no view model, both the list model and the item layout are null and
        // are handed to the adapter that way.
        if ((130 & dirtyFlags) != 0 && viewModel != null) {
            rankListModel = viewModel.listModel;
            rankListLayout = viewModel.itemLayout;
        } else {
            rankListLayout = null;
            rankListModel = null;
        }
        if ((130 & dirtyFlags) != 0) {
            // The layout-manager factory is always null here; only the item layout and list model
            // come from the view model.
            PageRecyclerViewBindingAdapters.setPageRecyclerView(this.mboundView1, rankListLayout, rankListModel,
                    (me.tatarka.bindingcollectionadapter.LayoutManagers.LayoutManagerFactory) null, false);
        }
        if ((160 & dirtyFlags) != 0) {
            // Uses the visibility computed in the 160 block, so both checks must keep the same
            // mask.
            this.mboundView2.setVisibility(viewDataBindingJavaDataBindingComponentModulesSafeUnboxAccountCenterLoginBooleanFalseViewVISIBLEViewGONE);
        }
        if ((132 & dirtyFlags) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, androidxDatabindingViewDataBindingSafeValueOfCampaignCenterRankGet);
        }
        if ((192 & dirtyFlags) != 0) {
            // Passes the default head mipmap in both resource arguments; the remaining flags, the
            // 0.0f and the null command are fixed.
            ImageViewBindingAdapters.loadImage(this.mboundView4, accountCenterPicUrlGet, R.mipmap.ic_head_default, R.mipmap.ic_head_default, false, false, false, false, 0.0f, (ReplyCommand) null);
        }
        if ((136 & dirtyFlags) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, accountCenterNickNameGet);
        }
        if ((144 & dirtyFlags) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, androidxDatabindingViewDataBindingSafeValueOfCampaginCenterIntegralGet);
        }
    }

    public static CampaignIntegralRankFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root without the layout/fragment_campaign_integral_rank_0 tag throws, naming the tag
        // it found.
        if ("layout/fragment_campaign_integral_rank_0".equals(view.getTag())) {
            return new CampaignIntegralRankFragmentBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}

/*
 * Binds one campaign-game list item by reading a CampaignGame through the item view model. It
 * fills the time strip, two team rows with flags, three rate slots, the bet count and three
 * buttons. Pending work is a bit mask: 0x1 view model, 0x2 countDownText, 0x4 view-model field 304
 * and 0x8 full refresh. setViewModel and onFieldChange set these bits, and executeBindings takes a
 * snapshot of them, computes values for each mask, then writes them to the views. The game status
 * controls button enabling, layout and bet-count visibility, and the backgrounds. The size of the
 * bet info list decides which rate slots show a rate text and which show the placeholder.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanlalin.blockymods.entity.CampaignGame;
import com.lanlalin.blockymods.entity.CampaignGameRate;
import com.lanlalin.blockymods.utils.DisplayResourceUtils;
import com.lanlalin.blockymods.view.fragment.campaigngame.CampaignGameItemViewModel;
import com.lanlalin.common.binding.adapter.ImageViewBindingAdapters;
import com.lanlalin.common.binding.adapter.ViewBindingAdapters;
import com.lanlalin.common.command.ReplyCommand;

import java.util.List;

public class CampaignGameItemBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout containerLayout;
    private final RelativeLayout rlTimeLayout;
    private final Button btnJoin;
    private final Button btnWatch;
    private final LinearLayout layoutCenter;
    private final TextView tvRate1;
    private final TextView tvRate2;
    private final TextView tvRate3;
    private final TextView tvBetCount;
    private final TextView tvNoGameId;
    private final TextView tvTitle;
    private final ImageView ivHomeFlag;
    private final TextView tvHomeCountry;
    private final ImageView ivVisitFlag;
    private final TextView tvVisitCountry;
    private final LinearLayout layoutBottom;
    private final Button btnCenter;
    /**
     * Starts with every bit set. The constructor's invalidateAll then keeps only 0x8, which is
     * part of every mask tested in executeBindings.
     */
    private long mDirtyFlags = -1L;

    private CampaignGameItemViewModel viewModel;

    public CampaignGameItemBinding(DataBindingComponent bindingComponent, View root) {
        // Two observable slots: 0 for the view model and 1 for its countDownText field.
        super(bindingComponent, root, 2);
        // With sViewsWithIds null, all 17 views are found by binding tag. Array positions follow
        // the layout's numbering, not field order; for example, btnJoin is index 10.
        Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.containerLayout = (LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.rlTimeLayout = (RelativeLayout) bindings[1];
        this.rlTimeLayout.setTag(null);
        this.btnJoin = (Button) bindings[10];
        this.btnJoin.setTag(null);
        this.btnWatch = (Button) bindings[11];
        this.btnWatch.setTag(null);
        this.layoutCenter = (LinearLayout) bindings[12];
        this.layoutCenter.setTag(null);
        this.tvRate1 = (TextView) bindings[13];
        this.tvRate1.setTag(null);
        this.tvRate2 = (TextView) bindings[14];
        this.tvRate2.setTag(null);
        this.tvRate3 = (TextView) bindings[15];
        this.tvRate3.setTag(null);
        this.tvBetCount = (TextView) bindings[16];
        this.tvBetCount.setTag(null);
        this.tvNoGameId = (TextView) bindings[2];
        this.tvNoGameId.setTag(null);
        this.tvTitle = (TextView) bindings[3];
        this.tvTitle.setTag(null);
        this.ivHomeFlag = (ImageView) bindings[4];
        this.ivHomeFlag.setTag(null);
        this.tvHomeCountry = (TextView) bindings[5];
        this.tvHomeCountry.setTag(null);
        this.ivVisitFlag = (ImageView) bindings[6];
        this.ivVisitFlag.setTag(null);
        this.tvVisitCountry = (TextView) bindings[7];
        this.tvVisitCountry.setTag(null);
        this.layoutBottom = (LinearLayout) bindings[8];
        this.layoutBottom.setTag(null);
        this.btnCenter = (Button) bindings[9];
        this.btnCenter.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
                // A full refresh needs only 0x8, because masks 0xf, 0x9, 0xd and 0xb all contain
                // it.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit remains, including bits set after the last snapshot.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // Only id 28 sets the view model. Other ids return false.
            case 28 :
                setViewModel((CampaignGameItemViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(CampaignGameItemViewModel viewModel) {
        // Slot 0 tracks the view model, so its notifications arrive in onChangeViewModel.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x1 is in masks 0x9, 0xd and 0xb, so a new view model refreshes the commands,
            // the game data and the title.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((CampaignGameItemViewModel) object, fieldId);
            case 1 :
                return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(CampaignGameItemViewModel ViewModel, int fieldId) {
        // Field id 0 marks the whole view model dirty. Id 304 sets only 0x4, which is in 0xd, so
        // it refreshes the game-derived views but not the commands, the bet count text or the
        // title. Other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 304) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(ObservableField<String> ViewModelTitle, int fieldId) {
        // Only id 0 is handled. Bit 0x2 is in mask 0xb alone, so a countdown change rewrites only
        // tvTitle.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags in one locked step means notifications that arrive
            // during this pass set bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelCampaignBetInfoSizeGreaterThan1 = false;
        String viewModelDefaultRateText = null;
        ReplyCommand viewModelOnJoinClickCommand = null;
        String viewModelCampaignHomeCountry = null;
        String viewModelCampaignRateText2 = null;
        String viewModelCampaignNoGameId = null;
        int viewModelCampaignBetCountVisibility = 0;
        boolean viewModelCampaignStatusNotOne = false;
        String viewModelCampaignVisitFlag = null;
        String viewModelCampaignHomeFlag = null;
        String viewModelCampaignRateText1 = null;
        String viewModelCampaignVisitCountry = null;
        boolean viewModelCampaignBetInfoSizeGreaterThan0 = false;
        Drawable viewModelCampaignBetRateBg = null;
        CampaignGameItemViewModel viewModel = this.viewModel;
        CampaignGame viewModelCampaign = null;
        ReplyCommand viewModelOnWatchClickCommand = null;
        Drawable viewModelCampaignHistoryResultBg = null;
        int viewModelCampaignShowCenterButtonVisibility = 0;
        int viewModelCampaignStatusLayoutVisibility = 0;
        boolean viewModelCampaignBetInfoSizeGreaterThan2 = false;
        String viewModelGetBetCountText = null;
        ReplyCommand viewModelOnClickCenterCommand = null;
        String viewModelCountDownTextGet = null;

        if ((dirtyFlags & 0xfL) != 0) {

                // The three commands and getBetResultText() are read only for a new view model or
                // a full refresh. Without a view model all four stay null.
                if ((dirtyFlags & 0x9L) != 0 && viewModel != null) {
                    // read viewModel.onJoinClickCommand
                    viewModelOnJoinClickCommand = viewModel.firstBetCommand;
                    // read viewModel.onClickCenterCommand
                    viewModelOnClickCenterCommand = viewModel.secondBetCommand;
                    // read viewModel.getBetCountText()
                    viewModelGetBetCountText = viewModel.getBetResultText();
                    // read viewModel.onWatchClickCommand
                    viewModelOnWatchClickCommand = viewModel.thirdBetCommand;
                }

                // Game data is read when 0x1, 0x4 or 0x8 is set. A null view model or null game
                // leaves status 0, no bet info and null strings, and the status rules below treat
                // that like any status other than 1.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.campaign
                            viewModelCampaign = viewModel.getGame();
                        }

                        // These defaults apply when there is no game: a null list counts as size
                        // 0, and the center button counts as not shown.
                        List<CampaignGameRate> viewModelCampaignBetInfo = null;
                        int viewModelCampaignStatus = 0;
                        boolean viewModelCampaignShowCenterButton = false;
                        if (viewModelCampaign != null) {
                            // read viewModel.campaign.getStatus()
                            viewModelCampaignStatus = viewModelCampaign.getStatus();
                            // read viewModel.campaign.getHomeCountry()
                            viewModelCampaignHomeCountry = viewModelCampaign.getHomeCountry();
                            // read viewModel.campaign.isShowCenterButton()
                            viewModelCampaignShowCenterButton = viewModelCampaign.isShowCenterButton();
                            // read viewModel.campaign.betInfo
                            viewModelCampaignBetInfo = viewModelCampaign.getBetInfo();
                            // read viewModel.campaign.NoGameId
                            viewModelCampaignNoGameId = viewModelCampaign.getNoGameId();
                            // read viewModel.campaign.visitFlag
                            viewModelCampaignVisitFlag = viewModelCampaign.getVisitFlag();
                            // read viewModel.campaign.HomeFlag
                            viewModelCampaignHomeFlag = viewModelCampaign.getHomeFlag();
                            // read viewModel.campaign.visitCountry
                            viewModelCampaignVisitCountry = viewModelCampaign.getVisitCountry();
                        }

                    if ((dirtyFlags & 0xdL) != 0) {
                        if (viewModelCampaignShowCenterButton) {
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                        }
                    }

                        // read viewModel.campaign.getStatus() > 1
                        boolean viewModelCampaignStatusGreaterThan1 = viewModelCampaignStatus > 1;
                        // read viewModel.campaign.getStatus() != 1
                        viewModelCampaignStatusNotOne = viewModelCampaignStatus != 1;
                        // Both backgrounds are chosen from the status alone, and the one rate
                        // drawable is applied to all three rate views.
                        viewModelCampaignBetRateBg = DisplayResourceUtils.getCampaignBetRateBg(viewModelCampaignStatus);
                        viewModelCampaignHistoryResultBg = DisplayResourceUtils.getCampaignHistoryResultBg(viewModelCampaignStatus);
                        // read viewModel.campaign.isShowCenterButton() ? INVISIBLE : VISIBLE
                        viewModelCampaignShowCenterButtonVisibility = viewModelCampaignShowCenterButton ? View.INVISIBLE : View.VISIBLE;

                    if ((dirtyFlags & 0xdL) != 0) {
                        if (viewModelCampaignStatusGreaterThan1) {
                                dirtyFlags |= 0x200L;
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                                dirtyFlags |= 0x1000L;
                        }
                    }

                        // read viewModel.campaign.betInfo.size(), 0 without bet info
                        int viewModelCampaignBetInfoSize = viewModelCampaignBetInfo != null ? viewModelCampaignBetInfo.size() : 0;
                        // read viewModel.campaign.getStatus() > 1 ? VISIBLE : GONE
                        viewModelCampaignBetCountVisibility = viewModelCampaignStatusGreaterThan1 ? View.VISIBLE : View.GONE;
                        // read viewModel.campaign.getStatus() > 1 ? GONE : VISIBLE
                        viewModelCampaignStatusLayoutVisibility = viewModelCampaignStatusGreaterThan1 ? View.GONE : View.VISIBLE;
                        // Each size test decides whether a slot shows a rate text or the
                        // placeholder. For example, a list of two entries makes >0 and >1 true and
                        // >2 false.
                        viewModelCampaignBetInfoSizeGreaterThan1 = viewModelCampaignBetInfoSize > 1;
                        viewModelCampaignBetInfoSizeGreaterThan0 = viewModelCampaignBetInfoSize > 0;
                        viewModelCampaignBetInfoSizeGreaterThan2 = viewModelCampaignBetInfoSize > 2;

                    // These branches record the source each slot needs: 0x800 or 0x400 for the
                    // first slot, 0x20 or 0x10 for the second, and 0x80 or 0x40 for the third. The
                    // reads after this block use these bits to fetch only the text that will be
                    // shown.
                    if ((dirtyFlags & 0xdL) != 0) {
                        if (viewModelCampaignBetInfoSizeGreaterThan1) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }
                    if ((dirtyFlags & 0xdL) != 0) {
                        if (viewModelCampaignBetInfoSizeGreaterThan0) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }
                    if ((dirtyFlags & 0xdL) != 0) {
                        if (viewModelCampaignBetInfoSizeGreaterThan2) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }
                }

                // The title is read again on 0x1, 0x2 or 0x8. Slot 1 is registered again on the
                // current countDownText field so its later changes set 0x2.
                if ((dirtyFlags & 0xbL) != 0) {
                    ObservableField<String> viewModelCountDownText = null;
                    if (viewModel != null) {
                        // read viewModel.countDownText
                        viewModelCountDownText = viewModel.countDownText;
                    }
                    updateRegistration(1, viewModelCountDownText);

                    // A null field leaves the title text null.
                    if (viewModelCountDownText != null) {
                        // read viewModel.countDownText.get()
                        viewModelCountDownTextGet = viewModelCountDownText.get();
                    }
                }
        }

        // 0x450 is 0x400 | 0x40 | 0x10, so the placeholder is read when at least one slot has no
        // bet info. With two entries only 0x40 is set among these, and the third slot gets the
        // placeholder.
        if ((dirtyFlags & 0x450L) != 0 && viewModel != null) {
            // text shown on a rate slot without bet info
            viewModelDefaultRateText = viewModel.placeholder;
        }
        // getXRateText(2) is called only when the list has more than 2 entries. Likewise index 1
        // needs more than 1 entry, and index 0 needs more than 0.
        if ((dirtyFlags & 0x80L) != 0 && viewModelCampaign != null) {
            viewModelCampaignRateText2 = viewModelCampaign.getXRateText(2);
        }
        if ((dirtyFlags & 0x20L) != 0 && viewModelCampaign != null) {
            viewModelCampaignRateText1 = viewModelCampaign.getXRateText(1);
        }
        // The first slot's text is fetched only when bit 0x800 shows the list is non-empty;
        // otherwise the placeholder replaces it just below.
        String viewModelCampaignRateText0 = (dirtyFlags & 0x800L) != 0 && viewModelCampaign != null ? viewModelCampaign.getXRateText(0) : null;
        String tvRate2Text;
        String tvRate3Text;
        // Trace for a list of 2 entries: tvRate1 gets getXRateText(0), tvRate2 gets
        // getXRateText(1) and tvRate3 gets the placeholder. An empty or null list puts the
        // placeholder in all three.
        if ((dirtyFlags & 0xdL) != 0) {
            tvRate2Text = viewModelCampaignBetInfoSizeGreaterThan1 ? viewModelCampaignRateText1 : viewModelDefaultRateText;
            tvRate3Text = viewModelCampaignBetInfoSizeGreaterThan2 ? viewModelCampaignRateText2 : viewModelDefaultRateText;
            if (!viewModelCampaignBetInfoSizeGreaterThan0) {
                viewModelCampaignRateText0 = viewModelDefaultRateText;
            }
        }
        else {
            // These nulls never reach a view, because the rate views are written only under mask
            // 0xd.
            viewModelCampaignRateText0 = null;
            tvRate3Text = null;
            tvRate2Text = null;
        }

        // status != 1 enables btnJoin, btnWatch and btnCenter. status > 1 hides layoutCenter and
        // layoutBottom and shows tvBetCount. So status 1 gives disabled buttons with both layouts
        // visible, and status 3 gives enabled buttons, hidden layouts and a visible bet count.
        if ((dirtyFlags & 0xdL) != 0) {
            ViewBindingAdapter.setBackground(this.rlTimeLayout, viewModelCampaignHistoryResultBg);
            this.btnJoin.setEnabled(viewModelCampaignStatusNotOne);
            // When the game shows the center button, btnJoin and tvRate2 become INVISIBLE, keeping
            // their space in the row; otherwise they are VISIBLE.
            this.btnJoin.setVisibility(viewModelCampaignShowCenterButtonVisibility);
            this.btnWatch.setEnabled(viewModelCampaignStatusNotOne);
            this.layoutCenter.setVisibility(viewModelCampaignStatusLayoutVisibility);
            ViewBindingAdapter.setBackground(this.tvRate1, viewModelCampaignBetRateBg);
            TextViewBindingAdapter.setText(this.tvRate1, viewModelCampaignRateText0);
            ViewBindingAdapter.setBackground(this.tvRate2, viewModelCampaignBetRateBg);
            TextViewBindingAdapter.setText(this.tvRate2, tvRate2Text);
            this.tvRate2.setVisibility(viewModelCampaignShowCenterButtonVisibility);
            ViewBindingAdapter.setBackground(this.tvRate3, viewModelCampaignBetRateBg);
            TextViewBindingAdapter.setText(this.tvRate3, tvRate3Text);
            this.tvBetCount.setVisibility(viewModelCampaignBetCountVisibility);
            TextViewBindingAdapter.setText(this.tvNoGameId, viewModelCampaignNoGameId);
            // Both flags go through the same loadImage call with identical fixed extra arguments;
            // only the image string differs.
            ImageViewBindingAdapters.loadImage(this.ivHomeFlag, viewModelCampaignHomeFlag, 0, 0, false, false, false, false, 0f, (ReplyCommand) null);
            TextViewBindingAdapter.setText(this.tvHomeCountry, viewModelCampaignHomeCountry);
            ImageViewBindingAdapters.loadImage(this.ivVisitFlag, viewModelCampaignVisitFlag, 0, 0, false, false, false, false, 0f, (ReplyCommand) null);
            TextViewBindingAdapter.setText(this.tvVisitCountry, viewModelCampaignVisitCountry);
            this.layoutBottom.setVisibility(viewModelCampaignStatusLayoutVisibility);
            this.btnCenter.setEnabled(viewModelCampaignStatusNotOne);
        }
        // Click commands and the bet count text follow mask 0x9, so they change only with a new
        // view model or a full refresh, while tvBetCount visibility follows 0xd.
        if ((dirtyFlags & 0x9L) != 0) {
            ViewBindingAdapters.clickCommand(this.btnJoin, viewModelOnJoinClickCommand, false);
            ViewBindingAdapters.clickCommand(this.btnWatch, viewModelOnWatchClickCommand, false);
            TextViewBindingAdapter.setText(this.tvBetCount, viewModelGetBetCountText);
            ViewBindingAdapters.clickCommand(this.btnCenter, viewModelOnClickCenterCommand, false);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // tvTitle shows the countDownText value, which is null when the view model or the
            // field is missing.
            TextViewBindingAdapter.setText(this.tvTitle, viewModelCountDownTextGet);
        }
    }

    public static CampaignGameItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root view whose tag names this layout is accepted. Any other tag, including null,
        // throws before the binding is built.
        if (!"layout/item_campaign_game_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CampaignGameItemBinding(bindingComponent, view);
    }
}

/*
 * Turns a layout resource id and the root view inflated from it into the matching ViewDataBinding
 * object, and converts between the tags, ids and names that data binding uses. The single-view
 * getDataBinder switches on the id: most layouts go through one class's static bind(view,
 * component), five read the root view's tag to pick between a default-folder class and a sw600dp
 * class, and an unknown id gives null. The multi-view overload returns null for every input.
 * getLayoutId goes the other way, parsing a root tag such as "layout/activity_wheel_0" and reading
 * the matching int field of R.layout by reflection, while convertBrIdToString scans the public
 * fields of the common BR class for a value. No method changes any state or relies on another
 * being called first, so calls can come in any order.
 */
package android.databinding;

import android.view.View;

import com.fkbl.sandbox.R;
import com.lanlalin.blockymods.databinding.ActivityAccountBinding;
import com.lanlalin.blockymods.databinding.ActivityCampaignBinding;
import com.lanlalin.blockymods.databinding.ActivityChestBinding;
import com.lanlalin.blockymods.databinding.ActivityChinaMainBinding;
import com.lanlalin.blockymods.databinding.ActivityChristmasBinding;
import com.lanlalin.blockymods.databinding.ActivityDressShopBinding;
import com.lanlalin.blockymods.databinding.ActivityEnterGameBinding;
import com.lanlalin.blockymods.databinding.FriendsInfoBinding;
import com.lanlalin.blockymods.databinding.ActivityGoodBinding;
import com.lanlalin.blockymods.databinding.ActivityHtmlBinding;
import com.lanlalin.blockymods.databinding.MainActivityBinding;
import com.lanlalin.blockymods.databinding.ActivityMoreGameBinding;
import com.lanlalin.blockymods.databinding.ActivitySearchFriendBinding;
import com.lanlalin.blockymods.databinding.ActivityStartBinding;
import com.lanlalin.blockymods.databinding.ActivityStartGameBinding;
import com.lanlalin.game.binding.ActivityStartMcBinding;
import com.lanlalin.blockymods.databinding.ActivityTribeSearchBinding;
import com.lanlalin.blockymods.databinding.ActivityTribeShopBinding;
import com.lanlalin.blockymods.databinding.ActivityWheelBindingImpl;
import com.lanlalin.blockymods.databinding.LuckyWheelBinding;
import com.lanlalin.blockymods.databinding.AuthorListViewBinding;
import com.lanlalin.blockymods.databinding.IntegralRewardDataListViewBinding;
import com.lanlalin.blockymods.databinding.CampaignPageListViewBinding;
import com.lanlalin.blockymods.databinding.TaskDataListViewBinding;
import com.lanlalin.blockymods.databinding.CampaignRankItemListViewBinding;
import com.lanlalin.blockymods.databinding.CategoryPageListViewBinding;
import com.lanlalin.blockymods.databinding.ChestIntegralRewardDataListViewBinding;
import com.lanlalin.blockymods.databinding.ChestRewardListViewBinding;
import com.lanlalin.blockymods.databinding.ChinaGameRecommendDataListViewBinding;
import com.lanlalin.blockymods.databinding.ChristmasDataListViewBinding;
import com.lanlalin.blockymods.databinding.ChristmasHistoryDataListViewBinding;
import com.lanlalin.blockymods.databinding.ContentActivityTaskContentPageBinding;
import com.lanlalin.blockymods.databinding.ContentDressPageBinding;
import com.lanlalin.blockymods.databinding.ContentDressShopPageBinding;
import com.lanlalin.blockymods.databinding.ContentGameDetailRankPageBinding;
import com.lanlalin.blockymods.databinding.ContentMoreGameBinding;
import com.lanlalin.blockymods.databinding.ContentShopPageBinding;
import com.lanlalin.blockymods.databinding.ContentShopRecommendItemBinding;
import com.lanlalin.blockymods.databinding.SignInPageBinding;
import com.lanlalin.blockymods.databinding.TribeRankPageBinding;
import com.lanlalin.blockymods.databinding.TribeShopPageBinding;
import com.lanlalin.blockymods.databinding.TribeTaskPageBinding;
import com.lanlalin.blockymods.databinding.VipPageBinding;
import com.lanlalin.blockymods.databinding.VipPayPageBinding;
import com.lanlalin.blockymods.databinding.VipProductPayPageBinding;
import com.lanlalin.blockymods.databinding.VipRadioGroupBinding;
import com.lanlalin.blockymods.databinding.ContentWeekSignBinding;
import com.lanlalin.blockymods.databinding.AboutDialogBinding;
import com.lanlalin.blockymods.databinding.DialogAccountModifyBinding;
import com.lanlalin.blockymods.databinding.DialogAccountSafeBinding;
import com.lanlalin.blockymods.databinding.DialogActivityBinding;
import com.lanlalin.blockymods.databinding.DialogActivitySignUpBinding;
import com.lanlalin.blockymods.databinding.DialogAddFriendsBinding;
import com.lanlalin.blockymods.databinding.DialogAdsDressRewardBinding;
import com.lanlalin.blockymods.databinding.AdsGameRewardBinding;
import com.lanlalin.blockymods.databinding.AdsRewardBinding;
import com.lanlalin.blockymods.databinding.AdsTurntableBinding;
import com.lanlalin.blockymods.databinding.AppCheckVersionBinding;
import com.lanlalin.blockymods.databinding.AppEnterGameBinding;
import com.lanlalin.blockymods.databinding.FiveStarsDialogBinding;
import com.lanlalin.imchat.databinding.DialogAppLoadingBinding;
import com.lanlalin.blockymods.databinding.RechargeDialogBinding;
import com.lanlalin.blockymods.databinding.RegisterFinishDialogBinding;
import com.lanlalin.blockymods.databinding.RepeatLoginDialogBinding;
import com.lanlalin.blockymods.databinding.UnbindPhoneDialogBinding;
import com.lanlalin.blockymods.databinding.UploadApkDialogBinding;
import com.lanlalin.blockymods.databinding.AppUploadSoDialogBinding;
import com.lanlalin.blockymods.databinding.ApplyFriendDialogBinding;
import com.lanlalin.blockymods.databinding.AuthorListDialogBinding;
import com.lanlalin.blockymods.databinding.RewardDialogBinding;
import com.lanlalin.blockymods.databinding.RewardsDialogBinding;
import com.lanlalin.blockymods.databinding.BuyGameDialogBinding;
import com.lanlalin.blockymods.databinding.CampaignBetDialogBinding;
import com.lanlalin.blockymods.databinding.CampaignIntegralRewardDialogBinding;
import com.lanlalin.blockymods.databinding.CampaignTaskRewardDialogBinding;
import com.lanlalin.blockymods.databinding.CampaignOneButtonDialogBinding;
import com.lanlalin.blockymods.databinding.CampaignRuleDialogBinding;
import com.lanlalin.blockymods.databinding.CampaignTwoButtonDialogBinding;
import com.lanlalin.blockymods.databinding.DialogChangeNicknameBinding;
import com.lanlalin.blockymods.databinding.ChestOneButtonBinding;
import com.lanlalin.blockymods.databinding.ChestRewardListBinding;
import com.lanlalin.blockymods.databinding.ChestRuleBinding;
import com.lanlalin.blockymods.databinding.ChestTwoButtonBinding;
import com.lanlalin.blockymods.databinding.ChestUpdateVipBinding;
import com.lanlalin.blockymods.databinding.ChristmasBuyDialogBinding;
import com.lanlalin.blockymods.databinding.ChristmasFastUpgradeDialogBinding;
import com.lanlalin.blockymods.databinding.ChristmasOneButtonDialogBinding;
import com.lanlalin.blockymods.databinding.ChristmasResultDialogBinding;
import com.lanlalin.blockymods.databinding.ChristmasRewardHistoryDialogBinding;
import com.lanlalin.blockymods.databinding.ChristmasRuleDialogBinding;
import com.lanlalin.blockymods.databinding.ChristmasTwoButtonDialogBinding;
import com.lanlalin.blockymods.databinding.ChristmasUpdateVipDialogBinding;
import com.lanlalin.blockymods.databinding.ChristmasVideoDialogBinding;
import com.lanlalin.blockymods.databinding.CloseAppDialogBinding;
import com.lanlalin.blockymods.databinding.EditTextDialogBinding;
import com.lanlalin.blockymods.databinding.EnterGameGuideDialogBinding;
import com.lanlalin.blockymods.databinding.CommonDialogBinding;
import com.lanlalin.blockymods.databinding.DialogFriendRemarkBinding;
import com.lanlalin.blockymods.databinding.DialogFirstTopUpBinding;
import com.lanlalin.blockymods.databinding.DialogFriendAddGuideBinding;
import com.lanlalin.blockymods.databinding.DialogFriendBottomMenuBinding;
import com.lanlalin.blockymods.databinding.DialogFriendMatchGuideBinding;
import com.lanlalin.imchat.databinding.DialogGameCountDownBinding;
import com.lanlalin.blockymods.databinding.DialogGameDetailShopBinding;
import com.lanlalin.blockymods.databinding.DialogHelpContactBinding;
import com.lanlalin.blockymods.databinding.DialogIntegralBinding;
import com.lanlalin.blockymods.databinding.DialogItemFirstTopRewardBinding;
import com.lanlalin.blockymods.databinding.DialogItemIntegralBinding;
import com.lanlalin.blockymods.databinding.DialogLoginBinding;
import com.lanlalin.blockymods.databinding.DialogLoginOneButtonBinding;
import com.lanlalin.blockymods.databinding.DialogLoginRewardBinding;
import com.lanlalin.blockymods.databinding.DialogMapFriendBinding;
import com.lanlalin.blockymods.databinding.ModifyPasswordDialogBinding;
import com.lanlalin.blockymods.databinding.MoreGameDialogBinding;
import com.lanlalin.blockymods.databinding.MoreGameByDataDialogBinding;
import com.lanlalin.blockymods.databinding.NewBottomMenuDialogBinding;
import com.lanlalin.blockymods.databinding.DialogNewGameDownloadBinding;
import com.lanlalin.blockymods.databinding.DialogNoObbBinding;
import com.lanlalin.blockymods.databinding.DialogNotWifiBinding;
import com.lanlalin.blockymods.databinding.DialogNoticeBinding;
import com.lanlalin.blockymods.databinding.DialogOneButtonBinding;
import com.lanlalin.blockymods.databinding.DialogPartyChooseGameBinding;
import com.lanlalin.blockymods.databinding.DialogPartyChooseMemberNumBinding;
import com.lanlalin.blockymods.databinding.PartyChooseTypeDialogBinding;
import com.lanlalin.imchat.databinding.DialogPartyGuideBinding;
import com.lanlalin.blockymods.databinding.PartyInviteFriendDialogBinding;
import com.lanlalin.blockymods.databinding.PartyTipDialogBinding;
import com.lanlalin.blockymods.databinding.PerfectUserInfoTwoButtonDialogBinding;
import com.lanlalin.blockymods.databinding.ProtocolDialogBinding;
import com.lanlalin.blockymods.databinding.ReceiveAttachmentSuccessDialogBinding;
import com.lanlalin.game.binding.DialogRechargeDetailBinding;
import com.lanlalin.game.binding.DialogRechargeShopBinding;
import com.lanlalin.game.binding.DialogRechargeTipBinding;
import com.lanlalin.blockymods.databinding.DialogRegisterBinding;
import com.lanlalin.blockymods.databinding.DialogRegisterDetailBinding;
import com.lanlalin.blockymods.databinding.DialogReportBinding;
import com.lanlalin.blockymods.databinding.DialogSettingBinding;
import com.lanlalin.blockymods.databinding.DialogShareBinding;
import com.lanlalin.blockymods.databinding.DialogSignInBinding;
import com.lanlalin.blockymods.databinding.DialogSwitchAccountBinding;
import com.lanlalin.blockymods.databinding.DialogSwitchAccountConfirmBinding;
import com.lanlalin.imchat.databinding.DialogTeamBackBinding;
import com.lanlalin.blockymods.databinding.DialogTeamInviteBinding;
import com.lanlalin.blockymods.databinding.DialogTribeContributionBinding;
import com.lanlalin.blockymods.databinding.TribeCreateDialogBinding;
import com.lanlalin.blockymods.databinding.TribeGetContributionDialogBinding;
import com.lanlalin.blockymods.databinding.TribeNoticeOneButtonDialogBinding;
import com.lanlalin.blockymods.databinding.TribeSettingGuideDialogBinding;
import com.lanlalin.blockymods.databinding.TwoButtonDialogBinding;
import com.lanlalin.blockymods.databinding.WeekSignDialogBinding;
import com.lanlalin.blockymods.databinding.DialogTitleBinding;
import com.lanlalin.blockymods.databinding.TitleDialogBinding;
import com.lanlalin.blockymods.databinding.WheelInsufficientDialogBinding;
import com.lanlalin.blockymods.databinding.ExchangeDialogBindingImpl;
import com.lanlalin.blockymods.databinding.DialogRewardBinding;
import com.lanlalin.blockymods.databinding.FragmentAboutBinding;
import com.lanlalin.blockymods.databinding.AccountSafeFragmentBinding;
import com.lanlalin.blockymods.databinding.BannerFragmentBinding;
import com.lanlalin.blockymods.databinding.BindEmailFragmentBinding;
import com.lanlalin.blockymods.databinding.BindPhoneFragmentBinding;
import com.lanlalin.blockymods.databinding.CacheFragmentBinding;
import com.lanlalin.blockymods.databinding.CampaignGameFragmentBinding;
import com.lanlalin.blockymods.databinding.CampaignHistoryFragmentBinding;
import com.lanlalin.blockymods.databinding.CampaignIntegralRankFragmentBinding;
import com.lanlalin.blockymods.databinding.CampaignIntegralRewardBinding;
import com.lanlalin.blockymods.databinding.CampaignRankRewardBinding;
import com.lanlalin.blockymods.databinding.FragmentCategoryBinding;
import com.lanlalin.blockymods.databinding.FragmentChangeDetailBinding;
import com.lanlalin.blockymods.databinding.FragmentChangeNameBinding;
import com.lanlalin.blockymods.databinding.FragmentChangePasswordBinding;
import com.lanlalin.blockymods.databinding.FragmentChatBinding;
import com.lanlalin.blockymods.databinding.FragmentCreatePartyBinding;
import com.lanlalin.blockymods.databinding.FragmentDressBinding;
import com.lanlalin.blockymods.databinding.FragmentEmailBinding;
import com.lanlalin.blockymods.databinding.ForgetPasswordBinding;
import com.lanlalin.blockymods.databinding.ForgetPasswordByEmailBinding;
import com.lanlalin.blockymods.databinding.FriendFragmentBinding;
import com.lanlalin.blockymods.databinding.GameFragmentBinding;
import com.lanlalin.blockymods.databinding.GameDetailFragmentBinding;
import com.lanlalin.blockymods.databinding.GameDetailIntroduceFragmentBinding;
import com.lanlalin.blockymods.databinding.FragmentGameDetailRankBinding;
import com.lanlalin.blockymods.databinding.FragmentGameDetailShopBinding;
import com.lanlalin.blockymods.databinding.FragmentGroupChatBinding;
import com.lanlalin.blockymods.databinding.FragmentGroupInfoBinding;
import com.lanlalin.blockymods.databinding.FragmentGroupMemberBinding;
import com.lanlalin.blockymods.databinding.FragmentGroupNameBinding;
import com.lanlalin.blockymods.databinding.FragmentHelpBinding;
import com.lanlalin.blockymods.databinding.FragmentHelpDetailBinding;
import com.lanlalin.blockymods.databinding.FragmentInboxBinding;
import com.lanlalin.blockymods.databinding.FragmentInboxDetailBinding;
import com.lanlalin.blockymods.databinding.FragmentLoginBinding;
import com.lanlalin.blockymods.databinding.FragmentMakeFriendBinding;
import com.lanlalin.blockymods.databinding.FragmentMiniGameDetailBinding;
import com.lanlalin.blockymods.databinding.FragmentMoreBinding;
import com.lanlalin.blockymods.databinding.FragmentNewFriendBinding;
import com.lanlalin.blockymods.databinding.PartyHallBinding;
import com.lanlalin.blockymods.databinding.PayBinding;
import com.lanlalin.blockymods.databinding.PhoneBinding;
import com.lanlalin.blockymods.databinding.FragmentPreheatBinding;
import com.lanlalin.blockymods.databinding.FragmentPropagandaBinding;
import com.lanlalin.blockymods.databinding.FragmentQuestionBinding;
import com.lanlalin.blockymods.databinding.FragmentRechargeBinding;
import com.lanlalin.blockymods.databinding.FragmentRechargeDetailBinding;
import com.lanlalin.blockymods.databinding.RechargeHistoryFragmentBinding;
import com.lanlalin.blockymods.databinding.RecommendFragmentBinding;
import com.lanlalin.blockymods.databinding.RefreshDataFragmentBinding;
import com.lanlalin.blockymods.databinding.FragmentRegisterBinding;
import com.lanlalin.blockymods.databinding.FragmentRegisterDetailBinding;
import com.lanlalin.blockymods.databinding.FragmentReminderBinding;
import com.lanlalin.blockymods.databinding.FragmentReportBinding;
import com.lanlalin.blockymods.databinding.FragmentReportDetailBinding;
import com.lanlalin.blockymods.databinding.FragmentSettingBinding;
import com.lanlalin.blockymods.databinding.FragmentShareBinding;
import com.lanlalin.blockymods.databinding.FragmentShopBinding;
import com.lanlalin.blockymods.databinding.FragmentShopCarBinding;
import com.lanlalin.imchat.databinding.FragmentTeamBinding;
import com.lanlalin.blockymods.databinding.FragmentTribalCurrencyDescriptionBinding;
import com.lanlalin.blockymods.databinding.FragmentTribalDonationInstructionsBinding;
import com.lanlalin.blockymods.databinding.FragmentTribalLevelDescriptionBinding;
import com.lanlalin.blockymods.databinding.FragmentTribalMissionStatementBinding;
import com.lanlalin.blockymods.databinding.TribeFragmentBinding;
import com.lanlalin.blockymods.databinding.TribeContributionFragmentBinding;
import com.lanlalin.blockymods.databinding.TribeCreateFragmentBinding;
import com.lanlalin.blockymods.databinding.FragmentTribeDetailBinding;
import com.lanlalin.blockymods.databinding.FragmentTribeHasBinding;
import com.lanlalin.blockymods.databinding.TribeInviteFriendBinding;
import com.lanlalin.blockymods.databinding.TribeMemberManageBinding;
import com.lanlalin.blockymods.databinding.TribeMessageBinding;
import com.lanlalin.blockymods.databinding.TribeNoBinding;
import com.lanlalin.blockymods.databinding.TribeNoticeBinding;
import com.lanlalin.blockymods.databinding.TribeRankFragmentBinding;
import com.lanlalin.blockymods.databinding.TribeSettingFragmentBinding;
import com.lanlalin.blockymods.databinding.TribeShopCarFragmentBinding;
import com.lanlalin.blockymods.databinding.TribeTaskFragmentBinding;
import com.lanlalin.blockymods.databinding.UpdateUserInfoFragmentBinding;
import com.lanlalin.blockymods.databinding.FragmentVipBinding;
import com.lanlalin.blockymods.databinding.FragmentVipDetailBinding;
import com.lanlalin.blockymods.databinding.FragmentVipPayBinding;
import com.lanlalin.blockymods.databinding.FriendListViewBinding;
import com.lanlalin.blockymods.databinding.GameDetailListViewBinding;
import com.lanlalin.blockymods.databinding.GameDetailRankPageListViewBinding;
import com.lanlalin.blockymods.databinding.GameDetailShopListViewBinding;
import com.lanlalin.blockymods.databinding.GameRecommendDataListViewBinding;
import com.lanlalin.blockymods.databinding.GroupDataListViewBinding;
import com.lanlalin.blockymods.databinding.GroupMemberListViewBinding;
import com.lanlalin.blockymods.databinding.IntegralListViewBinding;
import com.lanlalin.blockymods.databinding.ItemActivitySignUpBinding;
import com.lanlalin.blockymods.databinding.ItemActivitySignUpPlusBinding;
import com.lanlalin.blockymods.databinding.ItemActivitySignUpRewardBinding;
import com.lanlalin.blockymods.databinding.ActivityTaskContentBinding;
import com.lanlalin.blockymods.databinding.ActivityTaskContentRewardBinding;
import com.lanlalin.blockymods.databinding.ActivityTaskContentTopBinding;
import com.lanlalin.blockymods.databinding.ActivityTaskTitleBinding;
import com.lanlalin.blockymods.databinding.AdsTurntableItemBinding;
import com.lanlalin.blockymods.databinding.AuthorListItemDialogBinding;
import com.lanlalin.blockymods.databinding.CampaignDialogBetItemBinding;
import com.lanlalin.blockymods.databinding.CampaignGameItemBinding;
import com.lanlalin.blockymods.databinding.CampaignGameIntroduceItemBinding;
import com.lanlalin.blockymods.databinding.CampaignHistoryItemBinding;
import com.lanlalin.blockymods.databinding.ItemCampaignIntegralRankBinding;
import com.lanlalin.blockymods.databinding.ItemCampaignIntegralRewardBinding;
import com.lanlalin.blockymods.databinding.ItemCampaignIntegralRewardGoodsBinding;
import com.lanlalin.blockymods.databinding.ItemCampaignRankRewardBinding;
import com.lanlalin.blockymods.databinding.ItemCampaignRankRewardBottomBinding;
import com.lanlalin.blockymods.databinding.ItemCampaignRankRewardTopBinding;
import com.lanlalin.blockymods.databinding.ItemCampaignTaskBinding;
import com.lanlalin.blockymods.databinding.ItemChestBinding;
import com.lanlalin.blockymods.databinding.ItemChestRewardListBinding;
import com.lanlalin.blockymods.databinding.ItemChristmasHistoryBinding;
import com.lanlalin.blockymods.databinding.ChristmasProductItemBinding;
import com.lanlalin.blockymods.databinding.ChristmasRewardItemBinding;
import com.lanlalin.blockymods.databinding.ChristmasUpgradesItemBinding;
import com.lanlalin.blockymods.databinding.ItemDressBinding;
import com.lanlalin.blockymods.databinding.ItemDressShopBinding;
import com.lanlalin.blockymods.databinding.ItemForBlankBinding;
import com.lanlalin.blockymods.databinding.ItemFriendBinding;
import com.lanlalin.blockymods.databinding.ItemFriendGoodsViewBinding;
import com.lanlalin.blockymods.databinding.ItemFriendMatchCareerBinding;
import com.lanlalin.blockymods.databinding.GameDetailFirstRankBinding;
import com.lanlalin.blockymods.databinding.GameDetailIntroduceBinding;
import com.lanlalin.blockymods.databinding.GameDetailIntroduceTopBinding;
import com.lanlalin.blockymods.databinding.GameDetailRankBinding;
import com.lanlalin.blockymods.databinding.GameDetailShopBinding;
import com.lanlalin.blockymods.databinding.GameLatelyViewBinding;
import com.lanlalin.blockymods.databinding.ItemGameViewBinding;
import com.lanlalin.blockymods.databinding.ItemGroupBinding;
import com.lanlalin.blockymods.databinding.ItemGroupMemberBinding;
import com.lanlalin.blockymods.databinding.ItemHelpDetailBinding;
import com.lanlalin.blockymods.databinding.InboxDetailAttachmentBinding;
import com.lanlalin.blockymods.databinding.InboxViewBinding;
import com.lanlalin.blockymods.databinding.InviteMemberBinding;
import com.lanlalin.blockymods.databinding.LastPlayGameItemBinding;
import com.lanlalin.blockymods.databinding.MainItemViewBinding;
import com.lanlalin.blockymods.databinding.MainItemViewMatchBinding;
import com.lanlalin.blockymods.databinding.MakeFriendTribeDetailLabelBinding;
import com.lanlalin.blockymods.databinding.MemberListItemBinding;
import com.lanlalin.blockymods.databinding.MoreGameItemBinding;
import com.lanlalin.blockymods.databinding.NewFriendItemBinding;
import com.lanlalin.blockymods.databinding.ItemPartyChooseGameBinding;
import com.lanlalin.blockymods.databinding.ItemPartyChooseMemberNumBinding;
import com.lanlalin.blockymods.databinding.ItemPartyChooseTypeBinding;
import com.lanlalin.blockymods.databinding.ItemPartyHallBinding;
import com.lanlalin.blockymods.databinding.ItemPayModeViewBinding;
import com.lanlalin.blockymods.databinding.ItemPreheatViewBinding;
import com.lanlalin.blockymods.databinding.ItemRechargeHistoryBinding;
import com.lanlalin.game.binding.ItemRechargeShopBinding;
import com.lanlalin.blockymods.databinding.ItemRechargeViewBinding;
import com.lanlalin.blockymods.databinding.RecommendFriendItemBinding;
import com.lanlalin.blockymods.databinding.RemoveMemberItemBinding;
import com.lanlalin.blockymods.databinding.SearchFriendItemBinding;
import com.lanlalin.blockymods.databinding.ShareItemBinding;
import com.lanlalin.blockymods.databinding.ItemShopCarViewBinding;
import com.lanlalin.blockymods.databinding.ItemTeamInviteBinding;
import com.lanlalin.imchat.databinding.ItemTeamAddBinding;
import com.lanlalin.imchat.databinding.ItemTeamMemberBinding;
import com.lanlalin.imchat.databinding.ItemTeamPositionBinding;
import com.lanlalin.blockymods.databinding.ItemTribeContributionHistoryBinding;
import com.lanlalin.blockymods.databinding.ItemTribeCreateBinding;
import com.lanlalin.blockymods.databinding.ItemTribeInviteFriendBinding;
import com.lanlalin.blockymods.databinding.ItemTribeLeaderBinding;
import com.lanlalin.blockymods.databinding.TribeMemberItemBinding;
import com.lanlalin.blockymods.databinding.TribeMessageItemBinding;
import com.lanlalin.blockymods.databinding.TribeNoRecommendItemBinding;
import com.lanlalin.blockymods.databinding.ItemTribeRankPageBinding;
import com.lanlalin.blockymods.databinding.ItemTribeSearchBinding;
import com.lanlalin.blockymods.databinding.ItemTribeShopBinding;
import com.lanlalin.blockymods.databinding.ItemTribeShopCarViewBinding;
import com.lanlalin.blockymods.databinding.ItemTribeTaskBinding;
import com.lanlalin.blockymods.databinding.ItemVipPayBinding;
import com.lanlalin.blockymods.databinding.ItemVipPrivilegeBinding;
import com.lanlalin.blockymods.databinding.ItemVipProductPayBinding;
import com.lanlalin.blockymods.databinding.ItemWeekSignBinding;
import com.lanlalin.blockymods.databinding.ItemWheelShopBinding;
import com.lanlalin.imchat.databinding.LayoutTeamBinding;
import com.lanlalin.blockymods.databinding.ListMemberBinding;
import com.lanlalin.blockymods.databinding.MainContentBinding;
import com.lanlalin.blockymods.databinding.MainTabBinding;
import com.lanlalin.blockymods.databinding.MainTitleBinding;
import com.lanlalin.blockymods.databinding.MoreGameListViewBinding;
import com.lanlalin.blockymods.databinding.NewFriendListViewBinding;
import com.lanlalin.blockymods.databinding.NoRefreshPageListViewBinding;
import com.lanlalin.blockymods.databinding.PartyHallDataListViewBinding;
import com.lanlalin.blockymods.databinding.RecommendGameListBinding;
import com.lanlalin.blockymods.databinding.SearchFriendPageListBinding;
import com.lanlalin.blockymods.databinding.TeamInviteDataListBinding;
import com.lanlalin.blockymods.databinding.TribeContributionPageListBinding;
import com.lanlalin.blockymods.databinding.TribeInviteFriendListViewBinding;
import com.lanlalin.blockymods.databinding.TribeNoListViewBinding;
import com.lanlalin.blockymods.databinding.TribePageListViewBinding;
import com.lanlalin.blockymods.databinding.TaskListViewBinding;
import com.lanlalin.blockymods.databinding.WheelShopDataListViewBinding;
import com.lanlalin.common.databinding.ActivityTemplateBinding;
import com.lanlalin.common.databinding.ActivityTemplateEmptyBinding;
import com.lanlalin.common.databinding.DataListViewBinding;
import com.lanlalin.common.databinding.PageListViewBinding;

/**
 * Maps layout ids to their generated data bindings.
 */
class DataBinderMapper {
    /**
     * Because it is static, final and set from a constant, the 16 is inlined at compile time into
     * any class that reads it, so a change here reaches those readers only when they are
     * recompiled as well.
     */
    final static int TARGET_MIN_SDK = 16;

    /**
     * The constructor stores nothing and the class has no instance fields, so which instance a
     * caller holds makes no difference to any result.
     */
    public DataBinderMapper() {
    }

    /**
     * Returns the binding for a view that was inflated from the layout whose resource id is
     * layoutId. Most layouts map to one binding class through its static bind(view, component).
     * Five layouts (activity_wheel, dialog_block_shop, dialog_exchange_confirm,
     * dialog_wheel_description, dialog_wheel_reward) map to one of two classes, chosen by the
     * string tag on the root view. An id with no case here returns null rather than throwing. Only
     * the tag-based cases can throw, and only from the checks in this method.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Stays null unless a case matches, so an id this mapper does not know comes back as null
        // and nothing is bound.
        ViewDataBinding result = null;
        // Every case label must be a compile-time constant, and no two labels may be equal, or the
        // switch will not compile. That holds across both R classes used below: a layout id from
        // io.rong.imkit.R must not equal any id from the app's R. Adding a layout means adding
        // both its import and a case here; an id without a case silently yields null.
        switch (layoutId) { 
            // The static bind takes the view first and the component second. The tag-based cases
            // below call constructors that take them the other way round, component then view.
            // Keep the order straight when adding a case of either kind.
            case R.layout.activity_account: {
                // The value from bind is assigned straight to a ViewDataBinding variable, so every
                // class used in this switch must be a ViewDataBinding subtype or the assignment
                // would not compile. The caller gets back the supertype and has to cast to reach
                // the fields of a particular layout.
                result = ActivityAccountBinding.bind(view, component);
                // Every case ends in break. Without it, control would run on into the next case's
                // block and replace result with a second binding of the same view, of the wrong
                // class.
                break;
            }
            case R.layout.activity_campaign: {
                result = ActivityCampaignBinding.bind(view, component);
                break;
            }
            case R.layout.activity_chest: {
                // activity_chest is one of several chest layouts with their own cases:
                // chest_reward_list_view, dialog_chest_reward_list and item_chest_reward_list each
                // bind through a different class, so changing the binding of one leaves the others
                // as they are.
                result = ActivityChestBinding.bind(view, component);
                break;
            }
            case R.layout.activity_china_main: {
                result = ActivityChinaMainBinding.bind(view, component);
                break;
            }
            case R.layout.activity_christmas: {
                // activity_christmas binds here. The christmas dialogs, list views and items
                // further down each have their own case and class, and none of them share this
                // one.
                result = ActivityChristmasBinding.bind(view, component);
                break;
            }
            case R.layout.activity_dress_shop: {
                result = ActivityDressShopBinding.bind(view, component);
                break;
            }
            case R.layout.activity_enter_game: {
                // activity_enter_game, dialog_app_enter_game and dialog_enter_game_guide are three
                // layouts with three classes: ActivityEnterGameBinding here, AppEnterGameBinding
                // and EnterGameGuideDialogBinding further down.
                result = ActivityEnterGameBinding.bind(view, component);
                break;
            }
            case R.layout.activity_friends_info: {
                // The layout is activity_friends_info, but the class drops the Activity prefix and
                // is FriendsInfoBinding, so searching for a class named after the layout will not
                // find it.
                result = FriendsInfoBinding.bind(view, component);
                break;
            }
            case R.layout.activity_good: {
                result = ActivityGoodBinding.bind(view, component);
                break;
            }
            case R.layout.activity_html: {
                result = ActivityHtmlBinding.bind(view, component);
                break;
            }
            case R.layout.activity_main: {
                // The layout is activity_main, but the class is MainActivityBinding, with the two
                // words in the other order. The main_content, main_tab and main_title layouts bind
                // through their own classes near the end of the switch.
                result = MainActivityBinding.bind(view, component);
                break;
            }
            case R.layout.activity_more_game: {
                // activity_more_game, content_more_game, dialog_more_game,
                // dialog_more_game_by_data, item_more_game and more_game_list_view are six
                // layouts, each with its own case and class.
                result = ActivityMoreGameBinding.bind(view, component);
                break;
            }
            case R.layout.activity_search_friend: {
                // ActivitySearchFriendBinding is for the whole screen. The item_search_friend and
                // search_friend_page_list_view layouts bind through SearchFriendItemBinding and
                // SearchFriendPageListBinding.
                result = ActivitySearchFriendBinding.bind(view, component);
                break;
            }
            case R.layout.activity_start: {
                result = ActivityStartBinding.bind(view, component);
                break;
            }
            case R.layout.activity_start_game: {
                result = ActivityStartGameBinding.bind(view, component);
                break;
            }
            case R.layout.activity_start_mc: {
                // ActivityStartMcBinding comes from the game.binding package rather than
                // blockymods.databinding, as do the three dialog_recharge_ bindings and
                // ItemRechargeShopBinding. Moving any of these classes means changing its import,
                // not this case.
                result = ActivityStartMcBinding.bind(view, component);
                break;
            }
            // This label and the other template and list layouts below (activity_template_empty,
            // data_list_view, page_list_view) take their ids from io.rong.imkit.R, not from the
            // app's R. Their bindings are imported from com.lanlalin.common.databinding.
            case io.rong.imkit.R.layout.activity_template: {
                result = ActivityTemplateBinding.bind(view, component);
                break;
            }
            case io.rong.imkit.R.layout.activity_template_empty: {
                result = ActivityTemplateEmptyBinding.bind(view, component);
                break;
            }
            case R.layout.activity_tribe_search: {
                // activity_tribe_search and item_tribe_search are bound by separate classes. The
                // item one sits further down with the other item_ layouts.
                result = ActivityTribeSearchBinding.bind(view, component);
                break;
            }
            case R.layout.activity_tribe_shop: {
                // Tribe shop screens are spread over several layouts: activity_tribe_shop here,
                // content_tribe_shop_page (TribeShopPageBinding), item_tribe_shop, and the
                // fragment_tribe_shop_car and item_tribe_shop_car_view pair.
                result = ActivityTribeShopBinding.bind(view, component);
                break;
            }
            // This layout has two variants. The root view's tag names the resource folder that
            // supplied the inflated file, and that decides which binding class is built. The class
            // is constructed directly, because a single static bind could not choose between the
            // two.
            case R.layout.activity_wheel: {
                // The tag is read from the root view passed in. A view inflated some other way, or
                // whose tag was replaced after inflation, will not carry one of the expected
                // strings.
                final Object tag = view.getTag();
                // A missing tag fails fast here, before any binding object exists. No partial
                // binding is ever returned for a tag-based layout.
                if(tag == null) {
                    // The exception is unchecked, and nothing in this method catches it, so it
                    // reaches the caller of getDataBinder unchanged. A caller catching
                    // RuntimeException there also catches the IllegalArgumentException thrown for
                    // a wrong tag, since that is a subclass.
                    throw new RuntimeException("view must have a tag");
                }
                // The comparison calls equals on the string literal, so it is exact and
                // case-sensitive. A tag that is not a String never matches and drops through to
                // the invalid-tag exception.
                if("layout/activity_wheel_0".equals(tag)) {
                    // This is the default-folder variant. The break ends the case, so the sw600dp
                    // check below is skipped.
                    result = new ActivityWheelBindingImpl(component, view);
                    break;
                }
                // By this point the tag is known not to be the default-folder string. Anything
                // other than the sw600dp string is rejected, and the message includes the tag
                // actually received.
                if(!"layout-sw600dp/activity_wheel_0".equals(tag)) {
                    // Worked example: a tag "layout-land/activity_wheel_0" fails the
                    // default-folder test above and also fails this one, so it throws with
                    // "Received: layout-land/activity_wheel_0" in the message.
                    throw new IllegalArgumentException("The tag for activity_wheel is invalid. Received: " + tag);
                }
                // Reached only when the tag is exactly "layout-sw600dp/activity_wheel_0", the
                // variant from the smallest-width-600dp resource folder.
                result = new LuckyWheelBinding(component, view);
                // Both activity_wheel classes get the same component and view. Which one the
                // caller gets depends only on the tag string. This method checks nothing about the
                // screen it is running on.
                break;
            }
            // From here until the next tag-based case, each layout has exactly one binding class,
            // and the root view's tag is not inspected by this method.
            case R.layout.author_list_list_view: {
                // The layout name has list twice (author_list_list_view), while the class has it
                // once. dialog_author_list and item_author_list_dialog bind through
                // AuthorListDialogBinding and AuthorListItemDialogBinding further down.
                result = AuthorListViewBinding.bind(view, component);
                break;
            }
            case R.layout.campaign_integral_reward_data_list_view: {
                // The class drops the campaign prefix of the layout name. Four campaign integral
                // reward layouts have separate classes: this list view,
                // dialog_campaign_get_integral_reward, fragment_campaign_integral_reward
                // (CampaignIntegralRewardBinding, without Fragment) and
                // item_campaign_integral_reward.
                result = IntegralRewardDataListViewBinding.bind(view, component);
                break;
            }
            case R.layout.campaign_page_list_view: {
                result = CampaignPageListViewBinding.bind(view, component);
                break;
            }
            case R.layout.campaign_task_data_list_view: {
                // TaskDataListViewBinding belongs to campaign_task_data_list_view.
                // tribe_task_list_view near the end binds through the similarly named
                // TaskListViewBinding, a different class.
                result = TaskDataListViewBinding.bind(view, component);
                break;
            }
            case R.layout.campain_rank_item_list_view: {
                // The label keeps the layout's own spelling, campain_rank_item_list_view, since it
                // has to match the R field name exactly. The class spells Campaign in full.
                result = CampaignRankItemListViewBinding.bind(view, component);
                break;
            }
            case R.layout.category_page_list_view: {
                // category_page_list_view and fragment_category bind through
                // CategoryPageListViewBinding and FragmentCategoryBinding. These are two classes
                // for two layouts.
                result = CategoryPageListViewBinding.bind(view, component);
                break;
            }
            case R.layout.chest_integral_reward_data_list_view: {
                // Unlike its campaign counterpart, this class keeps the chest prefix of its layout
                // name.
                result = ChestIntegralRewardDataListViewBinding.bind(view, component);
                break;
            }
            case R.layout.chest_reward_list_view: {
                // chest_reward_list_view, dialog_chest_reward_list and item_chest_reward_list
                // differ only in prefix or suffix, and each maps to a different class: this one,
                // ChestRewardListBinding and ItemChestRewardListBinding.
                result = ChestRewardListViewBinding.bind(view, component);
                break;
            }
            case R.layout.china_game_recommend_data_list_view: {
                // Three recommend layouts bind through separate classes:
                // china_game_recommend_data_list_view here, game_recommend_data_list_view
                // (GameRecommendDataListViewBinding) and recommend_game_list_view
                // (RecommendGameListBinding).
                result = ChinaGameRecommendDataListViewBinding.bind(view, component);
                break;
            }
            case R.layout.christmas_data_list_view: {
                result = ChristmasDataListViewBinding.bind(view, component);
                break;
            }
            case R.layout.christmas_history_data_list_view: {
                // Christmas history is split across christmas_history_data_list_view here,
                // dialog_christmas_reward_history and item_christmas_history, each with its own
                // class.
                result = ChristmasHistoryDataListViewBinding.bind(view, component);
                break;
            }
            case R.layout.content_activity_task_content_page: {
                // content_activity_task_content_page binds here. The item_activity_task_content
                // layouts bind through ActivityTaskContent classes, which start with Activity even
                // though their layouts start with item_.
                result = ContentActivityTaskContentPageBinding.bind(view, component);
                break;
            }
            case R.layout.content_dress_page: {
                // content_dress_page, content_dress_shop_page, fragment_dress, item_dress,
                // item_dress_shop and activity_dress_shop are six layouts with six classes.
                result = ContentDressPageBinding.bind(view, component);
                break;
            }
            case R.layout.content_dress_shop_page: {
                result = ContentDressShopPageBinding.bind(view, component);
                break;
            }
            case R.layout.content_game_detail_rank_page: {
                // Game detail rank has four layouts and four classes:
                // content_game_detail_rank_page here, fragment_game_detail_rank,
                // game_detail_rank_page_list_view and item_game_detail_rank
                // (GameDetailRankBinding).
                result = ContentGameDetailRankPageBinding.bind(view, component);
                break;
            }
            case R.layout.content_more_game: {
                result = ContentMoreGameBinding.bind(view, component);
                break;
            }
            case R.layout.content_shop_page: {
                // content_shop_page, content_shop_recommend_item, fragment_shop and
                // fragment_shop_car each bind through their own class.
                result = ContentShopPageBinding.bind(view, component);
                break;
            }
            case R.layout.content_shop_recommend_item: {
                result = ContentShopRecommendItemBinding.bind(view, component);
                break;
            }
            case R.layout.content_sign_in_page: {
                // The class drops the Content prefix of content_sign_in_page. dialog_sign_in binds
                // through DialogSignInBinding, a separate class.
                result = SignInPageBinding.bind(view, component);
                break;
            }
            case R.layout.content_tribe_rank_page: {
                // content_tribe_rank_page binds through TribeRankPageBinding, again without
                // Content. fragment_tribe_rank (TribeRankFragmentBinding) and item_tribe_rank_page
                // (ItemTribeRankPageBinding) are separate.
                result = TribeRankPageBinding.bind(view, component);
                break;
            }
            case R.layout.content_tribe_shop_page: {
                result = TribeShopPageBinding.bind(view, component);
                break;
            }
            case R.layout.content_tribe_task_page: {
                // content_tribe_task_page, fragment_tribe_task, item_tribe_task and
                // tribe_task_list_view are four tribe task layouts, each with its own class.
                result = TribeTaskPageBinding.bind(view, component);
                break;
            }
            case R.layout.content_vip_page: {
                // The content_vip_ layouts bind through classes without the Content prefix
                // (VipPageBinding, VipPayPageBinding, VipProductPayPageBinding,
                // VipRadioGroupBinding). The fragment_vip_ and item_vip_ layouts have their own
                // Fragment and Item classes.
                result = VipPageBinding.bind(view, component);
                break;
            }
            case R.layout.content_vip_pay_page: {
                // content_vip_pay_page, fragment_vip_pay and item_vip_pay are separate layouts.
                // They map to VipPayPageBinding, FragmentVipPayBinding and ItemVipPayBinding.
                result = VipPayPageBinding.bind(view, component);
                break;
            }
            case R.layout.content_vip_product_pay_page: {
                result = VipProductPayPageBinding.bind(view, component);
                break;
            }
            case R.layout.content_vip_radio_group: {
                result = VipRadioGroupBinding.bind(view, component);
                break;
            }
            case R.layout.content_week_sign: {
                // Unlike the content_ cases above it, this class keeps the Content prefix.
                // dialog_week_sign and item_week_sign bind through WeekSignDialogBinding and
                // ItemWeekSignBinding.
                result = ContentWeekSignBinding.bind(view, component);
                break;
            }
            case io.rong.imkit.R.layout.data_list_view: {
                // data_list_view takes its id from io.rong.imkit.R and its class from
                // common.databinding, in the same way as the two template layouts above.
                result = DataListViewBinding.bind(view, component);
                break;
            }
            case R.layout.dialog_about: {
                // dialog_about maps to AboutDialogBinding, with Dialog moved to the end.
                // fragment_about keeps the usual order as FragmentAboutBinding.
                result = AboutDialogBinding.bind(view, component);
                break;
            }
            case R.layout.dialog_account_modify: {
                result = DialogAccountModifyBinding.bind(view, component);
                break;
            }
            case R.layout.dialog_account_safe: {
                // dialog_account_safe and fragment_account_safe are two layouts. They map to
                // DialogAccountSafeBinding here and AccountSafeFragmentBinding further down.
                result = DialogAccountSafeBinding.bind(view, component);
                break;
            }
            case R.layout.dialog_activity: {
                result = DialogActivityBinding.bind(view, component);
                break;
            }
            case R.layout.dialog_activity_sign_up: {
                // dialog_activity_sign_up binds the dialog. The three item_activity_sign_up
                // layouts shown in its rows have their own Item classes.
                result = DialogActivitySignUpBinding.bind(view, component);
                break;
            }
            case R.layout.dialog_add_friends: {
                // DialogAddFriendsBinding has friends in the plural, like its layout.
                // dialog_friend_add_guide is a different layout, bound by
                // DialogFriendAddGuideBinding.
                result = DialogAddFriendsBinding.bind(view, component);
                break;
            }
            case R.layout.dialog_ads_dress_reward: {
                result = DialogAdsDressRewardBinding.bind(view, component);
                break;
            }
            case R.layout.dialog_ads_game_reward: {
                // The dialog_ads_ layouts after dialog_ads_dress_reward drop the Dialog prefix in
                // their class names: AdsGameRewardBinding, AdsRewardBinding, AdsTurntableBinding.
                result = AdsGameRewardBinding.bind(view, component);
                break;
            }
            case R.layout.dialog_ads_reward: {
                result = AdsRewardBinding.bind(view, component);
                break;
            }
            case R.layout.dialog_ads_turntable: {
                // dialog_ads_turntable and item_ads_turntable bind through AdsTurntableBinding and
                // AdsTurntableItemBinding.
                result = AdsTurntableBinding.bind(view, component);
                break;
            }
            case R.layout.dialog_app_check_app_version: {
                // Most dialog_app_ layouts drop both Dialog and the doubled word from the class
                // name. Here dialog_app_check_app_version becomes AppCheckVersionBinding.
                result = AppCheckVersionBinding.bind(view, component);
                break;
            }
            case R.layout.dialog_app_enter_game: {
                result = AppEnterGameBinding.bind(view, component);
                break;
            }
            case R.layout.dialog_app_five_stars: {
                // dialog_app_five_stars maps to FiveStarsDialogBinding, which has no App in its
                // name.
                result = FiveStarsDialogBinding.bind(view, component);
                break;
            }
            case R.layout.dialog_app_loading: {
                // DialogAppLoadingBinding comes from the imchat.databinding package, unlike its
                // dialog_app_ neighbours. The same holds for dialog_game_count_down,
                // dialog_party_guide, dialog_team_back, fragment_team, layout_team and three
                // item_team_ layouts.
                result = DialogAppLoadingBinding.bind(view, component);
                break;
            }
            case R.layout.dialog_app_recharge: {
                // dialog_app_recharge maps to RechargeDialogBinding from blockymods.databinding.
                // The dialog_recharge_ layouts further down use classes from game.binding.
                result = RechargeDialogBinding.bind(view, component);
                break;
            }
            case R.layout.dialog_app_register_finish: {
                // dialog_app_register_finish maps to RegisterFinishDialogBinding. dialog_register,
                // dialog_register_detail, fragment_register and fragment_register_detail each have
                // their own class.
                result = RegisterFinishDialogBinding.bind(view, component);
                break;
            }
            case R.layout.dialog_app_repeat_login: {
                result = RepeatLoginDialogBinding.bind(view, component);
                break;
            }
            case R.layout.dialog_app_unbind_phone: {
                // dialog_app_unbind_phone maps to UnbindPhoneDialogBinding. fragment_bind_phone
                // and fragment_phone bind through BindPhoneFragmentBinding and PhoneBinding.
                result = UnbindPhoneDialogBinding.bind(view, component);
                break;
            }
            case R.layout.dialog_app_upload_apk: {
                result = UploadApkDialogBinding.bind(view, component);
                break;
            }
            case R.layout.dialog_app_upload_so: {
                // dialog_app_upload_so maps to AppUploadSoDialogBinding, which keeps App. The case
                // above, dialog_app_upload_apk, maps to UploadApkDialogBinding, which does not.
                result = AppUploadSoDialogBinding.bind(view, component);
                break;
            }
            case R.layout.dialog_apply_friend: {
                // dialog_apply_friend maps to ApplyFriendDialogBinding, with Dialog at the end.
                result = ApplyFriendDialogBinding.bind(view, component);
                break;
            }
            case R.layout.dialog_author_list: {
                result = AuthorListDialogBinding.bind(view, component);
                break;
            }
            // Same tag rule as activity_wheel, but the checks run in the other order: the sw600dp
            // string is tested first, and the default-folder string is the one that must match to
            // avoid the exception. Both strings are exact, so the order does not change which
            // class a given tag gets.
            case R.layout.dialog_block_shop: {
                // Each tag case wraps its body in braces, so each has its own final tag variable.
                // Without the braces the five declarations would share the switch's scope and
                // clash.
                final Object tag = view.getTag();
                // A null tag throws before either variant is considered.
                if(tag == null) {
                    // This message is the same in all five tag cases and does not name the layout,
                    // unlike the invalid-tag messages that follow.
                    throw new RuntimeException("view must have a tag");
                }
                // This is the sw600dp variant. The break skips the default-folder check below.
                if("layout-sw600dp/dialog_block_shop_0".equals(tag)) {
                    // RewardsDialogBinding, ending in Rewards, is the sw600dp class.
                    // RewardDialogBinding, below, is the default-folder class. The names differ by
                    // one letter and are easy to swap when editing.
                    result = new RewardsDialogBinding(component, view);
                    break;
                }
                // Any tag that is neither of the two known strings ends here with the tag in the
                // message. Nothing is returned for it.
                if(!"layout/dialog_block_shop_0".equals(tag)) {
                    // Worked example: a tag "layout/dialog_block_shop_1" matches neither exact
                    // string, so the sw600dp test is false, this negated test is true, and the
                    // method throws before any binding is made.
                    throw new IllegalArgumentException("The tag for dialog_block_shop is invalid. Received: " + tag);
                }
                // Reached only for the exact tag "layout/dialog_block_shop_0".
                result = new RewardDialogBinding(component, view);
                // RewardDialogBinding is built only in this case. dialog_wheel_reward uses
                // DialogRewardBinding, a different class with the same two words reversed.
                break;
            }
            case R.layout.dialog_buy_game: {
                result = BuyGameDialogBinding.bind(view, component);
                break;
            }
            case R.layout.dialog_campaign_bet: {
                // dialog_campaign_bet binds the dialog through CampaignBetDialogBinding.
                // item_campaign_dialog_bet binds each row through CampaignDialogBetItemBinding.
                result = CampaignBetDialogBinding.bind(view, component);
                break;
            }
            case R.layout.dialog_campaign_get_integral_reward: {
                result = CampaignIntegralRewardDialogBinding.bind(view, component);
                break;
            }
            case R.layout.dialog_campaign_get_task_reward: {
                // dialog_campaign_get_task_reward maps to CampaignTaskRewardDialogBinding, without
                // Get. The task rows use ItemCampaignTaskBinding.
                result = CampaignTaskRewardDialogBinding.bind(view, component);
                break;
            }
            case R.layout.dialog_campaign_one_btn: {
                // The one-button dialogs do not share a class. dialog_campaign_one_btn,
                // dialog_chest_one_button, dialog_christmas_one_button, dialog_login_one_button,
                // dialog_one_button and dialog_tribe_notice_one_button each map to a different
                // binding.
                result = CampaignOneButtonDialogBinding.bind(view, component);
                break;
            }
            case R.layout.dialog_campaign_rule: {
                // The rule dialogs are also separate. dialog_campaign_rule, dialog_chest_rule
                // (ChestRuleBinding, without Dialog) and dialog_christmas_rule each have their own
                // class.
                result = CampaignRuleDialogBinding.bind(view, component);
                break;
            }
            case R.layout.dialog_campaign_two_btn: {
                // dialog_campaign_two_btn is one of five two-button layouts, along with the chest,
                // christmas, perfect_user_info and plain dialog_two_button. Each has its own
                // class.
                result = CampaignTwoButtonDialogBinding.bind(view, component);
                break;
            }
            case R.layout.dialog_change_nickname: {
                // dialog_change_nickname and fragment_change_name are different layouts. They map
                // to DialogChangeNicknameBinding and FragmentChangeNameBinding.
                result = DialogChangeNicknameBinding.bind(view, component);
                break;
            }
            case R.layout.dialog_chest_one_button: {
                // The dialog_chest_ layouts map to classes without Dialog in their names, such as
                // ChestOneButtonBinding and ChestRuleBinding. Most other dialog families here keep
                // Dialog.
                result = ChestOneButtonBinding.bind(view, component);
                break;
            }
            case R.layout.dialog_chest_reward_list: {
                result = ChestRewardListBinding.bind(view, component);
                break;
            }
            case R.layout.dialog_chest_rule: {
                result = ChestRuleBinding.bind(view, component);
                break;
            }
            case R.layout.dialog_chest_two_button: {
                result = ChestTwoButtonBinding.bind(view, component);
                break;
            }
            case R.layout.dialog_chest_update_vip: {
                // dialog_chest_update_vip maps to ChestUpdateVipBinding.
                // dialog_christmas_update_vip maps to ChristmasUpdateVipDialogBinding, which keeps
                // Dialog.
                result = ChestUpdateVipBinding.bind(view, component);
                break;
            }
            case R.layout.dialog_christmas_buy: {
                result = ChristmasBuyDialogBinding.bind(view, component);
                break;
            }
            case R.layout.dialog_christmas_fast_upgrade: {
                // The nine dialog_christmas_ layouts from buy to video each map to a
                // Christmas...DialogBinding class, with Dialog placed before Binding.
                result = ChristmasFastUpgradeDialogBinding.bind(view, component);
                break;
            }
            case R.layout.dialog_christmas_one_button: {
                result = ChristmasOneButtonDialogBinding.bind(view, component);
                break;
            }
            case R.layout.dialog_christmas_result: {
                result = ChristmasResultDialogBinding.bind(view, component);
                break;
            }
            case R.layout.dialog_christmas_reward_history: {
                // dialog_christmas_reward_history binds the dialog.
                // christmas_history_data_list_view and item_christmas_history bind its list and
                // rows through their own classes.
                result = ChristmasRewardHistoryDialogBinding.bind(view, component);
                break;
            }
            case R.layout.dialog_christmas_rule: {
                result = ChristmasRuleDialogBinding.bind(view, component);
                break;
            }
            case R.layout.dialog_christmas_two_button: {
                result = ChristmasTwoButtonDialogBinding.bind(view, component);
                break;
            }
            case R.layout.dialog_christmas_update_vip: {
                result = ChristmasUpdateVipDialogBinding.bind(view, component);
                break;
            }
            case R.layout.dialog_christmas_video: {
                result = ChristmasVideoDialogBinding.bind(view, component);
                break;
            }
            case R.layout.dialog_close_app: {
                // dialog_close_app maps to CloseAppDialogBinding, with Dialog at the end.
                result = CloseAppDialogBinding.bind(view, component);
                break;
            }
            case R.layout.dialog_edittext: {
                // The layout name has edittext as one word, while the class is
                // EditTextDialogBinding.
                result = EditTextDialogBinding.bind(view, component);
                break;
            }
            case R.layout.dialog_enter_game_guide: {
                result = EnterGameGuideDialogBinding.bind(view, component);
                break;
            }
            // Tag-selected like the cases above, with the sw600dp string checked first. Each
            // folder variant gets its own binding class, so code that uses the result must not
            // assume which class it holds.
            case R.layout.dialog_exchange_confirm: {
                // The tag is read once into a local, and every test below compares that same
                // object.
                final Object tag = view.getTag();
                // The null check comes first so that the message tells a missing tag apart from an
                // unrecognised one.
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                // This is the sw600dp variant. The break skips the default-folder check below.
                if("layout-sw600dp/dialog_exchange_confirm_0".equals(tag)) {
                    // DialogFriendRemarkBinding is built only here, for the sw600dp variant of
                    // dialog_exchange_confirm. Its name follows no dialog_friend_ layout, so it
                    // has to be found by this layout id, not by its class name.
                    result = new DialogFriendRemarkBinding(component, view);
                    break;
                }
                // Only the exact default-folder tag gets past this check.
                if(!"layout/dialog_exchange_confirm_0".equals(tag)) {
                    // Worked example: the tag "layout-sw600dp/dialog_exchange_confirm_0" has
                    // already matched above and left the switch, so only the default-folder string
                    // or anything unknown reaches this test, and only the unknown tag throws.
                    throw new IllegalArgumentException("The tag for dialog_exchange_confirm is invalid. Received: " + tag);
                }
                // Reached only for the exact tag "layout/dialog_exchange_confirm_0".
                result = new CommonDialogBinding(component, view);
                // CommonDialogBinding is built only in this case. dialog_wheel_reward builds
                // ExchangeDialogBindingImpl, which is not one of this layout's classes.
                break;
            }
            case R.layout.dialog_first_top_up: {
                result = DialogFirstTopUpBinding.bind(view, component);
                // dialog_first_top_up and dialog_item_first_top_reward are separate layouts. They
                // map to DialogFirstTopUpBinding and DialogItemFirstTopRewardBinding.
                break;
            }
            case R.layout.dialog_friend_add_guide: {
                result = DialogFriendAddGuideBinding.bind(view, component);
                break;
            }
            case R.layout.dialog_friend_bottom_menu: {
                result = DialogFriendBottomMenuBinding.bind(view, component);
                // dialog_friend_bottom_menu and dialog_new_bottom_menu are separate layouts. They
                // map to DialogFriendBottomMenuBinding and NewBottomMenuDialogBinding.
                break;
            }
            case R.layout.dialog_friend_match_guide: {
                result = DialogFriendMatchGuideBinding.bind(view, component);
                break;
            }
            case R.layout.dialog_game_count_down: {
                // This count-down binding is another one imported from imchat.databinding, not
                // blockymods.databinding.
                result = DialogGameCountDownBinding.bind(view, component);
                break;
            }
            case R.layout.dialog_game_detail_shop: {
                // dialog_game_detail_shop, fragment_game_detail_shop, game_detail_shop_list_view
                // and item_game_detail_shop are four layouts. The item one maps to
                // GameDetailShopBinding, which has no Item prefix.
                result = DialogGameDetailShopBinding.bind(view, component);
                break;
            }
            case R.layout.dialog_help_contact: {
                // dialog_help_contact is separate from fragment_help, fragment_help_detail and
                // item_help_detail, each of which has its own class.
                result = DialogHelpContactBinding.bind(view, component);
                break;
            }
            case R.layout.dialog_integral: {
                // dialog_integral, dialog_item_integral and integral_list_view map to
                // DialogIntegralBinding, DialogItemIntegralBinding and IntegralListViewBinding.
                result = DialogIntegralBinding.bind(view, component);
                break;
            }
            case R.layout.dialog_item_first_top_reward: {
                result = DialogItemFirstTopRewardBinding.bind(view, component);
                break;
            }
            case R.layout.dialog_item_integral: {
                result = DialogItemIntegralBinding.bind(view, component);
                break;
            }
            case R.layout.dialog_login: {
                // dialog_login, dialog_login_one_button, dialog_login_reward and fragment_login
                // are four login layouts, each with its own class.
                result = DialogLoginBinding.bind(view, component);
                break;
            }
            case R.layout.dialog_login_one_button: {
                result = DialogLoginOneButtonBinding.bind(view, component);
                break;
            }
            case R.layout.dialog_login_reward: {
                result = DialogLoginRewardBinding.bind(view, component);
                break;
            }
            case R.layout.dialog_map_friend: {
                result = DialogMapFriendBinding.bind(view, component);
                break;
            }
            case R.layout.dialog_modify_password: {
                // dialog_modify_password maps to ModifyPasswordDialogBinding.
                // fragment_change_password, fragment_forget_password and
                // fragment_forget_password_by_email use FragmentChangePasswordBinding,
                // ForgetPasswordBinding and ForgetPasswordByEmailBinding.
                result = ModifyPasswordDialogBinding.bind(view, component);
                break;
            }
            case R.layout.dialog_more_game: {
                result = MoreGameDialogBinding.bind(view, component);
                break;
            }
            case R.layout.dialog_more_game_by_data: {
                // dialog_more_game_by_data maps to MoreGameByDataDialogBinding. It is a different
                // class from the MoreGameDialogBinding used just above.
                result = MoreGameByDataDialogBinding.bind(view, component);
                break;
            }
            case R.layout.dialog_new_bottom_menu: {
                // dialog_new_bottom_menu maps to NewBottomMenuDialogBinding, with Dialog at the
                // end.
                result = NewBottomMenuDialogBinding.bind(view, component);
                break;
            }
            case R.layout.dialog_new_game_download: {
                result = DialogNewGameDownloadBinding.bind(view, component);
                break;
            }
            case R.layout.dialog_no_obb: {
                // dialog_no_obb and dialog_not_wifi keep the Dialog prefix, so their classes are
                // DialogNoObbBinding and DialogNotWifiBinding.
                result = DialogNoObbBinding.bind(view, component);
                break;
            }
            case R.layout.dialog_not_wifi: {
                result = DialogNotWifiBinding.bind(view, component);
                break;
            }
            case R.layout.dialog_notice: {
                // dialog_notice maps to DialogNoticeBinding. fragment_tribe_notice and
                // dialog_tribe_notice_one_button map to TribeNoticeBinding and
                // TribeNoticeOneButtonDialogBinding.
                result = DialogNoticeBinding.bind(view, component);
                break;
            }
            case R.layout.dialog_one_button: {
                result = DialogOneButtonBinding.bind(view, component);
                break;
            }
            case R.layout.dialog_party_choose_game: {
                // Of the three dialog_party_choose_ layouts, game and member_num keep the Dialog
                // prefix. type maps to PartyChooseTypeDialogBinding instead.
                result = DialogPartyChooseGameBinding.bind(view, component);
                break;
            }
            case R.layout.dialog_party_choose_member_num: {
                result = DialogPartyChooseMemberNumBinding.bind(view, component);
                break;
            }
            case R.layout.dialog_party_choose_type: {
                result = PartyChooseTypeDialogBinding.bind(view, component);
                break;
            }
            case R.layout.dialog_party_guide: {
                // DialogPartyGuideBinding is imported from imchat.databinding. The other party
                // dialogs around it come from blockymods.databinding.
                result = DialogPartyGuideBinding.bind(view, component);
                break;
            }
            case R.layout.dialog_party_invite_friend: {
                // dialog_party_invite_friend maps to PartyInviteFriendDialogBinding.
                // fragment_tribe_invite_friend and item_tribe_invite_friend belong to the tribe
                // family and have their own classes.
                result = PartyInviteFriendDialogBinding.bind(view, component);
                break;
            }
            case R.layout.dialog_party_tip: {
                result = PartyTipDialogBinding.bind(view, component);
                break;
            }
            case R.layout.dialog_perfect_user_info_two_button: {
                result = PerfectUserInfoTwoButtonDialogBinding.bind(view, component);
                break;
            }
            case R.layout.dialog_protocol: {
                // dialog_protocol maps to ProtocolDialogBinding, with Dialog at the end.
                result = ProtocolDialogBinding.bind(view, component);
                break;
            }
            case R.layout.dialog_receive_attachment_success: {
                // dialog_receive_attachment_success binds the dialog. item_inbox_detail_attachment
                // binds an attachment row through InboxDetailAttachmentBinding.
                result = ReceiveAttachmentSuccessDialogBinding.bind(view, component);
                break;
            }
            case R.layout.dialog_recharge_detail: {
                // The three dialog_recharge_ classes come from game.binding.
                // fragment_recharge_detail is a separate layout, bound through
                // FragmentRechargeDetailBinding from blockymods.databinding.
                result = DialogRechargeDetailBinding.bind(view, component);
                break;
            }
            case R.layout.dialog_recharge_shop: {
                result = DialogRechargeShopBinding.bind(view, component);
                break;
            }
            case R.layout.dialog_recharge_tip: {
                result = DialogRechargeTipBinding.bind(view, component);
                break;
            }
            case R.layout.dialog_register: {
                result = DialogRegisterBinding.bind(view, component);
                break;
            }
            case R.layout.dialog_register_detail: {
                result = DialogRegisterDetailBinding.bind(view, component);
                break;
            }
            case R.layout.dialog_report: {
                // dialog_report, fragment_report and fragment_report_detail map to
                // DialogReportBinding, FragmentReportBinding and FragmentReportDetailBinding.
                result = DialogReportBinding.bind(view, component);
                break;
            }
            case R.layout.dialog_setting: {
                // dialog_setting, fragment_setting and fragment_tribe_setting are three layouts.
                // They map to DialogSettingBinding, FragmentSettingBinding and
                // TribeSettingFragmentBinding.
                result = DialogSettingBinding.bind(view, component);
                break;
            }
            case R.layout.dialog_share: {
                // dialog_share, fragment_share and item_share map to DialogShareBinding,
                // FragmentShareBinding and ShareItemBinding.
                result = DialogShareBinding.bind(view, component);
                break;
            }
            case R.layout.dialog_sign_in: {
                result = DialogSignInBinding.bind(view, component);
                break;
            }
            case R.layout.dialog_switch_account: {
                result = DialogSwitchAccountBinding.bind(view, component);
                break;
            }
            case R.layout.dialog_switch_account_confirm: {
                // dialog_switch_account_confirm has its own class. It does not reuse
                // DialogSwitchAccountBinding from the case above.
                result = DialogSwitchAccountConfirmBinding.bind(view, component);
                break;
            }
            case R.layout.dialog_team_back: {
                // DialogTeamBackBinding comes from imchat.databinding. DialogTeamInviteBinding, in
                // the next case, comes from blockymods.databinding.
                result = DialogTeamBackBinding.bind(view, component);
                break;
            }
            case R.layout.dialog_team_invite: {
                result = DialogTeamInviteBinding.bind(view, component);
                break;
            }
            case R.layout.dialog_tribe_contribution: {
                // dialog_tribe_contribution and dialog_tribe_get_contribution are separate
                // dialogs, mapping to DialogTribeContributionBinding and
                // TribeGetContributionDialogBinding.
                result = DialogTribeContributionBinding.bind(view, component);
                break;
            }
            case R.layout.dialog_tribe_create: {
                // dialog_tribe_create, fragment_tribe_create and item_tribe_create map to
                // TribeCreateDialogBinding, TribeCreateFragmentBinding and ItemTribeCreateBinding.
                result = TribeCreateDialogBinding.bind(view, component);
                break;
            }
            case R.layout.dialog_tribe_get_contribution: {
                result = TribeGetContributionDialogBinding.bind(view, component);
                break;
            }
            case R.layout.dialog_tribe_notice_one_button: {
                result = TribeNoticeOneButtonDialogBinding.bind(view, component);
                break;
            }
            case R.layout.dialog_tribe_setting_guide: {
                result = TribeSettingGuideDialogBinding.bind(view, component);
                break;
            }
            case R.layout.dialog_two_button: {
                // dialog_two_button maps to TwoButtonDialogBinding. dialog_one_button, by
                // contrast, maps to DialogOneButtonBinding, with Dialog first.
                result = TwoButtonDialogBinding.bind(view, component);
                break;
            }
            case R.layout.dialog_week_sign: {
                result = WeekSignDialogBinding.bind(view, component);
                break;
            }
            // Tag-selected, with the sw600dp string checked first and the default-folder string
            // required otherwise.
            case R.layout.dialog_wheel_description: {
                // The tag is read from the root view only. If the root is a different view from
                // the one the tag was written to, the null check below fails.
                final Object tag = view.getTag();
                // A null tag throws before either variant is considered.
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                // This is the sw600dp variant. The break skips the default-folder check below.
                if("layout-sw600dp/dialog_wheel_description_0".equals(tag)) {
                    // DialogTitleBinding is the sw600dp class here. TitleDialogBinding, further
                    // down in this case, is the default-folder class. The two names use the same
                    // words in opposite order.
                    result = new DialogTitleBinding(component, view);
                    break;
                }
                // Any tag other than the two known strings throws, and the tag received goes into
                // the message.
                if(!"layout/dialog_wheel_description_0".equals(tag)) {
                    // Worked example: a tag "layout/dialog_wheel_description_1" fails the sw600dp
                    // test, makes this negated test true, and throws with that tag in the message.
                    throw new IllegalArgumentException("The tag for dialog_wheel_description is invalid. Received: " + tag);
                }
                // Reached only for the exact tag "layout/dialog_wheel_description_0".
                result = new TitleDialogBinding(component, view);
                break;
            }
            case R.layout.dialog_wheel_insufficient: {
                // dialog_wheel_insufficient has a single class, so its tag is not read, although
                // the wheel dialogs on either side of it are chosen by tag.
                result = WheelInsufficientDialogBinding.bind(view, component);
                break;
            }
            // Tag-selected, with the default-folder string checked first, as in activity_wheel.
            // The sw600dp string is then the only other value accepted.
            case R.layout.dialog_wheel_reward: {
                // As in the other tag cases, the tag is read once and checked for null before any
                // string comparison.
                final Object tag = view.getTag();
                // A null tag throws before either variant is considered.
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                // This is the default-folder variant. The break skips the sw600dp check below.
                if("layout/dialog_wheel_reward_0".equals(tag)) {
                    // DialogRewardBinding is the default-folder class. It is not the same class as
                    // RewardDialogBinding, which dialog_block_shop builds.
                    result = new DialogRewardBinding(component, view);
                    break;
                }
                // Any tag other than the two known strings throws, and the tag received goes into
                // the message.
                if(!"layout-sw600dp/dialog_wheel_reward_0".equals(tag)) {
                    // ExchangeDialogBindingImpl, built just below for the sw600dp variant, is used
                    // only by this layout. Worked example: a tag
                    // "layout-sw600dp/dialog_wheel_reward_0" fails the default test above, passes
                    // this one, and gets that class.
                    throw new IllegalArgumentException("The tag for dialog_wheel_reward is invalid. Received: " + tag);
                }
                // Reached only for the exact tag "layout-sw600dp/dialog_wheel_reward_0".
                result = new ExchangeDialogBindingImpl(component, view);
                break;
            }
            // From here to the end of the switch, every layout has exactly one binding class, and
            // no tag is read.
            case R.layout.fragment_about: {
                // fragment_about maps to FragmentAboutBinding, separate from the
                // AboutDialogBinding used for dialog_about.
                result = FragmentAboutBinding.bind(view, component);
                break;
            }
            case R.layout.fragment_account_safe: {
                // fragment_account_safe maps to AccountSafeFragmentBinding, with Fragment at the
                // end, unlike fragment_about just above.
                result = AccountSafeFragmentBinding.bind(view, component);
                break;
            }
            case R.layout.fragment_banner: {
                result = BannerFragmentBinding.bind(view, component);
                break;
            }
            case R.layout.fragment_bind_email: {
                // fragment_bind_email, fragment_email and fragment_forget_password_by_email map to
                // BindEmailFragmentBinding, FragmentEmailBinding and ForgetPasswordByEmailBinding.
                result = BindEmailFragmentBinding.bind(view, component);
                break;
            }
            case R.layout.fragment_bind_phone: {
                result = BindPhoneFragmentBinding.bind(view, component);
                break;
            }
            case R.layout.fragment_cache: {
                result = CacheFragmentBinding.bind(view, component);
                break;
            }
            case R.layout.fragment_campaign_game: {
                // fragment_campaign_game, fragment_campaign_history and
                // fragment_campaign_integral_rank map to Campaign...FragmentBinding classes. The
                // next two campaign fragments drop Fragment from their class names altogether.
                result = CampaignGameFragmentBinding.bind(view, component);
                break;
            }
            case R.layout.fragment_campaign_history: {
                result = CampaignHistoryFragmentBinding.bind(view, component);
                break;
            }
            case R.layout.fragment_campaign_integral_rank: {
                result = CampaignIntegralRankFragmentBinding.bind(view, component);
                break;
            }
            case R.layout.fragment_campaign_integral_reward: {
                // fragment_campaign_integral_reward maps to CampaignIntegralRewardBinding, with no
                // Fragment in the name. The dialog for the same reward is
                // CampaignIntegralRewardDialogBinding.
                result = CampaignIntegralRewardBinding.bind(view, component);
                break;
            }
            case R.layout.fragment_campaign_rank_reward: {
                // fragment_campaign_rank_reward maps to CampaignRankRewardBinding. The
                // item_campaign_rank_reward layouts, with their top and bottom variants, bind
                // through ItemCampaignRankReward classes.
                result = CampaignRankRewardBinding.bind(view, component);
                break;
            }
            case R.layout.fragment_category: {
                result = FragmentCategoryBinding.bind(view, component);
                break;
            }
            case R.layout.fragment_change_detail: {
                result = FragmentChangeDetailBinding.bind(view, component);
                break;
            }
            case R.layout.fragment_change_name: {
                result = FragmentChangeNameBinding.bind(view, component);
                break;
            }
            case R.layout.fragment_change_password: {
                result = FragmentChangePasswordBinding.bind(view, component);
                break;
            }
            case R.layout.fragment_chat: {
                // fragment_chat and fragment_group_chat are separate layouts, mapping to
                // FragmentChatBinding and FragmentGroupChatBinding.
                result = FragmentChatBinding.bind(view, component);
                break;
            }
            case R.layout.fragment_create_party: {
                // fragment_create_party maps to FragmentCreatePartyBinding. The party hall
                // fragment further down maps to PartyHallBinding, with no Fragment in its name.
                result = FragmentCreatePartyBinding.bind(view, component);
                break;
            }
            case R.layout.fragment_dress: {
                result = FragmentDressBinding.bind(view, component);
                break;
            }
            case R.layout.fragment_email: {
                result = FragmentEmailBinding.bind(view, component);
                break;
            }
            case R.layout.fragment_forget_password: {
                // fragment_forget_password maps to ForgetPasswordBinding, without the Fragment
                // word.
                result = ForgetPasswordBinding.bind(view, component);
                break;
            }
            case R.layout.fragment_forget_password_by_email: {
                result = ForgetPasswordByEmailBinding.bind(view, component);
                break;
            }
            case R.layout.fragment_friend: {
                // fragment_friend maps to FriendFragmentBinding, with Fragment at the end.
                // fragment_make_friend and fragment_new_friend keep Fragment at the front.
                result = FriendFragmentBinding.bind(view, component);
                break;
            }
            case R.layout.fragment_game: {
                // fragment_game, fragment_game_detail and fragment_game_detail_introduce map to
                // GameFragmentBinding, GameDetailFragmentBinding and
                // GameDetailIntroduceFragmentBinding. fragment_mini_game_detail keeps Fragment at
                // the front.
                result = GameFragmentBinding.bind(view, component);
                break;
            }
            case R.layout.fragment_game_detail: {
                result = GameDetailFragmentBinding.bind(view, component);
                break;
            }
            case R.layout.fragment_game_detail_introduce: {
                result = GameDetailIntroduceFragmentBinding.bind(view, component);
                break;
            }
            case R.layout.fragment_game_detail_rank: {
                // fragment_game_detail_rank and fragment_game_detail_shop keep Fragment at the
                // front, unlike the game detail fragments just above.
                result = FragmentGameDetailRankBinding.bind(view, component);
                break;
            }
            case R.layout.fragment_game_detail_shop: {
                result = FragmentGameDetailShopBinding.bind(view, component);
                break;
            }
            case R.layout.fragment_group_chat: {
                result = FragmentGroupChatBinding.bind(view, component);
                break;
            }
            case R.layout.fragment_group_info: {
                // The four fragment_group_ layouts each have their own class. item_group,
                // item_group_member, group_data_list_view and group_member_list_view have further
                // ones.
                result = FragmentGroupInfoBinding.bind(view, component);
                break;
            }
            case R.layout.fragment_group_member: {
                result = FragmentGroupMemberBinding.bind(view, component);
                break;
            }
            case R.layout.fragment_group_name: {
                result = FragmentGroupNameBinding.bind(view, component);
                break;
            }
            case R.layout.fragment_help: {
                result = FragmentHelpBinding.bind(view, component);
                break;
            }
            case R.layout.fragment_help_detail: {
                result = FragmentHelpDetailBinding.bind(view, component);
                break;
            }
            case R.layout.fragment_inbox: {
                result = FragmentInboxBinding.bind(view, component);
                break;
            }
            case R.layout.fragment_inbox_detail: {
                // fragment_inbox and fragment_inbox_detail map to Fragment classes. Their rows,
                // item_inbox_view and item_inbox_detail_attachment, map to InboxViewBinding and
                // InboxDetailAttachmentBinding.
                result = FragmentInboxDetailBinding.bind(view, component);
                break;
            }
            case R.layout.fragment_login: {
                result = FragmentLoginBinding.bind(view, component);
                break;
            }
            case R.layout.fragment_make_friend: {
                result = FragmentMakeFriendBinding.bind(view, component);
                break;
            }
            case R.layout.fragment_mini_game_detail: {
                result = FragmentMiniGameDetailBinding.bind(view, component);
                break;
            }
            case R.layout.fragment_more: {
                result = FragmentMoreBinding.bind(view, component);
                break;
            }
            case R.layout.fragment_new_friend: {
                result = FragmentNewFriendBinding.bind(view, component);
                break;
            }
            case R.layout.fragment_party_hall: {
                // The next three fragment_ layouts drop Fragment completely: party_hall maps to
                // PartyHallBinding, pay to PayBinding and phone to PhoneBinding.
                result = PartyHallBinding.bind(view, component);
                break;
            }
            case R.layout.fragment_pay: {
                result = PayBinding.bind(view, component);
                break;
            }
            case R.layout.fragment_phone: {
                result = PhoneBinding.bind(view, component);
                break;
            }
            case R.layout.fragment_preheat: {
                // fragment_preheat maps to FragmentPreheatBinding. Its rows use
                // ItemPreheatViewBinding from item_preheat_view.
                result = FragmentPreheatBinding.bind(view, component);
                break;
            }
            case R.layout.fragment_propaganda: {
                result = FragmentPropagandaBinding.bind(view, component);
                break;
            }
            case R.layout.fragment_question: {
                result = FragmentQuestionBinding.bind(view, component);
                break;
            }
            case R.layout.fragment_recharge: {
                result = FragmentRechargeBinding.bind(view, component);
                break;
            }
            case R.layout.fragment_recharge_detail: {
                result = FragmentRechargeDetailBinding.bind(view, component);
                break;
            }
            case R.layout.fragment_recharge_history: {
                // fragment_recharge_history maps to RechargeHistoryFragmentBinding, with Fragment
                // at the end, while fragment_recharge and fragment_recharge_detail keep it at the
                // front.
                result = RechargeHistoryFragmentBinding.bind(view, component);
                break;
            }
            case R.layout.fragment_recommend: {
                // fragment_recommend and fragment_refresh_data map to RecommendFragmentBinding and
                // RefreshDataFragmentBinding. no_refrsh_page_list_view, near the end, has its own
                // class.
                result = RecommendFragmentBinding.bind(view, component);
                break;
            }
            case R.layout.fragment_refresh_data: {
                result = RefreshDataFragmentBinding.bind(view, component);
                break;
            }
            case R.layout.fragment_register: {
                result = FragmentRegisterBinding.bind(view, component);
                break;
            }
            case R.layout.fragment_register_detail: {
                result = FragmentRegisterDetailBinding.bind(view, component);
                break;
            }
            case R.layout.fragment_reminder: {
                result = FragmentReminderBinding.bind(view, component);
                break;
            }
            case R.layout.fragment_report: {
                result = FragmentReportBinding.bind(view, component);
                break;
            }
            case R.layout.fragment_report_detail: {
                result = FragmentReportDetailBinding.bind(view, component);
                break;
            }
            case R.layout.fragment_setting: {
                result = FragmentSettingBinding.bind(view, component);
                break;
            }
            case R.layout.fragment_share: {
                result = FragmentShareBinding.bind(view, component);
                break;
            }
            case R.layout.fragment_shop: {
                result = FragmentShopBinding.bind(view, component);
                break;
            }
            case R.layout.fragment_shop_car: {
                // fragment_shop_car and fragment_tribe_shop_car map to FragmentShopCarBinding and
                // TribeShopCarFragmentBinding. Their rows use ItemShopCarViewBinding and
                // ItemTribeShopCarViewBinding.
                result = FragmentShopCarBinding.bind(view, component);
                break;
            }
            case R.layout.fragment_team: {
                // FragmentTeamBinding is imported from imchat.databinding, as are layout_team and
                // the item_team_ add, member and position layouts.
                result = FragmentTeamBinding.bind(view, component);
                break;
            }
            case R.layout.fragment_tribal_currency_description: {
                // The four fragment_tribal_ layouts, spelled tribal, keep Fragment at the front.
                // The fragment_tribe_ layouts that follow mostly put it at the end or drop it.
                result = FragmentTribalCurrencyDescriptionBinding.bind(view, component);
                break;
            }
            case R.layout.fragment_tribal_donation_instructions: {
                result = FragmentTribalDonationInstructionsBinding.bind(view, component);
                break;
            }
            case R.layout.fragment_tribal_level_description: {
                result = FragmentTribalLevelDescriptionBinding.bind(view, component);
                break;
            }
            case R.layout.fragment_tribal_mission_statement: {
                result = FragmentTribalMissionStatementBinding.bind(view, component);
                break;
            }
            case R.layout.fragment_tribe: {
                // fragment_tribe maps to TribeFragmentBinding. fragment_tribe_detail and
                // fragment_tribe_has, further down, keep Fragment at the front instead.
                result = TribeFragmentBinding.bind(view, component);
                break;
            }
            case R.layout.fragment_tribe_contribution: {
                // fragment_tribe_contribution maps to TribeContributionFragmentBinding. The
                // contribution list and history rows map to TribeContributionPageListBinding and
                // ItemTribeContributionHistoryBinding.
                result = TribeContributionFragmentBinding.bind(view, component);
                break;
            }
            case R.layout.fragment_tribe_create: {
                result = TribeCreateFragmentBinding.bind(view, component);
                break;
            }
            case R.layout.fragment_tribe_detail: {
                result = FragmentTribeDetailBinding.bind(view, component);
                break;
            }
            case R.layout.fragment_tribe_has: {
                result = FragmentTribeHasBinding.bind(view, component);
                break;
            }
            case R.layout.fragment_tribe_invite_friend: {
                // fragment_tribe_invite_friend maps to TribeInviteFriendBinding, with no Fragment.
                // item_tribe_invite_friend and tribe_invite_friend_list_view have their own
                // classes.
                result = TribeInviteFriendBinding.bind(view, component);
                break;
            }
            case R.layout.fragment_tribe_member_manage: {
                // fragment_tribe_member_manage, fragment_tribe_message, fragment_tribe_no and
                // fragment_tribe_notice all drop Fragment: TribeMemberManageBinding,
                // TribeMessageBinding, TribeNoBinding and TribeNoticeBinding.
                result = TribeMemberManageBinding.bind(view, component);
                break;
            }
            case R.layout.fragment_tribe_message: {
                result = TribeMessageBinding.bind(view, component);
                break;
            }
            case R.layout.fragment_tribe_no: {
                // fragment_tribe_no maps to TribeNoBinding. item_tribe_no_recommend and
                // tribe_no_list_view map to TribeNoRecommendItemBinding and
                // TribeNoListViewBinding.
                result = TribeNoBinding.bind(view, component);
                break;
            }
            case R.layout.fragment_tribe_notice: {
                result = TribeNoticeBinding.bind(view, component);
                break;
            }
            case R.layout.fragment_tribe_rank: {
                result = TribeRankFragmentBinding.bind(view, component);
                break;
            }
            case R.layout.fragment_tribe_setting: {
                result = TribeSettingFragmentBinding.bind(view, component);
                break;
            }
            case R.layout.fragment_tribe_shop_car: {
                result = TribeShopCarFragmentBinding.bind(view, component);
                break;
            }
            case R.layout.fragment_tribe_task: {
                result = TribeTaskFragmentBinding.bind(view, component);
                break;
            }
            case R.layout.fragment_update_user_info: {
                // fragment_update_user_info maps to UpdateUserInfoFragmentBinding.
                // dialog_perfect_user_info_two_button is a separate user info layout, with its own
                // class.
                result = UpdateUserInfoFragmentBinding.bind(view, component);
                break;
            }
            case R.layout.fragment_vip: {
                result = FragmentVipBinding.bind(view, component);
                break;
            }
            case R.layout.fragment_vip_detail: {
                result = FragmentVipDetailBinding.bind(view, component);
                break;
            }
            case R.layout.fragment_vip_pay: {
                result = FragmentVipPayBinding.bind(view, component);
                break;
            }
            case R.layout.friend_list_view: {
                // friend_list_view and new_friend_list_view map to FriendListViewBinding and
                // NewFriendListViewBinding, two separate list classes.
                result = FriendListViewBinding.bind(view, component);
                break;
            }
            case R.layout.game_detail_list_view: {
                result = GameDetailListViewBinding.bind(view, component);
                break;
            }
            case R.layout.game_detail_rank_page_list_view: {
                // game_detail_rank_page_list_view maps to GameDetailRankPageListViewBinding.
                // game_detail_list_view, just above, maps to the shorter
                // GameDetailListViewBinding.
                result = GameDetailRankPageListViewBinding.bind(view, component);
                break;
            }
            case R.layout.game_detail_shop_list_view: {
                result = GameDetailShopListViewBinding.bind(view, component);
                break;
            }
            case R.layout.game_recommend_data_list_view: {
                result = GameRecommendDataListViewBinding.bind(view, component);
                break;
            }
            case R.layout.group_data_list_view: {
                result = GroupDataListViewBinding.bind(view, component);
                break;
            }
            case R.layout.group_member_list_view: {
                result = GroupMemberListViewBinding.bind(view, component);
                break;
            }
            case R.layout.integral_list_view: {
                // integral_list_view is separate from the campaign and chest integral reward list
                // views, which each have their own class further up.
                result = IntegralListViewBinding.bind(view, component);
                break;
            }
            case R.layout.item_activity_sign_up: {
                result = ItemActivitySignUpBinding.bind(view, component);
                break;
            }
            case R.layout.item_activity_sign_up_plus: {
                result = ItemActivitySignUpPlusBinding.bind(view, component);
                break;
            }
            case R.layout.item_activity_sign_up_reward: {
                result = ItemActivitySignUpRewardBinding.bind(view, component);
                break;
            }
            case R.layout.item_activity_task_content: {
                // item_activity_task_content and the three layouts after it drop the Item prefix,
                // so their classes start with Activity: ActivityTaskContentBinding,
                // ActivityTaskContentRewardBinding, ActivityTaskContentTopBinding,
                // ActivityTaskTitleBinding.
                result = ActivityTaskContentBinding.bind(view, component);
                break;
            }
            case R.layout.item_activity_task_content_reward: {
                result = ActivityTaskContentRewardBinding.bind(view, component);
                break;
            }
            case R.layout.item_activity_task_content_top: {
                result = ActivityTaskContentTopBinding.bind(view, component);
                break;
            }
            case R.layout.item_activity_task_title: {
                result = ActivityTaskTitleBinding.bind(view, component);
                break;
            }
            case R.layout.item_ads_turntable: {
                // item_ads_turntable maps to AdsTurntableItemBinding, with Item at the end. The
                // next two cases follow the same pattern.
                result = AdsTurntableItemBinding.bind(view, component);
                break;
            }
            case R.layout.item_author_list_dialog: {
                result = AuthorListItemDialogBinding.bind(view, component);
                break;
            }
            case R.layout.item_campaign_dialog_bet: {
                // item_campaign_dialog_bet maps to CampaignDialogBetItemBinding. The dialog that
                // holds these rows maps to CampaignBetDialogBinding.
                result = CampaignDialogBetItemBinding.bind(view, component);
                break;
            }
            case R.layout.item_campaign_game: {
                // item_campaign_game, item_campaign_game_introduce and item_campaign_history put
                // Item at the end. The item_campaign_integral_ and rank_reward layouts that follow
                // keep Item at the front.
                result = CampaignGameItemBinding.bind(view, component);
                break;
            }
            case R.layout.item_campaign_game_introduce: {
                result = CampaignGameIntroduceItemBinding.bind(view, component);
                break;
            }
            case R.layout.item_campaign_history: {
                result = CampaignHistoryItemBinding.bind(view, component);
                break;
            }
            case R.layout.item_campaign_integral_rank: {
                result = ItemCampaignIntegralRankBinding.bind(view, component);
                break;
            }
            case R.layout.item_campaign_integral_reward: {
                result = ItemCampaignIntegralRewardBinding.bind(view, component);
                break;
            }
            case R.layout.item_campaign_integral_reward_goods: {
                result = ItemCampaignIntegralRewardGoodsBinding.bind(view, component);
                break;
            }
            case R.layout.item_campaign_rank_reward: {
                result = ItemCampaignRankRewardBinding.bind(view, component);
                break;
            }
            case R.layout.item_campaign_rank_reward_bottom: {
                // item_campaign_rank_reward has separate bottom and top variants, each a different
                // layout id with its own class. These are plain separate layouts, not tag-chosen
                // folder variants.
                result = ItemCampaignRankRewardBottomBinding.bind(view, component);
                break;
            }
            case R.layout.item_campaign_rank_reward_top: {
                result = ItemCampaignRankRewardTopBinding.bind(view, component);
                break;
            }
            case R.layout.item_campaign_task: {
                result = ItemCampaignTaskBinding.bind(view, component);
                break;
            }
            case R.layout.item_chest: {
                // item_chest and item_chest_reward_list keep Item at the front, as
                // ItemChestBinding and ItemChestRewardListBinding.
                result = ItemChestBinding.bind(view, component);
                break;
            }
            case R.layout.item_chest_reward_list: {
                result = ItemChestRewardListBinding.bind(view, component);
                break;
            }
            case R.layout.item_christmas_history: {
                result = ItemChristmasHistoryBinding.bind(view, component);
                break;
            }
            case R.layout.item_christmas_product: {
                // item_christmas_product, item_christmas_reward and item_christmas_upgrades put
                // Item at the end. item_christmas_history, just above, keeps it at the front.
                result = ChristmasProductItemBinding.bind(view, component);
                break;
            }
            case R.layout.item_christmas_reward: {
                result = ChristmasRewardItemBinding.bind(view, component);
                break;
            }
            case R.layout.item_christmas_upgrades: {
                result = ChristmasUpgradesItemBinding.bind(view, component);
                break;
            }
            case R.layout.item_dress: {
                result = ItemDressBinding.bind(view, component);
                break;
            }
            case R.layout.item_dress_shop: {
                result = ItemDressShopBinding.bind(view, component);
                break;
            }
            case R.layout.item_for_blank: {
                // item_for_blank maps to ItemForBlankBinding and is bound like every other
                // single-class layout.
                result = ItemForBlankBinding.bind(view, component);
                break;
            }
            case R.layout.item_friend: {
                result = ItemFriendBinding.bind(view, component);
                break;
            }
            case R.layout.item_friend_goods_view: {
                result = ItemFriendGoodsViewBinding.bind(view, component);
                break;
            }
            case R.layout.item_friend_match_career: {
                // item_friend_match_career maps to ItemFriendMatchCareerBinding.
                // dialog_friend_match_guide has its own class, DialogFriendMatchGuideBinding.
                result = ItemFriendMatchCareerBinding.bind(view, component);
                break;
            }
            case R.layout.item_game_detail_first_rank: {
                // The item_game_detail_ layouts drop Item: first_rank maps to
                // GameDetailFirstRankBinding, introduce to GameDetailIntroduceBinding,
                // introduce_top to GameDetailIntroduceTopBinding, rank to GameDetailRankBinding
                // and shop to GameDetailShopBinding.
                result = GameDetailFirstRankBinding.bind(view, component);
                break;
            }
            case R.layout.item_game_detail_introduce: {
                // item_game_detail_introduce maps to GameDetailIntroduceBinding.
                // fragment_game_detail_introduce maps to GameDetailIntroduceFragmentBinding, which
                // differs only in its last word.
                result = GameDetailIntroduceBinding.bind(view, component);
                break;
            }
            case R.layout.item_game_detail_introduce_top: {
                result = GameDetailIntroduceTopBinding.bind(view, component);
                break;
            }
            case R.layout.item_game_detail_rank: {
                result = GameDetailRankBinding.bind(view, component);
                break;
            }
            case R.layout.item_game_detail_shop: {
                result = GameDetailShopBinding.bind(view, component);
                break;
            }
            case R.layout.item_game_lately_view: {
                // item_game_lately_view maps to GameLatelyViewBinding, without Item.
                // item_game_view, next, keeps it as ItemGameViewBinding.
                result = GameLatelyViewBinding.bind(view, component);
                break;
            }
            case R.layout.item_game_view: {
                result = ItemGameViewBinding.bind(view, component);
                break;
            }
            case R.layout.item_group: {
                result = ItemGroupBinding.bind(view, component);
                break;
            }
            case R.layout.item_group_member: {
                result = ItemGroupMemberBinding.bind(view, component);
                break;
            }
            case R.layout.item_help_detail: {
                result = ItemHelpDetailBinding.bind(view, component);
                break;
            }
            case R.layout.item_inbox_detail_attachment: {
                // item_inbox_detail_attachment and item_inbox_view drop Item, giving
                // InboxDetailAttachmentBinding and InboxViewBinding.
                result = InboxDetailAttachmentBinding.bind(view, component);
                break;
            }
            case R.layout.item_inbox_view: {
                result = InboxViewBinding.bind(view, component);
                break;
            }
            case R.layout.item_invite_member: {
                // item_invite_member maps to InviteMemberBinding. item_team_invite and
                // item_tribe_invite_friend are other invite rows with their own classes.
                result = InviteMemberBinding.bind(view, component);
                break;
            }
            case R.layout.item_last_play_game: {
                // item_last_play_game maps to LastPlayGameItemBinding, with Item at the end.
                result = LastPlayGameItemBinding.bind(view, component);
                break;
            }
            case R.layout.item_main_item_view: {
                // item_main_item_view and item_main_item_view_match map to MainItemViewBinding and
                // MainItemViewMatchBinding, with the leading Item dropped.
                result = MainItemViewBinding.bind(view, component);
                break;
            }
            case R.layout.item_main_item_view_match: {
                result = MainItemViewMatchBinding.bind(view, component);
                break;
            }
            case R.layout.item_make_friend_tribe_detail_label: {
                // item_make_friend_tribe_detail_label maps to MakeFriendTribeDetailLabelBinding,
                // without Item.
                result = MakeFriendTribeDetailLabelBinding.bind(view, component);
                break;
            }
            case R.layout.item_member_list: {
                // item_member_list maps to MemberListItemBinding, and list_member, further down,
                // maps to ListMemberBinding. item_tribe_member_list maps to
                // TribeMemberItemBinding. These are three separate classes.
                result = MemberListItemBinding.bind(view, component);
                break;
            }
            case R.layout.item_more_game: {
                result = MoreGameItemBinding.bind(view, component);
                break;
            }
            case R.layout.item_new_friend: {
                // item_new_friend maps to NewFriendItemBinding, with Item at the end.
                result = NewFriendItemBinding.bind(view, component);
                break;
            }
            case R.layout.item_party_choose_game: {
                // The four item_party_ layouts keep Item at the front and are bound separately
                // from the dialog_party_ layouts that hold them.
                result = ItemPartyChooseGameBinding.bind(view, component);
                break;
            }
            case R.layout.item_party_choose_member_num: {
                result = ItemPartyChooseMemberNumBinding.bind(view, component);
                break;
            }
            case R.layout.item_party_choose_type: {
                result = ItemPartyChooseTypeBinding.bind(view, component);
                break;
            }
            case R.layout.item_party_hall: {
                result = ItemPartyHallBinding.bind(view, component);
                break;
            }
            case R.layout.item_pay_mode_view: {
                result = ItemPayModeViewBinding.bind(view, component);
                break;
            }
            case R.layout.item_preheat_view: {
                result = ItemPreheatViewBinding.bind(view, component);
                break;
            }
            case R.layout.item_recharge_history: {
                // item_recharge_history and item_recharge_view come from blockymods.databinding.
                // item_recharge_shop, between them, comes from game.binding.
                result = ItemRechargeHistoryBinding.bind(view, component);
                break;
            }
            case R.layout.item_recharge_shop: {
                // ItemRechargeShopBinding is one of the five bindings imported from game.binding,
                // alongside ActivityStartMcBinding and the three dialog_recharge_ classes.
                result = ItemRechargeShopBinding.bind(view, component);
                break;
            }
            case R.layout.item_recharge_view: {
                result = ItemRechargeViewBinding.bind(view, component);
                break;
            }
            case R.layout.item_recommand_friend: {
                // The label keeps the layout's own spelling, item_recommand_friend, since it must
                // match the R field. The class is spelled RecommendFriendItemBinding.
                result = RecommendFriendItemBinding.bind(view, component);
                break;
            }
            case R.layout.item_remove_member: {
                // item_remove_member, item_search_friend and item_share put Item at the end:
                // RemoveMemberItemBinding, SearchFriendItemBinding, ShareItemBinding.
                result = RemoveMemberItemBinding.bind(view, component);
                break;
            }
            case R.layout.item_search_friend: {
                result = SearchFriendItemBinding.bind(view, component);
                break;
            }
            case R.layout.item_share: {
                result = ShareItemBinding.bind(view, component);
                break;
            }
            case R.layout.item_shop_car_view: {
                result = ItemShopCarViewBinding.bind(view, component);
                break;
            }
            case R.layout.item_team_add: {
                // item_team_add, item_team_member and item_team_position come from
                // imchat.databinding. item_team_invite, listed among them, comes from
                // blockymods.databinding.
                result = ItemTeamAddBinding.bind(view, component);
                break;
            }
            case R.layout.item_team_invite: {
                // ItemTeamInviteBinding is the row class. team_invite_data_list_view binds its
                // list through TeamInviteDataListBinding, and dialog_team_invite binds its dialog
                // through DialogTeamInviteBinding.
                result = ItemTeamInviteBinding.bind(view, component);
                break;
            }
            case R.layout.item_team_member: {
                result = ItemTeamMemberBinding.bind(view, component);
                break;
            }
            case R.layout.item_team_position: {
                result = ItemTeamPositionBinding.bind(view, component);
                break;
            }
            case R.layout.item_tribe_contribution_history: {
                // Most item_tribe_ layouts keep Item at the front. item_tribe_member_list,
                // item_tribe_message and item_tribe_no_recommend instead map to
                // Tribe...ItemBinding classes.
                result = ItemTribeContributionHistoryBinding.bind(view, component);
                break;
            }
            case R.layout.item_tribe_create: {
                result = ItemTribeCreateBinding.bind(view, component);
                break;
            }
            case R.layout.item_tribe_invite_friend: {
                result = ItemTribeInviteFriendBinding.bind(view, component);
                break;
            }
            case R.layout.item_tribe_leader: {
                result = ItemTribeLeaderBinding.bind(view, component);
                break;
            }
            case R.layout.item_tribe_member_list: {
                // item_tribe_member_list maps to TribeMemberItemBinding, with List dropped and
                // Item at the end.
                result = TribeMemberItemBinding.bind(view, component);
                break;
            }
            case R.layout.item_tribe_message: {
                // item_tribe_message maps to TribeMessageItemBinding. fragment_tribe_message maps
                // to TribeMessageBinding.
                result = TribeMessageItemBinding.bind(view, component);
                break;
            }
            case R.layout.item_tribe_no_recommend: {
                result = TribeNoRecommendItemBinding.bind(view, component);
                break;
            }
            case R.layout.item_tribe_rank_page: {
                // item_tribe_rank_page maps to ItemTribeRankPageBinding. content_tribe_rank_page
                // maps to TribeRankPageBinding, which lacks only the Item prefix.
                result = ItemTribeRankPageBinding.bind(view, component);
                break;
            }
            case R.layout.item_tribe_search: {
                result = ItemTribeSearchBinding.bind(view, component);
                break;
            }
            case R.layout.item_tribe_shop: {
                result = ItemTribeShopBinding.bind(view, component);
                break;
            }
            case R.layout.item_tribe_shop_car_view: {
                result = ItemTribeShopCarViewBinding.bind(view, component);
                break;
            }
            case R.layout.item_tribe_task: {
                result = ItemTribeTaskBinding.bind(view, component);
                break;
            }
            case R.layout.item_vip_pay: {
                // The three item_vip_ layouts keep Item at the front. The content_vip_ layouts
                // further up drop their Content prefix.
                result = ItemVipPayBinding.bind(view, component);
                break;
            }
            case R.layout.item_vip_privilege: {
                result = ItemVipPrivilegeBinding.bind(view, component);
                break;
            }
            case R.layout.item_vip_product_pay: {
                result = ItemVipProductPayBinding.bind(view, component);
                break;
            }
            case R.layout.item_week_sign: {
                result = ItemWeekSignBinding.bind(view, component);
                break;
            }
            case R.layout.item_wheel_shop: {
                // item_wheel_shop maps to ItemWheelShopBinding, and wheel_shop_data_list_view, at
                // the end, maps to WheelShopDataListViewBinding. Neither is read by tag, unlike
                // the wheel dialogs.
                result = ItemWheelShopBinding.bind(view, component);
                break;
            }
            case R.layout.layout_team: {
                // LayoutTeamBinding comes from imchat.databinding. It is the last binding in this
                // switch imported from that package.
                result = LayoutTeamBinding.bind(view, component);
                break;
            }
            case R.layout.list_member: {
                result = ListMemberBinding.bind(view, component);
                break;
            }
            case R.layout.main_content: {
                // main_content, main_tab and main_title each map to their own Main class. They are
                // separate from MainActivityBinding, which is used for activity_main.
                result = MainContentBinding.bind(view, component);
                break;
            }
            case R.layout.main_tab: {
                result = MainTabBinding.bind(view, component);
                break;
            }
            case R.layout.main_title: {
                result = MainTitleBinding.bind(view, component);
                break;
            }
            case R.layout.more_game_list_view: {
                // more_game_list_view maps to MoreGameListViewBinding. It is separate from the
                // content_more_game and item_more_game classes.
                result = MoreGameListViewBinding.bind(view, component);
                break;
            }
            case R.layout.new_friend_list_view: {
                result = NewFriendListViewBinding.bind(view, component);
                break;
            }
            case R.layout.no_refrsh_page_list_view: {
                // The label keeps the layout's own spelling, no_refrsh_page_list_view, while the
                // class is spelled NoRefreshPageListViewBinding.
                result = NoRefreshPageListViewBinding.bind(view, component);
                break;
            }
            // This id also comes from io.rong.imkit.R, so it must not equal any app layout id, or
            // the switch will not compile.
            case io.rong.imkit.R.layout.page_list_view: {
                result = PageListViewBinding.bind(view, component);
                break;
            }
            case R.layout.party_hall_data_list_view: {
                // party_hall_data_list_view maps to PartyHallDataListViewBinding.
                // fragment_party_hall and item_party_hall map to PartyHallBinding and
                // ItemPartyHallBinding.
                result = PartyHallDataListViewBinding.bind(view, component);
                break;
            }
            case R.layout.recommend_game_list_view: {
                // From here on, several list layouts drop View from the class name.
                // recommend_game_list_view maps to RecommendGameListBinding, and the search
                // friend, team invite and tribe contribution lists that follow do the same.
                result = RecommendGameListBinding.bind(view, component);
                break;
            }
            case R.layout.search_friend_page_list_view: {
                result = SearchFriendPageListBinding.bind(view, component);
                break;
            }
            case R.layout.team_invite_data_list_view: {
                result = TeamInviteDataListBinding.bind(view, component);
                break;
            }
            case R.layout.tribe_contribution_page_list_view: {
                result = TribeContributionPageListBinding.bind(view, component);
                break;
            }
            case R.layout.tribe_invite_friend_list_view: {
                // tribe_invite_friend_list_view, tribe_no_list_view and tribe_page_list_view keep
                // the full name, ending in ListViewBinding.
                result = TribeInviteFriendListViewBinding.bind(view, component);
                break;
            }
            case R.layout.tribe_no_list_view: {
                result = TribeNoListViewBinding.bind(view, component);
                break;
            }
            case R.layout.tribe_page_list_view: {
                result = TribePageListViewBinding.bind(view, component);
                break;
            }
            case R.layout.tribe_task_list_view: {
                // tribe_task_list_view maps to TaskListViewBinding, without Tribe. This class is
                // distinct from TaskDataListViewBinding, used for campaign_task_data_list_view.
                result = TaskListViewBinding.bind(view, component);
                break;
            }
            case R.layout.wheel_shop_data_list_view: {
                // wheel_shop_data_list_view is the last case. If no label above matches, the
                // switch falls out with result still null.
                result = WheelShopDataListViewBinding.bind(view, component);
                break;
            }
        }
        // This is null for any layoutId without a case. Callers have to handle a null result,
        // because no exception is raised for an unknown id.
        return result;
    }

    /**
     * This always returns null, whatever the arguments, so no binding is ever produced here for a
     * set of several root views.
     */
    ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Neither the array nor the id is inspected, so a null or empty array also returns null
        // without throwing.
        return null;
    }

    /** The layout id for a root tag such as "layout/activity_account_0", or 0 if none is known. */
    int getLayoutId(String tag) {
        // Worked example: "layout/activity_account_0" passes all three checks, while
        // "layout/activity_account_1" fails endsWith and "activity_account_0" fails the slash
        // test. Both of those return 0. The null test comes first, and || stops there, so a null
        // tag never reaches endsWith.
        if (tag == null || !tag.endsWith("_0") || tag.indexOf('/') < 0) {
            // 0 is the value for "no layout" throughout this method, so a caller has to treat 0 as
            // unknown rather than as an id.
            return 0;
        }
        // The tag ends in "_0", so its first slash is at least three characters from the end. The
        // substring start is therefore never past its end, and substring cannot throw. For "/_0"
        // the name is empty, and getField fails into the catch below.
        try {
            // The name is taken from after the first slash up to just before "_0". For
            // "layout/activity_account_0" that is index 7 to 23, giving "activity_account". For
            // "layout-sw600dp/activity_wheel_0" it is index 15 to 29, giving "activity_wheel".
            // Both folder variants therefore give the same id. Only the imported R.layout is
            // searched, not io.rong.imkit.R, and getInt(null) works because the field read is
            // static.
            return R.layout.class.getField(tag.substring(tag.indexOf('/') + 1, tag.length() - 2)).getInt(null);
        } catch (ReflectiveOperationException e) {
            // ReflectiveOperationException covers both a name with no such field and a field that
            // cannot be read, and both give 0. A tag with a second slash, such as "a/b/c_0", looks
            // up "b/c", finds nothing and ends here.
            return 0;
        }
    }

    /** The name of a BR id, or null if none has that value. */
    String convertBrIdToString(int id) {
        // getFields returns only public fields, including inherited ones, and in no guaranteed
        // order. If two fields hold the same value, which name comes back is not fixed.
        for (java.lang.reflect.Field field : com.lanlalin.common.BR.class.getFields()) {
            try {
                // getInt(null) reads a static field without an instance, and the value is compared
                // with ==, so the match is exact.
                if (field.getInt(null) == id) {
                    // The scan stops at the first field whose value matches, and later fields are
                    // not checked.
                    return field.getName();
                }
            } catch (IllegalAccessException e) {
                // An inaccessible field ends the whole scan with null. Fields after it are not
                // tried, even if one of them would match.
                return null;
            }
        }
        // Reached when no public field of BR holds id, including when BR has no public fields at
        // all.
        return null;
    }
}

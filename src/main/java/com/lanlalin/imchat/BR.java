/*
 * Maps each of 349 names to a distinct int, running without gaps from 0 to 348, as public static
 * final fields of a single class that has no methods and no instance state. Apart from _all at 0,
 * the names appear in case-sensitive character order, so every capitalized name (1 to 268) comes
 * before every lowercase name (269 to 348). Java treats each field as a constant expression, so
 * any code that names one has the number itself inlined at compile time. No call order is needed,
 * and nothing here runs beyond assigning literals.
 */
package com.lanlalin.imchat;

/**
 * Holds only static constants. The implicit public constructor exists, but an instance carries no
 * data, so members are read through the class name; for example, BR.name yields 312.
 */
public class BR {
  /**
   * Sits at 0 and comes first even though an underscore, code 95, sorts after the capital letters,
   * so it is the one exception to the order the other fields keep. Every other field is at least
   * 1, which lets 0 be told apart from any named entry.
   */
  public static final int _all = 0;

  /**
   * Opens the capitalized block of 268 names, numbered 1 to 268 one by one in order. AboutDialong
   * is kept as spelled: renaming a field breaks every reference to it by name, while reordering
   * keeps the names but changes the numbers.
   */
  public static final int AboutDialong = 1;

  /**
   * Because these values are inlined wherever they are used, inserting a new name above this one
   * would move AboutViewModel from 2 to 3 and shift every later field. Any class built against the
   * old numbers would keep using them until it is rebuilt.
   */
  public static final int AboutViewModel = 2;

  public static final int AccountModifyViewModel = 3;

  public static final int AccountSafeDialog = 4;

  public static final int AccountSafeViewModel = 5;

  public static final int AccountViewModel = 6;

  public static final int ActivitySignUpRewardItemViewModel = 7;

  public static final int ActivityTaskContentItemViewModel = 8;

  public static final int ActivityTaskContentRewardItemViewModel = 9;

  public static final int ActivityTaskContentTopItemViewModel = 10;

  public static final int ActivityTaskContentViewModel = 11;

  public static final int ActivityTaskTitleItemViewModel = 12;

  public static final int ActivityTaskViewModel = 13;

  public static final int AdsDressRewardDialog = 14;

  public static final int AdsGameRewardDialog = 15;

  public static final int AdsRewardDialog = 16;

  public static final int AdsTurntableDialog = 17;

  public static final int ApplyFriendDialog = 18;

  public static final int AuthorListItemViewModel = 19;

  public static final int AuthorListViewModel = 20;

  public static final int BannerViewModel = 21;

  public static final int BindEmailViewModel = 22;

  public static final int BindPhoneViewModel = 23;

  public static final int CacheViewModel = 24;

  public static final int CampaignBetDialog = 25;

  public static final int CampaignBetDialogItemViewModel = 26;

  public static final int CampaignGameIntroduceItemViewModel = 27;

  public static final int CampaignGameItemViewModel = 28;

  public static final int CampaignGameViewModel = 29;

  public static final int CampaignGetIntegralRewardDialog = 30;

  public static final int CampaignGetTaskRewardDialog = 31;

  public static final int CampaignHistoryItemViewModel = 32;

  public static final int CampaignHistoryViewModel = 33;

  public static final int CampaignIntegralRankItemViewModel = 34;

  public static final int CampaignIntegralRankViewModel = 35;

  public static final int CampaignIntegralRewardItemViewModel = 36;

  public static final int CampaignIntegralRewardViewModel = 37;

  public static final int CampaignItemViewModel = 38;

  public static final int CampaignOneButtonDialog = 39;

  public static final int CampaignRankRewardBottomItemViewModel = 40;

  public static final int CampaignRankRewardGoodsItemViewModel = 41;

  public static final int CampaignRankRewardItemViewModel = 42;

  public static final int CampaignRankRewardTopItemViewModel = 43;

  public static final int CampaignRankRewardViewModel = 44;

  public static final int CampaignRuleDialog = 45;

  public static final int CampaignTwoButtonDialog = 46;

  public static final int CampaignViewModel = 47;

  public static final int CategoryViewModel = 48;

  public static final int ChangeDetailViewModel = 49;

  public static final int ChangeNameViewModel = 50;

  public static final int ChangePasswordViewModel = 51;

  /**
   * ChatViewModel (52), CheckAppVersionDialogViewModel (53) and the Chest names (55 to 62) come
   * before ChinaMainViewModel (63). The third letters decide it, since 'a' sorts before 'e' and
   * 'e' before 'i'.
   */
  public static final int ChatViewModel = 52;

  public static final int CheckAppVersionDialogViewModel = 53;

  public static final int CheckUpdateViewModel = 54;

  public static final int ChestItemViewModel = 55;

  public static final int ChestOneButtonDialog = 56;

  public static final int ChestRewardListDialog = 57;

  public static final int ChestRewardListItemViewModel = 58;

  public static final int ChestRuleDialog = 59;

  public static final int ChestTransformDialog = 60;

  public static final int ChestTwoButtonDialog = 61;

  public static final int ChestViewModel = 62;

  public static final int ChinaMainViewModel = 63;

  public static final int ChristmasBuyDialog = 64;

  public static final int ChristmasFastUpgradesDialog = 65;

  public static final int ChristmasFastUpgradesItemViewModel = 66;

  public static final int ChristmasHistoryDialog = 67;

  public static final int ChristmasHistoryItemViewModel = 68;

  public static final int ChristmasItemViewModel = 69;

  public static final int ChristmasOneButtonDialog = 70;

  public static final int ChristmasProductItemViewModel = 71;

  public static final int ChristmasResultDialog = 72;

  public static final int ChristmasRuleDialog = 73;

  public static final int ChristmasTransformDialog = 74;

  public static final int ChristmasTwoButtonDialog = 75;

  public static final int ChristmasVideoDialog = 76;

  public static final int ChristmasViewModel = 77;

  public static final int DressPageViewModel = 78;

  public static final int DressShopPageViewModel = 79;

  public static final int DressShopViewModel = 80;

  public static final int DressViewModel = 81;

  public static final int EmailViewModel = 82;

  public static final int EnterGameGuideDialog = 83;

  public static final int EnterGameViewModel = 84;

  public static final int EnterMiniGameViewModel = 85;

  public static final int FirstTopUpDialog = 86;

  public static final int FirstTopUpItemViewModel = 87;

  public static final int ForgetPasswordByEmailViewModel = 88;

  public static final int ForgetPasswordViewModel = 89;

  public static final int FriendAddGuideDialog = 90;

  public static final int FriendGoodsItemViewModel = 91;

  public static final int FriendInfoViewModel = 92;

  public static final int FriendItemViewModel = 93;

  public static final int FriendMatchGuideDialog = 94;

  public static final int FriendMatchViewModel = 95;

  public static final int FriendViewModel = 96;

  public static final int GameDetailIntroduceItemViewModel = 97;

  /**
   * GameDetailIntroduceTopItemViewModel (98) follows GameDetailIntroduceItemViewModel (97) because
   * 'I' sorts before 'T'. GameDetailIntroduceViewModel (99) is last of the three because 'V' sorts
   * after both.
   */
  public static final int GameDetailIntroduceTopItemViewModel = 98;

  public static final int GameDetailIntroduceViewModel = 99;

  public static final int GameDetailRankPageItemViewModel = 100;

  public static final int GameDetailRankPageViewModel = 101;

  public static final int GameDetailRankViewModel = 102;

  public static final int GameDetailShopDialog = 103;

  public static final int GameDetailShopItemViewModel = 104;

  public static final int GameDetailShopViewModel = 105;

  public static final int GameDetailViewModel = 106;

  public static final int GameViewModel = 107;

  public static final int GoodViewModel = 108;

  public static final int GroupChatItemViewModel = 109;

  public static final int GroupChatViewModel = 110;

  public static final int GroupEditViewModel = 111;

  public static final int GroupInfoInviteItemViewModel = 112;

  public static final int GroupInfoItemViewModel = 113;

  public static final int GroupInfoRemoveItemViewModel = 114;

  public static final int GroupInfoViewModel = 115;

  public static final int GroupMemberItemBlankViewModel = 116;

  public static final int GroupMemberItemViewModel = 117;

  public static final int GroupMemberViewModel = 118;

  public static final int HelpContactDialog = 119;

  public static final int HelpDetailItemViewModel = 120;

  public static final int HelpDetailViewModel = 121;

  public static final int HelpViewModel = 122;

  public static final int HtmlViewModel = 123;

  public static final int InboxDetailAttachmentViewModel = 124;

  public static final int InboxDetailViewModel = 125;

  public static final int InboxItemViewModel = 126;

  public static final int InboxViewModel = 127;

  public static final int IntegralDialog = 128;

  public static final int IntegralDialogItemViewModel = 129;

  public static final int LastPlayGameItemViewModel = 130;

  public static final int LoginDialogViewModel = 131;

  public static final int LoginRewardDialog = 132;

  public static final int LoginViewModel = 133;

  /**
   * The values are constant expressions, so they can serve as case labels in a switch. That is
   * where the rule that no two fields share a value matters, because two equal labels would stop
   * such a switch from compiling.
   */
  public static final int MainViewModel = 134;

  public static final int MakeFriendTagItemViewModel = 135;

  public static final int MakeFriendViewModel = 136;

  public static final int MapFriendInfoDialog = 137;

  public static final int MiniGameDetailViewModel = 138;

  public static final int ModifyPasswordDialog = 139;

  public static final int MoreGameByDataDialog = 140;

  public static final int MoreGameDialog = 141;

  public static final int MoreGameItemViewModel = 142;

  public static final int MoreGamePageViewModel = 143;

  public static final int MoreGameViewModel = 144;

  public static final int MoreViewModel = 145;

  public static final int NewFriendItemViewModel = 146;

  public static final int NewFriendViewModel = 147;

  public static final int PartyChooseGameDialog = 148;

  public static final int PartyChooseGameItemViewModel = 149;

  public static final int PartyChooseMemberNumDialog = 150;

  public static final int PartyChooseMemberNumItemViewModel = 151;

  public static final int PartyChooseTypeDialog = 152;

  public static final int PartyChooseTypeItemViewModel = 153;

  /**
   * Names are compared character by character. PartyChooseGameDialog (148) comes before
   * PartyChooseGameItemViewModel (149) because, at the first position where they differ, 'D' sorts
   * before 'I'.
   */
  public static final int PartyCreateViewModel = 154;

  public static final int PartyGuideDialog = 155;

  public static final int PartyHallItemViewModel = 156;

  public static final int PartyHallViewModel = 157;

  public static final int PartyInviteFriendDialog = 158;

  public static final int PartyTipDialog = 159;

  public static final int PayItemViewModel = 160;

  public static final int PayViewModel = 161;

  public static final int PhoneViewModel = 162;

  public static final int PreheatItemViewModel = 163;

  public static final int PreheatViewModel = 164;

  public static final int PropagandaViewModel = 165;

  public static final int QuestionViewModel = 166;

  /**
   * Case matters in the order here: 'G' (71) sorts before 'c' (99), so ReGameItemViewModel takes
   * 167, ahead of ReceiveAttachmentSuccessViewModel at 168. An order that ignored case would swap
   * them.
   */
  public static final int ReGameItemViewModel = 167;

  public static final int ReceiveAttachmentSuccessViewModel = 168;

  public static final int RechargeDetailDialog = 169;

  public static final int RechargeDetailViewModel = 170;

  public static final int RechargeDialog = 171;

  public static final int RechargeHistoryItemViewModel = 172;

  public static final int RechargeHistoryViewModel = 173;

  public static final int RechargeItemViewModel = 174;

  public static final int RechargeShopItemViewModel = 175;

  public static final int RechargeTipDialog = 176;

  public static final int RechargeViewModel = 177;

  public static final int RecommendViewModel = 178;

  public static final int RegisterDetailDialog = 179;

  public static final int RegisterDetailViewModel = 180;

  public static final int RegisterDialog = 181;

  public static final int RegisterViewModel = 182;

  public static final int ReminderViewModel = 183;

  public static final int ReportDetailViewModel = 184;

  public static final int ReportViewModel = 185;

  public static final int SearchFriendItemViewModel = 186;

  public static final int SearchFriendViewModel = 187;

  public static final int SearchRecommendItemViewModel = 188;

  public static final int SettingDialog = 189;

  public static final int SettingViewModel = 190;

  public static final int ShareItemViewModel = 191;

  public static final int ShareViewModel = 192;

  public static final int ShopCarItemViewModel = 193;

  public static final int ShopCarViewModel = 194;

  public static final int ShopPageViewModel = 195;

  public static final int ShopViewModel = 196;

  public static final int SignInPageViewModel = 197;

  public static final int SignInViewModel = 198;

  public static final int StartGameViewModel = 199;

  public static final int StartViewModel = 200;

  public static final int SwitchAccountConfirmDialog = 201;

  public static final int SwitchAccountDialog = 202;

  public static final int TeamAddItemViewModel = 203;

  public static final int TeamInviteDialog = 204;

  public static final int TeamInviteItemViewModel = 205;

  public static final int TeamPositionItemViewModel = 206;

  public static final int TeamViewModel = 207;

  public static final int TribalCurrencyDescriptionViewModel = 208;

  public static final int TribalDonationInstructionsViewModel = 209;

  public static final int TribalLevelDescriptionViewModel = 210;

  public static final int TribalMissionStatementViewModel = 211;

  public static final int TribeContributionDialog = 212;

  public static final int TribeContributionGetDialog = 213;

  public static final int TribeContributionHistoryItemViewModel = 214;

  public static final int TribeContributionViewModel = 215;

  public static final int TribeCreateViewModel = 216;

  public static final int TribeDetailLeaderItemViewModel = 217;

  public static final int TribeDetailViewModel = 218;

  public static final int TribeHasItemViewModel = 219;

  public static final int TribeHasViewModel = 220;

  public static final int TribeInviteFriendItemViewModel = 221;

  public static final int TribeInviteFriendViewModel = 222;

  public static final int TribeMemberManageViewModel = 223;

  public static final int TribeMessageItemViewModel = 224;

  public static final int TribeMessageViewModel = 225;

  public static final int TribeNoCreateItemViewModel = 226;

  /**
   * TribeNoCreateItemViewModel (226), this field (227), TribeNoViewModel (228) and
   * TribeNoticeViewModel (229) show two rules at once. The capitals 'C', 'I' and 'V' sort in that
   * order, and all three come before the lowercase 't' of Notice.
   */
  public static final int TribeNoItemViewModel = 227;

  public static final int TribeNoViewModel = 228;

  public static final int TribeNoticeViewModel = 229;

  public static final int TribeRankPageItemViewModel = 230;

  public static final int TribeRankPageViewModel = 231;

  public static final int TribeRankViewModel = 232;

  public static final int TribeSearchPageItemViewModel = 233;

  public static final int TribeSearchViewModel = 234;

  public static final int TribeSettingGuideDialog = 235;

  public static final int TribeSettingViewModel = 236;

  public static final int TribeShopCarItemViewModel = 237;

  public static final int TribeShopCarViewModel = 238;

  public static final int TribeShopPageItemViewModel = 239;

  public static final int TribeShopPageViewModel = 240;

  public static final int TribeShopViewModel = 241;

  public static final int TribeTaskPageItemViewModel = 242;

  public static final int TribeTaskPageViewModel = 243;

  public static final int TribeTaskViewModel = 244;

  public static final int TribeViewModel = 245;

  public static final int UpdateUserInfoViewModel = 246;

  public static final int UploadApkDialogViewModel = 247;

  public static final int UploadNewGameDialogViewModel = 248;

  public static final int UploadSoDialogViewModel = 249;

  /**
   * The bare ViewModel name gets 250, between UploadSoDialogViewModel and VipDetailViewModel. 'U'
   * sorts before 'V', and then the 'e' in View sorts before the 'p' in Vip.
   */
  public static final int ViewModel = 250;

  public static final int VipDetailViewModel = 251;

  public static final int VipPageViewModel = 252;

  public static final int VipPayItemViewModel = 253;

  public static final int VipPayPageViewModel = 254;

  public static final int VipPayViewModel = 255;

  public static final int VipPrivilegeItemViewModel = 256;

  public static final int VipProductPayItemViewModel = 257;

  public static final int VipProductPayPageViewModel = 258;

  public static final int VipViewModel = 259;

  public static final int WeekSignItemViewModel = 260;

  public static final int WeekSignViewModel = 261;

  public static final int WheelDescriptionDialog = 262;

  public static final int WheelInsufficientDialog = 263;

  public static final int WheelRewardDialog = 264;

  public static final int WheelShopDialog = 265;

  public static final int WheelShopExchangeConfirmDialog = 266;

  public static final int WheelShopItemViewModel = 267;

  /**
   * Closes the capitalized block at 268. The next value, 269, begins the lowercase names.
   */
  public static final int WheelViewModel = 268;

  /**
   * Starts the lowercase block at 269. Any uppercase letter (65 to 90) sorts below any lowercase
   * one (97 to 122), which is why alias follows WheelViewModel rather than sitting near
   * AboutViewModel.
   */
  public static final int alias = 269;

  public static final int authorInfo = 270;

  public static final int bannerPic = 271;

  public static final int captainId = 272;

  public static final int captainName = 273;

  public static final int chatRoomId = 274;

  public static final int completeQuantity = 275;

  public static final int count = 276;

  public static final int currency = 277;

  public static final int currentCount = 278;

  public static final int details = 279;

  public static final int dispUrl = 280;

  public static final int emptyText = 281;

  public static final int experience = 282;

  public static final int expire = 283;

  public static final int featuredPlay = 284;

  public static final int gameCoverPic = 285;

  public static final int gameDetail = 286;

  public static final int gameId = 287;

  public static final int gameName = 288;

  public static final int gamePic = 289;

  public static final int gameTitle = 290;

  public static final int gameType = 291;

  public static final int hasPurchase = 292;

  /**
   * hours, minutes and seconds land at 293, 311 and 326. They are far apart because the order goes
   * purely by spelling, and each gets whatever slot its spelling gives it.
   */
  public static final int hours = 293;

  public static final int iconUrl = 294;

  /**
   * id (295) comes after iconUrl (294) because 'c' sorts before 'd' in the second position. It
   * comes before images (296) because 'd' sorts before 'm'.
   */
  public static final int id = 295;

  public static final int images = 296;

  public static final int isBuySuccess = 297;

  public static final int isCreate = 298;

  public static final int isEnable = 299;

  public static final int isLast = 300;

  /**
   * When one name is a prefix of another, the shorter one comes first. So isNew takes 301 and
   * isNewEngine 302, and in the same way show (328) comes before showEmptyView (329).
   */
  public static final int isNew = 301;

  public static final int isNewEngine = 302;

  public static final int isPublish = 303;

  public static final int item = 304;

  public static final int loadingMore = 305;

  public static final int maxCount = 306;

  public static final int maxMember = 307;

  public static final int memberCount = 308;

  public static final int menuType = 309;

  public static final int messageId = 310;

  public static final int minutes = 311;

  /**
   * Sits at 312, between minutes (311) and nickName (313). Ordering stops at the second letter
   * because 'a' sorts before 'i'.
   */
  public static final int name = 312;

  public static final int nickName = 313;

  public static final int orderField = 314;

  public static final int organizeTeamUrl = 315;

  public static final int payChannel = 316;

  public static final int picUrl = 317;

  public static final int pmId = 318;

  public static final int price = 319;

  public static final int psid = 320;

  public static final int quantity = 321;

  public static final int refreshing = 322;

  public static final int regionId = 323;

  public static final int resourceId = 324;

  public static final int roomName = 325;

  public static final int seconds = 326;

  public static final int sex = 327;

  public static final int show = 328;

  public static final int showEmptyView = 329;

  public static final int signInStatus = 330;

  public static final int status = 331;

  public static final int tag = 332;

  public static final int taskMap = 333;

  public static final int tasks = 334;

  public static final int teamCount = 335;

  public static final int teamId = 336;

  public static final int teamType = 337;

  public static final int token = 338;

  /**
   * The tribe fields run from 339 to 344. Once the shared prefix is passed, the next capital
   * letter decides their order: C, G, H, L, N, R.
   */
  public static final int tribeClanId = 339;

  public static final int tribeGolds = 340;

  public static final int tribeHead = 341;

  public static final int tribeLevel = 342;

  public static final int tribeName = 343;

  public static final int tribeRole = 344;

  public static final int typeId = 345;

  /**
   * url (346) comes before userId (347) because 'r' sorts before 's' in the second position.
   */
  public static final int url = 346;

  public static final int userId = 347;

  /**
   * Holds the highest value, 348, so the whole set spans 349 numbers. A new name that sorts after
   * this one would take 349 and change nothing earlier. One that sorts earlier would renumber
   * every field from its slot onward.
   */
  public static final int verification = 348;
}

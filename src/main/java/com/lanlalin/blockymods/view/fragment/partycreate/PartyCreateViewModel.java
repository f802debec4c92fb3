/*
 * Backs the data-bound create-party screen. Observable fields hold the texts shown, and private
 * fields hold the numeric choices sent on build. At construction it restores the last room from
 * the per-user cache, or picks the first game and a public room, and then loads that game's
 * config, which sets the default member count. Dialog commands change the game, member count and
 * room type, with VIP checks and a rule that a public room cannot have more than one team. Build
 * asks for storage permissions and, when they are granted, hands every choice to
 * PartyCreateModel.createChatRoom.
 */
package com.lanlalin.blockymods.view.fragment.partycreate;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.databinding.ObservableField;
import android.support.v4.app.FragmentActivity;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.databinding.FragmentCreatePartyBinding;
import com.lanlalin.blockymods.entity.AccountCenter;
import com.lanlalin.blockymods.entity.AllGameIdInfo;
import com.lanlalin.blockymods.entity.PartyCreateGameConfig;
import com.lanlalin.blockymods.entity.PartyCreateMemberNum;
import com.lanlalin.blockymods.entity.PartyRoomCacheInfo;
import com.lanlalin.blockymods.utils.TipToastUtils;
import com.lanlalin.blockymods.view.dialog.TwoButtonDialog;
import com.lanlalin.blockymods.view.dialog.choosegame.ChooseGameDialog;
import com.lanlalin.blockymods.view.dialog.choosemembernum.ChooseMemberNumDialog;
import com.lanlalin.blockymods.view.dialog.choosetype.ChooseTypeDialog;
import com.lanlalin.blockymods.view.fragment.vip.VipFragment;
import com.lanlalin.common.base.viewmodel.ViewModel;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.utils.TemplateUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tendcloud.tenddata.TCAgent;

import java.util.List;

public class PartyCreateViewModel extends ViewModel {

    public ObservableField<String> roomName = new ObservableField<>("");
    public ObservableField<String> gameName = new ObservableField<>("");
    public ObservableField<String> memberNumText = new ObservableField<>("");
    public ObservableField<String> teamNumText = new ObservableField<>("");
    public ObservableField<String> partyTypeText = new ObservableField<>("");

    /**
     * Created in initData; onDestroy relies on it to drop the model's Messenger registration.
     */
    private PartyCreateModel partyCreateModel;

    private Context context;
    private List<AllGameIdInfo> gameList;
    private PartyRoomCacheInfo roomCache;
    /**
     * Null until a config with status 1 loads; while it is null, the member-count dialog does not
     * open and build does nothing.
     */
    private PartyCreateGameConfig gameConfig;//当前选择的游戏配置信息
    private FragmentCreatePartyBinding binding;

    private String gameId;//房间选择的游戏ID
    private int memberNum;//组队选择的人数
    private int teamNum;//队伍数
    /**
     * 1 marks a public room and 2 a private room, matching the texts set alongside.
     */
    private int partyType;//房间类型
    /**
     * Holds 1 for the new engine; the model passes 1 == isNewEngine to the auth request.
     */
    private int isNewEngine;   //房间的引擎版本


    public PartyCreateViewModel(Context context, FragmentCreatePartyBinding binding, List<AllGameIdInfo> gameList) {
        this.context = context;
        this.gameList = gameList;
        this.binding = binding;

        initData();
        setupDefaults();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        partyCreateModel.unregisterMessages();
    }

    private void initData() {
        partyCreateModel = new PartyCreateModel();
        //得到本地房间缓存数据
        roomCache = partyCreateModel.loadRoomCache(context);
        if (roomCache != null) {
            roomName.set(roomCache.getRoomName());

            gameName.set(roomCache.getGameName());
            gameId = roomCache.getGameId();

            // Cached rooms keep both the numeric type and its display text, so neither has to be
            // rebuilt.
            partyType = roomCache.getiPublicParty();
            partyTypeText.set(roomCache.getPublicParty());

            memberNumText.set(roomCache.getMemberNum());
            memberNum = roomCache.getiMemberNum();
            isNewEngine = roomCache.getIsNewEngine();
            // The true flag makes the config callback restore the cached member count instead of
            // the default.
            requestGameConfig(true);
        } else {
            roomName.set(context.getString(R.string.party_create_party_room_name, AccountCenter.newInstance().nickName.get()));
            // With an empty game list, gameId stays null and the config is still requested with
            // it.
            if (gameList.size() > 0) {
                AllGameIdInfo info = gameList.get(0);
                gameName.set(info.getGameName());
                gameId = info.getGameId();

                // New rooms start as public.
                partyType = 1;
                partyTypeText.set(context.getString(R.string.party_create_party_room_public));

                isNewEngine = info.getIsNewEngine();
            }
            requestGameConfig(false);
        }
    }

    private void setupDefaults() {

    }


    public ReplyCommand chooseGameCommand = new ReplyCommand(() -> onChooseGameClick());

    /**
     * 选择游戏，选择后请求房间人数等配置信息
     */
    private void onChooseGameClick() {
        if (gameList != null && gameList.size() > 0) {
            ChooseGameDialog chooseGameDialog = new ChooseGameDialog(context, gameList);
            chooseGameDialog.setOnSelectListener(o -> onGameSelected(chooseGameDialog, (AllGameIdInfo) o));
            chooseGameDialog.show();
        }
        TCAgent.onEvent(context, "click_choose_game");
    }

    void onGameSelected(ChooseGameDialog chooseGameDialog, AllGameIdInfo allGameIdInfo) {
        gameName.set(allGameIdInfo.getGameName());
        gameId = allGameIdInfo.getGameId();
        isNewEngine = allGameIdInfo.getIsNewEngine();

        // A new game resets the member count to that game's default once its config arrives.
        requestGameConfig(false);

        if (chooseGameDialog.isShowing()) chooseGameDialog.dismissDialog();
    }


    public ReplyCommand playerCountCommand = new ReplyCommand(() -> onPlayerCountClick());

    /**
     * 选择房间人数
     */
    private void onPlayerCountClick() {
        // The event below is logged even when the dialog does not open.
        if (gameConfig != null && 1 == gameConfig.getPartyStatus()) {
            ChooseMemberNumDialog chooseMemberNumDialog = new ChooseMemberNumDialog(context, partyCreateModel.buildMemberNumList(gameConfig));
            chooseMemberNumDialog.setOnSelectListener(o -> onMemberNumSelected(chooseMemberNumDialog, (PartyCreateMemberNum) o));
            chooseMemberNumDialog.show();
        }
        TCAgent.onEvent(context, "click_player");
    }

    void onMemberNumSelected(ChooseMemberNumDialog chooseMemberNumDialog, PartyCreateMemberNum partyCreateMemberNum) {
        // A user with vip 0 or less who picks a VIP option gets the purchase dialog, and the
        // selection dialog stays open.
        if (AccountCenter.newInstance().vip.get() <= 0 && partyCreateMemberNum.isVip()) {
            if (partyCreateMemberNum.isVip())
                new TwoButtonDialog(context).setDetails(context.getString(R.string.vip_title_text, AccountCenter.newInstance().nickName.get()))
                        .setSureText(R.string.vip_buy).setConfirmListener(() -> openVipForMemberNum()).show();
        } else {
            // The team count comes from the chosen member count and the game's team size.
            applyMemberNum(partyCreateMemberNum.getMemberNum(), partyCreateModel.calculateTeamNum(partyCreateMemberNum, gameConfig));
            if (chooseMemberNumDialog.isShowing()) chooseMemberNumDialog.dismissDialog();
        }
    }

    void openVipForMemberNum() {
        TemplateUtils.startTemplate(context, VipFragment.class, context.getString(R.string.vip_pay_title));
    }

    private void requestGameConfig(boolean fromCache) {
        partyCreateModel.loadGameConfig(context, gameId, config -> onGameConfigLoaded(fromCache, config));
    }

    void onGameConfigLoaded(boolean fromCache, PartyCreateGameConfig partyCreateGameConfig) {
        // Any status other than 1 clears the config and sets memberNum to 0, so createRoom stops
        // at its parameter check.
        if (1 == partyCreateGameConfig.getPartyStatus()) {
            gameConfig = partyCreateGameConfig;
            if (fromCache) {
                //restore the cached member number
                applyMemberNum(roomCache.getiMemberNum(), 1);
            } else {
                //is normal case
                applyMemberNum(partyCreateGameConfig.getCommonMem() - 1, 1);
            }
        } else {
            //reset member number information
            gameConfig = null;
            memberNum = 0;
            memberNumText.set("");
            TipToastUtils.showNegativeTip(context, R.string.party_create_select_game_close);
        }
        // Moves the name input's cursor to the end after every config load.
        binding.partyNameInput.setSelection(binding.partyNameInput.getText().length());
    }

    private void applyMemberNum(int memberNum, int teamNum) {
        // More than one team is not allowed in a public room. Until the user confirms the switch
        // to private, the member and team values stay unchanged.
        if ((teamNum > 1 && partyType == 1)) {
            new TwoButtonDialog(context).setDetails(R.string.party_create_party_room_type_error).setConfirmListener(() -> selectPrivateRoom(memberNum, teamNum)).show();
        } else {
            this.memberNum = memberNum;
            memberNumText.set(context.getString(R.string.party_create_party_room_member_num, memberNum));
            this.teamNum = teamNum;
            teamNumText.set(context.getString(R.string.party_create_party_room_team_num, teamNum));
        }
    }

    /**
     * Applies the pending member and team counts and forces the room to private in one step.
     */
    void selectPrivateRoom(int memberNum, int teamNum) {
        this.memberNum = memberNum;
        memberNumText.set(context.getString(R.string.party_create_party_room_member_num, memberNum));
        this.teamNum = teamNum;
        teamNumText.set(context.getString(R.string.party_create_party_room_team_num, teamNum));
        partyTypeText.set(context.getString(R.string.party_create_party_room_private));
        partyType = 2;
    }

    public ReplyCommand partyTypeCommand = new ReplyCommand(() -> onPartyTypeClick());

    /**
     * 选择房间类型
     */
    private void onPartyTypeClick() {
        ChooseTypeDialog chooseTypeDialog = new ChooseTypeDialog(context);
        chooseTypeDialog.setOnSelectListener(o -> onPartyTypeSelected(chooseTypeDialog, (String) o));
        chooseTypeDialog.show();
        TCAgent.onEvent(context, "click_party_type");
    }

    private void onPartyTypeSelected(ChooseTypeDialog chooseTypeDialog, String s) {
        if (context.getString(R.string.party_create_party_room_public).equals(s)) {
            // Switching to public is refused while the current selection has more than one team.
            if (teamNum > 1) {
                TipToastUtils.showNegativeTip(context, R.string.party_create_party_room_type_error);
            } else {
                partyType = 1;
                partyTypeText.set(context.getString(R.string.party_create_party_room_public));
                if (chooseTypeDialog.isShowing()) chooseTypeDialog.dismissDialog();
            }
            TCAgent.onEvent(context, "click_public");
        } else {
            // Private rooms are offered only to users with vip greater than 0; anyone else is sent
            // to the purchase dialog.
            if (AccountCenter.newInstance().vip.get() > 0) {
                partyType = 2;
                partyTypeText.set(context.getString(R.string.party_create_party_room_private));
                if (chooseTypeDialog.isShowing()) chooseTypeDialog.dismissDialog();
            } else {
                new TwoButtonDialog(context).setDetails(context.getString(R.string.vip_title_text, AccountCenter.newInstance().nickName.get()))
                        .setSureText(R.string.vip_buy).setConfirmListener(() -> openVipForPartyType()).show();
            }
            TCAgent.onEvent(context, "click_private");
        }
    }

    void openVipForPartyType() {
        TemplateUtils.startTemplate(context, VipFragment.class, context.getString(R.string.vip_pay_title));
    }

    public ReplyCommand buildCommand = new ReplyCommand(() -> onBuildClick());

    @SuppressLint("CheckResult")
    private void onBuildClick() {
        // Casting the context to FragmentActivity assumes the screen is hosted by one.
        new RxPermissions((FragmentActivity) context).request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(o -> onPermissionResult((Boolean) o));
        TCAgent.onEvent(context, "click_party_build");
    }

    private void onPermissionResult(Boolean granted) throws Exception {
        // RxPermissions emits true only when both storage permissions are granted.
        if (granted) {
            createRoom();
        }
    }

    public ReplyCommand clearNameCommand = new ReplyCommand(() -> clearRoomName());

    private void clearRoomName() {
        roomName.set("");
    }

    private void createRoom() {
        // Checks run in order: VIP for a private room, then a member count, then a loaded config.
        // If the config is still null, nothing happens and no message is shown.
        if (AccountCenter.newInstance().vip.get() < 1 && partyType == 2) {
            new TwoButtonDialog(context).setDetails(context.getString(R.string.party_create_party_room_buy_vip))
                    .setSureText(R.string.vip_pay_title).setConfirmListener(() -> openVipPurchase()).show();
        } else if (memberNum == 0) {
            TipToastUtils.showNegativeTip(context, R.string.party_create_party_room_parameter_error);
        } else if (partyCreateModel != null && gameConfig != null) {
            // The room name is read from the input view and trimmed, rather than from the roomName
            // field. The team count passed is the config's getTeamNum(), not the teamNum computed
            // here.
            partyCreateModel.createChatRoom(context, binding.partyNameInput.getText().toString().trim(), gameId, gameName.get(), memberNumText.get(), memberNum, gameConfig.getMemberMax(), gameConfig.getTeamNum(), partyTypeText.get(), partyType, isNewEngine);
            if (partyType == 2) {
                TCAgent.onEvent(context, "private_party_time");
            } else {
                TCAgent.onEvent(context, "public_party_time");
            }
        }
    }

    void openVipPurchase() {
        TemplateUtils.startTemplate(context, VipFragment.class, context.getString(R.string.vip_pay_title));
    }
}

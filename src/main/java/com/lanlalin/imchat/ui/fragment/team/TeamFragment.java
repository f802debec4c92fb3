/*
 * Screen that hosts a team view model bound to fragment_team. It reads the GameMassage passed in
 * the arguments and fills team defaults when the message carries no sizes. It always hands the
 * view model a non-null message. When created, it announces through the Messenger that the chat
 * room should be shown.
 */
package com.lanlalin.imchat.ui.fragment.team;

import android.os.Bundle;

import com.lanlalin.common.base.app.BaseFragment;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.imchat.R;
import com.lanlalin.imchat.databinding.FragmentTeamBinding;
import com.lanlalin.team.entity.GameMassage;

public class TeamFragment extends
        BaseFragment<FragmentTeamBinding, TeamViewModel> {

    private final int INIT_TEAM_MEMBER_NUM = 4;
    private final int INIT_TEAM_NUM = 1;

    @Override
    protected TeamViewModel getViewModel() {
        GameMassage gameMassage = null;
        if (getArguments() != null) {
            gameMassage = (GameMassage) getArguments().getSerializable("rong.game.message.obj");
            // A message with both maxMember and memberCount at 0 is treated as unset. It gets 4
            // members, 1 team, team type 1 and the room flag. A message with either count non-zero
            // is left untouched.
            if (gameMassage != null && gameMassage.getMaxMember() == 0 && gameMassage.getMemberCount() == 0) {
                gameMassage.setMaxMember(INIT_TEAM_MEMBER_NUM);
                gameMassage.setTeamCount(INIT_TEAM_NUM);
                gameMassage.setMemberCount(INIT_TEAM_MEMBER_NUM);
                gameMassage.setTeamType(INIT_TEAM_NUM);
                gameMassage.setTeamRoom(true);
            }
        }
        if(gameMassage != null){
            return new TeamViewModel(context, binding, gameMassage);
        }else{
            // Falls back to a blank GameMassage when there are no arguments or no serialized
            // message, so TeamViewModel never receives null.
            return new TeamViewModel(context, binding, new GameMassage());

        }
    }

    @Override
    protected void bindViewModel(FragmentTeamBinding binding, TeamViewModel viewModel) {
        binding.setTeamViewModel(viewModel);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_team;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Messenger.getDefault().sendNoMsg("token.chat.room.show");
    }
}

/*
 * Full-screen dialog that binds itself as its layout's view model and hosts the friend list for
 * team invites. The constructor stores the context, game message and members, builds the view and
 * logs an analytics event. initView creates the FriendListModel and the list layout provider, then
 * calls slideToUp on the content layout. The open command goes to the search-friend screen, and
 * the cancel command closes the dialog.
 */
package com.lanlalin.blockymods.view.dialog.teaminvite;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.view.LayoutInflater;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.databinding.DialogTeamInviteBinding;
import com.lanlalin.blockymods.utils.ActivityNavigator;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.dialog.FullScreenDialog;
import com.lanlalin.greendao.entity.TeamMember;
import com.lanlalin.team.entity.GameMassage;
import com.tendcloud.tenddata.TCAgent;

import java.util.List;

public class TeamInviteDialog extends FullScreenDialog {
    private Context context;
    public FriendListModel friendList;
    public InviteDataLayout layoutProvider;
    public ObservableList<String> items = new ObservableArrayList<>();
    /**
     * Starts at 1 and is handed to FriendListModel as its total count, which overwrites it with
     * the loaded list size or with 0.
     */
    public ObservableField<Integer> selectedCount = new ObservableField<>(1);
    public ReplyCommand openCommand = new ReplyCommand<>(OpenTeamAction.create(this));
    public ReplyCommand cancelCommand = new ReplyCommand<>(CancelTeamAction.create(this));
    private GameMassage gameMassage;
    private List<TeamMember> members;

    public TeamInviteDialog(Context context, GameMassage gameMassage, List<TeamMember> members) {
        super(context);
        // Must be assigned before initView, which inflates the layout and builds the list model
        // with this context.
        this.context = context;
        this.gameMassage = gameMassage;
        this.members = members;
        initView();
        TCAgent.onEvent(context, "click_party_add");
    }

    public void initView() {
        DialogTeamInviteBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_team_invite, null, false);
        binding.setViewModel(this);
        setContentView(binding.getRoot());
        friendList = new FriendListModel(context, R.string.no_data, selectedCount, gameMassage, members);
        layoutProvider = new InviteDataLayout();
        slideToUp(binding.contentLayout);
    }

    final void openTeamPage() {
        ActivityNavigator.startSearchFriend(context);
    }

    final void cancelIfShowing() {
        // cancel, unlike dismiss, also fires any cancel listener set on the dialog before closing
        // it.
        if (isShowing())
            cancel();
    }

}

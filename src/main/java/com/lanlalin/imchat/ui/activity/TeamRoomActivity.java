/*
 * Builds the party room screen from its intent's data URI. Without a targetId it closes at once.
 * Otherwise it shows the chat room and, when asked, the team panel above it, adding both fragments
 * in one transaction on first creation only.
 */
package com.lanlalin.imchat.ui.activity;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;

import com.google.gson.Gson;
import com.lanlalin.imchat.R;
import com.lanlalin.imchat.config.ChatStringConstant;
import com.lanlalin.imchat.ui.fragment.team.TeamFragment;
import com.lanlalin.team.entity.GameMassage;

import io.rong.imkit.ConversationActivity;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

/**
 * The party room, as the party screens open it: rong://&lt;package&gt;/conversation/chatroom with
 * targetId (the chat room), title, isTeam and gameMessage (a GameMassage as JSON). With isTeam the
 * team panel (TeamFragment, handed the GameMassage) sits above the room's chat.
 */
public class TeamRoomActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri uri = getIntent().getData();
        // A missing URI and a URI without targetId end the same way, since either leaves targetId
        // null.
        String targetId = uri == null ? null : uri.getQueryParameter("targetId");
        if (targetId == null) {
            finish();
            return;
        }
        setContentView(R.layout.activity_team_room);
        setTitle(uri.getQueryParameter("title"));
        // After a recreation the fragment manager restores the fragments already added, so adding
        // them again here would stack a second copy of each.
        if (savedInstanceState == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // parseBoolean gives true only for the text "true" in any letter case, so a missing
            // isTeam leaves the team panel out.
            if (Boolean.parseBoolean(uri.getQueryParameter("isTeam"))) {
                Bundle args = new Bundle();
                args.putSerializable(ChatStringConstant.GAME_MESSAGE_OBJ,
                        new Gson().fromJson(uri.getQueryParameter("gameMessage"), GameMassage.class));
                Fragment team = new TeamFragment();
                team.setArguments(args);
                transaction.add(R.id.flTeam, team);
            }
            // When RongIM has no instance the chat panel is skipped, and only the team panel, if
            // any, is committed.
            if (RongIM.getInstance() != null) {
                Bundle args = new Bundle();
                args.putString("type", Conversation.ConversationType.CHATROOM.name());
                args.putString("targetId", targetId);
                Fragment chat = new ConversationActivity.ConversationFragment();
                chat.setArguments(args);
                transaction.add(R.id.flChat, chat);
            }
            transaction.commit();
        }
    }
}

/*
 * Builds the protobuf messages that TeamClient sends. Each TeamRequest wraps one operation
 * (create, join, remove, queue or sync), and buildEngineRequest builds a paged party list query.
 * Create and join both embed the member entry from buildMemberInfo, which starts with status 0.
 */
package com.lanlalin.team.client;

import com.lanlalin.blockmango.EngineEnv;
import com.lanlalin.team.entity.GameMassage;
import com.lanlalin.team.teammgr.PartyListRequest;
import com.lanlalin.team.teammgr.TeamCreate;
import com.lanlalin.team.teammgr.TeamInfo;
import com.lanlalin.team.teammgr.TeamJoin;
import com.lanlalin.team.teammgr.TeamQueue;
import com.lanlalin.team.teammgr.TeamRemove;
import com.lanlalin.team.teammgr.TeamRequest;
import com.lanlalin.team.teammgr.TeamSync;
import com.lanlalin.team.teammgr.TeamType;

import java.util.List;

public class TeamRequestFactory {

    public static TeamRequest buildTeamRequest(GameMassage gameMassage) {
        // isNewEngine 0 selects the V1 engine version and any other value selects V2, while the
        // isNewEngine flag is true only for exactly 1, so a value of 2 sends V2 with the flag
        // false. maxMember is the total divided by the team count, e.g. a maximum of 8 across 2
        // teams sends 4.
        TeamCreate.Builder teamCreate = TeamCreate.newBuilder()
                .setGameType(gameMassage.getGameType())
                .setMember(buildMemberInfo(gameMassage))
                .setDispUrl(gameMassage.getDispUrl())
                .setRegionId(gameMassage.getRegionId())
                .setEngineVersion((int) (gameMassage.getIsNewEngine() == 0 ? EngineEnv.getInstance().getV1EngineVersion() : EngineEnv.getInstance().getV2EngineVersion()))
                .setGameName(gameMassage.getGameName())
                .setMemberCount(gameMassage.getMemberCount())
                .setTeamCount(gameMassage.getTeamCount())
                .setMaxMember(gameMassage.getMaxMember() / gameMassage.getTeamCount())
                .setTeamType(TeamType.forNumber(gameMassage.getTeamType()))
                .setRoomName(gameMassage.getRoomName())
                .setChatRoomId(gameMassage.getChatRoomId())
                .setIsNewEngine(gameMassage.getIsNewEngine() == 1);
        return (TeamRequest) TeamRequest.newBuilder()
                .setCreate(teamCreate).build();
    }

    /**
     * A join needs only the member, the target team id and the routing fields; the game details
     * set on create are left out.
     */
    public static TeamRequest buildTeamIdRequest(GameMassage gameMassage) {
        TeamJoin.Builder teamJoin = TeamJoin.newBuilder().setMember(buildMemberInfo(gameMassage))
                .setTeamId(gameMassage.getTeamId())
                .setDispUrl(gameMassage.getDispUrl())
                .setRegionId(gameMassage.getRegionId())
                .setGameType(gameMassage.getGameType());
        return (TeamRequest) TeamRequest.newBuilder().setJoin(teamJoin).build();
    }

    /**
     * Sends gameMargin as the id of a TeamRemove.
     */
    public static TeamRequest buildRoomRequest(long gameMargin) {
        TeamRemove.Builder remove = TeamRemove.newBuilder()
                .setId(gameMargin);
        return (TeamRequest) TeamRequest.newBuilder().setRemove(remove).build();
    }

    /**
     * Sends gameLength as the content of a TeamQueue.
     */
    public static TeamRequest buildStringRequest(String gameLength){
        TeamQueue.Builder query = TeamQueue.newBuilder()
                .setContent(gameLength);
        return (TeamRequest) TeamRequest.newBuilder().setQueue(query).build();
    }

    /**
     * The query carries both the V1 and V2 engine versions. offset and limit page the results,
     * e.g. limit 20 with offset 40 asks for items 41 to 60.
     */
    public static PartyListRequest buildEngineRequest(int limit,int offset){
        return (PartyListRequest) PartyListRequest.newBuilder()
                .addEngineVersion((int) EngineEnv.getInstance().getV1EngineVersion())
                .addEngineVersion((int) EngineEnv.getInstance().getV2EngineVersion())
                .setOffset(offset)
                .setLimit(limit)
                .build();
    }

    /**
     * An empty list gives a sync with no members.
     */
    public static TeamRequest buildMembersRequest(List<TeamInfo> members) {
        TeamSync.Builder sync = TeamSync.newBuilder()
                .addAllMembers(members);
        return (TeamRequest) TeamRequest.newBuilder().setSync((TeamSync) sync.buildPartial()).build();
    }

    /**
     * Returns the builder rather than a built message; the generated setMember methods on
     * TeamCreate and TeamJoin accept a builder.
     */
    private static TeamInfo.Builder buildMemberInfo(GameMassage gameMassage) {
        return TeamInfo.newBuilder()
                .setUserId(gameMassage.getUserId())
                .setNickName(gameMassage.getNickName())
                .setPicUrl(gameMassage.getPicUrl())
                .setStatus(0);
    }
}

/*
 * Carries a team invitation through the chat SDK: game and room details, the captain, team sizes,
 * an engine flag and the sender's user info. It can be built three ways: the field constructor for
 * a new invite, the byte-array constructor for JSON received from the network, and the Parcel
 * constructor for data written by writeToParcel. encode and the byte-array constructor share one
 * set of JSON keys, and writeToParcel and the Parcel constructor share one field order, so each
 * pair must change together. The getters are what InviteTeamMessageProvider reads to draw and join
 * the invite.
 */
package com.lanlalin.imchat.message.entity;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Messages arrive under the "app:team" type name; the flags mark them as stored and counted.
 */
@MessageTag(value = "app:team", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class InviteTeamMessage extends MessageContent {
    private String gameName;
    private String picUrl;
    private String captainPicUrl;
    private long captainId;
    private String gameType;
    private String captainName;
    private String teamId;
    private String chatRoomId;
    private long gameVersion;
    private String roomName;
    private int maxMember;
    private int memberCount;
    private int teamCount;
    private int teamType;
    private String psid;
    /**
     * On tap, 0 selects the V1 engine version for the version check and any other value selects
     * V2.
     */
    private int isNewEngine;

    /**
     * Reads seventeen values in exactly the order writeToParcel writes them, ending with the user
     * info; reordering either side shifts every later value into the wrong field.
     */
    public InviteTeamMessage(Parcel in) {
        gameName = ParcelUtils.readFromParcel(in);
        picUrl = ParcelUtils.readFromParcel(in);
        captainPicUrl = ParcelUtils.readFromParcel(in);
        gameType = ParcelUtils.readFromParcel(in);
        captainId = ParcelUtils.readLongFromParcel(in);
        captainName = ParcelUtils.readFromParcel(in);
        chatRoomId = ParcelUtils.readFromParcel(in);
        teamId = ParcelUtils.readFromParcel(in);
        gameVersion = ParcelUtils.readLongFromParcel(in);
        roomName = ParcelUtils.readFromParcel(in);
        maxMember = ParcelUtils.readIntFromParcel(in);
        memberCount = ParcelUtils.readIntFromParcel(in);
        teamCount = ParcelUtils.readIntFromParcel(in);
        teamType = ParcelUtils.readIntFromParcel(in);
        psid = ParcelUtils.readFromParcel(in);
        isNewEngine = ParcelUtils.readIntFromParcel(in);
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    /**
     * The parameter order differs from the field order: gameType comes second, before picUrl. This
     * constructor sets no user info.
     */
    public InviteTeamMessage(String gameName, String gameType, String picUrl, String captainPicUrl, long captainId,
                             String captainName, String chatRoomId, String teamId,
                             long gameVersion, String roomName, int maxMember, int memberCount, int teamCount, int teamType, String psid, int isNewEngine) {
        this.gameName = gameName;
        this.picUrl = picUrl;
        this.captainPicUrl = captainPicUrl;
        this.gameType = gameType;
        this.captainId = captainId;
        this.captainName = captainName;
        this.chatRoomId = chatRoomId;
        this.teamId = teamId;
        this.gameVersion = gameVersion;
        this.roomName = roomName;
        this.maxMember = maxMember;
        this.memberCount = memberCount;
        this.teamCount = teamCount;
        this.teamType = teamType;
        this.psid = psid;
        this.isNewEngine = isNewEngine;
    }

    /**
     * Keys missing from the JSON leave their fields at the Java defaults, null for strings and 0
     * for numbers. UTF-8 is a standard charset, so the first catch is not expected to run.
     */
    public InviteTeamMessage(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        try {
            // A JSONException ends parsing at that point, and fields assigned before it keep their
            // values; since "user" is read last, a malformed user object still leaves every other
            // field set.
            JSONObject jsonObject = new JSONObject(jsonStr);

            if (jsonObject.has("gameName")) {
                this.gameName = jsonObject.optString("gameName");
            }

            if (jsonObject.has("picUrl")) {
                this.picUrl = jsonObject.optString("picUrl");
            }

            if (jsonObject.has("captainPicUrl")) {
                this.captainPicUrl = jsonObject.optString("captainPicUrl");
            }

            if (jsonObject.has("gameType")) {
                this.gameType = jsonObject.optString("gameType");
            }

            if (jsonObject.has("captainId")) {
                this.captainId = jsonObject.optLong("captainId");
            }

            if (jsonObject.has("captainName")) {
                this.captainName = jsonObject.optString("captainName");
            }

            if (jsonObject.has("chatRoomId")) {
                this.chatRoomId = jsonObject.optString("chatRoomId");
            }

            if (jsonObject.has("teamId")) {
                this.teamId = jsonObject.optString("teamId");
            }

            if (jsonObject.has("gameVersion")) {
                this.gameVersion = jsonObject.optLong("gameVersion");
            }

            // The room name travels under the key "rooName", the same key encode writes; renaming
            // it on one side only would leave roomName null on received invites.
            if (jsonObject.has("rooName")) {
                this.roomName = jsonObject.optString("rooName");
            }

            if (jsonObject.has("maxMember")) {
                this.maxMember = jsonObject.optInt("maxMember");
            }

            if (jsonObject.has("memberCount")) {
                this.memberCount = jsonObject.optInt("memberCount");
            }

            if (jsonObject.has("teamCount")) {
                this.teamCount = jsonObject.optInt("teamCount");
            }

            if (jsonObject.has("teamType")) {
                this.teamType = jsonObject.optInt("teamType");
            }

            if (jsonObject.has("psid")) {
                this.psid = jsonObject.optString("psid");
            }

            if (jsonObject.has("isNewEngine")) {
                this.isNewEngine = jsonObject.optInt("isNewEngine");
            }

            // parseJsonToUserInfo is inherited from MessageContent and turns the nested object
            // into the sender's UserInfo.
            if (jsonObject.has("user")) {
                setUserInfo(parseJsonToUserInfo(jsonObject.getJSONObject("user")));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public byte[] encode() {
        // Android's org.json removes a key when put gets a null value, so null string fields are
        // left out and come back null after decoding; the getters then turn most of them into
        // empty strings.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("gameName", gameName);
            jsonObject.put("picUrl", picUrl);
            jsonObject.put("captainPicUrl", captainPicUrl);
            jsonObject.put("gameType", gameType);
            jsonObject.put("captainId", captainId);
            jsonObject.put("captainName", captainName);
            jsonObject.put("chatRoomId", chatRoomId);
            jsonObject.put("teamId", teamId);
            jsonObject.put("gameVersion", gameVersion);
            jsonObject.put("rooName", roomName);
            jsonObject.put("maxMember", maxMember);
            jsonObject.put("memberCount", memberCount);
            jsonObject.put("teamCount", teamCount);
            jsonObject.put("teamType", teamType);
            jsonObject.put("psid", psid);
            jsonObject.put("isNewEngine", isNewEngine);

            // User info is attached only when the inherited getJSONUserInfo returns non-null, so
            // an invite without sender info carries no "user" key.
            if (getJSONUserInfo() != null) {
                jsonObject.putOpt("user", getJSONUserInfo());
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // result stays null only if UTF-8 encoding were unavailable.
        byte[] result = null;
        try {
            result = jsonObject.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order must mirror the Parcel constructor field for field.
        ParcelUtils.writeToParcel(dest, gameName);
        ParcelUtils.writeToParcel(dest, picUrl);
        ParcelUtils.writeToParcel(dest, captainPicUrl);
        ParcelUtils.writeToParcel(dest, gameType);
        ParcelUtils.writeToParcel(dest, captainId);
        ParcelUtils.writeToParcel(dest, captainName);
        ParcelUtils.writeToParcel(dest, chatRoomId);
        ParcelUtils.writeToParcel(dest, teamId);
        ParcelUtils.writeToParcel(dest, gameVersion);
        ParcelUtils.writeToParcel(dest, roomName);
        ParcelUtils.writeToParcel(dest, maxMember);
        ParcelUtils.writeToParcel(dest, memberCount);
        ParcelUtils.writeToParcel(dest, teamCount);
        ParcelUtils.writeToParcel(dest, teamType);
        ParcelUtils.writeToParcel(dest, psid);
        ParcelUtils.writeToParcel(dest, isNewEngine);
        ParcelUtils.writeToParcel(dest, getUserInfo());
    }

    public static final Parcelable.Creator<InviteTeamMessage> CREATOR = new Parcelable.Creator<InviteTeamMessage>() {
        @Override
        public InviteTeamMessage createFromParcel(Parcel source) {
            return new InviteTeamMessage(source);
        }

        @Override
        public InviteTeamMessage[] newArray(int size) {
            return new InviteTeamMessage[size];
        }
    };

    /**
     * Most string getters return an empty string in place of null, so callers can bind them to
     * views directly; getRoomName and getPsid are the exceptions and may return null.
     */
    public String getGameName() {
        return gameName == null ? "" : gameName;
    }

    public String getPicUrl() {
        return picUrl == null ? "" : picUrl;
    }

    public String getCaptainPicUrl() {
        return captainPicUrl == null ? "" : captainPicUrl;
    }

    public long getCaptainId() {
        return captainId;
    }

    public String getGameType() {
        return gameType == null ? "" : gameType;
    }

    public String getCaptainName() {
        return captainName == null ? "" : captainName;
    }

    public String getTeamId() {
        return teamId == null ? "" : teamId;
    }

    public String getChatRoomId() {
        return chatRoomId == null ? "" : chatRoomId;
    }

    public long getGameVersion() {
        return gameVersion;
    }

    /**
     * May be null when the JSON had no "rooName" key or the field constructor was given null.
     */
    public String getRoomName() {
        return roomName;
    }

    public int getMaxMember() {
        return maxMember;
    }

    public int getMemberCount() {
        return memberCount;
    }

    public int getTeamCount() {
        return teamCount;
    }

    public int getTeamType() {
        return teamType;
    }

    /**
     * May be null; it is passed as-is into the party auth request.
     */
    public String getPsid() {
        return psid;
    }

    public int getIsNewEngine(){
        return isNewEngine;
    }
}

package com.lanlalin.blockymods.entity;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamField;
import java.io.Serializable;
import java.util.List;

/**
 * An inbox mail. status 1 is unread. extra is what the mail points at: an object with the game and
 * inviter of a team mail, or a plain value (the group id of a group mail).
 */
public class MailInfo implements Serializable {

    private long id;
    private String title;
    private String content;
    private int type;
    private int status;
    private List<Attachment> attachment;
    private JsonElement extra;

    private static final ObjectStreamField[] serialPersistentFields = {
            new ObjectStreamField("id", long.class),
            new ObjectStreamField("title", String.class),
            new ObjectStreamField("content", String.class),
            new ObjectStreamField("type", int.class),
            new ObjectStreamField("status", int.class),
            new ObjectStreamField("attachment", List.class)
    };

    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        out.writeObject(extra == null ? null : extra.toString());
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        String json = (String) in.readObject();
        extra = json == null ? null : new Gson().fromJson(json, JsonElement.class);
    }

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public int getType() {
        return type;
    }

    public int getStatus() {
        return status;
    }

    public List<Attachment> getAttachment() {
        return attachment;
    }

    /**
     * The game and inviter a mail carries, or null when it carries none.
     */
    public Extra getExtra() {
        return extra != null && extra.isJsonObject() ? new Gson().fromJson(extra, Extra.class) : null;
    }

    /**
     * The extra as plain text (a group mail's group id).
     */
    public String getStringExtra() {
        if (extra == null || extra.isJsonNull()) {
            return null;
        }
        return extra.isJsonPrimitive() ? extra.getAsString() : extra.toString();
    }

    public String getDataText() {
        return content;
    }

    public String titleText() {
        return title;
    }

    /**
     * A mail already read that still holds attachments.
     */
    public boolean isReadHasAttachmentEmail() {
        return status != 1 && attachment != null && !attachment.isEmpty();
    }

    /**
     * What a team mail points at: the game to enter and who invited.
     */
    public static class Extra implements Serializable {
        private String gameType;
        private long inviterId;

        public String getGameType() {
            return gameType;
        }

        public long getInviterId() {
            return inviterId;
        }
    }
}

// Stand-in for the game's backend: the mailbox (mail list, new-mail flag, mail status, claiming attachments).
package com.lanlalin.standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Mails are kept per user in memory (MailInfo's fields). Status 1 is new, 2 read or claimed, 3
 * deleted (dropped). Claiming adds each attachment's qty to golds (type 1) or diamonds (type 2)
 * and marks the mail 2; a second claim is refusal 10 (already received), an unknown mail 404.
 */
public final class MailRoutes implements Backend.Area {

    static Map<Long, List<JsonObject>> mails(Store store) {
        return store.area("mail", HashMap::new);
    }

    /** A test's own call: the server sends a mail (attachments as MailInfo's JSON) to userId. */
    public static JsonObject send(Backend backend, long userId, String title, String content, JsonArray attachment) {
        List<JsonObject> box = mails(backend.store).computeIfAbsent(userId, k -> new ArrayList<>());
        JsonObject mail = new JsonObject();
        mail.addProperty("id", (long) (userId * 1000 + box.size() + 1));
        mail.addProperty("title", title);
        mail.addProperty("content", content);
        mail.addProperty("type", 0);
        mail.addProperty("status", 1);
        mail.add("attachment", attachment);
        box.add(0, mail);
        return mail;
    }

    private static List<JsonObject> box(Backend.Call call) {
        return mails(call.store).computeIfAbsent(call.store.caller(call).get("userId").getAsLong(), k -> new ArrayList<>());
    }

    @Override
    public void routes(Backend.Routes r) {
        r.get("/mailbox/api/v1/mail", call -> box(call));
        r.get("/mailbox/api/v1/mail/new", call -> box(call).stream().anyMatch(m -> m.get("status").getAsInt() == 1));
        r.put("/mailbox/api/v1/mail", call -> {
            List<JsonObject> box = box(call);
            int status = call.queryInt("status", 2);
            String raw = call.exchange.getRequestURI().getRawQuery();
            for (String pair : raw == null ? new String[0] : raw.split("&")) {
                if (!pair.startsWith("ids=")) continue;
                long id = Long.parseLong(pair.substring(4));
                if (status == 3) box.removeIf(m -> m.get("id").getAsLong() == id);
                else box.stream().filter(m -> m.get("id").getAsLong() == id).forEach(m -> m.addProperty("status", status));
            }
            return box;
        });
        r.put("/mailbox/api/v1/mail/attachment", call -> {
            JsonObject account = call.store.caller(call);
            long mailId = Long.parseLong(call.query("mailId"));
            JsonObject mail = box(call).stream().filter(m -> m.get("id").getAsLong() == mailId).findFirst()
                    .orElseThrow(() -> new Backend.Refusal(404, "no such mail"));
            if (mail.get("status").getAsInt() == 2) throw new Backend.Refusal(10, "attachment already received");
            for (JsonElement e : mail.getAsJsonArray("attachment")) {
                JsonObject a = e.getAsJsonObject();
                String field = a.get("type").getAsInt() == 2 ? "diamonds" : "golds";
                Store.give(account, field, a.get("qty").getAsLong());
            }
            mail.addProperty("status", 2);
            return "";
        });
    }
}

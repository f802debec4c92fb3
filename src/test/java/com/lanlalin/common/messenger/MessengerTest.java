/*
 * Messenger delivers by token and by message class. send(value, token) reaches only actions
 * registered for that token with the value's class, sendNoMsg reaches the token's no-argument
 * actions, and unregistering by token or as a whole stops delivery. JUnit creates a new test
 * instance for each method, so each test starts with an empty Messenger.
 */
package com.lanlalin.common.messenger;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class MessengerTest {
    private final Messenger messenger = new Messenger();
    private final List<Object> received = new ArrayList<>();

    @Test
    public void sendReachesTheRecipientsOfTheTokenAndTheMessageClassOnly() {
        Object screen = new Object();
        messenger.register(screen, "token.refresh.money", Integer.class, received::add);
        messenger.register(screen, "token.refresh.money", String.class, text -> received.add("text " + text));
        messenger.register(screen, "token.other", Integer.class, value -> received.add("other " + value));
        messenger.register(screen, "token.refresh.money", () -> received.add("no message"));

        // Only the Integer action gets 5: the String action has a different class, the token.other
        // action has a different token, and send does not run the no-argument action.
        messenger.send(5, "token.refresh.money");
        assertEquals(listOf(5), received);

        // Only the no-argument action runs, so received becomes [5, "no message"].
        messenger.sendNoMsg("token.refresh.money");
        assertEquals(listOf(5, "no message"), received);
    }

    @Test
    public void anUnregisteredRecipientGetsNothingMore() {
        Object leaving = new Object();
        Object staying = new Object();
        messenger.register(leaving, "token.refresh.money", () -> received.add("leaving"));
        messenger.register(leaving, "token.login", () -> received.add("leaving login"));
        messenger.register(staying, "token.refresh.money", () -> received.add("staying"));

        // This removes only leaving's registration for this token, so its token.login action still
        // fires, as the expected "leaving login" shows.
        messenger.unregister(leaving, "token.refresh.money");
        messenger.sendNoMsg("token.refresh.money");
        messenger.sendNoMsg("token.login");
        assertEquals(listOf("staying", "leaving login"), received);

        // Without a token, every registration of leaving is removed, so only staying answers.
        messenger.unregister(leaving);
        received.clear();
        messenger.sendNoMsg("token.login");
        messenger.sendNoMsg("token.refresh.money");
        assertEquals(listOf("staying"), received);
    }

    /**
     * Builds a mutable ArrayList so that assertEquals compares it element by element with
     * received.
     */
    private static List<Object> listOf(Object... items) {
        List<Object> list = new ArrayList<>();
        for (Object item : items) {
            list.add(item);
        }
        return list;
    }
}

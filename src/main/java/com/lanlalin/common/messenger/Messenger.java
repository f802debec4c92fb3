/*
 * Holds every registration in one copy-on-write list, and each send walks a snapshot of it. An
 * action that registers or unregisters during a send therefore does not change who receives that
 * message. Tokens are matched with equals, and recipients are matched by identity when removed.
 */
package com.lanlalin.common.messenger;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import rx.functions.Action0;
import rx.functions.Action1;

/**
 * The app's event bus. A recipient registers an action under a token; send(message, token) runs
 * the actions registered under that token for the message's class, and sendNoMsg(token) runs the
 * ones registered without a class. Actions run at once on the sender's thread. A recipient's
 * actions stay until it unregisters.
 */
public class Messenger {
    private static final Messenger DEFAULT = new Messenger();

    /**
     * Duplicates are allowed: registering the same action twice makes it run twice per send.
     */
    private final List<Registration> registrations = new CopyOnWriteArrayList<>();

    public static Messenger getDefault() {
        return DEFAULT;
    }

    public void register(Object recipient, Object token, Action0 action) {
        registrations.add(new Registration(recipient, token, null, action, null));
    }

    public <T> void register(Object recipient, Object token, Class<T> tClass, Action1<T> action) {
        registrations.add(new Registration(recipient, token, tClass, null, action));
    }

    public void sendNoMsg(Object token) {
        for (Registration registration : registrations) {
            // Only registrations made without a class match here, so sendNoMsg never reaches
            // Action1 actions under the same token.
            if (registration.action0 != null && equal(registration.token, token)) {
                registration.action0.call();
            }
        }
    }

    @SuppressWarnings("unchecked")
    public <T> void send(T message, Object token) {
        for (Registration registration : registrations) {
            // A message is delivered when tClass accepts it, so an action registered for a
            // supertype also receives subclass messages. For example, with an action registered
            // for Number, send(5, token) delivers the boxed Integer.
            if (registration.action1 != null && equal(registration.token, token)
                    && registration.tClass.isInstance(message)) {
                ((Action1<Object>) registration.action1).call(message);
            }
        }
    }

    public void unregister(Object recipient) {
        for (Registration registration : registrations) {
            // Removing while iterating works because the copy-on-write iterator reads a snapshot.
            // Recipients are compared by identity, not equals.
            if (registration.recipient == recipient) {
                registrations.remove(registration);
            }
        }
    }

    public void unregister(Object recipient, Object token) {
        for (Registration registration : registrations) {
            if (registration.recipient == recipient && equal(registration.token, token)) {
                registrations.remove(registration);
            }
        }
    }

    private static boolean equal(Object a, Object b) {
        // Null tokens are valid and match only each other.
        return a == null ? b == null : a.equals(b);
    }

    private static final class Registration {
        final Object recipient;
        final Object token;
        final Class<?> tClass;
        final Action0 action0;
        final Action1<?> action1;

        Registration(Object recipient, Object token, Class<?> tClass, Action0 action0, Action1<?> action1) {
            this.recipient = recipient;
            this.token = token;
            this.tClass = tClass;
            this.action0 = action0;
            this.action1 = action1;
        }
    }
}

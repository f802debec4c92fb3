/*
 * ReplyCommand runs the action it wraps. The one-argument form receives the value given to
 * execute, and the no-argument form runs on execute() and also on execute(value), where the value
 * is ignored.
 */
package com.lanlalin.common.command;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class ReplyCommandTest {
    private final List<Object> calls = new ArrayList<>();

    @Test
    public void executeRunsTheWrappedActionWithTheViewsValue() {
        new ReplyCommand<Integer>(position -> calls.add(position)).execute(3);
        new ReplyCommand<Integer>(() -> calls.add("click")).execute();
        // a command made for a click still runs when the view passes a value
        new ReplyCommand<Integer>(() -> calls.add("click with value")).execute(4);

        List<Object> expected = new ArrayList<>();
        expected.add(3);
        expected.add("click");
        expected.add("click with value");
        // The list order matches the three execute calls, so each action ran once, before the next
        // call.
        assertEquals(expected, calls);
    }
}

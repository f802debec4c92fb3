/*
 * Binds McProcessChangeDataService in-process and checks that reports made through its AIDL
 * interface reach the default Messenger under the event and error tokens as comma-joined strings.
 */
package com.lanlalin.blocky.service;

import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.game.McProcessChangeDataInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class McProcessChangeDataServiceTest {

    @Test
    public void theGameProcessReportsReachTheAppUnderTheirTokens() throws Exception {
        List<String> events = new ArrayList<>();
        List<String> errors = new ArrayList<>();
        Object recipient = new Object();
        Messenger.getDefault().register(recipient, "token.event.main.event", String.class, events::add);
        Messenger.getDefault().register(recipient, "token.error.main.error", String.class, errors::add);
        McProcessChangeDataService service = Robolectric.buildService(McProcessChangeDataService.class).create().get();
        // For a local binder asInterface returns the service's own stub, so calls run
        // synchronously and are done before the asserts.
        McProcessChangeDataInterface game = McProcessChangeDataInterface.Stub.asInterface(service.onBind(null));

        game.onDataReport("enter_game", "g1001");
        game.onDataReport("exit_game", "");
        game.onErrorReport("trace");
        game.doHeartBeat();

        assertEquals("enter_game,g1001", events.get(0));
        // an empty child event sends the main event alone
        assertEquals("exit_game", events.get(1));
        // Neither the error report nor the heartbeat adds to the event list.
        assertEquals(2, events.size());
        assertEquals("trace", errors.get(0));
        // The default Messenger outlives the test, so the recipient is removed before later tests
        // run.
        Messenger.getDefault().unregister(recipient);
    }
}

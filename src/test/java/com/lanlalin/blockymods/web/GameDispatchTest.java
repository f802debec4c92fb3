package com.lanlalin.blockymods.web;

import com.lanlalin.common.base.rx.BaseRxAppCompatActivity;
import com.lanlalin.greendao.entity.Dispatch;
import com.lanlalin.greendao.entity.Game;
import com.lanlalin.blockymods.entity.AccountCenter;
import com.lanlalin.standin.backend.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class GameDispatchTest {
    private Backend backend;
    private BaseRxAppCompatActivity host;

    @Before
    public void setUp() throws IOException {
        backend = Backend.start();
        host = Players.host();
    }

    @Test
    public void enteringAGameGetsItsServerAndCountsAsPlayed() {
        Players.signIn(backend);

        Dispatch dispatch = Players.play(host, "g1008");

        assertNotNull(dispatch.gAddr);
        // the auth step's signature and time travel with the dispatch to the engine
        assertNotNull(dispatch.signature);
        assertEquals("g1008", dispatch.mapName);
        Answer<List<Game>> lately = new Answer<>();
        GameWebApi.getOwnedGames(host, lately);
        // get(0) expects the game that was just entered to lead the owned list.
        assertEquals("g1008", lately.await().data.get(0).getGameId());
    }

    @Test
    public void aPlayerNotSignedInIsToldToLogIn() {
        // Setting the id to 0 is how this test makes the player not signed in before the request.
        AccountCenter.newInstance().userId.set(0L);
        Answer<Dispatch> answer = new Answer<>();

        GameWebApi.getDispatch(host, "g1008", 0, answer);

        // await returns once onError has run, so code holds the error and data was never set.
        assertEquals(7, answer.await().code);
        assertNull(answer.data);
    }
}

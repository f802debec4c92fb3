/*
 * Round-trips entity objects and lists through their JSON column converters and pins how each
 * converter treats missing input. The object converters must give null for a null object, and null
 * for null or empty text. The list converters must read null or empty text as an empty list, while
 * a null list still writes as null.
 */
package com.lanlalin.greendao.converter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lanlalin.greendao.entity.AuthorInfo;
import com.lanlalin.greendao.entity.BannerEntity;
import com.lanlalin.greendao.entity.FriendPartyStatus;
import com.lanlalin.greendao.entity.GamePayInfo;
import com.lanlalin.greendao.entity.GameWarmUpResponse;
import com.lanlalin.greendao.entity.RealPlayGame;
import com.lanlalin.greendao.entity.UserGameCareerInfo;
import com.lanlalin.greendao.entity.UserGameCareerTotalData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ConvertersTest {

    @Test
    public void objectConvertersRoundTripAndReadNothingAsNull() {
        AuthorInfo author = new AuthorInfo();
        author.setNickName("Ann");
        author.setIsAddFriend(1);
        AuthorInfoConverter authors = new AuthorInfoConverter();
        // Reads back what was just written and checks a field that was set.
        assertEquals(1, authors.parseEntity(authors.toJson(author)).getIsAddFriend());
        assertNull(authors.toJson(null));
        // Empty text is read as no object at all, not as an empty one.
        assertNull(authors.parseEntity(""));

        FriendPartyStatusConverter parties = new FriendPartyStatusConverter();
        FriendPartyStatus party = parties.parseEntity(parties.toJson(
                new FriendPartyStatus(3, "room", 1, 8, 2, "g1", "ps", 2, "t1", 4, "title", 1)));
        assertEquals("t1", party.getTeamId());
        assertEquals(4, party.getTeamMemberCount());
        assertNull(parties.parseEntity(null));

        GamePayInfo pay = new GamePayInfo();
        pay.setCurrency(1);
        pay.setQty(50);
        GamePayInfoConverter pays = new GamePayInfoConverter();
        assertEquals(50, pays.parseEntity(pays.toJson(pay)).getQty());

        GameWarmUpResponse warmUp = new GameWarmUpResponse();
        warmUp.setGameId("g7");
        warmUp.setImages(Arrays.asList("a.png", "b.png"));
        GameWarmUpResponseConverter warmUps = new GameWarmUpResponseConverter();
        GameWarmUpResponse readWarmUp = warmUps.parseEntity(warmUps.toJson(warmUp));
        assertEquals("g7", readWarmUp.getGameId());
        assertEquals(Arrays.asList("a.png", "b.png"), readWarmUp.getImages());

        UserGameCareerInfo month = new UserGameCareerInfo();
        month.setTotalTime(90);
        UserGameCareerTotalData data = new UserGameCareerTotalData();
        data.setUserGameMonthInfo(month);
        UserGameCareerTotalDataConverter careers = new UserGameCareerTotalDataConverter();
        // The nested month info object must survive the round trip.
        assertEquals(90, careers.parseEntity(careers.toJson(data)).getUserGameMonthInfo().getTotalTime());
    }

    @Test
    public void listConvertersRoundTripAndReadNothingAsAnEmptyList() {
        BannerEntity banner = new BannerEntity();
        banner.setImage("http://i/1.png");
        banner.setTitles(Collections.singletonMap("en_US", "Hello"));
        banner.setFullScreen(true);
        BannerEntityListConverter banners = new BannerEntityListConverter();
        List<BannerEntity> readBanners = banners.parseEntity(banners.toJson(Collections.singletonList(banner)));
        assertEquals("Hello", readBanners.get(0).getTitles().get("en_US"));
        assertTrue(readBanners.get(0).isFullScreen());
        // A list converter gives an empty list, not null, for null text, so callers can iterate
        // without a check.
        assertTrue(banners.parseEntity(null).isEmpty());

        RealPlayGame host = new RealPlayGame();
        host.setGameId("g1001");
        RealPlayGameListConverter games = new RealPlayGameListConverter();
        assertEquals("g1001", games.parseEntity(games.toJson(Collections.singletonList(host))).get(0).getGameId());
        assertTrue(games.parseEntity("").isEmpty());
        // Writing stays null for a null list, unlike reading.
        assertNull(games.toJson(null));
    }
}

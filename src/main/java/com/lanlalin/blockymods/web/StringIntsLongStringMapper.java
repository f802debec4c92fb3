/*
 * A Func1 that maps an HttpResponse through GameWebApi.fetchGameResources. It passes, ahead of the
 * response, five values captured at create: game id, engine version, resource version, user id and
 * language.
 */
package com.lanlalin.blockymods.web;

import com.lanlalin.common.base.web.HttpResponse;


import rx.functions.Func1;

final class StringIntsLongStringMapper implements Func1 {
    private final String gameId;
    /**
     * engineVersion and resourceVersion are adjacent ints, so create still compiles with them
     * swapped. Keep the argument order.
     */
    private final int engineVersion;
    private final int resourceVersion;
    private final long userId;
    private final String language;

    private StringIntsLongStringMapper(String gameId, int engineVersion, int resourceVersion, long userId, String language) {
        this.gameId = gameId;
        this.engineVersion = engineVersion;
        this.resourceVersion = resourceVersion;
        this.userId = userId;
        this.language = language;
    }

    public static Func1 create(String gameId, int engineVersion, int resourceVersion, long userId, String language) {
        return new StringIntsLongStringMapper(gameId, engineVersion, resourceVersion, userId, language);
    }

    @Override
    public Object call(Object obj) {
        return GameWebApi.fetchGameResources(this.gameId, this.engineVersion, this.resourceVersion, this.userId, this.language, (HttpResponse) obj);
    }
}

/*
 * A Func1 that maps an HttpResponse to whatever GameWebApi.fetchDispatch returns, passing along a
 * Map and a long id captured at create. The map is held by reference, so later changes to it are
 * visible to call().
 */
package com.lanlalin.blockymods.web;

import com.lanlalin.common.base.web.HttpResponse;

import java.util.Map;

import rx.functions.Func1;

final class MapIdResponseMapper implements Func1 {
    private final Map map;
    private final long id;

    private MapIdResponseMapper(Map map, long id) {
        this.map = map;
        this.id = id;
    }

    public static Func1 create(Map map, long id) {
        return new MapIdResponseMapper(map, id);
    }

    @Override
    public Object call(Object obj) {
        return GameWebApi.fetchDispatch(this.map, this.id, (HttpResponse) obj);
    }
}

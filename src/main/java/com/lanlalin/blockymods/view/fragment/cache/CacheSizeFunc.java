/*
 * Adapts CacheViewModel.queryCacheSize into an RxJava Func1 for flatMap, fixing the cache type
 * when built; the incoming item is only passed on as the Class argument.
 */
package com.lanlalin.blockymods.view.fragment.cache;

import rx.functions.Func1;

final class CacheSizeFunc implements Func1 {
    private final CacheViewModel viewModel;
    private final int cacheType;

    private CacheSizeFunc(CacheViewModel viewModel, int cacheType) {
        this.viewModel = viewModel;
        this.cacheType = cacheType;
    }

    public static Func1 of(CacheViewModel viewModel, int cacheType) {
        return new CacheSizeFunc(viewModel, cacheType);
    }

    @Override
    public Object call(Object clazz) {
        return viewModel.queryCacheSize(cacheType, (Class) clazz);
    }
}

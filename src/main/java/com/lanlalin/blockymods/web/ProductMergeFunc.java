package com.lanlalin.blockymods.web;

import android.content.Context;

import com.lanlalin.common.base.web.HttpResponse;

import rx.functions.Func2;

/**
 * A [Func2] that folds a product-list `HttpResponse` together with a
 * daily-ad-task `HttpResponse` and returns a single merged response.
 * The merge itself delegates to `PaymentRepository.mergeProductResponses(Context,...)`
 * with the captured `Context`.
 */
final class ProductMergeFunc implements Func2 {
    /**
     * The context is kept for mergeProductResponses, which passes it to isShowIronAds.
     */
    private final Context context;

    private ProductMergeFunc(Context context) {
        this.context = context;
    }

    public static Func2 create(Context context) {
        return new ProductMergeFunc(context);
    }

    @Override
    public Object call(Object products, Object ads) {
        // The argument order follows the zip in fetchProducts: products first, ads second.
        // Swapping the sources there would make mergeProductResponses treat the ad response as the
        // product list.
        return PaymentRepository.mergeProductResponses(context, (HttpResponse) products, (HttpResponse) ads);
    }
}

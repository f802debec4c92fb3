/*
 * Sits between the product request and the list's listener. On success it gives each product a
 * picture name, saves the whole list as JSON under backup.product.info, which ProductListModel
 * reads on a later empty load, and then passes the list on. Errors go straight to the listener,
 * and server errors also show a toast.
 */
package com.lanlalin.recharge.dialog.list;

import com.google.gson.Gson;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.utils.HttpUtils;
import com.lanlalin.common.utils.SharedUtils;
import com.lanlalin.common.utils.ToastUtils;
import com.lanlalin.blockymods.entity.ProductEntity;

import java.util.List;

import rx.Observable;

class ProductListCallback extends OnResponseListener {

    final ProductListModel model;

    final OnResponseListener listener;

    ProductListCallback(ProductListModel model, OnResponseListener listener) {
        this.model = model;
        this.listener = listener;
    }

    @Override
    public void onSuccess(Object data) {
        // The unchecked cast assumes the request delivers a List of ProductEntity.
        List<ProductEntity> products = (List<ProductEntity>) data;
        cacheAndDeliver(products);
    }

    static void assignPicture(ProductEntity jewel) {
        // Builds the name from the id, e.g. a product with id 3 gets ic_diamond_3.
        jewel.setResourcePic("ic_diamond_" + jewel.getId());
    }

    public void cacheAndDeliver(List<ProductEntity> products) {
        Observable.from(products).subscribe(PictureAction.create());
        SharedUtils.putString(model.context, "backup.product.info", new Gson().toJson(products));
        // Runs last, so the listener sees products that already have picture names.
        listener.onSuccess(products);
    }

    @Override
    public void onError(int code, String message) {
        listener.onError(code, message);
    }

    @Override
    public void onServerError(int code) {
        listener.onServerError(code);
        ToastUtils.showShortToast(model.context, HttpUtils.getHttpErrorMsg(model.context, code));
    }

}

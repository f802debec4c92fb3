/*
 * A single shared stateless Action1 that gives each ProductEntity an Observable emits its picture
 * name through ProductListCallback.assignPicture.
 */
package com.lanlalin.recharge.dialog.list;

import com.lanlalin.blockymods.entity.ProductEntity;

import rx.functions.Action1;

final class PictureAction implements Action1 {

    private static final PictureAction INSTANCE = new PictureAction();

    private PictureAction() {}

    public static Action1 create() {
        return INSTANCE;
    }

    @Override
    public void call(java.lang.Object jewel_o) {
        ProductListCallback.assignPicture((ProductEntity) jewel_o);
    }
}

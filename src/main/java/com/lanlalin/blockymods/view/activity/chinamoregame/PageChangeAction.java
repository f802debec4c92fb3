/*
 * Forwards pager page-selection events to MoreGameViewModel.onPageSlide by unboxing the Object
 * argument as an Integer page index. A null or non-Integer argument throws.
 */
package com.lanlalin.blockymods.view.activity.chinamoregame;

import rx.functions.Action1;

final class PageChangeAction implements Action1 {
    private final MoreGameViewModel target;

    private PageChangeAction(MoreGameViewModel target) {
        this.target = target;
    }

    public static Action1 of(MoreGameViewModel target) {
        return new PageChangeAction(target);
    }

    @Override
    public void call(Object page) {
        target.onPageSlide(((Integer) page).intValue());
    }
}

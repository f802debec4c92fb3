package com.lanlalin.blockymods.entity;

import com.lanlalin.common.widget.rv.pagerv.PageData;

/**
 * A page of a ranking and the time left until it resets.
 */
public class RankInfo<T> {

    private PageData<T> pageData;
    private long remainTime;

    public PageData<T> getPageData() {
        return pageData;
    }

    public long getRemainTime() {
        return remainTime;
    }
}

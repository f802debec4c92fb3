package com.lanlalin.common.widget.rv.pagerv;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of a paged answer, as the server sends it: the items of page pageNo (from 0) of
 * totalPage pages of pageSize items, totalSize items in all.
 */
public class PageData<T> {
    private List<T> data = new ArrayList<>();
    private int pageNo;
    private int pageSize;
    private int totalPage;
    private int totalSize;

    /** Whether a page follows this one. */
    public boolean hasNextPage() {
        return pageNo + 1 < totalPage;
    }

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        this.data = data;
    }

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public int getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(int totalSize) {
        this.totalSize = totalSize;
    }
}

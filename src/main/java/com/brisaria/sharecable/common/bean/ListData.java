/*
 * Holds one page of a paged list reply: the items of type T, paging counters, a status and a
 * mobile string. Each field is stored and returned exactly as set; nothing is derived or
 * cross-checked. For example, hasNext is not worked out from pageNo and pageCount, and list stays
 * null until setList is called.
 */
package com.brisaria.sharecable.common.bean;

import java.util.List;

/**
 * 分页列表数据
 */

public class ListData<T> {
    private boolean hasNext;
    private List<T> list;
    private String mobile;
    private int pageCount;
    private int pageNo;
    private int pageSize;
    private int rowsCount;
    /**
     * Kept as given and not recomputed from pageNo and pageSize, so it can disagree with them if
     * the values set do.
     */
    private int startIndex;
    private String status;

    public List<T> getList() {
        return list;
    }

    public String getMobile() {
        return mobile;
    }

    public int getPageCount() {
        return pageCount;
    }

    public int getPageNo() {
        return pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getRowsCount() {
        return rowsCount;
    }

    public int getStartIndex() {
        return startIndex;
    }

    public String getStatus() {
        return status;
    }

    public boolean isHasNext() {
        return hasNext;
    }

    public void setHasNext(boolean hasNext) {
        this.hasNext = hasNext;
    }

    public void setList(List<T> list) {
        this.list = list;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setRowsCount(int rowsCount) {
        this.rowsCount = rowsCount;
    }

    public void setStartIndex(int startIndex) {
        this.startIndex = startIndex;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}

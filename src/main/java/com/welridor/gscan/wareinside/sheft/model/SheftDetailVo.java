package com.welridor.gscan.wareinside.sheft.model;

/**
 * 理货上架单详情 数据对象: the source location and the storage of one tally-putaway bill, as
 * SheftDetail reads them from the bill header reply.
 */
public class SheftDetailVo {
    private String sourceStorage;//来源库位
    private String storage;//库位

    public String getSourceStorage() {
        return sourceStorage;
    }

    public void setSourceStorage(String sourceStorage) {
        this.sourceStorage = sourceStorage;
    }

    public void setStorage(String storage) {
        this.storage = storage;
    }
}

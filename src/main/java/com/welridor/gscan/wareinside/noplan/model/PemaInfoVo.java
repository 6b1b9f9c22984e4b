/*
 * Plain holder for one stock-count bill header, filled by GetPemaInfo from a "###"-separated
 * reply; every field is a string and may be null.
 */
package com.welridor.gscan.wareinside.noplan.model;

/**
 * 盘点单信息
 */
public class PemaInfoVo {
    //盘点单号
    private String noPlanBill;
    //货主
    private String ownerCoding;
    /**
     * Filled from the third reply field; storageCoding below comes from the second.
     */
    private String storage;
    private String storageCoding;
    /**
     * Fifth reply field, kept as raw text.
     */
    private String type;

    public String getNoPlanBill() {
        return noPlanBill;
    }

    public void setNoPlanBill(String noPlanBill) {
        this.noPlanBill = noPlanBill;
    }

    public String getStorageCoding() {
        return storageCoding;
    }

    public void setStorageCoding(String storageCoding) {
        this.storageCoding = storageCoding;
    }

    public String getStorage() {
        return storage;
    }

    public void setStorage(String storage) {
        this.storage = storage;
    }

    public String getOwnerCoding() {
        return ownerCoding;
    }

    public void setOwnerCoding(String ownerCoding) {
        this.ownerCoding = ownerCoding;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}

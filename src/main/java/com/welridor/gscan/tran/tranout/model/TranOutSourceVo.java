/*
 * Carries one transfer-out source as four strings: the source bill number, the warehouse it ships
 * out of, and the owner code and name. Setters store values unchecked and getters return them, so
 * unset fields read as null.
 */
package com.welridor.gscan.tran.tranout.model;

public class TranOutSourceVo {

    private String sourceBill; //调拨出库来源单号

    private String storageOut; //调拨出库来源出库仓库

    private String ownerCoding; //货主编码

    private String ownerName;  //货主名称

    public String getSourceBill() {
        return sourceBill;
    }

    public void setSourceBill(String sourceBill) {
        this.sourceBill = sourceBill;
    }

    public String getStorageOut() {
        return storageOut;
    }

    public void setStorageOut(String storageOut) {
        this.storageOut = storageOut;
    }

    public String getOwnerCoding() {
        return ownerCoding;
    }

    public void setOwnerCoding(String ownerCoding) {
        this.ownerCoding = ownerCoding;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }
}

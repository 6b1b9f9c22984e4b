/*
 * Holds the header fields of one transfer-out bill as plain strings: the bill number, a source
 * type and source value, a storage code and name, a handle value, and an owner code and name. Each
 * field has a getter and setter that store and return the value with no checks, so any field reads
 * as null until set.
 */
package com.welridor.gscan.tran.tranout.model;

public class TranOutDetailVo {

    private String planNum; //调拨出库单号

    private String fromType;

    /**
     * Holds the source value paired with fromType; the two are set separately and nothing here
     * keeps them consistent.
     */
    private String from;

    private String storageCoding;

    private String storageName;

    private String handle;

    private String ownerCoding;

    private String ownerName;

    public String getPlanNum() {
        return planNum;
    }

    public void setPlanNum(String planNum) {
        this.planNum = planNum;
    }

    public String getFromType() {
        return fromType;
    }

    public void setFromType(String fromType) {
        this.fromType = fromType;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getStorageCoding() {
        return storageCoding;
    }

    public void setStorageCoding(String storageCoding) {
        this.storageCoding = storageCoding;
    }

    public String getStorageName() {
        return storageName;
    }

    public void setStorageName(String storageName) {
        this.storageName = storageName;
    }

    public String getHandle() {
        return handle;
    }

    public void setHandle(String handle) {
        this.handle = handle;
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

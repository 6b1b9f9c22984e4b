/*
 * Plain holder for a transfer-in bill header, filled by TranInDetail from the eight positional
 * reply fields and read back by callers through its getters. Every field is a string stored
 * exactly as received, with no parsing or validation, and any field left unset stays null.
 */
package com.welridor.gscan.tran.tranin.model;

//调拨入库单详情数据类
public class TranInDetailVo {
    /**
     * Index 0 of the GetBiidInfo reply; the fields below follow the reply order through planNum at
     * index 7.
     */
    private String fromType;//来源类型
    private String from;//来源
    private String storageCoding;//仓库编码
    private String storageName;//仓库名称
    private String person;//调拨人
    private String ownerCoding;//货主编码
    private String ownerName;//货主名称
    private String planNum;//入库计划号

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

    public String getPerson() {
        return person;
    }

    public void setPerson(String person) {
        this.person = person;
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

/*
 * Serializable holder for one transfer-in source row: source type, source number, storage code,
 * owner code and owner name, all kept as plain strings. Any field added later must itself be
 * serializable or be marked transient, or standard Java serialization of the object fails.
 */
package com.welridor.gscan.tran.tranin.model;

import java.io.Serializable;

public class TranInVo implements Serializable {
    private String fromType;//来源类型
    private String sourceNumber;//来源单号
    private String storageCoding;//仓库编码
    private String ownerCoding;//货主编码
    private String ownerName;//货主名称

    public String getFromType() {
        return fromType;
    }

    public void setFromType(String fromType) {
        this.fromType = fromType;
    }

    public String getSourceNumber() {
        return sourceNumber;
    }

    public void setSourceNumber(String sourceNumber) {
        this.sourceNumber = sourceNumber;
    }

    public String getStorageCoding() {
        return storageCoding;
    }

    public void setStorageCoding(String storageCoding) {
        this.storageCoding = storageCoding;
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

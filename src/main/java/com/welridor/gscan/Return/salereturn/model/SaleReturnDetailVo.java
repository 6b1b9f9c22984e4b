/*
 * Holds the header fields of one sale return bill as plain strings: source form, warehouse code
 * and name, owner code and name, box code, and type. Every field starts as null, and each getter
 * returns whatever its setter last stored, with no checks or conversion.
 */
package com.welridor.gscan.Return.salereturn.model;

public class SaleReturnDetailVo {

    private String sourceForm;
    private String storageCoding;
    private String storageName;
    private String ownerName;
    /**
     * Codes and names come in pairs for both the warehouse and the owner. Nothing here keeps a
     * pair consistent, so callers set both.
     */
    private String ownerCoding;
    private String boxCode;
    private String type;

    public String getSourceForm() {
        return sourceForm;
    }

    public void setSourceForm(String sourceForm) {
        this.sourceForm = sourceForm;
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

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getOwnerCoding() {
        return ownerCoding;
    }

    public void setOwnerCoding(String ownerCoding) {
        this.ownerCoding = ownerCoding;
    }

    public String getBoxCode() {
        return boxCode;
    }

    public void setBoxCode(String boxCode) {
        this.boxCode = boxCode;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}

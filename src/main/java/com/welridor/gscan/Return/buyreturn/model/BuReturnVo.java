/*
 * Serializable holder for a source number, a storage coding and name, and an owner coding and
 * name. It has plain getters and setters and no validation, and each field stays null until it is
 * set. Implementing Serializable lets the object be passed wherever Java serialization is used.
 */
package com.welridor.gscan.Return.buyreturn.model;

import java.io.Serializable;

public class BuReturnVo implements Serializable {

    private String sourceNumber;
    private String storageCoding;
    private String storageName;
    private String ownerCoding;
    private String ownerName;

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

    public String getStorageName() {
        return storageName;
    }

    public void setStorageName(String storageName) {
        this.storageName = storageName;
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

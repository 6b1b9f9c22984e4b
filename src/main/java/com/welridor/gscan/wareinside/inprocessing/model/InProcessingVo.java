/*
 * Serializable holder for five string fields: source number, storage coding, owner coding, owner
 * name and source type. Each field has a plain getter and setter. Nothing here validates values,
 * and every field starts as null until its setter is called. Being Serializable lets instances be
 * passed where java.io serialization is required.
 */
package com.welridor.gscan.wareinside.inprocessing.model;

import java.io.Serializable;

public class InProcessingVo implements Serializable {
    private String sourceNumber;
    private String storageCoding;
    private String ownerCoding;
    private String ownerName;
    private String sourceType;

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

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }
}

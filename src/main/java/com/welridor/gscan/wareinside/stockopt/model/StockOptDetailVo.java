/*
 * Holds four nullable string fields for one detail record, with plain getters and setters. It is
 * Serializable so it can be put into an Intent or Bundle as a single extra.
 */
package com.welridor.gscan.wareinside.stockopt.model;

import java.io.Serializable;

public class StockOptDetailVo implements Serializable {
    /**
     * Every field starts null and stays null until its setter is called.
     */
    private String warehouseName;
    private String sourceNumber;
    private String shelfLocation;
    private String ownerCode;
    public String getSourceNumber() {
        return sourceNumber;
    }

    public void setSourceNumber(String sourceNumber) {
        this.sourceNumber = sourceNumber;
    }

    public String getWarehouseName() {
        return warehouseName;
    }
    public void setWarehouseName(String warehouseName) {
        this.warehouseName = warehouseName;
    }
    public String getShelfLocation() {
        return shelfLocation;
    }
    public void setShelfLocation(String shelfLocation) {
        this.shelfLocation = shelfLocation;
    }
    public String getOwnerCode() {
        return ownerCode;
    }
    public void setOwnerCode(String ownerCode) {
        this.ownerCode = ownerCode;
    }
}

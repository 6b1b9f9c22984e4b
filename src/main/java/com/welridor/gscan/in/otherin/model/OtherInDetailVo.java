/*
 * Holds one bill header as eight strings. OtherInDetail fills them from reply fields 0 to 7, in
 * the order the fields are declared below. It is a plain bean with no checks, so an unset field
 * stays null.
 */
package com.welridor.gscan.in.otherin.model;

public class OtherInDetailVo {


    /**
     * Reply field 0.
     */
    private String otherInBill;
    /**
     * Reply field 1; the business name comes from field 4 and is stored separately below.
     */
    private String businessType;
    private String storageCoding;
    /**
     * Reply field 3, paired with the storage code from field 2.
     */
    private String storageName;
    /**
     * Reply field 4.
     */
    private String businessName;
    private String ownerName;
    /**
     * Reply field 6.
     */
    private String from;
    /**
     * Reply field 7, the last field OtherInDetail reads.
     */
    private String ownerCoding;

    public String getOtherInBill() {
        return otherInBill;
    }

    public void setOtherInBill(String otherInBill) {
        this.otherInBill = otherInBill;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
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

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getOwnerCoding() {
        return ownerCoding;
    }

    public void setOwnerCoding(String ownerCoding) {
        this.ownerCoding = ownerCoding;
    }
}

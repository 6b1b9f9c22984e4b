package com.welridor.gscan.out.otherout.model;

/**
 * One other-out bill header, filled by OtherOutDetail from the seven "###" fields of
 * Out.OomaBLL.GetBiidInfo. Only the owner code is read back: it is the owner of the code checks.
 */
public class OtherOutDetailVo {

    private String storageCoding;
    private String ownerCoding;
    private String businessType;
    private String loanWay;
    private String businessName;
    private String ownerName;
    private String storageName;

    public void setStorageCoding(String storageCoding) {
        this.storageCoding = storageCoding;
    }

    public String getOwnerCoding() {
        return ownerCoding;
    }

    public void setOwnerCoding(String ownerCoding) {
        this.ownerCoding = ownerCoding;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public void setLoanWay(String loanWay) {
        this.loanWay = loanWay;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public void setStorageName(String storageName) {
        this.storageName = storageName;
    }
}

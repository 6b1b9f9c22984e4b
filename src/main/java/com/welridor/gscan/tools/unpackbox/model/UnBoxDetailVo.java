/*
 * Holds the header of an unpack-box bill as plain strings, filled from a parsed server reply and
 * shown by the detail view. Every field starts null and changes only through its setter.
 * UnBoxDetailPresenter sets only storage coding, storage name, box code and ctoco, so sourceType
 * and sourceForm stay null on that path.
 */
package com.welridor.gscan.tools.unpackbox.model;

public class UnBoxDetailVo {
    private String sourceType;
    private String ctoco;
    private String sourceForm;
    private String storageName;
    private String storageCoding;
    private String boxCode;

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


    public String getSourceForm() {
        return sourceForm;
    }

    public void setSourceForm(String sourceForm) {
        this.sourceForm = sourceForm;
    }



    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public String getBoxCode() {
        return boxCode;
    }

    public void setBoxCode(String boxCode) {
        this.boxCode = boxCode;
    }

    public String getCtoco() {
        return ctoco;
    }

    public void setCtoco(String ctoco) {
        this.ctoco  =ctoco;
    }
}

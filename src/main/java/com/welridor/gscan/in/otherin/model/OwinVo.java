/*
 * Holds an entry's code, name and a third code, which OwinInfoList reads from reply fields 0, 1
 * and 2. StorageList reuses this class but sets only the first two.
 */
package com.welridor.gscan.in.otherin.model;

import java.io.Serializable;

public class OwinVo implements Serializable {

    private String owinCoding;
    private String owinName;
    private String coltCode;

    public String getOwinCoding() {
        return owinCoding;
    }

    public void setOwinCoding(String owinCoding) {
        this.owinCoding = owinCoding;
    }

    public String getOwinName() {
        return owinName;
    }

    public void setOwinName(String owinName) {
        this.owinName = owinName;
    }

    public String getColtCode() {
        return coltCode;
    }

    public void setColtCode(String coltCode) {
        this.coltCode = coltCode;
    }
}

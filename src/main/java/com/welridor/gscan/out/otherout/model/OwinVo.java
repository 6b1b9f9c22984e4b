/*
 * Serializable pair of an owner's code and name with plain getters and setters; OwinInfoList and
 * StorageList in this package build the otherin package's OwinVo instead.
 */
package com.welridor.gscan.out.otherout.model;

import java.io.Serializable;

/**
 * 实体：货主信息实体类
 */
public class OwinVo implements Serializable {
    private String owinCoding;//编号
    private String owinName;//名称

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
}

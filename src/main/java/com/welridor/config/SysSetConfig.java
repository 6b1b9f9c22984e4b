/*
 * Holds system settings received at runtime as strings in a lazily created process-wide singleton,
 * together with the map of supported codes. Most fields are plain get/set pairs with no checks and
 * stay null until set. oqc_approve is the exception and starts as "1". setOrganization is the only
 * setter that derives several values from one message. Only getInstance is synchronized; the
 * fields themselves are read and written without locking.
 */
package com.welridor.config;

import com.welridor.SocketUtil.MsgBean;

import java.util.HashMap;
import java.util.Map;

public class SysSetConfig {
    private static SysSetConfig instance;
    private String noPaperPick;
    private String contrast;
    private String contwhty;
    private String conwhid;
    private String pdapackboxweig;
    private String pdapkcheckbiid;
    private String onlybaco;
    private String PDAIdentificationCode;
    private String wincecompany;
    private String organization;
    private String userName;
    private String version;
    /**
     * These are the int request codes 5662 to 5665, exposed as constants for other classes.
     */
    public static final int REQUEST_GET_FROM = 5662;
    public static final int REQUEST_GET_OWNER = 5663;
    public static final int REQUEST_GET_STORAGE = 5664;
    public static final int REQUEST_GET_WARE = 5665;
    private String  choosewhty;
    private String  padpoin;
    private String  scanbohc;
    private String gettaskallow;
    private String stockinPackBox;
    /**
     * Starts as "1" rather than null, so a read before any setter call still gets a value.
     */
    private String  oqc_approve = "1";
    /**
     * BxflInfo.receive fills this map, maps each code to its type, and clears it before every
     * reply.
     */
    private Map<String,String> supportedCodes = new HashMap<>();

    public String getPickdownskipReason() {
        return pickdownskipReason;
    }

    public void setPickdownskipReason(String pickdownskipReason) {
        this.pickdownskipReason = pickdownskipReason;
    }

    /**
     * Declared after its accessors, it behaves like the other fields and stays null until
     * setPickdownskipReason is called.
     */
    private String pickdownskipReason;

    /**
     * Synchronized so that two threads cannot each create an instance, but calls made on the
     * instance are not guarded.
     */
    public static synchronized SysSetConfig getInstance() {
        if (instance == null) {
            instance = new SysSetConfig();
        }
        return instance;
    }

    public String getNoPaperPick() {
        return noPaperPick;
    }

    public void setNoPaperPick(String noPaperPick) {
        this.noPaperPick = noPaperPick;
    }

    public String getContrast() {
        return contrast;
    }

    public void setContrast(String contrast) {
        this.contrast = contrast;
    }

    public String getContwhty() {
        return contwhty;
    }

    public void setContwhty(String contwhty) {
        this.contwhty = contwhty;
    }

    public String getConwhid() {
        return conwhid;
    }

    public void setConwhid(String conwhid) {
        this.conwhid = conwhid;
    }

    public String getPdapackboxweig() {
        return pdapackboxweig;
    }

    public void setPdapackboxweig(String pdapackboxweig) {
        this.pdapackboxweig = pdapackboxweig;
    }

    public String getPdapkcheckbiid() {
        return pdapkcheckbiid;
    }

    public void setPdapkcheckbiid(String pdapkcheckbiid) {
        this.pdapkcheckbiid = pdapkcheckbiid;
    }

    public String getOnlybaco() {
        return onlybaco;
    }

    public void setOnlybaco(String onlybaco) {
        this.onlybaco = onlybaco;
    }

    public String getPDAIdentificationCode() {
        return PDAIdentificationCode;
    }

    public void setPDAIdentificationCode(String PDAIdentificationCode) {
        this.PDAIdentificationCode = PDAIdentificationCode;
    }

    public String getWincecompany() {
        return wincecompany;
    }

    public void setWincecompany(String wincecompany) {
        this.wincecompany = wincecompany;
    }

    public String getOrganization() {
        return organization;
    }

    /**
     * Takes the array returned by msgBean.convertExt("###") in order: index 0 becomes the user
     * name, 1 the organization and 2 the version. If there are fewer than three elements,
     * ArrayIndexOutOfBoundsException is thrown after the earlier fields have already been
     * overwritten.
     */
    public void setOrganization(MsgBean msgBean) {
        String [] data = msgBean.convertExt("###");
        this.userName = data[0];
        this.organization = data[1];
        this.version = data[2];
    }

    /**
     * The version is only ever assigned by setOrganization, since there is no separate setter for
     * it.
     */
    public String getVersion() {
        return version;
    }

    public String getOqc_approve() {
        return oqc_approve;
    }

    public void setOqc_approve(String oqc_approve) {
        this.oqc_approve = oqc_approve;
    }

    /**
     * Returns the live map itself, so any change a caller makes is seen by every other user of the
     * singleton.
     */
    public Map<String,String> getSupportedCodes() {
        return supportedCodes;
    }

    public String getUserName() {
        return userName;
    }

    /**
     * This writes the same field that setOrganization fills, so whichever of the two runs last
     * decides the user name.
     */
    public void setUserName(String userName) {
        this.userName = userName;
    }


    public String getStockinPackBox() {
        return stockinPackBox;
    }

    public void setStockinPackBox(String stockinPackBox) {
        this.stockinPackBox = stockinPackBox;
    }

    public String getGettaskallow() {
        return gettaskallow;
    }

    public void setGettaskallow(String gettaskallow) {
        this.gettaskallow = gettaskallow;
    }

    public String getPadpoin() {
        return padpoin;
    }

    public void setPadpoin(String padpoin) {
        this.padpoin = padpoin;
    }

    public String getChoosewhty() {
        return choosewhty;
    }

    public void setChoosewhty(String choosewhty) {
        this.choosewhty = choosewhty;
    }

    public String getScanbohc() {
        return scanbohc;
    }

    public void setScanbohc(String scanbohc) {
        this.scanbohc = scanbohc;
    }
}

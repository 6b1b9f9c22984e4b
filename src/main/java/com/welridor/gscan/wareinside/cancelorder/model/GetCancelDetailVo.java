/*
 * Holds the single value taken from a cancel-putaway detail reply, the shift storage string.
 */
package com.welridor.gscan.wareinside.cancelorder.model;

public class GetCancelDetailVo {

    private String shiftStorage;

    public String getShiftStorage() {
        return shiftStorage;
    }

    public void setShiftStorage(String shiftStorage) {
        this.shiftStorage = shiftStorage;
    }
}

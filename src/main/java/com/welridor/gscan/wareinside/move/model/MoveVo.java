/*
 * Holds the header of one move order: source number, move mode, storage and owner, with a code and
 * a name for the last two. MoveDetaiPresenter fills it from a bill-info reply and passes it to its
 * view, and Serializable lets the whole object go through Java serialization.
 */
package com.welridor.gscan.wareinside.move.model;

import java.io.Serializable;

public class MoveVo implements Serializable{
    /**
     * The source order number, filled from the third field of the bill-info reply.
     */
    private String sourceNumber;
    private String moveMode;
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

    public String getMoveMode() {
        return moveMode;
    }

    public void setMoveMode(String moveMode) {
        this.moveMode = moveMode;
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

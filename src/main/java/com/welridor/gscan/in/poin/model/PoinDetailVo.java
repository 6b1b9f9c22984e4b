/*
 * Carries one inbound detail's source form, storage, owner, box code and type between Android
 * components as a Parcelable. writeToParcel writes the seven strings in a fixed order, and the
 * Parcel constructor reads them back in that same order. CREATOR uses that constructor to rebuild
 * instances and sizes new arrays.
 */
package com.welridor.gscan.in.poin.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PoinDetailVo implements Parcelable {
    private String sourceForm;
    private String storageCoding;
    private String storageName;
    private String ownerName;
    private String ownerCoding;
    private String boxCode;
    private String type;

    /**
     * A no-argument constructor lets callers build an empty object and fill it through the
     * setters.
     */
    public PoinDetailVo(){

    }

    /**
     * Fields are read in exactly the order writeToParcel writes them. Adding, removing or
     * reordering a field in one place without the other shifts every later value into the wrong
     * field.
     */
    protected PoinDetailVo(Parcel in) {
        sourceForm=in.readString();
        storageCoding=in.readString();
        storageName=in.readString();
        ownerName=in.readString();
        ownerCoding=in.readString();
        boxCode=in.readString();
        type=in.readString();
    }

    /**
     * Android looks up this public static field named CREATOR to recreate instances from a Parcel,
     * so its name and modifiers must stay as they are.
     */
    public static final Creator<PoinDetailVo> CREATOR = new Creator<PoinDetailVo>() {
        @Override
        public PoinDetailVo createFromParcel(Parcel in) {
            return new PoinDetailVo(in);
        }

        @Override
        public PoinDetailVo[] newArray(int size) {
            return new PoinDetailVo[size];
        }
    };

    public String getSourceForm() {
        return sourceForm;
    }

    public void setSourceForm(String sourceForm) {
        this.sourceForm = sourceForm;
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

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getOwnerCoding() {
        return ownerCoding;
    }

    public void setOwnerCoding(String ownerCoding) {
        this.ownerCoding = ownerCoding;
    }

    public String getBoxCode() {
        return boxCode;
    }

    public void setBoxCode(String boxCode) {
        this.boxCode = boxCode;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sourceForm);
        dest.writeString(storageCoding);
        dest.writeString(storageName);
        dest.writeString(ownerName);
        dest.writeString(ownerCoding);
        dest.writeString(boxCode);
        // type is written last, after the box code, which matches its read position in the
        // constructor.
        dest.writeString(type);
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}

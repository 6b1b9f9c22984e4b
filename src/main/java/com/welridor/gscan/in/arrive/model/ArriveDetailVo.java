/*
 * Carries an arrival bill's header between screens as a Parcelable: the bill number, source form,
 * supplier, storage code and name, and owner name and code. All seven fields are strings with
 * plain getters and setters. The parcel constructor must read them in the same order writeToParcel
 * writes them.
 */
package com.welridor.gscan.in.arrive.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ArriveDetailVo implements Parcelable {

    /**
     * Parcelable requires this object. Android uses it to rebuild an instance from a parcel and to
     * allocate typed arrays.
     */
    public static final Creator<ArriveDetailVo> CREATOR = new Creator<ArriveDetailVo>() {
        @Override
        public ArriveDetailVo createFromParcel(Parcel source) {
            return new ArriveDetailVo(source);
        }

        @Override
        public ArriveDetailVo[] newArray(int size) {
            return new ArriveDetailVo[size];
        }
    };

    private String bill;
    private String sourceForm;
    private String supplier;
    private String storageCoding;
    private String storageName;
    private String ownerName;
    private String ownerCoding;

    /**
     * Leaves every field null. writeString accepts null and readString returns it as null, so an
     * empty object survives a round trip.
     */
    public ArriveDetailVo() {
    }

    /**
     * The order is bill, sourceForm, supplier, storageCoding, storageName, ownerName, ownerCoding.
     * A new field must go at the same position in both methods; a mismatch shifts every later
     * value into the wrong field without any error.
     */
    protected ArriveDetailVo(Parcel in) {
        this.bill = in.readString();
        this.sourceForm = in.readString();
        this.supplier = in.readString();
        this.storageCoding = in.readString();
        this.storageName = in.readString();
        this.ownerName = in.readString();
        this.ownerCoding = in.readString();
    }

    public String getBill() {
        return bill;
    }

    public void setBill(String bill) {
        this.bill = bill;
    }

    public String getSourceForm() {
        return sourceForm;
    }

    public void setSourceForm(String sourceForm) {
        this.sourceForm = sourceForm;
    }

    public String getSupplier() {
        return supplier;
    }

    public void setSupplier(String supplier) {
        this.supplier = supplier;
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

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.bill);
        dest.writeString(this.sourceForm);
        dest.writeString(this.supplier);
        dest.writeString(this.storageCoding);
        dest.writeString(this.storageName);
        dest.writeString(this.ownerName);
        dest.writeString(this.ownerCoding);
    }
}

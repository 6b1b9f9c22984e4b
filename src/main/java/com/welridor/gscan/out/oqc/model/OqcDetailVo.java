/*
 * Carries four string fields, bill, outBill, storageCoding and storageName, and lets Android pass
 * them between components as a Parcel. writeToParcel writes the fields in a fixed order, and the
 * protected constructor reads them back in the same order. CREATOR builds instances and arrays for
 * the framework.
 */
package com.welridor.gscan.out.oqc.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 消息实体
 */
public class OqcDetailVo implements Parcelable {


    private String bill;
    private String outBill;
    private String storageCoding;
    private String storageName;

    public OqcDetailVo() {
    }

    /**
     * Reads must follow writeToParcel's order exactly. A new field has to go at the same position
     * in both methods, or values shift into the wrong fields.
     */
    protected OqcDetailVo(Parcel in) {
        this.bill = in.readString();
        this.outBill = in.readString();
        this.storageCoding = in.readString();
        this.storageName = in.readString();
    }

    public static final Creator<OqcDetailVo> CREATOR = new Creator<OqcDetailVo>() {
        @Override
        public OqcDetailVo createFromParcel(Parcel source) {
            return new OqcDetailVo(source);
        }

        @Override
        public OqcDetailVo[] newArray(int size) {
            return new OqcDetailVo[size];
        }
    };




    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.bill);
        dest.writeString(this.outBill);
        dest.writeString(this.storageCoding);
        dest.writeString(this.storageName);
    }

    public void setBill(String bill) {
        this.bill = bill;
    }

    public String getOutBill() {
        return outBill;
    }

    public void setOutBill(String outBill) {
        this.outBill = outBill;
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

    public String getBill() {
        return bill;
    }



}

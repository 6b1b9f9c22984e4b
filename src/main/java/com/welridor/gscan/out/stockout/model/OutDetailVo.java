/*
 * Holds the header of a stock-out bill (bill number, outbound bill number, warehouse code and
 * warehouse name) and makes it Parcelable so it can be passed between Android components.
 * writeToParcel and the Parcel constructor must handle the four strings in the same order.
 */
package com.welridor.gscan.out.stockout.model;

import android.os.Parcel;
import android.os.Parcelable;

public class OutDetailVo implements Parcelable {

    private String bill;
    private String outBill;
    private String storageCoding;
    private String storageName;


    public OutDetailVo(){

    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; reordering either side
     * would put, say, the warehouse name into storageCoding.
     */
    protected OutDetailVo(Parcel in) {
        bill = in.readString();
        outBill = in.readString();
        storageCoding = in.readString();
        storageName = in.readString();
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(bill);
        dest.writeString(outBill);
        dest.writeString(storageCoding);
        dest.writeString(storageName);
    }

    /**
     * Android uses this CREATOR to rebuild single instances and arrays from a Parcel.
     */
    public static final Creator<OutDetailVo> CREATOR = new Creator<OutDetailVo>() {
        @Override
        public OutDetailVo createFromParcel(Parcel in) {
            return new OutDetailVo(in);
        }

        @Override
        public OutDetailVo[] newArray(int size) {
            return new OutDetailVo[size];
        }
    };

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

/*
 * Holds an inbound bill number and its source bill number and carries them between Android
 * components as a Parcelable. The parcel constructor reads the strings back in the order
 * writeToParcel writes them: inBillNum first, then sourceBill.
 */
package com.welridor.gscan.in;

import android.os.Parcel;
import android.os.Parcelable;

public class InBill implements Parcelable {

    public static final Creator<InBill> CREATOR = new Creator<InBill>() {
        @Override
        public InBill createFromParcel(Parcel in) {
            return new InBill(in);
        }

        @Override
        public InBill[] newArray(int size) {
            return new InBill[size];
        }
    };

    private String inBillNum;

    public InBill() {

    }

    protected InBill(Parcel in) {
        // The read order must match writeToParcel exactly. Parcel strings are read back by
        // position, so swapping these two lines would put the inbound number into sourceBill
        // without any error.
        this.inBillNum = in.readString();
        this.sourceBill = in.readString();
    }

    public String getInBillNum() {
        return inBillNum;
    }

    public void setInBillNum(String inBillNum) {
        this.inBillNum = inBillNum;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.inBillNum);
        parcel.writeString(this.sourceBill);
    }

    public String getSourceBill() {
        return sourceBill;
    }

    public void setSourceBill(String sourceBill) {
        this.sourceBill = sourceBill;
    }

    private String sourceBill;



}

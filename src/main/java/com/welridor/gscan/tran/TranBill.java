/*
 * Carries a single transfer bill number across Android component boundaries as a Parcelable.
 * writeToParcel and the Parcel constructor must stay symmetric, reading exactly what was written
 * and in the same order.
 */
package com.welridor.gscan.tran;

import android.os.Parcel;
import android.os.Parcelable;

public class TranBill implements Parcelable {
    private String tranBillNum;

    public TranBill() {
    }

    /**
     * Reads the one string that writeToParcel wrote, so a new field has to be added at the same
     * position in both methods.
     */
    protected TranBill(Parcel in) {
        tranBillNum = in.readString();
    }

    public String getTranBillNum() {
        return tranBillNum;
    }

    public void setTranBillNum(String tranBillNum) {
        this.tranBillNum = tranBillNum;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(tranBillNum);
    }

    public static final Creator<TranBill> CREATOR = new Creator<TranBill>() {
        @Override
        public TranBill createFromParcel(Parcel in) {
            return new TranBill(in);
        }

        @Override
        public TranBill[] newArray(int size) {
            return new TranBill[size];
        }
    };
}

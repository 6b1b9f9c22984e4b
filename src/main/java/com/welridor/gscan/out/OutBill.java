/*
 * Parcelable holder for an outbound bill number so it can travel between Android components.
 */
package com.welridor.gscan.out;

import android.os.Parcel;
import android.os.Parcelable;

public class OutBill implements Parcelable {

    private String outBillNum;

    public OutBill() {
    }

    /**
     * Reads fields in the order writeToParcel writes them; any new field must be added to both in
     * the same position.
     */
    protected OutBill(Parcel in) {
        outBillNum = in.readString();
    }

    public static final Creator<OutBill> CREATOR = new Creator<OutBill>() {
        @Override
        public OutBill createFromParcel(Parcel in) {
            return new OutBill(in);
        }

        @Override
        public OutBill[] newArray(int size) {
            return new OutBill[size];
        }
    };

    public String getOutBillNum() {
        return outBillNum;
    }

    public void setOutBillNum(String outBillNum) {
        this.outBillNum = outBillNum;
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(outBillNum);
    }
}

/*
 * Carries one row of the move list, a bill number and a type string. As a Parcelable it can be put
 * into an Intent or Bundle and rebuilt through CREATOR.
 */
package com.welridor.gscan.wareinside.move.adapter;

import android.os.Parcel;
import android.os.Parcelable;

public class MoveListVo implements Parcelable {
    private String inBillNum;
    private String type;

    public MoveListVo(){}

    /**
     * Reads the strings in the same order writeToParcel writes them. Swapping the order in only
     * one of the two places would swap bill number and type.
     */
    protected MoveListVo(Parcel in) {
        inBillNum = in.readString();
        type = in.readString();
    }


    public String getInBillNum() {
        return inBillNum;
    }

    public void setInBillNum(String inBillNum) {
        this.inBillNum = inBillNum;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(inBillNum);
        parcel.writeString(type);
    }

    /**
     * Android calls CREATOR to rebuild single instances and arrays when a parcel is read.
     */
    public static final Creator<MoveListVo> CREATOR = new Creator<MoveListVo>() {
        @Override
        public MoveListVo createFromParcel(Parcel in) {
            return new MoveListVo(in);
        }

        @Override
        public MoveListVo[] newArray(int size) {
            return new MoveListVo[size];
        }
    };
}

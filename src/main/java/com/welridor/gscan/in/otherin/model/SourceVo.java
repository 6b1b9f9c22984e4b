/*
 * Carries one source record between Android components as a Parcelable. writeToParcel and the
 * Parcel constructor must handle the eight strings in the same order: cout, coutIndex, source,
 * owner code, owner name, storage code, storage name, suna. That order differs from the
 * declaration order, and reading in any other order would mix up the values. SourceList fills only
 * the source, owner and storage fields, so cout, coutIndex and suna stay null there.
 */
package com.welridor.gscan.in.otherin.model;

import android.os.Parcel;
import android.os.Parcelable;

public class SourceVo implements Parcelable {

    private String source;
    private String cout;
    private String coutIndex;
    private String ownerCoding;
    private String ownerName;
    private String storageCoding;
    private String storageName;
    private String suna;






    /**
     * Used by the Android framework to rebuild single instances and arrays when reading from a
     * Parcel.
     */
    public static final Creator<SourceVo> CREATOR = new Creator<SourceVo>() {
        @Override
        public SourceVo createFromParcel(Parcel in) {
            return new SourceVo(in);
        }

        @Override
        public SourceVo[] newArray(int size) {
            return new SourceVo[size];
        }
    };

    /**
     * Empty constructor for filling fields one by one, as SourceList does.
     */
    public SourceVo() {

    }

    /**
     * Reads in exactly the order writeToParcel writes; when adding a field, change both in the
     * same position.
     */
    public SourceVo(Parcel in) {
        cout = in.readString();
        coutIndex = in.readString();
        source = in.readString();
        ownerCoding = in.readString();
        ownerName = in.readString();
        storageCoding = in.readString();
        storageName = in.readString();
        suna = in.readString();

    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getCout() {
        return cout;
    }

    public void setCout(String cout) {
        this.cout = cout;
    }

    public String getCoutIndex() {
        return coutIndex;
    }

    public void setCoutIndex(String coutIndex) {
        this.coutIndex = coutIndex;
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

    public String getSuna() {
        return suna;
    }

    public void setSuna(String suna) {
        this.suna = suna;
    }

    @Override
    public int describeContents() {
        // Nothing such as a file descriptor is written, so no special contents are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(cout);
        parcel.writeString(coutIndex);
        parcel.writeString(source);
        parcel.writeString(ownerCoding);
        parcel.writeString(ownerName);
        parcel.writeString(storageCoding);
        parcel.writeString(storageName);
        parcel.writeString(suna);

    }


}

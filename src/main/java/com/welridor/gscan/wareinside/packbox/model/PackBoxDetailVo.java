/*
 * Carries the header of a pack box between Android components as a Parcelable, holding ten string
 * fields with plain getters and setters. The Parcel constructor reads the fields back in exactly
 * the order writeToParcel writes them, and CREATOR is the hook Android uses to rebuild instances.
 * Adding or reordering a field therefore means changing both places together.
 */
package com.welridor.gscan.wareinside.packbox.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 装箱单详情页 数据对象
 */
public class PackBoxDetailVo implements Parcelable {
    private String sourceForm;
    private String storageCoding;
    private String storageName;
    private String ownerName;
    private String ownerCoding;
    private String boxCode;//箱码
    private String type;//单据类型
    private String sourceType;//来源类型
    private String sourceStorage;//来源仓库
    private String packBoxTypeName;//装箱类型名称

    /**
     * The no-argument constructor leaves all fields null until the setters fill them.
     */
    public PackBoxDetailVo() {

    }

    /**
     * Reads must match writeToParcel one for one; a mismatch shifts every later value into the
     * wrong field. Null strings survive the round trip because readString and writeString both
     * handle null.
     */
    protected PackBoxDetailVo(Parcel in) {
        sourceForm = in.readString();
        storageCoding = in.readString();
        storageName = in.readString();
        ownerName = in.readString();
        ownerCoding = in.readString();
        boxCode = in.readString();
        type = in.readString();
        sourceType = in.readString();
        sourceStorage = in.readString();
        packBoxTypeName = in.readString();
    }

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

    /**
     * Returns zero because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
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
        dest.writeString(type);
        dest.writeString(sourceType);
        dest.writeString(sourceStorage);
        dest.writeString(packBoxTypeName);
    }

    /**
     * Required by Parcelable: createFromParcel delegates to the Parcel constructor, and newArray
     * returns an array of nulls of the given size.
     */
    public static final Creator<PackBoxDetailVo> CREATOR = new Creator<PackBoxDetailVo>() {
        @Override
        public PackBoxDetailVo createFromParcel(Parcel in) {
            return new PackBoxDetailVo(in);
        }

        @Override
        public PackBoxDetailVo[] newArray(int size) {
            return new PackBoxDetailVo[size];
        }
    };

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public String getSourceStorage() {
        return sourceStorage;
    }

    public void setSourceStorage(String sourceStorage) {
        this.sourceStorage = sourceStorage;
    }

    public String getPackBoxTypeName() {
        return packBoxTypeName;
    }

    public void setPackBoxTypeName(String packBoxTypeName) {
        this.packBoxTypeName = packBoxTypeName;
    }
}

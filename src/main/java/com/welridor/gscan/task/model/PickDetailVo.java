/*
 * Holds one line of pick detail and moves it between Android components through Parcelable. The
 * protected constructor and writeToParcel must handle the same eighteen strings in the same order.
 * CREATOR is what Android uses to rebuild instances and arrays from a Parcel. Apart from that, the
 * class is a plain holder with getters and setters and no checks.
 */
package com.welridor.gscan.task.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 拣货详细信息实体类
 */
public class PickDetailVo implements Parcelable{
    /**
     * All fields are Strings, including counts such as pickCounter and bqty, so callers parse them
     * before doing arithmetic.
     */
    private String goodCode;//拣货SKU
    private String pickPos;//拣货框编码
    private String pickCounter;//正向拣货条目数
    private String orderNum;//订单号
    private String pickSeq;//拣货顺序
    private String goodName;//商品名
    private String goodColor;//商品色
    private String goodSize;//商品尺码
    private String barCode;//条码
    private String oubi_2;//扫描次数
    private String isCancel;//取消标记
    private String bqty;//备拣数
    private String codeStyle;
    private String sourceCode;
    private String tyco;
    private String goco;//商品款号
    private String warehouse;//仓库名称
    private String barbarCode;

    /**
     * The no-argument constructor leaves every field null, which is also how those fields are
     * written to a Parcel later.
     */
    public PickDetailVo() {

    }


    /**
     * Reads the fields back in the exact order writeToParcel wrote them. Reordering a line on one
     * side only would shift every later value into the wrong field.
     */
    protected PickDetailVo(Parcel in) {
        goodCode = in.readString();
        pickPos = in.readString();
        pickCounter = in.readString();
        orderNum = in.readString();
        pickSeq = in.readString();
        goodName = in.readString();
        goodColor = in.readString();
        goodSize = in.readString();
        barCode = in.readString();
        oubi_2 = in.readString();
        isCancel = in.readString();
        bqty = in.readString();
        codeStyle = in.readString();
        sourceCode = in.readString();
        tyco = in.readString();
        goco = in.readString();
        // barbarCode is read before warehouse, even though warehouse is declared first, because
        // that is the order in writeToParcel. Swapping these two reads would swap the two values.
        barbarCode = in.readString();
        warehouse = in.readString();
    }

    /**
     * Parcelable requires this static field. createFromParcel delegates to the Parcel constructor,
     * and newArray allocates an array of the requested size with all entries null.
     */
    public static final Creator<PickDetailVo> CREATOR = new Creator<PickDetailVo>() {
        @Override
        public PickDetailVo createFromParcel(Parcel in) {
            return new PickDetailVo(in);
        }

        @Override
        public PickDetailVo[] newArray(int size) {
            return new PickDetailVo[size];
        }
    };

    public String getGoodCode() {
        return goodCode;
    }

    public void setGoodCode(String goodCode) {
        this.goodCode = goodCode;
    }

    public String getPickPos() {
        return pickPos;
    }

    public void setPickPos(String pickPos) {
        this.pickPos = pickPos;
    }

    public String getPickCounter() {
        return pickCounter;
    }

    public void setPickCounter(String pickCounter) {
        this.pickCounter = pickCounter;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getPickSeq() {
        return pickSeq;
    }

    public void setPickSeq(String pickSeq) {
        this.pickSeq = pickSeq;
    }

    public String getGoodName() {
        return goodName;
    }

    public void setGoodName(String goodName) {
        this.goodName = goodName;
    }

    public String getGoodColor() {
        return goodColor;
    }

    public void setGoodColor(String goodColor) {
        this.goodColor = goodColor;
    }

    public String getGoodSize() {
        return goodSize;
    }

    public void setGoodSize(String goodSize) {
        this.goodSize = goodSize;
    }

    public String getBarCode() {
        return barCode;
    }

    public void setBarCode(String barCode) {
        this.barCode = barCode;
    }

    public String getOubi_2() {
        return oubi_2;
    }

    public void setOubi_2(String oubi_2) {
        this.oubi_2 = oubi_2;
    }

    public String getIsCancel() {
        return isCancel;
    }

    public void setIsCancel(String isCancel) {
        this.isCancel = isCancel;
    }

    public String getCodeStyle() {
        return codeStyle;
    }

    public void setCodeStyle(String codeStyle) {
        this.codeStyle = codeStyle;
    }

    public String getSourceCode() {
        return sourceCode;
    }

    public void setSourceCode(String sourceCode) {
        this.sourceCode = sourceCode;
    }

    public String getGoco() {
        return goco;
    }

    public void setGoco(String goco) {
        this.goco = goco;
    }

    public String getBqty() {
        return bqty;
    }

    public void setBqty(String bqty) {
        this.bqty = bqty;
    }

    /**
     * Returning 0 declares that no file descriptors are written into the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the eighteen fields in the order the Parcel constructor reads them, with barbarCode
     * before warehouse. writeString accepts null, so unset fields come back as null. The flags
     * argument is not used.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(goodCode);
        parcel.writeString(pickPos);
        parcel.writeString(pickCounter);
        parcel.writeString(orderNum);
        parcel.writeString(pickSeq);
        parcel.writeString(goodName);
        parcel.writeString(goodColor);
        parcel.writeString(goodSize);
        parcel.writeString(barCode);
        parcel.writeString(oubi_2);
        parcel.writeString(isCancel);
        parcel.writeString(bqty);
        parcel.writeString(codeStyle);
        parcel.writeString(sourceCode);
        // tyco goes between sourceCode and goco, matching the read on the constructor side.
        parcel.writeString(tyco);
        parcel.writeString(goco);
        parcel.writeString(barbarCode);
        parcel.writeString(warehouse);
    }

    public String getWarehouse() {
        return warehouse;
    }

    public void setWarehouse(String warehouse) {
        this.warehouse = warehouse;
    }

    public String getTyco() {
        return tyco;
    }

    public void setTyco(String tyco) {
        this.tyco = tyco;
    }

    public String getBarbarCode() {
        return barbarCode;
    }

    public void setBarbarCode(String barbarCode) {
        this.barbarCode = barbarCode;
    }
}

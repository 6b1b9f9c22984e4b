/*
 * Holds one line of pick detail for the overflow flow: the SKU, the pick box, the order, counts,
 * the sequence, product text, a cancel flag and the next position. It has only getters and setters
 * with no validation, so any field stays null until it is set. It implements Serializable, which
 * lets it be stored in a Bundle or Intent through Java serialization.
 */
package com.welridor.gscan.task.model;

import java.io.Serializable;

/**
 * 拣货详细信息实体类
 */
public class OverFlowDetailVo implements Serializable{
    /**
     * Every field is a String, even the counters and the sequence, so callers must parse them
     * before doing arithmetic or ordering; for example, as text "10" sorts before "9".
     */
    private String goodCode;//拣货SKU
    private String pickPos;//拣货框编码
    private String orderNum;//订单号
    private String pickCounter;//正向拣货条目数
    private String pickSeq;//拣货顺序
    private String goodName;//商品名
    private String goodgz;//商品规格
    private String goodSize;//商品尺码
    private String barCode;//条码
    private String type;//类型编码
    /**
     * The cancel flag is text, not a boolean, so it has to be compared as a string.
     */
    private String isCancel;//取消标记
    private String goco;//商品款号
    private String codeStyle;
    /**
     * The next position is kept alongside the current pick box so that both can be shown or
     * checked together.
     */
    private String nextPos;//下一个位置
    /**
     * The accessors only read and assign, with no trimming or defaults.
     */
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

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getPickCounter() {
        return pickCounter;
    }

    public void setPickCounter(String pickCounter) {
        this.pickCounter = pickCounter;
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

    public String getGoodgz() {
        return goodgz;
    }

    public void setGoodgz(String goodgz) {
        this.goodgz = goodgz;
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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getIsCancel() {
        return isCancel;
    }

    public void setIsCancel(String isCancel) {
        this.isCancel = isCancel;
    }

    public String getGoco() {
        return goco;
    }

    public void setGoco(String goco) {
        this.goco = goco;
    }

    public String getCodeStyle() {
        return codeStyle;
    }

    public void setCodeStyle(String codeStyle) {
        this.codeStyle = codeStyle;
    }

    public String getNextPos() {
        return nextPos;
    }

    public void setNextPos(String nextPos) {
        this.nextPos = nextPos;
    }
}

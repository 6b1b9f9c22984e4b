package com.welridor.gscan.out.twosort.model;

/**
 * One row of Out.SpdeBLL.GetGoodsPickInfo: [0] the slot (column) to sort into, [1] the quantity,
 * [2] the goods code, [3] the bill.
 */
public class GetInfoVo {

    private String column;
    private String num;
    private String code;
    private String bill;

    public String getColumn() {
        return column;
    }

    public void setColumn(String column) {
        this.column = column;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setBill(String bill) {
        this.bill = bill;
    }
}

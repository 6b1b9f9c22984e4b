package com.welridor.gscan.wareinside.stocksearch.model;

/**
 * 打印机 数据对象: one printer of the printer list, its code and its name.
 */
public class PrinterVo {
    private String code;//打印机编码
    private String name;//打印机名称

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
